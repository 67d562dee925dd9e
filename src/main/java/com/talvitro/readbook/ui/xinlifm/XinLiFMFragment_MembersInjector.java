/*
 * Puts a XinLiFMPresenter from the held provider into a XinLiFMFragment. The constructor and
 * create only store the provider, and each injectMembers call does the work.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiFMFragment_MembersInjector implements MembersInjector<XinLiFMFragment> {
    private final Provider<XinLiFMPresenter> mPresenterProvider;

    public XinLiFMFragment_MembersInjector(Provider<XinLiFMPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<XinLiFMFragment> create(
            Provider<XinLiFMPresenter> mPresenterProvider) {
        return new XinLiFMFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(XinLiFMFragment instance) {
        // A null fragment is refused with NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The assignment goes through BaseMvpFragment_MembersInjector.injectMPresenter, which
        // takes the provider itself rather than a ready presenter.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
