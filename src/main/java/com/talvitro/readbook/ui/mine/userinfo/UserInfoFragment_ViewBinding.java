/*
 * Binds UserInfoFragment's views and click handlers in the constructor and undoes them in unbind.
 * Every listener set there is cleared here, and every field set there is nulled here. tv_nick and
 * tv_motto are each looked up once and serve as both field and click target. iv_back only gets a
 * listener. unbind works once; a second call throws.
 */
package com.talvitro.readbook.ui.mine.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds UserInfoFragment's fields and click handlers to views in source. Every lookup is required,
 * so a missing id or a view of the wrong type fails while binding, not on first use.
 */
public class UserInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserInfoFragment target;

  /**
   * Views that received listeners are kept so unbind can clear them without looking them up again.
   */
  private View ivBackView;

  private View tvNickView;

  private View tvMottoView;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    // The superclass binds first, and unbind calls it last, so the two undo in reverse order.
    super(target, source);

    this.target = target;

    View view;
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nick, "field 'tvNick' and method 'clickNick'");
    target.tvNick = Utils.castView(view, R.id.tv_nick, "field 'tvNick'", TextView.class);
    tvNickView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on another, so a quick
    // double tap does not start two InfoBjFragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_motto, "field 'tvMotto' and method 'clickMotto'");
    target.tvMotto = Utils.castView(view, R.id.tv_motto, "field 'tvMotto'", TextView.class);
    tvMottoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMotto();
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    // The fragment has no field for iv_back; the view is found only to attach clickBckImg.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // By a second call target is already null, so the repeat is rejected instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvAvatar = null;
    target.tvNick = null;
    target.tvMotto = null;
    target.tvBirthday = null;
    target.tvSchool = null;

    // Clearing the listeners drops their references to target, so the views no longer reach the
    // fragment.
    tvNickView.setOnClickListener(null);
    tvNickView = null;
    tvMottoView.setOnClickListener(null);
    tvMottoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
