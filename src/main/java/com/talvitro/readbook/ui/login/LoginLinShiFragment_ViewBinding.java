/*
 * Connects LoginLinShiFragment's three input fields and three buttons to the inflated layout, and
 * undoes all of it in unbind. The constructor fills the fragment's fields and keeps each button
 * view so that unbind can later remove its listener. Clicks go through DebouncingOnClickListener
 * to the fragment's clickBckImg, clickMsg and clickCommit. unbind can run only once: it clears the
 * target first, so a second call throws.
 */
package com.talvitro.readbook.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds LoginLinShiFragment's fields and click handlers to views in source. Every lookup is
 * required, so a missing id or a view of the wrong type fails while binding, not on first use.
 */
public class LoginLinShiFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginLinShiFragment target;

  private View ivBackView;

  private View btnMsgView;

  private View btnCommitView;

  public LoginLinShiFragment_ViewBinding(final LoginLinShiFragment target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each button lookup, and each view is stored in its own field before
    // the next lookup reassigns it.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // released on the main thread, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg, "method 'clickMsg'");
    btnMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'clickCommit'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    LoginLinShiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPass = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the final target and would keep the fragment reachable from its views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
