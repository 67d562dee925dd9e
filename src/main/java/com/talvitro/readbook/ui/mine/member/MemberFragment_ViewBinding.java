package com.talvitro.readbook.ui.mine.member;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds MemberFragment's fields and click handlers to views in source. Every lookup is required, so
 * a missing id or a view of the wrong type fails while binding, not on first use.
 */
public class MemberFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MemberFragment target;

  private View ivBackView;

  public MemberFragment_ViewBinding(final MemberFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
