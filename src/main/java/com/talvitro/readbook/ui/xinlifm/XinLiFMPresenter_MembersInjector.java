/*
 * Each injectMembers or injectMainApis call asks the provider for a MainApis and stores it in one
 * XinLiFMPresenter. The provider's own scoping decides whether several presenters share that
 * object.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills XinLiFMPresenter's mainApis from the provider. The field has package access, which lets
 * this class in the same package assign it.
 */
public final class XinLiFMPresenter_MembersInjector implements MembersInjector<XinLiFMPresenter> {
    private final Provider<MainApis> mainApisProvider;

    public XinLiFMPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<XinLiFMPresenter> create(Provider<MainApis>
                                                           mainApisProvider) {
        return new XinLiFMPresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(XinLiFMPresenter instance) {
        // Null is refused before the provider is asked, so a bad call does not make the provider
        // produce a MainApis.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mainApis = mainApisProvider.get();
    }

    /**
     * This is the static form of the same assignment, with no null check. With a null instance,
     * the provider is still asked first, and the field write then throws NullPointerException.
     */
    public static void injectMainApis(XinLiFMPresenter instance, Provider<MainApis>
            mainApisProvider) {
        instance.mainApis = mainApisProvider.get();
    }
}
