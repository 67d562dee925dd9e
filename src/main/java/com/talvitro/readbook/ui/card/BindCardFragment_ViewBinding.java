/*
 * Binds the card-binding fragment's layout views to its fields and routes taps on six views to its
 * click methods, then undoes all of it on unbind. The constructor looks up each view in the
 * inflated source, casts it where a field needs a concrete type, and attaches a debouncing
 * listener that calls the matching method on the target. Each view that gets a listener is also
 * kept in this object's own fields, so unbind can detach the listener after clearing the target's
 * fields. Unbind may run only once per binding.
 */
package com.talvitro.readbook.ui.card;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class BindCardFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind, and set to null there so a second unbind call fails fast instead of
   * clearing twice.
   */
  private BindCardFragment target;

  /**
   * Views that received a click listener, including the two the fragment has no field for, kept
   * here so unbind can remove each listener.
   */
  private View btnMsgView;
  private View tvAreaView;
  private View tvNjView;
  private View tvBjView;
  private View ivBackView;
  private View btnLoginView;

  public BindCardFragment_ViewBinding(final BindCardFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error; castView then fails if the view is not an
    // AppCompatButton.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btn_msg' and method 'clickMsg'");
    target.btn_msg = Utils.castView(view, R.id.btn_msg, "field 'btn_msg'", AppCompatButton.class);
    btnMsgView = view;
    // A debouncing listener drops a second tap that arrives before the first has been handled, so
    // a quick double tap calls clickMsg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'clickArea'");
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
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // iv_back and btn_login only get click handlers; the fragment holds no field for them, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardFragment target = this.target;
    // Because this.target is cleared before anything else, any repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_msg = null;
    target.tv_area = null;
    target.tv_nj = null;
    target.tv_bj = null;
    target.et_phone = null;
    target.et_code = null;
    target.et_name = null;

    // Removing the listeners drops the anonymous classes, which capture the fragment, from the
    // views so they no longer keep it reachable.
    btnMsgView.setOnClickListener(null);
    btnMsgView = null;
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

    // The parent's bindings are released last, after this class's own views.
    super.unbind();
  }
}
