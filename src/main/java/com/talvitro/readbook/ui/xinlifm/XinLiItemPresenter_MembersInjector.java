/*
 * Each injectMembers or injectMainApis call stores one provider result in a XinLiItemPresenter.
 * Whether presenters share a MainApis depends on how the provider is scoped.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills XinLiItemPresenter's mainApis from the provider. The field has package access, which lets
 * this class in the same package assign it.
 */
public final class XinLiItemPresenter_MembersInjector implements MembersInjector<XinLiItemPresenter> {
    private final Provider<MainApis> mainApisProvider;

    public XinLiItemPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<XinLiItemPresenter> create(Provider<MainApis>
                                                           mainApisProvider) {
        return new XinLiItemPresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(XinLiItemPresenter instance) {
        if (instance == null) {
            // The null check comes before the provider call, so a rejected call produces no
            // MainApis.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mainApis = mainApisProvider.get();
    }

    /**
     * This static twin skips the null check. For a null instance the provider is asked first, and
     * the field write then throws NullPointerException.
     */
    public static void injectMainApis(XinLiItemPresenter instance, Provider<MainApis>
            mainApisProvider) {
        instance.mainApis = mainApisProvider.get();
    }
}
