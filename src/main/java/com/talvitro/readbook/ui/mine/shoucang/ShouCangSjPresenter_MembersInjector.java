/*
 * Dagger member injector for ShouCangSjPresenter: a component gets one through create or the
 * constructor with an AuthorApis provider, then calls injectMembers on each new presenter.
 * injectMainApis makes the same assignment as a static helper.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ShouCangSjPresenter's mainApis, an AuthorApis, from the provider. The field has package
 * access, which lets this class in the same package assign it.
 */
public final class ShouCangSjPresenter_MembersInjector implements MembersInjector<ShouCangSjPresenter> {
    private final Provider<AuthorApis> mainApisProvider;

    public ShouCangSjPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<ShouCangSjPresenter> create(Provider<AuthorApis>
                                                           mainApisProvider) {
        return new ShouCangSjPresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(ShouCangSjPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so whether presenters share one AuthorApis depends on
        // the provider's scope.
        instance.mainApis = mainApisProvider.get();
    }

    public static void injectMainApis(ShouCangSjPresenter instance, Provider<AuthorApis>
            mainApisProvider) {
        // Unlike injectMembers this has no explicit null check, so a null instance fails with a
        // plain NullPointerException from the field write.
        instance.mainApis = mainApisProvider.get();
    }
}
