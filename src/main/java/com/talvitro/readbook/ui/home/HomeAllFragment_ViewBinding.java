/*
 * Wires HomeAllFragment to its inflated layout. It looks up the list view and attaches debounced
 * click handlers that call clickSearch and clickScan, and unbind undoes each of these.
 */
package com.talvitro.readbook.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

public class HomeAllFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeAllFragment target;

  private View tvSearchView;
  private View ivScanView;

  public HomeAllFragment_ViewBinding(final HomeAllFragment target,  View source) {
    super(target, source);

    this.target = target;

    // The findRequired lookups throw when the id is absent from the layout, naming the field or
    // method in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
    tvSearchView = view;
    // DebouncingOnClickListener drops clicks that come before the previous one has been handled,
    // so a double tap starts one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'clickScan'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScan();
      }
    });
  }

  @Override
  public void unbind() {
    HomeAllFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Clearing the listeners drops the views' references back to the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;

    super.unbind();
  }
}
