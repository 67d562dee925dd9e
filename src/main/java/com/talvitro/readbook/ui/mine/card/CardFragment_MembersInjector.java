/*
 * Gives a CardFragment its CardTypePresenter: create wraps the provider, and injectMembers passes
 * that provider on to BaseMvpFragment_MembersInjector.injectMPresenter rather than assigning a
 * field itself.
 */
package com.talvitro.readbook.ui.mine.card;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
    private final Provider<CardTypePresenter> mPresenterProvider;

    public CardFragment_MembersInjector(Provider<CardTypePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CardFragment> create(
            Provider<CardTypePresenter> mPresenterProvider) {
        return new CardFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CardFragment instance) {
        // A null instance fails here with a NullPointerException that states the cause, before any
        // provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
