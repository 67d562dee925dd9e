package com.talvitro.readbook.ui.lizhi;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;

import me.drakeet.multitype.Items;

/**
 * Pairs LiZhiPresenter with the motivational video list. operationState is one of the presenter's
 * STATE_ constants; allCount is the server total.
 */
public interface LiZhiContract {

    interface View extends BaseView {

        void onRefreshingStateChanged(boolean refreshing);

        void onDataUpdated(Items items, int operationState, int allCount);

        void showLoadFailed();

    }

    interface Presenter extends BasePresenter {

        /**
         * currentIndex is the 1-based page to request.
         */
        void pullToRefresh(long classId, int currentIndex);

        void loadMore(long classId, int currentIndex);
    }
}
