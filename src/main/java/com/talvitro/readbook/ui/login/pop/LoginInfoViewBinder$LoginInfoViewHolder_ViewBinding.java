/*
 * Fills the avatar, phone and delete-icon fields of a LoginInfoViewBinder.LoginInfoViewHolder from
 * its item view, and clears them in unbind. Only fields are bound and there are no click
 * listeners, so unbind just sets them to null. It clears the target first, so a second call
 * throws.
 */
package com.talvitro.readbook.ui.login.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoginInfoViewBinder$LoginInfoViewHolder_ViewBinding implements Unbinder {
  private LoginInfoViewBinder.LoginInfoViewHolder target;

  public LoginInfoViewBinder$LoginInfoViewHolder_ViewBinding(LoginInfoViewBinder.LoginInfoViewHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView, not just any ImageView, or binding fails at this line.
    target.cv_avatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginInfoViewBinder.LoginInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_avatar = null;
    target.tv_phone = null;
    target.iv_delete = null;
  }
}
