/*
 * Puts a TcDetailPresenter into a TcDetailFragment by passing the stored provider to the base
 * fragment's injector, the same path SjJyListFragment and TcJYFragment take.
 */
package com.talvitro.readbook.ui.tcdetail;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TcDetailFragment_MembersInjector implements MembersInjector<TcDetailFragment> {
    private final Provider<TcDetailPresenter> mPresenterProvider;

    public TcDetailFragment_MembersInjector(Provider<TcDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * The provider is stored, not called; nothing is resolved until injectMembers runs.
     */
    public static MembersInjector<TcDetailFragment> create(
            Provider<TcDetailPresenter> mPresenterProvider) {
        return new TcDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TcDetailFragment instance) {
        // Null targets are rejected with NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
