/*
 * Each call to injectMembers or injectMainApis takes one MainApis from the provider and writes it
 * into a XinLiTjPresenter. Sharing across presenters follows the provider's scope.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills XinLiTjPresenter's mainApis from the provider. The field has package access, which lets
 * this class in the same package assign it.
 */
public final class XinLiTjPresenter_MembersInjector implements MembersInjector<XinLiTjPresenter> {
    private final Provider<MainApis> mainApisProvider;

    public XinLiTjPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<XinLiTjPresenter> create(Provider<MainApis>
                                                           mainApisProvider) {
        return new XinLiTjPresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(XinLiTjPresenter instance) {
        // The null check runs first, so a null call asks nothing of the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mainApis = mainApisProvider.get();
    }

    /**
     * This static variant has no null check. A null instance gets the provider asked first and
     * then a NullPointerException on the field write.
     */
    public static void injectMainApis(XinLiTjPresenter instance, Provider<MainApis>
            mainApisProvider) {
        instance.mainApis = mainApisProvider.get();
    }
}
