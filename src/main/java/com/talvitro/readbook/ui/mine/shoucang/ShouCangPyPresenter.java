/*
 * Fetches the user's collected PyItemBean list over OkGo from a fixed endpoint and forwards it to
 * a ShouCangContract.View. loadData, pullToRefresh and loadMore each set state and then call
 * getIndex. GsonCallback parses the response. A zero status delivers the items, while any other
 * status shows the load-failed view and a warning toast with the server message. No
 * refreshing-state change is ever sent to the view from this class.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.ui.pyclass.bean.PyItemBean;
import com.talvitro.readbook.util.GsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class ShouCangPyPresenter extends AbsBasePresenter<ShouCangContract.View> implements ShouCangContract.Presenter {

    private static final String TAG = ShouCangPyPresenter.class.getSimpleName();

    /**
     * Operation kinds stored in state and passed on with each result.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    @Inject
    AuthorApis mainApis;
    private int state;
    private int subjectId;

    public void setSubjectId(int id) {
        subjectId = id;
    }

    @Inject
    public ShouCangPyPresenter() {
    }

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    private void getIndex(final int operationState) {
        OkGo.<DataListResponse<PyItemBean>>get("https://userserver.example/User-Server/myCollect/2")
                .execute(new GsonCallback<DataListResponse<PyItemBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<PyItemBean>> response) {
                        // Callbacks may arrive after the view detaches, so each returns early when
                        // mView is null.
                        if (mView == null) {
                            return;
                        }
                        if (response.body().getStatus() == 0) {
                            Items items = new Items();
                            // A null data list still counts as success and sends an empty Items,
                            // which the fragment shows as its empty placeholder.
                            if (response.body().getData() != null) {
                                items.addAll(response.body().getData());
                            }
                            // The field state holds the kind set by the latest loadData,
                            // pullToRefresh or loadMore call.
                            mView.onDataUpdated(items, state);
                        } else {
                            mView.showLoadFailed();
                            RxToast.warning(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<DataListResponse<PyItemBean>> response) {
                        // The base callback's onError runs before the view check, so it runs even
                        // with no view attached.
                        super.onError(response);
                        if (mView == null) {
                            return;
                        }
                        mView.showLoadFailed();
                    }
                });
    }

    @Override
    public void pullToRefresh(long id, int page) {
        state = STATE_REFRESHING;
        getIndex(STATE_REFRESHING);
    }

    @Override
    public void loadMore(long id, int page) {
        state = STATE_LOAD_MORE;
        getIndex(STATE_LOAD_MORE);
    }

    @Override
    public void releaseData() {

    }
}
