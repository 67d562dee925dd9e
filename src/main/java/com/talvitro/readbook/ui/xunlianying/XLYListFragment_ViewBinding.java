/*
 * ButterKnife binding for XLYListFragment: it binds no fields, only the iv_back tap routed to
 * clickBckImg, and unbind removes that listener.
 */
package com.talvitro.readbook.ui.xunlianying;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the back button of XLYListFragment. A missing id throws during construction.
 */
public class XLYListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XLYListFragment target;

  private View backView;

  public XLYListFragment_ViewBinding(final XLYListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    // Kept in backView so that unbind can detach the listener later.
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
    XLYListFragment target = this.target;
    // Calling unbind twice throws; clearing target first marks the binding as spent before the
    // listener is removed and the base bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
