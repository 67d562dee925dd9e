/*
 * Supplies XinLiItemPresenter instances to the injection graph. get builds a presenter with its
 * no-argument constructor and runs it through the members injector, which fills mainApis before
 * the presenter is returned.
 */
package com.talvitro.readbook.ui.xinlifm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class XinLiItemPresenter_Factory implements Factory<XinLiItemPresenter> {
    /**
     * Assigns the injected fields of every presenter that get builds.
     */
    private final MembersInjector<XinLiItemPresenter>
            xinLiItemPresenterMembersInjector;

    public XinLiItemPresenter_Factory(
            MembersInjector<XinLiItemPresenter> xinLiItemPresenterMembersInjector) {
        this.xinLiItemPresenterMembersInjector = xinLiItemPresenterMembersInjector;
    }

    @Override
    public XinLiItemPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                xinLiItemPresenterMembersInjector, new XinLiItemPresenter());
    }

    /**
     * Static route to the same factory as the constructor.
     */
    public static Factory<XinLiItemPresenter> create(
            MembersInjector<XinLiItemPresenter> xinLiItemPresenterMembersInjector) {
        return new XinLiItemPresenter_Factory(xinLiItemPresenterMembersInjector);
    }
}
