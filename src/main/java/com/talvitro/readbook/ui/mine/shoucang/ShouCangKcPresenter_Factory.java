/*
 * Supplies ShouCangKcPresenter instances. get() calls the no-argument constructor, runs the
 * members injector to fill the injected fields and returns that instance; create() wraps an
 * injector in a new factory.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShouCangKcPresenter_Factory implements Factory<ShouCangKcPresenter> {
    /**
     * Applied to every presenter that get() builds, so none leaves get() with its injected fields
     * unset.
     */
    private final MembersInjector<ShouCangKcPresenter>
            shouCangKcPresenterMembersInjector;

    public ShouCangKcPresenter_Factory(
            MembersInjector<ShouCangKcPresenter> shouCangKcPresenterMembersInjector) {
        this.shouCangKcPresenterMembersInjector = shouCangKcPresenterMembersInjector;
    }

    /**
     * MembersInjectors.injectMembers returns the instance it injected, so construction and
     * injection happen in one expression.
     */
    @Override
    public ShouCangKcPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                shouCangKcPresenterMembersInjector, new ShouCangKcPresenter());
    }

    /**
     * Static entry point that is equivalent to calling the constructor.
     */
    public static Factory<ShouCangKcPresenter> create(
            MembersInjector<ShouCangKcPresenter> shouCangKcPresenterMembersInjector) {
        return new ShouCangKcPresenter_Factory(shouCangKcPresenterMembersInjector);
    }
}
