/*
 * Connects LoginWanShanFragment's name field, the three picker labels and two buttons to the
 * layout, and releases them in unbind. The area, grade and class labels are both fields and click
 * targets. A single lookup finds each one, castView checks that it is a TextView, and the same
 * view gets the listener for clickArea, clickNj or clickBj. Back and btn_login are bound only for
 * clicks, and btn_login runs clickCommit. unbind clears the target first, so a second call throws.
 */
package com.talvitro.readbook.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds LoginWanShanFragment's fields and click handlers to views in source. Every lookup is
 * required, so a missing id or a view of the wrong type fails while binding, not on first use.
 */
public class LoginWanShanFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginWanShanFragment target;

  private View ivBackView;

  private View tvAreaView;

  private View tvNjView;

  private View tvBjView;

  private View btnLoginView;

  public LoginWanShanFragment_ViewBinding(final LoginWanShanFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // The description names both uses, so the error for a missing id says which field and method
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'clickArea'");
    // castView checks the view found above against TextView; a view of another type fails here
    // under the same id.
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tv_nj' and method 'clickNj'");
    target.tv_nj = Utils.castView(view, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    tvNjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNj();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bj, "field 'tv_bj' and method 'clickBj'");
    target.tv_bj = Utils.castView(view, R.id.tv_bj, "field 'tv_bj'", TextView.class);
    tvBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBj();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    // The submit button's id is btn_login, but it is wired to clickCommit, which sends the profile
    // form.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickCommit'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    LoginWanShanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_area = null;
    target.tv_nj = null;
    target.tv_bj = null;

    // Every click view loses its listener before its reference is dropped, since the anonymous
    // listeners capture the target and would otherwise keep the fragment reachable.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvNjView.setOnClickListener(null);
    tvNjView = null;
    tvBjView.setOnClickListener(null);
    tvBjView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    super.unbind();
  }
}
