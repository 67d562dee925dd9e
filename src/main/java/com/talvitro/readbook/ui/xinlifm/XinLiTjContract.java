package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;

import me.drakeet.multitype.Items;

/**
 * Pairs XinLiTjPresenter with the recommended FM list. The state passed to onDataUpdated is one of
 * the presenter's STATE_ constants, and allCount is the server total.
 */
public interface XinLiTjContract {

    interface View extends BaseView {

        void onRefreshingStateChanged(boolean refreshing);

        void onDataUpdated(Items items, int operationState, int allCount);

        void showLoadFailed();

    }

    interface Presenter extends BasePresenter {

        /**
         * page is the 1-based page to request.
         */
        void pullToRefresh(long ids, int page);

        void loadMore(long ids, int page);
    }
}
