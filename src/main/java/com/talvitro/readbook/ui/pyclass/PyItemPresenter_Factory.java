/*
 * Supplies the presenter that both recorded-course list fragments receive. Each get call builds
 * one with the no-argument constructor and passes it through the stored members injector, which
 * returns the same instance.
 */
package com.talvitro.readbook.ui.pyclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PyItemPresenter_Factory implements Factory<PyItemPresenter> {
    private final MembersInjector<PyItemPresenter>
            pyItemPresenterMembersInjector;

    public PyItemPresenter_Factory(
            MembersInjector<PyItemPresenter> pyItemPresenterMembersInjector) {
        this.pyItemPresenterMembersInjector = pyItemPresenterMembersInjector;
    }

    @Override
    public PyItemPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                pyItemPresenterMembersInjector, new PyItemPresenter());
    }

    /**
     * One factory and one injector serve every presenter requested through it.
     */
    public static Factory<PyItemPresenter> create(
            MembersInjector<PyItemPresenter> pyItemPresenterMembersInjector) {
        return new PyItemPresenter_Factory(pyItemPresenterMembersInjector);
    }
}
