/*
 * Shows two lists of class members with a duration each, at most ten rows per list, for the class
 * id passed in the fragment arguments. Three tabs pick the time range: all, last 7 days or last 30
 * days. Setup builds both RecyclerView adapters and the tab strip, then loads the first tab. Each
 * tab tap calls loadData with its index, which posts classId and days to the server and fills the
 * lists from the classUserCurrDuration and classUserQuestionDuration arrays. The loadSeq counter,
 * shared by loadData and its callbacks, drops stale responses, and onDestroyView cancels the
 * requests still pending.
 */
package com.talvitro.readbook.ui.smoment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.login.LoginActivity;
import com.talvitro.readbook.ui.smoment.bean.BxqTjBean;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqTjOneViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.talvitro.readbook.widget.macgic.ColorFlipPagerTitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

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

/**
 * Fragment that shows a tabbed pair of duration lists; its views are bound by
 * BxqTjOneFragment_ViewBinding.
 */
public class BxqTjOneFragment extends BaseFragment {

    /**
     * These three fields are filled from the layout ids by BxqTjOneFragment_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rv_tk)
    RecyclerView rv_tk;
    @BindView(R.id.rv_st)
    RecyclerView rv_st;

    /**
     * tkAdapter shows classUserCurrDuration and stAdapter shows classUserQuestionDuration; both
     * are created in initView and refilled by every applied response.
     */
    private CommonAdapter tkAdapter;
    private CommonAdapter stAdapter;
    /**
     * Read once from the arguments and sent unchanged with every request.
     */
    private String classId;
    /**
     * Number of the latest request; a callback applies its response only if its own seq still
     * equals this value.
     */
    private int loadSeq;

    /**
     * The bundle must hold "classId". A null bundle leaves getArguments() null, and
     * initViewAndEvent then throws.
     */
    public static BxqTjOneFragment newInstance(Bundle bundle) {
        BxqTjOneFragment fragment = new BxqTjOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_tj_one;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this) //默认状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .init();

        classId = getArguments().getString("classId");
        // initView must run before loadData because the response callback writes into the adapters
        // that initView creates.
        initView();
        loadData(0);
    }

    private void initView() {
        // Each RecyclerView needs its own LayoutManager, because one LayoutManager instance can be
        // attached to only one RecyclerView.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        rv_tk.setLayoutManager(linearLayoutManager);
        tkAdapter = new CommonAdapter();
        // Both adapters map BxqTjBean to the same view binder, so rows in the two lists are built
        // the same way.
        tkAdapter.register(BxqTjBean.class, new BxqTjOneViewBinder());
        rv_tk.setAdapter(tkAdapter);
        rv_tk.setNestedScrollingEnabled(true);

        WrapContentLinearLayoutManager linearLayoutManager2 = new WrapContentLinearLayoutManager(mContext);
        rv_st.setLayoutManager(linearLayoutManager2);
        stAdapter = new CommonAdapter();
        stAdapter.register(BxqTjBean.class, new BxqTjOneViewBinder());
        rv_st.setAdapter(stAdapter);
        rv_tk.setNestedScrollingEnabled(true);

        // The label order must match the index mapping in loadData: 0 is all, 1 is 7 days, 2 is 30
        // days.
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("全部");
        mDataList.add("近7天");
        mDataList.add("近30天");

        // No ViewPager is attached, so this helper alone moves the indicator. The click handler
        // must call handlePageSelected itself.
        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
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
                        // Every tap sends a new request; only the response to the latest one is
                        // applied.
                        loadData(index);
                        mFragmentContainerHelper.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width set below, not at the width
                // of the title text.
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
        // Marks tab 0 as selected without animation, matching the loadData(0) call in
        // initViewAndEvent.
        mFragmentContainerHelper.handlePageSelected(0, false);
    }

    /**
     * Maps the tab index to the days parameter. For example, index 2 gives "30". Index 0, or any
     * index outside 0 to 2, leaves days null and so requests the full range.
     */
    private void loadData(int index) {
        String days = null;
        if (index == 0) {
            days = null;
        } else if (index == 1) {
            days = "7";
        } else if (index == 2) {
            days = "30";
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("classId", classId);
        // With default settings, fastjson leaves null values out of toJSONString. A null days
        // value, or a null classId, is therefore sent without its key.
        jsonObject.put("days", days);

        // Example: tapping tab 1 and then tab 2 gives seq 2 and then seq 3. If the answer for seq
        // 2 arrives after loadSeq is already 3, it is ignored.
        final int seq = ++loadSeq;
        // Tagging the request with this fragment lets onDestroyView cancel every call still in
        // flight.
        OkGo.<String>post("https://api.example/classRing/getClassRingUserDuration")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops when the fragment is no longer attached to an activity, or when a
                        // newer loadData call has started.
                        if (getActivity() == null || seq != loadSeq) {
                            return;
                        }
                        if (response != null) {
                            JSONObject jo = JSON.parseObject(response.body());
                            if (jo != null) {
                                JSONObject data = jo.getJSONObject("data");
                                int status = jo.getIntValue("status");
                                // A nonzero status, or a status of 0 with no data object, takes
                                // the error path. Status 2 also logs the user out.
                                if (status != 0 || data == null) {
                                    if (2 == jo.getIntValue("status")) {
                                        PreferenceUtils.setAppFlag(false);
                                        // The login screen is started as a new task, and a
                                        // LogoutEvent is posted on the default EventBus for its
                                        // subscribers.
                                        Intent intent = new Intent(_mActivity, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        EventBus.getDefault().post(new LogoutEvent());
                                    }
                                    // The error toast is shown only when the response carries a
                                    // msg. With no msg, the error passes silently.
                                    if (jo.getString("msg") != null) {
                                        RxToast.error(jo.getString("msg"));
                                    }
                                } else {
                                    JSONArray jsonArray = data.getJSONArray("classUserCurrDuration");
                                    // If the array is missing, the adapter keeps the items it had,
                                    // so the previous range's list stays on screen.
                                    if (jsonArray != null) {
                                        Items items = new Items();
                                        // Only the first ten entries are shown. For example, 15
                                        // entries give 10 rows and 4 entries give 4 rows.
                                        for (int i = 0; i < Math.min(jsonArray.size(), 10); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            BxqTjBean bxqTjBean = new BxqTjBean();
                                            // Every field is read as a string, and a missing key
                                            // gives null in the bean.
                                            bxqTjBean.setId(jsonObject.getString("id"));
                                            bxqTjBean.setImg(jsonObject.getString("img"));
                                            bxqTjBean.setName(jsonObject.getString("name"));
                                            bxqTjBean.setDuration(jsonObject.getString("duration"));
                                            items.add(bxqTjBean);
                                        }
                                        // The whole list is replaced and then redrawn, so earlier
                                        // rows never mix with the new ones.
                                        tkAdapter.setItems(items);
                                        tkAdapter.notifyDataSetChanged();
                                    }

                                    JSONArray jsonArray2 = data.getJSONArray("classUserQuestionDuration");
                                    if (jsonArray2 != null) {
                                        Items items = new Items();
                                        for (int i = 0; i < Math.min(jsonArray2.size(), 10); i++) {
                                            JSONObject jsonObject = jsonArray2.getJSONObject(i);
                                            BxqTjBean bxqTjBean = new BxqTjBean();
                                            bxqTjBean.setId(jsonObject.getString("id"));
                                            bxqTjBean.setImg(jsonObject.getString("img"));
                                            bxqTjBean.setName(jsonObject.getString("name"));
                                            bxqTjBean.setDuration(jsonObject.getString("duration"));
                                            items.add(bxqTjBean);
                                        }
                                        stAdapter.setItems(items);
                                        stAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending requests before the base class tears the views down, so no callback
        // fills the lists after that.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
