/*
 * Looks up the comment list's toolbar, title, refresh layout and list by id after the base
 * binding. It gives the back icon and the write label debouncing tap listeners that call clickBack
 * and clickWrite. The two tapped views are kept in fields only so that unbind can detach their
 * listeners.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Wires the comment list's views and its back and write taps. unbind clears them again.
 */
public class XinComListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XinComListFragment target;

  /**
   * These views have no field on the fragment; they are held here only to remove their listeners
   * in unbind.
   */
  private View ivBackView;
  private View tvWriteView;

  @UiThread
  public XinComListFragment_ViewBinding(final XinComListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The description string ends up in the exception message if iv_back is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write, "method 'clickWrite'");
    tvWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWrite();
      }
    });
  }

  @Override
  public void unbind() {
    XinComListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWriteView.setOnClickListener(null);
    tvWriteView = null;

    super.unbind();
  }
}
