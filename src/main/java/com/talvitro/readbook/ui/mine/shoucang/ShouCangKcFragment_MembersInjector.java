/*
 * Dagger member injector for ShouCangKcFragment: a component builds it with a presenter provider
 * and calls injectMembers on each fragment, which hands the provider to the base class's injector.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangKcFragment_MembersInjector implements MembersInjector<ShouCangKcFragment> {
    private final Provider<ShouCangKcPresenter> mPresenterProvider;

    public ShouCangKcFragment_MembersInjector(Provider<ShouCangKcPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShouCangKcFragment> create(
            Provider<ShouCangKcPresenter> mPresenterProvider) {
        return new ShouCangKcFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShouCangKcFragment instance) {
        // A null instance is rejected with an explicit message before anything is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
