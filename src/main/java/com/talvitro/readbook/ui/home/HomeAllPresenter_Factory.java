/*
 * Supplies HomeAllPresenter instances to the injection graph. Each one is built with its
 * no-argument constructor, and then the members injector given to create or the constructor fills
 * its fields.
 */
package com.talvitro.readbook.ui.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeAllPresenter_Factory implements Factory<HomeAllPresenter> {
    private final MembersInjector<HomeAllPresenter>
            homeAllPresenterMembersInjector;

    public HomeAllPresenter_Factory(
            MembersInjector<HomeAllPresenter> homeAllPresenterMembersInjector) {
        this.homeAllPresenterMembersInjector = homeAllPresenterMembersInjector;
    }

    @Override
    public HomeAllPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                homeAllPresenterMembersInjector, new HomeAllPresenter());
    }

    /**
     * Static entry that wraps the given injector, the same as calling the constructor.
     */
    public static Factory<HomeAllPresenter> create(
            MembersInjector<HomeAllPresenter> homeAllPresenterMembersInjector) {
        return new HomeAllPresenter_Factory(homeAllPresenterMembersInjector);
    }
}
