/*
 * Dagger factory that builds a TcJyPresenter through its no-argument constructor and then fills
 * its injected fields with the stored MembersInjector.
 */
package com.talvitro.readbook.ui.tcdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TcJyPresenter_Factory implements Factory<TcJyPresenter> {
    private final MembersInjector<TcJyPresenter>
            tcJyPresenterMembersInjector;

    public TcJyPresenter_Factory(
            MembersInjector<TcJyPresenter> tcJyPresenterMembersInjector) {
        this.tcJyPresenterMembersInjector = tcJyPresenterMembersInjector;
    }

    /**
     * Each call creates a separate presenter and injects it before returning it.
     */
    @Override
    public TcJyPresenter get() {
        return MembersInjectors.injectMembers(
                tcJyPresenterMembersInjector, new TcJyPresenter());
    }

    public static Factory<TcJyPresenter> create(
            MembersInjector<TcJyPresenter> tcJyPresenterMembersInjector) {
        return new TcJyPresenter_Factory(tcJyPresenterMembersInjector);
    }
}
