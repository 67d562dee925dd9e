/*
 * Wires a PayFragment to its inflated layout: the constructor looks up four text views and the
 * commit button by id and stores them in the fragment's fields. It also attaches click listeners
 * to the commit button and the back image. unbind reverses this by nulling those fields and
 * detaching both listeners, and it may run only once per binding.
 */
package com.talvitro.readbook.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds PayFragment's fields and click handlers to views in source, for BaoMingFragment too.
 */
public class PayFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared first in unbind, so a second unbind finds it null and throws.
   */
  private PayFragment target;

  private View ivBackView;

  private View btnCommitView;

  public PayFragment_ViewBinding(final PayFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // One lookup serves both the field and the click handler; castView then fails if the view
    // under this id is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'clickCommit'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
    // The back image gets only a listener; the fragment keeps no field for it.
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
    PayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tvPrice = null;
    target.btnCommit = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
