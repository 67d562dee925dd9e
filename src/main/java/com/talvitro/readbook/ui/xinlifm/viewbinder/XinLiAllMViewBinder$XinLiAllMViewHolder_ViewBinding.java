/*
 * Binds and releases the two text views of the FM page's title-row holder. The constructor finds
 * tv_title and tv_more in the row's root view and stores them in the holder; unbind sets both back
 * to null.
 */
package com.talvitro.readbook.ui.xinlifm.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class XinLiAllMViewBinder$XinLiAllMViewHolder_ViewBinding implements Unbinder {
  private XinLiAllMViewBinder.XinLiAllMViewHolder target;

  public XinLiAllMViewBinder$XinLiAllMViewHolder_ViewBinding(XinLiAllMViewBinder.XinLiAllMViewHolder target, View source) {
    this.target = target;

    // Fails at once if the id is absent or the view has another type; the quoted field name goes
    // into the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    XinLiAllMViewBinder.XinLiAllMViewHolder target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMore = null;
  }
}
