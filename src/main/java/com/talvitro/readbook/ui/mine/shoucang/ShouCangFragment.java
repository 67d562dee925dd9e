/*
 * Builds the collection screen in initViewAndEvent. It makes a list of four tab titles and a
 * matching list of four pages. A CommonNavigator draws one clickable title per entry plus a line
 * indicator, and a ViewPager uses DefaultPagerAdapter to show the pages. ViewPagerHelper.bind
 * makes pager scrolls move the indicator, while title clicks move the pager. The back icon pops
 * the screen.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.base.DefaultPagerAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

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
 * 我的收藏: one tab per kind of collection, each a page in the ViewPager. Tab i shows page i, so the
 * titles and the pages are listed in the same order.
 */
public class ShouCangFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_sc)
    ViewPager viewPager;

    /**
     * Filled in initViewAndEvent and handed to the pager adapter; its order must match titles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_shoucang;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Sets dark status-bar text for this screen before the tabs are built.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Final so that the anonymous adapter can read it; titles.get(2) labels the tab whose page
        // is fragments.get(2), ShouCangPyFragment.
        final List<String> titles = new ArrayList<>();
        titles.add("课程");
        titles.add("视频");
        titles.add("培优");
        titles.add("书籍");
        // The argument is the kind each page shows; the presenters send their own kind.
        fragments.add(ShouCangKcFragment.newInstance(0));
        fragments.add(ShouCangSpFragment.newInstance(1));
        fragments.add(ShouCangPyFragment.newInstance(2));
        fragments.add(ShouCangSjFragment.newInstance(4));

        // The navigator asks its adapter for getCount() titles, one title view per index, and a
        // single indicator.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                // The unselected and selected text colours; the title switches between them as the
                // selected page changes.
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#222222"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next instead of spanning the
                // title; dip2px turns 20 dp and 2 dp into pixels, for example 40 by 4 px at
                // density 2.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#FF6478"));
                return indicator;
            }
        });
        // The navigator is attached before the helper binds the pager, so pager events reach a
        // navigator that already exists.
        magicIndicator.setNavigator(commonNavigator);
        // The child fragment manager ties the pages to this screen's lifecycle.
        viewPager.setAdapter(new DefaultPagerAdapter(getChildFragmentManager(), fragments));
        // With four pages, a limit of four keeps every page alive from any position, since none is
        // more than three away, so switching tabs does not destroy a page or its loaded list.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
