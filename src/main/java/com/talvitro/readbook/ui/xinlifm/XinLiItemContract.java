package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;

import me.drakeet.multitype.Items;

/**
 * Pairs XinLiItemPresenter with the FM lists of types 1, 2 and 3. These lists come without a
 * total, so onDataUpdated carries only the items and the XinLiItemPresenter STATE_ constant of the
 * request.
 */
public interface XinLiItemContract {

    interface View extends BaseView {

        void onRefreshingStateChanged(boolean refreshing);

        void onDataUpdated(Items items, int operationState);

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
