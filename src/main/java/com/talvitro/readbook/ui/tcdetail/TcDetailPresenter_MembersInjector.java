/*
 * Fills the mainApis field of a TcDetailPresenter from a MainApis provider; injectMembers and the
 * static injectMainApis both write the field directly, so it must stay visible within this
 * package.
 */
package com.talvitro.readbook.ui.tcdetail;

import com.talvitro.readbook.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TcDetailPresenter_MembersInjector implements MembersInjector<TcDetailPresenter> {
    private final Provider<MainApis> mainApisProvider;

    public TcDetailPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<TcDetailPresenter> create(Provider<MainApis>
                                                           mainApisProvider) {
        return new TcDetailPresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(TcDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on each injection, so the presenter holds whatever instance the provider
        // returns at that moment.
        instance.mainApis = mainApisProvider.get();
    }

    /**
     * Same write without the null check; a null presenter fails at the assignment instead.
     */
    public static void injectMainApis(TcDetailPresenter instance, Provider<MainApis>
            mainApisProvider) {
        instance.mainApis = mainApisProvider.get();
    }
}
