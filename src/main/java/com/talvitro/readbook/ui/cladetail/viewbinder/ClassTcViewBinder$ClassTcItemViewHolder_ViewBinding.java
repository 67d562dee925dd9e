/*
 * Binds the name and price TextViews of a package card, tv_tc_name and tv_tc_price, into
 * ClassTcItemViewHolder. Each lookup is required and throws when the view is absent or of the
 * wrong type. unbind releases both references.
 */
package com.talvitro.readbook.ui.cladetail.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class ClassTcViewBinder$ClassTcItemViewHolder_ViewBinding implements Unbinder {
  private ClassTcViewBinder.ClassTcItemViewHolder target;

  public ClassTcViewBinder$ClassTcItemViewHolder_ViewBinding(
      ClassTcViewBinder.ClassTcItemViewHolder target, View source) {
    this.target = target;

    target.tvTcName = Utils.findRequiredViewAsType(source, R.id.tv_tc_name, "field 'tvTcName'", TextView.class);
    target.tvTcPrice = Utils.findRequiredViewAsType(source, R.id.tv_tc_price, "field 'tvTcPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassTcViewBinder.ClassTcItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a further unbind call throws instead of clearing twice.
    this.target = null;

    target.tvTcName = null;
    target.tvTcPrice = null;
  }
}
