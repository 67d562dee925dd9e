/*
 * Fills BxqZyTjFragment's recycler field and wires the back arrow to clickBckImg through a
 * debounced listener. unbind clears the field, detaches the listener and then runs the base
 * unbind.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

/**
 * Binds the student list of BxqZyTjFragment and the back button. A missing id throws during
 * construction.
 */
public class BxqZyTjFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, so a second call throws.
   */
  private BxqZyTjFragment target;

  private View backView;

  public BxqZyTjFragment_ViewBinding(final BxqZyTjFragment target, View source) {
    super(target, source);

    this.target = target;

    // Must be a RecyclerView, or the typed lookup fails while the binding is built.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    BxqZyTjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching drops the listener's captured reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
