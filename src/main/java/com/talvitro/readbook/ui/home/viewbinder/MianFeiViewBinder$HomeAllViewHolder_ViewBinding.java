/*
 * Connects a course card's view holder to its layout views. The constructor looks up six views in
 * the item's root view and stores them in the holder's fields, and unbind clears them. Until
 * unbind, the binding keeps the holder as target, so the holder and its views stay reachable from
 * here while bound.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

/**
 * Fills the course card holder's fields from item_h_7. findRequiredViewAsType throws if an id is
 * missing or the view has another type.
 */
public class MianFeiViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private MianFeiViewBinder.HomeAllViewHolder target;

  public MianFeiViewBinder$HomeAllViewHolder_ViewBinding(MianFeiViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // cl_zk is looked up as a ConstraintLayout, so giving that id another view type in item_h_7
    // makes this lookup throw.
    target.cl_zk = Utils.findRequiredViewAsType(source, R.id.cl_zk, "field 'cl_zk'", ConstraintLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MianFeiViewBinder.HomeAllViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_price = null;
    target.cl_zk = null;
    target.tv_time = null;
  }
}
