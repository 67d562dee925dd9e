/*
 * Connects a SaiJiViewBinder.HomeAllViewHolder to its layout. The constructor looks up nine
 * required views, seven TextViews and two ImageViews, and assigns each to its holder field.
 * Construction fails if any id is absent or has the wrong type. unbind reverses this.
 */
package com.talvitro.readbook.ui.pksai.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class SaiJiViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private SaiJiViewBinder.HomeAllViewHolder target;

  public SaiJiViewBinder$HomeAllViewHolder_ViewBinding(SaiJiViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    // Each quoted field name is the label used in the error message when its lookup fails.
    target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tv_sd'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_his_name = Utils.findRequiredViewAsType(source, R.id.tv_his_name, "field 'tv_his_name'", TextView.class);
    target.tv_his_percent = Utils.findRequiredViewAsType(source, R.id.tv_his_percent, "field 'tv_his_percent'", TextView.class);
    target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_my_name'", TextView.class);
    target.tv_my_percent = Utils.findRequiredViewAsType(source, R.id.tv_my_percent, "field 'tv_my_percent'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_his = Utils.findRequiredViewAsType(source, R.id.iv_his, "field 'iv_his'", ImageView.class);
    target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
  }

  /**
   * Drops the holder reference first so that a second call hits the null check and throws. It then
   * nulls every view field so the holder no longer references the views.
   */
  @Override
  public void unbind() {
    SaiJiViewBinder.HomeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sd = null;
    target.tv_time = null;
    target.tv_his_name = null;
    target.tv_his_percent = null;
    target.tv_my_name = null;
    target.tv_my_percent = null;
    target.tv_type = null;
    target.iv_his = null;
    target.iv_my = null;
  }
}
