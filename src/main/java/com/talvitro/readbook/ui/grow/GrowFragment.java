/*
 * A statistics page for a learner. It has a header with a greeting, quote, background image and
 * time totals, a credit amount, and a body that changes with the selected range tab. The body
 * holds a daily bar chart or totals, a subject-duration pie with its colour legend and subject
 * list, a question-count pie with its legend, and up to three recent paper records and three
 * mock-test records. initViewAndEvent sets up the views and then loads the header, the credit
 * amount and the body for the first tab; each tab click reloads the body. The practice, mock-test
 * and paper entries first ask the server whether the feature is usable, then either open the
 * target page or show ShouFeiPopup. loadChart fills datas, and initKmData, zkKm and zdKm render
 * from it.
 */
package com.talvitro.readbook.ui.grow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.home.pop.ShouFeiPopup;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.mine.xqtj.Percent2Formatter;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqColorBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBean;
import com.talvitro.readbook.ui.mine.xqtj.bean.XqKmBottomBean;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjColorViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmBottomViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjKmViewBinder;
import com.talvitro.readbook.ui.mine.xqtj.viewbinder.XqtjMkColorViewBinder;
import com.talvitro.readbook.ui.questionbank.MockTestFragment;
import com.talvitro.readbook.ui.questionbank.QuestBankFragment;
import com.talvitro.readbook.ui.questionbank.bean.QuestFilterBean;
import com.talvitro.readbook.ui.questionbank.bean.QuestFilterTitleBean;
import com.talvitro.readbook.ui.questionbank.pop.QuestFilterPopup;
import com.talvitro.readbook.util.BarChartManager;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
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
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTimeTool;
import com.tamsiree.rxkit.view.RxToast;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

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

import org.greenrobot.eventbus.EventBus;

public class GrowFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Welcome block. It is made invisible once the app bar has scrolled at least
     * PERCENTAGE_TO_ANIMATE_AVATAR percent, and is shown again below that.
     */
    @BindView(R.id.cl_wel)
    ConstraintLayout cl_wel;
    /**
     * Section holding the bar chart. It is visible only while the second tab (index 1) is
     * selected; cl_all replaces it on the other tabs.
     */
    @BindView(R.id.cl_bar)
    ConstraintLayout cl_bar;
    /**
     * Row containers for the first three entries of questionBankRecord. loadChart hides all three,
     * and setdata shows each one that receives an entry.
     */
    @BindView(R.id.cl_zt_1)
    ConstraintLayout cl_zt_1;
    @BindView(R.id.cl_zt_2)
    ConstraintLayout cl_zt_2;
    @BindView(R.id.cl_zt_3)
    ConstraintLayout cl_zt_3;
    /**
     * List of subject rows built from currNames, collapsed to three rows plus a bottom item by
     * initKmData and zdKm.
     */
    @BindView(R.id.rv_km)
    RecyclerView rv_km;

    @BindView(R.id.grow_appbar)
    AppBarLayout appbarLayout;
    /**
     * Tab strip whose background colour is blended from the scroll fraction in onOffsetChanged.
     */
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.tv_wel)
    TextView tv_wel;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_today_time)
    TextView tv_today_time;
    @BindView(R.id.tv_week_time)
    TextView tv_week_time;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.tv_tk)
    TextView tv_tk;
    @BindView(R.id.tv_st)
    TextView tv_st;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    /**
     * Grouped bar chart for the daily series, styled once in initView and fed through
     * BarChartManager in loadChart.
     */
    @BindView(R.id.chart_bar)
    BarChart chart_bar;
    /**
     * Pie of per-subject duration from playAndBackDetials.subjects; its slice colours match the
     * legend in rv_color entry by entry.
     */
    @BindView(R.id.chart_km)
    PieChartFixCover chart_km;
    /**
     * Five-column colour legend for chart_km; a new adapter is set on each successful body
     * response.
     */
    @BindView(R.id.rv_color)
    RecyclerView rv_color;
    /**
     * Pie of per-subject question counts from questionBankSubjectNum; rv_fb lists the same
     * subjects with count and percentage.
     */
    @BindView(R.id.chart_fb)
    PieChart chart;
    @BindView(R.id.rv_fb)
    RecyclerView rv_fb;
    /**
     * Card scaled to zero when the app bar collapses past the threshold and back to full size when
     * it expands.
     */
    @BindView(R.id.grow_dur)
    CardView grow_dur;

    /**
     * Placeholder views for empty sections. loadChart hides them first and shows one when its
     * section has no data in the response.
     */
    @BindView(R.id.cl_km_none)
    ConstraintLayout cl_km_none;
    @BindView(R.id.cl_mk_none)
    ConstraintLayout cl_mk_none;

    /**
     * Row containers for up to three mock-test records, filled by setmkdata.
     */
    @BindView(R.id.cl_mk_1)
    ConstraintLayout cl_mk_1;
    @BindView(R.id.cl_mk_2)
    ConstraintLayout cl_mk_2;
    @BindView(R.id.cl_mk_3)
    ConstraintLayout cl_mk_3;

    /**
     * Views of the first paper record row; the tv2_ and tv3_ groups are the second and third rows,
     * all passed to setdata by position.
     */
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
     * Image and text views of the mock-test rows, passed to setmkdata in the same position order
     * as cl_mk_1 to cl_mk_3.
     */
    @BindView(R.id.iv1_km)
    ImageView iv1_km;
    @BindView(R.id.tv1_mk_km)
    TextView tv1_mk_km;
    @BindView(R.id.tv1_mk_time)
    TextView tv1_mk_time;
    @BindView(R.id.tv2_mk_km)
    TextView tv2_mk_km;
    @BindView(R.id.tv2_mk_time)
    TextView tv2_mk_time;
    @BindView(R.id.tv3_mk_km)
    TextView tv3_mk_km;
    @BindView(R.id.tv3_mk_time)
    TextView tv3_mk_time;
    @BindView(R.id.iv2_km)
    ImageView iv2_km;
    @BindView(R.id.iv3_km)
    ImageView iv3_km;

    /**
     * Per-row mock-test values: setmkdata writes testScores, catalogueNum, questionNum and the
     * correct-answer percentage into these four views in that order.
     */
    @BindView(R.id.tv1_fz)
    TextView tv1_fz;
    @BindView(R.id.tv1_zj)
    TextView tv1_zj;
    @BindView(R.id.tv1_sl)
    TextView tv1_sl;
    @BindView(R.id.tv1_per)
    TextView tv1_per;

    @BindView(R.id.tv2_fz)
    TextView tv2_fz;
    @BindView(R.id.tv2_zj)
    TextView tv2_zj;
    @BindView(R.id.tv2_sl)
    TextView tv2_sl;
    @BindView(R.id.tv2_per)
    TextView tv2_per;

    @BindView(R.id.tv3_fz)
    TextView tv3_fz;
    @BindView(R.id.tv3_zj)
    TextView tv3_zj;
    @BindView(R.id.tv3_sl)
    TextView tv3_sl;
    @BindView(R.id.tv3_per)
    TextView tv3_per;

    /**
     * Text for the response's comment field; it is only overwritten when the field is non-empty.
     */
    @BindView(R.id.tv_ly)
    TextView tv_ly;
    /**
     * Filter popup, built on the first successful showDialog and then reused with refreshed items.
     */
    private QuestFilterPopup popup;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_grow;
    }


    /**
     * Opens the share page with the currently selected tab index. The cast means the parent
     * fragment must be a MainFragment.
     */
    @OnClick(R.id.iv_bg)
    void clickBg() {
        Bundle bundle = new Bundle();
        // currIndex is 0, 1 or 2, as last set by a tab click, so the share page can start on the
        // same range.
        bundle.putInt("normalIndex", currIndex);
        ((MainFragment) getParentFragment()).start(GrowShareFragment.newInstance(bundle));
    }

    /**
     * Both view ids share this handler. It posts the feature name to the usability check and
     * decides in the callback which page to open.
     */
    @OnClick({R.id.tv_xl_zb, R.id.tv_tk_db})
    void clickAi() {
        JSONObject object = new JSONObject();
        object.put("name", "AI刷题");
        PostRequest<String> postOkgo = OkGo.post("https://api.example/curriculum/getIsUsable");
        postOkgo.upJson(object.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // flag ends true only when status is 0 and either data is absent or data.isUsable
                // is the string "1". A null response or body leaves it false, so the paid popup is
                // shown.
                boolean flag = false;
                if (response != null && response.body() != null) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (object.getIntValue("status") == 0) {
                        JSONObject data = object.getJSONObject("data");
                        if (data != null)
                            flag = "1".equals(data.getString("isUsable"));
                        else
                            flag = true;
                    } else {
                        // A non-zero status shows the server's msg, or a fixed fallback text when
                        // msg is empty, and then falls through to the popup.
                        if (RxDataTool.isNullString(object.getString("msg")))
                            RxToast.warning("网络连接中断，请稍后重试");
                        else
                            RxToast.warning(object.getString("msg"));
                        flag = false;
                    }
                }
                // Success opens the question bank page inside the parent MainFragment; every other
                // outcome opens ShouFeiPopup anchored to this fragment.
                if (flag) {
                    ((MainFragment) getParentFragment()).start(new QuestBankFragment());
                } else {
                    new XPopup.Builder(mContext).asCustom(new ShouFeiPopup(mContext, GrowFragment.this)).show();
                }
            }
        });
    }

    /**
     * Same usability check as clickAi, but with a different feature name and MockTestFragment as
     * the target.
     */
    @OnClick(R.id.tv_tk_mncs)
    void clickMk() {
        JSONObject object = new JSONObject();
        object.put("name", "模拟考试");
        PostRequest<String> postOkgo = OkGo.post("https://api.example/curriculum/getIsUsable");
        postOkgo.upJson(object.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Decision rules match clickAi: status 0 with missing data or isUsable "1" opens
                // the page, anything else shows the popup.
                boolean flag = false;
                if (response != null && response.body() != null) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (object.getIntValue("status") == 0) {
                        JSONObject data = object.getJSONObject("data");
                        if (data != null)
                            flag = "1".equals(data.getString("isUsable"));
                        else
                            flag = true;
                    } else {
                        if (RxDataTool.isNullString(object.getString("msg")))
                            RxToast.warning("网络连接中断，请稍后重试");
                        else
                            RxToast.warning(object.getString("msg"));
                        flag = false;
                    }
                }
                if (flag) {
                    ((MainFragment) getParentFragment()).start(new MockTestFragment());
                } else {
                    new XPopup.Builder(mContext).asCustom(new ShouFeiPopup(mContext, GrowFragment.this)).show();
                }
            }
        });
    }

    /**
     * Injects dependencies through the application's fragment component.
     */
    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Selected range tab: 0 all, 1 last 7 days, 2 last 30 days. It is set before loadChart on each
     * click and read by clickBg.
     */
    private int currIndex;
    /**
     * Counter bumped by every loadChart call. A response is applied only if its captured value
     * still equals this, so quick tab switches cannot let an older reply overwrite a newer one.
     */
    private int loadSeq;

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The listener is registered before the range is read. getTotalScrollRange can still be 0
        // before layout, and onOffsetChanged re-reads it when mMaxScrollSize is 0.
        appbarLayout.addOnOffsetChangedListener(this);
        //初始化缩小头部偏移量
        mMaxScrollSize = appbarLayout.getTotalScrollRange();
        // initView must run before loadChart, because it creates fbAdapter, which the body
        // response writes to.
        initView();
        // Header, credit amount and body are three independent requests; their callbacks can
        // finish in any order.
        loadTitle();
        loadXf();
        //默认全部
        loadChart(0);
    }

    /**
     * Sets up the question-count legend list, the three range tabs with their indicator, and the
     * static styling of the bar chart and both pie charts.
     */
    private void initView() {
        currIndex = 0;//默认全部
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(_mActivity);
        rv_fb.setLayoutManager(linearLayoutManager);
        // fbAdapter is created once here and only gets new items in loadChart. Its view binder
        // renders name, count and percentage per XqColorBean.
        fbAdapter = new CommonAdapter();
        fbAdapter.register(XqColorBean.class, new XqtjMkColorViewBinder());
        rv_fb.setAdapter(fbAdapter);
        rv_fb.setNestedScrollingEnabled(true);
//        header切换
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("全部");
        mDataList.add("近7天");
        mDataList.add("近30天");
        // FragmentContainerHelper drives the indicator directly, since no ViewPager is involved;
        // each click must call handlePageSelected to move the highlight.
        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Scroll pivot for the navigator when the selected title moves; with three short titles
        // this mostly affects the indicator position.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is stored first, so the share page opened later gets the same
                        // range that loadChart is now requesting.
                        currIndex = index;
                        loadChart(index);
                        mFragmentContainerHelper.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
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
        // Preselects the first tab without animation, matching currIndex 0 and the loadChart(0) in
        // initViewAndEvent.
        mFragmentContainerHelper.handlePageSelected(0, false);
        // 不显示描述
        chart_bar.getDescription().setEnabled(false);
        // 缩放
        chart_bar.setPinchZoom(true);
        chart_bar.setDrawBarShadow(false);
        chart_bar.setDrawGridBackground(false);
        XAxis xAxis = chart_bar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 不显示x轴网格线
        xAxis.setDrawGridLines(false);
        // 不显示x轴轴线
        xAxis.setDrawAxisLine(false);
        // Granularity 1 keeps one label per whole x position, which matches the integer x values
        // 1..n that loadChart gives the daily bars.
        xAxis.setLabelCount(8);
        xAxis.setGranularity(1f);
        YAxis leftAxis = chart_bar.getAxisLeft();
        // LargeValueFormatter abbreviates large values with suffixes, though the left axis is
        // disabled below and only its range settings take effect.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        // 顶部空出空间不显示数值最大允许值
        leftAxis.setSpaceTop(35f);
        // 不显示左侧
        leftAxis.setEnabled(false);
        // y轴最小值为0
        leftAxis.setAxisMinimum(0f);
        // 不显示右侧y轴
        YAxis rightAxis = chart_bar.getAxisRight();
        rightAxis.setEnabled(false);
        // The legend keeps no colour shape and white text; the same styling is repeated for
        // chart_km and chart.
        Legend l = chart_bar.getLegend();
        // 不显示图例形状
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(Color.WHITE);
        // 不显示右下角注释
        Description description = new Description();
        description.setEnabled(false);
        //隐藏右下角文字，保留label文字
        chart_bar.setDescription(description);

        Legend l1 = chart_km.getLegend();
        // 不显示图例形状
        l1.setForm(Legend.LegendForm.NONE);
        l1.setTextColor(Color.WHITE);
        // 不显示右下角注释
        Description description1 = new Description();
        description1.setEnabled(false);
        //隐藏右下角文字，保留label文字
        chart_km.setDescription(description1);

        Legend l2 = chart.getLegend();
        // 不显示图例形状
        l2.setForm(Legend.LegendForm.NONE);
        l2.setTextColor(Color.WHITE);
        // 不显示右下角注释
        Description description2 = new Description();
        description2.setEnabled(false);
        //隐藏右下角文字，保留label文字
        chart.setDescription(description2);
    }

    /**
     * Sets the local date and weekday text at once, then requests the header data. The reply sets
     * greeting, quote, text colour, background image and the three time values.
     */
    public void loadTitle() {
        //日期
        String curNowDate = RxTimeTool.getCurTimeString(new SimpleDateFormat("MM-dd"));
        String curWeek = Utils.getChineseWeekDay(RxTimeTool.getCurTimeString());
        if (tv_date != null)
            tv_date.setText(curNowDate + " " + curWeek);
        //顶部标题和日期
        OkGo.<String>get("https://stats.example/play/getGrowUpTop").execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The callback may arrive after the fragment has left its activity; it stops here
                // instead of touching views or starting activities.
                if (getActivity() == null) return;
                if (response != null) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (object != null) {
                        JSONObject data = object.getJSONObject("data");
                        // Success needs both status 0 and a data object; otherwise the else branch
                        // handles status 2 and any message.
                        if (object.getIntValue("status") == 0 && data != null) {
                            String greetings = data.getString("greetings");
                            String catchphrase = data.getString("catchphrase");
                            String img = data.getString("img");
                            String fontColor = data.getString("fontColor");
                            data.getString("today");
                            data.getString("week");
                            String total = data.getString("total");
                            String sevenDays = data.getString("sevenDays");
                            String thirtyDays = data.getString("thirtyDays");

                            //欢迎、标题语录、时间、背景图
                            if (tv_wel != null)
                                tv_wel.setText(greetings);
                            if (tv_content != null)
                                tv_content.setText(catchphrase);

                            // One colour string is applied to the greeting, date and quote. It
                            // must be in a form Color.parseColor accepts, such as "#RRGGBB",
                            // because that method throws on anything else.
                            if (!RxDataTool.isNullString(fontColor)) {
                                if (tv_wel != null)
                                    tv_wel.setTextColor(Color.parseColor(fontColor));
                                if (tv_date != null)
                                    tv_date.setTextColor(Color.parseColor(fontColor));
                                if (tv_content != null)
                                    tv_content.setTextColor(Color.parseColor(fontColor));
                            }
                            if (iv_bg != null)
                                Glide.with(iv_bg).load("https://media.example/" + img).into(iv_bg);

                            // sevenDays, thirtyDays and total fill the three time texts in that
                            // order.
                            if (tv_today_time != null)
                                tv_today_time.setText(sevenDays);
                            if (tv_week_time != null)
                                tv_week_time.setText(thirtyDays);
                            if (tv_all_time != null)
                                tv_all_time.setText(total);
                        } else {
                            // Status 2 clears the app flag, opens LoginActivity as a new task and
                            // posts LogoutEvent. Any non-success with a msg also shows that
                            // message as an error toast.
                            if (2 == object.getIntValue("status")) {
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            if (object.getString("msg") != null)
                                RxToast.error(object.getString("msg"));
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the credit amount and shows the data field as text when status is 0; other replies
     * leave tv_xf unchanged.
     */
    public void loadXf() {
        //学分
        OkGo.<String>get("https://api.example/curriculum/getUserScoreAmount").execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (object != null && object.getIntValue("status") == 0) {
                        String data = object.getString("data");
                        if (tv_xf != null)
                            tv_xf.setText(data);
                    }
                }
            }
        });
    }

    @BindView(R.id.tv_xf)
    TextView tv_xf;
    @BindView(R.id.cv_xf)
    CardView cv_xf;

    /**
     * Reloads the body for one range tab. It switches the layout between the bar section and the
     * totals section, hides every per-data row and placeholder, maps the index to a request type,
     * and applies the reply only if it is still the latest one. The loading dialog shown first is
     * hidden at the end of onSuccess and in onError.
     */
    private void loadChart(int index) {//0全部 1近7天 2近30天
        showLoading("");//数据加载中
        // Index 1 shows the bar section with a gradient background; indices 0 and 2 clear the
        // background and show the totals section.
        if (index == 1) {
            cl_zb.setBackground(ResourcesCompat.getDrawable(_mActivity.getResources(), R.drawable.shape_gradient_white, null));
            cl_bar.setVisibility(View.VISIBLE);
            cl_all.setVisibility(View.GONE);
        } else {
            cl_zb.setBackground(null);
            cl_bar.setVisibility(View.GONE);
            cl_all.setVisibility(View.VISIBLE);
        }
        // Every placeholder and record row starts hidden, so rows from the previous tab cannot
        // stay on screen when the new reply has fewer records. The reply turns back on only the
        // rows that receive data.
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
        // Path type per tab: index 0 gives 4, 1 gives 2, 2 gives 3, and any other index falls back
        // to 4.
        int type = 4;
        if (index == 0)
            type = 4;
        else if (index == 1) {
            type = 2;
            //刷新下柱状图
            chart_bar.setVisibility(View.INVISIBLE);
            chart_bar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chart_bar.setVisibility(View.VISIBLE);
                }
            }, 200);
        } else if (index == 2)
            type = 3;
        else
            type = 4;

        // datas is reset per call, so the subject list shows only this reply's currNames.
        if (datas == null)
            datas = new ArrayList<>();
        else
            datas.clear();
        // The counter is captured before the request; the check at the top of onSuccess compares
        // it with loadSeq.
        final int seq = ++loadSeq;
        OkGo.<String>get("https://stats.example/play/getGrowUpBodyXin/" + type).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // chart_bar being null means the views are no longer bound, so the response is
                // ignored. A response from an earlier load is ignored as well.
                if (seq == loadSeq && chart_bar != null && response != null) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (object != null) {
                        JSONObject data = object.getJSONObject("data");
                        if (object.getIntValue("status") == 0 && data != null) {
                            JSONObject playAndBackDetials = data.getJSONObject("playAndBackDetials");
                            // index here is the method parameter captured by the callback, so the
                            // branch follows the tab that made this request.
                            if (index == 1) {//按天
                                JSONArray currAndFmAndClassAndQuestion = data.getJSONArray("currAndFmAndClassAndQuestion");
                                // An empty or missing daily array leaves the bar chart untouched.
                                if (currAndFmAndClassAndQuestion != null && currAndFmAndClassAndQuestion.size() > 0) {
                                    int num = currAndFmAndClassAndQuestion.size();
                                    List<String> label = new ArrayList<>();
                                    BarChartManager barChartManager = new BarChartManager(chart_bar);
                                    List<Float> list_data = new ArrayList<>();
                                    List<List<Float>> list_data_all = new ArrayList<>();
                                    List<String> list_data_name = new ArrayList<>();
                                    List<Integer> list_color = new ArrayList<>();
                                    List<Float>   list1 = new ArrayList<>();
                                    List<Float>   list2 = new ArrayList<>();
                                    List<Float>   list3 = new ArrayList<>();
                                    // The array is walked from its last element to its first, so
                                    // the last element becomes the leftmost bar. The x value is
                                    // num - i: with num 7, i 6 gives 1 and i 0 gives 7.
                                    for (int i = num - 1; i >= 0; i--) {
                                        JSONObject jObj = currAndFmAndClassAndQuestion.getJSONObject(i);
                                        String datatime = jObj.getString("datatime");
                                        // Labels longer than 8 characters lose their first five
                                        // characters; shorter ones are used whole.
                                        if (datatime.length() > 8) {
                                            datatime = datatime.substring(5, datatime.length());
                                        }
                                        JSONObject duration = jObj.getJSONObject("duration");
                                        float userCurrDuration = duration.getFloatValue("userCurrDuration");
                                        float questionNum = duration.getFloatValue("questionNum");
                                        float fmAndClassDuration = duration.getFloatValue("fmAndClassDuration");
                                        list1.add(userCurrDuration);
                                        list2.add(questionNum);
                                        list3.add(fmAndClassDuration);
                                        label.add(datatime);
                                        list_data.add(Float.parseFloat(num - i + ""));
                                    }
                                    // Series order is userCurrDuration, questionNum,
                                    // fmAndClassDuration, and list_color holds the three colours
                                    // in the same order, so series and colour pair by position.
                                    // The series names are empty strings.
                                    list_data_all.add(list1);
                                    list_data_all.add(list2);
                                    list_data_all.add(list3);
                                    list_data_name.add("");
                                    list_data_name.add("");
                                    list_data_name.add("");
                                    list_color.add(Color.parseColor("#FF6B7C"));
                                    list_color.add(Color.parseColor("#65D6FF"));
                                    list_color.add(Color.parseColor("#B89BEA"));
                                    barChartManager.showMoreBarChart(list_data, list_data_all, list_data_name, list_color, label);
                                    barChartManager.setXAxis(num, 0, num);
                                }
                            } else {
                                // For the all and 30-day tabs the same key holds one object of
                                // totals. The three texts are set only when it exists; otherwise
                                // they keep what they showed before.
                                JSONObject currAndFmAndClassAndQuestion = data.getJSONObject("currAndFmAndClassAndQuestion");
                                String userCurrDuration = "0";
                                String questionNum = "0";
                                String fmAndClassDuration = "0";
                                if (currAndFmAndClassAndQuestion != null) {
                                    userCurrDuration = currAndFmAndClassAndQuestion.getString("userCurrDuration");
                                    questionNum = currAndFmAndClassAndQuestion.getString("questionNum");
                                    fmAndClassDuration = currAndFmAndClassAndQuestion.getString("fmAndClassDuration");
                                    tv_tk.setText(userCurrDuration);
                                    tv_st.setText(questionNum);
                                    tv_xl.setText(fmAndClassDuration);
                                }
                            }
                            //其他饼图和列表
                            ArrayList<PieEntry> entries = new ArrayList<>();
                            ArrayList<Integer> colors = new ArrayList<>();
                            if (playAndBackDetials != null) {
                                JSONArray subjects = playAndBackDetials.getJSONArray("subjects");
                                final Items items = new Items();
                                // Five columns with span 1 per item put at most five legend
                                // entries in each row.
                                WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(_mActivity, 5);
                                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        return 1;
                                    }
                                });
                                // The legend and pie entries are built only while rv_color is
                                // bound. A missing subjects array hides the legend but still
                                // installs an empty adapter.
                                if (rv_color != null) {
                                    rv_color.setLayoutManager(gridLayoutManager);
                                    if (subjects != null) {
                                        rv_color.setVisibility(View.VISIBLE);
                                        int num_tu = subjects.size();
                                        for (int i = 0; i < num_tu; i++) {
                                            JSONObject object1 = subjects.getJSONObject(i);
                                            float duration = object1.getFloatValue("duration");
                                            String subjectName = object1.getString("subjectName");
                                            entries.add(new PieEntry(duration, subjectName));
                                            // Colour index i % 12 cycles through colorKm: the 13th
                                            // subject (i 12) reuses the first colour. Slice and
                                            // legend entry use the same index, so they always
                                            // match.
                                            colors.add(Color.parseColor(colorKm[i % colorKm.length]));
                                            XqColorBean colorBean = new XqColorBean(colorKm[i % colorKm.length], subjectName);
                                            items.add(colorBean);
                                        }
                                    } else
                                        rv_color.setVisibility(View.INVISIBLE);
                                    colorAdapter = new CommonAdapter();
                                    colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                    rv_color.setAdapter(colorAdapter);
                                    colorAdapter.setItems(items);
                                    colorAdapter.notifyDataSetChanged();
                                }

                                // Each currNames entry becomes one XqKmBean in datas. A missing
                                // array hides rv_km and leaves datas empty.
                                JSONArray currNames = playAndBackDetials.getJSONArray("currNames");
                                if (currNames != null) {
                                    if (rv_km != null)
                                        rv_km.setVisibility(View.VISIBLE);
                                    int num_list = currNames.size();
                                    for (int i = 0; i < num_list; i++) {
                                        JSONObject object1 = currNames.getJSONObject(i);
                                        String name = object1.getString("name");
                                        String id = object1.getString("id");
                                        String duration = object1.getString("duration");
                                        datas.add(new XqKmBean(id, name, duration));
                                    }
                                } else
                                    if (rv_km != null)
                                        rv_km.setVisibility(View.GONE);

                                //initAdapter
                                initKmData();
                            } else {
                                // Without playAndBackDetials the subject placeholder shows, the
                                // legend is cleared with an empty adapter, and the subject list is
                                // rebuilt from the empty datas.
                                cl_km_none.setVisibility(View.VISIBLE);
                                if (rv_color != null) {
                                    rv_color.setVisibility(View.INVISIBLE);
                                    colorAdapter = new CommonAdapter();
                                    colorAdapter.register(XqColorBean.class, new XqtjColorViewBinder());
                                    rv_color.setAdapter(colorAdapter);
                                    colorAdapter.setItems(new Items());
                                    colorAdapter.notifyDataSetChanged();
                                    //initAdapter
                                    initKmData();
                                }
                            }
                            // The data set is built even when entries is empty, which leaves the
                            // previous subject pie replaced by an empty one.
                            PieDataSet dataSet = new PieDataSet(entries, null);
                            dataSet.setSliceSpace(0f);//各饼状图的距离
                            dataSet.setSelectionShift(5f);
                            dataSet.setColors(colors);
                            //设置饼状Item之间的连接线的样式
                            dataSet.setValueLinePart1OffsetPercentage(80.f);// 线多长
                            dataSet.setValueLinePart1Length(0.7f);
                            dataSet.setValueLinePart2Length(0.6f);
                            dataSet.setValueLineColor(Color.parseColor("#555555"));//连接线颜色和字体颜色保持一致
                            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                            PieData pieData = new PieData(dataSet);
                            // With setUsePercentValues(true) the chart passes each slice's share
                            // as a percentage to the formatter instead of the raw duration.
                            pieData.setValueFormatter(new Percent2Formatter(chart_km));//设置百分比显示
                            pieData.setValueTextSize(12f);
                            pieData.setValueTextColor(Color.parseColor("#555555"));
                            if (chart_km != null) {
                                chart_km.setData(pieData);
                                chart_km.setUsePercentValues(true);
                                chart_km.setDrawEntryLabels(false);
                                chart_km.setDrawHoleEnabled(false);//是否显示圈里面的空心
                                // Clearing highlights removes any slice selected under the
                                // previous data.
                                chart_km.highlightValues(null);
                                chart_km.setDrawCenterText(false);
                                chart_km.invalidate();
                                chart_km.animateX(1000);
                            }
                            // 真题套卷
                            JSONArray questionBankRecord = data.getJSONArray("questionBankRecord");
                            if (questionBankRecord != null && questionBankRecord.size() > 0) {
                                int num = questionBankRecord.size();
                                for (int i = 0; i < num; i++) {
                                    JSONObject jObj = questionBankRecord.getJSONObject(i);
                                    if (i == 0)
                                        setdata(cl_zt_1, tv1_name, tv1_time, rx1_progress, tv1_percent, tv1_zt, jObj);
                                    else if (i == 1)
                                        setdata(cl_zt_2, tv2_name, tv2_time, rx2_progress, tv2_percent, tv2_zt, jObj);
                                    else if (i == 2)
                                        setdata(cl_zt_3, tv3_name, tv3_time, rx3_progress, tv3_percent, tv3_zt, jObj);
                                }
                            } else {
                                cl_zt_none.setVisibility(View.VISIBLE);
                            }
                            // 各科题量饼图
                            JSONArray questionBankSubjectNum = data.getJSONArray("questionBankSubjectNum");
                            if (questionBankSubjectNum != null && questionBankSubjectNum.size() > 0) {
                                ArrayList<PieEntry> entries1 = new ArrayList<>();
                                ArrayList<Integer> colors1 = new ArrayList<>();
                                List<XqColorBean> list1 = new ArrayList<>();
                                //求总数
                                int num = questionBankSubjectNum.size();
                                double zong = 0;
                                for (int j = 0; j < num; j++) {
                                    JSONObject objectSub = questionBankSubjectNum.getJSONObject(j);
                                    zong = zong + objectSub.getDoubleValue("questionNum");
                                }
                                for (int i = 0; i < num; i++) {
                                    JSONObject object1 = questionBankSubjectNum.getJSONObject(i);
                                    String name = object1.getString("subjectName");
                                    String count = object1.getString("questionNum");
                                    // A missing count is shown as "0" and becomes a zero-sized
                                    // slice. Counts must be numeric text for Float.parseFloat.
                                    if (count == null)
                                        count = "0";

                                    entries1.add(new PieEntry(Float.parseFloat(count)));
                                    colors1.add(Color.parseColor(colorKm[i % colorKm.length]));
                                    XqColorBean colorBean = new XqColorBean();
                                    colorBean.setColor(colorKm[i % colorKm.length]);
                                    colorBean.setName(name);
                                    colorBean.setCount(count + "道");
                                    // Percentage of the total with up to two decimals. For counts
                                    // 30 and 10, the total is 40, so the rows read "75%" and
                                    // "25%". One of three gives "33.33%". The zero case writes
                                    // "0.00%" instead of "0%".
                                    if (!"0".equals(count) && zong != 0) {
                                        double v = Double.parseDouble(count) * 100 / zong;
                                        DecimalFormat df = new DecimalFormat("#.##");
                                        String format = df.format(v);
                                        colorBean.setPercent(format + "%");
                                    } else
                                        colorBean.setPercent("0.00%");
                                    list1.add(colorBean);
                                }
                                // fbAdapter comes from initView, which must have run before any
                                // reply arrives.
                                fbAdapter.setItems(list1);
                                fbAdapter.notifyDataSetChanged();

                                PieDataSet dataSet_fb = new PieDataSet(entries1, "");
                                dataSet_fb.setDrawIcons(false);
                                dataSet_fb.setColors(colors1);
                                PieData pieData_fb = new PieData(dataSet_fb);
                                // The slices carry no value text; counts and percentages appear
                                // only in rv_fb.
                                pieData_fb.setDrawValues(false);
                                pieData_fb.setValueTextColor(Color.WHITE);
                                chart.setData(pieData_fb);
                                chart.highlightValues(null);
                                chart.invalidate();
                            } else {
                                cl_fb_none.setVisibility(View.VISIBLE);
                            }
                            // 模拟考试
                            JSONArray questionBankScoreRecord = data.getJSONArray("questionBankScoreRecord");
                            if (questionBankScoreRecord != null && questionBankScoreRecord.size() > 0) {
                                int num = questionBankScoreRecord.size();
                                for (int i = 0; i < num; i++) {
                                    JSONObject jObj = questionBankScoreRecord.getJSONObject(i);
                                    if (i == 0)
                                        setmkdata(cl_mk_1, iv1_km, tv1_mk_km, tv1_mk_time, tv1_fz, tv1_zj, tv1_sl, tv1_per, jObj);
                                    else if (i == 1)
                                        setmkdata(cl_mk_2, iv2_km, tv2_mk_km, tv2_mk_time, tv2_fz, tv2_zj, tv2_sl, tv2_per, jObj);
                                    else if (i == 2)
                                        setmkdata(cl_mk_3, iv3_km, tv3_mk_km, tv3_mk_time, tv3_fz, tv3_zj, tv3_sl, tv3_per, jObj);
                                }
                            } else {
                                cl_mk_none.setVisibility(View.VISIBLE);
                            }
                            // An empty or missing comment leaves the previous text in tv_ly.
                            String comment = data.getString("comment");
                            if (!RxDataTool.isNullString(comment)) {
                                if (tv_ly != null)
                                    tv_ly.setText(comment);
                            }
                        } else {
                            // Same status 2 handling as loadTitle: clear the app flag, open
                            // LoginActivity as a new task and post LogoutEvent, then toast any
                            // msg.
                            if (2 == object.getIntValue("status")) {
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            if (object.getString("msg") != null)
                                RxToast.error(object.getString("msg"));
                        }
                    }
                }
                //隐藏加载框 (also for an empty answer, or the box would stay over the page)
                hidLoading(100);
            }

            // On a failed request the loading dialog is hidden as well; the views keep their
            // cleared state from the start of loadChart.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                //隐藏加载框
                hidLoading(100);
            }
        });
    }

    /**
     * Fills one mock-test row and makes it visible. The subject text becomes name + "：" +
     * totalPoints + "分", and the percentage is correctNum * 100 / questionNum.
     */
    private void setmkdata(ConstraintLayout cl, ImageView img, TextView km, TextView time, TextView dfenzhi, TextView zfenshu, TextView dsl, TextView per, JSONObject object) {
        String subjectName = object.getString("subjectName");
        String subjectImg = object.getString("subjectImg");
        String totalPoints = object.getString("totalPoints");
        String testScores = object.getString("testScores");
        String questionNum = object.getString("questionNum");
        String correctNum = object.getString("correctNum");
        object.getString("mistakeNum");
        String catalogueNum = object.getString("catalogueNum");
        String createTime = object.getString("createTime");
        cl.setVisibility(View.VISIBLE);
        // subjectImg is appended to the media base address, as in loadTitle.
        Glide.with(mContext).load("https://media.example/" + subjectImg).into(img);
        km.setText(subjectName + "：" + totalPoints + "分");
        time.setText(createTime);
        dfenzhi.setText(testScores);
        zfenshu.setText(catalogueNum);
        dsl.setText(questionNum);
        // Both counts must be non-empty and neither may be "0" for a computed value. 18 correct of
        // 24 gives 75, shown as "75%"; zero correct gives "0%" without dividing.
        if (!RxDataTool.isNullString(questionNum) && !RxDataTool.isNullString(correctNum)) {
            if (!"0".equals(questionNum) && !"0".equals(correctNum)) {
                double v = Double.parseDouble(correctNum) * 100 / Double.parseDouble(questionNum);
                DecimalFormat df = new DecimalFormat("#.##");
                String format = df.format(v);
                per.setText(format + "%");
            } else
                per.setText("0%");
        } else
            per.setText("0%");
    }

    /**
     * Fills one paper record row, shows it, and binds its action button to the usability check
     * before opening the filter popup for this record.
     */
    private void setdata(ConstraintLayout cl, TextView name, TextView time, CircleProgressBar progress, TextView percent, TextView tv_zt, JSONObject object) {

        String catalogueIdOrTitleHolderId = object.getString("catalogueIdOrTitleHolderId");
        String catalogueIdOrTitleHolderName = object.getString("catalogueIdOrTitleHolderName");
        String type = object.getString("type");

        String objectiveItemNum = object.getString("objectiveItemNum");
        String correctNum = object.getString("correctNum");
        object.getString("mistakeNum");
        String createTime = object.getString("createTime");
        cl.setVisibility(View.VISIBLE);
        int per = 0;
        double v = 0;
        // The percentage stays 0 when objectiveItemNum is "0", avoiding a division by zero.
        if (!"0".equals(objectiveItemNum)) {
            v = Double.parseDouble(correctNum) * 100 / Double.parseDouble(objectiveItemNum);
        }
        // Converts the percentage to degrees for CircleProgressBar. The label shows the
        // percentage itself with up to two decimals: 7 of 9 correct gives "77.78%".
        per = (int) (v * 360 / 100);

        // The progress ring gets the angle: 3 correct of 4 is 75 percent, so 270 degrees.
        if (progress != null)
            progress.update(per);// 完成所需角度
        if (percent != null)
            percent.setText(new DecimalFormat("#.##").format(v) + "%");

        name.setText(catalogueIdOrTitleHolderName);
        time.setText(createTime);
        // The id, type and name read above are captured by the listener and passed to showDialog
        // when the check succeeds.
        tv_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject object = new JSONObject();
                object.put("name", "AI刷题");
                PostRequest<String> postOkgo = OkGo.post("https://api.example/curriculum/getIsUsable");
                postOkgo.upJson(object.toJSONString()).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Same rules as clickAi: status 0 with no data or isUsable "1" opens the
                        // filter, and every other outcome shows ShouFeiPopup.
                        boolean flag = false;
                        if (response != null && response.body() != null) {
                            JSONObject object = JSON.parseObject(response.body());
                            if (object.getIntValue("status") == 0) {
                                JSONObject data = object.getJSONObject("data");
                                if (data != null)
                                    flag = "1".equals(data.getString("isUsable"));
                                else
                                    flag = true;
                            } else {
                                if (RxDataTool.isNullString(object.getString("msg")))
                                    RxToast.warning("网络连接中断，请稍后重试");
                                else
                                    RxToast.warning(object.getString("msg"));
                                flag = false;
                            }
                        }
                        if (flag) {
                            showDialog(catalogueIdOrTitleHolderId, type, catalogueIdOrTitleHolderName);
                        } else {
                            new XPopup.Builder(mContext).asCustom(new ShouFeiPopup(mContext, GrowFragment.this)).show();
                        }
                    }
                });
            }
        });
    }


    /**
     * 显示筛选
     */
    private void showDialog(String catalogueIdOrTitleHolderId, String titleHolderTypeId, String titleName) {
        // The callback request is wrapped in an Observable: success emits the body and failure
        // emits the request's exception. onComplete is never emitted here; the observer's onNext
        // calls it itself.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                JSONObject object = new JSONObject();
                object.put("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                object.put("titleHolderTypeId", titleHolderTypeId);
                PostRequest<String> postOkgo = OkGo.post("https://api.example/questionBank/getQuestionBankQuestionFilter");
                postOkgo.upJson(object.toJSONString()).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        e.onNext(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        e.onError(response.getException());
                    }
                });
            }
        }).observeOn(Schedulers.io()).map(new Function<String, Items>() {
            @Override
            public Items apply(String data) throws Exception {
                // Items is a flat list: a title bean, then its options, for question types and
                // then for question counts. A section is left out when its array is missing, and
                // an empty or failed reply yields an empty list.
                Items items = new Items();
                if (!RxDataTool.isNullString(data)) {
                    JSONObject object = JSON.parseObject(data);
                    if (object.getIntValue("status") == 0) {
                        JSONObject jObj = object.getJSONObject("data");
                        if (jObj != null) {
                            JSONArray questionTypes = jObj.getJSONArray("questionTypes");
                            if (questionTypes != null) {
                                items.add(new QuestFilterTitleBean("题型（可多选）"));
                                int num = questionTypes.size();
                                for (int i = 0; i < num; i++) {
                                    JSONObject jsobj = questionTypes.getJSONObject(i);
                                    String questionTypeId = jsobj.getString("questionTypeId");
                                    String questionTypeName = jsobj.getString("questionTypeName");
                                    // Type options get true as the third constructor argument and
                                    // count options get false; both start with false as the
                                    // fourth.
                                    items.add(new QuestFilterBean(questionTypeId, questionTypeName, true, false));
                                }
                            }
                            JSONArray questionNums = jObj.getJSONArray("questionNums");
                            if (questionNums != null) {
                                items.add(new QuestFilterTitleBean("题量"));
                                int num = questionNums.size();
                                for (int i = 0; i < num; i++) {
                                    JSONObject jsobj = questionNums.getJSONObject(i);
                                    String numId = jsobj.getString("numId");
                                    String numName = jsobj.getString("numName");
                                    items.add(new QuestFilterBean(numId, numName, false, false));
                                }
                            }
                        }
                    } else {
                        // This runs on an io thread, where no toast can be made: it is shown on
                        // the main thread.
                        final String msg = object.getString("msg") != null ? object.getString("msg") : "请求失败，请稍后重试";
                        // Even on a non-zero status the empty Items still reaches onNext, so the
                        // popup opens with no options after the toast.
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                RxToast.warning(msg);
                            }
                        });
                    }
                }
                return items;
            }
        })//指定map的IO操作（也就是最耗时的操作）是在io线程
                .observeOn(AndroidSchedulers.mainThread())//指定下面的操作在主线程
                .subscribe(
                        new Observer<Items>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The disposable is registered with the base fragment, and the
                                // loading dialog shows as soon as the chain is subscribed.
                                addDisposable(d);
                                showLoading("正在加载中...");//正在加载中...
                            }

                            @Override
                            public void onNext(Items items) {
                                // The popup is created once with the parent MainFragment and this
                                // record's ids; later calls only refresh its items and ids, so it
                                // always reflects the last tapped record.
                                if (popup == null)
                                    popup = (QuestFilterPopup) new XPopup.Builder(_mActivity)
                                            .moveUpToKeyboard(false)
                                            .asCustom(new QuestFilterPopup(_mActivity, items, (MainFragment) getParentFragment(), titleHolderTypeId, catalogueIdOrTitleHolderId, titleName));
                                else
                                    popup.reFreshItems(items, titleHolderTypeId, catalogueIdOrTitleHolderId, titleName);
                                popup.show();//显示
                                // Calling onComplete here turns the loading text into "加载成功！" and
                                // hides it after 200 ms.
                                onComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any request or parsing error hides the loading dialog and shows
                                // a no-data toast; the popup is not opened.
                                e.printStackTrace();
                                hidLoading(100);
                                RxToast.error("暂无查询到数据！");
                            }

                            @Override
                            public void onComplete() {
                                showLoading("加载成功！");
                                hidLoading(200);//加载成功
                            }
                        }
                );
    }

    /**
     * Total app bar scroll range in pixels, the divisor for the integer scroll percentage in
     * onOffsetChanged.
     */
    private int mMaxScrollSize;

    /**
     * Slice and legend colours indexed by position. The pie charts and legend lists read colour i
     * for entry i, starting again from the first colour after the last.
     */
    private String[] colorKm = {"#FF6B7C", "#FFE786", "#6BD8FF", "#FFA599", "#9AF3F6", "#8CEAC1", "#CBB5F2", "#F6ABFF", "#FFB27F", "#CEF69A", "#9AB7F0", "#DBD9D9"};

    @BindView(R.id.cl_all)
    ConstraintLayout cl_all;
    @BindView(R.id.cl_zb)
    ConstraintLayout cl_zb;
    @BindView(R.id.cl_fb_none)
    ConstraintLayout cl_fb_none;
    @BindView(R.id.cl_zt_none)
    ConstraintLayout cl_zt_none;

    /**
     * Whether the header parts are shown. The two checks in onOffsetChanged flip it, so each
     * crossing of the threshold starts the hide or show once.
     */
    private boolean mIsAvatarShown = true;
    /**
     * Scroll percentage where the welcome block and credit card hide and the duration card
     * shrinks.
     */
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    /**
     * Subject rows from the latest body reply. loadChart creates it before any reply, so
     * initKmData, zkKm and zdKm can read it.
     */
    private List<XqKmBean> datas;
    /**
     * Set only by initKmData; zkKm and zdKm reuse it, so they need a reply to have been rendered
     * first.
     */
    private CommonAdapter kmAdapter;
    private CommonAdapter colorAdapter;
    private CommonAdapter fbAdapter;

    /**
     * Builds the collapsed subject list on a new adapter: with more than three subjects it takes
     * the first three plus a "查看全部" bottom item. Five subjects give four items; three or fewer
     * give just those subjects.
     */
    private void initKmData() {
        Items items = new Items();
        if (datas.size() > 3) {
            for (int i = 0; i < 3; i++) {
                items.add(datas.get(i));
            }
            XqKmBottomBean kmBottomBean = new XqKmBottomBean("查看全部", false);
            items.add(kmBottomBean);
        } else {
            items.addAll(datas);
        }

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(_mActivity);
        rv_km.setLayoutManager(linearLayoutManager);
        kmAdapter = new CommonAdapter();
        // Both view binders receive this fragment.
        kmAdapter.register(XqKmBean.class, new XqtjKmViewBinder(this));
        kmAdapter.register(XqKmBottomBean.class, new XqtjKmBottomViewBinder(this));
        rv_km.setAdapter(kmAdapter);

        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    //展开全部科目
    public void zkKm() {
        // Shows every subject followed by a "收起" bottom item marked true, on the existing adapter.
        Items items = new Items();
        items.addAll(datas);
        XqKmBottomBean kmBottomBean = new XqKmBottomBean("收起", true);
        items.add(kmBottomBean);
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    //收起科目列表
    public void zdKm() {
        // Same collapse rule as initKmData, but it swaps items on the existing adapter instead of
        // creating one.
        Items items = new Items();
        if (datas.size() > 3) {
            for (int i = 0; i < 3; i++) {
                items.add(datas.get(i));
            }
            XqKmBottomBean kmBottomBean = new XqKmBottomBean("查看全部", false);
            items.add(kmBottomBean);
        } else {
            items.addAll(datas);
        }
        kmAdapter.setItems(items);
        kmAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The range read in initViewAndEvent can be 0 before layout, so it is read again here
        // until it is non-zero.
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout.getTotalScrollRange();

        // verticalOffset runs from 0 when expanded down to minus the scroll range when collapsed.
        // percentage1 is the fraction 0 to 1; currentScrollPercentage is the whole percent. Range
        // 500 at offset -120 gives 0.24 and 24.
        float percentage1 = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
        int currentScrollPercentage = (Math.abs(verticalOffset)) * 100
                / mMaxScrollSize;

        // At 24 percent, past the threshold of 20, the welcome block and credit card turn
        // invisible and the duration card scales to zero over 200 ms.
        if (currentScrollPercentage >= PERCENTAGE_TO_ANIMATE_AVATAR
                && mIsAvatarShown) {
            mIsAvatarShown = false;
            cl_wel.setVisibility(View.INVISIBLE);
            cv_xf.setVisibility(View.INVISIBLE);
            grow_dur.animate().scaleY(0).scaleX(0).setDuration(200).start();
        }
        // The ratio is 1 - fraction toward 0x000000, whose alpha is 0. Fully expanded (fraction 0)
        // gives transparent; fully collapsed gives solid #FAF7F7; halfway gives an even blend of
        // colour and alpha.
        int tabColor = ColorUtils.blendARGB(Color.parseColor("#FAF7F7"), 0x000000, 1 - percentage1);
        ll_tab.setBackgroundColor(tabColor);

        // Scrolling back to the threshold or below shows both views again and scales the duration
        // card back to full size.
        if (currentScrollPercentage <= PERCENTAGE_TO_ANIMATE_AVATAR
                && !mIsAvatarShown) {
            mIsAvatarShown = true;
            cl_wel.setVisibility(View.VISIBLE);
            cv_xf.setVisibility(View.VISIBLE);
            grow_dur.animate().scaleY(1).scaleX(1).start();
        }
    }
}
