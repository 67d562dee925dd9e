/*
 * Connects the recorded-course detail fragment to its inflated layout. The constructor finds each
 * view by id, stores it in the fragment's fields and hooks five click targets to the fragment's
 * handlers, and unbind undoes all of it. The base class binding runs first on construction and
 * last on unbind, so the fragment's inherited views are bound before these and released after
 * them. The five listener views are kept here because unbind still needs them after the fragment's
 * fields are cleared.
 */
package com.talvitro.readbook.ui.pyclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;
import com.to.aboomy.pager2banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class PyDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which nulls it and uses that null to catch a second
   * call.
   */
  private PyDetailFragment target;

  private View ivStarView;
  /**
   * Share, back and the two introduction rows have no fragment field, so these references are the
   * only way unbind can reach them to detach their listeners.
   */
  private View ivShareView;
  private View ivBackView;
  private View rlKcJjView;
  private View rlTeaJjView;

  public PyDetailFragment_ViewBinding(final PyDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, and the
    // quoted text names the field in that error.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_ml = Utils.findRequiredViewAsType(source, R.id.rl_ml, "field 'rl_ml'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_cla_name = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tv_cla_name'", TextView.class);
    target.afl = Utils.findRequiredViewAsType(source, R.id.afl, "field 'afl'", AutoFlowLayout.class);
    target.tv_bm_count = Utils.findRequiredViewAsType(source, R.id.tv_bm_count, "field 'tv_bm_count'", TextView.class);
    target.tv_keshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tv_keshi'", TextView.class);
    target.tv_bf_count = Utils.findRequiredViewAsType(source, R.id.tv_bf_count, "field 'tv_bf_count'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_old = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tv_price_old'", TextView.class);
    target.cv_teacher = Utils.findRequiredViewAsType(source, R.id.cv_teacher, "field 'cv_teacher'", CircleImageView.class);
    target.tv_tea_name = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'tv_tea_name'", TextView.class);
    target.btn_bm = Utils.findRequiredViewAsType(source, R.id.btn_bm, "field 'btn_bm'", AppCompatButton.class);
    // iv_star is both a field and a click target, so it is found once as a plain View, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'iv_star' and method 'clickStar'");
    target.iv_star = Utils.castView(view, R.id.iv_star, "field 'iv_star'", ImageView.class);
    ivStarView = view;
    // ButterKnife's debouncing listeners share one flag, so a tap that arrives before the main
    // thread re-enables clicks after the previous one is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    // v_old is bound as a plain View with no listener.
    target.v_old = Utils.findRequiredView(source, R.id.v_old, "field 'v_old'");
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kc_jj, "method 'clickKcJj'");
    rlKcJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKcJj();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tea_jj, "method 'clickTeacherJj'");
    rlTeaJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTeacherJj();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PyDetailFragment target = this.target;
    // target is cleared before any field, so a repeated unbind fails at this check and touches
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields cleared, the fragment can outlive its view without holding the destroyed
    // hierarchy.
    target.mVideoView = null;
    target.mRecyclerView = null;
    target.rl_ml = null;
    target.banner = null;
    target.tv_cla_name = null;
    target.afl = null;
    target.tv_bm_count = null;
    target.tv_keshi = null;
    target.tv_bf_count = null;
    target.tv_price = null;
    target.tv_price_old = null;
    target.cv_teacher = null;
    target.tv_tea_name = null;
    target.btn_bm = null;
    target.iv_star = null;
    target.v_old = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    ivStarView.setOnClickListener(null);
    ivStarView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlKcJjView.setOnClickListener(null);
    rlKcJjView = null;
    rlTeaJjView.setOnClickListener(null);
    rlTeaJjView = null;

    // Base bindings are released last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
