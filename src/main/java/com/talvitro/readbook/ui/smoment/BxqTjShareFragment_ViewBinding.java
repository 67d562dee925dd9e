/*
 * Binds each view field of BxqTjShareFragment to its view in the layout by id, and unbind sets the
 * same fields back to null so the fragment keeps no views after teardown. The base binding runs
 * first through super, then the lookups here fill the fragment's own fields. The fields are
 * assigned directly, so they must stay visible within this package. Every field assigned in the
 * constructor is cleared again in unbind.
 */
package com.talvitro.readbook.ui.smoment;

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
 * Binding for BxqTjShareFragment; its constructor does all the lookups and unbind undoes them.
 */
public class BxqTjShareFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind. A null value marks the bindings as already cleared.
   */
  private BxqTjShareFragment target;

  /**
   * source is the root view that is searched for each id. Any missing id, or any view of the wrong
   * type, makes the constructor throw IllegalStateException with the quoted field name, so the
   * layout must keep every id below.
   */
  public BxqTjShareFragment_ViewBinding(BxqTjShareFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup casts the found view to the type given, so a layout that swaps a TextView for
    // another widget fails here, not later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The field name and the id differ here: id nsl is bound to cl_parent, and it must be a
    // ScrollView, not a ConstraintLayout.
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'cl_parent'", ScrollView.class);
    target.cl_bar = Utils.findRequiredViewAsType(source, R.id.cl_bar, "field 'cl_bar'", ConstraintLayout.class);
    target.cl_all = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'cl_all'", ConstraintLayout.class);
    target.tv_tk = Utils.findRequiredViewAsType(source, R.id.tv_tk, "field 'tv_tk'", TextView.class);
    target.tv_st = Utils.findRequiredViewAsType(source, R.id.tv_st, "field 'tv_st'", TextView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    // The cl_zt group and the name, time, percent, zt and progress groups below each come as three
    // numbered views, bound in parallel slots 1, 2 and 3.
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
    // These three views must be the CircleProgressBar widget from the app's own widget package; a
    // plain ProgressBar in the layout would fail the type check.
    target.rx1_progress = Utils.findRequiredViewAsType(source, R.id.rx1_progress, "field 'rx1_progress'", CircleProgressBar.class);
    target.rx2_progress = Utils.findRequiredViewAsType(source, R.id.rx2_progress, "field 'rx2_progress'", CircleProgressBar.class);
    target.rx3_progress = Utils.findRequiredViewAsType(source, R.id.rx3_progress, "field 'rx3_progress'", CircleProgressBar.class);
    // Four separate containers with ids ending in _none; each is bound like any other required
    // view, so none may be left out of the layout.
    target.cl_km_none = Utils.findRequiredViewAsType(source, R.id.cl_km_none, "field 'cl_km_none'", ConstraintLayout.class);
    target.cl_zt_none = Utils.findRequiredViewAsType(source, R.id.cl_zt_none, "field 'cl_zt_none'", ConstraintLayout.class);
    target.cl_fb_none = Utils.findRequiredViewAsType(source, R.id.cl_fb_none, "field 'cl_fb_none'", ConstraintLayout.class);
    target.cl_mk_none = Utils.findRequiredViewAsType(source, R.id.cl_mk_none, "field 'cl_mk_none'", ConstraintLayout.class);
    // The cl_mk group and the km image, mk_km, mk_time, fz, zj, sl and per text views below are
    // again three numbered slots each.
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
    // chart_bar is an MPAndroidChart BarChart.
    target.chart_bar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chart_bar'", BarChart.class);
    // chart_km must be a PieChartFixCover from the mpandroidchartutil library, not a plain
    // PieChart.
    target.chart_km = Utils.findRequiredViewAsType(source, R.id.chart_km, "field 'chart_km'", PieChartFixCover.class);
    // The field name and the id differ here as well: id chart_fb is bound to the field named
    // chart, typed as MPAndroidChart's PieChart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart_fb, "field 'chart'", PieChart.class);
    // Three RecyclerViews are bound here; their adapters and layout managers are set up elsewhere,
    // not in this binding.
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    target.rv_km = Utils.findRequiredViewAsType(source, R.id.rv_km, "field 'rv_km'", RecyclerView.class);
    target.rv_fb = Utils.findRequiredViewAsType(source, R.id.rv_fb, "field 'rv_fb'", RecyclerView.class);
  }

  /**
   * Clears every field this constructor set, then lets the base binding clear its own fields
   * through super.unbind.
   */
  @Override
  public void unbind() {
    BxqTjShareFragment target = this.target;
    // A second unbind throws IllegalStateException, because target is already null after the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later step fails, a repeat call is still
    // rejected.
    this.target = null;

    // The fields are nulled in the same order they were bound; each field set in the constructor
    // has a matching line here.
    target.tv_title = null;
    target.magicIndicator = null;
    target.cl_parent = null;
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

    // The base class unbinds last, after this class has finished with the fields it owns.
    super.unbind();
  }
}
