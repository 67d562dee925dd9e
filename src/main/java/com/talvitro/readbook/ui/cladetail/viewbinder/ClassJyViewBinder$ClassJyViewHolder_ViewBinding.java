/*
 * Looks up the two TextViews of a material row, tv_jy_name for the name and tv_look for the
 * view-or-sign-up label, and assigns them to the holder, throwing if either is missing. unbind
 * nulls both and works only once.
 */
package com.talvitro.readbook.ui.cladetail.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class ClassJyViewBinder$ClassJyViewHolder_ViewBinding implements Unbinder {
  private ClassJyViewBinder.ClassJyViewHolder target;

  public ClassJyViewBinder$ClassJyViewHolder_ViewBinding(
      ClassJyViewBinder.ClassJyViewHolder target, View source) {
    this.target = target;

    target.tvJyName = Utils.findRequiredViewAsType(source, R.id.tv_jy_name, "field 'tvJyName'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassJyViewBinder.ClassJyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvJyName = null;
    target.tvLook = null;
  }
}
