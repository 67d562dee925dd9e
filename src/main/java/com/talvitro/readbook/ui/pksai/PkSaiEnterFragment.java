/*
 * Runs the PK contest entry screen: a toolbar with back navigation, three tappable summary tiles,
 * and a two-tab pager below them. initViewAndEvent wires the tile clicks and builds the pager
 * once, while onResume calls loadData on every resume, so the tile figures are fetched again each
 * time the screen comes back into view. loadData reads the user's contest summary and writes the
 * goldAmount, danName, danImg, trophiesAmount and rank values into the tiles. It also opens the
 * division popup in mode 1 when the reply carries a dan object. The two tabs host PkSaiSDFragment
 * and PkSaiSJFragment, and each of them loads its own list.
 */
package com.talvitro.readbook.ui.pksai;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseBindFragment;
import com.talvitro.readbook.base.DefaultPagerAdapter;
import com.talvitro.readbook.databinding.FragmentPkEnterBinding;
import com.talvitro.readbook.ui.pksai.pop.PkDwPopup;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.macgic.ScaleTransitionPagerTitleView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PkSaiEnterFragment extends BaseBindFragment<FragmentPkEnterBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk_enter;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        fitsLayoutOverlap(viewBinding.toolbar);
        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        viewBinding.grXb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new XueBeiListFragment());
            }
        });
        viewBinding.grDw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the division popup in mode 0, and loadData opens the same popup in
                // mode 1 when the server sends a dan object, so the int argument tells the two
                // entry points apart.
                new XPopup.Builder(mContext)
                        .asCustom(new PkDwPopup(mContext,0))
                        .show();
            }
        });
        viewBinding.grJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(new JiangBeiListFragment());
            }
        });
        viewBinding.tvTitle.setText("PK赛场");
        // The pager and indicator are installed only here, once per view creation; later resumes
        // refresh the tiles but leave the tabs alone.
        initVp();
    }
    /**
     * Issues a GET with no parameters and fills the tiles from the data object of the reply; it is
     * started from onResume rather than from initViewAndEvent.
     */
    private void loadData() {
        OkGo.<String>get("https://api.example/pkContest/getPkContestTop")
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null response, a body that parses to null, or a status-0 reply without
                        // a data object leaves the tiles as they were and shows no message.
                        if (response != null) {
                            JSONObject jsonBean = JSON.parseObject(response.body());
                            if (jsonBean != null) {
                                // A status of 0 marks success; any other value takes the
                                // error-toast branch below.
                                if (0 == jsonBean.getIntValue("status")) {
                                    JSONObject data = jsonBean.getJSONObject("data");
                                    if (data != null) {
                                        data.getString("userId");
                                        data.getString("danId");
                                        String danName = data.getString("danName");
                                        String danImg = data.getString("danImg");
                                        String goldAmount = data.getString("goldAmount");
                                        String trophiesAmount = data.getString("trophiesAmount");
                                        String rank = data.getString("rank");
                                        JSONObject   dan  = data.getJSONObject("dan");
                                        // The values are shown as the raw strings from the server;
                                        // a missing key yields null.
                                        viewBinding.tvXb.setText(goldAmount);
                                        viewBinding.tvDw.setText(danName);
                                        // danImg is treated as a relative path and appended to the
                                        // fixed asset host before Glide loads it into the division
                                        // icon.
                                        Glide.with((Context) mContext)
                                                .load("https://assets.example/"+danImg)
                                                .into(viewBinding.ivDw);
                                        viewBinding.tvJb.setText(trophiesAmount);
                                        viewBinding.tvPm.setText(rank);

                                        // Because loadData runs on every onResume, this popup
                                        // opens again on each resume for as long as the server
                                        // keeps returning dan.
                                        if(dan != null){
                                            new XPopup.Builder(mContext)
                                                    .asCustom(new PkDwPopup(mContext,1))
                                                    .show();
                                        }

                                    }

                                } else {
                                    // The server's msg is shown when present; a null or empty msg
                                    // falls back to a fixed network-failure toast.
                                    if (RxDataTool.isNullString(jsonBean.getString("msg"))) {
                                        RxToast.error("加载失败，请检查网络");
                                    } else {
                                        RxToast.error(jsonBean.getString("msg"));
                                    }
                                }

                            }


                        }
                    }
                });
    }

    /**
     * Builds the tab strip and the pager from two lists that must stay in the same order: title
     * index 0 goes with page 0 and index 1 with page 1.
     */
    private void initVp() {
        List<String> mDataList = new ArrayList<>();
        mDataList.add("推荐赛道");
        mDataList.add("我的赛绩");

        // A scroll pivot of 0.65 sets where, as a fraction of the navigator width, the selected
        // title is scrolled to when the titles do not all fit.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Each title is a scaling title view at 20sp that moves between a grey normal
                // color and a near-black selected color as its page is selected.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setNormalColor(Color.parseColor("#ABA7A7"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#212020"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title jumps the pager to the same index, which is why the
                        // title list and the fragment list must line up.
                        viewBinding.vpMoment.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // In MODE_EXACTLY the line keeps the fixed 25dp width and ignores the title width;
                // it is 6dp high with a 3dp radius, half its height, so both ends are fully round.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                float navigatorHeight = UIUtil.dip2px(context, 6);
                indicator.setLineHeight(navigatorHeight);
                float borderWidth = UIUtil.dip2px(context, 25);
                indicator.setLineWidth(borderWidth);
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The leading edge accelerates and the trailing edge decelerates, so the line
                // appears to stretch and then contract while it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                //画线时候的颜色
                indicator.setColors(_mActivity.getResources().getColor(R.color.colorPrimary));

                return indicator;
            }
        });
        viewBinding.magicIndicator.setNavigator(commonNavigator);

        // Pages are added in title order: index 0 is PkSaiSDFragment and index 1 is
        // PkSaiSJFragment.
        List<Fragment> fragmentList=new ArrayList<>();
        fragmentList.add(new PkSaiSDFragment());
        fragmentList.add(new PkSaiSJFragment());

        // The child fragment manager is used because the pages are nested inside this fragment and
        // not directly inside the activity.
        DefaultPagerAdapter qzpAdapter = new DefaultPagerAdapter(getChildFragmentManager(), fragmentList);
        viewBinding.vpMoment.setAdapter(qzpAdapter);
        // Binding after the adapter is set lets the indicator follow both page swipes and page
        // selection.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.vpMoment);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The summary is fetched again on every resume, including each return from the screens
        // opened by the tiles.
        loadData();
    }
}
