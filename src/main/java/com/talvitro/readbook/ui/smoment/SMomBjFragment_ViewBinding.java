/*
 * Butter Knife binding for SMomBjFragment: the constructor looks up views in source, writes them
 * into the fragment's fields and wires the click. unbind undoes exactly those steps, then hands
 * the rest to BaseFragment_ViewBinding.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the class list of SMomBjFragment and its create button. A missing id throws during
 * construction.
 */
public class SMomBjFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SMomBjFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view.
   */
  private View createView;

  public SMomBjFragment_ViewBinding(final SMomBjFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'clickCreate'");
    createView = view;
    // The debouncing listener ignores further taps until its reset has run on the main thread, so
    // a quick double tap calls clickCreate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCreate();
      }
    });
  }

  @Override
  public void unbind() {
    SMomBjFragment target = this.target;
    // target is nulled first, so a second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    createView.setOnClickListener(null);
    createView = null;

    super.unbind();
  }
}
