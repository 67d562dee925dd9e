/*
 * Injects a PdfListFragment's presenter. The constructor or create keeps the PdfListPresenter
 * provider, and each injectMembers call hands the fragment and that provider to the base
 * fragment's injector, which makes the assignment.
 */
package com.talvitro.readbook.ui.pdf;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfListFragment_MembersInjector implements MembersInjector<PdfListFragment> {
    private final Provider<PdfListPresenter> mPresenterProvider;

    public PdfListFragment_MembersInjector(Provider<PdfListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PdfListFragment> create(
            Provider<PdfListPresenter> mPresenterProvider) {
        return new PdfListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PdfListFragment instance) {
        // A null fragment fails here, before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
