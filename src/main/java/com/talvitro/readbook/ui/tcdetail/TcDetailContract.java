package com.talvitro.readbook.ui.tcdetail;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.bean.tcdetail.TcDetailBean;

/**
 * Pairs TcDetailPresenter with the package detail screen. A null bean passed to onDataUpdated
 * means the package is no longer offered.
 */
public interface TcDetailContract {

    interface Presenter extends BasePresenter {

        void pullToRefresh(long classId, int pager);

        void loadMore(long classId, int pager);

    }

    interface View extends BaseView {

        void onRefreshingStateChanged(boolean refreshing);

        void onDataUpdated(TcDetailBean tcDetailBean);

        void showLoadFailed();

    }
}
