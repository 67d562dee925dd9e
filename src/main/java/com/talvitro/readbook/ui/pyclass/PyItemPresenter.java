package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;

import javax.inject.Inject;

/**
 * Presenter of the recorded-course list screens (PyClassFragment and PyTypeClassFragment). The component builds it with no API; it sends nothing.
 */
public class PyItemPresenter extends AbsBasePresenter<BaseView> implements BasePresenter {

    @Inject
    public PyItemPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
