/*
 * Builds CardListPresenter instances. Each get() constructs one with the no-argument constructor,
 * runs the held members injector on it, and hands back that same object.
 */
package com.talvitro.readbook.ui.mine.kecheng;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CardListPresenter_Factory implements Factory<CardListPresenter> {
    /**
     * Set once by the constructor or create, then used on every get().
     */
    private final MembersInjector<CardListPresenter>
            cardListPresenterMembersInjector;

    public CardListPresenter_Factory(
            MembersInjector<CardListPresenter> cardListPresenterMembersInjector) {
        this.cardListPresenterMembersInjector = cardListPresenterMembersInjector;
    }

    @Override
    public CardListPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                cardListPresenterMembersInjector, new CardListPresenter());
    }

    /**
     * Wraps the constructor in a static method that returns the Factory interface type instead of
     * the concrete class.
     */
    public static Factory<CardListPresenter> create(
            MembersInjector<CardListPresenter> cardListPresenterMembersInjector) {
        return new CardListPresenter_Factory(cardListPresenterMembersInjector);
    }
}
