/*
 * Builds a one-time study report for one user and turns it into an image. initViewAndEvent reads
 * the arguments and sets the title. initView then sets up the lists, the range indicator and the
 * three charts once. loadChart resets every section, posts the request for the chosen range and
 * fills charts and cards from the response. One second later a delayed task captures the scroll
 * view as a bitmap, either opens the share dialog or saves it to the gallery, and pops the
 * fragment. The datas list of subject rows is shared: the response fills it, and initKmData, zkKm
 * and zdKm read it.
 */
package com.talvitro.readbook.ui.smoment;

import android.content.Context;
import android.graphics.Bitmap;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.mine.xqtj.Percent2Formatter;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqColorBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBottomBean;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjColorViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmBottomViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjMkColorViewBinder;
import com.talvitro.readbook.util.BarChartManager;
import com.talvitro.readbook.util.ImageUtil;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.ShareUtils;
import com.talvitro.readbook.util.Timeutils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.talvitro.readbook.widget.macgic.CircleProgressBar;
import com.talvitro.readbook.widget.macgic.ColorFlipPagerTitleView;
import com.common.util.SystemUtil;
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

public class BxqTjShareFragment extends BaseFragment {
    @BindView(R.id.nsl)
    ScrollView cl_parent;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tk)
    TextView tv_tk;
    @BindView(R.id.tv_st)
    TextView tv_st;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.cl_all)
    ConstraintLayout cl_all;
    @BindView(R.id.cl_bar)
    ConstraintLayout cl_bar;


    @BindView(R.id.chart_bar)
    BarChart chart_bar;

    @BindView(R.id.rv_color)
    RecyclerView rv_color;
    @BindView(R.id.chart_km)
    PieChartFixCover chart_km;

    @BindView(R.id.rv_km)
    RecyclerView rv_km;
    @BindView(R.id.cl_km_none)
    ConstraintLayout cl_km_none;

    @BindView(R.id.chart_fb)
    PieChart chart;
    //分布
    @BindView(R.id.rv_fb)
    RecyclerView rv_fb;
    @BindView(R.id.cl_fb_none)
    ConstraintLayout cl_fb_none;
    //课坛
    @BindView(R.id.tv1_zt)
    TextView tv1_zt;
    @BindView(R.id.cl_zt_1)
    ConstraintLayout cl_zt_1;
    @BindView(R.id.rx1_progress)
    CircleProgressBar rx1_progress;
    @BindView(R.id.tv1_percent)
    TextView tv1_percent;
    @BindView(R.id.tv1_name)
    TextView tv1_name;
    @BindView(R.id.tv1_time)
    TextView tv1_time;

    @BindView(R.id.tv2_zt)
    TextView tv2_zt;
    @BindView(R.id.cl_zt_2)
    ConstraintLayout cl_zt_2;
    @BindView(R.id.rx2_progress)
    CircleProgressBar rx2_progress;
    @BindView(R.id.tv2_percent)
    TextView tv2_percent;
    @BindView(R.id.tv2_name)
    TextView tv2_name;
    @BindView(R.id.tv2_time)
    TextView tv2_time;

    @BindView(R.id.tv3_zt)
    TextView tv3_zt;
    @BindView(R.id.cl_zt_3)
    ConstraintLayout cl_zt_3;
    @BindView(R.id.rx3_progress)
    CircleProgressBar rx3_progress;
    @BindView(R.id.tv3_percent)
    TextView tv3_percent;
    @BindView(R.id.tv3_name)
    TextView tv3_name;
    @BindView(R.id.tv3_time)
    TextView tv3_time;
    @BindView(R.id.cl_zt_none)
    ConstraintLayout cl_zt_none;
    //模考
    @BindView(R.id.iv1_km)
    ImageView iv1_km;
    @BindView(R.id.tv1_mk_km)
    TextView tv1_mk_km;
    @BindView(R.id.tv1_mk_time)
    TextView tv1_mk_time;
    @BindView(R.id.tv1_zj)
    TextView tv1_zj;
    @BindView(R.id.tv1_fz)
    TextView tv1_fz;
    @BindView(R.id.tv1_sl)
    TextView tv1_sl;
    @BindView(R.id.tv1_per)
    TextView tv1_per;
    @BindView(R.id.cl_mk_1)
    ConstraintLayout cl_mk_1;

    @BindView(R.id.iv2_km)
    ImageView iv2_km;
    @BindView(R.id.tv2_mk_km)
    TextView tv2_mk_km;
    @BindView(R.id.tv2_mk_time)
    TextView tv2_mk_time;
    @BindView(R.id.tv2_zj)
    TextView tv2_zj;
    @BindView(R.id.tv2_fz)
    TextView tv2_fz;
    @BindView(R.id.tv2_sl)
    TextView tv2_sl;
    @BindView(R.id.tv2_per)
    TextView tv2_per;
    @BindView(R.id.cl_mk_2)
    ConstraintLayout cl_mk_2;

    @BindView(R.id.iv3_km)
    ImageView iv3_km;
    @BindView(R.id.tv3_mk_km)
    TextView tv3_mk_km;
    @BindView(R.id.tv3_mk_time)
    TextView tv3_mk_time;
    @BindView(R.id.tv3_zj)
    TextView tv3_zj;
    @BindView(R.id.tv3_fz)
    TextView tv3_fz;
    @BindView(R.id.tv3_sl)
    TextView tv3_sl;
    @BindView(R.id.tv3_per)
    TextView tv3_per;
    @BindView(R.id.cl_mk_3)
    ConstraintLayout cl_mk_3;
    @BindView(R.id.cl_mk_none)
    ConstraintLayout cl_mk_none;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * There are twelve slice colors, picked by index modulo the array length, so a thirteenth
     * subject (i = 12) wraps back to the first entry. The same index feeds both the pie slice and
     * its legend chip, which keeps their colors matched.
     */
    private String[] colorKm = new String[]{"#FF6B7C", "#FFE786", "#6BD8FF", "#FFA599", "#9AF3F6", "#8CEAC1", "#CBB5F2", "#F6ABFF", "#FFB27F", "#CEF69A", "#9AB7F0", "#DBD9D9"};

    /**
     * Replaced by a fresh adapter on every response, in both the subjects branch and the empty
     * branch.
     */
    private CommonAdapter colorAdapter;
    /**
     * Taken from the arguments and sent as the userId field of the request body.
     */
    private String userId;
    /**
     * Created in initKmData; zkKm and zdKm dereference it, so they depend on initKmData having run
     * first.
     */
    private CommonAdapter kmAdapter;

    /**
     * The arguments read later are normalIndex (int, range tab), userId, userName, title and type
     * (int: 0 shares, anything else saves). getArguments() is dereferenced without a null check,
     * so callers are expected to pass a Bundle here.
     */
    public static BxqTjShareFragment newInstance(Bundle args) {
        BxqTjShareFragment fragment = new BxqTjShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound by the fields above, including the scroll view that
        // gets captured.
        return R.layout.frag_bxq_tj_share;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initViewAndEvent() {
        // Dark status bar icons, set through ImmersionBar for this fragment.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // 0 means all data, 1 means the last 7 days and 2 means the last 30 days, the same order
        // as the indicator tab labels in initView; it defaults to 0 when absent.
        int normalIndex = getArguments().getInt("normalIndex", 0);
        userId = getArguments().getString("userId");
        String userName = getArguments().getString("userName");
        String title = getArguments().getString("title");

        // Date-range suffix for the title: it is only filled for indices 1 and 2, so 0 or any
        // other value leaves it empty.
        String title2 = "";
        if (normalIndex == 1) {
            // Today's date is formatted as yyyy.MM.dd and joined by 至 to the start date that
            // Timeutils.getOldDate returns for -7 days.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            String today = RxTimeTool.getCurTimeString(sdf);
            title2 = "(" + Timeutils.getOldDate(-7) + "至" + today + ")";
        } else if (normalIndex == 2) {
            // Same as the 7-day case, with -30 passed to getOldDate.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            String today = RxTimeTool.getCurTimeString(sdf);
            title2 = "(" + Timeutils.getOldDate(-30) + "至" + today + ")";
        } else if (normalIndex == 0) {
            title2 = "";
        }

        tv_title.setText(title);
        // This second setText replaces the first, so the shown title is the title, the user name,
        // the fixed report phrase and the range suffix, in that order.
        tv_title.setText(title + userName + "同学的学习报告" + title2);
        // initView must run before loadChart because the response handler uses fbAdapter, which
        // initView creates.
        initView();
        loadChart(normalIndex);
    }

    /**
     * 分布
     */
    private CommonAdapter fbAdapter;
    /**
     * Subject rows parsed from currNames. It is allocated once, cleared on each loadChart, and
     * read by initKmData, zkKm and zdKm.
     */
    private List<XqKmBean> datas;
    /**
     * Configures views only; it loads no data. It sets the distribution list adapter, the
     * read-only range indicator and the static options of the three charts.
     */
    private void initView() {
        // Read again here so the indicator can be preselected on the same tab as the data that
        // loadChart requests.
        int normalIndex = getArguments().getInt("normalIndex", 0);
        //分布
        WrapContentLinearLayoutManager getClassManager = new WrapContentLinearLayoutManager(_mActivity); // 创建布局管理
        rv_fb.setLayoutManager(getClassManager);
        fbAdapter = new CommonAdapter();
        // Maps XqColorBean rows to XqtjMkColorViewBinder; the items set later must be of this
        // class to be shown.
        fbAdapter.register(XqColorBean.class, new XqtjMkColorViewBinder());
        rv_fb.setAdapter(fbAdapter);
        rv_fb.setNestedScrollingEnabled(true);

        // Tab labels, indexed the same way as normalIndex.
        List<String> mDataList = new ArrayList<>();
        mDataList.add("全部");
        mDataList.add("近7天");
        mDataList.add("近30天");
        // The helper only moves the indicator highlight. No pager or fragment is attached, and a
        // title click just calls handlePageSelected, so it does not reload data.
        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            // The count follows the label list, which is always three here.
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title switches between the normal and selected colors from resources as
                // selection changes.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mFragmentContainerHelper.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a fixed 10dp by 2dp line with 2dp rounded ends, accelerating at
                // the start of a move and decelerating at the end.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.colorPrimary));
                return linePagerIndicator;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);

        // Selects the tab for the requested range without a smooth transition, since the report is
        // built for one fixed range.
        mFragmentContainerHelper.handlePageSelected(normalIndex, false);

        // The bar chart is used for the 7-day trend only: no description, pinch zoom allowed, no
        // shadows or grid background.
        chart_bar.getDescription().setEnabled(false);
        chart_bar.setPinchZoom(true);
        chart_bar.setDrawBarShadow(false);
        chart_bar.setDrawGridBackground(false);
        XAxis xAxis = chart_bar.getXAxis();
        // A granularity of 1 keeps x labels on whole positions, which matches the integer x values
        // 1..size built in the 7-day branch.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // The left axis is hidden but keeps a 0 minimum, so bars always start at zero; the
        // large-value formatter and the top spacing still shape its range.
        YAxis leftAxis = chart_bar.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        chart_bar.getAxisRight().setEnabled(false);

        // With form NONE no color boxes are drawn; the series labels passed later are empty
        // strings, so the legend shows nothing useful.
        Legend legend = chart_bar.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        // A disabled Description replaces the default one so no description text is drawn in the
        // corner.
        Description description = new Description();
        description.setEnabled(false);
        chart_bar.setDescription(description);

        // The same legend and description treatment is applied to the subject pie chart.
        Legend legend2 = chart_km.getLegend();
        legend2.setForm(Legend.LegendForm.NONE);
        legend2.setTextColor(Color.WHITE);
        Description description2 = new Description();
        description2.setEnabled(false);
        chart_km.setDescription(description2);

        // The same again for the distribution pie chart, whose legend is the rv_fb list instead.
        Legend legend3 = chart.getLegend();
        legend3.setForm(Legend.LegendForm.NONE);
        legend3.setTextColor(Color.WHITE);
        Description description3 = new Description();
        description3.setEnabled(false);
        chart.setDescription(description3);

    }

    /**
     * Resets all sections, maps the range index to a request type, posts the request and fills
     * every section from the response. The loading indicator shown here is hidden by the delayed
     * capture task or by onError.
     */
    private void loadChart(int normalIndex2) {
        showLoading("");
        // Index 1 shows the trend bar chart section; 0 and 2 show the totals section instead.
        if (normalIndex2 == 1) {
            cl_bar.setVisibility(View.VISIBLE);
            cl_all.setVisibility(View.GONE);
        } else {
            cl_bar.setVisibility(View.GONE);
            cl_all.setVisibility(View.VISIBLE);
        }
        // Every empty-state placeholder and every record card starts hidden. The response then
        // reveals only cards that have data, or a placeholder when a list is empty.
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

        // Request type codes are "4" for all, "2" for 7 days and "3" for 30 days; any other index
        // keeps the default "4".
        String type = "4";
        if (normalIndex2 == 0) {
            type = "4";
        } else if (normalIndex2 == 1) {
            type = "2";
        } else if (normalIndex2 == 2) {
            type = "3";
        }

        // The list is reused across calls so the view binders, which call back into this fragment,
        // keep reading the same list.
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }

        // Request body is a JSON object with userId and the type code, sent as raw JSON.
        JSONObject send = new JSONObject();
        send.put("userId", userId);
        send.put("type", type);

        // Tagging with this lets onDestroyView cancel the request through cancelTag.
        OkGo.<String>post("https://api.example/classRing/getUserStudyDetails")
                .tag(this)
                .upJson(send.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null chart_bar means the views are no longer bound, so the fragment
                        // reports failure and closes instead of touching views.
                        if (chart_bar == null || response == null) {
                            RxToast.error("生成失败，请检查网络设置！");
                            pop();
                            return;
                        }
                        // Success requires a parseable body, status 0 and a non-null data object;
                        // any other status shows the server msg and pops.
                        JSONObject responseObj = JSON.parseObject(response.body());
                        if (responseObj != null) {
                            JSONObject dataObj = responseObj.getJSONObject("data");
                            final int status = responseObj.getIntValue("status");
                            if (status == 0 && dataObj != null) {
                                //看板
                                JSONObject playAndBackDetials = dataObj.getJSONObject("playAndBackDetials");
                                //看板近7天趋势
                                if (normalIndex2 == 1) {
                                    // In the 7-day case the key holds an array of per-day entries;
                                    // other ranges send a single totals object under the same key.
                                    JSONArray currAndFmAndClassAndQuestionList = dataObj.getJSONArray("currAndFmAndClassAndQuestion");
                                    if (currAndFmAndClassAndQuestionList != null && currAndFmAndClassAndQuestionList.size() > 0) {
                                        int size = currAndFmAndClassAndQuestionList.size();
                                        List<String> timeList = new ArrayList<>();
                                        BarChartManager barChartManager1 = new BarChartManager(chart_bar);
                                        // 显示柱形图
                                        List<Float> yRainfall = new ArrayList<>();
                                        List<List<Float>> yValues = new ArrayList<>();
                                        List<String> labelsList = new ArrayList<>();
                                        List<Integer> colors = new ArrayList<>();

                                        List<Float> currDuList = new ArrayList<>();
                                        List<Float> questionNumList = new ArrayList<>();
                                        List<Float> fmAndClassList = new ArrayList<>();

                                        // The array is walked from the last element to the first,
                                        // so the last element gets x = 1. For size 7, i = 6 gives
                                        // x = 1 and i = 0 gives x = 7, and timeList follows the
                                        // same reversed order.
                                        for (int i = size - 1; i >= 0; i--) {
                                            JSONObject currAndFmAndClassAndQuestion = currAndFmAndClassAndQuestionList.getJSONObject(i);
                                            String datatime = currAndFmAndClassAndQuestion.getString("datatime");
                                            int length = datatime.length();
                                            // Strings longer than 8 characters drop their first 5
                                            // characters; a 10-character value keeps its last 5.
                                            // Shorter values are used as is.
                                            if (length > 8) {
                                                datatime = datatime.substring(5, length);
                                            }
                                            // Each day entry must contain a duration object.
                                            // Missing numeric keys inside it read as 0 through
                                            // fastjson's getFloatValue.
                                            JSONObject duration = currAndFmAndClassAndQuestion.getJSONObject("duration");
                                            float userCurrDuration = duration.getFloatValue("userCurrDuration");
                                            float questionNum = duration.getFloatValue("questionNum");
                                            float fmAndClassDuration = duration.getFloatValue("fmAndClassDuration");
                                            currDuList.add(userCurrDuration);
                                            questionNumList.add(questionNum);
                                            fmAndClassList.add(fmAndClassDuration);
                                            timeList.add(datatime);
                                            // This equals size - i as a float, giving x positions
                                            // 1 through size.
                                            yRainfall.add(Float.parseFloat((size - i) + ""));

                                        }
                                        // The three series are current duration, question count
                                        // and FM/class duration. The colors added below line up
                                        // with them by position, and their labels are left empty.
                                        yValues.add(currDuList);
                                        yValues.add(questionNumList);
                                        yValues.add(fmAndClassList);

                                        labelsList.add("");
                                        labelsList.add("");
                                        labelsList.add("");
                                        colors.add(Color.parseColor("#FF6B7C"));
                                        colors.add(Color.parseColor("#65D6FF"));
                                        colors.add(Color.parseColor("#B89BEA"));
                                        // BarChartManager receives the x positions, the three
                                        // series, labels, colors and day labels; the x-axis is
                                        // then set from the day count.
                                        barChartManager1.showMoreBarChart(yRainfall, yValues, labelsList, colors, timeList);
                                        barChartManager1.setXAxis(size, 0, size);
                                    }
                                } else {
                                    // The other ranges show the three totals as raw strings in the
                                    // summary text views.
                                    JSONObject currAndFmAndClassAndQuestion = dataObj.getJSONObject("currAndFmAndClassAndQuestion");
                                    if (currAndFmAndClassAndQuestion != null) {
                                        String userCurrDuration = currAndFmAndClassAndQuestion.getString("userCurrDuration");
                                        String questionNum = currAndFmAndClassAndQuestion.getString("questionNum");
                                        String fmAndClassDuration = currAndFmAndClassAndQuestion.getString("fmAndClassDuration");
                                        tv_tk.setText(userCurrDuration);
                                        tv_st.setText(questionNum);
                                        tv_xl.setText(fmAndClassDuration);
                                    }
                                }

                                // Pie entries and colors are shared across the subjects branch;
                                // when there is no play data they stay empty and an empty pie is
                                // set.
                                ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();
                                ArrayList<Integer> colorsList = new ArrayList<Integer>();
                                if (playAndBackDetials != null) {

                                    JSONArray subjectsList = playAndBackDetials.getJSONArray("subjects");
                                    //颜色
                                    Items itemsColor = new Items();
                                    // Five columns with every item taking one span, so legend
                                    // chips wrap five per row.
                                    WrapContentGridLayoutManager mLayoutManager = new WrapContentGridLayoutManager(_mActivity, 5);
                                    mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                        @Override
                                        public int getSpanSize(int position) {
                                            return 1;
                                        }
                                    });
                                    if (rv_color != null) {
                                        rv_color.setLayoutManager(mLayoutManager);
                                        // Without a subjects array the chip list goes invisible
                                        // and stays empty, but the adapter is still rebuilt below.
                                        if (subjectsList != null) {
                                            rv_color.setVisibility(View.VISIBLE);
                                            int size = subjectsList.size();
                                            for (int i = 0; i < size; i++) {
                                                JSONObject subjects = subjectsList.getJSONObject(i);
                                                float duration = subjects.getFloatValue("duration");
                                                String subjectName = subjects.getString("subjectName");
                                                // Each slice value is the subject's duration,
                                                // labelled with its name; missing durations become
                                                // 0.
                                                yValues.add(new PieEntry(duration, subjectName));
                                                // Slice and chip use the same colorKm index, so chip
                                                // i matches slice i.
                                                colorsList.add(Color.parseColor(colorKm[i % colorKm.length]));
                                                XqColorBean xqColorBean = new XqColorBean(colorKm[i % colorKm.length], subjectName);
                                                itemsColor.add(xqColorBean);

                                            }
                                        } else {
                                            rv_color.setVisibility(View.INVISIBLE);
                                        }
                                        colorAdapter = new CommonAdapter();
                                        colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                        rv_color.setAdapter(colorAdapter);
                                        //给adapter传数据
                                        colorAdapter.setItems(itemsColor);
                                        //通知adapter更新
                                        colorAdapter.notifyDataSetChanged();
                                    }
                                    //科目
                                    JSONArray currNamess = playAndBackDetials.getJSONArray("currNames");
                                    // Each currNames entry becomes an XqKmBean of id, name and
                                    // duration, all kept as strings.
                                    if (currNamess != null) {
                                        if (rv_km != null) {
                                            rv_km.setVisibility(View.VISIBLE);
                                        }
                                        int length1 = currNamess.size();
                                        for (int i = 0; i < length1; i++) {
                                            JSONObject currNames = currNamess.getJSONObject(i);
                                            String name = currNames.getString("name");
                                            String id = currNames.getString("id");
                                            String duration = currNames.getString("duration");
                                            XqKmBean xqKmBean = new XqKmBean(id, name, duration);
                                            datas.add(xqKmBean);
                                        }

                                    } else {
                                        if (rv_km != null) {
                                            rv_km.setVisibility(View.GONE);
                                        }
                                    }
                                    // Runs even when currNames is absent, giving an empty subject
                                    // list.
                                    initKmData();
                                } else {
                                    // No play data: the subject placeholder shows and the chip
                                    // list is emptied; initKmData runs only when rv_color is
                                    // bound.
                                    cl_km_none.setVisibility(View.VISIBLE);
                                    if (rv_color != null) {
                                        rv_color.setVisibility(View.INVISIBLE);
                                        colorAdapter = new CommonAdapter();
                                        colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                        rv_color.setAdapter(colorAdapter);
                                        //给adapter传数据
                                        colorAdapter.setItems(new Items());
                                        //通知adapter更新
                                        colorAdapter.notifyDataSetChanged();
                                        initKmData();
                                    }
                                }
                                //圆形图颜色
                                PieDataSet dataSet = new PieDataSet(yValues, null);
                                dataSet.setSliceSpace(0f);
                                dataSet.setSelectionShift(5f);
                                dataSet.setColors(colorsList);
                                dataSet.setValueLinePart1OffsetPercentage(80f);
                                dataSet.setValueLinePart1Length(0.7f);
                                dataSet.setValueLinePart2Length(0.6f);
                                dataSet.setValueLineColor(Color.parseColor("#555555"));
                                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                                PieData data = new PieData(dataSet);
                                // Values are formatted by Percent2Formatter against chart_km, with
                                // percent mode switched on just below.
                                data.setValueFormatter(new Percent2Formatter(chart_km));
                                data.setValueTextSize(12f);
                                data.setValueTextColor(Color.parseColor("#555555"));
                                if (chart_km != null) {
                                    chart_km.setData(data);
                                    chart_km.setUsePercentValues(true);
                                    chart_km.setDrawEntryLabels(false);
                                    chart_km.setDrawHoleEnabled(false);
                                    //分布点击错乱 该方法一定要写在setData方法之后
                                    chart_km.highlightValues(null);
                                    chart_km.setDrawCenterText(false);//中间字体
                                    chart_km.invalidate();
                                    // The one-second X animation has the same length as the delay
                                    // before capture.
                                    chart_km.animateX(1000);
                                }

                                //课坛
                                JSONArray questionBankRecord = dataObj.getJSONArray("questionBankRecord");
                                if (questionBankRecord != null && questionBankRecord.size() > 0) {
                                    int size = questionBankRecord.size();
                                    for (int i = 0; i < size; i++) {
                                        JSONObject jsonObject = questionBankRecord.getJSONObject(i);
                                        if (i == 0) {
                                            setdata(cl_zt_1, tv1_name, tv1_time, rx1_progress, tv1_percent, tv1_zt, jsonObject);
                                        } else if (i == 1) {
                                            setdata(cl_zt_2, tv2_name, tv2_time, rx2_progress, tv2_percent, tv2_zt, jsonObject);
                                        }else if (i == 2) {
                                            setdata(cl_zt_3, tv3_name, tv3_time, rx3_progress, tv3_percent, tv3_zt, jsonObject);
                                        }
                                    }
                                } else {
                                    cl_zt_none.setVisibility(View.VISIBLE);
                                }
                                //分布
                                JSONArray questionBankSubjectNum = dataObj.getJSONArray("questionBankSubjectNum");
                                if (questionBankSubjectNum != null && questionBankSubjectNum.size() > 0) {
                                    ArrayList<PieEntry> yValuesColor = new ArrayList<PieEntry>();
                                    ArrayList<Integer> colorsList2 = new ArrayList<Integer>();

                                    List<XqColorBean> itemsColor2 = new ArrayList<>();
                                    //算出总数量
                                    int size = questionBankSubjectNum.size();
                                    double sum = 0;
                                    for (int i = 0; i < size; i++) {
                                        JSONObject questionBankSubjectNumObj = questionBankSubjectNum.getJSONObject(i);
                                        sum += questionBankSubjectNumObj.getDoubleValue("questionNum");
                                    }
                                    for (int i = 0; i < size; i++) {
                                        JSONObject questionBankSubjectNumObj = questionBankSubjectNum.getJSONObject(i);
                                        String subjectName = questionBankSubjectNumObj.getString("subjectName");
                                        String questionNum = questionBankSubjectNumObj.getString("questionNum");
                                        // A missing count is shown as 0 and skipped by the percent
                                        // math; in the sum it also counts as 0 through
                                        // getDoubleValue.
                                        if (questionNum == null) {
                                            questionNum = "0";
                                        }

                                        // The count must be a numeric string, since
                                        // Float.parseFloat rejects anything else.
                                        yValuesColor.add(new PieEntry(Float.parseFloat(questionNum)));
                                        colorsList2.add(Color.parseColor(colorKm[i % colorKm.length]));
                                        XqColorBean xqColorBean2 = new XqColorBean();
                                        xqColorBean2.setColor(colorKm[i % colorKm.length]);
                                        xqColorBean2.setName(subjectName);
                                        xqColorBean2.setCount(questionNum + "道");

                                        // A zero count or a zero total gives the fixed string
                                        // 0.00%, which also avoids dividing by zero.
                                        if ("0".equals(questionNum) || sum == 0) {
                                            xqColorBean2.setPercent("0.00%");
                                        } else {
                                            double v = Double.parseDouble(questionNum) * 100;
                                            DecimalFormat df = new DecimalFormat("#.##");
                                            xqColorBean2.setPercent(df.format(v / sum) + "%");
                                        }


                                        itemsColor2.add(xqColorBean2);
                                    }
                                    // The distribution list reads its rows from the adapter set up
                                    // once in initView.
                                    fbAdapter.setItems(itemsColor2);
                                    //通知adapter更新
                                    fbAdapter.notifyDataSetChanged();
                                    PieDataSet dataSet2 = new PieDataSet(yValuesColor, "");
                                    dataSet2.setDrawIcons(false);
                                    dataSet2.setColors(colorsList2);
                                    PieData data2 = new PieData(dataSet2);
                                    // No values are drawn on this pie; the rv_fb rows carry the
                                    // counts and percentages instead.
                                    data2.setDrawValues(false);
                                    data2.setValueTextColor(Color.WHITE);
                                    chart.setData(data2);
                                    //点击错乱
                                    chart.highlightValues(null);
                                    // 刷新
                                    chart.invalidate();
                                } else {
                                    cl_fb_none.setVisibility(View.VISIBLE);
                                }

                                //模考
                                JSONArray questionBankScoreRecord = dataObj.getJSONArray("questionBankScoreRecord");
                                if (questionBankScoreRecord != null && questionBankScoreRecord.size() > 0) {
                                    int size = questionBankScoreRecord.size();
                                    for (int i = 0; i < size; i++) {
                                        JSONObject questionBankScoreRecordObj = questionBankScoreRecord.getJSONObject(i);
                                        if (i == 0) {
                                            setmkdata(cl_mk_1, iv1_km, tv1_mk_km, tv1_mk_time, tv1_fz, tv1_zj, tv1_sl, tv1_per, questionBankScoreRecordObj);
                                        } else if (i == 1) {
                                            setmkdata(cl_mk_2, iv2_km, tv2_mk_km, tv2_mk_time, tv2_fz, tv2_zj, tv2_sl, tv2_per, questionBankScoreRecordObj);
                                        } else if (i == 2) {
                                            setmkdata(cl_mk_3, iv3_km, tv3_mk_km, tv3_mk_time, tv3_fz, tv3_zj, tv3_sl, tv3_per, questionBankScoreRecordObj);
                                        }
                                    }
                                } else {
                                    cl_mk_none.setVisibility(View.VISIBLE);
                                }


                                //延迟1秒执行截屏
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        hidLoading(100);
                                        if (cl_parent != null) {
                                            // An argument type of 0 opens the share dialog with
                                            // the bitmap; any other value saves it to the gallery,
                                            // where a return of 2 counts as success.
                                            int shareType = getArguments().getInt("type", 0);
                                            // The bitmap comes from ImageUtil applied to the whole
                                            // scroll view, so it covers every section filled
                                            // above.
                                            Bitmap bitmap = ImageUtil.scrollViewScreenShot(cl_parent);
                                            if (shareType == 0) {
                                                new ShareUtils.ShareBuilder().setShareImgAction(_mActivity, bitmap).build().show();
                                            } else if (SystemUtil.saveImageToGallery(getContext(), bitmap) == 2) {
                                                RxToast.success("保存成功，可在相册里查看");
                                            } else {
                                                RxToast.error("保存失败！");
                                            }

                                        }
                                        // Runs whether or not the capture happened, so the
                                        // fragment closes after every completed response.
                                        pop();
                                    }
                                }, 1000);


                            } else {
                                RxToast.error(responseObj.getString("msg"));
                                pop();
                            }
                        } else {
                            RxToast.error("生成失败，请检查网络设置！");
                            pop();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On request error only the loading indicator is hidden; the fragment
                        // stays open.
                        super.onError(response);
                        hidLoading(100);
                    }
                });
    }

    /**
     * Fills one mock exam card and shows it. The image URL is a fixed prefix plus subjectImg, and
     * the title joins the subject name and the total points. The accuracy is correctNum /
     * questionNum as a percentage under "#.##": 45 of 50 gives 90%, 2 of 3 gives 66.67%. An empty,
     * null or "0" value in either count shows 0%.
     */
    private void setmkdata(ConstraintLayout cl_mk_1, ImageView iv1_km, TextView tv1_mk_km, TextView tv1_mk_time, TextView tv1_fz, TextView tv1_zj, TextView tv1_sl, TextView tv1_per, JSONObject questionBankScoreRecordObj) {
        String subjectName = questionBankScoreRecordObj.getString("subjectName");
        String subjectImg = questionBankScoreRecordObj.getString("subjectImg");
        String totalPoints = questionBankScoreRecordObj.getString("totalPoints");
        String testScores = questionBankScoreRecordObj.getString("testScores");
        String questionNum = questionBankScoreRecordObj.getString("questionNum");
        String correctNum = questionBankScoreRecordObj.getString("correctNum");
        String mistakeNum = questionBankScoreRecordObj.getString("mistakeNum");
        String catalogueNum = questionBankScoreRecordObj.getString("catalogueNum");
        String createTime = questionBankScoreRecordObj.getString("createTime");
        cl_mk_1.setVisibility(View.VISIBLE);
        // Glide loads with the fragment's mContext into this card's image view.
        Glide.with(mContext).load("https://images.example/" + subjectImg).into(iv1_km);
        tv1_mk_km.setText(subjectName + "：" + totalPoints + "分");
        tv1_mk_time.setText(createTime);
        tv1_fz.setText(testScores);
        tv1_zj.setText(catalogueNum);
        tv1_sl.setText(questionNum);
        // Both counts must be numeric strings once they pass these checks, since they go into
        // Double.parseDouble.
        if (RxDataTool.isNullString(questionNum) || RxDataTool.isNullString(correctNum) || "0".equals(questionNum)||"0".equals(correctNum)) {
            tv1_per.setText("0%");
        } else {
            double v = Double.parseDouble(correctNum) * 100;
            DecimalFormat df = new DecimalFormat("#.##");
            tv1_per.setText(df.format(v / Double.parseDouble(questionNum)) + "%");
        }


    }

    /**
     * Fills one practice-record card and shows it. The percentage goes through an integer angle in
     * degrees for the ring. For example, 7 correct out of 9 gives speed 77, then y = 77*360/100 =
     * 277, and the label shows speed, 77%. Only the string "0" is checked for objectiveItemNum, so
     * both counts must be numeric strings.
     */
    private void setdata(ConstraintLayout cl_zt_1, TextView tv1_name, TextView tv1_time, CircleProgressBar rx1_progress, TextView tv1_percent, TextView tv1_zt, JSONObject jsonObject) {
        String catalogueIdOrTitleHolderId = jsonObject.getString("catalogueIdOrTitleHolderId");
        String catalogueIdOrTitleHolderName = jsonObject.getString("catalogueIdOrTitleHolderName");
        String type = jsonObject.getString("type");
        String objectiveItemNum = jsonObject.getString("objectiveItemNum");
        String correctNum = jsonObject.getString("correctNum");
        String mistakeNum = jsonObject.getString("mistakeNum");
        String createTime = jsonObject.getString("createTime");
        // The card is shown before its fields are filled, so every record passed in becomes
        // visible.
        cl_zt_1.setVisibility(View.VISIBLE);
        int speed = 0;
        if (!("0".equals(objectiveItemNum))) {
            double v = Double.parseDouble(correctNum) * 100;
            speed = (int) (v / Double.parseDouble(objectiveItemNum));
        }
        // Integer arithmetic truncates at each step; speed 66 gives 66 * 360 / 100 = 237.
        int y = speed * 360 / 100;
        if (rx1_progress != null) {
            rx1_progress.update(y);
        }
        if (tv1_percent != null) {
            tv1_percent.setText(speed + "%");
        }

        tv1_name.setText(catalogueIdOrTitleHolderName);
        tv1_time.setText(createTime);
        // The marker view is hidden on every card this method fills.
        tv1_zt.setVisibility(View.INVISIBLE);
    }


    /**
     * 科目
     */
    private void initKmData() {
        Items items = new Items();
        if (datas.size() > 3) {
            for (int i = 0; i < 3; i++) {
                items.add(datas.get(i));
            }
            XqKmBottomBean xqKmBottomBean = new XqKmBottomBean("查看全部", false);
            items.add(xqKmBottomBean);
        } else {
            items.addAll(datas);
        }

        WrapContentLinearLayoutManager getClassManager = new WrapContentLinearLayoutManager(_mActivity); // 创建布局管理
        rv_km.setLayoutManager(getClassManager);
        kmAdapter = new CommonAdapter();
        kmAdapter.register(XqKmBean.class, new XqtjKmViewBinder(this));
        kmAdapter.register(XqKmBottomBean.class, new XqtjKmBottomViewBinder(this));
        rv_km.setAdapter(kmAdapter);
        //给adapter传数据
        kmAdapter.setItems(items);
        //通知adapter更新
        kmAdapter.notifyDataSetChanged();
    }

    /**
     * Expands the list to all rows plus a footer flagged true. It notifies datas.size() - 3 rows
     * inserted at position 3 and then rebinds the last item. With 5 rows it inserts 2 rows at
     * positions 3 and 4, and the footer moves to position 5. The notifications match only when the
     * collapsed list held more than three rows.
     */
    public void zkKm() {
        Items items = new Items();
        items.addAll(datas);
        XqKmBottomBean xqKmBottomBean = new XqKmBottomBean("收起", true);
        items.add(xqKmBottomBean);
        kmAdapter.setItems(items);
        kmAdapter.notifyItemRangeInserted(3, datas.size() - 3);
        kmAdapter.notifyItemChanged(items.size() - 1);
    }

    /**
     * Collapses back to the first three rows plus the footer flagged false. It notifies
     * datas.size() - 3 rows removed from position 3 and then rebinds the last item. With 5 rows it
     * removes 2 rows, and the footer returns to position 3.
     */
    public void zdKm() {
        Items items = new Items();
        if (datas.size() > 3) {
            for (int i = 0; i < 3; i++) {
                items.add(datas.get(i));
            }
            XqKmBottomBean xqKmBottomBean = new XqKmBottomBean("查看全部", false);
            items.add(xqKmBottomBean);
        } else {
            items.addAll(datas);
        }
        kmAdapter.setItems(items);
        kmAdapter.notifyItemRangeRemoved(3, datas.size() - 3);
        kmAdapter.notifyItemChanged(items.size() - 1);
    }


    @Override
    public void onDestroyView() {
        // Cancels the request tagged in loadChart before the views unbind, so its callback does
        // not run against a destroyed view.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
