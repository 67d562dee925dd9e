/*
 * Loads a list of TcJYBean records for one class id and hands it to a TcJyContract.View. loadData,
 * pullToRefresh and loadMore each record a STATE_ code in the state field and run the same request
 * through getIndex. getIndex sends the stored user id and token as headers, subscribes on the IO
 * scheduler and observes on the main thread. setClassId has to be called before any load, because
 * the request reads the classId field.
 */
package com.talvitro.readbook.ui.tcdetail;

import android.util.Log;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.tcdetail.TcJYBean;
import com.talvitro.readbook.util.PreferenceUtils;
import com.tamsiree.rxkit.view.RxToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import me.drakeet.multitype.Items;

public class TcJyPresenter extends AbsBasePresenter<TcJyContract.View> implements TcJyContract.Presenter {

    private static final String TAG = TcJyPresenter.class.getSimpleName();
    /**
     * These codes go to the view with each result, so it can tell an initial load, a refresh and a
     * load-more apart.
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
    public TcJyPresenter() {

    }


    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(state);
    }

    @Override
    public void releaseData() {

    }

    private void getIndex(int state) {
        long phone= PreferenceUtils.getUserId();
        String token=PreferenceUtils.getAppAuthorization();
        // "Phone" carries the stored user id as a decimal string, and "Authorization" carries the
        // stored token.
        Map<String,String> maps=new WeakHashMap<>();
        maps.put("Phone",phone+"");
        maps.put("Authorization",token);
        mainApis.getTcJy(maps,classId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<DataListResponse<TcJYBean>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                registerRx(disposable);
                mView.onRefreshingStateChanged(true);
            }

            @Override
            public void onNext(DataListResponse<TcJYBean> dataListResponse) {
                // A non-zero status shows the server message as an error toast, but the data is
                // still passed to the view below.
                if (dataListResponse.getStatus() != 0) {
                    RxToast.error(dataListResponse.getMsg());
                }
                // This reads the state field when the response arrives, not the value getIndex was
                // called with, so a load call made in between changes the state the view receives.
                mView.onDataUpdated(dataListResponse.getData(), TcJyPresenter.this.state);


            }

            @Override
            public void onError(Throwable e) {
                // The stream ends through either this method or onComplete, and both turn the
                // refreshing indicator off; only this path also reports a failed load.
                Log.e("ClassDetail", "onError");
                e.printStackTrace();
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

    private Items getItems(List<TcJYBean> list) {
        Items adapterMainItems = new Items();
        adapterMainItems.addAll(list);
        return adapterMainItems;
    }


    @Override
    public void pullToRefresh(long classId, int pager) {
        // This sends the same request as loadData, built from the classId field; only the state
        // code that comes back with the result differs.
        state = STATE_REFRESHING;
        getIndex(state);
    }

    @Override
    public void loadMore(long classId, int pager) {
        state = STATE_LOAD_MORE;
        getIndex(state);
    }


}
