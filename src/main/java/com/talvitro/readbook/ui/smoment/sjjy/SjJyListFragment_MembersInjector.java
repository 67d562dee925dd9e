/*
 * Gives a SjJyListFragment its PdfListPresenter: the provider handed to create or the constructor
 * is kept and passed to BaseMvpFragment_MembersInjector.injectMPresenter, so the presenter lands
 * in the field the base fragment declares.
 */
package com.talvitro.readbook.ui.smoment.sjjy;

import com.talvitro.readbook.base.BaseMvpFragment_MembersInjector;
import com.talvitro.readbook.ui.pdf.PdfListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SjJyListFragment_MembersInjector implements MembersInjector<SjJyListFragment> {
    private final Provider<PdfListPresenter> mPresenterProvider;

    public SjJyListFragment_MembersInjector(Provider<PdfListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Only wraps the provider; no presenter is asked for until injectMembers runs.
     */
    public static MembersInjector<SjJyListFragment> create(
            Provider<PdfListPresenter> mPresenterProvider) {
        return new SjJyListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SjJyListFragment instance) {
        // A null fragment fails here, before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
