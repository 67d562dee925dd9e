package com.talvitro.readbook.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds BaseFragment's pull-to-refresh list. The id is optional: a layout without
 * layout_refresh leaves mRefreshLayout null instead of throwing. The subclasses' bindings chain
 * to this one.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws at the check above.
    this.target = null;

    target.mRefreshLayout = null;
  }
}
