/*
 * Binds the views and click handlers of BxqTjFragment to its inflated layout, then releases them
 * again on unbind. The constructor resolves each view id into a typed field on the fragment, then
 * attaches debounced click listeners that forward to clickShare, clickDownload and clickBckImg.
 * The three clickable views are also kept on this object, because unbind must detach their
 * listeners. The constructor and unbind form a pair: unbind clears every field the constructor set
 * and may run only once per binding.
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
import com.talvitro.readbook.widget.macgic.CircleProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each binding object serves exactly one fragment instance and one view hierarchy; a recreated
 * view needs a new binding.
 */
public class BxqTjFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, so it also serves as the marker that tells unbind
   * whether the bindings were already cleared.
   */
  private BxqTjFragment target;

  /**
   * Held only so unbind can remove the share listener; the fragment itself has no field for this
   * view.
   */
  private View shareView;

  private View downloadView;

  private View backView;

  /**
   * The super call binds the base class's fields first. Each findRequiredViewAsType throws
   * IllegalStateException, naming the field in the message, when the id is missing from source or
   * the view is not of the given class. Removing or retyping any of these views in the layout
   * therefore fails here rather than later with a null field.
   */
  public BxqTjFragment_ViewBinding(final BxqTjFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.cl_bar = Utils.findRequiredViewAsType(source, R.id.cl_bar, "field 'cl_bar'", ConstraintLayout.class);
    target.cl_all = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'cl_all'", ConstraintLayout.class);
    target.tv_tk = Utils.findRequiredViewAsType(source, R.id.tv_tk, "field 'tv_tk'", TextView.class);
    target.tv_st = Utils.findRequiredViewAsType(source, R.id.tv_st, "field 'tv_st'", TextView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.cl_zt_1 = Utils.findRequiredViewAsType(source, R.id.cl_zt_1, "field 'cl_zt_1'", ConstraintLayout.class);
    target.cl_zt_2 = Utils.findRequiredViewAsType(source, R.id.cl_zt_2, "field 'cl_zt_2'", ConstraintLayout.class);
    target.cl_zt_3 = Utils.findRequiredViewAsType(source, R.id.cl_zt_3, "field 'cl_zt_3'", ConstraintLayout.class);
    target.tv1_name = Utils.findRequiredViewAsType(source, R.id.tv1_name, "field 'tv1_name'", TextView.class);
    target.tv2_name = Utils.findRequiredViewAsType(source, R.id.tv2_name, "field 'tv2_name'", TextView.class);
    target.tv3_name = Utils.findRequiredViewAsType(source, R.id.tv3_name, "field 'tv3_name'", TextView.class);
    target.tv1_time = Utils.findRequiredViewAsType(source, R.id.tv1_time, "field 'tv1_time'", TextView.class);
    target.tv2_time = Utils.findRequiredViewAsType(source, R.id.tv2_time, "field 'tv2_time'", TextView.class);
    target.tv3_time = Utils.findRequiredViewAsType(source, R.id.tv3_time, "field 'tv3_time'", TextView.class);
    target.tv1_percent = Utils.findRequiredViewAsType(source, R.id.tv1_percent, "field 'tv1_percent'", TextView.class);
    target.tv2_percent = Utils.findRequiredViewAsType(source, R.id.tv2_percent, "field 'tv2_percent'", TextView.class);
    target.tv3_percent = Utils.findRequiredViewAsType(source, R.id.tv3_percent, "field 'tv3_percent'", TextView.class);
    target.tv1_zt = Utils.findRequiredViewAsType(source, R.id.tv1_zt, "field 'tv1_zt'", TextView.class);
    target.tv2_zt = Utils.findRequiredViewAsType(source, R.id.tv2_zt, "field 'tv2_zt'", TextView.class);
    target.tv3_zt = Utils.findRequiredViewAsType(source, R.id.tv3_zt, "field 'tv3_zt'", TextView.class);
    // These three must be CircleProgressBar in the layout; a plain ProgressBar under the same id
    // would fail the type check at bind time.
    target.rx1_progress = Utils.findRequiredViewAsType(source, R.id.rx1_progress, "field 'rx1_progress'", CircleProgressBar.class);
    target.rx2_progress = Utils.findRequiredViewAsType(source, R.id.rx2_progress, "field 'rx2_progress'", CircleProgressBar.class);
    target.rx3_progress = Utils.findRequiredViewAsType(source, R.id.rx3_progress, "field 'rx3_progress'", CircleProgressBar.class);
    target.cl_km_none = Utils.findRequiredViewAsType(source, R.id.cl_km_none, "field 'cl_km_none'", ConstraintLayout.class);
    target.cl_zt_none = Utils.findRequiredViewAsType(source, R.id.cl_zt_none, "field 'cl_zt_none'", ConstraintLayout.class);
    target.cl_fb_none = Utils.findRequiredViewAsType(source, R.id.cl_fb_none, "field 'cl_fb_none'", ConstraintLayout.class);
    target.cl_mk_none = Utils.findRequiredViewAsType(source, R.id.cl_mk_none, "field 'cl_mk_none'", ConstraintLayout.class);
    target.cl_mk_1 = Utils.findRequiredViewAsType(source, R.id.cl_mk_1, "field 'cl_mk_1'", ConstraintLayout.class);
    target.cl_mk_2 = Utils.findRequiredViewAsType(source, R.id.cl_mk_2, "field 'cl_mk_2'", ConstraintLayout.class);
    target.cl_mk_3 = Utils.findRequiredViewAsType(source, R.id.cl_mk_3, "field 'cl_mk_3'", ConstraintLayout.class);
    target.iv1_km = Utils.findRequiredViewAsType(source, R.id.iv1_km, "field 'iv1_km'", ImageView.class);
    target.iv2_km = Utils.findRequiredViewAsType(source, R.id.iv2_km, "field 'iv2_km'", ImageView.class);
    target.iv3_km = Utils.findRequiredViewAsType(source, R.id.iv3_km, "field 'iv3_km'", ImageView.class);
    target.tv1_mk_km = Utils.findRequiredViewAsType(source, R.id.tv1_mk_km, "field 'tv1_mk_km'", TextView.class);
    target.tv2_mk_km = Utils.findRequiredViewAsType(source, R.id.tv2_mk_km, "field 'tv2_mk_km'", TextView.class);
    target.tv3_mk_km = Utils.findRequiredViewAsType(source, R.id.tv3_mk_km, "field 'tv3_mk_km'", TextView.class);
    target.tv1_mk_time = Utils.findRequiredViewAsType(source, R.id.tv1_mk_time, "field 'tv1_mk_time'", TextView.class);
    target.tv2_mk_time = Utils.findRequiredViewAsType(source, R.id.tv2_mk_time, "field 'tv2_mk_time'", TextView.class);
    target.tv3_mk_time = Utils.findRequiredViewAsType(source, R.id.tv3_mk_time, "field 'tv3_mk_time'", TextView.class);
    target.tv1_fz = Utils.findRequiredViewAsType(source, R.id.tv1_fz, "field 'tv1_fz'", TextView.class);
    target.tv2_fz = Utils.findRequiredViewAsType(source, R.id.tv2_fz, "field 'tv2_fz'", TextView.class);
    target.tv3_fz = Utils.findRequiredViewAsType(source, R.id.tv3_fz, "field 'tv3_fz'", TextView.class);
    target.tv1_zj = Utils.findRequiredViewAsType(source, R.id.tv1_zj, "field 'tv1_zj'", TextView.class);
    target.tv2_zj = Utils.findRequiredViewAsType(source, R.id.tv2_zj, "field 'tv2_zj'", TextView.class);
    target.tv3_zj = Utils.findRequiredViewAsType(source, R.id.tv3_zj, "field 'tv3_zj'", TextView.class);
    target.tv1_sl = Utils.findRequiredViewAsType(source, R.id.tv1_sl, "field 'tv1_sl'", TextView.class);
    target.tv2_sl = Utils.findRequiredViewAsType(source, R.id.tv2_sl, "field 'tv2_sl'", TextView.class);
    target.tv3_sl = Utils.findRequiredViewAsType(source, R.id.tv3_sl, "field 'tv3_sl'", TextView.class);
    target.tv1_per = Utils.findRequiredViewAsType(source, R.id.tv1_per, "field 'tv1_per'", TextView.class);
    target.tv2_per = Utils.findRequiredViewAsType(source, R.id.tv2_per, "field 'tv2_per'", TextView.class);
    target.tv3_per = Utils.findRequiredViewAsType(source, R.id.tv3_per, "field 'tv3_per'", TextView.class);
    // Each chart class must match the layout exactly: chart_km is a PieChartFixCover, while
    // chart_fb is a plain PieChart.
    target.chart_bar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chart_bar'", BarChart.class);
    target.chart_km = Utils.findRequiredViewAsType(source, R.id.chart_km, "field 'chart_km'", PieChartFixCover.class);
    // The field name and the id differ here: the fragment's chart field is bound to R.id.chart_fb.
    // Renaming either one must keep this pairing.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart_fb, "field 'chart'", PieChart.class);
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    target.rv_km = Utils.findRequiredViewAsType(source, R.id.rv_km, "field 'rv_km'", RecyclerView.class);
    target.rv_fb = Utils.findRequiredViewAsType(source, R.id.rv_fb, "field 'rv_fb'", RecyclerView.class);
    // A single local is reused for the three clickable views; each view is stored in its own field
    // before the local is overwritten.
    View view;
    // Only a plain View is required here, because the view is used only for its click listener.
    // The message names the handler method, so a missing id reports which method lost its trigger.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
    shareView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread. A quick double tap therefore calls clickShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captured constructor parameter is called, not this.target, so the listener keeps
        // working until unbind removes it.
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'clickDownload'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownload();
      }
    });
    // Unlike the other fields on the fragment, the back button is bound through its handler only.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBckImg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBckImg();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before any clearing, so a second unbind call finds null and
    // throws instead of touching released views.
    BxqTjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view hierarchy be released while the fragment
    // instance itself can stay alive.
    target.tv_title = null;
    target.magicIndicator = null;
    target.cl_bar = null;
    target.cl_all = null;
    target.tv_tk = null;
    target.tv_st = null;
    target.tv_xl = null;
    target.cl_zt_1 = null;
    target.cl_zt_2 = null;
    target.cl_zt_3 = null;
    target.tv1_name = null;
    target.tv2_name = null;
    target.tv3_name = null;
    target.tv1_time = null;
    target.tv2_time = null;
    target.tv3_time = null;
    target.tv1_percent = null;
    target.tv2_percent = null;
    target.tv3_percent = null;
    target.tv1_zt = null;
    target.tv2_zt = null;
    target.tv3_zt = null;
    target.rx1_progress = null;
    target.rx2_progress = null;
    target.rx3_progress = null;
    target.cl_km_none = null;
    target.cl_zt_none = null;
    target.cl_fb_none = null;
    target.cl_mk_none = null;
    target.cl_mk_1 = null;
    target.cl_mk_2 = null;
    target.cl_mk_3 = null;
    target.iv1_km = null;
    target.iv2_km = null;
    target.iv3_km = null;
    target.tv1_mk_km = null;
    target.tv2_mk_km = null;
    target.tv3_mk_km = null;
    target.tv1_mk_time = null;
    target.tv2_mk_time = null;
    target.tv3_mk_time = null;
    target.tv1_fz = null;
    target.tv2_fz = null;
    target.tv3_fz = null;
    target.tv1_zj = null;
    target.tv2_zj = null;
    target.tv3_zj = null;
    target.tv1_sl = null;
    target.tv2_sl = null;
    target.tv3_sl = null;
    target.tv1_per = null;
    target.tv2_per = null;
    target.tv3_per = null;
    target.chart_bar = null;
    target.chart_km = null;
    target.chart = null;
    target.rv_color = null;
    target.rv_km = null;
    target.rv_fb = null;

    // The listeners are removed before the fields are nulled, because each anonymous listener
    // holds the fragment. A view that outlives the binding would otherwise keep the fragment
    // reachable.
    shareView.setOnClickListener(null);
    shareView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base class is unbound last, after every field owned by this subclass has been cleared.
    super.unbind();
  }
}
