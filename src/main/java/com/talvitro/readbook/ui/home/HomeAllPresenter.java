/*
 * Fetches the home page's section list with one HTTP GET, turns the JSON into a flat list of
 * adapter rows, and hands that list to the view together with the kind of load that asked for it.
 * Refresh and load-more both go through getIndex, which receives the operation state and passes it
 * along unchanged to onDataUpdated. Inside getIndex an Observable wraps the OkGo callback. A body
 * whose status is 0 is emitted as a raw string, parsed into MultiItemEntity rows on the io
 * scheduler, and delivered on the Android main thread. A non-zero status, a reported network error
 * or an exception thrown while parsing ends in the view's showLoadFailed, as long as mView is
 * still set at that point.
 */
package com.talvitro.readbook.ui.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvitro.readbook.base.AbsBasePresenter;
import com.talvitro.readbook.model.api.MainApis;
import com.talvitro.readbook.model.bean.home.BannerBean;
import com.talvitro.readbook.model.bean.home.MainBannerIndex;
import com.talvitro.readbook.model.bean.home.MenuBean;
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.talvitro.readbook.ui.home.bean.ItemHjBean;
import com.talvitro.readbook.ui.home.bean.ItemHorBean;
import com.talvitro.readbook.ui.home.bean.Nav;
import com.talvitro.readbook.ui.home.bean.TitleMore;
import com.talvitro.readbook.util.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter behind HomeAllContract.View. mView comes from AbsBasePresenter and is checked for null
 * both before parsing starts and again before delivery, so a response that comes back with no view
 * attached never touches the UI.
 */
public class HomeAllPresenter extends AbsBasePresenter<HomeAllContract.View> implements HomeAllContract.Presenter {
    @Inject
    MainApis mainApis;
    /**
     * These codes are handed back through onDataUpdated so the view can tell which kind of load
     * produced the rows. Within this class only STATE_REFRESHING and STATE_LOAD_MORE are ever
     * assigned.
     */
    public static final int STATE_NORMAL = 0;// 正常状态/加载之后状态
    public static final int STATE_INITIAL = 1;// 刚进入时状态
    public static final int STATE_REFRESHING = 2;// 刷新状态
    public static final int STATE_LOAD_MORE = 3;// 加载更多状态
    /**
     * 当前Fragment的状态，从而区别是初次加载还是下拉刷新、加载更多
     */
    private int state;
    private static final String TAG = HomeAllPresenter.class.getSimpleName();


    /**
     * Records the refresh state and fetches the whole section list again. The request carries no
     * paging parameters, so offset and pageSize do not change what comes back.
     */
    @Override
    public void pullToRefresh(long offset, int pageSize) {
        state = STATE_REFRESHING;
        getIndex(state);
    }

    /**
     * The constructor is annotated so the injector can build the presenter itself; the mainApis
     * field is filled in after construction.
     */
    @Inject
    public HomeAllPresenter() {
    }

    /**
     * Sends the same request as a refresh. Only the state code passed to the view differs, so the
     * page argument does not select different data.
     */
    @Override
    public void loadMore(long page, int pageSize) {
        state = STATE_LOAD_MORE;
        getIndex(state);
    }

    /**
     * Does nothing. Fetching is started only by pullToRefresh or loadMore.
     */
    @Override
    public void loadData() {

    }

    /**
     * Does nothing. The observer's onSubscribe keeps no Disposable, so there is no subscription
     * here to cancel.
     */
    @Override
    public void releaseData() {

    }

    /**
     * operationState is final because the anonymous observer below captures it. Its value is fixed
     * when the call is made, so a later change to the state field does not alter what this load
     * reports to the view.
     */
    private void getIndex(final int operationState) {
        // Observable.create adapts OkGo's callback into a stream. No subscribeOn is applied, so
        // the request is started on the thread that calls getIndex; OkGo's execute with a callback
        // returns without waiting for the response.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // A plain GET with no query parameters. The body is kept as a raw string so that
                // parsing can happen later, in the map step, on the io scheduler.
                OkGo.<String>get("https://api.example/contentStyle/getUserCoupons")
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // With no view attached, the stream is ended using the response's
                                // exception and no parsing takes place. The observer's onError
                                // then also finds mView null and does nothing.
                                if (mView == null) {
                                    e.onError(response.getException());
                                } else {
                                    // An empty body neither emits nor errors. The stream stays
                                    // open, and the view receives neither data nor a failure call
                                    // for this load.
                                    if (RxDataTool.isNullString(response.body())) return;
                                    JSONObject jsonResult = JSON.parseObject(response.body());//将获取到的JSON转换成JSONObject
                                    // getIntValue yields 0 when the key is missing, so a body
                                    // without a status field is treated as a success and passed
                                    // on.
                                    int status = jsonResult.getIntValue("status");
                                    // Only status 0 passes the body on. Any other status shows the
                                    // server's msg (or a fixed text) as a toast and signals an
                                    // error, so the view gets a failure call.
                                    if (status == 0) {
                                        // Only the raw body is emitted. The emitter is never
                                        // completed, so the observer's onComplete runs only
                                        // through its own direct call in onNext.
                                        e.onNext(response.body());
                                    } else {
                                        if (jsonResult.getString("msg") != null) {
                                            RxToast.error(jsonResult.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                        // The message is null when the body has no msg field. The
                                        // observer's onError never reads the Throwable, so this
                                        // text reaches the user only through the toast above.
                                        e.onError(new Exception(jsonResult.getString("msg")));
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Failures reported by the callback take the same path as a bad
                                // status and end in showLoadFailed if the view is still attached.
                                e.onError(response.getException());
                            }
                        });
            }
        })
                .observeOn(Schedulers.io())//后台处理数据
                .map(new Function<String, List<MultiItemEntity>>() {
                    // Builds the rows in server order, and each section of the data array adds
                    // zero or more rows. Example: data = [{type:1 with two banners}, {type:3,
                    // headline "A", two contents}] gives [MainBannerIndex holding 2 BannerBeans,
                    // TitleMore "A", ItemBean, ItemBean], which is four rows.
                    @Override
                    public List<MultiItemEntity> apply(String s) throws Exception {
                        List<MultiItemEntity> datas = new ArrayList<>();
                        // An empty string, an unparsable-to-null result, or a missing or empty
                        // data array all return an empty list. That empty list still reaches
                        // onDataUpdated rather than the failure view.
                        if (RxDataTool.isNullString(s)) {
                            return datas;
                        }
                        // These holders are reused across loop passes. Each case assigns a new
                        // instance before adding it, so no row object is shared between two
                        // sections.
                        MenuBean mMenuBean = null;
                        MainBannerIndex mBanner = null;
                        ItemHjBean mItemHjBean = null;
                        TitleMore mTitleMore = null;
                        ItemHorBean mHorVerticalBean = null;
                        String title;
                        JSONObject jsonResult = JSON.parseObject(s);//将获取到的JSON转换成JSONObject
                        if (jsonResult == null) {
                            return datas;
                        }
                        JSONArray result = jsonResult.getJSONArray("data");
                        if (result == null || result.size() <= 0) {
                            return datas;
                        }
                        for (int i = 0, size = result.size(); i < size; i++) {
                            JSONObject object = result.getJSONObject(i);
                            // A section with no type field reads as 0 and is handled as a menu.
                            // Types outside 0 to 16 match no case and are skipped without adding
                            // anything.
                            int type = object.getIntValue("type");
                            switch (type) {
                                case 0:
                                    // Unlike most later cases, this array is read without a null
                                    // check, so a type 0 section must carry contentStyleContents.
                                    // Without it, the exception thrown inside map reaches onError
                                    // and showLoadFailed.
                                    JSONArray navArray = object.getJSONArray("contentStyleContents");
                                    mMenuBean = new MenuBean();
                                    List<Nav> navs = new ArrayList<>();
                                    Nav nav;
                                    for (int j = 0, sizeJ = navArray.size(); j < sizeJ; j++) {
                                        JSONObject navjson = navArray.getJSONObject(j);
                                        nav = new Nav(0, navjson.getString("id"), navjson.getString("name"), navjson.getString("url"), navjson.getString("img"), navjson.getString("type"));
                                        navs.add(nav);
                                        // This is called on every pass with the same list, so the
                                        // bean ends up holding all navs. With an empty array it is
                                        // never called, yet the MenuBean is still added as a row.
                                        mMenuBean.setDatas(navs);
                                    }
                                    datas.add(mMenuBean);
                                    break;
                                case 1:
                                    // Like case 0, this case requires the array to be present, and
                                    // it produces a single banner row whatever the number of
                                    // banners.
                                    JSONArray bannerArray = object.getJSONArray("contentStyleContents");
                                    mBanner = new MainBannerIndex();
                                    BannerBean bannerThis;
                                    List<BannerBean> bannerBeans = new ArrayList<>();
                                    for (int j = 0, sizeJ = bannerArray.size(); j < sizeJ; j++) {
                                        JSONObject bannerOjb = bannerArray.getJSONObject(j);
                                        // getIntValue turns a missing id into 0; the other fields
                                        // stay null when their keys are absent.
                                        bannerThis = new BannerBean(bannerOjb.getIntValue("id"),
                                                bannerOjb.getString("type"),
                                                bannerOjb.getString("imgPC"),
                                                bannerOjb.getString("img"),
                                                bannerOjb.getString("imgurl")
                                        );
                                        bannerBeans.add(bannerThis);
                                        mBanner.setDatas(bannerBeans);
                                    }
                                    datas.add(mBanner);
                                    break;
                                // Produces one title row, added only when the headline is
                                // non-empty, followed by a single ItemHorBean that holds every
                                // content as a child. The whole section therefore occupies one or
                                // two rows.
                                case 2:
                                case 5:
                                case 7:
                                    String TitleId = object.getString("id");
                                    title = object.getString("headline");
                                    String isMore = object.getString("isMore");
                                    // This re-reads the same type key, so typemore always equals
                                    // type here.
                                    int typemore = object.getIntValue("type");
                                    mTitleMore = new TitleMore(TitleId, title, typemore, isMore);
                                    mHorVerticalBean = new ItemHorBean();
                                    List<ItemBean> itemBeans = new ArrayList<>();
                                    ItemBean itemBean;
                                    // The container row carries the section type, while its
                                    // children get 17, 18 or 19 below.
                                    mHorVerticalBean.setItemType(type);
                                    JSONArray contentStyleContents1 = object.getJSONArray("contentStyleContents");
                                    // A missing or empty contents array breaks out before anything
                                    // is added, so such a section leaves no title row either. The
                                    // same rule is repeated in cases 3 to 13 and 16.
                                    int sizeJ = contentStyleContents1 == null ? 0 : contentStyleContents1.size();
                                    if (contentStyleContents1 != null && sizeJ > 0) {
                                        if (!RxDataTool.isNullString(title)) {
                                            datas.add(mTitleMore);
                                        }
                                    } else break;
                                    for (int j = 0; j < sizeJ; j++) {
                                        JSONObject content = contentStyleContents1.getJSONObject(j);
                                        itemBean = new ItemBean();
                                        itemBean.setContentStyleId(content.getString("contentStyleId"));
                                        itemBean.setContentId(content.getString("contentId"));
                                        itemBean.setType(content.getString("type"));
                                        itemBean.setName(content.getString("name"));
                                        itemBean.setImg(content.getString("img"));
                                        itemBean.setImgGIF(content.getString("imgGIF"));
                                        itemBean.setLabel(content.getString("label"));
                                        itemBean.setTitle(content.getString("title"));
                                        itemBean.setOutlineId(content.getString("outlineId"));
                                        itemBean.setPurchase(content.getString("purchase"));
                                        itemBean.setPrice(content.getString("price"));
                                        itemBean.setUstype(content.getString("ustype"));
                                        itemBean.setSubjectNum(content.getString("subjectNum"));
                                        itemBean.setOutlineNum(content.getString("outlineNum"));
                                        itemBean.setCurriculumStart(content.getString("curriculumStart"));
                                        itemBean.setListenNum(content.getString("listenNum"));
                                        itemBean.setVipDiscounts(content.getString("vipDiscounts"));
                                        // 横向列表的子项类型：2 -> 17，5 -> 18，7 -> 19
                                        itemBean.setItemType(type ==
                                                2 ? 17 : type == 5 ? 18 : 19);
                                        itemBeans.add(itemBean);
                                    }
                                    mHorVerticalBean.setDatas(itemBeans);
                                    datas.add(mHorVerticalBean);
                                    break;
                                // Unlike 2, 5 and 7, each content here becomes its own top-level
                                // row tagged with the section type. A section with n contents adds
                                // n rows, plus one title row for a non-empty headline. Example:
                                // type 8 with headline "B" and 3 contents adds 4 rows.
                                case 3:
                                case 6:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                    String TitleId3 = object.getString("id");
                                    title = object.getString("headline");
                                    String isMore3 = object.getString("isMore");
                                    int typemore3 = object.getIntValue("type");
                                    mTitleMore = new TitleMore(TitleId3, title, typemore3, isMore3);
                                    JSONArray contentStyleContents3 = object.getJSONArray("contentStyleContents");
                                    int size3 = contentStyleContents3 == null ? 0 : contentStyleContents3.size();
                                    if (contentStyleContents3 != null && size3 > 0) {
                                        if (!RxDataTool.isNullString(title)) {
                                            datas.add(mTitleMore);
                                        }
                                    } else break;
                                    for (int j = 0; j < size3; j++) {
                                        JSONObject content = contentStyleContents3.getJSONObject(j);
                                        itemBean = new ItemBean();
                                        itemBean.setContentStyleId(content.getString("contentStyleId"));
                                        itemBean.setContentId(content.getString("contentId"));
                                        itemBean.setType(content.getString("type"));
                                        itemBean.setName(content.getString("name"));
                                        itemBean.setImg(content.getString("img"));
                                        itemBean.setImgGIF(content.getString("imgGIF"));
                                        itemBean.setLabel(content.getString("label"));
                                        itemBean.setTitle(content.getString("title"));
                                        itemBean.setOutlineId(content.getString("outlineId"));
                                        itemBean.setPurchase(content.getString("purchase"));
                                        itemBean.setPrice(content.getString("price"));
                                        itemBean.setUstype(content.getString("ustype"));
                                        itemBean.setSubjectNum(content.getString("subjectNum"));
                                        itemBean.setOutlineNum(content.getString("outlineNum"));
                                        itemBean.setCurriculumStart(content.getString("curriculumStart"));
                                        itemBean.setListenNum(content.getString("listenNum"));
                                        itemBean.setVipDiscounts(content.getString("vipDiscounts"));
                                        itemBean.setItemType(type);
                                        datas.add(itemBean);
                                    }
                                    break;
                                // Each content is a group with its own outlineNum, classNum, title
                                // and nested data array, and each group becomes one ItemHjBean
                                // row. Example: 2 groups under a non-empty headline add 3 rows.
                                case 4:
                                    String TitleId4 = object.getString("id");
                                    String title4 = object.getString("headline");
                                    String isMore4 = object.getString("isMore");
                                    int typemore4 = object.getIntValue("type");
                                    mTitleMore = new TitleMore(TitleId4, title4, typemore4, isMore4);
                                    JSONArray contentStyleContents4 = object.getJSONArray("contentStyleContents");
                                    int sizeJCSC4 = contentStyleContents4 == null ? 0 : contentStyleContents4.size();
                                    if (contentStyleContents4 != null && sizeJCSC4 > 0) {
                                        if (!RxDataTool.isNullString(title4)) {
                                            datas.add(mTitleMore);
                                        }
                                    } else break;
                                    for (int j = 0; j < sizeJCSC4; j++) {
                                        ItemHjBean mItemHjBean4 = new ItemHjBean();
                                        List<ItemBean> itemBeans4 = new ArrayList<>();
                                        // Every group row takes the section type 4; the nested
                                        // ItemBeans get no item type of their own.
                                        mItemHjBean4.setItemType(type);
                                        JSONObject object2 = contentStyleContents4.getJSONObject(j);
                                        String outlineNum = object2.getString("outlineNum");
                                        String classNum = object2.getString("classNum");
                                        String title24 = object2.getString("title");
                                        mItemHjBean4.setOutlineNum(outlineNum);
                                        mItemHjBean4.setClassNum(classNum);
                                        mItemHjBean4.setTitle(title24);
                                        // Unlike the outer array, the nested data array is read
                                        // without a null check, so each group must carry one.
                                        // Without it, the exception in map ends in showLoadFailed.
                                        JSONArray data4 = object2.getJSONArray("data");
                                        int size4 = data4.size();
                                        for (int k = 0; k < size4; k++) {
                                            JSONObject content = data4.getJSONObject(k);
                                            ItemBean itemBean4 = new ItemBean();
                                            itemBean4.setContentStyleId(content.getString("contentStyleId"));
                                            itemBean4.setContentId(content.getString("contentId"));
                                            itemBean4.setType(content.getString("type"));
                                            itemBean4.setName(content.getString("name"));
                                            itemBean4.setImg(content.getString("img"));
                                            itemBean4.setImgGIF(content.getString("imgGIF"));
                                            itemBean4.setLabel(content.getString("label"));
                                            itemBean4.setTitle(content.getString("title"));
                                            itemBean4.setOutlineId(content.getString("outlineId"));
                                            itemBean4.setPurchase(content.getString("purchase"));
                                            itemBean4.setPrice(content.getString("price"));
                                            itemBean4.setUstype(content.getString("ustype"));
                                            itemBean4.setSubjectNum(content.getString("subjectNum"));
                                            itemBean4.setOutlineNum(content.getString("outlineNum"));
                                            itemBean4.setCurriculumStart(content.getString("curriculumStart"));
                                            itemBean4.setListenNum(content.getString("listenNum"));
                                            itemBean4.setVipDiscounts(content.getString("vipDiscounts"));
                                            itemBeans4.add(itemBean4);
                                        }
                                        mItemHjBean4.setDatas(itemBeans4);
                                        datas.add(mItemHjBean4);
                                    }
                                    break;
                                // Rows here carry a smaller field set that includes issueTime;
                                // contentStyleId, price and the other course fields are left
                                // unset.
                                case 13:
                                    String TitleId13 = object.getString("id");
                                    String title13 = object.getString("headline");
                                    String isMore13 = object.getString("isMore");
                                    int typemore13 = object.getIntValue("type");
                                    mTitleMore = new TitleMore(TitleId13, title13, typemore13,
                                            isMore13);
                                    JSONArray contentStyleContents13 = object.getJSONArray("contentStyleContents");
                                    int sizeJCSC13 = contentStyleContents13 == null ? 0 : contentStyleContents13.size();
                                    if (contentStyleContents13 != null && sizeJCSC13 > 0) {
                                        if (!RxDataTool.isNullString(title13)) {
                                            datas.add(mTitleMore);
                                        }
                                    } else break;
                                    for (int j = 0; j < sizeJCSC13; j++) {
                                        JSONObject content = contentStyleContents13.getJSONObject(j);
                                        itemBean = new ItemBean();
                                        itemBean.setContentId(content.getString("contentId"));
                                        itemBean.setType(content.getString("type"));
                                        itemBean.setName(content.getString("name"));
                                        itemBean.setImg(content.getString("img"));
                                        itemBean.setIssueTime(content.getString("issueTime"));
                                        itemBean.setItemType(type);
                                        datas.add(itemBean);
                                    }
                                    break;
                                // No title row is added. The whole section becomes a single
                                // ItemHjBean, and only when contents exist; a missing or empty
                                // array adds nothing.
                                case 14:
                                    JSONArray contentStyleContents14 = object.getJSONArray("contentStyleContents");
                                    int sizeJCSC14 = contentStyleContents14 == null ? 0 : contentStyleContents14.size();
                                    if (contentStyleContents14 != null && sizeJCSC14 > 0) {
                                        mItemHjBean = new ItemHjBean();
                                        mItemHjBean.setItemType(type);
                                        List<ItemBean> itemBeans14 = new ArrayList<>();
                                        for (int j = 0; j < sizeJCSC14; j++) {
                                            JSONObject content = contentStyleContents14.getJSONObject(j);
                                            ItemBean itemBean14 = new ItemBean();
                                            itemBean14.setContentStyleId(content.getString("contentStyleId"));
                                            itemBean14.setContentId(content.getString("contentId"));
                                            itemBean14.setType(content.getString("type"));
                                            itemBean14.setName(content.getString("name"));
                                            itemBean14.setLabel(content.getString("label"));
                                            itemBeans14.add(itemBean14);
                                        }
                                        mItemHjBean.setDatas(itemBeans14);
                                        datas.add(mItemHjBean);
                                    }
                                    break;
                                // No title row is added. Each content becomes its own row holding
                                // only its two ids, its img and the section type.
                                case 15:
                                    JSONArray contentStyleContents15 = object.getJSONArray("contentStyleContents");
                                    int sizeJCSC15 = contentStyleContents15 == null ? 0 : contentStyleContents15.size();
                                    if (contentStyleContents15 != null && sizeJCSC15 > 0) {
                                        for (int j = 0; j < sizeJCSC15; j++) {
                                            JSONObject content = contentStyleContents15.getJSONObject(j);
                                            ItemBean itemBean15 = new ItemBean();
                                            itemBean15.setContentStyleId(content.getString("contentStyleId"));
                                            itemBean15.setContentId(content.getString("contentId"));
                                            itemBean15.setImg(content.getString("img"));
                                            itemBean15.setItemType(type);
                                            datas.add(itemBean15);
                                        }
                                    }
                                    break;
                                // Follows the title-then-flat-rows pattern of cases 3 to 12 but
                                // with a reduced field set.
                                case 16:
                                    String TitleId16 = object.getString("id");
                                    String title16 = object.getString("headline");
                                    String isMore16 = object.getString("isMore");
                                    int typemore16 = object.getIntValue("type");
                                    mTitleMore = new TitleMore(TitleId16, title16,
                                            typemore16, isMore16);
                                    JSONArray contentStyleContents16 = object.getJSONArray("contentStyleContents");
                                    int sizeJCSC16 = contentStyleContents16 == null ? 0 : contentStyleContents16.size();
                                    if (contentStyleContents16 != null && sizeJCSC16 > 0) {
                                        if (!RxDataTool.isNullString(title16)) {
                                            datas.add(mTitleMore);
                                        }
                                    } else break;
                                    for (int j = 0; j < sizeJCSC16; j++) {
                                        JSONObject content = contentStyleContents16.getJSONObject(j);
                                        itemBean = new ItemBean();
                                        itemBean.setContentStyleId(content.getString("contentStyleId"));
                                        // Here the content id comes from the content's "id" key
                                        // rather than "contentId".
                                        itemBean.setContentId(content.getString("id"));
                                        itemBean.setType(content.getString("type"));
                                        itemBean.setName(content.getString("name"));
                                        itemBean.setImg(content.getString("img"));
                                        itemBean.setItemType(type);
                                        datas.add(itemBean);
                                    }
                                    break;
                            }
                        }
                        // The list is returned even if every section was skipped, so the view can
                        // receive zero rows on success.
                        return datas;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程更新UI
                .subscribe(new Observer<List<MultiItemEntity>>() {
                    // No Disposable is kept, so once started a load runs to its end regardless of
                    // the view's lifecycle.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<MultiItemEntity> datas) {
                        // onComplete is an empty method in this observer, so calling it first has
                        // no effect on delivery.
                        onComplete();
                        if (mView == null) {
                            // With no view, onError(null) runs, finds mView null as well, and
                            // returns without doing anything; the null argument is never read.
                            onError(null);
                        } else {
                            // Delivered on the main thread together with the state captured when
                            // getIndex was called, so overlapping refresh and load-more calls each
                            // report their own state.
                            mView.onDataUpdated(datas, operationState);
                        }
                    }

                    // The Throwable is never inspected. Every failure, whether a bad status, a
                    // transport error or a parsing exception, shows the same failure view.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showLoadFailed();
                        }
                    }

                    // The stream never reaches this callback by itself, because the emitter is
                    // never completed. It runs only through the direct call in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

}
