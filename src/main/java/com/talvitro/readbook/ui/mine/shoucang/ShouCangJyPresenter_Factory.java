/*
 * Supplies ShouCangJyPresenter instances. get() calls the no-argument constructor, runs the
 * members injector to fill the injected fields and returns that instance; create() wraps an
 * injector in a new factory.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShouCangJyPresenter_Factory implements Factory<ShouCangJyPresenter> {
    /**
     * Applied to every presenter that get() builds, so none leaves get() with its injected fields
     * unset.
     */
    private final MembersInjector<ShouCangJyPresenter>
            shouCangJyPresenterMembersInjector;

    public ShouCangJyPresenter_Factory(
            MembersInjector<ShouCangJyPresenter> shouCangJyPresenterMembersInjector) {
        this.shouCangJyPresenterMembersInjector = shouCangJyPresenterMembersInjector;
    }

    /**
     * MembersInjectors.injectMembers returns the instance it injected, so construction and
     * injection happen in one expression.
     */
    @Override
    public ShouCangJyPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                shouCangJyPresenterMembersInjector, new ShouCangJyPresenter());
    }

    /**
     * Static entry point that is equivalent to calling the constructor.
     */
    public static Factory<ShouCangJyPresenter> create(
            MembersInjector<ShouCangJyPresenter> shouCangJyPresenterMembersInjector) {
        return new ShouCangJyPresenter_Factory(shouCangJyPresenterMembersInjector);
    }
}
