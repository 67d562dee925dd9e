/*
 * Builds ShouCangSjPresenter objects for the injection graph. get() calls the no-argument
 * constructor and then runs the stored members injector on the new object, so fields such as
 * mainApis are set before the presenter is returned. The constructor and create only store the
 * injector.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShouCangSjPresenter_Factory implements Factory<ShouCangSjPresenter> {
    private final MembersInjector<ShouCangSjPresenter>
            shouCangSjPresenterMembersInjector;

    public ShouCangSjPresenter_Factory(
            MembersInjector<ShouCangSjPresenter> shouCangSjPresenterMembersInjector) {
        this.shouCangSjPresenterMembersInjector = shouCangSjPresenterMembersInjector;
    }

    @Override
    public ShouCangSjPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                shouCangSjPresenterMembersInjector, new ShouCangSjPresenter());
    }

    /**
     * This static entry point does the same as the constructor, and each call returns a separate
     * factory.
     */
    public static Factory<ShouCangSjPresenter> create(
            MembersInjector<ShouCangSjPresenter> shouCangSjPresenterMembersInjector) {
        return new ShouCangSjPresenter_Factory(shouCangSjPresenterMembersInjector);
    }
}
