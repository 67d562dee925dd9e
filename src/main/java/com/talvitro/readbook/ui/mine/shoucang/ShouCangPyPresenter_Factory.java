/*
 * Builds ShouCangPyPresenter objects for the injection graph. get() calls the no-argument
 * constructor and then runs the stored members injector on the new object, so fields such as
 * mainApis are set before the presenter is returned. The constructor and create only store the
 * injector.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShouCangPyPresenter_Factory implements Factory<ShouCangPyPresenter> {
    private final MembersInjector<ShouCangPyPresenter>
            shouCangPyPresenterMembersInjector;

    public ShouCangPyPresenter_Factory(
            MembersInjector<ShouCangPyPresenter> shouCangPyPresenterMembersInjector) {
        this.shouCangPyPresenterMembersInjector = shouCangPyPresenterMembersInjector;
    }

    @Override
    public ShouCangPyPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                shouCangPyPresenterMembersInjector, new ShouCangPyPresenter());
    }

    /**
     * This static entry point does the same as the constructor, and each call returns a separate
     * factory.
     */
    public static Factory<ShouCangPyPresenter> create(
            MembersInjector<ShouCangPyPresenter> shouCangPyPresenterMembersInjector) {
        return new ShouCangPyPresenter_Factory(shouCangPyPresenterMembersInjector);
    }
}
