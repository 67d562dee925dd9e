/*
 * Pairs the course-detail presenter, which refreshes or pages data for an id and type, with the
 * view that receives the loaded detail, load failures and refreshing-state changes.
 */
package com.talvitro.readbook.ui.cladetail;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.model.bean.classDetail.ClassDetailBean;

public interface ClassDetailContract {

    interface Presenter extends BasePresenter {

        void pullToRefresh(long id,int type);

        void loadMore(long id,int type);
    }

    interface View extends BaseView {

        void onDataUpdated(ClassDetailBean data);

        void showLoadFailed();

        void onRefreshingStateChanged(boolean isRefreshing);
    }
}
