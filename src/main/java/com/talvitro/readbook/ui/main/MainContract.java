package com.talvitro.readbook.ui.main;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;

/**
 * Pairs MainPresenter with MainFragment, the frame of the five tab pages.
 */
public interface MainContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }
}
