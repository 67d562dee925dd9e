/*
 * Fills the circular image and name fields of BxqTjTwoViewBinder.BxqFbViewHolder from a row view
 * when ButterKnife.bind runs in the holder constructor. unbind clears both fields.
 */
package com.talvitro.readbook.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BxqTjTwoViewBinder$BxqFbViewHolder_ViewBinding implements Unbinder {
  private BxqTjTwoViewBinder.BxqFbViewHolder target;

  @UiThread
  public BxqTjTwoViewBinder$BxqFbViewHolder_ViewBinding(BxqTjTwoViewBinder.BxqFbViewHolder target,
      View source) {
    this.target = target;

    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CircleImageView.class);
    target.tv_s4 = Utils.findRequiredViewAsType(source, R.id.tv_s4, "field 'tv_s4'", TextView.class);
  }

  @Override
  public void unbind() {
    BxqTjTwoViewBinder.BxqFbViewHolder target = this.target;
    // Because the target is nulled first, unbind can run only once, and a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv1 = null;
    target.tv_s4 = null;
  }
}
