/*
 * Fetches the recommended audio list in pages of ten and passes each page to the view, together
 * with its operation code and the server's total. loadData, pullToRefresh and loadMore set the
 * state and the page, then call getTJIndex. getTJIndex sends the user id and authorization headers
 * with a JSON page body, runs on the io scheduler and reports on the main thread. allCount is
 * shared between the map step and onNext so the view can tell when every item is loaded.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.MainApis;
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

public class XinLiTjPresenter extends AbsBasePresenter<XinLiTjContract.View>
        implements XinLiTjContract.Presenter {

    private static final String TAG = XinLiTjPresenter.class.getSimpleName();

    /**
     * state
     */
    public static final int STATE_NORMAL = 0;
    /**
     * Passed back to the view as operationState; XinLiTjFragment switches on these values to
     * append, replace or do nothing.
     */
    public static final int STATE_INITIAL = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_LOAD_MORE = 3;

    @Inject
    MainApis mainApis;

    /**
     * Total item count from the latest response. The map step writes it before onNext reads it for
     * the same page.
     */
    private int allCount;
    private int state;
    /**
     * Page sent in the body. loadData uses the value left by an earlier call, which is 0 on a new
     * presenter.
     */
    private int page;

    @Inject
    public XinLiTjPresenter() {
    }


    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getTJIndex(state);


    }

    /**
     * 获取推荐首页
     */
    private void getTJIndex(final int operationState) {

        long userId = PreferenceUtils.getUserId();
        String appAuthorization = PreferenceUtils.getAppAuthorization();

        Map<String, String> head2 = new WeakHashMap<>();
        head2.put("Phone", "" + userId);
        head2.put("Authorization", appAuthorization);


        JSONObject jsonObject = new JSONObject();

        jsonObject.put("page", page);
        // Fixed page size of 10, unlike the null limit that XinLiItemPresenter sends.
        jsonObject.put("limit", 10);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        mainApis.getXinLiFMList(head2, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataObjectResponse<XinLiFMBean>, Items>() {
                    @Override
                    public Items apply(DataObjectResponse<XinLiFMBean> indexAllResult) throws Exception {

                        // The total is taken before the list check, so even an empty page updates
                        // allCount. If getData() returns null, the exception ends the stream in
                        // onError.
                        allCount = indexAllResult.getData().getTotal();


                        if (indexAllResult.getData().getList() != null
                                && indexAllResult.getData().getList().size() != 0) {
                            return getItems(indexAllResult.getData().getList());
                        }
                        // An empty page with status 0 yields an empty Items silently; with a
                        // non-zero status the message is also shown as an error toast.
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
                        registerRx(d);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items value) {
                        // allCount is read at delivery, after the map step has set it from this
                        // response.
                        mView.onDataUpdated(value, operationState, allCount);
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


    private Items getItems(List<XinLiFMBean> indexResult) {
        Items items = new Items();

        items.addAll(indexResult);

        return items;
    }


    @Override
    public void pullToRefresh(long ids, int page) {
        state = STATE_REFRESHING;
        this.page = page;

        getTJIndex(state);

    }

    /**
     * XinLiTjFragment passes currentIndex + 1 here, and STATE_LOAD_MORE makes it append the
     * result.
     */
    @Override
    public void loadMore(long ids, int page) {

        state = STATE_LOAD_MORE;
        this.page = page;

        getTJIndex(state);

    }

    @Override
    public void releaseData() {

    }

}
