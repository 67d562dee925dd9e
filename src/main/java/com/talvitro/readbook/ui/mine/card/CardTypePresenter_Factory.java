/*
 * Builds CardTypePresenter instances. get() calls the no-argument constructor, then runs the
 * stored members injector on the new object before returning it.
 */
package com.talvitro.readbook.ui.mine.card;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CardTypePresenter_Factory implements Factory<CardTypePresenter> {
    /**
     * Fixed at construction and called once for every get().
     */
    private final MembersInjector<CardTypePresenter>
            cardTypePresenterMembersInjector;

    public CardTypePresenter_Factory(
            MembersInjector<CardTypePresenter> cardTypePresenterMembersInjector) {
        this.cardTypePresenterMembersInjector = cardTypePresenterMembersInjector;
    }

    @Override
    public CardTypePresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                cardTypePresenterMembersInjector, new CardTypePresenter());
    }

    /**
     * Does the same as the constructor, but as a static method whose return type is the Factory
     * interface rather than this class.
     */
    public static Factory<CardTypePresenter> create(
            MembersInjector<CardTypePresenter> cardTypePresenterMembersInjector) {
        return new CardTypePresenter_Factory(cardTypePresenterMembersInjector);
    }
}
