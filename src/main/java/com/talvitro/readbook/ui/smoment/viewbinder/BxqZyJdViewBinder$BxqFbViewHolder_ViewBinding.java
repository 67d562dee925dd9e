/*
 * Called through ButterKnife.bind in BxqZyJdViewBinder's holder, it puts the card and its two
 * texts into the holder fields and releases them on unbind.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

/**
 * Finds the row views of BxqZyJdViewBinder by id. A missing view, or one of the wrong type, fails at
 * bind time.
 */
public class BxqZyJdViewBinder$BxqFbViewHolder_ViewBinding implements Unbinder {
  /**
   * Reset to null by unbind, which refuses to run twice.
   */
  private BxqZyJdViewBinder.BxqFbViewHolder target;

  @UiThread
  public BxqZyJdViewBinder$BxqFbViewHolder_ViewBinding(BxqZyJdViewBinder.BxqFbViewHolder target,
      View source) {
    this.target = target;

    // cv_km must be a CardView, since the binder sets its card background colour; another class
    // throws here.
    target.cv_km = Utils.findRequiredViewAsType(source, R.id.cv_km, "field 'cv_km'", CardView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    BxqZyJdViewBinder.BxqFbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder keeps no views after this.
    target.cv_km = null;
    target.tv_name = null;
    target.tv_count = null;
  }
}
