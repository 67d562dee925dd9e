/*
 * Dagger members injector that sets the mainApis field of a TcMuluPresenter from a Provider, which
 * gives the presenter the client its getIndex request uses.
 */
package com.talvitro.readbook.ui.tcdetail;

import com.talvitro.readbook.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TcMuluPresenter_MembersInjector implements MembersInjector<TcMuluPresenter> {
    private final Provider<MainApis> mainApisProvider;

    public TcMuluPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<TcMuluPresenter> create(Provider<MainApis>
                                                           mainApisProvider) {
        return new TcMuluPresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(TcMuluPresenter instance) {
        // A null target is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mainApis = mainApisProvider.get();
    }

    /**
     * This assigns the same field as injectMembers but has no null check, so a null instance fails
     * on the assignment.
     */
    public static void injectMainApis(TcMuluPresenter instance, Provider<MainApis>
            mainApisProvider) {
        instance.mainApis = mainApisProvider.get();
    }
}
