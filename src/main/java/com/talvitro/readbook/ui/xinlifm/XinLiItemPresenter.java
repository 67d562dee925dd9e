/*
 * Loads one of three audio lists for a list screen and hands each page to the view as an Items
 * batch. The type set through setType picks the endpoint: 1 the liked list, 2 the play record
 * list, 3 the guess-you-like list; any other value sends no request. loadData, pullToRefresh and
 * loadMore each record a state code and a page, then call the matching fetch method. That method
 * builds the header map and a JSON body, runs the request on the io scheduler and reports to the
 * view on the main thread. The state code is passed back through onDataUpdated so the view knows
 * whether to append or replace.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.model.bean.DataListResponse;
import com.talvitro.readbook.model.bean.DataObjectResponse;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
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

public class XinLiItemPresenter extends AbsBasePresenter<XinLiItemContract.View>
        implements XinLiItemContract.Presenter {

    private static final String TAG = XinLiItemPresenter.class.getSimpleName();

    /**
     * state
     */
    public static final int STATE_NORMAL = 0;
    /**
     * Codes passed back to the view as operationState: 1 marks the first load, 2 a pull-to-refresh
     * whose result replaces the list, 3 a load-more whose result is appended; 0 is written back
     * when a request completes.
     */
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    @Inject
    MainApis mainApis;

    /**
     * Last requested operation. The fetch callbacks use their own copy, passed in as
     * operationState. onComplete resets this field to STATE_NORMAL, so a failed request leaves it
     * at that request's code.
     */
    private int state;


    /**
     * Page number sent in the request body. setType sets it to 1, and pullToRefresh and loadMore
     * overwrite it with their page argument. loadData sends whatever value it already holds, which
     * is 0 if nothing has set it.
     */
    private int page;
    /**
     * Selects the endpoint; only the values 1, 2 and 3 lead to a request.
     */
    private int type;


    /**
     * Must be called with 1, 2 or 3 before loadData, or no request is issued; it also rewinds
     * paging to page 1.
     */
    public void setType(int type) {
        this.type = type;
        page = 1;
    }

    @Inject
    public XinLiItemPresenter() {
    }


    @Override
    public void loadData() {
        state = STATE_INITIAL;

        // The same dispatch on type appears in pullToRefresh and loadMore, so a new list type has
        // to be added in all three places.
        if(type==1){
            getMyLikeIndex(state);
        }else if(type==2){
            getDayIndex(state);
        }else if(type==3){
            getLikeIndex(state);
        }


    }

    /**
     * 获取我喜欢首页
     */
    private void getMyLikeIndex(final int operationState) {

        // The stored user id, written as a decimal string, and the authorization token go into
        // every request as the Phone and Authorization headers.
        long userId = PreferenceUtils.getUserId();
        String appAuthorization = PreferenceUtils.getAppAuthorization();

        Map<String, String> head2 = new WeakHashMap<>();
        head2.put("Phone", "" + userId);
        head2.put("Authorization", appAuthorization);


        JSONObject jsonObject = new JSONObject();

        jsonObject.put("page", page);
        // limit is put as null here, unlike the fixed 10 that XinLiTjPresenter sends.
        jsonObject.put("limit", null);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // The request runs on the io scheduler. The first observeOn moves the map step and
        // everything after it to the main thread, which is where RxToast is shown.
        mainApis.getMyLikeList(head2, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataObjectResponse<XinLiFMBean>, Items>() {
                    @Override
                    public Items apply(DataObjectResponse<XinLiFMBean> indexAllResult) throws Exception {


                        // A non-empty list becomes the page's Items. Otherwise an empty Items is
                        // emitted, so the view still gets onDataUpdated for an empty page. If
                        // getData() returns null, the resulting exception ends the stream through
                        // onError instead.
                        if (indexAllResult.getData().getList() != null
                                && indexAllResult.getData().getList().size() != 0) {
                            return getItems(indexAllResult.getData().getList());
                        }
                        // The error toast appears only when the list is empty and the status is
                        // non-zero; an empty page with status 0 passes silently.
                        if (indexAllResult.getStatus() != 0) {

                            RxToast.error(indexAllResult.getMsg());

                        }
                        return new Items();

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // registerRx hands the subscription to the base presenter, and the view is
                        // told a load is running before any result arrives.
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items value) {
                        // operationState is the value captured when this fetch started, not the
                        // current state field, so a later overlapping request cannot change how
                        // this page is applied.
                        mView.onDataUpdated(value, operationState);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("mainitemfrag", "onError");
                        e.printStackTrace();
                        // On failure the view shows its failure state and the refresh indicators
                        // stop; state is not reset on this path.
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("mainitemfrag", "onComplete");
                        mView.onRefreshingStateChanged(false);
                        // After the single page has been delivered, the indicators stop and state
                        // returns to STATE_NORMAL.
                        state = STATE_NORMAL;
                    }
                });

    }


    /**
     * 获取最近播放首页
     */
    private void getDayIndex(final int operationState) {

        long userId = PreferenceUtils.getUserId();
        String appAuthorization = PreferenceUtils.getAppAuthorization();

        Map<String, String> head2 = new WeakHashMap<>();
        head2.put("Phone", "" + userId);
        head2.put("Authorization", appAuthorization);


        JSONObject jsonObject = new JSONObject();

        jsonObject.put("page", page);
        jsonObject.put("limit", null);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
               jsonObject.toString());

        // The request has the same shape as in getMyLikeIndex, but this response carries the list
        // directly as data. Null and empty data both map to an empty Items, and no status toast is
        // shown.
        mainApis.getXinLiRecordList(head2, body)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataListResponse<XinLiFMBean>, Items>() {
                    @Override
                    public Items apply(DataListResponse<XinLiFMBean> indexAllResult) throws Exception {

                        if (indexAllResult.getData() != null) {
                            if (indexAllResult.getData().size() != 0) {
                                return getItems(indexAllResult.getData());
                            } else {

                                return new Items();
                            }
                        } else {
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
                        Log.e("mainitemfrag", "onError");
                        e.printStackTrace();
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("mainitemfrag", "onComplete");
                        mView.onRefreshingStateChanged(false);
                        state = STATE_NORMAL;
                    }
                });

    }


    /**
     * 获取猜你喜欢首页
     */
    private void getLikeIndex(final int operationState) {

        long userId = PreferenceUtils.getUserId();
        String appAuthorization = PreferenceUtils.getAppAuthorization();

        Map<String, String> head2 = new WeakHashMap<>();
        head2.put("Phone", "" + userId);
        head2.put("Authorization", appAuthorization);


        JSONObject jsonObject = new JSONObject();

        jsonObject.put("page", page);
        jsonObject.put("limit",null);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        // Mirrors getDayIndex against the guess-you-like endpoint, with the same handling of null
        // and empty data.
        mainApis.getXinLiLikeList(head2,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataListResponse<XinLiFMBean>, Items>() {
                    @Override
                    public Items apply(DataListResponse<XinLiFMBean> indexAllResult) throws Exception {


                        if (indexAllResult.getData() != null) {
                            if (indexAllResult.getData().size() != 0) {
                                return getItems(indexAllResult.getData());
                            } else {
                                return new Items();
                            }
                        } else {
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
                        Log.e("mainitemfrag", "onError");
                        e.printStackTrace();
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("mainitemfrag", "onComplete");
                        mView.onRefreshingStateChanged(false);
                        state = STATE_NORMAL;
                    }
                });

    }


    /**
     * Copies the beans into a new Items list for the view, without filtering or conversion.
     */
    private Items getItems(List<XinLiFMBean> indexResult) {
        Items items = new Items();

        items.addAll(indexResult);

        return items;
    }


    /**
     * Records STATE_REFRESHING and the page the view asked for, then fetches for the current type;
     * the view replaces its list with the result.
     */
    @Override
    public void pullToRefresh(long ids, int page) {
        state = STATE_REFRESHING;
        this.page = page;

        if(type==1){
            getMyLikeIndex(state);
        }else if(type==2){
            getDayIndex(state);
        }else if(type==3){
            getLikeIndex(state);
        }
    }

    /**
     * Records STATE_LOAD_MORE and the requested page so the result is appended; for example, a
     * view holding page 1 would pass 2.
     */
    @Override
    public void loadMore(long ids, int page) {

        state = STATE_LOAD_MORE;
        this.page = page;
        if(type==1){
            getMyLikeIndex(state);
        }else if(type==2){
            getDayIndex(state);
        }else if(type==3){
            getLikeIndex(state);
        }

    }

    @Override
    public void releaseData() {

    }

}
