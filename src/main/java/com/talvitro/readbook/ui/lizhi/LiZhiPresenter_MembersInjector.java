/*
 * Gives LiZhiPresenter its mainApis. injectMembers checks the target and then assigns the field,
 * while the static injectMainApis assigns it with no check.
 */
package com.talvitro.readbook.ui.lizhi;

import com.talvitro.readbook.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LiZhiPresenter's mainApis from the provider. The field has package access, which lets
 * this class in the same package assign it.
 */
public final class LiZhiPresenter_MembersInjector implements MembersInjector<LiZhiPresenter> {
    private final Provider<MainApis> mainApisProvider;

    public LiZhiPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<LiZhiPresenter> create(Provider<MainApis>
                                                           mainApisProvider) {
        return new LiZhiPresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(LiZhiPresenter instance) {
        if (instance == null) {
            // Thrown before the provider is read, so a null target never consumes a provided
            // value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mainApis = mainApisProvider.get();
    }

    public static void injectMainApis(LiZhiPresenter instance, Provider<MainApis>
            mainApisProvider) {
        // Reads the provider again on each call, so calling it twice may replace the field with
        // another instance.
        instance.mainApis = mainApisProvider.get();
    }
}
