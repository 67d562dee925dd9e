/*
 * Injects a TcJyPresenter into a TcJYFragment by handing the stored provider to
 * BaseMvpFragment_MembersInjector.injectMPresenter, as the other fragment injectors here do.
 */
package com.talvitro.readbook.ui.tcdetail;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TcJYFragment_MembersInjector implements MembersInjector<TcJYFragment> {
    private final Provider<TcJyPresenter> mPresenterProvider;

    public TcJYFragment_MembersInjector(Provider<TcJyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Wraps the provider only; nothing is resolved here.
     */
    public static MembersInjector<TcJYFragment> create(
            Provider<TcJyPresenter> mPresenterProvider) {
        return new TcJYFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TcJYFragment instance) {
        // Null fragments are refused with NullPointerException before any injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
