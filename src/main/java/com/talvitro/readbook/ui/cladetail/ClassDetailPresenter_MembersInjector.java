/*
 * Fills the one Dagger-injected field of ClassDetailPresenter, mainApis. The instance method
 * checks for null and then takes a MainApis from the provider, while the static injectMainApis
 * makes the same assignment without that check. Each call asks the provider again, so what the
 * provider returns decides whether presenters share one MainApis.
 */
package com.talvitro.readbook.ui.cladetail;

import com.talvitro.readbook.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassDetailPresenter_MembersInjector implements MembersInjector<ClassDetailPresenter> {
    private final Provider<MainApis> mainApisProvider;

    public ClassDetailPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<ClassDetailPresenter> create(Provider<MainApis>
                                                           mainApisProvider) {
        return new ClassDetailPresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(ClassDetailPresenter instance) {
        // A null instance is rejected here, before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mainApis = mainApisProvider.get();
    }

    public static void injectMainApis(ClassDetailPresenter instance, Provider<MainApis>
            mainApisProvider) {
        instance.mainApis = mainApisProvider.get();
    }
}
