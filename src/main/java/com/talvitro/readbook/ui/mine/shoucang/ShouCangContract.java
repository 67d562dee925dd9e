package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;

import me.drakeet.multitype.Items;

/**
 * Pairs the ShouCang presenters with the collection pages that ShouCangFragment holds. Each page
 * gets its whole list at once; the state passed to onDataUpdated is one of the presenter's STATE_
 * constants.
 */
public interface ShouCangContract {

    interface Presenter extends BasePresenter {

        void pullToRefresh(long id, int page);

        void loadMore(long id, int page);

    }

    interface View extends BaseView {

        void onDataUpdated(Items items, int operationState);

        void onRefreshingStateChanged(boolean isRefreshing);

        void showLoadFailed();

    }
}
