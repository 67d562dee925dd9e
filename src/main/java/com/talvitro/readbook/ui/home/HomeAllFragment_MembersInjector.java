/*
 * Injects HomeAllFragment's presenter. The only job here is to pass the provider to the base
 * fragment's injector, BaseMvpFragment_MembersInjector.injectMPresenter, rather than set a field
 * itself.
 */
package com.talvitro.readbook.ui.home;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAllFragment_MembersInjector implements MembersInjector<HomeAllFragment> {
    private final Provider<HomeAllPresenter> mPresenterProvider;

    public HomeAllFragment_MembersInjector(Provider<HomeAllPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeAllFragment> create(
            Provider<HomeAllPresenter> mPresenterProvider) {
        return new HomeAllFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeAllFragment instance) {
        // Fails fast with a NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
