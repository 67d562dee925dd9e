/*
 * Connects LiZhiDetailActivity's fields to its layout and its tap handlers to four views. The
 * one-argument constructor passes the window's decor view to the two-argument one. That
 * constructor looks up each view, casts it, stores it in the activity, and keeps the four
 * clickable views in its own fields. unbind then nulls the activity's fields and removes the four
 * listeners, after which the activity's view fields are null.
 */
package com.talvitro.readbook.ui.lizhi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talvitro.readbook.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the activity's views by id (source is its decor view) and routes the taps on like,
 * collect, share and back to its methods.
 */
public class LiZhiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and it also marks whether the binding is still live.
   */
  private LiZhiDetailActivity target;

  /**
   * These four views are kept only so unbind can take their click listeners off again.
   */
  private View tvStarView;
  private View tvZanView;
  private View ivShareView;
  private View ivBackView;

  @UiThread
  public LiZhiDetailActivity_ViewBinding(LiZhiDetailActivity target) {
    // The decor view is the root of the whole window, so each id below must be found in the
    // activity's content, which means setContentView has to run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiZhiDetailActivity_ViewBinding(final LiZhiDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type. A
    // layout change that drops or retypes one of these views therefore fails here at bind time
    // rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cv_avatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cv_avatar'", CircleImageView.class);
    target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lz_name, "field 'tvLzName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tv_star is both a field and a click target. It is looked up once as a plain View, then cast
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_star, "field 'tvStar' and method 'clickStar'");
    target.tvStar = Utils.castView(view, R.id.tv_star, "field 'tvStar'", TextView.class);
    tvStarView = view;
    // The debouncing listener ignores further taps until the next frame, so a double tap does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'clickZan'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZan();
      }
    });
    target.tvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'tvCommon'", TextView.class);
    target.ivCommon = Utils.findRequiredViewAsType(source, R.id.iv_common, "field 'ivCommon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.contain = Utils.findRequiredViewAsType(source, R.id.contain, "field 'contain'", FrameLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    // Share and back get a click handler but no field.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    // clickBckImg is the handler name as the activity declares it. The quoted text only labels the
    // error thrown when iv_back is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  /**
   * Only one unbind is allowed. Target is cleared first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiZhiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on.
    // Activity code that touches them after unbind gets a NullPointerException.
    target.toolbar = null;
    target.cv_avatar = null;
    target.tvLzName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvStar = null;
    target.ivStar = null;
    target.ivZan = null;
    target.tvZan = null;
    target.tvCommon = null;
    target.ivCommon = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvLook = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.contain = null;
    target.mVideoView = null;

    // The listeners are removed too, because each one holds the activity through the captured
    // target. Leaving them would keep the activity reachable from the views.
    tvStarView.setOnClickListener(null);
    tvStarView = null;
    tvZanView.setOnClickListener(null);
    tvZanView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
