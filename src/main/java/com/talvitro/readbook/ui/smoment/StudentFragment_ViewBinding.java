/*
 * Butter Knife binding for StudentFragment. The constructor fills tv_bh and mRecyclerView from
 * source and wires the back view to clickBckImg. unbind nulls both fields and the listener in the
 * same order, then calls the base unbind.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the class number and student list of StudentFragment, and the back button. A missing id
 * throws during construction.
 */
public class StudentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StudentFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View backView;

  public StudentFragment_ViewBinding(final StudentFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so a layout change
    // fails as soon as the binding is built.
    target.tv_bh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tv_bh'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    // The debouncing listener drops a rapid second tap, so pop runs once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    StudentFragment target = this.target;
    // Because target is cleared first, a repeated unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bh = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
