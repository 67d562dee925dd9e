/*
 * Sets HomeAllPresenter's mainApis in two ways: injectMembers for an injector instance and the
 * static injectMainApis. Both read one value from the provider and assign it.
 */
package com.talvitro.readbook.ui.home;

import com.talvitro.readbook.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomeAllPresenter's mainApis from the provider. The field has package access, which lets
 * this class in the same package assign it.
 */
public final class HomeAllPresenter_MembersInjector implements MembersInjector<HomeAllPresenter> {
    private final Provider<MainApis> mainApisProvider;

    public HomeAllPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<HomeAllPresenter> create(Provider<MainApis>
                                                           mainApisProvider) {
        return new HomeAllPresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(HomeAllPresenter instance) {
        // Only this path rejects a null target; injectMainApis would fail on the field assignment
        // instead.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs on every injection, so whether presenters share one MainApis depends on the
        // provider's scope.
        instance.mainApis = mainApisProvider.get();
    }

    public static void injectMainApis(HomeAllPresenter instance, Provider<MainApis>
            mainApisProvider) {
        instance.mainApis = mainApisProvider.get();
    }
}
