/*
 * Binds the single rvTc RecyclerView of a ClassTcViewHolder to the rv_tc view in its item, failing
 * when that view is absent. unbind clears the field again and may run only once.
 */
package com.talvitro.readbook.ui.cladetail.viewbinder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class ClassTcPViewBinder$ClassTcViewHolder_ViewBinding implements Unbinder {
  private ClassTcPViewBinder.ClassTcViewHolder target;

  public ClassTcPViewBinder$ClassTcViewHolder_ViewBinding(
      ClassTcPViewBinder.ClassTcViewHolder target, View source) {
    this.target = target;

    target.rvTc = Utils.findRequiredViewAsType(source, R.id.rv_tc, "field 'rvTc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassTcPViewBinder.ClassTcViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTc = null;
  }
}
