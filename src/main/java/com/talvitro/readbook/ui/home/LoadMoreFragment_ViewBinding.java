/*
 * Connects LoadMoreFragment's view fields and its back button to the inflated layout. The
 * constructor finds each required view by ID and assigns it to the target, and makes a click on
 * iv_back call clickBckImg. unbind releases all of these references.
 */
package com.talvitro.readbook.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LoadMoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoadMoreFragment target;

  private View ivBackView;

  public LoadMoreFragment_ViewBinding(final LoadMoreFragment target, View source) {
    super(target, source);
    // The target is kept so unbind can later clear the same fields.
    this.target = target;

    target.csl = Utils.findRequiredViewAsType(source, R.id.csl, "field 'csl'", ConstraintLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so pop is not called twice from one burst
    // of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    LoadMoreFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csl = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_title = null;

    // Removing the listener stops the back view from keeping a reference to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
