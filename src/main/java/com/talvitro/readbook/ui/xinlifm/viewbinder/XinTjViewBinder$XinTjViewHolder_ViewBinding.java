/*
 * Binds and releases the three views of an FM grid cell's holder: cover image, name and host. The
 * constructor finds iv_img, tv_name and tv_teacher in the cell's root and assigns them to the
 * holder; unbind nulls them again.
 */
package com.talvitro.readbook.ui.xinlifm.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class XinTjViewBinder$XinTjViewHolder_ViewBinding implements Unbinder {
  private XinTjViewBinder.XinTjViewHolder target;

  public XinTjViewBinder$XinTjViewHolder_ViewBinding(XinTjViewBinder.XinTjViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is absent from the layout or has another view type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
  }

  @Override
  public void unbind() {
    XinTjViewBinder.XinTjViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvTeacher = null;
  }
}
