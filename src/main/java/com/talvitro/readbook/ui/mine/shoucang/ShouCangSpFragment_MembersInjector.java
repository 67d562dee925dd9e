/*
 * Dagger member injector for ShouCangSpFragment: a component builds it with a presenter provider
 * and calls injectMembers on each fragment, which hands the provider to the base class's injector.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangSpFragment_MembersInjector implements MembersInjector<ShouCangSpFragment> {
    private final Provider<ShouCangSpPresenter> mPresenterProvider;

    public ShouCangSpFragment_MembersInjector(Provider<ShouCangSpPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShouCangSpFragment> create(
            Provider<ShouCangSpPresenter> mPresenterProvider) {
        return new ShouCangSpFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShouCangSpFragment instance) {
        // A null instance is rejected with an explicit message before anything is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
