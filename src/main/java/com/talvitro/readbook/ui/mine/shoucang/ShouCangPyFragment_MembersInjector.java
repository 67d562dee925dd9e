/*
 * Dagger member injector for ShouCangPyFragment: a component builds it with a presenter provider
 * and calls injectMembers on each fragment, which hands the provider to the base class's injector.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangPyFragment_MembersInjector implements MembersInjector<ShouCangPyFragment> {
    private final Provider<ShouCangPyPresenter> mPresenterProvider;

    public ShouCangPyFragment_MembersInjector(Provider<ShouCangPyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShouCangPyFragment> create(
            Provider<ShouCangPyPresenter> mPresenterProvider) {
        return new ShouCangPyFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShouCangPyFragment instance) {
        // A null instance is rejected with an explicit message before anything is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
