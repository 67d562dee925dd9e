package com.talvitro.readbook.ui.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;

import java.util.List;

/**
 * Pairs HomeAllPresenter with HomeAllFragment, the home feed. The view gets the flattened feed
 * items together with the state the request started with (HomeAllPresenter's STATE_ values).
 */
public interface HomeAllContract {

    interface Presenter extends BasePresenter {

        void pullToRefresh(long offset, int pageSize);

        void loadMore(long page, int pageSize);
    }

    interface View extends BaseView {

        void onDataUpdated(List<MultiItemEntity> list, int loadType);

        void onRefreshingStateChanged(boolean isRefreshing);

        void showLoadFailed();
    }
}
