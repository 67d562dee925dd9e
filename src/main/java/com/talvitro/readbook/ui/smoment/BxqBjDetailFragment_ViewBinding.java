/*
 * Wires BxqBjDetailFragment's views into its fields in the constructor and undoes this in unbind.
 * Each view with a click handler is also kept in its own field so unbind can remove that listener,
 * while plain fields are only set and later nulled. Every click goes through a
 * DebouncingOnClickListener and calls one of four fragment methods. clickTXl is shared by four
 * views, clickYq by two, and clickBckImg and clickMore have one view each.
 */
package com.talvitro.readbook.ui.smoment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Butter Knife binding for BxqBjDetailFragment. Two click targets are given by their numeric ids,
 * as the fragment's annotations give them: 2131364086 opens the member list with the iv_mrec views,
 * and 2131362934 opens the invitation with iv_yq2. Each required lookup throws if its id is absent
 * from the layout.
 */
public class BxqBjDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * unbind sets this to null first and finishes its work through a local copy.
   */
  private BxqBjDetailFragment target;

  /**
   * These eight fields hold the views that carry click listeners. unbind uses them to detach each
   * listener, including those on views that have no fragment field.
   */
  private View ivBackView;

  private View ivMoreView;

  private View ivYq2View;

  private View ivMrecView;

  private View ivMrec2View;

  private View ivMrec3View;

  /**
   * These two are named after their raw numeric ids, because they are looked up by number and no
   * R.id name appears for them here.
   */
  private View view2131364086;

  private View view2131362934;

  public BxqBjDetailFragment_ViewBinding(final BxqBjDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each click view. Each lookup result is cast, stored and given its listener before
    // the next lookup replaces it.
    View view;
    // Each required lookup also throws if the view has a different type from the field, and the
    // message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.cl_detail = Utils.findRequiredViewAsType(source, R.id.cl_detail, "field 'cl_detail'", ConstraintLayout.class);
    // The view is looked up as a plain View first, so the same reference can be cast into iv_back
    // and also kept in ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBckImg'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener ignores further taps until the main thread re-enables it,
    // so a quick double tap calls clickBckImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_yq = Utils.findRequiredViewAsType(source, R.id.iv_yq, "field 'iv_yq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'clickMore'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_b_count = Utils.findRequiredViewAsType(source, R.id.tv_b_count, "field 'tv_b_count'", TextView.class);
    target.tv_t_count = Utils.findRequiredViewAsType(source, R.id.tv_t_count, "field 'tv_t_count'", TextView.class);
    target.iv_t1 = Utils.findRequiredViewAsType(source, R.id.iv_t1, "field 'iv_t1'", CircleImageView.class);
    target.iv_t2 = Utils.findRequiredViewAsType(source, R.id.iv_t2, "field 'iv_t2'", CircleImageView.class);
    target.iv_t3 = Utils.findRequiredViewAsType(source, R.id.iv_t3, "field 'iv_t3'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_yq2, "field 'iv_yq2' and method 'clickYq'");
    target.iv_yq2 = Utils.castView(view, R.id.iv_yq2, "field 'iv_yq2'", ImageView.class);
    ivYq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYq();
      }
    });
    // iv_mrec, iv_mrec2 and iv_mrec3 have no fragment fields and are bound here only as tap
    // targets for clickTXl.
    view = Utils.findRequiredView(source, R.id.iv_mrec, "method 'clickTXl'");
    ivMrecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTXl();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mrec2, "method 'clickTXl'");
    ivMrec2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTXl();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mrec3, "method 'clickTXl'");
    ivMrec3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTXl();
      }
    });
    // Goes through the same required check as the named ids, so a layout without this id throws
    // here as well.
    view = Utils.findRequiredView(source, 2131364086, "method 'clickTXl'");
    view2131364086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTXl();
      }
    });
    // The second tap target for clickYq, next to iv_yq2.
    view = Utils.findRequiredView(source, 2131362934, "method 'clickYq'");
    view2131362934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYq();
      }
    });
  }

  @Override
  public void unbind() {
    BxqBjDetailFragment target = this.target;
    // Unbinding works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old view tree, so later access through these fields
    // finds null.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.app_bar = null;
    target.iv_bg = null;
    target.cl_detail = null;
    target.iv_back = null;
    target.tv_title = null;
    target.iv_yq = null;
    target.iv_more = null;
    target.tv_name = null;
    target.tv_b_count = null;
    target.tv_t_count = null;
    target.iv_t1 = null;
    target.iv_t2 = null;
    target.iv_t3 = null;
    target.iv_yq2 = null;

    // Clearing each listener also releases the anonymous listener and the fragment it captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivYq2View.setOnClickListener(null);
    ivYq2View = null;
    ivMrecView.setOnClickListener(null);
    ivMrecView = null;
    ivMrec2View.setOnClickListener(null);
    ivMrec2View = null;
    ivMrec3View.setOnClickListener(null);
    ivMrec3View = null;
    view2131364086.setOnClickListener(null);
    view2131364086 = null;
    view2131362934.setOnClickListener(null);
    view2131362934 = null;

    // The base class unbinding runs only after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
