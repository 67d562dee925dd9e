/*
 * Two paths set the same field: injectMembers works on a whole instance through the injector
 * object, while the static injectMainApis needs only a provider. Each injection calls get on the
 * provider once.
 */
package com.talvitro.readbook.ui.mine.kecheng;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CardListPresenter's mainApis, an AuthorApis, from the provider. The field has package
 * access, which lets this class in the same package assign it.
 */
public final class CardListPresenter_MembersInjector implements MembersInjector<CardListPresenter> {
    private final Provider<AuthorApis> mainApisProvider;

    public CardListPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<CardListPresenter> create(Provider<AuthorApis>
                                                           mainApisProvider) {
        return new CardListPresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(CardListPresenter instance) {
        // A null instance fails here, before get is called, so the provider is not asked for an
        // AuthorApis.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Replaces any earlier value of mainApis with what the provider returns.
        instance.mainApis = mainApisProvider.get();
    }

    /**
     * Has no null check; with a null instance, get still runs and the field write then throws a
     * NullPointerException.
     */
    public static void injectMainApis(CardListPresenter instance, Provider<AuthorApis>
            mainApisProvider) {
        instance.mainApis = mainApisProvider.get();
    }
}
