/*
 * Lets Dagger fill a PyTeacherFragment's members: it keeps a PyTeacherPresenter provider and, for
 * each fragment injected, passes that provider with the fragment to
 * BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PyTeacherFragment_MembersInjector implements MembersInjector<PyTeacherFragment> {
    private final Provider<PyTeacherPresenter> mPresenterProvider;

    public PyTeacherFragment_MembersInjector(Provider<PyTeacherPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Same as the constructor; every call returns a new injector around the given provider.
     */
    public static MembersInjector<PyTeacherFragment> create(
            Provider<PyTeacherPresenter> mPresenterProvider) {
        return new PyTeacherFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PyTeacherFragment instance) {
        // A null fragment is refused with NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
