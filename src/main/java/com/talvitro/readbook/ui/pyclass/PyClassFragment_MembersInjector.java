/*
 * Lets Dagger fill a PyClassFragment's members: it keeps a PyItemPresenter provider, the same
 * presenter type PyTypeClassFragment's injector uses, and passes it with each fragment to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PyClassFragment_MembersInjector implements MembersInjector<PyClassFragment> {
    private final Provider<PyItemPresenter> mPresenterProvider;

    public PyClassFragment_MembersInjector(Provider<PyItemPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PyClassFragment> create(
            Provider<PyItemPresenter> mPresenterProvider) {
        return new PyClassFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PyClassFragment instance) {
        // A null fragment fails here with NullPointerException, so the provider is never touched
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
