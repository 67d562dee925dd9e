package com.talvitro.readbook.ui.pdf;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.AuthorApis;

import javax.inject.Inject;

/**
 * Presenter of the PDF list screens. The component gives each screen its own instance, backed by
 * AuthorApis; it loads nothing yet.
 */
public class PdfListPresenter extends AbsBasePresenter<PdfListContract.View> implements PdfListContract.Presenter {

    @Inject
    AuthorApis authorApis;

    @Inject
    public PdfListPresenter() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void releaseData() {
    }
}
