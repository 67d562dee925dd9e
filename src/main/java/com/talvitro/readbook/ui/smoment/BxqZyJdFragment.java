/*
 * Shows how many issued assignments a class has submitted, as a count, a percentage ring and a
 * two-column grid of per-subject entries. A two-tab indicator sets type to 0 or 1 and calls
 * loadData. loadData disposes any previous load, posts classId and type, and turns the OkGo
 * callback into an Observable. The response is parsed on an io thread into BxqZyWcJdBean items,
 * while addTimeMill pushes the counts to the ring and labels on the UI thread; the items then
 * reach the adapter on the main thread. classId must be set before initRecycleView, because the
 * view binder receives it at construction.
 */
package com.talvitro.readbook.ui.smoment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.pyclass.PyClassDecoration;
import com.talvitro.readbook.ui.smoment.bean.BxqZyWcJdBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqZyJdViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.talvitro.readbook.widget.macgic.CircleProgressBar;
import com.talvitro.readbook.widget.macgic.ColorFlipPagerTitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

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

public class BxqZyJdFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRecycleView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rx_progress)
    CircleProgressBar progressBar;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private String classId;
    private int type;//0表示今日，1表示全部

    private CommonAdapter adapter;

    private int progress = 0;

    /**
     * Holds the latest load subscription; loadData disposes it first, so a reply to an earlier tab
     * can no longer reach the adapter.
     */
    private Disposable loadDisposable;


    public static BxqZyJdFragment newInstance(Bundle bundle) {
        BxqZyJdFragment fragment = new BxqZyJdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Injection goes through the application's fragment component.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_zyjd;
    }

    @Override
    protected void initViewAndEvent() {
        classId = getArguments().getString("classId");
        // Starts on the first tab, which matches the selection made without animation at the end
        // of initIndicator.
        type = 0;
        initIndicator();
        initRecycleView();

        loadData();
    }

    private void initRecycleView() {
        adapter = new CommonAdapter();
        // The binder is built with this fragment and the already-read classId, so classId has to
        // be assigned before this runs.
        adapter.register(BxqZyWcJdBean.class, new BxqZyJdViewBinder(this, classId));

        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every item takes one of the two grid columns, so the grid shows two entries per
                // row.
                return 1;
            }
        });
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.addItemDecoration(new PyClassDecoration());
        mRecycleView.setAdapter(adapter);
    }

    public void loadData() {
        if (loadDisposable != null)
            loadDisposable.dispose();
        // The emitter only ever receives onNext. A non-zero status shows the server msg or a
        // generic failure toast and emits nothing, and a blank body emits nothing at all, so this
        // source never sends onComplete or onError.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("classId", classId);
                jsonObject.put("type", type);
                // The request carries no tag, so nothing here cancels the HTTP call itself; a
                // superseded load is dropped by disposing its subscription.
                OkGo.<String>post("https://server.example/classRing/getClassRingIssueStudentStatictics").upJson(jsonObject.toJSONString()).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!RxDataTool.isNullString(response.body())) {
                            JSONObject json = JSON.parseObject(response.body());
                            if (json.getIntValue("status") == 0) {
                                e.onNext(response.body());
                            } else {
                                if (json.getString("msg") != null)
                                    RxToast.error(json.getString("msg"));
                                else
                                    RxToast.error("请求失败，请稍后重试");
                            }
                        }
                    }
                });
            }
        }).observeOn(Schedulers.io()).map(new Function<String, Items>() {
            @Override
            public Items apply(String s) throws Exception {
                // The observeOn(Schedulers.io()) above runs this parsing off the thread that
                // delivered the callback; any exception thrown here ends the stream in onError.
                Items items = new Items();
                if (!RxDataTool.isNullString(s)) {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject != null) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            String issueNum = data.getString("issueNum");
                            String submitNum = data.getString("submitNum");

                            progress = 0;
                            // addTimeMill is called from the io thread, which is why it posts its
                            // view updates through runOnUiThread; the ring and labels are queued
                            // before the grid items are delivered.
                            addTimeMill(issueNum, submitNum);
                            JSONArray jsonArr = data.getJSONArray("subjectStaticticsList");
                            if (jsonArr != null) {
                                int size = jsonArr.size();
                                for (int i = 0; i < size; i++) {
                                    BxqZyWcJdBean bxqZyWcJdBean = new BxqZyWcJdBean();
                                    JSONObject jsonObject1 = jsonArr.getJSONObject(i);
                                    String subjectId = jsonObject1.getString("subjectId");
                                    String subjectName = jsonObject1.getString("subjectName");
                                    String themeColors = jsonObject1.getString("themeColors");
                                    String notSubmitNum = jsonObject1.getString("notSubmitNum");
                                    bxqZyWcJdBean.setSubjectId(subjectId);
                                    bxqZyWcJdBean.setSubjectName(subjectName);
                                    bxqZyWcJdBean.setThemeColors(themeColors);
                                    bxqZyWcJdBean.setNotSubmitNum(notSubmitNum);
                                    items.add(bxqZyWcJdBean);
                                }
                            }
                        }
                    }
                }
                // A body without data or subjectStaticticsList yields an empty Items, which clears
                // the grid instead of leaving the previous tab's entries.
                return items;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Items>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so the next loadData can cancel this chain; it is also registered with
                // the base class through addDisposable.
                loadDisposable = d;
                addDisposable(d);
            }

            @Override
            public void onNext(Items items) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                // The source never completes, so onComplete is called here by hand after each
                // delivery to stop the refresh indicator.
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Reached only when the map step throws, since the source itself never signals an
                // error; the toast text is the same whatever the cause.
                e.printStackTrace();
                RxToast.error("网络连接中断，请检查网络设置！");
            }

            @Override
            public void onComplete() {
                if (mRefreshLayout != null)
                    mRefreshLayout.finishRefresh();
            }
        });
    }

    private void initIndicator() {
        // Tab positions double as the type value sent to the server: index 0 is today and index 1
        // is all.
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("今日");
        mDataList.add("全部");


        FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setTextSize(14);
                colorFlipPagerTitleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_555555));
                colorFlipPagerTitleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type is set before loadData so that the new request uses the tapped tab.
                        type = index;
                        // No ViewPager is attached, so the helper is told about the selection
                        // directly, which moves the indicator line.
                        mFragmentContainerHelper.handlePageSelected(index);
                        loadData();
                    }

                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(_mActivity.getResources().getColor(R.color.colorPrimary));
                return indicator;
            }


        });

        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        // Marks tab 0 as selected without animation, matching type = 0.
        mFragmentContainerHelper.handlePageSelected(0, false);//默认

    }

    /**
     * loadData passes issueNum as objectiveItemNum and submitNum as correctNum, so the label reads
     * submitted over issued, for example 3/8 for 3 submitted out of 8 issued.
     */
    private void addTimeMill(final String objectiveItemNum, final String correctNum) {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_count.setText(correctNum + "/" + objectiveItemNum + "提交数量");
                // The percentage is integer-truncated, then turned into degrees. Example: 3 of 8
                // gives 3*100/8 = 37%, and the ring gets 360*37/100 = 133 degrees.
                // An issued count of "0" yields 0. Otherwise Integer.parseInt throws on null or
                // non-numeric text.
                int percent = "0".equals(objectiveItemNum) ? 0 : Integer.parseInt(correctNum) * 100 / Integer.parseInt(objectiveItemNum);
                int tempProgress = 360 * percent / 100;
                // These two view fields are checked because the runnable can run after unbind has
                // set them to null.
                if (progressBar != null)
                    progressBar.update(tempProgress);
                if (tv_percent != null)
                    tv_percent.setText(percent + "%");
            }
        });

    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }


}
