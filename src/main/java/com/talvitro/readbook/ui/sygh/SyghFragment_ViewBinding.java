/*
 * Only the back button is bound: its debounced click calls clickBckImg. unbind removes that
 * listener and then runs the base unbind. Because target is nulled on the first call, a second
 * unbind throws.
 */
package com.talvitro.readbook.ui.sygh;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the back button of SyghFragment. A missing id throws during construction.
 */
public class SyghFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SyghFragment target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View backView;

  public SyghFragment_ViewBinding(final SyghFragment target, View source) {
    super(target, source);

    this.target = target;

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
    SyghFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
