/*
 * Fetches one page of FM entries from MainApis and hands it to the view as multitype Items. Each
 * public entry point sets state, and refresh and load-more also set page, before calling
 * getTJIndex. getTJIndex posts a JSON body with the page and a fixed limit of 10, along with user
 * headers. The response becomes Items, prefixed with a title row on the first page, and returns
 * through onDataUpdated with the state the request began with and the server's total count.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.model.bean.DataObjectResponse;
import com.talvitro.readbook.model.bean.home.JpIndexMore;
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

public class XinLiFMPresenter extends AbsBasePresenter<XinLiFmContract.View>
        implements XinLiFmContract.Presenter {

    private static final String TAG = XinLiTjPresenter.class.getSimpleName();
    /**
     * These values reach the view as operationType, and the fragment's switch compares against
     * them.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_INITIAL = 1; //表示正在初始化数据
    public static final int STATE_REFRESHING = 2; //表示正在下拉刷新
    public static final int STATE_LOAD_MORE = 3; //表示正在加载更多


    /**
     * The last requested operation, reset to STATE_NORMAL when a request completes.
     */
    private int state;
    /**
     * The server total from the latest response that had data. The view compares it with its FM
     * row count to stop paging.
     */
    private int allCount;
    /**
     * The page sent in the next request. loadData uses whatever value it currently holds, starting
     * at 1.
     */
    private int page = 1;

    @Inject
    MainApis mainApis;


    @Override
    public void releaseData() {
    }

    @Inject
    public XinLiFMPresenter( ) {
    }



    @Override
    public void loadData() {
        state = STATE_INITIAL;
        getTJIndex(state);

    }


    /**
     * operationState is final and captured by the observer, so a later call that changes state
     * does not alter what this response reports.
     */
    private void  getTJIndex(final int operationState) {

        final long userId = PreferenceUtils.getUserId();
        String authorization = PreferenceUtils.getAppAuthorization();

        Map<String, String> header = new WeakHashMap<>();
        header.put("Phone", "" + userId);
        header.put("Authorization", authorization);

        JSONObject jsonObject = new JSONObject();
        // For example, loadMore(0, 2) sends {"page":2,"limit":10}, and because page > 1 no title
        // row is added.
        jsonObject.put("page", page);
        jsonObject.put("limit", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        mainApis.getXinLiFMList(header,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DataObjectResponse<XinLiFMBean>, Items>() {
                    @Override
                    public Items apply(DataObjectResponse<XinLiFMBean> jpIndexResponse) throws Exception {

                        if (jpIndexResponse.getData() != null) {
                            allCount = jpIndexResponse.getData().getTotal();
                        }
                        // A missing or empty list yields empty Items rather than an error, and a
                        // toast appears only when the status is non-zero.
                        if (jpIndexResponse.getData() == null || jpIndexResponse.getData().getList() == null || jpIndexResponse.getData().getList().size() == 0) {
                            if (jpIndexResponse.getStatus() != 0) {
                                RxToast.error(jpIndexResponse.getMsg());
                            }
                            return new Items();
                        }
                        Items items = getItems(jpIndexResponse.getData().getList());
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering the disposable hands it to the base presenter; the view is
                        // then told that loading has begun.
                        registerRx(disposable);
                        mView.onRefreshingStateChanged(true);
                    }

                    @Override
                    public void onNext(Items items) {
                        mView.onDataUpdated(items, operationState, allCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("mainitemfrag", "onError");
                        e.printStackTrace();
                        // Errors never reach onDataUpdated, so the view's page counter and list
                        // stay as they were.
                        mView.showLoadFailed();
                        mView.onRefreshingStateChanged(false);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("mainitemfrag", "onComplete");
                        mView.onRefreshingStateChanged(false);
                        // state returns to STATE_NORMAL only on completion; after an error it
                        // keeps the failed operation's value.
                        state = STATE_NORMAL;
                    }
                });
    }

    private Items getItems(List<XinLiFMBean> jpLessonBeans) {
        Items items = new Items();
        // The JpIndexMore title goes first only when page is 1 or lower, which matches the
        // fragment's assumption that index 0 is the title.
        if (page <= 1) {
            items.add(new JpIndexMore("推荐FM", ""));
        }
        items.addAll(jpLessonBeans);
        return items;
    }


    @Override
    public void pullToRefresh(long classId, int currentIndex) {
        state = STATE_REFRESHING;
        // The page comes from the fragment, which passes 1 on refresh and currentIndex + 1 on
        // load-more.
        this.page = currentIndex;
        getTJIndex(state);
    }

    @Override
    public void loadMore(long classId, int currentIndex) {
        state = STATE_LOAD_MORE;
        this.page = currentIndex;
        getTJIndex(state);
    }


}
