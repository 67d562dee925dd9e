/*
 * Ties the back button to SjJyListFragment.clickBckImg on construction and detaches it on unbind,
 * after the base binding has handled the base class's views.
 */
package com.talvitro.readbook.ui.smoment.sjjy;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the back button of SjJyListFragment. A missing id throws during construction.
 */
public class SjJyListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SjJyListFragment target;

  private View backView;

  public SjJyListFragment_ViewBinding(final SjJyListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with a message naming clickBckImg if the layout has no iv_back.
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
    SjJyListFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listener stops the view from holding the fragment after unbind.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
