/*
 * Connects a FindMsgFragment to its inflated layout. The constructor finds each required view by
 * id, stores the typed ones in the fragment's fields, and attaches debouncing click listeners that
 * call the fragment's click methods. The views that carry a listener are also kept in this
 * binding's own fields so that unbind can detach them. unbind may run only once; after it, the
 * fragment's view fields are null and the base binding is released.
 */
package com.talvitro.readbook.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class FindMsgFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound. It is set back to null in unbind, and that null is how a second
   * unbind call is detected.
   */
  private FindMsgFragment target;

  /**
   * These six fields keep each view that got a click listener, so unbind can remove it. btn_login
   * and iv_back are kept only here, because the fragment has no field for them.
   */
  private View tvZcView;

  private View tvTkView;

  private View ivDeleteView;

  private View btnMsgView;

  private View btnLoginView;

  private View ivBackView;

  public FindMsgFragment_ViewBinding(final FindMsgFragment target, View source) {
    // The base binding runs first, so anything it binds is in place before the fields below are
    // set.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_sign_up_phone, "field 'etPhone'", AppCompatEditText.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    target.tv_bottom1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom1, "field 'tv_bottom1'", TextView.class);
    // A view that has both a field and a click method is found once and then cast, so the field
    // and the listener share one view instance.
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tv_zc' and method 'clickZc'");
    target.tv_zc = Utils.castView(view, R.id.tv_zc, "field 'tv_zc'", TextView.class);
    tvZcView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap calls clickZc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZc();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tk, "field 'tv_tk' and method 'clickTk'");
    target.tv_tk = Utils.castView(view, R.id.tv_tk, "field 'tv_tk'", TextView.class);
    tvTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTk();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'clickClear'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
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
    // This button is bound only for its click handler; the description names just the method
    // because the fragment stores no field for it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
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
    FindMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so any later unbind call fails the check
    // above.
    this.target = null;

    target.etPhone = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_regist = null;
    target.tv_bottom1 = null;
    target.tv_zc = null;
    target.tv_tk = null;
    target.iv_delete = null;
    target.etMsg = null;
    target.btn_msg = null;

    // Removing each listener drops the reference to the fragment that the anonymous listener holds
    // from the view.
    tvZcView.setOnClickListener(null);
    tvZcView = null;
    tvTkView.setOnClickListener(null);
    tvTkView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base binding is released last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
