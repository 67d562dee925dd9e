package com.talvitro.readbook.ui.cladetail;

import android.util.Log;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.model.bean.DataObjectResponse;
import com.talvitro.readbook.model.bean.classDetail.ClassDetailBean;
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
 * Loads the detail of one course and passes it to the view. loadData, pullToRefresh and loadMore
 * all send the same request for the stored classId.
 */
public class ClassDetailPresenter extends AbsBasePresenter<ClassDetailContract.View> implements ClassDetailContract.Presenter {

    private static final String TAG = ClassDetailPresenter.class.getSimpleName();
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;
    private int classId;
    private int state;

    /**
     * Call this before any load. The request reads this field, not the id argument of
     * pullToRefresh or loadMore.
     */
    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Inject
    MainApis mainApis;

    @Inject
    public ClassDetailPresenter() {

    }

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getDetail();
    }

    @Override
    public void releaseData() {

    }

    /**
     * 加载课程详情
     */
    private void getDetail() {
        long phone = PreferenceUtils.getUserId();
        String token = PreferenceUtils.getAppAuthorization();
        Map<String, String> maps = new WeakHashMap<>();
        maps.put("Phone", phone + "");
        maps.put("Authorization", token);
        mainApis.getClassDetail(maps, classId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<DataObjectResponse<ClassDetailBean>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                registerRx(disposable);
                mView.onRefreshingStateChanged(true);
            }

            @Override
            public void onNext(DataObjectResponse<ClassDetailBean> response) {
                // A non-zero status shows the server message. The data is handed on either way;
                // the view treats null data as a course taken off the shelf.
                if (response.getStatus() != 0) {
                    RxToast.error(response.getMsg());
                }
                mView.onDataUpdated(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError");
                e.printStackTrace();
                mView.showLoadFailed();
                mView.onRefreshingStateChanged(false);
            }

            @Override
            public void onComplete() {
                mView.onRefreshingStateChanged(false);
                state = STATE_NORMAL;
            }
        });
    }

    @Override
    public void pullToRefresh(long id, int type) {
        state = STATE_REFRESHING;
        getDetail();
    }

    @Override
    public void loadMore(long id, int type) {
        state = STATE_LOAD_MORE;
        getDetail();
    }
}
