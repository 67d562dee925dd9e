/*
 * Connects a ClassImgViewHolder to the iv_img ImageView of its row view, failing at bind time if
 * that view is absent or of another type. unbind clears the field and may run only once.
 */
package com.talvitro.readbook.ui.cladetail.viewbinder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

public class ClassImgViewBinder$ClassImgViewHolder_ViewBinding implements Unbinder {
  private ClassImgViewBinder.ClassImgViewHolder target;

  public ClassImgViewBinder$ClassImgViewHolder_ViewBinding(
      ClassImgViewBinder.ClassImgViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassImgViewBinder.ClassImgViewHolder target = this.target;
    // Nulling target first makes any second unbind throw at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
