/*
 * Builds the question bank screen once its view exists. initViewAndEvent sets the status bar and
 * calls initVp, which fills the MagicIndicator with one title for each label and the ViewPager
 * with the three injected page fragments. ViewPagerHelper.bind then keeps the strip and the pager
 * in step, while tapping a title moves the pager directly. initVp reads the three injected fields,
 * so the injector must already have set them.
 */
package com.talvitro.readbook.ui.questionbank;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.base.DefaultPagerAdapter;
import com.talvitro.readbook.widget.macgic.ColorFlipPagerTitleView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Question bank screen. Its three pages (stock, wrong questions, collected questions) are the
 * fragments the component injects; a tab strip over the pager switches between them.
 */
public class QuestBankFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_quest)
    ViewPager viewPager;

    /**
     * Written by QuestBankFragment_MembersInjector; field injection needs a non-private field, so
     * it stays package-private.
     */
    @Inject
    StockFragment stockFragment;
    @Inject
    WrongQueFragment wrongQueFragment;
    @Inject
    CollectQueFragment collectQueFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quest_bank;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Package-private so that QuestBankFragment_ViewBinding, in the same package, can call it from
     * its listener.
     */
    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initVp();
    }

    /**
     * Titles and pages are matched by index, so both lists keep the same order.
     */
    private void initVp() {
        // Index 0 "题库" pairs with stockFragment, 1 "错题本" with wrongQueFragment, and 2 "收藏" with
        // collectQueFragment in fragmentList below.
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("题库");
        mDataList.add("错题本");
        mDataList.add("收藏");

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // When the title strip scrolls, this keeps the selected title at 65% of the strip's width
        // from the left.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built for each index; it is typed as SimplePagerTitleView so
                // the normal and selected colours below can be set on it.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                // Unselected titles use base_555555 and the selected one uses base_222222.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the title's position, which is also the page's position in
                        // fragmentList, so the tap shows the matching page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed lineWidth set below rather than at
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // dip2px converts dp to pixels for the display; at density 2.0, 2dp becomes 4px
                // and the 20dp width becomes 40px.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The start and end edges of the line move with different interpolators during a
                // swipe, so the line stretches and then shrinks as it travels.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // The injected pages are cached by the component, so each injection hands over the same
        // three instances.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(stockFragment);
        fragmentList.add(wrongQueFragment);
        fragmentList.add(collectQueFragment);

        // The child fragment manager ties the three pages to this fragment's lifecycle rather than
        // to the activity's.
        DefaultPagerAdapter adapter = new DefaultPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Forwards the pager's scroll and selection events to the indicator, so a swipe also moves
        // the underline and the title colours.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
