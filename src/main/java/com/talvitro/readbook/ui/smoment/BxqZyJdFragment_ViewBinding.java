/*
 * Wires the fragment's six view fields to their views in the given layout and routes clicks on
 * iv_back to clickBckImg. Every lookup is required, so a layout missing any of these ids fails at
 * construction. unbind clears each field, detaches the back listener and nulls the target first,
 * so calling it twice throws IllegalStateException.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.talvitro.readbook.widget.macgic.CircleProgressBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BxqZyJdFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BxqZyJdFragment target;

  /**
   * Kept so that unbind can remove the click listener installed below.
   */
  private View ivBackView;

  public BxqZyJdFragment_ViewBinding(final BxqZyJdFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleView'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rx_progress, "field 'progressBar'", CircleProgressBar.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession before
    // forwarding to clickBckImg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    BxqZyJdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.magicIndicator = null;
    target.progressBar = null;
    target.tv_percent = null;
    target.tv_count = null;
    target.toolbar = null;

    // Removing the listener stops the view from calling into the fragment after it has been
    // unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
