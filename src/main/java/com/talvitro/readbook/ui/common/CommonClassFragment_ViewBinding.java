/*
 * Connects CommonClassFragment to its inflated layout. The constructor looks up each view in
 * source, stores the views in the fragment's fields and attaches click listeners that call the
 * fragment's @OnClick methods. The views that receive clicks are also kept here so that unbind can
 * detach their listeners. unbind then clears the fragment fields before handing off to the base
 * class, and it may only run once per binding.
 */
package com.talvitro.readbook.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class CommonClassFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommonClassFragment target;

  /**
   * These references exist only so that unbind can remove the listeners. The two icons have no
   * field in the fragment, so this is the only place they are held.
   */
  private View tvGsGoodView;
  private View tvGsBadView;
  private View ivGoodView;
  private View ivBadView;
  private View btnFabuView;
  private View ivBackView;

  @UiThread
  public CommonClassFragment_ViewBinding(final CommonClassFragment target, View source) {
    // The base binding runs first and binds whatever BaseFragment declares, before this class sets
    // the subclass fields.
    super(target, source);

    this.target = target;

    // ButterKnife throws if the id is missing or the view is not a Toolbar. The quoted text is
    // what appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_gs_good is both a field and a click target, so it is found once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_gs_good, "field 'tv_gs_good' and method 'clickGoodtx'");
    target.tv_gs_good = Utils.castView(view, R.id.tv_gs_good, "field 'tv_gs_good'", TextView.class);
    tvGsGoodView = view;
    // ButterKnife's debouncing listener turns off all debounced clicks until the view's next
    // posted task runs. A fast double tap on publish therefore calls clickFabu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodtx();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gs_bad, "field 'tv_gs_bad' and method 'clickBadtx'");
    target.tv_gs_bad = Utils.castView(view, R.id.tv_gs_bad, "field 'tv_gs_bad'", TextView.class);
    tvGsBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBadtx();
      }
    });
    target.et_gy = Utils.findRequiredViewAsType(source, R.id.et_gy, "field 'et_gy'", EditText.class);
    // iv_good has no field in the fragment and is only wired for clicks, so it is not cast to a
    // type.
    view = Utils.findRequiredView(source, R.id.iv_good, "method 'clickGoodim'");
    ivGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodim();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bad, "method 'clickBadim'");
    ivBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBadim();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fabu, "method 'clickFabu'");
    btnFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFabu();
      }
    });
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
    CommonClassFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tv_gs_good = null;
    target.tv_gs_bad = null;
    target.et_gy = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    tvGsGoodView.setOnClickListener(null);
    tvGsGoodView = null;
    tvGsBadView.setOnClickListener(null);
    tvGsBadView = null;
    ivGoodView.setOnClickListener(null);
    ivGoodView = null;
    ivBadView.setOnClickListener(null);
    ivBadView = null;
    btnFabuView.setOnClickListener(null);
    btnFabuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base class is unbound last, which reverses the order the constructor used.
    super.unbind();
  }
}
