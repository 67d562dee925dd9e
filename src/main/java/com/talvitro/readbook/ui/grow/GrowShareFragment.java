/*
 * Builds a shareable study report for one of three periods, picked by the "normalIndex" argument
 * (0, 1 or 2), and then turns it into an image the user can share. initViewAndEvent shows a
 * loading popup for two seconds, reads the index, styles the views in initView, and starts three
 * independent GET requests. loadTitle fills the header, loadXf fills tv_xf, and loadChart fills
 * the body sections from one response. After the body is filled, loadChart waits one second,
 * screenshots the whole ScrollView, shows it in a CustomImageViewerPopup, and calls pop(). The
 * field datas is shared between loadChart, which refills it, and initKmData, which copies it into
 * the rv_km list.
 */
package com.talvitro.readbook.ui.grow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.xqtj.Percent2Formatter;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqColorBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjColorViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjMkColorViewBinder;
import com.talvitro.readbook.util.BarChartManager;
import com.talvitro.readbook.util.ImageUtil;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.ShareUtils;
import com.talvitro.readbook.util.Timeutils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.talvitro.readbook.widget.macgic.CircleProgressBar;
import com.talvitro.readbook.widget.macgic.ColorFlipPagerTitleView;
import com.common.util.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTimeTool;
import com.tamsiree.rxkit.view.RxToast;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GrowShareFragment extends BaseFragment {

    @BindView(R.id.cl_all)
    ConstraintLayout cl_all;
    @BindView(R.id.cl_bar)
    ConstraintLayout cl_bar;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_wel)
    TextView tv_wel;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_today_time)
    TextView tv_today_time;
    @BindView(R.id.tv_week_time)
    TextView tv_week_time;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.rx1_progress)
    CircleProgressBar rx1_progress;
    @BindView(R.id.rx2_progress)
    CircleProgressBar rx2_progress;
    @BindView(R.id.rx3_progress)
    CircleProgressBar rx3_progress;
    @BindView(R.id.tv1_percent)
    TextView tv1_percent;
    @BindView(R.id.tv2_percent)
    TextView tv2_percent;
    @BindView(R.id.tv3_percent)
    TextView tv3_percent;
    @BindView(R.id.tv_xf)
    TextView tv_xf;
    @BindView(R.id.cl_mk_none)
    ConstraintLayout cl_mk_none;

    @BindView(R.id.cl_mk_1)
    ConstraintLayout cl_mk_1;
    @BindView(R.id.cl_mk_2)
    ConstraintLayout cl_mk_2;
    @BindView(R.id.cl_mk_3)
    ConstraintLayout cl_mk_3;
    @BindView(R.id.tv1_mk_km)
    TextView tv1_mk_km;
    @BindView(R.id.tv2_mk_km)
    TextView tv2_mk_km;
    @BindView(R.id.tv3_mk_km)
    TextView tv3_mk_km;
    @BindView(R.id.tv1_mk_time)
    TextView tv1_mk_time;
    @BindView(R.id.tv2_mk_time)
    TextView tv2_mk_time;
    @BindView(R.id.tv3_mk_time)
    TextView tv3_mk_time;
    @BindView(R.id.iv1_km)
    ImageView iv1_km;
    @BindView(R.id.iv2_km)
    ImageView iv2_km;
    @BindView(R.id.iv3_km)
    ImageView iv3_km;
    @BindView(R.id.tv1_fz)
    TextView tv1_fz;
    @BindView(R.id.tv2_fz)
    TextView tv2_fz;
    @BindView(R.id.tv3_fz)
    TextView tv3_fz;
    @BindView(R.id.tv1_zj)
    TextView tv1_zj;
    @BindView(R.id.tv2_zj)
    TextView tv2_zj;
    @BindView(R.id.tv3_zj)
    TextView tv3_zj;
    @BindView(R.id.tv1_sl)
    TextView tv1_sl;
    @BindView(R.id.tv2_sl)
    TextView tv2_sl;
    @BindView(R.id.tv3_sl)
    TextView tv3_sl;
    @BindView(R.id.tv1_per)
    TextView tv1_per;
    @BindView(R.id.tv2_per)
    TextView tv2_per;
    @BindView(R.id.tv3_per)
    TextView tv3_per;


    @BindView(R.id.cl_parent)
    ScrollView cl_parent;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.cl_zb)
    ConstraintLayout cl_zb;
    @BindView(R.id.chart_bar)
    BarChart chart_bar;
    @BindView(R.id.chart_km)
    PieChartFixCover chart_km;
    @BindView(R.id.chart_fb)
    PieChart chart;
    @BindView(R.id.cl_km_none)
    ConstraintLayout cl_km_none;
    @BindView(R.id.cl_fb_none)
    ConstraintLayout cl_fb_none;

    @BindView(R.id.tv_tk)
    TextView tv_tk;
    @BindView(R.id.tv_st)
    TextView tv_st;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.tv_ly)
    TextView tv_ly;

    @BindView(R.id.cl_zt_1)
    ConstraintLayout cl_zt_1;
    @BindView(R.id.cl_zt_2)
    ConstraintLayout cl_zt_2;
    @BindView(R.id.cl_zt_3)
    ConstraintLayout cl_zt_3;
    @BindView(R.id.cl_zt_none)
    ConstraintLayout cl_zt_none;


    @BindView(R.id.tv1_name)
    TextView tv1_name;
    @BindView(R.id.tv1_time)
    TextView tv1_time;
    @BindView(R.id.tv1_zt)
    TextView tv1_zt;
    @BindView(R.id.tv2_name)
    TextView tv2_name;
    @BindView(R.id.tv2_time)
    TextView tv2_time;
    @BindView(R.id.tv2_zt)
    TextView tv2_zt;
    @BindView(R.id.tv3_name)
    TextView tv3_name;
    @BindView(R.id.tv3_time)
    TextView tv3_time;
    @BindView(R.id.tv3_zt)
    TextView tv3_zt;
    @BindView(R.id.rv_fb)
    RecyclerView rv_fb;
    @BindView(R.id.rv_color)
    RecyclerView rv_color;
    @BindView(R.id.rv_km)
    RecyclerView rv_km;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Period index taken from the fragment arguments: it picks the date range in the title, the
     * selected indicator tab, and the branch and path segment used in loadChart.
     */
    private int normalIndex;

    /**
     * Palette used for pie slices and their legend rows, chosen by position modulo its length, so
     * a 13th subject (j = 12) gets the first colour again.
     */
    private String[] colorKm = new String[]{"#FF6B7C", "#FFE786", "#6BD8FF", "#FFA599", "#9AF3F6", "#8CEAC1", "#CBB5F2", "#F6ABFF", "#FFB27F", "#CEF69A", "#9AB7F0", "#DBD9D9"};
    private CommonAdapter fbAdapter;
    private CommonAdapter colorAdapter;
    /**
     * Rows for rv_km. loadChart clears and refills this list, and initKmData copies it into a new
     * adapter, so it must be filled before initKmData runs.
     */
    private List<XqKmBean> datas;
    private CommonAdapter kmAdapter;

    /**
     * Callers should pass a Bundle here, because initViewAndEvent calls getArguments().getInt
     * without a null check; a missing "normalIndex" key falls back to 0.
     */
    public static GrowShareFragment newInstance(Bundle args) {
        GrowShareFragment fragment = new GrowShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_grow_share;
    }

    @Override
    protected void initInject() {
        // Injects this fragment's dependencies through the app-wide fragment component.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Dark status-bar icons suit the light report background.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The loading popup closes on a fixed 2000 ms timer, whether or not the requests have
        // finished.
        new XPopup.Builder(_mActivity)
                .asLoading("正在生成报告...")
                .setTitle("正在生成报告...")
                .show().delayDismiss(2000);
        // The index must be read before initView and loadChart, since both branch on normalIndex.
        normalIndex = getArguments().getInt("normalIndex", 0);
        initView();
        loadTitle();
        loadXf();
        // Ensures datas exists and is empty before loadChart adds to it; loadChart repeats the
        // same step itself.
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }
        loadChart(normalIndex);
    }

    public void loadXf() {
        // Fetches a single value and writes the response's "data" string straight into tv_xf. This
        // happens only when "status" is 0; other statuses change nothing and show no message.
        OkGo.<String>get("https://curriculum.app.example/curriculum/getUserScoreAmount").execute(new JsonCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The page may have closed (views unbound) before this answer came.
                if (response.body() != null && tv_xf != null) {
                    // fastjson parses the raw body; a null result leaves tv_xf unchanged.
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (jsonObject != null) {
                        int status = jsonObject.getIntValue("status");
                        if (status == 0) {
                            String data = jsonObject.getString("data");
                            tv_xf.setText(data);
                        }
                    }
                }

            }
        });
    }

    private void initView() {
        // Name parts come from saved preferences. The class gets the suffix "班" only when it is
        // non-null, and realName is replaced by userName when it is null.
        String banji = PreferenceUtils.getBanji();
        String realName = PreferenceUtils.getRealName();
        String userName = PreferenceUtils.getUserName();
        String banji1 = banji == null ? "" : (banji + "班");
        String date = "";
        // Index 1 builds "(start至today)" from Timeutils.getOldDate(-7) and today's date as
        // yyyy.MM.dd, and index 2 does the same with -30. Index 0 keeps date empty, so the title
        // ends with a bare space.
        if (normalIndex == 1) {
            date = RxTimeTool.getCurTimeString(new SimpleDateFormat("yyyy.MM.dd"));
            String oldDate = Timeutils.getOldDate(-7);
            date = "(" + oldDate + "至" + date + ")";
        } else if (normalIndex == 2) {
            date = RxTimeTool.getCurTimeString(new SimpleDateFormat("yyyy.MM.dd"));
            String oldDate = Timeutils.getOldDate(-30);
            date = "(" + oldDate + "至" + date + ")";
        }
        String append = banji1 + (realName == null ? userName : realName) + "同学的学习报告 " + date;
        tv_title.setText(append);
        // rv_fb gets its adapter here, once; loadChart later only swaps its items, so initView
        // must run before any loadChart response arrives.
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(_mActivity);
        rv_fb.setLayoutManager(manager);
        fbAdapter = new CommonAdapter();
        fbAdapter.register(XqColorBean.class, new XqtjMkColorViewBinder());
        rv_fb.setAdapter(fbAdapter);
        rv_fb.setNestedScrollingEnabled(true);

        // Three tab labels, in the same order as the index values 0, 1 and 2.
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("全部");
        mDataList.add("近7天");
        mDataList.add("近30天");
        final FragmentContainerHelper helper = new FragmentContainerHelper();
        // The navigator only shows which period was chosen; the period itself comes from the
        // arguments, not from a tap.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Size of the fixed three-item label list.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title switches between the 555555 and 222222 colour resources as it is
                // deselected and selected.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // A fixed-width underline, 10 dp wide and 2 dp high with 2 dp rounded corners, in
                // the primary colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        // The navigator must be set before the helper is attached, so that the selection below
        // reaches the tab views.
        magicIndicator.setNavigator(commonNavigator);
        helper.attachMagicIndicator(magicIndicator);
        // Selects the tab for normalIndex without a smooth animation.
        helper.handlePageSelected(normalIndex, false);

        // Bar chart styling: no description, no grid, and no right axis. The hidden left axis
        // starts at 0 with 35% head room and a LargeValueFormatter.
        chart_bar.getDescription().setEnabled(false);
        chart_bar.setPinchZoom(true);
        chart_bar.setDrawBarShadow(false);
        chart_bar.setDrawGridBackground(false);

        XAxis xAxis = chart_bar.getXAxis();
        // Granularity 1 keeps one X label per bar group, with up to 8 labels at the bottom.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(8);/*对X轴数据进行设置*/
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = chart_bar.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = chart_bar.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = chart_bar.getLegend();
        // With no legend form and white text, the legend shows no coloured key.
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);

        // Replaces the chart's description with a disabled one, so no description text is drawn.
        Description description = new Description();
        description.setEnabled(false);
        chart_bar.setDescription(description);

        // chart_km and chart get the same legend and description treatment as the bar chart.
        Legend legend2 = chart_km.getLegend();
        legend2.setForm(Legend.LegendForm.NONE);
        legend2.setTextColor(Color.WHITE);
        Description medescription = new Description();
        medescription.setEnabled(false);
        chart_km.setDescription(medescription);

        Legend legend3 = chart.getLegend();
        legend3.setForm(Legend.LegendForm.NONE);
        legend3.setTextColor(Color.WHITE);
        Description medescription1 = new Description();
        medescription1.setEnabled(false);
        chart.setDescription(medescription1);
    }

    /**
     * Sets today's "MM-dd" date with the weekday from Utils.getChineseWeekDay, then fetches the
     * greeting, catchphrase, background image, text colour and time totals for the header.
     */
    public void loadTitle() {
        String dateTime = RxTimeTool.getCurTimeString(new SimpleDateFormat("MM-dd"));
        String weekDay = Utils.getChineseWeekDay(RxTimeTool.getCurTimeString());
        tv_date.setText(dateTime + " " + weekDay);

        OkGo.<String>get("https://statistics.app.example/play/getGrowUpTop").execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An empty or unparseable response returns silently, leaving the header as laid
                // out; so does one that comes after the page has closed (views unbound).
                if (response == null || tv_wel == null) {
                    return;
                }
                JSONObject netObj = JSON.parseObject(response.body());
                if (netObj == null) {
                    return;
                }
                // "data" is read before "status" is checked; both have to pass before any view
                // changes.
                JSONObject data = netObj.getJSONObject("data");
                int status = netObj.getIntValue("status");
                if (status == 0 && data != null) {
                    String greetings = data.getString("greetings");
                    String catchphrase = data.getString("catchphrase");
                    String img = data.getString("img");
                    String fontColor = data.getString("fontColor");
                    String today = data.getString("today");
                    String week = data.getString("week");
                    String all = data.getString("total");
                    String sevenDays = data.getString("sevenDays");
                    String thirtyDays = data.getString("thirtyDays");
                    tv_wel.setText(greetings);
                    tv_content.setText(catchphrase);
                    // fontColor must be a string Color.parseColor accepts, such as "#RRGGBB";
                    // otherwise that call throws. A null or empty value leaves the layout's
                    // colours in place.
                    if (!RxDataTool.isNullString(fontColor)) {
                        tv_wel.setTextColor(Color.parseColor(fontColor));
                        tv_date.setTextColor(Color.parseColor(fontColor));
                        tv_content.setTextColor(Color.parseColor(fontColor));
                    }
                    // img is a path relative to the image host, and Glide loads it into iv_bg tied
                    // to that view's lifecycle.
                    Glide.with(iv_bg).load("https://images.app.example/" + img).into(iv_bg);
                    // The three time labels show the response's sevenDays, thirtyDays and total
                    // values, in that order.
                    if (tv_today_time != null) {
                        tv_today_time.setText(sevenDays);
                    }
                    if (tv_week_time != null) {
                        tv_week_time.setText(thirtyDays);
                    }
                    if (tv_all_time != null) {
                        tv_all_time.setText(all);
                    }
                } else {
                    // Any non-zero status shows the server's "msg" as an error toast and leaves
                    // the header untouched.
                    RxToast.error(netObj.getString("msg"));
                }
            }
        });
    }

    /**
     * Fetches and fills every body section for the given period: the time chart or totals, subject
     * pie and legend, rv_km list, question records, score cards and comment. It then screenshots
     * the page and closes it.
     */
    private void loadChart(final int index) {
        // Index 1 shows the per-day bar chart (cl_bar) on a white gradient. Indexes 0 and 2 show
        // the totals block (cl_all) with no background.
        if (index == 1) {
            cl_zb.setBackground(ResourcesCompat.getDrawable(_mActivity.getResources(), R.drawable.shape_gradient_white, null));
            cl_bar.setVisibility(View.VISIBLE);
            cl_all.setVisibility(View.GONE);
        } else {
            cl_zb.setBackground(null);
            cl_bar.setVisibility(View.GONE);
            cl_all.setVisibility(View.VISIBLE);
        }

        // Every placeholder and card starts hidden. Each section below then shows either the cards
        // it fills or its own placeholder, so a repeated load leaves no stale rows visible.
        cl_km_none.setVisibility(View.GONE);
        cl_zt_none.setVisibility(View.GONE);
        cl_fb_none.setVisibility(View.GONE);
        cl_mk_none.setVisibility(View.GONE);
        cl_zt_1.setVisibility(View.GONE);
        cl_zt_2.setVisibility(View.GONE);
        cl_zt_3.setVisibility(View.GONE);
        cl_mk_1.setVisibility(View.GONE);
        cl_mk_2.setVisibility(View.GONE);
        cl_mk_3.setVisibility(View.GONE);

        // Maps the period to the request's path segment: 0 → "4", 1 → "2", 2 → "3". Any other
        // index keeps "4".
        String dayCount = "4";
        if (index == 0) {
            dayCount = "4";
        } else if (index == 1) {
            dayCount = "2";
        } else if (index == 2) {
            dayCount = "3";
        }
        // Clearing here stops a second load from appending the rv_km rows a second time.
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }
//        month    四个：4       七天：2         30天：3
        final String finalDayCount = dayCount;
        OkGo.<String>get("https://statistics.app.example/play/getGrowUpBodyXin/" + finalDayCount).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null chart_bar means the views have been unbound; the page shows a failure
                // toast and pops instead of touching them.
                if (chart_bar == null || response == null) {
                    RxToast.error("生成失败，请检查网络设置！");
                    pop();
                    return;
                }
                JSONObject netObj = JSON.parseObject(response.body());
                if (netObj == null) {
                    RxToast.error("生成失败，请检查网络设置！");
                    pop();
                    return;
                }
                JSONObject data = netObj.getJSONObject("data");
                int status = netObj.getIntValue("status");
                if (status == 0 && data != null) {
                    // The subject breakdown object. When it is null, the subject pie, its colour
                    // legend and rv_km all fall to the empty state below.
                    JSONObject contactInfo = data.getJSONObject("playAndBackDetials");
                    if (index == 1) {
                        // For index 1 this key holds an array of per-day objects; for the other
                        // indexes it holds one totals object, read below.
                        JSONArray itemData = data.getJSONArray("currAndFmAndClassAndQuestion");
                        if (itemData != null && itemData.size() > 0) {
                            int size = itemData.size();
                            List<String> mData = new ArrayList<>();
                            BarChartManager barChartManager = new BarChartManager(chart_bar);
                            List<Float> groupList = new ArrayList<>();
                            List<List<Float>> valueList = new ArrayList<>();
                            List<String> nameList = new ArrayList<>();
                            List<Integer> colorList = new ArrayList<>();
                            List<Float> valueList1 = new ArrayList<>();
                            List<Float> valueList2 = new ArrayList<>();
                            List<Float> valueList3 = new ArrayList<>();
                            // Walks the array from last to first, so the array's last day becomes
                            // group 1. With size 3: i = 2 → group 1, i = 1 → group 2, i = 0 →
                            // group 3.
                            for (int i = size - 1; i >= 0; i--) {
                                JSONObject jsonObject = itemData.getJSONObject(i);
                                String datatime = jsonObject.getString("datatime");
                                int length = datatime.length();
                                // Labels longer than 8 characters drop their first five; a
                                // 10-character datatime keeps characters 5 to 9, which is 5
                                // characters.
                                if (length > 8) {
                                    datatime = datatime.substring(5, length);
                                }
                                // Each day contributes three values, which fill three parallel
                                // series in the same loop, so index k of each series belongs to
                                // the same day.
                                JSONObject duration = jsonObject.getJSONObject("duration");
                                float userCurrDuration = duration.getFloatValue("userCurrDuration");
                                float questionNum = duration.getFloatValue("questionNum");
                                float fmAndClassDuration = duration.getFloatValue("fmAndClassDuration");

                                valueList1.add(userCurrDuration);
                                valueList2.add(questionNum);
                                valueList3.add(fmAndClassDuration);
                                mData.add(datatime);
                                groupList.add(Float.parseFloat("" + (size - i)));
                            }
                            // Series order (userCurrDuration, questionNum, fmAndClassDuration)
                            // must match the colour order below, because BarChartManager receives
                            // the lists by position. The names are empty strings, so no series are
                            // labelled.
                            valueList.add(valueList1);
                            valueList.add(valueList2);
                            valueList.add(valueList3);
                            nameList.add("");
                            nameList.add("");
                            nameList.add("");
                            colorList.add(Color.parseColor("#FF6B7C"));
                            colorList.add(Color.parseColor("#65D6FF"));
                            colorList.add(Color.parseColor("#B89BEA"));
                            barChartManager.showMoreBarChart(groupList, valueList, nameList, colorList, mData);
                            // Passes the day count as both the first and the third argument, with
                            // 0 as the second.
                            barChartManager.setXAxis(size, 0f, size);
                        }
                    } else {
                        // For the totals view, the three values are shown as the server sends
                        // them, with no formatting.
                        JSONObject itemData = data.getJSONObject("currAndFmAndClassAndQuestion");
                        if (itemData != null) {
                            String userCurrDuration = itemData.getString("userCurrDuration");
                            String questionNum = itemData.getString("questionNum");
                            String fmAndClassDuration = itemData.getString("fmAndClassDuration");
                            tv_tk.setText(userCurrDuration);
                            tv_st.setText(questionNum);
                            tv_xl.setText(fmAndClassDuration);
                        }
                    }

                    // These slices and colours are built from "subjects". If contactInfo is null
                    // they stay empty, and chart_km still gets an empty data set below.
                    ArrayList<PieEntry> entries2 = new ArrayList<>();
                    ArrayList<Integer> colors2 = new ArrayList<>();
                    if (contactInfo != null) {
                        JSONArray subjects = contactInfo.getJSONArray("subjects");
                        Items items = new Items();
                        // Five equal columns; every legend item takes one span.
                        WrapContentGridLayoutManager mManager = new WrapContentGridLayoutManager(_mActivity, 5);
                        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int i) {
                                return 1;
                            }
                        });

                        // When rv_color is unbound, the "subjects" array is skipped entirely, so
                        // the slices stay empty too.
                        if (rv_color != null) {
                            rv_color.setLayoutManager(mManager);
                            if (subjects != null) {
                                rv_color.setVisibility(View.VISIBLE);
                                int subLength = subjects.size();
                                for (int j = 0; j < subLength; j++) {
                                    JSONObject jsonObject = subjects.getJSONObject(j);
                                    float duration = jsonObject.getFloatValue("duration");
                                    String subjectName = jsonObject.getString("subjectName");
                                    entries2.add(new PieEntry(duration, subjectName));
                                    // Slice colour and legend colour come from the same palette
                                    // index j, which keeps each legend row matched to its slice.
                                    colors2.add(Color.parseColor(colorKm[j % colorKm.length]));
                                    XqColorBean xqColorBean = new XqColorBean(colorKm[j % colorKm.length], subjectName);
                                    items.add(xqColorBean);
                                }
                            } else {
                                // INVISIBLE, unlike GONE, keeps the legend's space in the layout.
                                rv_color.setVisibility(View.INVISIBLE);
                            }
                            colorAdapter = new CommonAdapter();
                            colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                            rv_color.setAdapter(colorAdapter);
                            colorAdapter.setItems(items);
                            colorAdapter.notifyDataSetChanged();
                        }

                        // Each "currNames" item becomes one XqKmBean(id, name, duration) in datas;
                        // duration is kept as the server's string.
                        JSONArray currNames = contactInfo.getJSONArray("currNames");
                        if (currNames != null) {
                            if (rv_km != null) {
                                rv_km.setVisibility(View.VISIBLE);
                            }
                            int length = currNames.size();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = currNames.getJSONObject(i);
                                String name = jsonObject.getString("name");
                                String id = jsonObject.getString("id");
                                String duration = jsonObject.getString("duration");
                                XqKmBean xqKmBean = new XqKmBean(id, name, duration);
                                datas.add(xqKmBean);
                            }
                        } else {
                            if (rv_km != null) {
                                rv_km.setVisibility(View.GONE);
                            }
                        }
                        // Rebuilds rv_km from datas in both cases, so a missing "currNames" leaves
                        // an empty adapter.
                        initKmData();
                    } else {
                        // Shows the subject placeholder and an empty colour legend. In this branch
                        // initKmData runs only when rv_color is bound.
                        cl_km_none.setVisibility(View.VISIBLE);
                        if (rv_color != null) {
                            rv_color.setVisibility(View.INVISIBLE);
                            colorAdapter = new CommonAdapter();
                            colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                            rv_color.setAdapter(colorAdapter);
                            colorAdapter.setItems(new Items());
                            colorAdapter.notifyDataSetChanged();
                            initKmData();
                        }
                    }

                    // The set has no label. Values sit outside the slices and connect through grey
                    // lines that start at 80% of the radius.
                    PieDataSet dataSet2 = new PieDataSet(entries2, null);
                    dataSet2.setSliceSpace(0f);
                    dataSet2.setSelectionShift(5f);
                    dataSet2.setColors(colors2);
                    dataSet2.setValueLinePart1OffsetPercentage(80.f);
                    dataSet2.setValueLinePart1Length(0.7f);
                    dataSet2.setValueLinePart2Length(0.6f);
                    dataSet2.setValueLineColor(Color.parseColor("#555555"));
                    dataSet2.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                    PieData pieData2 = new PieData(dataSet2);
                    // With setUsePercentValues(true), MPAndroidChart hands the formatter each
                    // slice's share of the total as a percentage rather than the raw duration.
                    pieData2.setValueFormatter(new Percent2Formatter(chart_km));
                    pieData2.setValueTextSize(12f);
                    pieData2.setValueTextColor(Color.parseColor("#555555"));
                    if (chart_km != null) {
                        chart_km.setData(pieData2);
                        chart_km.setUsePercentValues(true);
                        chart_km.setDrawEntryLabels(false);
                        chart_km.setDrawHoleEnabled(false);
                        // Clears any highlight, redraws, and animates the pie over 1000 ms.
                        chart_km.highlightValues(null);
                        chart_km.setDrawCenterText(false);
                        chart_km.invalidate();
                        chart_km.animateX(1000);
                    }


                    // Only the first three records fill the three cards, by position; any further
                    // items are read and ignored.
                    JSONArray questionBankRecord = data.getJSONArray("questionBankRecord");
                    if (questionBankRecord != null && questionBankRecord.size() > 0) {
                        int size = questionBankRecord.size();

                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = questionBankRecord.getJSONObject(i);
                            if (i == 0) {
                                setdata(cl_zt_1, tv1_name, tv1_time, rx1_progress, tv1_percent, tv1_zt, jsonObject);
                            } else if (i == 1) {
                                setdata(cl_zt_2, tv2_name, tv2_time, rx2_progress, tv2_percent, tv2_zt, jsonObject);
                            } else if (i == 2) {
                                setdata(cl_zt_3, tv3_name, tv3_time, rx3_progress, tv3_percent, tv3_zt, jsonObject);
                            }
                        }
                    } else {
                        cl_zt_none.setVisibility(View.VISIBLE);
                    }
                    JSONArray questionBankSubjectNum = data.getJSONArray("questionBankSubjectNum");
                    if (questionBankSubjectNum != null && questionBankSubjectNum.size() > 0) {
                        ArrayList<PieEntry> entries = new ArrayList<>();
                        ArrayList<Integer> colors = new ArrayList<>();
                        int size = questionBankSubjectNum.size();
                        List<XqColorBean> colorBeans = new ArrayList<>();

                        // First pass sums every subject's question count, so the second pass can
                        // express each subject as a share of the total.
                        double sum = 0;
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = questionBankSubjectNum.getJSONObject(i);
                            double questionNum = jsonObject.getDoubleValue("questionNum");
                            sum = sum + questionNum;
                        }
                        // The second pass reads questionNum as a string. Null becomes "0", and a
                        // non-numeric value makes Float.parseFloat throw.
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = questionBankSubjectNum.getJSONObject(i);
                            String subjectName = jsonObject.getString("subjectName");
                            String questionNum = jsonObject.getString("questionNum");
                            if (questionNum == null) {
                                questionNum = "0";
                            }
                            entries.add(new PieEntry(Float.parseFloat(questionNum)));
                            colors.add(Color.parseColor(colorKm[i % colorKm.length]));
                            XqColorBean xqColorBean = new XqColorBean();
                            xqColorBean.setColor(colorKm[i % colorKm.length]);
                            xqColorBean.setName(subjectName);
                            xqColorBean.setCount(questionNum + "道");
                            // 3 questions out of a sum of 8 gives 37.5, shown as "37.5%", because
                            // "#.##" drops trailing zeros. Only the exact string "0" or a zero sum
                            // gives the fixed "0.00%".
                            if (!"0".equals(questionNum) && sum != 0) {
                                double v = Double.parseDouble(questionNum) * 100 / sum;
                                DecimalFormat df = new DecimalFormat("#.##");
                                String result = df.format(v);
                                xqColorBean.setPercent(result + "%");
                            } else {
                                xqColorBean.setPercent("0.00%");
                            }
                            colorBeans.add(xqColorBean);
                        }
                        // fbAdapter was created in initView; this only replaces its items.
                        fbAdapter.setItems(colorBeans);
                        fbAdapter.notifyDataSetChanged();

                        PieDataSet dataSet = new PieDataSet(entries, "");
                        dataSet.setDrawIcons(false);
                        dataSet.setColors(colors);

                        PieData pieData = new PieData(dataSet);
                        // Slice values are hidden on this pie; counts and percentages appear in
                        // rv_fb instead.
                        pieData.setDrawValues(false);
                        pieData.setValueTextColor(Color.WHITE);
                        chart.setData(pieData);
                        chart.highlightValues(null);
                        chart.invalidate();
                    } else {
                        cl_fb_none.setVisibility(View.VISIBLE);
                    }

                    // Score records fill up to three cards in order, through setmkdata.
                    JSONArray questionBankScoreRecord = data.getJSONArray("questionBankScoreRecord");
                    if (questionBankScoreRecord != null && questionBankScoreRecord.size() > 0) {
                        int size = questionBankScoreRecord.size();
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = questionBankScoreRecord.getJSONObject(i);
                            if (i == 0) {
                                setmkdata(cl_mk_1, iv1_km, tv1_mk_km, tv1_mk_time, tv1_fz, tv1_zj, tv1_sl, tv1_per, jsonObject);
                            } else if (i == 1) {
                                setmkdata(cl_mk_2, iv2_km, tv2_mk_km, tv2_mk_time, tv2_fz, tv2_zj, tv2_sl, tv2_per, jsonObject);
                            } else if (i == 2) {
                                setmkdata(cl_mk_3, iv3_km, tv3_mk_km, tv3_mk_time, tv3_fz, tv3_zj, tv3_sl, tv3_per, jsonObject);
                            }
                        }

                    } else {
                        cl_mk_none.setVisibility(View.VISIBLE);
                    }

                    // The comment text is shown only when it is non-empty; otherwise tv_ly keeps
                    // its layout text.
                    String comment = data.getString("comment");
                    if (!RxDataTool.isNullString(comment)) {
                        if (tv_ly != null) {
                            tv_ly.setText(comment);
                        }
                    }
                    // The screenshot runs 1000 ms after the views are filled, the same length as
                    // chart_km's animateX, so the image captures the pie after its animation.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A null cl_parent means the views were unbound during the delay. The
                            // image and popup are skipped, but pop() still runs.
                            if (cl_parent != null) {
                                // Captures the full scrollable content of cl_parent as one bitmap,
                                // which both the viewer and the share action use.
                                Bitmap viewBitmap = ImageUtil.scrollViewScreenShot(cl_parent);
                                CustomImageViewerPopup viewerPopup = new CustomImageViewerPopup(_mActivity, viewBitmap);
                                new XPopup.Builder(_mActivity)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void onDismiss() {
                                                // Sharing starts only after the viewer closes, and
                                                // only if the popup reports that the user chose to
                                                // share.
                                                if (viewerPopup.isShare()) {
                                                    new ShareUtils.ShareBuilder().setShareImgAction(_mActivity, viewBitmap).build().show();
                                                }
                                            }
                                        })
                                        .asCustom(viewerPopup)
                                        .show();
                            }
                            // pop() runs right after the popup is requested, on both the
                            // screenshot path and the unbound path.
                            pop();
                        }
                    }, 1000);
                } else {
                    // A non-zero status or missing data shows the server's message and pops
                    // without filling any section.
                    RxToast.error(netObj.getString("msg"));
                    pop();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the loading view hides after 100 ms; this path does not pop
                // the page.
                super.onError(response);
                hidLoading(100);
            }
        });
    }

    /**
     * 把一个View转换成图片（使用绘图缓存）
     */
    private Bitmap viewSaveToImage(View view) {
        // Sets high drawing-cache quality and a white background, draws the view through
        // viewConversionBitmap, then frees the cache. The result is null when the view has no
        // size.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // 把一个View转换成图片
        Bitmap cachebmp = viewConversionBitmap(view);
        view.destroyDrawingCache();
        return cachebmp;
    }

    /**
     * 把一个View转换成图片，宽或高为0时返回null
     */
    public Bitmap viewConversionBitmap(View v) {
        // A view not yet laid out has width or height 0, and Bitmap.createBitmap would throw for
        // it, so null is returned instead.
        int w = v.getWidth();
        int h = v.getHeight();
        if (w <= 0||h<=0) {
            return null;
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 × 5000 view needs about 21.6 MB.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        // Lays the view out at the origin with its current size, so drawing starts at the bitmap's
        // top-left corner.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Fills one score card and makes it visible. At the call sites the seventh argument is the
     * tv?_sl view and the eighth the tv?_per view, so the question count lands in tv?_sl and the
     * accuracy text in tv?_per.
     */
    private void setmkdata(ConstraintLayout clZt1, ImageView iv1Name,
                           TextView tv1Name, TextView tv1Time,
                           TextView tv1Fz, TextView tv1Zj,
                           TextView tv1Per, TextView tv1Sl, JSONObject jsonObject) {
        String subjectName = jsonObject.getString("subjectName");
        String subjectImg = jsonObject.getString("subjectImg");
        String totalPoints = jsonObject.getString("totalPoints");
        String testScores = jsonObject.getString("testScores");
        String questionNum = jsonObject.getString("questionNum");
        String correctNum = jsonObject.getString("correctNum");
        String mistakeNum = jsonObject.getString("mistakeNum");
        String catalogueNum = jsonObject.getString("catalogueNum");
        String createTime = jsonObject.getString("createTime");
        clZt1.setVisibility(View.VISIBLE);
        // subjectImg is relative to the image host, like the header image.
        Glide.with(mContext).load("https://images.app.example/" + subjectImg).into(iv1Name);
        // Shows the subject name and total points as "name：points分".
        tv1Name.setText(subjectName + "：" + totalPoints + "分");
        tv1Time.setText(createTime);
        tv1Fz.setText(testScores);
        tv1Zj.setText(catalogueNum);
        tv1Per.setText(questionNum);
        // Accuracy is correctNum / questionNum × 100 with up to two decimals: 7 of 9 gives
        // "77.78%". An empty or exactly "0" count on either side shows "0%" and avoids dividing by
        // zero.
        if (!RxDataTool.isNullString(questionNum) && !RxDataTool.isNullString(correctNum) && !"0".equals(questionNum) && !"0".equals(correctNum)) {
            double v = Double.parseDouble(correctNum) * 100 / Double.parseDouble(questionNum);
            DecimalFormat df = new DecimalFormat("#.##");
            String result = df.format(v);
            tv1Sl.setText(result + "%");
        } else {
            tv1Sl.setText("0%");
        }
    }

    /**
     * Fills one question-record card and makes it visible. It shows the record's name, time and
     * correct-answer percentage, both as a ring and as text.
     */
    private void setdata(ConstraintLayout clZt1, TextView tv1Name, TextView tv1Time,
                         CircleProgressBar rx1Progress, TextView tv1Percent, TextView tv1Zt,
                         JSONObject jsonObject) {
        String catalogueIdOrTitleHolderId = jsonObject.getString("catalogueIdOrTitleHolderId");
        String catalogueIdOrTitleHolderName = jsonObject.getString("catalogueIdOrTitleHolderName");
        String type = jsonObject.getString("type");
        String objectiveItemNum = jsonObject.getString("objectiveItemNum");
        String correctNum = jsonObject.getString("correctNum");
        String mistakeNum = jsonObject.getString("mistakeNum");
        String createTime = jsonObject.getString("createTime");
        clZt1.setVisibility(View.VISIBLE);
        int itemP = 0;
        double v = 0;
        // An objectiveItemNum of exactly "0" skips the division, leaving v and itemP at 0. Any
        // other value must parse as a number, as must correctNum.
        if (!"0".equals(objectiveItemNum)) {
            v = Double.parseDouble(correctNum) * 100 / Double.parseDouble(objectiveItemNum);
            itemP = (int) v;
        }
        // The percentage is scaled to degrees of a full circle for CircleProgressBar. The label
        // shows the percentage itself with up to two decimals, as on the grow tab: 7 correct of 9
        // gives v 77.78, itemP 77, perProgress 277, and a label of "77.78%".
        int perProgress = itemP * 360 / 100;
        if (rx1Progress != null) {
            rx1Progress.update(perProgress);
        }
        if (tv1Percent != null) {
            tv1Percent.setText(new DecimalFormat("#.##").format(v) + "%");
        }
        // The title shows only the name field of the record; its id, type and mistake count are
        // read but not displayed.
        tv1Name.setText(catalogueIdOrTitleHolderName);
        tv1Time.setText(createTime);
    }

    /**
     * Builds a fresh adapter every call from a copy of datas, so each loadChart response replaces
     * the whole rv_km list instead of adding to it.
     */
    private void initKmData() {
        Items items = new Items();
        if (datas != null) {
            items.addAll(datas);
        }
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(_mActivity);
        rv_km.setLayoutManager(manager);
        kmAdapter = new CommonAdapter();
        // The row binder receives this fragment.
        kmAdapter.register(XqKmBean.class, new XqtjKmViewBinder(this));
        rv_km.setAdapter(kmAdapter);
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

}
