/*
 * Connects the gold-record view holder to its two text views. The constructor stores the time and
 * amount views found in the row, and unbind drops them again.
 */
package com.talvitro.readbook.ui.home.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

/**
 * Fills the holder's fields by view id. findRequiredViewAsType throws if an id is missing or the
 * view has another type.
 */
public class QianDaoViewBinder$QianDaoViewHolder_ViewBinding implements Unbinder {
  private QianDaoViewBinder.QianDaoViewHolder target;

  public QianDaoViewBinder$QianDaoViewHolder_ViewBinding(QianDaoViewBinder.QianDaoViewHolder target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    QianDaoViewBinder.QianDaoViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_num = null;
  }
}
