/*
 * Fetches the user's collected PdfItemBean list over OkGo from a fixed endpoint and passes it to a
 * ShouCangContract.View. Each entry point sets state, then calls getIndex. The result goes through
 * the success callback only: a zero status delivers the items, any other status shows the
 * load-failed view with a warning toast.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.ui.pdf.bean.PdfItemBean;
import com.talvitro.readbook.util.GsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class ShouCangSjPresenter extends AbsBasePresenter<ShouCangContract.View> implements ShouCangContract.Presenter {

    private static final String TAG = ShouCangSjPresenter.class.getSimpleName();

    /**
     * Operation kinds stored in state and forwarded with each result.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    @Inject
    AuthorApis mainApis;
    private int state;

    @Inject
    public ShouCangSjPresenter() {
    }

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    private void getIndex(final int operationState) {
        OkGo.<DataListResponse<PdfItemBean>>get("https://userserver.example/User-Server/myCollect/4")
                .execute(new GsonCallback<DataListResponse<PdfItemBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<PdfItemBean>> response) {
                        // Skips the update when no view is attached any more.
                        if (mView == null) {
                            return;
                        }
                        // Success even with null data: an empty Items is sent and the view shows
                        // its empty state.
                        if (response.body().getStatus() == 0) {

                            Items items = new Items();
                            if (response.body().getData() != null) {
                                items.addAll(response.body().getData());
                            }
                            mView.onDataUpdated(items, state);
                        } else {
                            mView.showLoadFailed();
                            RxToast.warning(response.body().getMsg());
                        }
                    }
                });
    }

    /**
     * id and page are ignored; the full list is requested again.
     */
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
