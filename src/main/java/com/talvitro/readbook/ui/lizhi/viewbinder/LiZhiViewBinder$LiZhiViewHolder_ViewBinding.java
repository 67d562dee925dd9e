/*
 * ButterKnife binding for the row holder: the constructor finds five views by id in the inflated
 * row and assigns them to the holder's package-access fields, and unbind clears those fields.
 * findRequiredViewAsType fails with an error naming the field when a view is missing or has
 * another type.
 */
package com.talvitro.readbook.ui.lizhi.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class LiZhiViewBinder$LiZhiViewHolder_ViewBinding implements Unbinder {
  private LiZhiViewBinder.LiZhiViewHolder target;

  public LiZhiViewBinder$LiZhiViewHolder_ViewBinding(LiZhiViewBinder.LiZhiViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.tvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'tvCommon'", TextView.class);
  }

  @Override
  public void unbind() {
    LiZhiViewBinder.LiZhiViewHolder target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvLook = null;
    target.tvZan = null;
    target.tvCommon = null;
  }
}
