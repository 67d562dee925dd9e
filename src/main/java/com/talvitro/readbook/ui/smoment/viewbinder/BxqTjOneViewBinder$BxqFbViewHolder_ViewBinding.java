/*
 * Fills the three TextView fields of BxqTjOneViewBinder.BxqFbViewHolder from a row view and clears
 * them again. ButterKnife.bind in the holder constructor finds this class by name and runs its
 * constructor. Each lookup throws, naming the field, if the id is missing or the view has a
 * different type.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class BxqTjOneViewBinder$BxqFbViewHolder_ViewBinding implements Unbinder {
  private BxqTjOneViewBinder.BxqFbViewHolder target;

  @UiThread
  public BxqTjOneViewBinder$BxqFbViewHolder_ViewBinding(BxqTjOneViewBinder.BxqFbViewHolder target,
      View source) {
    this.target = target;

    target.tv_s3 = Utils.findRequiredViewAsType(source, R.id.tv_s3, "field 'tv_s3'", TextView.class);
    target.tv_s4 = Utils.findRequiredViewAsType(source, R.id.tv_s4, "field 'tv_s4'", TextView.class);
    target.tv_s5 = Utils.findRequiredViewAsType(source, R.id.tv_s5, "field 'tv_s5'", TextView.class);
  }

  @Override
  public void unbind() {
    BxqTjOneViewBinder.BxqFbViewHolder target = this.target;
    // unbind clears the stored target before the fields, so it can run only once and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_s3 = null;
    target.tv_s4 = null;
    target.tv_s5 = null;
  }
}
