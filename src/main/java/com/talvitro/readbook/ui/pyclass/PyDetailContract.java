package com.talvitro.readbook.ui.pyclass;

import com.talvitro.readbook.base.BasePresenter;
import com.talvitro.readbook.base.BaseView;
import com.talvitro.readbook.ui.pyclass.bean.PyDetailBean;
import com.talvitro.readbook.ui.pyclass.bean.VideoTitleBean;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Presenter and view pair for the recorded-course detail screen. items holds the first-level
 * chapters (PyDeOneBean) and defIndex the chapter to show first.
 */
public interface PyDetailContract {

    interface Presenter extends BasePresenter {

        /**
         * The outline ids the screen was opened with, from the first level down. Empty strings
         * mean none.
         */
        void expandId(String oneId, String twoId, String threeId, String fourId);

        void pullToRefresh(String classId);

        /**
         * Every playable outline of the last load, in outline order.
         */
        List<VideoTitleBean> getVideoList();
    }

    interface View extends BaseView {

        void onDataUpdated(Items items, PyDetailBean bean, int defIndex);

        void showLoadFailed();

        void onRefreshingStateChanged(boolean isRefreshing);
    }
}
