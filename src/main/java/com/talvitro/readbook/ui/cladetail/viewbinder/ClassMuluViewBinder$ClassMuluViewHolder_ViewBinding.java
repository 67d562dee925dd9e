/*
 * Connects the six view fields of a ClassMuluViewHolder to views in its item layout, then clears
 * them again. The constructor looks up each id under source, checks its type and stores it on the
 * target. unbind nulls the same fields and may run only once.
 */
package com.talvitro.readbook.ui.cladetail.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class ClassMuluViewBinder$ClassMuluViewHolder_ViewBinding implements Unbinder {
  private ClassMuluViewBinder.ClassMuluViewHolder target;

  public ClassMuluViewBinder$ClassMuluViewHolder_ViewBinding(
      ClassMuluViewBinder.ClassMuluViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // class, and the quoted field name appears in that message.
    target.tvMuluName = Utils.findRequiredViewAsType(source, R.id.tv_mulu_name, "field 'tvMuluName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassMuluViewBinder.ClassMuluViewHolder target = this.target;
    // A second unbind fails here because the first one cleared target. target is dropped before
    // the fields are nulled, so the binding keeps no reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMuluName = null;
    target.tvTime = null;
    target.tvTimeAll = null;
    target.tvLook = null;
    target.ivPlay = null;
    target.ivType = null;
  }
}
