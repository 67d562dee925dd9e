/*
 * The one-argument constructor binds against the window's decor view; the other accepts any root.
 * Each required view is found by id, cast to its field type where it has a field, and given a
 * debouncing listener where a method is wired. The five tapped views are remembered so that unbind
 * can null every field and then detach each listener. Unlike the fragment bindings, this class
 * hands nothing to a base binding.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.widget.macgic.PlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the player screen's views by id (source is the activity's decor view) and routes the taps
 * on comments, like, timer, share and close to its methods.
 */
public class XinLiDetailActivity_ViewBinding implements Unbinder {
  private XinLiDetailActivity target;

  /**
   * Held only to detach listeners in unbind; share and close have no other reference here.
   */
  private View playingCommentsView;
  private View playingFavView;
  private View playingTimmingView;
  private View ivShareView;
  private View btnCancelView;

  @UiThread
  public XinLiDetailActivity_ViewBinding(XinLiDetailActivity target) {
    // Every id in the activity's layout is reachable from the decor view. The content must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinLiDetailActivity_ViewBinding(final XinLiDetailActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.playbackControlView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playbackControlView'", PlayerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    // One lookup serves both the field and the click: findRequiredView gets the view, castView
    // checks that it is a TextView, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.playing_comments, "field 'playing_comments' and method 'clickComment'");
    target.playing_comments = Utils.castView(view, R.id.playing_comments, "field 'playing_comments'", TextView.class);
    playingCommentsView = view;
    // The debouncing listener ignores further taps until the next frame, so a double tap does not
    // act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_fav, "field 'playing_fav' and method 'clickStar'");
    target.playing_fav = Utils.castView(view, R.id.playing_fav, "field 'playing_fav'", TextView.class);
    playingFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_timming, "field 'playing_timming' and method 'clickTiming'");
    target.playing_timming = Utils.castView(view, R.id.playing_timming, "field 'playing_timming'", TextView.class);
    playingTimmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTiming();
      }
    });
    // These three are fields only, with no tap handler.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contain = Utils.findRequiredViewAsType(source, R.id.contain, "field 'contain'", FrameLayout.class);
    target.albumArt = Utils.findRequiredViewAsType(source, R.id.albumArt, "field 'albumArt'", ImageView.class);
    // Share and close get a click handler but no field.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickBack'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  /**
   * Only one unbind is allowed. Target is cleared first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper asks any subclass that overrides unbind to call this one, so these fields still
    // get cleared.
    XinLiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so activity code that runs after unbind must
    // allow for null views.
    target.magicIndicator = null;
    target.mViewPager = null;
    target.playbackControlView = null;
    target.tv_title = null;
    target.tv_teacher = null;
    target.playing_comments = null;
    target.playing_fav = null;
    target.playing_timming = null;
    target.toolbar = null;
    target.contain = null;
    target.albumArt = null;

    // Each listener holds the activity through its final target, so detaching it drops that
    // reference from the views.
    playingCommentsView.setOnClickListener(null);
    playingCommentsView = null;
    playingFavView.setOnClickListener(null);
    playingFavView = null;
    playingTimmingView.setOnClickListener(null);
    playingTimmingView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
