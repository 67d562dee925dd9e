/*
 * Loads the signed-in user's collected LiZhiBean entries and hands them to a
 * ShouCangContract.View. loadData, pullToRefresh and loadMore each set state and call getIndex.
 * getIndex builds a value map from the stored user id and authorization, requests getMyScSp, marks
 * each returned bean as collected and delivers the Items with the operation kind. Refreshing is
 * reported as started on subscribe and stopped on error or completion, and the subscription goes
 * to registerRx so it can be disposed with the presenter.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import android.util.Log;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.lizhi.LiZhiBean;
import com.talvitro.readbook.util.PreferenceUtils;
import com.tamsiree.rxkit.view.RxToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class ShouCangSpPresenter extends AbsBasePresenter<ShouCangContract.View> implements ShouCangContract.Presenter {

    private static final String TAG = ShouCangSpPresenter.class.getSimpleName();

    /**
     * Operation kinds kept in state; STATE_NORMAL returns only after a request completes.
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
    public ShouCangSpPresenter() {
    }

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    private void getIndex(final int operationState) {
        // Replaces the value from setSubjectId, so every request is sent with 1.
        subjectId = 1;
        long userId = PreferenceUtils.getUserId();
        String Authorization = PreferenceUtils.getAppAuthorization();

        // Values passed to getMyScSp: the user id as a decimal string under Phone and the stored
        // authorization under Authorization.
        Map<String, String> lizhiMap = new WeakHashMap<>();
        lizhiMap.put("Phone", "" + userId);
        lizhiMap.put("Authorization", Authorization);

        mainApis.getMyScSp(lizhiMap, subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataListResponse<LiZhiBean>, Items>() {
                    @Override
                    public Items apply(DataListResponse<LiZhiBean> response) throws Exception {
                        // Runs on the main thread because observeOn precedes map, so the toast can
                        // be shown. A null or empty list gives an empty Items. Only a non-zero
                        // status triggers the error toast, so a successful empty result reaches
                        // the view quietly.
                        if (response.getData() != null && response.getData().size() != 0) {
                            return getItems(response.getData());
                        } else {
                            if (response.getStatus() != 0) {
                                RxToast.error(response.getMsg());
                            }
                            return new Items();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        // Tells the view a request began before any result arrives.
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items value) {
                        mView.onDataUpdated(value, operationState);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and printed, then the view shows failure and
                        // refreshing stops.
                        Log.e("mainitemfrag", "onError");
                        e.printStackTrace();
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        // Success reaches onNext before this, so the view already holds the list
                        // when refreshing is reported as finished and state returns to
                        // STATE_NORMAL.
                        Log.d("mainitemfrag", "onComplete");
                        mView.onRefreshingStateChanged(false);
                        state = STATE_NORMAL;
                    }
                });

    }

    /**
     * Sets collect to the integer 1 on each bean in place before adding it, keeping the server's
     * order.
     */
    private Items getItems(List<LiZhiBean> data) {
        Items list = new Items();
        for (LiZhiBean bean :
                data) {
            bean.setCollect(1);
            list.add(bean);
        }
        return list;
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
