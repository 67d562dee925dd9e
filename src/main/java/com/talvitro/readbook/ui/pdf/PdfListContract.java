package com.talvitro.readbook.ui.pdf;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;

/**
 * Pairs PdfListPresenter with the list screens that use it, PdfListFragment and SjJyListFragment.
 * Neither side adds a method to the base contract yet.
 */
public interface PdfListContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }
}
