/*
 * Fills a MainFragment's injected members from six providers that are stored at construction.
 * create and the constructor only store them. injectMembers hands the presenter provider to
 * BaseMvpFragment_MembersInjector, then assigns the five page fields in the order home, classes,
 * learn, grow and mine, each from one get call. The injector keeps no state beyond its providers,
 * so one instance can inject any number of fragments.
 */
package com.talvitro.readbook.ui.main;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;
import com.talvitro.readbook.ui.classes.ClassesFragment;
import com.talvitro.readbook.ui.grow.GrowFragment;
import com.talvitro.readbook.ui.home.HomeAllFragment;
import com.talvitro.readbook.ui.learn.LearnFragment;
import com.talvitro.readbook.ui.mine.MineFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MainFragment's presenter, through the base class's injector, and its five tab pages.
 * The page providers are the component's cached ones, so every injection gets the same pages.
 */
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
    /**
     * Passed on as a Provider to the base class's injector; this class never calls get on it.
     */
    private final Provider<MainPresenter> mPresenterProvider;

    private final Provider<HomeAllFragment> homeAllFragmentProvider;

    private final Provider<ClassesFragment> classesFragmentProvider;

    private final Provider<LearnFragment> learnFragmentProvider;

    private final Provider<GrowFragment> growFragmentProvider;

    private final Provider<MineFragment> mineFragmentProvider;

    /**
     * Stores the providers without checking them, so a null one only fails when injectMembers
     * reaches it.
     */
    public MainFragment_MembersInjector(
            Provider<MainPresenter> mPresenterProvider,
            Provider<HomeAllFragment> homeAllFragmentProvider,
            Provider<ClassesFragment> classesFragmentProvider,
            Provider<LearnFragment> learnFragmentProvider,
            Provider<GrowFragment> growFragmentProvider,
            Provider<MineFragment> mineFragmentProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.homeAllFragmentProvider = homeAllFragmentProvider;
        this.classesFragmentProvider = classesFragmentProvider;
        this.learnFragmentProvider = learnFragmentProvider;
        this.growFragmentProvider = growFragmentProvider;
        this.mineFragmentProvider = mineFragmentProvider;
    }

    public static MembersInjector<MainFragment> create(
            Provider<MainPresenter> mPresenterProvider,
            Provider<HomeAllFragment> homeAllFragmentProvider,
            Provider<ClassesFragment> classesFragmentProvider,
            Provider<LearnFragment> learnFragmentProvider,
            Provider<GrowFragment> growFragmentProvider,
            Provider<MineFragment> mineFragmentProvider) {
        return new MainFragment_MembersInjector(
                mPresenterProvider,
                homeAllFragmentProvider,
                classesFragmentProvider,
                learnFragmentProvider,
                growFragmentProvider,
                mineFragmentProvider);
    }

    @Override
    public void injectMembers(MainFragment instance) {
        // A null fragment is rejected before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is handled first, so it is in place before any page field is written.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        // Written straight into the fields, so MainFragment must keep them non-private and in this
        // package.
        instance.homeAllFragment = homeAllFragmentProvider.get();
        instance.classesFragment = classesFragmentProvider.get();
        instance.learnFragment = learnFragmentProvider.get();
        instance.growFragment = growFragmentProvider.get();
        // If a get throws partway, the fields set above stay set and the rest keep their old
        // values.
        instance.mineFragment = mineFragmentProvider.get();
    }
}
