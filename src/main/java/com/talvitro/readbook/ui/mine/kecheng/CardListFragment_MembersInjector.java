/*
 * Sets the presenter of a CardListFragment from the provider it was built with, through
 * BaseMvpFragment_MembersInjector.injectMPresenter, so the field is set where BaseMvpFragment
 * declares it.
 */
package com.talvitro.readbook.ui.mine.kecheng;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardListFragment_MembersInjector implements MembersInjector<CardListFragment> {
    private final Provider<CardListPresenter> mPresenterProvider;

    public CardListFragment_MembersInjector(Provider<CardListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CardListFragment> create(
            Provider<CardListPresenter> mPresenterProvider) {
        return new CardListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CardListFragment instance) {
        // A null instance throws here, before the provider is handed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Hands over the provider itself, not a presenter, so when get runs is up to
        // injectMPresenter.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
