/*
 * Lets Dagger fill a PyDetailFragment's members: it keeps a PyDetailPresenter provider and, for
 * each fragment injected, passes that provider with the fragment to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PyDetailFragment_MembersInjector implements MembersInjector<PyDetailFragment> {
    private final Provider<PyDetailPresenter> mPresenterProvider;

    public PyDetailFragment_MembersInjector(Provider<PyDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Same as the constructor; every call returns a new injector that wraps the given provider.
     */
    public static MembersInjector<PyDetailFragment> create(
            Provider<PyDetailPresenter> mPresenterProvider) {
        return new PyDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PyDetailFragment instance) {
        // Fails fast with NullPointerException before the provider reaches the base injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
