/*
 * Binds GrowFragment's views from the fragment's root view and later clears them. The constructor
 * calls the base binding first, then looks up each field by resource id, failing fast when a view
 * is absent or of the wrong type. It attaches debounced click listeners that call the fragment's
 * clickBg, clickAi and clickMk. The four clicked views are kept in fields so unbind can detach
 * their listeners. unbind may run once per instance: it releases the fragment, its views and these
 * listeners before the base class's unbind runs.
 */
package com.talvitro.readbook.ui.grow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.talvitro.readbook.widget.macgic.CircleProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GrowFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared, and a second unbind then
   * throws.
   */
  private GrowFragment target;

  /**
   * The four clicked views are kept in these fields only so that unbind can remove their listeners
   * later.
   */
  private View viewTvBg;

  private View viewTvAi;

  private View viewTvAi2;

  private View viewTvMk;

  /**
   * source must be the fragment's inflated root. Every lookup below searches its view tree, so
   * binding against a layout that lacks any listed id throws at the first missing one.
   */
  public GrowFragment_ViewBinding(final GrowFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view in turn. The matching View field keeps each reference before
    // the local is reassigned.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view cannot
    // be cast to the class given. Its string argument names the field for that message. Field and
    // id names can differ: grow_appbar feeds appbarLayout.
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.grow_appbar, "field 'appbarLayout'", AppBarLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.grow_dur = Utils.findRequiredViewAsType(source, R.id.grow_dur, "field 'grow_dur'", CardView.class);
    target.cl_wel = Utils.findRequiredViewAsType(source, R.id.cl_wel, "field 'cl_wel'", ConstraintLayout.class);
    target.cv_xf = Utils.findRequiredViewAsType(source, R.id.cv_xf, "field 'cv_xf'", CardView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.tv_wel = Utils.findRequiredViewAsType(source, R.id.tv_wel, "field 'tv_wel'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_today_time = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tv_today_time'", TextView.class);
    target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    target.tv_ly = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tv_ly'", TextView.class);
    // magicIndicator is bound from the id magic_indicator. The string carries the field name for
    // error messages, not the id.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.cl_zb = Utils.findRequiredViewAsType(source, R.id.cl_zb, "field 'cl_zb'", ConstraintLayout.class);
    target.cl_bar = Utils.findRequiredViewAsType(source, R.id.cl_bar, "field 'cl_bar'", ConstraintLayout.class);
    target.cl_all = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'cl_all'", ConstraintLayout.class);
    target.tv_xf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tv_xf'", TextView.class);
    target.tv_tk = Utils.findRequiredViewAsType(source, R.id.tv_tk, "field 'tv_tk'", TextView.class);
    target.tv_st = Utils.findRequiredViewAsType(source, R.id.tv_st, "field 'tv_st'", TextView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    // From here most fields come in sets numbered 1 to 3 (cl_zt, tv_name, tv_time and so on).
    // Adding a fourth means a new field, a lookup here and a clearing line in unbind.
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
    // These three use the custom CircleProgressBar, so the layout must declare that class at these
    // ids or the cast check fails.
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
    // The charts use three different classes: BarChart for chart_bar, PieChartFixCover for
    // chart_km and PieChart for chart_fb. Each must match the view type the layout declares.
    target.chart_bar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chart_bar'", BarChart.class);
    target.chart_km = Utils.findRequiredViewAsType(source, R.id.chart_km, "field 'chart_km'", PieChartFixCover.class);
    // Field and id differ here: the field chart holds the view with id chart_fb. Renaming either
    // one means updating this line.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart_fb, "field 'chart'", PieChart.class);
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    target.rv_km = Utils.findRequiredViewAsType(source, R.id.rv_km, "field 'rv_km'", RecyclerView.class);
    target.rv_fb = Utils.findRequiredViewAsType(source, R.id.rv_fb, "field 'rv_fb'", RecyclerView.class);
    // findRequiredView does no type check, because only setOnClickListener is needed. The string
    // names the target method for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_bg, "method 'clickBg'");
    viewTvBg = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. target here is
    // the final constructor parameter, not the field, so the listener keeps the fragment reachable
    // until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ai, "method 'clickAi'");
    viewTvAi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAi();
      }
    });
    // tv_ai2 calls the same clickAi as tv_ai, so the fragment cannot tell which of the two views
    // was tapped.
    view = Utils.findRequiredView(source, R.id.tv_ai2, "method 'clickAi'");
    viewTvAi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mk, "method 'clickMk'");
    viewTvMk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMk();
      }
    });
  }

  /**
   * Drops every reference this binding set up, so the fragment and its views are no longer held
   * through it. It may be called only once per instance.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be nulled before the clearing below. A second call then
    // hits the guard even if a later step throws.
    GrowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here. The two lists must stay in step, or a
    // view reference survives unbind.
    target.appbarLayout = null;
    target.iv_bg = null;
    target.grow_dur = null;
    target.cl_wel = null;
    target.cv_xf = null;
    target.ll_tab = null;
    target.tv_wel = null;
    target.tv_date = null;
    target.tv_content = null;
    target.tv_today_time = null;
    target.tv_week_time = null;
    target.tv_all_time = null;
    target.tv_ly = null;
    target.magicIndicator = null;
    target.cl_zb = null;
    target.cl_bar = null;
    target.cl_all = null;
    target.tv_xf = null;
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

    // Each anonymous listener captures the fragment, so removing it stops the view from keeping
    // the fragment reachable. Nulling the field then releases the view itself.
    viewTvBg.setOnClickListener(null);
    viewTvBg = null;
    viewTvAi.setOnClickListener(null);
    viewTvAi = null;
    viewTvAi2.setOnClickListener(null);
    viewTvAi2 = null;
    viewTvMk.setOnClickListener(null);
    viewTvMk = null;

    // super.unbind runs last, after this class's own clearing, the reverse of the constructor
    // where the base binding ran first.
    super.unbind();
  }
}
