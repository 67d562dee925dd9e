/*
 * Connects a class-list row holder to its layout. The constructor looks up eight views in the row
 * and stores each one in the holder, and unbind later clears them all so the holder keeps no
 * views. Construction comes first, and unbind works only once.
 */
package com.talvitro.readbook.ui.classes.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills the holder's fields from list_item_classes_my. findRequiredViewAsType throws if an id is
 * missing or the view has another type.
 */
public class ClassMyViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  private ClassMyViewBinder.HomeAllViewHolder target;

  public ClassMyViewBinder$HomeAllViewHolder_ViewBinding(ClassMyViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1_name = Utils.findRequiredViewAsType(source, R.id.tv1_name, "field 'tv1_name'", TextView.class);
    target.tv1_start = Utils.findRequiredViewAsType(source, R.id.tv1_start, "field 'tv1_start'", TextView.class);
    target.tv1_type = Utils.findRequiredViewAsType(source, R.id.tv1_type, "field 'tv1_type'", TextView.class);
    target.tv1_teacher = Utils.findRequiredViewAsType(source, R.id.tv1_teacher, "field 'tv1_teacher'", TextView.class);
    // The field name and the id differ here: tvBanben is filled from tv1_banben, and the message
    // string names the field.
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv1_banben, "field 'tvBanben'", TextView.class);
    // Needs a CircleImageView at cv1_teacher, so a plain ImageView at that id fails the type
    // check.
    target.cv1_teacher = Utils.findRequiredViewAsType(source, R.id.cv1_teacher, "field 'cv1_teacher'", CircleImageView.class);
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cvParent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ClassMyViewBinder.HomeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even while its holder is being
    // emptied.
    this.target = null;

    target.iv1 = null;
    target.tv1_name = null;
    target.tv1_start = null;
    target.tv1_type = null;
    target.tv1_teacher = null;
    target.tvBanben = null;
    target.cv1_teacher = null;
    target.cvParent = null;
  }
}
