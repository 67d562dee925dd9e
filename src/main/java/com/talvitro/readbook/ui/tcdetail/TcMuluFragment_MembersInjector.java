/*
 * Dagger members injector that gives a TcMuluFragment its presenter by passing the stored Provider
 * to the base fragment injector's injectMPresenter.
 */
package com.talvitro.readbook.ui.tcdetail;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TcMuluFragment_MembersInjector implements MembersInjector<TcMuluFragment> {
    /**
     * Supplies the TcMuluPresenter; every injection asks it again.
     */
    private final Provider<TcMuluPresenter> mPresenterProvider;

    public TcMuluFragment_MembersInjector(Provider<TcMuluPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TcMuluFragment> create(
            Provider<TcMuluPresenter> mPresenterProvider) {
        return new TcMuluFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TcMuluFragment instance) {
        // A null fragment is rejected before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
