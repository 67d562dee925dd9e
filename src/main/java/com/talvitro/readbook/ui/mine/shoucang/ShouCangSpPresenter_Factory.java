/*
 * Builds ShouCangSpPresenter objects for the injection graph. get() calls the no-argument
 * constructor and then runs the stored members injector on the new object, so fields such as
 * mainApis are set before the presenter is returned. The constructor and create only store the
 * injector.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShouCangSpPresenter_Factory implements Factory<ShouCangSpPresenter> {
    private final MembersInjector<ShouCangSpPresenter>
            shouCangSpPresenterMembersInjector;

    public ShouCangSpPresenter_Factory(
            MembersInjector<ShouCangSpPresenter> shouCangSpPresenterMembersInjector) {
        this.shouCangSpPresenterMembersInjector = shouCangSpPresenterMembersInjector;
    }

    @Override
    public ShouCangSpPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                shouCangSpPresenterMembersInjector, new ShouCangSpPresenter());
    }

    /**
     * This static entry point does the same as the constructor, and each call returns a separate
     * factory.
     */
    public static Factory<ShouCangSpPresenter> create(
            MembersInjector<ShouCangSpPresenter> shouCangSpPresenterMembersInjector) {
        return new ShouCangSpPresenter_Factory(shouCangSpPresenterMembersInjector);
    }
}
