/*
 * Fills the two text labels of a comment-header holder from its row, using the ids tv_ganyan and
 * tv_ganyan2, as CommonWriViewBinder's holder does. A missing id or a view that is not a TextView
 * throws, and unbind, allowed once, empties both fields.
 */
package com.talvitro.readbook.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class CommonWriteViewBinder$HomeAllMViewHolder_ViewBinding implements Unbinder {
  private CommonWriteViewBinder.HomeAllMViewHolder target;

  public CommonWriteViewBinder$HomeAllMViewHolder_ViewBinding(CommonWriteViewBinder.HomeAllMViewHolder target, View source) {
    this.target = target;

    target.tvGanyan1 = Utils.findRequiredViewAsType(source, R.id.tv_ganyan, "field 'tvGanyan1'", TextView.class);
    target.tvGanyan2 = Utils.findRequiredViewAsType(source, R.id.tv_ganyan2, "field 'tvGanyan2'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonWriteViewBinder.HomeAllMViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGanyan1 = null;
    target.tvGanyan2 = null;
  }
}
