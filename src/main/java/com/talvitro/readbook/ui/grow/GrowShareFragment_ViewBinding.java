/*
 * Connects GrowShareFragment's view fields to the views inside an inflated layout, using
 * ButterKnife's Utils helpers. The constructor looks up each view in the source hierarchy by
 * resource id, checks it against the expected class, and assigns it to the matching field on the
 * fragment. unbind nulls those same fields and then hands off to the base binding, the reverse of
 * the constructor, which binds the base first. The target reference is the only state kept between
 * the two calls, and unbind uses it to reject a second call.
 */
package com.talvitro.readbook.ui.grow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment_ViewBinding;
import com.talvitro.readbook.widget.macgic.CircleProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Extends the base fragment binding, so the views declared in BaseFragment_ViewBinding are bound
 * first and released last, around the fragment-specific views listed here.
 */
public class GrowShareFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment from construction until unbind; null after that, which is how a
   * repeated unbind is detected.
   */
  private GrowShareFragment target;

  /**
   * source must be the root of the fragment's inflated layout; every lookup below is "required",
   * so a missing id or a view of the wrong class makes findRequiredViewAsType throw an
   * IllegalStateException naming the quoted field, and construction fails instead of leaving a
   * null field.
   */
  public GrowShareFragment_ViewBinding(GrowShareFragment target, View source) {
    // Runs before any assignment below, so the base class's fields are already populated when
    // these lookups start.
    super(target, source);

    // Kept so that unbind can reach the same fragment later without the caller passing it again.
    this.target = target;

    // The expected type comes from the class argument, not from the field name, so here a
    // ScrollView is required; changing the view type in the layout means changing this argument
    // and the field's declared type together.
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ScrollView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // The resource id (magic_indicator) and the field name (magicIndicator) differ; only the
    // quoted string in the error message follows the field name.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tv_wel = Utils.findRequiredViewAsType(source, R.id.tv_wel, "field 'tv_wel'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_today_time = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tv_today_time'", TextView.class);
    target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    target.tv_ly = Utils.findRequiredViewAsType(source, R.id.tv_ly, "field 'tv_ly'", TextView.class);
    target.cl_zb = Utils.findRequiredViewAsType(source, R.id.cl_zb, "field 'cl_zb'", ConstraintLayout.class);
    target.cl_bar = Utils.findRequiredViewAsType(source, R.id.cl_bar, "field 'cl_bar'", ConstraintLayout.class);
    target.cl_all = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'cl_all'", ConstraintLayout.class);
    target.tv_xf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tv_xf'", TextView.class);
    target.tv_tk = Utils.findRequiredViewAsType(source, R.id.tv_tk, "field 'tv_tk'", TextView.class);
    target.tv_st = Utils.findRequiredViewAsType(source, R.id.tv_st, "field 'tv_st'", TextView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    // The numbered fields come in parallel triples (1, 2, 3) that cover three slots of the same
    // row layout; adding a fourth slot means adding a matching line here and a matching null
    // assignment in unbind.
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
    // CircleProgressBar is the app's own widget, so the layout must declare exactly this class at
    // these ids or the type check fails.
    target.rx1_progress = Utils.findRequiredViewAsType(source, R.id.rx1_progress, "field 'rx1_progress'", CircleProgressBar.class);
    target.rx2_progress = Utils.findRequiredViewAsType(source, R.id.rx2_progress, "field 'rx2_progress'", CircleProgressBar.class);
    target.rx3_progress = Utils.findRequiredViewAsType(source, R.id.rx3_progress, "field 'rx3_progress'", CircleProgressBar.class);
    // These four "none" containers are bound like every other view; the fragment decides which one
    // to show, and this class only fetches them.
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
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The three chart fields need three distinct chart classes: BarChart here, then
    // PieChartFixCover and the plain PieChart from MPAndroidChart.
    target.chart_bar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chart_bar'", BarChart.class);
    target.chart_km = Utils.findRequiredViewAsType(source, R.id.chart_km, "field 'chart_km'", PieChartFixCover.class);
    // The field is named chart but is looked up by the id chart_fb; an error here would name field
    // 'chart', not the id.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart_fb, "field 'chart'", PieChart.class);
    // The three RecyclerViews are only located here; any adapter or layout manager is set up
    // elsewhere.
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    target.rv_km = Utils.findRequiredViewAsType(source, R.id.rv_km, "field 'rv_km'", RecyclerView.class);
    target.rv_fb = Utils.findRequiredViewAsType(source, R.id.rv_fb, "field 'rv_fb'", RecyclerView.class);
  }

  /**
   * Must be called at most once per binding; it clears every field set in the constructor, then
   * lets the base binding clear its own.
   */
  @Override
  public void unbind() {
    // Copied into a local so the fields can still be reached through it after this.target is
    // cleared on the next lines.
    GrowShareFragment target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind call is rejected even while this one is still
    // running.
    this.target = null;

    // Each field set in the constructor is nulled here, in the same order, so the fragment keeps
    // no reference to views of this layout once unbinding is done; a field added to the
    // constructor needs a matching line in this block.
    target.cl_parent = null;
    target.iv_bg = null;
    target.magicIndicator = null;
    target.tv_wel = null;
    target.tv_date = null;
    target.tv_content = null;
    target.tv_today_time = null;
    target.tv_week_time = null;
    target.tv_all_time = null;
    target.tv_ly = null;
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
    target.tv_title = null;
    target.chart_bar = null;
    target.chart_km = null;
    target.chart = null;
    target.rv_color = null;
    target.rv_km = null;
    target.rv_fb = null;

    // Called last, mirroring the constructor, which called the base first, so the base binding is
    // released only after the fragment-specific views.
    super.unbind();
  }
}
