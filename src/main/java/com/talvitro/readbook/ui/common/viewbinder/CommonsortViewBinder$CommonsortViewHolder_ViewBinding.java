/*
 * Puts the time-sort and likes-sort labels of a sort row into CommonsortViewHolder's fields:
 * tv_sort_time goes into tvSortTime and tv_sort_good into tvSortGood. A missing id or a view that
 * is not a TextView throws, and unbind, allowed once, sets both fields back to null.
 */
package com.talvitro.readbook.ui.common.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class CommonsortViewBinder$CommonsortViewHolder_ViewBinding implements Unbinder {
  private CommonsortViewBinder.CommonsortViewHolder target;

  public CommonsortViewBinder$CommonsortViewHolder_ViewBinding(CommonsortViewBinder.CommonsortViewHolder target, View source) {
    this.target = target;

    target.tvSortTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_time, "field 'tvSortTime'", TextView.class);
    target.tvSortGood = Utils.findRequiredViewAsType(source, R.id.tv_sort_good, "field 'tvSortGood'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonsortViewBinder.CommonsortViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortTime = null;
    target.tvSortGood = null;
  }
}
