/*
 * Supplies PyDetailPresenter instances to the dependency graph. create builds the factory once
 * around the presenter's members injector, and every get constructs a presenter with its
 * no-argument constructor and runs it through that injector before returning it.
 */
package com.talvitro.readbook.ui.pyclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PyDetailPresenter_Factory implements Factory<PyDetailPresenter> {
    private final MembersInjector<PyDetailPresenter>
            pyDetailPresenterMembersInjector;

    public PyDetailPresenter_Factory(
            MembersInjector<PyDetailPresenter> pyDetailPresenterMembersInjector) {
        this.pyDetailPresenterMembersInjector = pyDetailPresenterMembersInjector;
    }

    @Override
    public PyDetailPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                pyDetailPresenterMembersInjector, new PyDetailPresenter());
    }

    /**
     * The injector passed here is reused for every presenter this factory builds.
     */
    public static Factory<PyDetailPresenter> create(
            MembersInjector<PyDetailPresenter> pyDetailPresenterMembersInjector) {
        return new PyDetailPresenter_Factory(pyDetailPresenterMembersInjector);
    }
}
