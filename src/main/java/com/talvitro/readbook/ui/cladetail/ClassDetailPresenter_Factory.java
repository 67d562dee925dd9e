/*
 * Builds ClassDetailPresenter instances for Dagger: get() makes a presenter with its no-argument
 * constructor and then passes it to the stored members injector, which fills its injected fields.
 * A presenter from here therefore has mainApis set before any of its methods run.
 */
package com.talvitro.readbook.ui.cladetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassDetailPresenter_Factory implements Factory<ClassDetailPresenter> {
    private final MembersInjector<ClassDetailPresenter>
            classDetailPresenterMembersInjector;

    public ClassDetailPresenter_Factory(
            MembersInjector<ClassDetailPresenter> classDetailPresenterMembersInjector) {
        this.classDetailPresenterMembersInjector = classDetailPresenterMembersInjector;
    }

    /**
     * Nothing is cached, so each presenter keeps its own classId and state, and a presenter set up
     * through one call is not seen by another.
     */
    @Override
    public ClassDetailPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                classDetailPresenterMembersInjector, new ClassDetailPresenter());
    }

    /**
     * Only stores the injector; no injection happens until get() is called.
     */
    public static Factory<ClassDetailPresenter> create(
            MembersInjector<ClassDetailPresenter> classDetailPresenterMembersInjector) {
        return new ClassDetailPresenter_Factory(classDetailPresenterMembersInjector);
    }
}
