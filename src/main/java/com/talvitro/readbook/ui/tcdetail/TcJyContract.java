package com.talvitro.readbook.ui.tcdetail;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.bean.tcdetail.TcJYBean;

import java.util.List;

/**
 * Pairs TcJyPresenter with the view that shows the package's materials. The state passed to
 * onDataUpdated is one of the presenter's STATE_ constants.
 */
public interface TcJyContract {

    interface Presenter extends BasePresenter {

        void pullToRefresh(long classId, int pager);

        void loadMore(long classId, int pager);

    }

    interface View extends BaseView {

        void onRefreshingStateChanged(boolean refreshing);

        void onDataUpdated(List<TcJYBean> itemList, int state);

        void showLoadFailed();

    }
}
