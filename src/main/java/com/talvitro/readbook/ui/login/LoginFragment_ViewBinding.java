/*
 * Connects LoginFragment to its layout. The constructor looks up each view by id, assigns the five
 * view fields and attaches debouncing click listeners that call the fragment's click methods, and
 * unbind undoes all of it. Each clicked view is also kept in a field here so unbind can remove its
 * listener. The constructor must run before the fragment uses any bound field, and unbind may run
 * only once.
 */
package com.talvitro.readbook.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.google.android.material.textfield.TextInputLayout;

public class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private LoginFragment target;

  /**
   * Each of these fields keeps one clicked view only so that unbind can remove its listener.
   */
  private View view7f0a03f4;

  private View view7f0a013b;

  private View view7f0a0906;

  private View view7f0a08be;

  private View view7f0a080c;

  private View view7f0a0917;

  private View view7f0a0966;

  private View view7f0a012c;

  private View view7f0a03db;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    // The superclass binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time instead of as a null later.
    target.tl_phone = Utils.findRequiredViewAsType(source, R.id.tl_phone, "field 'tl_phone'", TextInputLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_pass, "field 'etPass'", AppCompatEditText.class);
    // iv_delete is both a field and a click target, so it is looked up once, cast for the field
    // and given the clear listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'clickClear'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view7f0a03f4 = view;
    // DebouncingOnClickListener ignores taps that follow one another before the main thread resets
    // it, so a fast double tap on login calls clickLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'clickDX'");
    view7f0a0906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDX();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    view7f0a013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'clickRegist'");
    view7f0a08be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegist();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find, "method 'clickFind'");
    view7f0a080c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFind();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "method 'clickTk'");
    view7f0a0917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'clickZc'");
    view7f0a0966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZc();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card, "method 'clickCard'");
    view7f0a012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view7f0a03db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second call fails fast because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds views after its view is destroyed.
    target.tl_phone = null;
    target.etPhone = null;
    target.etPass = null;
    target.iv_delete = null;
    target.cb_check = null;

    // Listeners are removed so the views stop referencing this binding and, through it, the
    // fragment.
    view7f0a03f4.setOnClickListener(null);
    view7f0a03f4 = null;
    view7f0a0906.setOnClickListener(null);
    view7f0a0906 = null;
    view7f0a013b.setOnClickListener(null);
    view7f0a013b = null;
    view7f0a08be.setOnClickListener(null);
    view7f0a08be = null;
    view7f0a080c.setOnClickListener(null);
    view7f0a080c = null;
    view7f0a0917.setOnClickListener(null);
    view7f0a0917 = null;
    view7f0a0966.setOnClickListener(null);
    view7f0a0966 = null;
    view7f0a012c.setOnClickListener(null);
    view7f0a012c = null;
    view7f0a03db.setOnClickListener(null);
    view7f0a03db = null;

    // Superclass unbinding runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
