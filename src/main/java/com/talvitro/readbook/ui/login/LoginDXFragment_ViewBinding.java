/*
 * Connects a LoginDXFragment to its inflated layout. The constructor finds each required view by
 * id, fills the fragment's bound fields, and attaches debouncing click listeners that call the
 * matching click methods. Every view that carries a listener is kept in this binding's fields so
 * that unbind can detach it. tv_regist, tv_tk, tv_zc, btn_login and iv_back have listeners but no
 * fragment field. unbind may run once; it clears the fields, then the listeners, then the base
 * binding.
 */
package com.talvitro.readbook.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class LoginDXFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound. A null value here marks the binding as already released.
   */
  private LoginDXFragment target;

  private View ivDeleteView;

  private View btnMsgView;

  private View btnLoginView;

  private View tvRegistView;

  private View tvTkView;

  private View tvZcView;

  private View ivBackView;

  public LoginDXFragment_ViewBinding(final LoginDXFragment target, View source) {
    // The base binding runs first, before any field of this fragment is set.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type, and the quoted
    // description names the field in the error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_phone, "field 'etPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'clickClear'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so one fast double tap clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_msg, "field 'etMsg'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btn_msg' and method 'clickMsg'");
    target.btn_msg = Utils.castView(view, R.id.btn_msg, "field 'btn_msg'", AppCompatButton.class);
    btnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    // The checkbox gets no click method here; LoginDXFragment attaches its own change listener to
    // it.
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    // These five views are bound only for their click methods, so each description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'clickRegist'");
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegist();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "method 'clickTk'");
    tvTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'clickZc'");
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZc();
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
  }

  @Override
  public void unbind() {
    LoginDXFragment target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.iv_delete = null;
    target.etMsg = null;
    target.btn_msg = null;
    target.cb_check = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
    tvTkView.setOnClickListener(null);
    tvTkView = null;
    tvZcView.setOnClickListener(null);
    tvZcView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base binding is released last, the reverse of the constructor.
    super.unbind();
  }
}
