/*
 * Pairs the FM list screen's view callbacks with the presenter requests that feed them.
 */
package com.talvitro.readbook.ui.xinlifm;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;

import me.drakeet.multitype.Items;

public interface XinLiFmContract {

        interface View extends BaseView {

            void onRefreshingStateChanged(boolean refreshing);

            /**
             * operationType carries one of XinLiFMPresenter's STATE_* values, and allCount carries
             * the server's total number of entries.
             */
            void onDataUpdated(Items items,int operationType,int allCount);

            void showLoadFailed();

        }

        interface Presenter extends BasePresenter {

            void pullToRefresh(long classId,int currentIndex);

            void loadMore(long classId,int currentIndex);
        }
}
