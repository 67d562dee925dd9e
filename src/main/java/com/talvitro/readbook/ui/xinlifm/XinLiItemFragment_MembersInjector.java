/*
 * Supplies a XinLiItemFragment with its XinLiItemPresenter. The stored provider is asked once per
 * injectMembers call.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiItemFragment_MembersInjector implements MembersInjector<XinLiItemFragment> {
    private final Provider<XinLiItemPresenter> mPresenterProvider;

    public XinLiItemFragment_MembersInjector(Provider<XinLiItemPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<XinLiItemFragment> create(
            Provider<XinLiItemPresenter> mPresenterProvider) {
        return new XinLiItemFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(XinLiItemFragment instance) {
        // Null is rejected with NullPointerException before any injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is assigned by the base fragment injector, which is handed this provider.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
