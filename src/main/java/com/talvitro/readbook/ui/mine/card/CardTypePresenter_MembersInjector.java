/*
 * Sets the presenter's AuthorApis field from a provider: create wraps the provider, injectMembers
 * checks the instance and then assigns the field, and the static injectMainApis assigns it with no
 * null check.
 */
package com.talvitro.readbook.ui.mine.card;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CardTypePresenter's mainApis, an AuthorApis, from the provider. The field has package
 * access, which lets this class in the same package assign it.
 */
public final class CardTypePresenter_MembersInjector implements MembersInjector<CardTypePresenter> {
    private final Provider<AuthorApis> mainApisProvider;

    public CardTypePresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<CardTypePresenter> create(Provider<AuthorApis>
                                                           mainApisProvider) {
        return new CardTypePresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(CardTypePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether two presenters share one AuthorApis
        // depends on the provider's scope.
        instance.mainApis = mainApisProvider.get();
    }

    /**
     * Lets another injector set just this field, the way CardFragment_MembersInjector calls the
     * base fragment's injectMPresenter.
     */
    public static void injectMainApis(CardTypePresenter instance, Provider<AuthorApis>
            mainApisProvider) {
        instance.mainApis = mainApisProvider.get();
    }
}
