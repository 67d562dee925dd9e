/*
 * Connects MineFragment to its view for Butter Knife. The constructor binds the base class first,
 * then reads each view by id. Some views only fill a fragment field, some only get a click
 * listener, and three (name, avatar and end time) do both. Views with listeners are also kept here
 * so that unbind, which may run only once, can detach them after it nulls the fragment's fields
 * and before the base class unbinds.
 */
package com.talvitro.readbook.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineFragment's fields and click handlers to views in source. Every lookup is required, so a
 * missing id or a view of the wrong type fails while binding, not on first use.
 */
public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null here makes unbind throw.
   */
  private MineFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener. Views bound only to
   * fields need none.
   */
  private View ivImgSettingView;

  private View tvNameView;

  private View cvAvatarView;

  private View tvEndTimeView;

  private View rlMyYouhuiView;

  private View rlMyOrderView;

  private View rlMyCardView;

  private View rlMyShoucangView;

  private View ivBecomeVipView;

  private View rlMyHyView;

  private View rlMyLogoutView;

  private View rlMyServerView;

  private View rlMyShareView;

  private View ivHisMoreView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // The base class's fields are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // Field-only lookups throw at once if the id is missing or the view is not of the given class.
    target.iv_hy = Utils.findRequiredViewAsType(source, R.id.iv_hy, "field 'iv_hy'", ImageView.class);
    target.tv_hy_type = Utils.findRequiredViewAsType(source, R.id.tv_hy_type, "field 'tv_hy_type'", TextView.class);
    // A method-only binding: the settings icon has no fragment field, so only this class keeps the
    // view.
    view = Utils.findRequiredView(source, R.id.iv_img_setting, "method 'clickSetting'");
    ivImgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    // The field and the listener share one lookup, and castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'clickName'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_avatar, "field 'cvAvatar' and method 'clickAvatar'");
    // castView throws unless the avatar view is a CircleImageView.
    target.cvAvatar = Utils.castView(view, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    cvAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar();
      }
    });
    // Tapping the end-time text calls clickEnter, not a method named after the field.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'clickEnter'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnter();
      }
    });
    // The toolbar and the history container are bound as fields only, with no click handler.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cl_his = Utils.findRequiredViewAsType(source, R.id.cl_his, "field 'cl_his'", ConstraintLayout.class);
    // The field name differs from the id: rv_his fills mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_his, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // From here on the rows are method-only, and each calls one click handler of MineFragment.
    view = Utils.findRequiredView(source, R.id.rl_my_youhui, "method 'clickMyQuanBao'");
    rlMyYouhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyQuanBao();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'clickMyDd'");
    rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyDd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_card, "method 'clickMyCard'");
    rlMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_shoucang, "method 'clickMyCollect'");
    rlMyShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyCollect();
      }
    });
    // The become-vip image and the rl_my_hy row call different handlers, clickMyVip and clickMyHy.
    view = Utils.findRequiredView(source, R.id.iv_become_vip, "method 'clickMyVip'");
    ivBecomeVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_hy, "method 'clickMyHy'");
    rlMyHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyHy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_logout, "method 'clickMyLogout'");
    rlMyLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_server, "method 'clickMyServer'");
    rlMyServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyServer();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_share, "method 'clickMyShare'");
    rlMyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyShare();
      }
    });
    // The more icon of the history section calls clickMyMore.
    view = Utils.findRequiredView(source, R.id.iv_his_more, "method 'clickMyMore'");
    ivHisMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debounced like every listener here, so a fast double tap runs the handler once.
      @Override
      public void doClick(View p0) {
        target.clickMyMore();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared before the listeners are removed, and both finish before
    // the base class unbinds.
    target.iv_hy = null;
    target.tv_hy_type = null;
    target.tvName = null;
    target.cvAvatar = null;
    target.tv_end_time = null;
    target.toolbar = null;
    target.cl_his = null;
    target.mRecyclerView = null;
    target.tvSign = null;

    // Every listener captures target, so removing each one leaves no view holding on to the
    // fragment.
    ivImgSettingView.setOnClickListener(null);
    ivImgSettingView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    cvAvatarView.setOnClickListener(null);
    cvAvatarView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    rlMyYouhuiView.setOnClickListener(null);
    rlMyYouhuiView = null;
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    rlMyCardView.setOnClickListener(null);
    rlMyCardView = null;
    rlMyShoucangView.setOnClickListener(null);
    rlMyShoucangView = null;
    ivBecomeVipView.setOnClickListener(null);
    ivBecomeVipView = null;
    rlMyHyView.setOnClickListener(null);
    rlMyHyView = null;
    rlMyLogoutView.setOnClickListener(null);
    rlMyLogoutView = null;
    rlMyServerView.setOnClickListener(null);
    rlMyServerView = null;
    rlMyShareView.setOnClickListener(null);
    rlMyShareView = null;
    ivHisMoreView.setOnClickListener(null);
    ivHisMoreView = null;

    // Runs last, so the base class unbinds only after all of this class's views are released.
    super.unbind();
  }
}
