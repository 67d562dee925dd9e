/*
 * Binds BxqShareFragment's name and number views and its back arrow, which calls clickBckImg
 * through a debounced listener. unbind nulls the two text fields, detaches the listener and then
 * hands off to the base binding.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the class card of BxqShareFragment and the back button. A missing id throws during
 * construction.
 */
public class BxqShareFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Doubles as the bound flag: non-null between construction and the first unbind.
   */
  private BxqShareFragment target;

  private View backView;

  public BxqShareFragment_ViewBinding(final BxqShareFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_bh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tv_bh'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    // Quick repeat taps are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    BxqShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_bh = null;

    // Detaching the listener drops its captured reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
