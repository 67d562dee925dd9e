/*
 * Connects a SaiDaoViewBinder.HomeAllViewHolder to its layout by looking up the required ImageView
 * with id image and storing it in iv_img. unbind clears that field and the held holder, so a
 * second unbind throws IllegalStateException.
 */
package com.talvitro.readbook.ui.pksai.viewbinder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class SaiDaoViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private SaiDaoViewBinder.HomeAllViewHolder target;

  public SaiDaoViewBinder$HomeAllViewHolder_ViewBinding(SaiDaoViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.image, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SaiDaoViewBinder.HomeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}
