/*
 * Shows one class's statistics as a two-page pager, with a tab strip above it and a back button.
 * initViewAndEvent reads classId, className and gradeName from the arguments and sets the title
 * from them. initView then builds the tab navigator, creates the two child pages with their own
 * arguments, fills the shared fragments list and attaches the adapter. The adapter reads that list
 * through the host for both item lookup and page count, so the list must be filled before
 * setAdapter. ViewPagerHelper.bind links pager scrolling to the tab strip, and each tab's click
 * listener moves the pager, so the two stay in step.
 */
package com.talvitro.readbook.ui.smoment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;

import java.lang.ref.WeakReference;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class BxqTjListFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_tj)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Page order here must match the tab label order in initView, because tab index i selects page
     * i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String classId;

    /**
     * The args must carry the strings classId, className and gradeName; initViewAndEvent and
     * initView read all three.
     */
    public static BxqTjListFragment newInstance(Bundle args) {
        BxqTjListFragment fragment = new BxqTjListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_tj_list;
    }

    @Override
    protected void initInject() {

    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        // Back button handler bound to iv_back; it delegates to pop(), which is inherited from
        // BaseFragment.
        pop();
    }

    @Override
    protected void initViewAndEvent() {
        // Status bar icons are switched to the dark style for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        classId = getArguments().getString("classId");
        String className = getArguments().getString("className");
        String gradeName = getArguments().getString("gradeName");
        // The title is the grade name followed by the class name and a fixed suffix, with no
        // separator between them.
        tv_title.setText(gradeName + className + "学情分析");
        initView();
    }

    private void initView() {

        // Two labels, in the same order as the pages added below.
        List<String> mDataList = new ArrayList<>();
        mDataList.add("班级统计");
        mDataList.add("学习详情");

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the two labels above this returns 2, which matches the page count.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // ClipPagerTitleView draws its text in the text color and redraws the part covered
                // by the indicator in the clip color. The result is white text on the pink pill
                // for the selected tab.
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FF6478"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index is captured per tab, so tapping a title moves the pager to the
                        // page at the same position.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // A 1 dp offset lifts the indicator off the bottom edge; it sets no line width
                // despite the variable name.
                float lineWidth = UIUtil.dip2px(context, 1);
                float dimension = context.getResources().getDimension(R.dimen.height_26);
                indicator.setLineHeight(dimension);
                // A radius of half the line height rounds both ends fully into a pill shape.
                indicator.setRoundRadius(dimension / 2);
                indicator.setYOffset(lineWidth);
                indicator.setColors(Color.parseColor("#FF6478"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        String className = getArguments().getString("className");
        String gradeName = getArguments().getString("gradeName");
        // Page one receives only classId; page two also receives a title made of the grade and
        // class names.
        Bundle mBundle_0 = new Bundle();
        mBundle_0.putString("classId", classId);
        Bundle mBundle_1 = new Bundle();
        mBundle_1.putString("classId", classId);
        mBundle_1.putString("title", gradeName+className);
        // fragments is a field, so it persists if the view is rebuilt and initView runs again.
        // Clearing it first keeps the pager at exactly two pages.
        fragments.clear();
        fragments.add(BxqTjOneFragment.newInstance(mBundle_0));
        fragments.add(BxqTjTwoFragment.newInstance(mBundle_1));
        WeakReference mFragment = new WeakReference(this);
        // The child fragment manager makes the pages children of this fragment, so their saved
        // state and lifecycle follow this fragment.
        DefaultPagerAdapter pagerAdapter = new DefaultPagerAdapter(getChildFragmentManager(), mFragment);
        viewPager.setAdapter(pagerAdapter);
        // Bind runs after both the navigator and the adapter are set, so the indicator starts at
        // the pager's current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onDestroyView() {
        // Cancels OkGo requests tagged with this fragment before its view is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    /**
     * Static so it holds no hidden outer reference; the host is passed in explicitly instead.
     */
    private static class DefaultPagerAdapter extends FragmentStatePagerAdapter {
        private BxqTjListFragment mFragment;

        DefaultPagerAdapter(FragmentManager fm, WeakReference<BxqTjListFragment> mFragment) {
            super(fm);
            // The host is resolved once when the adapter is built. getItem and getCount then read
            // its fragments list directly, so changes to that list show up on the next lookup.
            this.mFragment = mFragment.get();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance prebuilt in initView rather than creating a new page, so each
            // page keeps the arguments it was given there.
            return mFragment.fragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragment.fragments.size();
        }
    }
}
