/*
 * Loads the signed-in user's collected HomeItemBean entries and hands them to a
 * ShouCangContract.View. loadData, pullToRefresh and loadMore each record an operation kind in
 * state and call getIndex. getIndex builds a value map from the stored user id and authorization,
 * requests getMyScClass, marks every returned bean as collected and delivers the resulting Items
 * with the operation kind. The view hears that refreshing started on subscribe and stopped on
 * error or completion, and each subscription is handed to registerRx.
 */
package com.talvitro.readbook.ui.mine.shoucang;

import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.AuthorApis;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.home.HomeItemBean;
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

public class ShouCangKcPresenter extends AbsBasePresenter<ShouCangContract.View> implements ShouCangContract.Presenter {

    private static final String TAG = ShouCangKcPresenter.class.getSimpleName();

    /**
     * Operation kinds written to state and passed to the view as operationState; STATE_NORMAL
     * comes back only when a request completes.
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
    public ShouCangKcPresenter() {
    }

    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getIndex(STATE_INITIAL);
    }

    private void getIndex(final int operationState) {
        // Replaces whatever setSubjectId stored, so every request here goes out with 0.
        subjectId = 0;
        long userId = PreferenceUtils.getUserId();
        String Authorization = PreferenceUtils.getAppAuthorization();

        // Values passed to getMyScClass: the user id as a decimal string under Phone, and the
        // stored authorization string under Authorization.
        Map<String, String> lizhiMap = new WeakHashMap<>();
        lizhiMap.put("Phone", "" + userId);
        lizhiMap.put("Authorization", Authorization);

        mainApis.getMyScClass(lizhiMap, subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataListResponse<HomeItemBean>, Items>() {
                    @Override
                    public Items apply(DataListResponse<HomeItemBean> response) throws Exception {
                        // Because observeOn(mainThread) comes before map, this mapping runs on the
                        // main thread, where the toast can be shown. A null or empty list becomes
                        // an empty Items. A toast appears only for a non-zero status, so a
                        // successful empty result reaches the view without one.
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
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items value) {
                        mView.onDataUpdated(value, operationState);

                    }

                    @Override
                    public void onError(Throwable e) {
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

    /**
     * Sets collect to "1" on each bean in place before adding it, keeping the server's order, so
     * the list's own beans are changed too.
     */
    private Items getItems(List<HomeItemBean> data) {
        Items list = new Items();
        for (HomeItemBean bean :
                data) {
            bean.setCollect("1");
            list.add(bean);
        }
        return list;
    }

    /**
     * id and page are ignored; a refresh repeats the same unpaged request.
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
