/*
 * Supplies the teacher screen's presenter to the dependency graph. Each get call constructs a
 * PyTeacherPresenter with its no-argument constructor, runs it through the members injector given
 * to create, and returns that same instance.
 */
package com.talvitro.readbook.ui.pyclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PyTeacherPresenter_Factory implements Factory<PyTeacherPresenter> {
    private final MembersInjector<PyTeacherPresenter>
            pyTeacherPresenterMembersInjector;

    public PyTeacherPresenter_Factory(
            MembersInjector<PyTeacherPresenter> pyTeacherPresenterMembersInjector) {
        this.pyTeacherPresenterMembersInjector = pyTeacherPresenterMembersInjector;
    }

    @Override
    public PyTeacherPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                pyTeacherPresenterMembersInjector, new PyTeacherPresenter());
    }

    /**
     * The injector passed here is kept and reused for every presenter this factory builds.
     */
    public static Factory<PyTeacherPresenter> create(
            MembersInjector<PyTeacherPresenter> pyTeacherPresenterMembersInjector) {
        return new PyTeacherPresenter_Factory(pyTeacherPresenterMembersInjector);
    }
}
