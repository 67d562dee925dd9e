/*
 * Lets Dagger fill a PyTypeClassFragment's members: it keeps a PyItemPresenter provider, the same
 * presenter type PyClassFragment's injector uses, and passes it with each fragment to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PyTypeClassFragment_MembersInjector implements MembersInjector<PyTypeClassFragment> {
    private final Provider<PyItemPresenter> mPresenterProvider;

    public PyTypeClassFragment_MembersInjector(Provider<PyItemPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PyTypeClassFragment> create(
            Provider<PyItemPresenter> mPresenterProvider) {
        return new PyTypeClassFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PyTypeClassFragment instance) {
        // A null fragment fails here with NullPointerException, so the base injection never sees
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
