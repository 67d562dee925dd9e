/*
 * Attaches the tv_title TextView of a section heading row to ClassTitleViewHolder, throwing at
 * construction when the layout lacks it. unbind detaches it and throws if the bindings were
 * already cleared.
 */
package com.talvitro.readbook.ui.cladetail.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class ClassTitleViewBinder$ClassTitleViewHolder_ViewBinding implements Unbinder {
  private ClassTitleViewBinder.ClassTitleViewHolder target;

  public ClassTitleViewBinder$ClassTitleViewHolder_ViewBinding(
      ClassTitleViewBinder.ClassTitleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassTitleViewBinder.ClassTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so the guard above catches a second unbind.
    this.target = null;

    target.tvTitle = null;
  }
}
