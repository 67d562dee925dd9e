/*
 * Wires RegisterFragment's fields and click handlers to the views of its inflated layout. The
 * constructor finds each required view by id, stores typed views in the fragment's fields, and
 * attaches debouncing click listeners that call the matching handler methods. Views that receive
 * clicks are also kept here, so unbind can detach their listeners and release every reference it
 * set up.
 */
package com.talvitro.readbook.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterFragment target;

  /**
   * Each kept view is one click target; unbind uses these to remove its listener.
   */
  private View view7f0a03f4;

  private View view7f0a013c;

  private View view7f0a013b;

  private View view7f0a0917;

  private View view7f0a0966;

  private View view7f0a03db;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    // The base binding runs first, so the base fragment's views are bound before this fragment's.
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_phone, "field 'etPhone'", AppCompatEditText.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    // iv_delete is both a field and a click target, so it is found once, cast for the field, and
    // also kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'clickClear'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view7f0a03f4 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls clearing or
    // sending only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_msg, "field 'etMsg'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btn_msg' and method 'clickMsg'");
    target.btn_msg = Utils.castView(view, R.id.btn_msg, "field 'btn_msg'", AppCompatButton.class);
    view7f0a013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    // The login, policy and back controls have no field in the fragment; only their click
    // listeners are bound.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    view7f0a013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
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
    RegisterFragment target = this.target;
    // Unbinding twice is rejected; target is cleared first so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_regist = null;
    target.iv_delete = null;
    target.cb_check = null;
    target.etMsg = null;
    target.btn_msg = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    view7f0a03f4.setOnClickListener(null);
    view7f0a03f4 = null;
    view7f0a013c.setOnClickListener(null);
    view7f0a013c = null;
    view7f0a013b.setOnClickListener(null);
    view7f0a013b = null;
    view7f0a0917.setOnClickListener(null);
    view7f0a0917 = null;
    view7f0a0966.setOnClickListener(null);
    view7f0a0966 = null;
    view7f0a03db.setOnClickListener(null);
    view7f0a03db = null;

    // The base bindings are released last, reversing the order the constructor used.
    super.unbind();
  }
}
