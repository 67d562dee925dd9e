/*
 * Connects SettingFragment to its layout. The constructor finds the version TextView and stores it
 * in the fragment. It then gives each of the five clickable views a listener that calls the
 * fragment's matching click method. Each clickable view is kept in a field so that unbind can
 * detach its listener, clear the fragment's field and then hand off to the base class. Each
 * constructor call pairs with exactly one unbind call.
 */
package com.talvitro.readbook.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds SettingFragment's fields and click handlers to views in source. Every lookup is required,
 * so a missing id or a view of the wrong type fails while binding, not on first use.
 */
public class SettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; a null here is how unbind knows the bindings were
   * already cleared.
   */
  private SettingFragment target;

  /**
   * Kept only so unbind can remove its listener; the other four view fields exist for the same
   * reason.
   */
  private View ivBackView;

  private View tvXieyiView;

  private View tvYinsiView;

  private View tvChanquanView;

  private View tvAboutView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted text names the member in the exception that a failed lookup throws.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    // The debouncing listener drops a click that comes right after one it has just passed on, so a
    // quick double tap calls clickBckImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'clickXieyi'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'clickYinsi'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYinsi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chanquan, "method 'clickChanquan'");
    tvChanquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChanquan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'clickAbout'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAbout();
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's TextView reference lets the old view hierarchy be released after
    // unbinding.
    target.tvVersion = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvChanquanView.setOnClickListener(null);
    tvChanquanView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;

    // The base class's unbind runs last, after this class has cleared its own references.
    super.unbind();
  }
}
