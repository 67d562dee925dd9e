/*
 * Points TcJYFragment's RecyclerView and SmartRefreshLayout fields at the views with ids rv and
 * layout_refresh, once the base binding has done its share. unbind nulls both fields before the
 * base unbind runs.
 */
package com.talvitro.readbook.ui.tcdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class TcJYFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TcJYFragment target;

  public TcJYFragment_ViewBinding(final TcJYFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TcJYFragment target = this.target;
    // target doubles as the bound flag. It is null only after a first unbind, so a second call
    // throws here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
