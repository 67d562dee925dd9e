/*
 * Fills a PdfListPresenter's AuthorApis field. The constructor or create keeps the provider,
 * injectMembers rejects a null presenter and then assigns provider.get(), and injectAuthorApis
 * makes the same assignment statically with no null check.
 */
package com.talvitro.readbook.ui.pdf;

import com.talvitro.readbook.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfListPresenter_MembersInjector implements MembersInjector<PdfListPresenter> {
    private final Provider<AuthorApis> authorApisProvider;

    public PdfListPresenter_MembersInjector(Provider<AuthorApis> authorApisProvider) {
        this.authorApisProvider = authorApisProvider;
    }

    public static MembersInjector<PdfListPresenter> create(Provider<AuthorApis>
                                                           authorApisProvider) {
        return new PdfListPresenter_MembersInjector(authorApisProvider);
    }

    @Override
    public void injectMembers(PdfListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so whether presenters share one AuthorApis
        // depends on the provider's scope.
        instance.authorApis = authorApisProvider.get();
    }

    public static void injectAuthorApis(PdfListPresenter instance, Provider<AuthorApis>
            authorApisProvider) {
        instance.authorApis = authorApisProvider.get();
    }
}
