/*
 * Builds one paged list request per call: loadData, pullToRefresh and loadMore each record a state
 * and a page number, then getLiZhiIndex posts the page with the user's headers through MainApis.
 * The reply is mapped to Items and handed to the view's onDataUpdated, together with the state
 * that started the request and the server total, while onRefreshingStateChanged brackets the call.
 * The fragment owns the page arithmetic; this class only stores the page it is given. The fragment
 * attaches itself before it calls loadData.
 */
package com.talvitro.readbook.ui.lizhi;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.model.bean.DataObjectResponse;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads the motivational videos in pages of 10 and hands each page to the view, together with the
 * state that started the request and the server total.
 */
public class LiZhiPresenter extends AbsBasePresenter<LiZhiContract.View>
        implements LiZhiContract.Presenter {

    private static final String TAG = LiZhiPresenter.class.getSimpleName();
    /**
     * STATE_NORMAL is set once a request completes; the fragment's onDataUpdated does nothing for
     * it.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1; //表示正在初始化数据
    public static final int STATE_REFRESHING = 2; //表示正在下拉刷新
    public static final int STATE_LOAD_MORE = 3; //表示正在加载更多

    @Inject
    MainApis mainApis;

    /**
     * Set by each entry point and read once, when the request is built; onComplete sets it back to
     * STATE_NORMAL.
     */
    private int state;
    /**
     * Server total from the latest response; the view compares it with its item count to detect
     * the last page.
     */
    private int allCount;
    /**
     * 1-based page sent with every request.
     */
    private int page = 1;

    @Inject
    public LiZhiPresenter() {
    }

    /**
     * The first load always asks for page 1 in STATE_INITIAL, so the fragment appends the rows
     * rather than replacing them.
     */
    @Override
    public void loadData() {
        state = STATE_INITIAL;
        page = 1;
        getLiZhiIndex(state);
    }

    /**
     * 获取励志课堂列表
     */
    private void getLiZhiIndex(final int operationState) {

        // The user id goes out as the Phone header, turned into a string by concatenation.
        long userId = PreferenceUtils.getUserId();
        String appAuthorization = PreferenceUtils.getAppAuthorization();

        Map<String, String> head2 = new WeakHashMap<>();
        head2.put("Phone", "" + userId);
        head2.put("Authorization", appAuthorization);

        // The body is {"page": n, "limit": 10}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("limit", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // subscribeOn moves the network call to the io scheduler; after observeOn, the mapping,
        // with its toasts and its write to allCount, runs on the main thread, as do the observer
        // callbacks.
        mainApis.getLiZhiList(head2, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataObjectResponse<LiZhiBean>, Items>() {
                    @Override
                    public Items apply(DataObjectResponse<LiZhiBean> indexAllResult) throws Exception {
                        // A reply with no data and a non-zero status becomes an empty list after
                        // the server message is toasted; allCount then keeps the value from the
                        // previous reply.
                        if (indexAllResult.getData() == null && indexAllResult.getStatus() != 0) {
                            RxToast.error(indexAllResult.getMsg());
                            return new Items();
                        }
                        // allCount is set here, before onNext reads it. Example: total 23, page 3
                        // returns 3 rows; the fragment then holds 20 + 3 = 23 items, which reaches
                        // 23, so it stops paging.
                        allCount = indexAllResult.getData().getTotal();
                        if (indexAllResult.getData().getList() != null
                                && indexAllResult.getData().getList().size() != 0) {
                            return getItems(indexAllResult.getData().getList());
                        }
                        // An empty page still reaches the view, so it can finish its refresh.
                        if (indexAllResult.getStatus() != 0) {
                            RxToast.error(indexAllResult.getMsg());
                        }
                        return new Items();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    // The subscription goes to registerRx in the base presenter class; the true
                    // flag is ignored by the fragment, which acts only on false.
                    @Override
                    public void onSubscribe(Disposable d) {
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    // operationState is the value captured when the request was built, so a later
                    // change to state does not alter how this reply is applied.
                    @Override
                    public void onNext(Items value) {
                        mView.onDataUpdated(value, operationState, allCount);
                    }

                    // On failure the view shows its load-failed state and its refresh and
                    // load-more indicators are stopped; state is not reset here.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError");
                        e.printStackTrace();
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }

                    // Runs after onNext has delivered the rows, so the indicators are stopped even
                    // for an empty page.
                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete");
                        mView.onRefreshingStateChanged(false);
                        state = STATE_NORMAL;
                    }
                });
    }

    /**
     * Copies the bean list into a multitype Items list.
     */
    private Items getItems(List<LiZhiBean> data) {
        Items items = new Items();
        items.addAll(data);
        return items;
    }

    /**
     * classId is not used; the page comes from the fragment, which passes 1.
     */
    @Override
    public void pullToRefresh(long classId, int currentIndex) {
        state = STATE_REFRESHING;
        this.page = currentIndex;
        getLiZhiIndex(state);
    }

    /**
     * The fragment passes currentIndex + 1 and advances its own counter only when STATE_LOAD_MORE
     * rows arrive, so after a failed load-more the next attempt asks for the same page again.
     */
    @Override
    public void loadMore(long classId, int currentIndex) {
        state = STATE_LOAD_MORE;
        this.page = currentIndex;
        getLiZhiIndex(state);
    }

    @Override
    public void releaseData() {
    }
}
