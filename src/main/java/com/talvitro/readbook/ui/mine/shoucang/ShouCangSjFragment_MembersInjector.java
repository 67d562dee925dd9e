/*
 * Dagger member injector for ShouCangSjFragment: a component builds it with a presenter provider
 * and calls injectMembers on each fragment, which hands the provider to the base class's injector.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangSjFragment_MembersInjector implements MembersInjector<ShouCangSjFragment> {
    private final Provider<ShouCangSjPresenter> mPresenterProvider;

    public ShouCangSjFragment_MembersInjector(Provider<ShouCangSjPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShouCangSjFragment> create(
            Provider<ShouCangSjPresenter> mPresenterProvider) {
        return new ShouCangSjFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShouCangSjFragment instance) {
        // A null instance is rejected with an explicit message before anything is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
