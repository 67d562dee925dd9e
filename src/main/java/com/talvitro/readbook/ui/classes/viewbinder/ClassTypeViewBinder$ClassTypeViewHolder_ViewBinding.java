/*
 * Wires the two views of a ClassTypeViewHolder by id when built, and clears them again on unbind,
 * which may run only once; a second call throws IllegalStateException.
 */
package com.talvitro.readbook.ui.classes.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class ClassTypeViewBinder$ClassTypeViewHolder_ViewBinding implements Unbinder {
  private ClassTypeViewBinder.ClassTypeViewHolder target;

  public ClassTypeViewBinder$ClassTypeViewHolder_ViewBinding(ClassTypeViewBinder.ClassTypeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the requested type, naming the quoted field in the message.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);

  }

  @Override
  public void unbind() {
    ClassTypeViewBinder.ClassTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.iv_img = null;
    target.tv_name = null;

  }
}
