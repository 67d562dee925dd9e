/*
 * Wires LearnFragment's 我的课程 row to clickMyClass on top of the base fragment binding. The
 * constructor runs the base binding first and keeps the row view, so unbind can remove its
 * listener before handing off to the base unbind.
 */
package com.talvitro.readbook.ui.learn;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the 我的课程 row of LearnFragment. A missing id throws during construction.
 */
public class LearnFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LearnFragment target;

  private View myClassView;

  public LearnFragment_ViewBinding(final LearnFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_class, "method 'clickMyClass'");
    myClassView = view;
    // The debouncing listener drops taps that arrive before it re-enables, so a quick double tap
    // starts ClassDetailActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyClass();
      }
    });
  }

  @Override
  public void unbind() {
    LearnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    myClassView.setOnClickListener(null);
    myClassView = null;

    super.unbind();
  }
}
