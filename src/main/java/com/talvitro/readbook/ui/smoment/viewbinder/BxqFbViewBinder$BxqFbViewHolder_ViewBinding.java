/*
 * Sets the eight view fields of BxqFbViewBinder's holder from its row when ButterKnife.bind runs
 * in the holder's constructor, and clears them again on unbind.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

/**
 * Finds the row views of BxqFbViewBinder by id. A missing view, or one of the wrong type, fails at
 * bind time.
 */
public class BxqFbViewBinder$BxqFbViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private BxqFbViewBinder.BxqFbViewHolder target;

  @UiThread
  public BxqFbViewBinder$BxqFbViewHolder_ViewBinding(BxqFbViewBinder.BxqFbViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field's name both when the id is absent and when the
    // view is not the stated class.
    target.iv_km = Utils.findRequiredViewAsType(source, R.id.iv_km, "field 'iv_km'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_yi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tv_yi'", TextView.class);
    target.tv_wei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tv_wei'", TextView.class);
    target.tv_per = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tv_per'", TextView.class);
    target.tv_piyue = Utils.findRequiredViewAsType(source, R.id.tv_piyue, "field 'tv_piyue'", TextView.class);
  }

  @Override
  public void unbind() {
    BxqFbViewBinder.BxqFbViewHolder target = this.target;
    // Unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the holder holds no views from the row.
    target.iv_km = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_yi = null;
    target.tv_wei = null;
    target.tv_per = null;
    target.tv_piyue = null;
  }
}
