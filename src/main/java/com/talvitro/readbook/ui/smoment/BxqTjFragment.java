/*
 * Shows a user's study statistics for whichever of three tabs is selected. It posts the user id
 * and a per-tab type code, then fills either a bar chart or three totals, plus two pie charts with
 * list legends, an expandable list of name and duration rows, and up to three rows each of two
 * record kinds. initViewAndEvent reads the arguments, initView sets up adapters, tabs and charts
 * once, and loadChart runs at start and on every tab tap. currentIndex lets the response handler
 * ignore replies for a tab that is no longer selected, and datas feeds initKmData, zkKm and zdKm,
 * which page the name list.
 */
package com.talvitro.readbook.ui.smoment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.mine.xqtj.Percent2Formatter;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqColorBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBottomBean;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjColorViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmBottomViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjMkColorViewBinder;
import com.talvitro.readbook.util.BarChartManager;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.talvitro.readbook.widget.macgic.CircleProgressBar;
import com.talvitro.readbook.widget.macgic.ColorFlipPagerTitleView;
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
import com.tamsiree.rxkit.view.RxToast;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import java.text.DecimalFormat;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Built through newInstance. The arguments bundle is read for "userId", "userName" and "title" in
 * initViewAndEvent and in both share handlers.
 */
public class BxqTjFragment extends BaseFragment {

    /**
     * The tab strip. Taps on its three titles drive loadChart through the navigator adapter built
     * in initView.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.cl_all)
    ConstraintLayout cl_all;
    @BindView(R.id.cl_bar)
    ConstraintLayout cl_bar;

    /**
     * Filled only for tabs 0 and 2, from the currAndFmAndClassAndQuestion object. tv_tk gets
     * userCurrDuration, tv_st gets questionNum and tv_xl gets fmAndClassDuration.
     */
    @BindView(R.id.tv_st)
    TextView tv_st;
    @BindView(R.id.tv_tk)
    TextView tv_tk;
    @BindView(R.id.tv_xl)
    TextView tv_xl;

    /**
     * rv_color is the five-column legend for chart_km, and rv_km lists datas. cl_km_none is shown
     * when the response has no playAndBackDetials object.
     */
    @BindView(R.id.rv_color)
    RecyclerView rv_color;
    @BindView(R.id.rv_km)
    RecyclerView rv_km;
    @BindView(R.id.chart_km)
    PieChartFixCover chart_km;
    @BindView(R.id.cl_km_none)
    ConstraintLayout cl_km_none;


    /**
     * The three cl_zt rows, with the tv1 to tv3 and rx1 to rx3 views below, are filled by setdata
     * from questionBankRecord entries 0 to 2. cl_zt_none is shown when that array is missing or
     * empty.
     */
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
    @BindView(R.id.rx1_progress)
    CircleProgressBar rx1_progress;
    @BindView(R.id.tv1_percent)
    TextView tv1_percent;
    @BindView(R.id.tv1_zt)
    TextView tv1_zt;

    @BindView(R.id.tv2_name)
    TextView tv2_name;
    @BindView(R.id.tv2_time)
    TextView tv2_time;
    @BindView(R.id.rx2_progress)
    CircleProgressBar rx2_progress;
    @BindView(R.id.tv2_percent)
    TextView tv2_percent;
    @BindView(R.id.tv2_zt)
    TextView tv2_zt;

    @BindView(R.id.tv3_name)
    TextView tv3_name;
    @BindView(R.id.tv3_time)
    TextView tv3_time;
    @BindView(R.id.rx3_progress)
    CircleProgressBar rx3_progress;
    @BindView(R.id.tv3_percent)
    TextView tv3_percent;
    @BindView(R.id.tv3_zt)
    TextView tv3_zt;

    /**
     * The questionBankSubjectNum section. The PieChart field chart draws the slices, and rv_fb
     * holds one row per slice with its color, name, count and percent.
     */
    @BindView(R.id.cl_fb_none)
    ConstraintLayout cl_fb_none;
    @BindView(R.id.rv_fb)
    RecyclerView rv_fb;
    @BindView(R.id.chart_fb)
    PieChart chart;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The three cl_mk rows and the iv/tv views that follow are filled by setmkdata from
     * questionBankScoreRecord entries 0 to 2.
     */
    @BindView(R.id.cl_mk_1)
    ConstraintLayout cl_mk_1;

    @BindView(R.id.cl_mk_2)
    ConstraintLayout cl_mk_2;

    @BindView(R.id.cl_mk_3)
    ConstraintLayout cl_mk_3;
    @BindView(R.id.cl_mk_none)
    ConstraintLayout cl_mk_none;

    @BindView(R.id.iv1_km)
    ImageView iv1_km;
    @BindView(R.id.iv2_km)
    ImageView iv2_km;
    @BindView(R.id.iv3_km)
    ImageView iv3_km;

    @BindView(R.id.tv1_mk_km)
    TextView tv1_mk_km;
    @BindView(R.id.tv1_mk_time)
    TextView tv1_mk_time;
    @BindView(R.id.tv1_fz)
    TextView tv1_fz;
    @BindView(R.id.tv1_zj)
    TextView tv1_zj;
    @BindView(R.id.tv1_sl)
    TextView tv1_sl;
    @BindView(R.id.tv1_per)
    TextView tv1_per;

    @BindView(R.id.tv2_mk_km)
    TextView tv2_mk_km;
    @BindView(R.id.tv2_mk_time)
    TextView tv2_mk_time;
    @BindView(R.id.tv2_fz)
    TextView tv2_fz;
    @BindView(R.id.tv2_zj)
    TextView tv2_zj;
    @BindView(R.id.tv2_sl)
    TextView tv2_sl;
    @BindView(R.id.tv2_per)
    TextView tv2_per;

    @BindView(R.id.tv3_mk_km)
    TextView tv3_mk_km;
    @BindView(R.id.tv3_mk_time)
    TextView tv3_mk_time;
    @BindView(R.id.tv3_fz)
    TextView tv3_fz;
    @BindView(R.id.tv3_zj)
    TextView tv3_zj;
    @BindView(R.id.tv3_sl)
    TextView tv3_sl;
    @BindView(R.id.tv3_per)
    TextView tv3_per;

    /**
     * Drawn only for tab index 1, inside cl_bar, which loadChart shows for that tab alone.
     */
    @BindView(R.id.chart_bar)
    BarChart chart_bar;

    /**
     * Index of the selected tab, 0 to 2. It is compared with the index captured by each request's
     * callback, and it is passed on as "normalIndex" when sharing.
     */
    private int currentIndex;
    /**
     * Twelve-color palette. Item i takes colorKm[i % 12], so with 13 subjects the 13th reuses the
     * first color.
     */
    private String[] colorKm = {"#FF6B7C", "#FFE786", "#6BD8FF", "#FFA599", "#9AF3F6", "#8CEAC1", "#CBB5F2", "#F6ABFF", "#FFB27F", "#CEF69A", "#9AB7F0", "#DBD9D9"};
    /**
     * Recreated on every successful response that reaches the subject legend, replacing the
     * rv_color adapter.
     */
    private CommonAdapter colorAdapter;
    /**
     * Created lazily, then cleared at the start of each loadChart and refilled from currNames.
     * Holds the full list behind the three-row preview in rv_km.
     */
    private List<XqKmBean> datas;

    /**
     * Replaced each time initKmData runs, so zkKm and zdKm always update the adapter currently
     * attached to rv_km.
     */
    private CommonAdapter kmAdapter;
    /**
     * Created once in initView. Later responses only swap its items.
     */
    private CommonAdapter fbAdapter;

    /**
     * Kept from the arguments because every request body and both share bundles need it.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_tj;
    }

    @Override
    protected void initInject() {

    }

    /**
     * Attaches the given bundle as the fragment arguments. The caller must supply the keys that
     * initViewAndEvent reads.
     */
    public static BxqTjFragment newInstance(Bundle args) {
        BxqTjFragment fragment = new BxqTjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens BxqTjShareFragment with the same user, name and title and the selected tab as
     * "normalIndex". clickDownload builds the identical bundle except that "type" is 1 instead of
     * 0.
     */
    @OnClick(R.id.iv_right)
    void clickShare() {
        String title = getArguments().getString("title");
        String userName = getArguments().getString("userName");
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("title", title);
        bundle.putInt("normalIndex", currentIndex);
        bundle.putInt("type", 0);
        start(BxqTjShareFragment.newInstance(bundle));

    }

    @OnClick(R.id.tv_right)
    void clickDownload() {

        String title = getArguments().getString("title");
        String userName = getArguments().getString("userName");
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("title", title);
        bundle.putInt("normalIndex", currentIndex);
        bundle.putInt("type", 1);
        start(BxqTjShareFragment.newInstance(bundle));
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        //修改状态栏文字颜色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // userId goes into a field for reuse. userName is used only here to build the header text,
        // and the share handlers read it again from the arguments.
        userId = getArguments().getString("userId");
        String userName = getArguments().getString("userName");
        tv_title.setText(userName + "的学习报告");
        // initView has to run before loadChart. The response handler uses fbAdapter and the charts
        // configured there.
        currentIndex = 0;
        initView();
        loadChart(currentIndex);
    }


    private void initView() {

        // rv_fb's adapter is set up once here. loadChart's handler later calls setItems on it, and
        // would fail if it were still null.
        WrapContentLinearLayoutManager llm_collect = new WrapContentLinearLayoutManager(_mActivity);
        rv_fb.setLayoutManager(llm_collect);
        fbAdapter = new CommonAdapter();
        fbAdapter.register(XqColorBean.class, new XqtjMkColorViewBinder());
        rv_fb.setAdapter(fbAdapter);
        rv_fb.setNestedScrollingEnabled(true);

        // Tab positions 0, 1 and 2 map to the request type codes chosen in loadChart.
        List<String> mDataList = new ArrayList<>();
        mDataList.add("全部");
        mDataList.add("近7天");
        mDataList.add("近30天");

        // The helper only moves the indicator; no fragments are swapped. Each tap calls
        // handlePageSelected so the underline follows the selected title.
        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);   //Sets the position of top tab. Ranged from 0f to 1f. 0.5f means in the middle, 1f means right end
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // currentIndex is set before loadChart, so the reply to this request
                        // passes the index == currentIndex check. A reply still pending for an
                        // earlier tab then fails the check and is dropped.
                        currentIndex = index;
                        loadChart(index);
                        mFragmentContainerHelper.handlePageSelected(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-size underline, 10dp wide and 2dp high with 2dp rounded ends, in the
                // primary color.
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
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        // Marks tab 0 without animation, matching the currentIndex of 0 set in initViewAndEvent.
        mFragmentContainerHelper.handlePageSelected(0, false);

        //柱状图
        chart_bar.getDescription().setEnabled(false);
        // Bar chart styling is applied once. Each tab-1 response only supplies data through
        // BarChartManager.
        chart_bar.setPinchZoom(true);
        chart_bar.setDrawBarShadow(false);
        chart_bar.setDrawGridBackground(false);


        XAxis xAxis = chart_bar.getXAxis();
        // A granularity of 1 keeps the labels on whole x values, matching the 1 to length
        // positions that loadChart assigns to bars.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        YAxis leftAxis = chart_bar.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        chart_bar.getAxisRight().setEnabled(false);

        // No legend swatches are drawn, and the text is white. The three bar series are also given
        // empty names, so the legend stays hidden in practice.
        Legend l = chart_bar.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(Color.WHITE);

        Description description1 = new Description();
        description1.setEnabled(false);
        chart_bar.setDescription(description1);


        // Both pie charts get the same hidden-legend and no-description setup. Their RecyclerViews
        // serve as the legends.
        Legend l1 = chart_km.getLegend();
        l1.setForm(Legend.LegendForm.NONE);
        l1.setTextColor(Color.WHITE);

        Description description2 = new Description();
        description2.setEnabled(false);
        chart_km.setDescription(description2);


        Legend l2 = chart.getLegend();
        l2.setForm(Legend.LegendForm.NONE);
        l2.setTextColor(Color.WHITE);

        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);
    }

    /**
     * 加载数据
     */
    private void loadChart(int index) {
        // The loader is hidden by hidLoading(100) in the success path or in onError.
        showLoading("");
        // Tab 1 shows only the bar section. Every other index shows the cl_all section.
        if (index == 1) {
            cl_bar.setVisibility(View.VISIBLE);
            cl_all.setVisibility(View.GONE);
        } else {
            cl_bar.setVisibility(View.GONE);
            cl_all.setVisibility(View.VISIBLE);
        }
        // All placeholders and rows are hidden first, and each reappears only if this response
        // fills it. Without this, rows or "none" views from the previously selected tab would stay
        // visible.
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

        // The tab index picks the request type: 0 sends "4", 1 sends "2" and 2 sends "3". Any
        // other index keeps the default "4".
        String type = "4";
        switch (index) {
            case 0:
                type = "4";
                break;
            case 1:
                type = "2";
                break;
            case 2:
                type = "3";
                break;
            default:

                break;
        }

        // datas is emptied when the request is sent, not when the reply arrives, so names from the
        // previous tab never mix with the new ones.
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }
        // The body is the JSON object with "userId" and "type" as strings.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("type", type);

        // tag(this) ties the call to this fragment, so cancelTag in onDestroyView can cancel it.
        OkGo.<String>post("https://api.example/classRing/getUserStudyDetails")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // All UI work is skipped when chart_bar is null, the response is null, or
                        // another tab is now selected.
                        if (chart_bar != null && response != null && index == currentIndex) {
                            // Status 0 with a non-null data object fills the screen. Any other
                            // status goes to the branch that handles logout and shows the server
                            // message.
                            JSONObject result = JSON.parseObject(response.body());
                            if (result != null) {
                                JSONObject data = result.getJSONObject("data");
                                int status = result.getIntValue("status");
                                if (status == 0 && data != null) {
                                    // Read here but used only after the tab-specific part, to
                                    // build the subject pie and the name list.
                                    JSONObject playAndBackDetials = data.getJSONObject("playAndBackDetials");
                                    // On tab 1 currAndFmAndClassAndQuestion is read as an array of
                                    // dated entries for the bar chart. On other tabs the same key
                                    // is read as a single object of totals.
                                    if (index == 1) {
                                        JSONArray currAndFmAndClassAndQuestions = data.getJSONArray("currAndFmAndClassAndQuestion");
                                        if (currAndFmAndClassAndQuestions != null && currAndFmAndClassAndQuestions.size() > 0) {
                                            BarChartManager barChartManager1 = new BarChartManager(chart_bar);
                                            int length = currAndFmAndClassAndQuestions.size();
                                            List<String> axis = new ArrayList<>();
                                            List<Float> xValues = new ArrayList<>();
                                            List<List<Float>> listsData = new ArrayList<>();
                                            List<String> names = new ArrayList<>();
                                            List<Integer> colorList = new ArrayList<>();
                                            List<Float> lines1 = new ArrayList<>();
                                            List<Float> lines2 = new ArrayList<>();
                                            List<Float> lines3 = new ArrayList<>();

                                            // The loop runs backwards, so with 3 entries i=2 gets
                                            // x 1, i=1 gets x 2 and i=0 gets x 3. The last array
                                            // entry is therefore drawn leftmost, and the axis
                                            // labels are added in the same reversed order.
                                            for (int i = length - 1; i >= 0; i--) {
                                                JSONObject currAndFmAndClassAndQuestion = currAndFmAndClassAndQuestions.getJSONObject(i);
                                                String datatime = currAndFmAndClassAndQuestion.getString("datatime");
                                                int datatimeLength = datatime.length();
                                                // A datatime longer than 8 characters loses its
                                                // first five, so a 10-character value keeps its last
                                                // 5. Values of 8 characters or fewer are kept whole.
                                                if (datatimeLength > 8) {
                                                    datatime = datatime.substring(5, datatimeLength);
                                                }

                                                // Each entry adds one value to each of three series,
                                                // so the lists stay equal in length and in step with
                                                // axis and xValues.
                                                JSONObject duration = currAndFmAndClassAndQuestion.getJSONObject("duration");
                                                float userCurrDuration = duration.getFloatValue("userCurrDuration");
                                                float questionNum = duration.getFloatValue("questionNum");
                                                float fmAndClassDuration = duration.getFloatValue("fmAndClassDuration");
                                                lines1.add(userCurrDuration);
                                                lines2.add(questionNum);
                                                lines3.add(fmAndClassDuration);
                                                axis.add(datatime);

                                                // Produces 1 for the first pass and length for the
                                                // last, through a string round-trip of the int.
                                                xValues.add(Float.parseFloat((length - i) + ""));
                                            }
                                            // Series order, name order and color order must line
                                            // up: series 1 is userCurrDuration, series 2
                                            // questionNum, series 3 fmAndClassDuration.
                                            listsData.add(lines1);
                                            listsData.add(lines2);
                                            listsData.add(lines3);

                                            names.add("");
                                            names.add("");
                                            names.add("");
                                            colorList.add(Color.parseColor("#FF6B7C"));
                                            colorList.add(Color.parseColor("#65D6FF"));
                                            colorList.add(Color.parseColor("#B89BEA"));
                                            barChartManager1.showMoreBarChart(xValues, listsData, names, colorList, axis);
                                            barChartManager1.setXAxis(length,0, length);
                                        }
                                    } else {
                                        // Tabs 0 and 2 show three plain totals instead of the bar
                                        // chart.
                                        JSONObject currAndFmAndClassAndQuestion = data.getJSONObject("currAndFmAndClassAndQuestion");
                                        if (currAndFmAndClassAndQuestion != null) {
                                            String userCurrDuration = currAndFmAndClassAndQuestion.getString("userCurrDuration");
                                            String questionNum = currAndFmAndClassAndQuestion.getString("questionNum");
                                            String fmAndClassDuration = currAndFmAndClassAndQuestion.getString("fmAndClassDuration");
                                            tv_tk.setText(userCurrDuration);
                                            tv_st.setText(questionNum);
                                            tv_xl.setText(fmAndClassDuration);
                                        }
                                    }
                                    // Slices, colors and legend items are appended together, so
                                    // the pie and the rv_color grid list subjects in the same
                                    // order.
                                    ArrayList<PieEntry> pieEntries = new ArrayList<>();
                                    ArrayList<Integer> colors = new ArrayList<Integer>();
                                    if (playAndBackDetials != null) {
                                        JSONArray subjects = playAndBackDetials.getJSONArray("subjects");
                                        Items item = new Items();
                                        // A five-column grid with every cell one span wide, so the
                                        // legend wraps after every fifth subject.
                                        WrapContentGridLayoutManager llm_collect = new WrapContentGridLayoutManager(_mActivity, 5);
                                        llm_collect.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                            @Override
                                            public int getSpanSize(int position) {
                                                return 1;
                                            }
                                        });
                                        // Subject slices are added only when rv_color is bound.
                                        // With rv_color null, the pie below is built with no
                                        // entries.
                                        if (rv_color != null) {
                                            rv_color.setLayoutManager(llm_collect);
                                            if (subjects != null) {
                                                rv_color.setVisibility(View.VISIBLE);
                                                int length = subjects.size();
                                                for (int i = 0; i < length; i++) {
                                                    JSONObject subject = subjects.getJSONObject(i);
                                                    float duration = subject.getFloatValue("duration");
                                                    String subjectName = subject.getString("subjectName");
                                                    pieEntries.add(new PieEntry(duration, subjectName));
                                                    // The slice color and the legend item for subject i
                                                    // both come from one colorKm entry, which keeps the grid
                                                    // legend matched to the pie. The palette has 12
                                                    // colors.
                                                    colors.add(Color.parseColor(colorKm[i % colorKm.length]));
                                                    item.add(new XqColorBean(colorKm[i % colorKm.length], subjectName));
                                                }
                                            } else {
                                                rv_color.setVisibility(View.INVISIBLE);
                                            }
                                            // A fresh adapter every response. When subjects is
                                            // null it receives an empty item list while the grid
                                            // stays INVISIBLE.
                                            colorAdapter = new CommonAdapter();
                                            colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                            rv_color.setAdapter(colorAdapter);
                                            colorAdapter.setItems(item);
                                            colorAdapter.notifyDataSetChanged();

                                        }

                                        // Each currNames entry becomes XqKmBean(id, name,
                                        // duration) in datas. Its strings are passed as-is,
                                        // including null for missing keys.
                                        JSONArray currNames = playAndBackDetials.getJSONArray("currNames");
                                        if (currNames != null) {
                                            if (rv_km != null)
                                                rv_km.setVisibility(View.VISIBLE);
                                            int length = currNames.size();
                                            for (int i = 0; i < length; i++) {
                                                JSONObject currName = currNames.getJSONObject(i);
                                                String name = currName.getString("name");
                                                String id = currName.getString("id");
                                                String duration = currName.getString("duration");
                                                datas.add(new XqKmBean(id, name, duration));
                                            }
                                        } else {
                                            if (rv_km != null)
                                                rv_km.setVisibility(View.GONE);
                                        }
                                        // Runs whether or not currNames existed, so rv_km is
                                        // always rebuilt from datas, which is empty when the array
                                        // was absent.
                                        initKmData();
                                    } else {
                                        // With no playAndBackDetials the placeholder is shown and
                                        // the legend emptied. The name list is rebuilt from the
                                        // empty datas only when rv_color is bound.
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

                                    // The pie data is replaced even with zero entries, so chart_km
                                    // never keeps slices from a previous tab. Labels are drawn
                                    // outside the slices with two-part leader lines.
                                    PieDataSet dataSet = new PieDataSet(pieEntries, null);
                                    dataSet.setSliceSpace(0f);
                                    dataSet.setSelectionShift(5f);

                                    dataSet.setColors(colors);
                                    dataSet.setValueLinePart1OffsetPercentage(80.f);
                                    dataSet.setValueLinePart1Length(0.7f);
                                    dataSet.setValueLinePart2Length(.6f);
                                    dataSet.setValueLineColor(Color.parseColor("#555555"));
                                    dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                                    PieData pieData = new PieData(dataSet);
                                    // setUsePercentValues(true) makes the chart pass each slice's
                                    // share of the total to Percent2Formatter instead of its raw
                                    // duration.
                                    pieData.setValueFormatter(new Percent2Formatter(chart_km));
                                    pieData.setValueTextSize(12f);
                                    pieData.setValueTextColor(Color.parseColor("#555555"));
                                    if (chart_km != null) {
                                        chart_km.setData(pieData);
                                        chart_km.setUsePercentValues(true);
                                        chart_km.setDrawEntryLabels(false);
                                        chart_km.setDrawHoleEnabled(false);
                                        chart_km.highlightValues(null);
                                        chart_km.setDrawCenterText(false);
                                        chart_km.invalidate();
                                        chart_km.animateX(1000);
                                    }

                                    // Only entries 0, 1 and 2 fill rows, and any further entries
                                    // are ignored. With fewer than three, the remaining rows stay
                                    // hidden from the reset in loadChart.
                                    JSONArray questionBankRecord = data.getJSONArray("questionBankRecord");
                                    if (questionBankRecord != null && questionBankRecord.size() > 0) {
                                        int questionBankRecordLength = questionBankRecord.size();
                                        for (int i = 0; i < questionBankRecordLength; i++) {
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
                                        ArrayList<Integer> colors1 = new ArrayList<Integer>();
                                        List<XqColorBean> fbDatas = new ArrayList<>();
                                        // First pass: sums every questionNum into the percentage
                                        // base. getDoubleValue yields 0 for a missing key, so such
                                        // entries add nothing.
                                        double allNum = 0;
                                        int questionBankSubjectNumLength = questionBankSubjectNum.size();
                                        for (int i = 0; i < questionBankSubjectNumLength; i++) {
                                            JSONObject jsonObject = questionBankSubjectNum.getJSONObject(i);
                                            double questionNum = jsonObject.getDoubleValue("questionNum");
                                            allNum = allNum + questionNum;
                                        }

                                        for (int i = 0; i < questionBankSubjectNumLength; i++) {
                                            JSONObject jsonObject = questionBankSubjectNum.getJSONObject(i);
                                            String subjectName = jsonObject.getString("subjectName");
                                            String questionNum = jsonObject.getString("questionNum");
                                            // A missing count is treated as "0". That gives a zero
                                            // slice, a count of "0道" and a percent of "0.00%".
                                            if (questionNum == null) {
                                                questionNum = "0";
                                            }
                                            entries.add(new PieEntry(Float.parseFloat(questionNum)));
                                            // Slice i and row i both take one colorKm entry, so the list
                                            // works as the legend for this pie. The palette has 12
                                            // colors.
                                            colors1.add(Color.parseColor(colorKm[i % colorKm.length]));

                                            XqColorBean xqColorBean = new XqColorBean();
                                            xqColorBean.setColor(colorKm[i % colorKm.length]);
                                            xqColorBean.setName(subjectName);
                                            xqColorBean.setCount(questionNum + "道");

                                            // Example: counts 1 and 2 give allNum 3, then 1*100/3
                                            // = 33.33… shown as "33.33%" and 66.66… as "66.67%".
                                            // "#.##" drops trailing zeros, so 50.0 prints "50%",
                                            // while zero counts get the literal "0.00%".
                                            if (!"0".equals(questionNum) && allNum != 0) {
                                                double quest1 = Double.parseDouble(questionNum);
                                                double result1 = quest1 * 100 / allNum;
                                                DecimalFormat df = new DecimalFormat("#.##"); //保留几位小数

                                                xqColorBean.setPercent(df.format(result1) + "%");
                                            } else {
                                                xqColorBean.setPercent("0.00%");

                                            }
                                            fbDatas.add(xqColorBean);
                                        }
                                        // Swaps in the new rows on the adapter created in
                                        // initView. On the empty-array branch below, only
                                        // cl_fb_none is changed.
                                        fbAdapter.setItems(fbDatas);
                                        fbAdapter.notifyDataSetChanged();

                                        PieDataSet dataset = new PieDataSet(entries, "");
                                        dataset.setDrawIcons(false);
                                        //饼图颜色
                                        dataset.setColors(colors1);
                                        PieData data1 = new PieData(dataset);
                                        // Slice values are not drawn on this pie. The rv_fb rows
                                        // carry each count and percent instead.
                                        data1.setDrawValues(false);
                                        data1.setValueTextColor(Color.WHITE);
                                        chart.setData(data1);

                                        // undo all highlights
                                        chart.highlightValues(null);
                                        chart.invalidate();
                                    } else {
                                        cl_fb_none.setVisibility(View.VISIBLE);
                                    }

                                    JSONArray questionBankScoreRecord = data.getJSONArray("questionBankScoreRecord");
                                    if (questionBankScoreRecord != null && questionBankScoreRecord.size() > 0) {
                                        int questionBankScoreRecordLength = questionBankScoreRecord.size();

                                        for (int i = 0; i < questionBankScoreRecordLength; i++) {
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
                                } else {
                                    // Status 2 clears the app flag, starts LoginActivity as a new
                                    // task and posts LogoutEvent for any subscribers. Any
                                    // non-success reply with a msg also shows it as an error
                                    // toast.
                                    if (2 == result.getIntValue("status")) {
                                        PreferenceUtils.setAppFlag(false);
                                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        EventBus.getDefault().post(new LogoutEvent());
                                    }
                                    if (result.getString("msg") != null) {
                                        RxToast.error(result.getString("msg"));
                                    }
                                }
                                // Reached after both the success and the error branch for a parsed
                                // reply.
                                hidLoading(100);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base callback handles the failure first. The loader is hidden in
                        // either case.
                        super.onError(response);
                        hidLoading(100);
                    }

                });


    }

    /**
     * Fills and shows one score row. The percent is correctNum over questionNum, while the header
     * shows subjectName with totalPoints.
     */
    private void setmkdata(ConstraintLayout clZt1, ImageView iv1Km, TextView tv1MkKm,
                           TextView tv1MkTime, TextView tv1Fz, TextView tv1Zj, TextView tv1Sl,
                           TextView tv1Per, JSONObject jsonObject) {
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
        // The image URL is the fixed media base followed directly by subjectImg, loaded with Glide
        // into the row's ImageView.
        Glide.with(mContext).load("https://media.example/" + subjectImg).into(iv1Km);
        tv1MkKm.setText(subjectName + "：" + totalPoints + "分");
        tv1MkTime.setText(createTime);
        tv1Fz.setText(testScores);
        tv1Zj.setText(catalogueNum);
        tv1Sl.setText(questionNum);
        // Example: 7 correct of 9 gives 77.77… shown as "77.78%". An empty value or a "0" in
        // either field falls back to "0%", which also avoids dividing by zero.
        if (!RxDataTool.isNullString(questionNum) && !RxDataTool.isNullString(correctNum)) {
            if (!"0".equals(questionNum) && !"0".equals(correctNum)) {
                double quest = Double.parseDouble(correctNum);
                double result = quest * 100 / Double.parseDouble(questionNum);
                DecimalFormat df = new DecimalFormat("#.##"); //保留几位小数
                tv1Per.setText(df.format(result) + "%");
            } else {
                tv1Per.setText("0%");
            }
        } else {
            tv1Per.setText("0%");
        }
    }

    /**
     * Fills and shows one record row. The rate is correctNum over objectiveItemNum, drawn both on
     * the ring and as a percent label.
     */
    private void setdata(ConstraintLayout cl, TextView nameView, TextView timeView, CircleProgressBar progressBar,TextView per, TextView result, JSONObject jsonObject) {
        String catalogueIdOrTitleHolderId = jsonObject.getString("catalogueIdOrTitleHolderId");
        String catalogueIdOrTitleHolderName = jsonObject.getString("catalogueIdOrTitleHolderName");
        String type = jsonObject.getString("type");
        String objectiveItemNum = jsonObject.getString("objectiveItemNum");
        String correctNum = jsonObject.getString("correctNum");
        String mistakeNum = jsonObject.getString("mistakeNum");
        String createTime = jsonObject.getString("createTime");
        cl.setVisibility(View.VISIBLE);
        // The cast truncates, so 2 correct of 3 gives 66.66… and then 66.
        int quest = 0;
        // An objectiveItemNum of "0" leaves the rate at 0 rather than dividing by zero.
        if(!"0".equals(objectiveItemNum)){
             quest = (int) (Double.parseDouble(correctNum) * 100 / Double.parseDouble(objectiveItemNum));
        }

        // The percent is turned into degrees for the ring, and the label shows the percent itself:
        // 66 becomes 237 degrees and "66%".
        int rate = quest*360/100;
        if (progressBar != null) {
            progressBar.update(rate);
        }
        if(per != null){
            per.setText(quest + "%");
        }
        nameView.setText(catalogueIdOrTitleHolderName);
        timeView.setText(createTime);
        // The result view is hidden for every row this method fills.
        result.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the collapsed view of datas. With more than three entries it shows the first three
     * plus a footer flagged false. Example: 5 entries give 4 rows, while 2 entries give just those
     * 2 rows with no footer.
     */
    private void initKmData() {
        Items item = new Items();
        if (datas.size() > 3) {
            for (int i = 0; i < 3; i++) {
                item.add(datas.get(i));
            }
            item.add(new XqKmBottomBean("查看全部", false));
        } else {
            item.addAll(datas);
        }
        // A new layout manager and adapter are created on each call. Both binders receive this
        // fragment.
        WrapContentLinearLayoutManager llm_collect = new WrapContentLinearLayoutManager(_mActivity);
        rv_km.setLayoutManager(llm_collect);
        kmAdapter = new CommonAdapter();
        kmAdapter.register(XqKmBean.class, new XqtjKmViewBinder(this));
        kmAdapter.register(XqKmBottomBean.class, new XqtjKmBottomViewBinder(this));
        rv_km.setAdapter(kmAdapter);
        kmAdapter.setItems(item);
        kmAdapter.notifyDataSetChanged();
    }

    /**
     * 展开
     */
    public void zkKm() {
        // Needs kmAdapter from initKmData. Example with 5 entries: the collapsed list held 4 items
        // and the expanded one holds 6. Two rows are reported inserted at position 3, and the
        // footer, now at 5, is rebound with the true flag.
        Items item = new Items();
        item.addAll(datas);
        item.add(new XqKmBottomBean("收起", true));
        kmAdapter.setItems(item);
        kmAdapter.notifyItemRangeInserted(3, item.size() - 4);
        kmAdapter.notifyItemChanged(item.size() - 1);
    }

    /**
     * 收缩
     */
    public void zdKm() {
        // Rebuilds the collapsed list. Example with 5 entries: two items are reported removed from
        // position 3, then position 3, the footer again, is rebound. The counts assume more than
        // three entries, the case in which the expanded state exists.
        Items item = new Items();
        if (datas.size() > 3) {
            for (int i = 0; i < 3; i++) {
                item.add(datas.get(i));
            }
            item.add(new XqKmBottomBean("查看全部", false));
        } else {
            item.addAll(datas);
        }
        kmAdapter.setItems(item);
        kmAdapter.notifyItemRangeRemoved(3, datas.size() - 3);
        kmAdapter.notifyItemChanged(3);
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending request from loadChart before the view is torn down, so its callback
        // does not try to touch the released views.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

}
