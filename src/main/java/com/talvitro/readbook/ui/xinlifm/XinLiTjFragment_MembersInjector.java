/*
 * Fills a XinLiTjFragment with a XinLiTjPresenter taken from the stored provider. Nothing happens
 * until injectMembers is called on an instance.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiTjFragment_MembersInjector implements MembersInjector<XinLiTjFragment> {
    private final Provider<XinLiTjPresenter> mPresenterProvider;

    public XinLiTjFragment_MembersInjector(Provider<XinLiTjPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<XinLiTjFragment> create(
            Provider<XinLiTjPresenter> mPresenterProvider) {
        return new XinLiTjFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(XinLiTjFragment instance) {
        // A null fragment is refused with NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector's injectMPresenter receives the provider and makes the assignment.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
