/*
 * Supplies XinLiTjPresenter instances to the injection graph. get builds a presenter with its
 * no-argument constructor and passes it through the members injector, which sets mainApis before
 * the presenter is handed out.
 */
package com.talvitro.readbook.ui.xinlifm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class XinLiTjPresenter_Factory implements Factory<XinLiTjPresenter> {
    /**
     * Assigns the injected fields of every presenter get builds.
     */
    private final MembersInjector<XinLiTjPresenter>
            xinLiTjPresenterMembersInjector;

    public XinLiTjPresenter_Factory(
            MembersInjector<XinLiTjPresenter> xinLiTjPresenterMembersInjector) {
        this.xinLiTjPresenterMembersInjector = xinLiTjPresenterMembersInjector;
    }

    @Override
    public XinLiTjPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                xinLiTjPresenterMembersInjector, new XinLiTjPresenter());
    }

    /**
     * Static route to the constructor.
     */
    public static Factory<XinLiTjPresenter> create(
            MembersInjector<XinLiTjPresenter> xinLiTjPresenterMembersInjector) {
        return new XinLiTjPresenter_Factory(xinLiTjPresenterMembersInjector);
    }
}
