/*
 * Connects JiLeiFragment's annotated fields to views in the given source view and wires the back
 * button to clickBckImg; unbind clears them again. The fields are set in the constructor, so they
 * are valid only between construction and unbind.
 */
package com.talvitro.readbook.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JiLeiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private JiLeiFragment target;

  private View view7f0a03db;

  public JiLeiFragment_ViewBinding(final JiLeiFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back view is kept so unbind can remove its listener, and DebouncingOnClickListener
    // ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    view7f0a03db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    JiLeiFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_title = null;

    view7f0a03db.setOnClickListener(null);
    view7f0a03db = null;

    super.unbind();
  }
}
