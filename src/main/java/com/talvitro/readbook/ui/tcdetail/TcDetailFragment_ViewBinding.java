/*
 * The base binding runs first, then twenty views are found and assigned to the fragment's fields.
 * Click listeners are then attached to the star, share and back views. The star icon is both a
 * field and a click target; the share and back views only carry clicks. unbind clears every field,
 * detaches the three listeners and finishes with the base unbind. Any missing id or wrong view
 * type throws during construction, with the field or method name in the message.
 */
package com.talvitro.readbook.ui.tcdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TcDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TcDetailFragment target;

  /**
   * These three views are kept only so unbind can remove their listeners.
   */
  private View ivStarView;
  private View tvRight1View;
  private View ivBack1View;

  public TcDetailFragment_ViewBinding(final TcDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // iv_star is found once as a plain View and cast on the next line, because it is used both as
    // the ivStar field and as the clickStar target. A view of another type fails at the cast.
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar' and method 'clickStar'");
    target.ivStar = Utils.castView(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
    ivStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    // Each lookup below fails at once if the id is absent or the view is not of the stated class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_t1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tv_t1'", TextView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.ivBacg = Utils.findRequiredViewAsType(source, R.id.iv_bacg, "field 'ivBacg'", ImageView.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    target.tvClaName = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tvClaName'", TextView.class);
    target.aflLayout = Utils.findRequiredViewAsType(source, R.id.afl, "field 'aflLayout'", AutoFlowLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'tvTeaName'", TextView.class);
    target.tvBmCount = Utils.findRequiredViewAsType(source, R.id.tv_bm_count, "field 'tvBmCount'", TextView.class);
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnBm = Utils.findRequiredViewAsType(source, R.id.btn_bm, "field 'btnBm'", AppCompatButton.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.rvTc = Utils.findRequiredViewAsType(source, R.id.rv_tc, "field 'rvTc'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rlTc = Utils.findRequiredViewAsType(source, R.id.rl_tc, "field 'rlTc'", RelativeLayout.class);
    // tv_right1 and iv_back1 are bound only for clicks, so they get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_right1, "method 'clickShare'");
    tvRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back1, "method 'clickBckImg'");
    ivBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TcDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above.
    this.target = null;

    target.ivStar = null;
    target.toolbar = null;
    target.tv_title = null;
    target.tv_t1 = null;
    target.tv_star = null;
    target.ivBacg = null;
    target.tvBanben = null;
    target.tvClaName = null;
    target.aflLayout = null;
    target.tvTime = null;
    target.tvTeaName = null;
    target.tvBmCount = null;
    target.ivTeacher = null;
    target.tvPrice = null;
    target.btnBm = null;
    target.tvKeshi = null;
    target.rvTc = null;
    target.mViewPager = null;
    target.magicIndicator = null;
    target.rlTc = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    ivStarView.setOnClickListener(null);
    ivStarView = null;
    tvRight1View.setOnClickListener(null);
    tvRight1View = null;
    ivBack1View.setOnClickListener(null);
    ivBack1View = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
