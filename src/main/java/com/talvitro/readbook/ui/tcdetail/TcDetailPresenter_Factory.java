/*
 * Builds TcDetailPresenter for Dagger. get calls the no-argument constructor, then runs the stored
 * members injector, which fills the presenter's injected fields before it is returned. create only
 * wraps an injector in a new factory.
 */
package com.talvitro.readbook.ui.tcdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TcDetailPresenter_Factory implements Factory<TcDetailPresenter> {
    /**
     * Applied to every presenter that get builds.
     */
    private final MembersInjector<TcDetailPresenter>
            tcDetailPresenterMembersInjector;

    public TcDetailPresenter_Factory(
            MembersInjector<TcDetailPresenter> tcDetailPresenterMembersInjector) {
        this.tcDetailPresenterMembersInjector = tcDetailPresenterMembersInjector;
    }

    @Override
    public TcDetailPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                tcDetailPresenterMembersInjector, new TcDetailPresenter());
    }

    public static Factory<TcDetailPresenter> create(
            MembersInjector<TcDetailPresenter> tcDetailPresenterMembersInjector) {
        return new TcDetailPresenter_Factory(tcDetailPresenterMembersInjector);
    }
}
