/*
 * Connects XinLiFMFragment's annotated fields and click handlers to views in its layout, and later
 * undoes that link. The constructor looks up each view by id in source and stores it in the
 * fragment. For the four RelativeLayout rows and the back icon it sets a DebouncingOnClickListener
 * that calls the matching fragment method. unbind may run only once, and afterwards the fragment's
 * bound fields are null.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.to.aboomy.pager2banner.Banner;

public class XinLiFMFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so unbind can clear this same fragment; it is null once unbinding is done.
   */
  private XinLiFMFragment target;

  /**
   * Views that carry click listeners, kept so unbind can detach those listeners.
   */
  private View rlMyLikeView;
  private View rlZjView;
  private View rlLikeView;
  private View rlDayView;
  private View ivBackView;

  public XinLiFMFragment_ViewBinding(XinLiFMFragment target, View source) {
    // The base binding runs first to set up the bindings of the parent fragment class.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerLayout'", Banner.class);
    View view;
    // A required lookup throws, naming the field and method, if the id is missing from the layout;
    // castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.rl_my_like, "field 'rlMyLike' and method 'clickMyLike'");
    target.rlMyLike = Utils.castView(view, R.id.rl_my_like, "field 'rlMyLike'", RelativeLayout.class);
    rlMyLikeView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap opens the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zj, "field 'rlZj' and method 'clickZj'");
    target.rlZj = Utils.castView(view, R.id.rl_zj, "field 'rlZj'", RelativeLayout.class);
    rlZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZj();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'clickLike'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    rlLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_day, "field 'rlDay' and method 'clickDay'");
    target.rlDay = Utils.castView(view, R.id.rl_day, "field 'rlDay'", RelativeLayout.class);
    rlDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDay();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The back icon has no field, only a click handler, so only its listener view is kept.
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
    XinLiFMFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bannerLayout = null;
    target.rlMyLike = null;
    target.rlZj = null;
    target.rlLike = null;
    target.rlDay = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    rlMyLikeView.setOnClickListener(null);
    rlMyLikeView = null;
    rlZjView.setOnClickListener(null);
    rlZjView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
    rlDayView.setOnClickListener(null);
    rlDayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The parent bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
