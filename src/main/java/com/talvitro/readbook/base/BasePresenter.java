package com.talvitro.readbook.base;

/**
 * The presenter side of every contract. BaseMvpFragment attaches its view before the fragment is
 * set up, calls loadData once it is, and detaches the view when the fragment's view is destroyed.
 */
public interface BasePresenter {

    void attachView(BaseView view);

    void detachView();

    void loadData();

    void releaseData();
}
