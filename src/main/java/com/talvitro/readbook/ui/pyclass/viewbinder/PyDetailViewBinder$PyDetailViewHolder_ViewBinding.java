/*
 * ButterKnife binding for the chapter row holder: the constructor looks up tv_name in the row view
 * and stores it in the holder's tvName, and unbind sets it back to null.
 */
package com.talvitro.readbook.ui.pyclass.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class PyDetailViewBinder$PyDetailViewHolder_ViewBinding implements Unbinder {
  private PyDetailViewBinder.PyDetailViewHolder target;

  public PyDetailViewBinder$PyDetailViewHolder_ViewBinding(PyDetailViewBinder.PyDetailViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PyDetailViewBinder.PyDetailViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
