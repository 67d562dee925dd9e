/*
 * Binds the title and the course grid into the list fragment and routes the back button to
 * clickBack. unbind clears both fields and the listener.
 */
package com.talvitro.readbook.ui.pyclass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class PyTypeClassFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PyTypeClassFragment target;

  private View ivBackView;

  public PyTypeClassFragment_ViewBinding(final PyTypeClassFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both lookups throw if the layout lacks the id or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PyTypeClassFragment target = this.target;
    // target is nulled before the fields, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;

    // The listener is detached before the reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
