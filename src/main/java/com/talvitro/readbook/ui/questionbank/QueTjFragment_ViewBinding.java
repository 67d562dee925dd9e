/*
 * Sets QueTjFragment's rv field and its back handler from the inflated layout, and clears both in
 * unbind. rv must be a RecyclerView, and unbind may be called only once.
 */
package com.talvitro.readbook.ui.questionbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the back button of QueTjFragment and its list. A missing id throws during construction.
 */
public class QueTjFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QueTjFragment target;

  private View backView;

  public QueTjFragment_ViewBinding(final QueTjFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType also casts the view, so a view of another type under R.id.rv fails
    // here rather than when initViewAndEvent first uses rv.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    QueTjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing rv leaves the fragment with no reference to the old view tree once the binding is
    // released.
    target.rv = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
