/*
 * Dagger factory for LiZhiPresenter: get() builds a presenter and runs the members injector on it,
 * which fills mainApis, before returning it.
 */
package com.talvitro.readbook.ui.lizhi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiZhiPresenter_Factory implements Factory<LiZhiPresenter> {
    /**
     * Supplies the field injection that the no-argument constructor cannot do.
     */
    private final MembersInjector<LiZhiPresenter>
            liZhiPresenterMembersInjector;

    public LiZhiPresenter_Factory(
            MembersInjector<LiZhiPresenter> liZhiPresenterMembersInjector) {
        this.liZhiPresenterMembersInjector = liZhiPresenterMembersInjector;
    }

    @Override
    public LiZhiPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                liZhiPresenterMembersInjector, new LiZhiPresenter());
    }

    public static Factory<LiZhiPresenter> create(
            MembersInjector<LiZhiPresenter> liZhiPresenterMembersInjector) {
        return new LiZhiPresenter_Factory(liZhiPresenterMembersInjector);
    }
}
