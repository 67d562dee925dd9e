/*
 * Sets the presenter of a ShouCangJyFragment from the provider it was built with, through
 * BaseMvpFragment_MembersInjector.injectMPresenter, so the field is set where BaseMvpFragment
 * declares it.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangJyFragment_MembersInjector implements MembersInjector<ShouCangJyFragment> {
    private final Provider<ShouCangJyPresenter> mPresenterProvider;

    public ShouCangJyFragment_MembersInjector(Provider<ShouCangJyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShouCangJyFragment> create(
            Provider<ShouCangJyPresenter> mPresenterProvider) {
        return new ShouCangJyFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShouCangJyFragment instance) {
        // A null instance throws here, before the provider is handed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Hands over the provider itself, not a ShouCangJyPresenter, so when get runs is up to
        // injectMPresenter.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
