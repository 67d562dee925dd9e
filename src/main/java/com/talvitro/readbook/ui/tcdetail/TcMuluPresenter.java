/*
 * Fetches the TcMuluBean list for one class id and delivers it to a TcMuluContract.View. loadData,
 * pullToRefresh and loadMore differ only in the STATE_ code they record. Each one goes through
 * getIndex, which sends the stored user id and token as headers, subscribes on the IO scheduler
 * and observes on the main thread. setClassId must come first, because the request reads the
 * classId field.
 */
package com.talvitro.readbook.ui.tcdetail;

import android.util.Log;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.tcdetail.TcMuluBean;
import com.talvitro.readbook.util.PreferenceUtils;
import com.tamsiree.rxkit.view.RxToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class TcMuluPresenter extends AbsBasePresenter<TcMuluContract.View> implements TcMuluContract.Presenter {

    private static final String TAG = TcMuluPresenter.class.getSimpleName();
    /**
     * These codes are passed to onDataUpdated so the view can tell an initial load, a refresh and
     * a load-more apart.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    private int classId;
    private int state;


    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Inject
    MainApis mainApis;

    @Inject
    public TcMuluPresenter() {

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
     * 加载目录
     */
    private void getIndex(int state) {
        long phone= PreferenceUtils.getUserId();
        String token=PreferenceUtils.getAppAuthorization();
        // "Phone" carries the stored user id as a decimal string, and "Authorization" carries the
        // stored token.
        Map<String,String> maps=new WeakHashMap<>();
        maps.put("Phone",phone+"");
        maps.put("Authorization",token);
        mainApis.getTcMulu(maps,classId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<DataListResponse<TcMuluBean>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // The disposable is handed to the base presenter's registerRx before the view is
                // told that a load is running.
                registerRx(disposable);
                mView.onRefreshingStateChanged(true);
            }

            @Override
            public void onNext(DataListResponse<TcMuluBean> dataListResponse) {
                // A non-zero status is shown as an error toast, yet the data is still passed on
                // below.
                if (dataListResponse.getStatus() != 0) {
                    RxToast.error(dataListResponse.getMsg());
                }
                // state is the value this request was started with, so a later load call does
                // not change what the view receives for this response.
                mView.onDataUpdated(dataListResponse.getData(), state);


            }

            @Override
            public void onError(Throwable e) {
                Log.e("ClassDetail", "onError");
                e.printStackTrace();
                // The stream ends through either onError or onComplete, and both switch the
                // refreshing indicator off.
                mView.showLoadFailed();
                mView.onRefreshingStateChanged(false);
            }

            @Override
            public void onComplete() {

                Log.e("MainFragment", "onComplete");
                mView.onRefreshingStateChanged(false);
            }
        });
    }

    @Override
    public void pullToRefresh(long classId, int pager) {
        // This sends the same request as loadData; only the state code that comes back with the
        // result changes.
        state = STATE_REFRESHING;
        getIndex(state);
    }

    @Override
    public void loadMore(long classId, int pager) {
        state = STATE_LOAD_MORE;
        getIndex(state);
    }


}
