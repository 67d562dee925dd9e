/*
 * Loads one package's detail for the class id set by setClassId and reports to the view. The
 * request runs on the io scheduler and its results arrive on the main thread. The refreshing flag
 * goes on at subscription and off on completion or error. The bean, which may be null, goes to
 * onDataUpdated, and a failed request calls showLoadFailed.
 */
package com.talvitro.readbook.ui.tcdetail;

import android.util.Log;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.model.bean.DataObjectResponse;
import com.talvitro.readbook.model.bean.tcdetail.TcDetailBean;
import com.talvitro.readbook.util.PreferenceUtils;
import com.tamsiree.rxkit.view.RxToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * Requests the detail of one package (TcDetailBean) for classId and passes it to the view. All
 * three load methods send the same request.
 */
public class TcDetailPresenter extends AbsBasePresenter<TcDetailContract.View> implements TcDetailContract.Presenter {

    private static final String TAG = TcDetailPresenter.class.getSimpleName();
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    /**
     * Only this field picks the package: pullToRefresh and loadMore ignore their classId and pager
     * arguments, so setClassId must run before loading, otherwise the request goes out for 0.
     */
    private int classId;
    private int state;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Inject
    MainApis mainApis;

    @Inject
    public TcDetailPresenter() {

    }

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(state);
    }

    @Override
    public void releaseData() {

    }

    /**
     * 加载套餐详情
     */
    private void getIndex(int state) {
        // Both headers are read from preferences on every call, so a changed login is used by the
        // next load; a user id of 42 is sent as Phone "42".
        long phone = PreferenceUtils.getUserId();
        String token = PreferenceUtils.getAppAuthorization();
        Map<String, String> maps = new WeakHashMap<>();
        maps.put("Phone", phone + "");
        maps.put("Authorization", token);
        mainApis.getTcDetail(maps, classId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<DataObjectResponse<TcDetailBean>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is handed to registerRx before the view hears that loading
                // began.
                registerRx(disposable);
                mView.onRefreshingStateChanged(true);
            }

            @Override
            public void onNext(DataObjectResponse<TcDetailBean> response) {
                // A non-zero status shows the server message; the data is still handed on, and
                // the view closes itself when it is null.
                if (response.getStatus() != 0) {
                    RxToast.error(response.getMsg());
                }
                mView.onDataUpdated(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                // RxJava does not call onComplete after onError, so the refreshing flag is
                // switched off here as well as in onComplete.
                Log.e(TAG, "onError");
                e.printStackTrace();
                mView.showLoadFailed();
                mView.onRefreshingStateChanged(false);
            }

            @Override
            public void onComplete() {
                mView.onRefreshingStateChanged(false);
            }
        });
    }

    @Override
    public void pullToRefresh(long classId, int pager) {
        state = STATE_REFRESHING;
        getIndex(state);
    }

    @Override
    public void loadMore(long classId, int pager) {
        state = STATE_LOAD_MORE;
        getIndex(state);
    }
}
