package com.talvitro.readbook.ui.mine.shoucang;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ShouCangKcFragment's fields and click handlers to views in source. Every lookup is
 * required, so a missing id or a view of the wrong type fails while binding, not on first use.
 */
public class ShouCangKcFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ShouCangKcFragment target;

  public ShouCangKcFragment_ViewBinding(final ShouCangKcFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShouCangKcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
