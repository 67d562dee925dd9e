package com.talvitro.readbook.ui.main;

import com.talvitro.readbook.base.AbsBasePresenter;

import javax.inject.Inject;

/**
 * MainFragment's presenter. The tab frame loads nothing itself; each page loads its own data.
 */
public class MainPresenter extends AbsBasePresenter<MainContract.View> implements MainContract.Presenter {

    @Inject
    public MainPresenter() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void releaseData() {
    }
}
