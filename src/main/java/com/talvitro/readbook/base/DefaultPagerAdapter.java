/*
 * Feeds a ViewPager from a list of fragments made by the caller: getCount sizes the pager and
 * getItem returns the entry at the position the pager asks for.
 */
package com.talvitro.readbook.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, one page per entry, in list order.
 */
public class DefaultPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public DefaultPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }
}
