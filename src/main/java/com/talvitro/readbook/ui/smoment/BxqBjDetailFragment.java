/*
 * Shows one class's detail screen: a header with the class's picture, name, serial number and
 * teacher avatars, above a paged list of issued items that the adapter renders by bean type.
 * loadData posts the class id and page to one of two endpoints chosen by sfType and turns the JSON
 * reply into an Items list on an IO thread. It then updates the header through initDetail and
 * replaces or extends the list on the main thread. currentIndex is shared by the refresh,
 * load-more and result handlers, and detailJson holds the last loaded detail for the click
 * handlers and for onFragmentResult.
 */
package com.talvitro.readbook.ui.smoment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.smoment.bean.BxqFbBean;
import com.talvitro.readbook.ui.smoment.bean.BxqSFbBean;
import com.talvitro.readbook.ui.smoment.bean.BxqZyjdBean;
import com.talvitro.readbook.ui.smoment.pop.BxqBjCaoZuoPopup;
import com.talvitro.readbook.ui.smoment.viewbinder.BjDecoration;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqBjFbViewBinder;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqSBjFbViewBinder;
import com.talvitro.readbook.ui.smoment.viewbinder.BxqSZyjdViewBinder;
import com.talvitro.readbook.util.IBxqBjClick;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.Items;

public class BxqBjDetailFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.cl_detail)
    ConstraintLayout cl_detail;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_yq)
    ImageView iv_yq;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_b_count)
    TextView tv_b_count;
    @BindView(R.id.tv_t_count)
    TextView tv_t_count;
    @BindView(R.id.iv_t1)
    CircleImageView iv_t1;
    @BindView(R.id.iv_t2)
    CircleImageView iv_t2;
    @BindView(R.id.iv_t3)
    CircleImageView iv_t3;
    @BindView(R.id.iv_yq2)
    ImageView iv_yq2;

    /**
     * Has one view binder per bean type (BxqFbBean, BxqZyjdBean, BxqSFbBean), registered in
     * initRv, so the beans added in loadData pick their row layout.
     */
    private CommonAdapter mAdapter;

    /**
     * The "data" object of the most recent successful load; it is replaced on every page load and
     * read by initDetail, the click handlers and onFragmentResult.
     */
    private JSONObject detailJson;

    /**
     * Read from the arguments; "1" selects the first detail endpoint and BxqFbBean rows, and any
     * other value, null included, selects the other endpoint and BxqSFbBean rows.
     */
    private String sfType;
    /**
     * One-based page number sent as "page"; initRv sets it to 1, refresh and a request-code-2
     * result reset it to 1, and load-more adds one.
     */
    private int currentIndex;
    /**
     * Copied from issueList.hasNextPage on each load; false makes onNext mark the refresh layout
     * as having no more data.
     */
    private boolean isHasNextPage;

    /**
     * Only bjId comes from the arguments; bjName is set while parsing a load, and the grade, count
     * and qxType fields are filled in initDetail, then passed on to the edit screen.
     */
    private String bjId, bjName, bjCount, njId, njName, qxType;

    /**
     * Stores the caller's bundle as the arguments; initViewAndEvent later reads "sfType" and
     * "bjId" from it.
     */
    public static BxqBjDetailFragment newInstance(Bundle bundle) {
        BxqBjDetailFragment fragment = new BxqBjDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens StudentFragment for this class, taking the serial number and creator flag from the
     * last loaded detail.
     */
    @OnClick({R.id.iv_mrec, R.id.iv_mrec2, R.id.iv_mrec3, 2131364086})
    void clickTXl() {
        String serialNumber = detailJson.getString("serialNumber");
        String isCreator = detailJson.getString("isCreator");

        Bundle bundle = new Bundle();
        bundle.putString("classId", bjId);
        bundle.putString("bjName", bjName);
        bundle.putString("bjBh", serialNumber);
        bundle.putString("isCreate", isCreator);
        start(StudentFragment.newInstance(bundle));
    }

    /**
     * Opens the share screen with the class name and serial number from the last loaded detail.
     */
    @OnClick({2131362934, R.id.iv_yq2})
    void clickYq() {
        String serialNumber = detailJson.getString("serialNumber");

        Bundle bundle = new Bundle();
        bundle.putString("bjName", bjName);
        bundle.putString("bjBh", serialNumber);
        start(BxqShareFragment.newInstance(bundle));
    }

    /**
     * Shows the operations popup, whose callback passes an item index from 0 to 3.
     */
    @OnClick(R.id.iv_more)
    void clickMore() {
        new XPopup.Builder(mContext)
                .asCustom(new BxqBjCaoZuoPopup(mContext, new IBxqBjClick() {
                    @Override
                    public void onClickItem(int type) {
                        // Index 0 reopens the create screen in edit mode ("type" = "1") with the
                        // current class fields; its result comes back under request code 1, which
                        // updates the header text.
                        if (type == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("bjName", bjName);
                            bundle.putString("bjId", bjId);
                            bundle.putString("bjCount", bjCount);
                            bundle.putString("njId", njId);
                            bundle.putString("njName", njName);
                            bundle.putString("qxType", qxType);
                            bundle.putString("type", "1");
                            startForResult(CreateBjFragment.newInstance(bundle), 1);
                        } else if (type == 1) {
                            // Request code 2 makes onFragmentResult reset to page 1 and reload
                            // everything.
                            startForResult(BxqBjFmFragment.newInstance(bjId), 2);
                        } else if (type == 2) {
                            showJiesanDialog();
                        } else if (type == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("classId", bjId);
                            bundle.putString("className", bjName);
                            bundle.putString("gradeName", njName);
                            start(BxqTjListFragment.newInstance(bundle));
                        }
                    }
                })).show();
    }

    /**
     * Builds a confirm dialog for dissolving the class, where only the cancel-side button sends
     * the delete request.
     */
    private void showJiesanDialog() {
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
        rxDialogSureCancel.setContent("班级一旦解散将无法恢复！\n请老师仔细确认");
        rxDialogSureCancel.getContentView().setGravity(Gravity.CENTER);
        // The cancel view gets the dissolve label and the sure view the cancel label, matching the
        // listeners set below.
        rxDialogSureCancel.getCancelView().setText("解散");
        rxDialogSureCancel.getSureView().setText("取消");
        // The sure view only closes the dialog and sends nothing.
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
        // Posts {"classId": bjId} to the delete endpoint, and the dialog stays open until the
        // server answers with status 0.
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("classId", bjId);

                OkGo.<String>post("https://server.example/classRing/deleteClassRingClass")
                        .upJson(jsonObject.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject object = JSON.parseObject(response.body());
                                int status = object.getIntValue("status");
                                // Status 0 means success; any other status shows the server's msg,
                                // or a generic failure text when msg is absent.
                                if (status == 0) {
                                    rxDialogSureCancel.dismiss();
                                    RxToast.success("解散成功");
                                    // Hands result code -1 with no data to the fragment that
                                    // started this one before popping, so that fragment can tell
                                    // the class was removed.
                                    setFragmentResult(-1, null);
                                    pop();
                                } else {
                                    if (object.getString("msg") != null) {
                                        RxToast.error(object.getString("msg"));
                                    } else {
                                        RxToast.error("请求失败，请稍后重试");
                                    }
                                }
                            }
                        });
            }
        });
        rxDialogSureCancel.show();
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initInject() {
        // Dependency injection has to run through the app's fragment component before the fragment
        // uses any injected members.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The arguments must be read before initRv, because the BxqFbBean binder is built with
        // sfType.
        sfType = getArguments().getString("sfType");
        bjId = getArguments().getString("bjId");
        // initRv also sets currentIndex to 1, which the first loadData call below depends on.
        initRv();

        loadData();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // The Observable emits one body per successful response and nothing on a non-zero status
        // or empty body, so in those cases the refresh layout is not finished. It never calls
        // onComplete.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", bjId);
                // Pages are requested ten at a time; page 1 is the first page.
                jsonObject.put("page", currentIndex);
                jsonObject.put("limit", 10);

                String url;
                if ("1".equals(sfType)) {
                    url = "https://server.example/classRing/getClassDetails";
                } else {
                    url = "https://server.example/classRing/getClassRingStudentClassDetails";
                }
                OkGo.<String>post(url)
                        .upJson(jsonObject.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // An empty or null body is ignored without a toast.
                                if (!RxDataTool.isNullString(response.body())) {
                                    JSONObject object = JSON.parseObject(response.body());
                                    int status = object.getIntValue("status");
                                    if (status == 0) {
                                        // The raw body is passed on, so parsing happens again in
                                        // map on the IO scheduler.
                                        e.onNext(response.body());
                                    } else {
                                        if (object.getString("msg") != null) {
                                            RxToast.error(object.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                    }
                                }
                            }
                        });
            }
        }).observeOn(Schedulers.io())
                .map(new Function<String, Items>() {
                    @Override
                    public Items apply(String str) throws Exception {
                        // Builds the rows for one page, and an empty Items comes back when the
                        // body has no data object.
                        Items items = new Items();
                        if (!RxDataTool.isNullString(str)) {
                            JSONObject jsonObject = JSON.parseObject(str);
                            if (jsonObject != null) {
                                // Sets shared state from the IO thread; initDetail reads
                                // detailJson later on the main thread, after observeOn.
                                detailJson = jsonObject.getJSONObject("data");
                                if (detailJson != null) {
                                    bjName = detailJson.getString("name");

                                    String issueNum = detailJson.getString("issueNum");
                                    String submitNum = detailJson.getString("submitNum");
                                    // The progress bean with issue and submit counts goes only at
                                    // the top of page 1 of the non-"1" view, so appended pages
                                    // never repeat it.
                                    if (!"1".equals(sfType) && currentIndex == 1) {
                                        BxqZyjdBean bxqZyjdBean = new BxqZyjdBean();
                                        bxqZyjdBean.setClassId(bjId);
                                        bxqZyjdBean.setIssueNum(issueNum);
                                        bxqZyjdBean.setSubmitNum(submitNum);
                                        items.add(bxqZyjdBean);
                                    }

                                    JSONObject issueListJson = detailJson.getJSONObject("issueList");
                                    if (issueListJson != null) {
                                        // A missing hasNextPage would fail to unbox here, since
                                        // fastjson's getBoolean returns a Boolean object.
                                        isHasNextPage = issueListJson.getBoolean("hasNextPage");

                                        JSONArray jsonArray = issueListJson.getJSONArray("list");

                                        if (jsonArray != null) {
                                            int length = jsonArray.size();
                                            for (int i = 0; i < length; i++) {
                                                JSONObject data = jsonArray.getJSONObject(i);

                                                String issueId = data.getString("issueId");
                                                String subjectId = data.getString("subjectId");
                                                String subjectImg = data.getString("subjectImg");
                                                String title = data.getString("title");
                                                String isOff = data.getString("isOff");
                                                String deadline = data.getString("deadline");
                                                String isIssueTeacher = data.getString("isIssueTeacher");
                                                String submitUserNum = data.getString("submitUserNum");
                                                String notSubmitUserNum = data.getString("notSubmitUserNum");
                                                String objectiveItemNum = data.getString("objectiveItemNum");
                                                String correctNum = data.getString("correctNum");
                                                String remarkNum = data.getString("remarkNum");

                                                String content = data.getString("content");
                                                String isSubmit = data.getString("isSubmit");
                                                String teacherName = data.getString("teacherName");

                                                // Rows of the "1" view carry teacher-side counts
                                                // (objective items, corrected, remarks), and the
                                                // other view's rows carry the teacher name, submit
                                                // flag and content.
                                                if ("1".equals(sfType)) {
                                                    BxqFbBean bxqFbBean = new BxqFbBean();
                                                    bxqFbBean.setIssueId(issueId);
                                                    bxqFbBean.setSubjectId(subjectId);
                                                    bxqFbBean.setClassName(bjName);
                                                    bxqFbBean.setSubjectImg(subjectImg);
                                                    bxqFbBean.setTitle(title);
                                                    bxqFbBean.setIsOff(isOff);
                                                    bxqFbBean.setClassId(bjId);
                                                    bxqFbBean.setDeadline(deadline);
                                                    bxqFbBean.setIsIssueTeacher(isIssueTeacher);
                                                    bxqFbBean.setSubmitUserNum(submitUserNum);
                                                    bxqFbBean.setNotSubmitUserNum(notSubmitUserNum);
                                                    bxqFbBean.setObjectiveItemNum(objectiveItemNum);
                                                    bxqFbBean.setCorrectNum(correctNum);
                                                    bxqFbBean.setRemarkNum(remarkNum);
                                                    items.add(bxqFbBean);
                                                } else {
                                                    BxqSFbBean bxqSFbBean = new BxqSFbBean();
                                                    bxqSFbBean.setIssueId(issueId);
                                                    bxqSFbBean.setSubjectId(subjectId);
                                                    bxqSFbBean.setSubjectImg(subjectImg);
                                                    bxqSFbBean.setTitle(title);
                                                    bxqSFbBean.setIsOff(isOff);
                                                    bxqSFbBean.setClassId(bjId);
                                                    bxqSFbBean.setDeadline(deadline);
                                                    bxqSFbBean.setTeacherName(teacherName);
                                                    bxqSFbBean.setSubmitUserNum(submitUserNum);
                                                    bxqSFbBean.setNotSubmitUserNum(notSubmitUserNum);
                                                    bxqSFbBean.setIsSubmit(isSubmit);
                                                    bxqSFbBean.setContent(content);
                                                    items.add(bxqSFbBean);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Every row for the page goes back in server order, with the progress bean
                        // first when it was added.
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base fragment's disposable list.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Items items) {
                        // Calls the observer's own empty onComplete and has no effect on the
                        // stream.
                        onComplete();

                        initDetail();

                        // Page 1 came from a refresh (or the first load) and any later page from
                        // load-more, so the matching indicator is finished.
                        if (currentIndex == 1) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }

                        // With no next page, the matching "no more data" call stops further
                        // load-more triggers until the next refresh.
                        if (!isHasNextPage) {
                            if (currentIndex == 1) {
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                        // Page 1 replaces the whole list with a full redraw; for example page 3
                        // only appends its rows after pages 1 and 2.
                        if (currentIndex == 1) {
                            mAdapter.setItems(items);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.addItems(items);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only stream errors reach here, such as a JSON parse failure in map; a
                        // failed HTTP call emits nothing.
                        e.printStackTrace();
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fills the header from detailJson and stores the grade, student count and visibility fields
     * used by the edit screen. It does nothing when the last load had no data object.
     */
    private void initDetail() {
        if (detailJson != null) {
            String id = detailJson.getString("id");
            Glide.with(mContext)
                    .load("https://images.example/" + detailJson.getString("img"))
                    .into(iv_bg);
            String serialNumber = detailJson.getString("serialNumber");
            njId = detailJson.getString("gradeId");
            njName = detailJson.getString("gradeName");
            bjCount = detailJson.getString("userNum");
            String classUserNum = detailJson.getString("classUserNum");
            String isCreator = detailJson.getString("isCreator");
            String teacherNum = detailJson.getString("teacherNum");
            String teacherImgs = detailJson.getString("teacherImgs");
            qxType = detailJson.getString("isShow");

            tv_title.setText(bjName);
            tv_name.setText(bjName);
            // Empty grade or student count segments are left out; for example serial "1024", grade
            // "G", userNum "40", classUserNum "45" gives "编号1024·G·40学生  (45人)", and with an empty
            // grade "编号1024·40学生  (45人)".
            String zu = "编号" + serialNumber + "·" + (RxDataTool.isNullString(njName) ? "" : (njName + "·")) + (!RxDataTool.isNullString(bjCount) ? (bjCount + "学生") : "") + "  (" + classUserNum + "人)";
            tv_b_count.setText(zu);

            // A null teacherImgs hides the teacher count; otherwise the comma-separated list shows
            // at most its first three images.
            String[] imgs = teacherImgs == null ? null : teacherImgs.split(",");
            // Resets all three avatars before showing one per image; for "a,b", t1 and t2 are
            // shown and t3 stays invisible.
            iv_t1.setVisibility(View.INVISIBLE);
            iv_t2.setVisibility(View.GONE);
            iv_t3.setVisibility(View.INVISIBLE);
            if (imgs == null) {
                tv_t_count.setVisibility(View.INVISIBLE);
            } else {
                tv_t_count.setText("共" + teacherNum + "位老师");
                if (imgs.length > 0) {
                    iv_t1.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load("https://images.example/" + imgs[0])
                            .into(iv_t1);
                    if (imgs.length > 1) {
                        iv_t2.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load("https://images.example/" + imgs[1])
                                .into(iv_t2);

                        if (imgs.length > 2) {
                            iv_t3.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load("https://images.example/" + imgs[2])
                                    .into(iv_t3);
                        }
                    }
                }
            }

            // Only the creator ("1") sees the more button that opens the operations popup.
            if ("1".equals(isCreator)) {
                iv_more.setVisibility(View.VISIBLE);
            } else {
                iv_more.setVisibility(View.GONE);
            }

            if ("1".equals(isCreator)) {
                // A creator whose class lacks a grade id, grade name, student count or visibility
                // value is warned and sent to the edit screen on every load until all four are
                // set.
                if (RxDataTool.isNullString(njId) || RxDataTool.isNullString(njName) || RxDataTool.isNullString(bjCount) || RxDataTool.isNullString(qxType)) {
                    RxToast.warning("请完善班级信息！");

                    Bundle bundle = new Bundle();
                    bundle.putString("bjName", bjName);
                    // Uses the id from the loaded detail rather than the bjId argument.
                    bundle.putString("bjId", id);
                    bundle.putString("bjCount", bjCount);
                    bundle.putString("njId", njId);
                    bundle.putString("njName", njName);
                    bundle.putString("qxType", qxType);
                    bundle.putString("type", "1");
                    startForResult(CreateBjFragment.newInstance(bundle), 1);
                }
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only result code -1 is handled; request code 1 is the edit screen and 2 is the screen
        // opened by popup item 1.
        if (resultCode == -1) {
            if (requestCode == 1) {
                bjName = data.getString("bjName");
                // The returned grade name and student count go only into the header text. The
                // njId, njName and bjCount fields keep the values from the last load until the
                // next initDetail.
                String njName = data.getString("njName");
                String userNum = data.getString("userNum");
                // Serial number and member count still come from the last loaded detail, because
                // the edit result does not include them.
                String serialNumber = detailJson.getString("serialNumber");
                String classUserNum = detailJson.getString("classUserNum");
                qxType = data.getString("qxType");
                String zu = "编号" + serialNumber + "·" + njName + "·" + userNum + "  (" + classUserNum + "人)";
                tv_b_count.setText(zu);
                tv_name.setText(bjName);
                tv_title.setText(bjName);
            } else if (requestCode == 2) {
                // Starts again from page 1 so the changed class is fetched fresh and the list is
                // replaced instead of appended to.
                currentIndex = 1;
                loadData();
            }
        }
    }

    private void initRv() {
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse fraction: verticalOffset runs from 0 down to minus the total scroll
                // range, so for example -150 out of 300 gives 0.5.
                float alphaPer = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
                float alpha = 1 - alphaPer;

                // Below half collapsed the light icons show and the title and invite icon are
                // hidden; from 0.5 on the dark icons and the title show.
                if (alphaPer < 0.5f) {
                    iv_back.setImageResource(R.drawable.ic_back_white);
                    iv_yq.setImageResource(R.drawable.bxq_ic_yaoqing01);
                    iv_more.setImageResource(R.drawable.bxq_ic_more01);

                    tv_title.setVisibility(View.INVISIBLE);
                    iv_yq.setVisibility(View.INVISIBLE);
                } else {
                    iv_back.setImageResource(R.drawable.ic_back);
                    iv_yq.setImageResource(R.drawable.jxq_ic_yaoqing02);
                    iv_more.setImageResource(R.drawable.bxq_ic_more02);

                    tv_title.setVisibility(View.VISIBLE);
                    iv_yq.setVisibility(View.VISIBLE);
                }
                // The detail block fades out as the bar collapses; at 0.5 collapsed its alpha is
                // 0.5.
                cl_detail.setAlpha(alpha);
            }
        });

        // Must be set before the first loadData, since onNext tests currentIndex == 1 to choose
        // between replacing and appending.
        currentIndex = 1;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, and onNext appends it.
                currentIndex += 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to page 1, which replaces the list and rebuilds the progress
                // bean.
                currentIndex = 1;
                loadData();
            }
        });

        mAdapter = new CommonAdapter();
        mAdapter.register(BxqFbBean.class, new BxqBjFbViewBinder(this, sfType));
        mAdapter.register(BxqZyjdBean.class, new BxqSZyjdViewBinder(this));
        mAdapter.register(BxqSFbBean.class, new BxqSBjFbViewBinder(this));
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        // Adds the divider decoration only once, so running this again on the same RecyclerView
        // does not stack decorations.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new BjDecoration());
        }
        mRecyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the app bar, header views, refresh layout and list bound by the
        // annotations above.
        return R.layout.fragment_bxq_detail;
    }
}
