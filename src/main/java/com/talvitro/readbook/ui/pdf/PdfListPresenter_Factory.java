/*
 * Builds PdfListPresenter instances for the component: get constructs one with the no-argument
 * constructor and runs the members injector over it.
 */
package com.talvitro.readbook.ui.pdf;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PdfListPresenter_Factory implements Factory<PdfListPresenter> {
    private final MembersInjector<PdfListPresenter>
            pdfListPresenterMembersInjector;

    public PdfListPresenter_Factory(
            MembersInjector<PdfListPresenter> pdfListPresenterMembersInjector) {
        this.pdfListPresenterMembersInjector = pdfListPresenterMembersInjector;
    }

    @Override
    public PdfListPresenter get() {
        // Each get() creates a new presenter.
        return MembersInjectors.injectMembers(
                pdfListPresenterMembersInjector, new PdfListPresenter());
    }

    /**
     * The injector passed here supplies authorApis; the factory does no injection of its own.
     */
    public static Factory<PdfListPresenter> create(
            MembersInjector<PdfListPresenter> pdfListPresenterMembersInjector) {
        return new PdfListPresenter_Factory(pdfListPresenterMembersInjector);
    }
}
