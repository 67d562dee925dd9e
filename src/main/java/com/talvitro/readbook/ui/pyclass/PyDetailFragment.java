/*
 * Shows one course's detail screen: its header, a two-level chapter outline, a video player, and
 * the enrollment, favourite, share and teacher actions. initViewAndEvent reads the ids from the
 * arguments and posts three steps in order: initRecycleView, then pullToRefresh, then
 * initVideoPlayer. The presenter later calls onDataUpdated, which fills the views and attaches
 * controller parts to the mController built in initVideoPlayer. State is shared through fields:
 * lbOutLineId is the outline being played, and ustype set to "1" unlocks playback. That flag
 * changes on data load, after a zero-price enrollment, and on a successful PayEvent. While a video
 * plays, a two-minute timer reports watch time for the current outline.
 */
package com.talvitro.readbook.ui.pyclass;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.event.PayEvent;
import com.talvitro.readbook.ui.cladetail.InfoWsPopup;
import com.talvitro.readbook.ui.mine.dingdan.MyDdFragment;
import com.talvitro.readbook.ui.pay.PayFragment;
import com.talvitro.readbook.ui.pyclass.bean.NodeOneBean;
import com.talvitro.readbook.ui.pyclass.bean.NodeThreeBean;
import com.talvitro.readbook.ui.pyclass.bean.NodeTwoBean;
import com.talvitro.readbook.ui.pyclass.bean.PyDeOneBean;
import com.talvitro.readbook.ui.pyclass.bean.PyDetailBean;
import com.talvitro.readbook.ui.pyclass.bean.VideoTitleBean;
import com.talvitro.readbook.ui.pyclass.pop.PyCollectPopup;
import com.talvitro.readbook.ui.pyclass.pop.PyDetailPopup;
import com.talvitro.readbook.ui.pyclass.pop.PyVideoPopup;
import com.talvitro.readbook.ui.pyclass.viewbinder.ExpandablePyAdapter;
import com.talvitro.readbook.ui.pyclass.viewbinder.PyDetailViewBinder;
import com.talvitro.readbook.ui.pyclass.viewbinder.TopLineAdapter;
import com.talvitro.readbook.ui.xunlianying.OnSubmitClick;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.PreferenceUtils;
import com.talvitro.readbook.util.ShareUtils;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeboDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.talvitro.readbook.widget.banner.ZoomOutPageTransformer;
import com.talvitro.readbook.widget.macgic.AutoFlowLayout;
import com.talvitro.readbook.widget.macgic.SpeedControlView;
import com.talvitro.readbook.widget.player.CompleteNPView;
import com.talvitro.readbook.widget.player.INextPrevious;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxNetTool;
import com.tamsiree.rxkit.view.RxToast;
import com.to.aboomy.pager2banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PyDetailFragment extends BaseMvpFragment<PyDetailPresenter> implements
        SpeedControlView
                .OnSelectListener,
        SpeedControlView.OnRateSwitchListener,
        SpeedControlView.OnSpeedSwitchListener,
        PyDetailContract.View {

    /**
     * The player that every outline switch releases and reloads through getVideoUrl, and that
     * onResume and onPause drive.
     */
    @BindView(R.id.video_view)
    VideoView mVideoView;
    /**
     * Vertical list showing the nested nodes of the selected top-level outline item. It is hidden
     * when that item can be played by itself.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Horizontal list of top-level outline items (PyDeOneBean). Its positions are the indexes that
     * expandItem and the binder's onNext and onPrevious take.
     */
    @BindView(R.id.rl_ml)
    RecyclerView rl_ml;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_cla_name)
    TextView tv_cla_name;
    @BindView(R.id.afl)
    AutoFlowLayout afl;
    @BindView(R.id.tv_bm_count)
    TextView tv_bm_count;
    @BindView(R.id.tv_keshi)
    TextView tv_keshi;
    @BindView(R.id.tv_bf_count)
    TextView tv_bf_count;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_old)
    TextView tv_price_old;

    @BindView(R.id.cv_teacher)
    CircleImageView cv_teacher;
    @BindView(R.id.tv_tea_name)
    TextView tv_tea_name;
    //是否收藏
    private String collect;

    //课程简介
    private String classImg, classJs;

    /**
     * Created in initVideoPlayer and filled with components in onDataUpdated. It is set on the
     * player again after each URL change in getVideoUrl.
     */
    private StandardVideoController mController;
    @BindView(R.id.btn_bm)
    AppCompatButton btn_bm;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.v_old)
    View v_old;

    /**
     * Receives the stream map from getVideoUrl and reports speed, stream and episode choices back
     * through this fragment's listener methods.
     */
    private SpeedControlView controlView;
    private TitleView titleView;
    private CommonAdapter mAdapter;
    /**
     * Set to null on every data load so the next tap rebuilds it with the newly loaded
     * introduction text and image.
     */
    private PyDetailPopup detailPopup;
    /**
     * Also set to null on each load, so onSelect rebuilds it from the presenter's current video
     * list.
     */
    private PyVideoPopup videoPopup;
    /**
     * Set only by MyRunnable so its dismiss callback can ask whether the user accepted the prompt.
     */
    private PyCollectPopup popupView;
    /**
     * The handler and runnable pair used for the delayed prompt on free courses. The old pair is
     * cancelled before a new one is posted and again in onDestroyView.
     */
    private MyHandler myHandler;
    private MyRunnable myRunnable;

    /**
     * Id of the outline entry now loaded in the player. The timer reports against it, and next,
     * previous and the episode popup search for it. initViewAndEvent resets it and getVideoUrl
     * sets it.
     */
    private String lbOutLineId;
    /**
     * classId comes from the "pyId" argument and is null if that key is missing. teacherId comes
     * from the loaded bean and stays null until the first onDataUpdated.
     */
    private String classId, teacherId;
    /**
     * Discount on a tenths scale, applied as price * discount / 10. A null or blank value means no
     * member price.
     */
    private String vipDiscount;
    /**
     * Kept as the server's string and parsed with Double.parseDouble, so it must be numeric when
     * the course is not yet unlocked.
     */
    private String price;
    /**
     * "1" lets the user play, checked with "1".equals. Any other value, including null, keeps the
     * player locked and shows enrollment pricing.
     */
    private String ustype;

    //课程id
    private String oneId, twoId, threeId, fourId;

    /**
     * Holds at most one reporting subscription, because addTimeMill clears it before adding.
     * onDestroyView disposes it and sets it to null.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Builds the fragment with the caller's bundle. initViewAndEvent expects the keys "pyId" and
     * the optional "oneId" to "fourId".
     */
    public static PyDetailFragment newInstance(Bundle bundle) {
        PyDetailFragment fragment = new PyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called when an existing instance is brought back with new arguments. It repeats the full
     * setup with those arguments so the screen shows the new course.
     */
    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(false);
        // The loading popup closes after 500 ms on a timer, not when the data arrives.
        LoadingPopupView loadingPopupView = (LoadingPopupView) builder.asLoading("正在加载中...");
        loadingPopupView.show().delayDismiss(500);
        // The check is needed because both this method and initViewAndEvent register. EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must come before initViewAndEvent, which reads ids from getArguments.
        setArguments(args);
        initViewAndEvent();
    }

    /**
     * Toggles the favourite on the server, then flips the local collect flag and star icon only
     * when the status is 0. For example, collect "0" becomes "1" with the filled star. Any value
     * other than "0" counts as collected and flips back to "0".
     */
    @OnClick(R.id.iv_star)
    void clickStar() {
        JSONObject object = new JSONObject();
        object.put("id", classId);
        object.put("type", "5");
        PostRequest<String> postRequest = OkGo.post(
                "https://course-server.example/curriculum/insertOrDelCollect");
        postRequest.upJson(object.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                // Status 0 means success. The server's message sits in "data" both on success and
                // on failure.
                if (jsonObject.getIntValue("status") == 0) {
                    if ("0".equals(collect)) {
                        collect = "1";
                        iv_star.setImageResource(R.drawable.ha_star_fu);
                    } else {
                        collect = "0";
                        iv_star.setImageResource(R.drawable.img_star);
                    }
                    RxToast.success(jsonObject.getString("data"));
                } else {
                    RxToast.error(jsonObject.getString("data"));
                }
            }
        });
    }

    @OnClick(R.id.iv_share)
    void clickShare() {
        // Shares this course by classId with share type 5, using a fixed image, title and
        // description, and opens from the hosting activity.
        new ShareUtils.ShareBuilder().setId(classId)
                .setType(5)
                .setResId(R.drawable.share_img)
                .setTitle("我正在学习这节课程")
                .setDescription("快来和我一起上课吧！")
                .setShareWebAction(_mActivity).build().show();
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        // Goes through onBackPressedSupport so the player can take the back press first, for
        // example when it is in full screen.
        onBackPressedSupport();
    }


    /**
     * 课程介绍
     */
    @OnClick(R.id.rl_kc_jj)
    void clickKcJj() {
        // The popup is built with the introduction current at the first open after each load.
        if (detailPopup == null) {
            detailPopup = (PyDetailPopup) new
                    XPopup.Builder(_mActivity)
                    .moveUpToKeyboard(false)
                    .asCustom(new PyDetailPopup(_mActivity, classJs, classImg));
        }
        detailPopup.show();
    }

    /**
     * 教师介绍
     */
    @OnClick(R.id.rl_tea_jj)
    void clickTeacherJj() {
        Bundle bundle = new Bundle();
        bundle.putString("teacherId", teacherId);
        PyTeacherFragment teacherFragment = _mActivity.findFragment(PyTeacherFragment.class);
        if (teacherFragment == null) {
            teacherFragment = PyTeacherFragment.newInstance(bundle);
        } else {
            teacherFragment.setArguments(bundle);
        }
        start(teacherFragment, SINGLETASK);
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the app's fragment component. It must run before any code here
        // calls mPresenter.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_detail;
    }

    /**
     * Resets per-course state, reads the course and preselected outline ids, and starts loading.
     * The same method runs again from onNewBundle.
     */
    @Override
    protected void initViewAndEvent() {
        XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(false);
        LoadingPopupView loadingPopupView = (LoadingPopupView) builder.asLoading("正在加载中...");
        loadingPopupView.show().delayDismiss(500);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Cleared so a reused instance does not report or search with the previous course's
        // outline until onDataUpdated sets a new one.
        lbOutLineId = null;
        Bundle arguments = getArguments();
        classId = arguments.getString("pyId");
        // The four optional level ids default to empty strings. The presenter gets them through
        // expandId, and onDataUpdated highlights the deepest one that is set.
        oneId = arguments.getString("oneId", "");
        twoId = arguments.getString("twoId", "");
        threeId = arguments.getString("threeId", "");
        fourId = arguments.getString("fourId", "");
        mPresenter.expandId(oneId, twoId, threeId, fourId);
        // The order matters: initRecycleView creates the adapters and pullToRefresh starts the
        // load whose result onDataUpdated writes into those adapters. initVideoPlayer builds the
        // mController that onDataUpdated also uses.
        post(new Runnable() {
            @Override
            public void run() {
                initRecycleView();
                pullToRefresh();
                initVideoPlayer();
            }
        });

    }

    /**
     * Builds the controller and ties the reporting timer to playback state. It does nothing when
     * the player view was not bound.
     */
    private void initVideoPlayer() {
        if (mVideoView != null) {
            mController = new StandardVideoController(_mActivity);

            mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // Only three states act: PLAYING starts or restarts the two-minute reporting
                    // timer, while PAUSED and PLAYBACK_COMPLETED stop it. Every other state leaves
                    // the timer as it is.
                    switch (playState) {
                        case VideoView.STATE_IDLE:
                            break;
                        case VideoView.STATE_PLAYING:
                            // lbOutLineId is read at the moment playback starts. The timer keeps
                            // that id even if the field changes later, until the next PLAYING
                            // state restarts the timer.
                            addTimeMill(classId, lbOutLineId);

                            break;
                        case VideoView.STATE_PAUSED:
                            mCompositeDisposable.clear();
                            break;
                        case VideoView.STATE_PREPARING:
                            break;
                        case VideoView.STATE_PREPARED:
                            break;
                        case VideoView.STATE_BUFFERING:
                            break;
                        case VideoView.STATE_BUFFERED:
                            break;
                        case VideoView.STATE_START_ABORT:
                            break;
                        case VideoView.STATE_PLAYBACK_COMPLETED:
                            //手动取消定时器，进行下次定时
                            mCompositeDisposable.clear();
                            break;
                        case VideoView.STATE_ERROR:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Replaces any running timer with a new one that first fires after 120 seconds and then every
     * 120 seconds. Playing five minutes without a pause sends two reports, at 2 and 4 minutes. A
     * pause at 1:59 clears the timer, so those 119 seconds are never reported.
     */
    private void addTimeMill(String currId, String outLineId) {
        mCompositeDisposable.clear();
        mCompositeDisposable.add(Observable
                .interval(2 * 60, 2 * 60, TimeUnit.SECONDS)//每两分钟上报一次
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getObserver(currId, outLineId))
        );
    }

    /**
     * Each tick posts a fixed duration of "2" (minutes) for the captured course and outline ids.
     * The server's reply is ignored.
     */
    private DisposableObserver getObserver(String currId, String outLineId) {
        return new DisposableObserver<Object>() {
            @Override
            public void onNext(Object lo) {
                // Skips the report when either id is blank, as RxDataTool.isNullString judges it.
                // This happens before an outline has been chosen.
                if (RxDataTool.isNullString(currId) || RxDataTool.isNullString(outLineId)) {
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("duration", "2");
                object.put("currId", currId);
                object.put("outlineId", outLineId);

                PostRequest<String> postRequest = OkGo.post(
                        "https://stats-server.example/lbCurrPlay/addLbCurrPlayData");
                postRequest.upJson(object.toJSONString()).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Sets up the horizontal top-level list and the vertical nested list. The adapters are rebuilt
     * on every init, so a reused instance starts with empty lists until onDataUpdated.
     */
    private void initRecycleView() {
        if (rl_ml != null) {
            WrapContentLinearLayoutManager m = new WrapContentLinearLayoutManager
                    (_mActivity, RecyclerView.HORIZONTAL, false);
            rl_ml.setLayoutManager(m);
            WrapContentLinearLayoutManager mLin = new WrapContentLinearLayoutManager(_mActivity);
            mRecyclerView.setLayoutManager(mLin);

            //第一层级
            if (rl_ml.getItemDecorationCount() <= 0) {
                rl_ml.addItemDecoration(new DeboDecoration());
            }
            mAdapter = new CommonAdapter();
            // At this point ustype is still the previous course's value or null. onDataUpdated
            // later pushes the loaded value through refreshUsType.
            pyDetailViewBinder = new PyDetailViewBinder(this, ustype);
            mAdapter.register(PyDeOneBean.class, pyDetailViewBinder);
            rl_ml.setAdapter(mAdapter);
        }
        if (mRecyclerView != null) {
            //第一层级下面
            nodeAdapter = new ExpandablePyAdapter(this, ustype);
            mRecyclerView.setAdapter(nodeAdapter);
        }

    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {

    }


    /**
     * 获取科目的章节目录数据
     */
    private void pullToRefresh() {
        // Asks the presenter for the course and its outline. The result comes back through
        // onDataUpdated.
        mPresenter.pullToRefresh(classId);
    }

    /**
     * Applies a loaded course: the outline lists, the header, the price and enrollment button, the
     * player parts, the first video to load, the lesson banner and the preselected highlight. A
     * null bean means the course is unavailable, and the method then only shows an error toast.
     */
    @Override
    public void onDataUpdated(Items items, PyDetailBean bean, int defIndex) {
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
        // A negative index from the presenter, such as -1, falls back to the first item.
        if (defIndex < 0) defIndex = 0;
        rl_ml.scrollToPosition(defIndex);
        if (items.size() > defIndex) {
            PyDeOneBean oneBean = (PyDeOneBean) items.get(defIndex);
            // A top-level item whose playUrl is "1" can be played by itself and has no children to
            // show, so the nested list is hidden. An empty list or an out-of-range index also
            // hides it.
            if ("1".equals(oneBean.getPlayUrl())) {
                mRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                List<BaseNode> data = oneBean.getData();
                nodeAdapter.setList(data);
            }
        } else {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (bean != null) {
            tv_cla_name.setText(bean.getName());

            String tags = bean.getLabel();
            // The old chips are removed first so a reload does not add them twice. Labels are
            // split on commas, so "a,b" gives two chips and an empty label gives one empty chip.
            afl.removeAllViews();
            if (null != tags) {
                String[] attrs = tags.split(",");

                for (String str : attrs) {
                    View view = LayoutInflater.from(afl.getContext())
                            .inflate(R.layout.attribute_item, null);
                    TextView tagView = view.findViewById(R.id.tv_attr_tag);
                    tagView.setText(str);
                    afl.addView(view);
                }
            }

            //报名人数
            String pur = bean.getPurchase();
            // A missing or empty purchase count is shown as zero.
            String peppleNum = TextUtils.isEmpty(pur) ? "0人已报名" : pur + "人已报名";
            tv_bm_count.setText(peppleNum);
            tv_keshi.setText(bean.getClassNum() + "课时");
            tv_bf_count.setText(bean.getPlayNum() + "次播放");

            //课程老师
            Glide.with(this)
                    .load("https://media-bucket.example/" + bean.getTeacherImg())
                    .into(cv_teacher);
            tv_tea_name.setText(bean.getTeacherName());
            // teacherId is stored here for clickTeacherJj.
            teacherId = bean.getTeacherId();

            // The introduction is kept in fields and both popups are set to null, so each is
            // rebuilt from this data the next time it opens.
            classImg = bean.getIntroduceImg();
            classJs = bean.getIntroduce();
            detailPopup = null;
            videoPopup = null;
            // The outline id from the bean, if present, is the one loaded without autoplay further
            // down. Otherwise the first playable node is found by walking the tree.
            lbOutLineId = bean.getLboutlineId();
            ustype = bean.getUstype();
            price = bean.getPrice();
            // When unlocked, the price is blanked and the button only starts playback if nothing
            // is playing. Tapping it during playback does nothing.
            if ("1".equals(ustype)) {
                tv_price.setText("");
                btn_bm.setText("继续播放");
                btn_bm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mVideoView.isPlaying()) {
                            mVideoView.start();
                        }
                    }
                });
            } else {
                // A price of zero or less makes the course free to watch at once (ustype "1"). A
                // prompt is then scheduled to appear after 300000 ms, which is five minutes. Any
                // pending prompt from an earlier load is cancelled first so they do not stack.
                if (Double.parseDouble(price) <= 0) {
                    ustype = "1";
                    tv_price.setText("免费");
                    WeakReference<PyDetailFragment> reference = new
                            WeakReference<>(this);
                    if (myHandler != null && myRunnable != null) {
                        myHandler.removeCallbacks(myRunnable);
                    }
                    myHandler = new MyHandler();
                    myRunnable = new MyRunnable(reference);
                    myHandler.postDelayed(myRunnable, 300000);

                    btn_bm.setText("免费报名");
                    btn_bm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //验证信息是否全
                            String name = PreferenceUtils.getRealName();
                            String banJi = PreferenceUtils.getBanji();
                            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(banJi)) {
                                getdata();
                            } else {
                                // Places a zero-price order for this course with product type "3"
                                // and the bean's name. It is sent only when the profile check
                                // passes.
                                JSONObject object = new JSONObject();
                                object.put("productId", classId);
                                object.put("productType", "3");
                                object.put("price", price);
                                object.put("productName", bean.getName());
                                PostRequest<String> postRequest = OkGo
                                        .post("https://user-server.example/User-Server/payZero");
                                postRequest.upJson(object.toJSONString())
                                        .execute(new JsonCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                // The reply can arrive after the fragment has left
                                                // its activity. In that case the bound views must
                                                // not be touched, so the callback returns.
                                                if (!PyDetailFragment.this.isAdded()) return;
                                                JSONObject jsonObject =
                                                        JSON.parseObject(response.body());
                                                if (jsonObject.getIntValue("status") == 0) {
                                                    // ustype becomes "1" before the activity check. A
                                                    // later reload shows the unlocked state even if the
                                                    // views could not be updated now.
                                                    ustype = "1";
                                                    if (PyDetailFragment.this.getActivity() != null) {
                                                        RxToast.success("报名成功！");
                                                        btn_bm.setText("已报名");
                                                        btn_bm.setEnabled(false);
                                                        tv_price_old.setVisibility(View.INVISIBLE);
                                                        v_old.setVisibility(View.INVISIBLE);
                                                        tv_price.setVisibility(View.INVISIBLE);
                                                        //刷新列表
                                                        pyDetailViewBinder.refreshUsType(ustype);
                                                        nodeAdapter.refreshUsType(ustype);
                                                    } else {
                                                        RxToast.error("报名成功，请从新刷新页面！");
                                                    }
                                                } else {
                                                    RxToast.error("报名失败，"
                                                            + jsonObject.getString("msg"));
                                                }
                                            }
                                        });
                            }

                        }
                    });

                } else {
                    // Paid course: if a VIP discount is present, the member price is shown beside
                    // the original price. Otherwise only the plain price is shown.
                    vipDiscount = bean.getVipDiscount();
                    if (!RxDataTool.isNullString(vipDiscount)) {
                        tv_price_old.setVisibility(View.VISIBLE);
                        v_old.setVisibility(View.VISIBLE);
                        double discount = Double.parseDouble(vipDiscount);
                        // The member price is price * discount / 10, rounded half-up to two
                        // decimals. For price "99" and discount "8.5", 99 * 8.5 / 10 = 84.15.
                        double vipPrice = Double.parseDouble(price) * discount / 10;
                        BigDecimal b = new BigDecimal(vipPrice);
                        double hy = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        // hy is zero for a discount of 0, or when rounding removes a tiny result.
                        // For price 0.01 and discount 1, 0.001 rounds to 0.00, so the member-free
                        // text is shown.
                        if (hy == 0) {
                            tv_price.setText("会员免费");
                        } else {
                            tv_price.setText("会员价：" + hy);
                        }
                        tv_price_old.setText("原价：" + price);
                    } else {
                        tv_price.setText("￥" + price);
                    }
                    btn_bm.setText("立即报名");
                    // The profile check comes first. After it, a discount that parses to zero ("0"
                    // or "0.0") enrolls through the zero-price order. Any other discount, or no
                    // discount, opens the payment screen.
                    btn_bm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //验证信息是否全
                            String name = PreferenceUtils.getRealName();
                            String banJi = PreferenceUtils.getBanji();
                            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(banJi)) {
                                getdata();
                            } else {
                                // vipDiscount is read from the field at click time, so it reflects
                                // the latest load, not this bean's value as captured by the
                                // closure.
                                if (!RxDataTool.isNullString(vipDiscount)) {
                                    double discount = Double.parseDouble(vipDiscount);
                                    if (discount == 0) {
                                        //会员免费报名
                                        JSONObject object = new JSONObject();
                                        object.put("productId", classId);
                                        object.put("productType", "3");
                                        object.put("productName", bean.getName());
                                        PostRequest<String> requests = OkGo
                                                .post("https://user-server.example/User-Server/payZero");
                                        requests.upJson(object.toJSONString())
                                                .execute(new JsonCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String>
                                                                                  response) {
                                                        if (!PyDetailFragment.this.isAdded())
                                                            return;
                                                        JSONObject jsonObject =
                                                                JSON.parseObject(response.body());
                                                        if (jsonObject.getIntValue("status") == 0) {
                                                            ustype = "1";
                                                            if (PyDetailFragment.this.getActivity() != null) {
                                                                RxToast.success("报名成功！");
                                                                btn_bm.setText("已报名");
                                                                btn_bm.setEnabled(false);
                                                                tv_price_old.setVisibility(View.INVISIBLE);
                                                                v_old.setVisibility(View.INVISIBLE);
                                                                tv_price.setVisibility(View.INVISIBLE);
                                                                //刷新列表
                                                                pyDetailViewBinder.refreshUsType(ustype);
                                                                nodeAdapter.refreshUsType
                                                                        (ustype);
                                                            } else {
                                                                RxToast.error("报名成功，请从新刷新页面！");
                                                            }
                                                        } else {
                                                            RxToast.error("报名失败，"
                                                                    + jsonObject.getString("msg"));
                                                        }
                                                    }
                                                });
                                    } else {
                                        //跳去支付
                                        Bundle bundles = new Bundle();
                                        bundles.putString("productId", classId);
                                        bundles.putString("price", price);
                                        bundles.putString("productName", bean.getName());
                                        bundles.putString("currOrPackage", "3");
                                        bundles.putString("orderId", null);
                                        bundles.putString("regionType", "-1");
                                        bundles.putString("vipDiscount", vipDiscount);
                                        PyDetailFragment.this.start(PayFragment.newInstance
                                                (bundles));
                                    }
                                } else {
                                    //跳去支付
                                    Bundle bundles = new Bundle();
                                    bundles.putString("productId", classId);
                                    bundles.putString("price", price);
                                    bundles.putString("productName", bean.getName());
                                    bundles.putString("currOrPackage", "3");
                                    bundles.putString("orderId", null);
                                    bundles.putString("regionType", "-1");
                                    bundles.putString("vipDiscount", vipDiscount);
                                    PyDetailFragment.this.start(PayFragment.newInstance
                                            (bundles));
                                }

                            }
                        }
                    });

                }
            }

            // Only "0" shows the empty star. Any other value, including null, shows the filled
            // star, which matches how clickStar flips it.
            collect = bean.getCollect();
            if ("0".equals(collect)) {
                iv_star.setImageResource(R.drawable.img_star);
            } else {
                iv_star.setImageResource(R.drawable.ha_star_fu);
            }

            // Sends the final ustype to both adapters. It may have been forced to "1" above for a
            // zero price.
            pyDetailViewBinder.refreshUsType(ustype);
            nodeAdapter.refreshUsType(ustype);
            // 使用自定义的控制器
            titleView = new TitleView(_mActivity);
            titleView.setTitle(bean.getName());
            // Next and previous search the presenter's flat video list for lbOutLineId. If the id
            // is not found, currIndex stays 0, so next moves to index 1 and previous reports that
            // there is no earlier entry.
            CompleteNPView npView = new CompleteNPView(_mActivity, new
                    INextPrevious() {
                @Override
                public void onNext() {
                    //下一卷
                    List<VideoTitleBean> videoTitleBeans =
                            mPresenter.getVideoList();
                    // With three entries and the current one at index 2, 2 >= 3 - 1, so the "all
                    // played" warning is shown. An empty list also ends here, because 0 >= -1.
                    int currIndex = 0;
                    int endIndex = videoTitleBeans.size();
                    for (int i = 0; i < endIndex; i++) {
                        if (lbOutLineId.equals(videoTitleBeans.get(i).getId())) {
                            currIndex = i;
                            break;
                        }
                    }
                    if (currIndex >= endIndex - 1) {
                        RxToast.warning("已经全部播放完了！");
                    } else {
                        // A non-negative nodeIndex is the entry's position in the top-level list.
                        // The binder moves its selection there and expandItem shows that item's
                        // children. A negative value leaves both lists as they are.
                        if (videoTitleBeans.get(currIndex + 1).getNodeIndex() >= 0) {
                            pyDetailViewBinder.onNext(videoTitleBeans.get(currIndex + 1).getNodeIndex());
                            expandItem(videoTitleBeans.get(currIndex + 1).getNodeIndex());
                        }
                        mVideoView.release();
                        lbOutLineId = videoTitleBeans.get(currIndex + 1).getId();
                        // Model 1 keeps the nested list open. playNow is true, so the next entry
                        // starts at once.
                        getVideoUrl(lbOutLineId, videoTitleBeans.get(currIndex + 1).getName(),
                                true,1);
                        nodeAdapter.refreshPlayId(lbOutLineId);
                    }

                }

                @Override
                public void onPrevious() {
                    List<VideoTitleBean> videoTitleBeans = mPresenter.getVideoList();
                    int currIndex = 0;
                    int endIndex = videoTitleBeans.size();
                    for (int i = 0; i < endIndex; i++) {
                        if (lbOutLineId.equals(videoTitleBeans.get(i).getId())) {
                            currIndex = i;
                            break;
                        }
                    }
                    // The first entry, or an id that was not found, has nothing before it.
                    if (currIndex == 0) {
                        RxToast.warning("没有上一节了！");
                    } else {
                        if (videoTitleBeans.get(currIndex - 1).getNodeIndex() >= 0) {
                            pyDetailViewBinder.onPrevious(videoTitleBeans.get(currIndex - 1).getNodeIndex());
                            expandItem(videoTitleBeans.get(currIndex - 1).getNodeIndex());
                        }
                        mVideoView.release();
                        lbOutLineId = videoTitleBeans.get(currIndex - 1).getId();
                        getVideoUrl(lbOutLineId, videoTitleBeans.get
                                (currIndex - 1).getName(),true,1);
                        nodeAdapter.refreshPlayId(lbOutLineId);
                    }
                }
            });
            ErrorView errorView = new ErrorView(_mActivity);
            controlView = new SpeedControlView(_mActivity);
            controlView.setOnSelectListener(this);
            controlView.setOnRateSwitchListener(this);
            controlView.setOnSpeedSwitchListener(this);
            // LinkedHashMap keeps insertion order, so the speed options iterate from 0.5x up to
            // 2.0x.
            LinkedHashMap<String, Float> speeds = new LinkedHashMap<>();
            speeds.put("0.5x", 0.5f);
            speeds.put("0.75x", 0.75f);
            speeds.put("1.0x", 1.0f);
            speeds.put("1.5x", 1.5f);
            speeds.put("2.0x", 2.0f);
            controlView.setSpeedData(speeds);
            // The start button's default background and padding are removed and the app's play
            // image is loaded into it. The thumbnail is loaded from the course image path.
            PrepareView prepareView = new PrepareView(_mActivity);
            ImageView thumb = prepareView.findViewById(R.id.thumb);
            ImageView startView = prepareView.findViewById(R.id.start_play);
            startView.setBackground(null);
            startView.setPadding(0, 0, 0, 0);
            Glide.with(PyDetailFragment.this)
                    .asDrawable()
                    .load(R.drawable.motivational_but_play_normal)
                    .into(startView);
            Glide.with(this)
                    .load("https://media-bucket.example/" + bean.getImgUrl())
                    .into(thumb);
            GestureView gestureView = new GestureView(_mActivity);

            // The parts are added before the controller is set on the player. getVideoUrl sets the
            // same controller again after each URL change.
            mController.addControlComponent(npView, errorView, prepareView, controlView, titleView,
                    gestureView);
            mVideoView.setVideoController(mController);

            // When unlocked, the video is loaded but not started, since playNow is false. The
            // bean's outline id is used first. Otherwise the code takes the first child at each
            // level until it meets a node whose playUrl is "1", going at most four levels deep.
            if ("1".equals(ustype)) {
                //1免费/已收费
                prepareView.setClickStart();
                // 设置了点击播放需要双击一下才可以播放，目前手动使其生效
                if (!TextUtils.isEmpty(lbOutLineId)) {
                    nodeAdapter.refreshPlayId(lbOutLineId);
                    getVideoUrl(lbOutLineId, bean.getName(),false,1);
                } else {
                    // For example, if the first top item and its first child are not playable but
                    // the grandchild has playUrl "1", the grandchild's id and name are used. If no
                    // node qualifies, nothing is loaded.
                    String outLineId = null;
                    String name = null;
                    if (items.size() > 0) {
                        PyDeOneBean oneBean = (PyDeOneBean) items.get(0);
                        if ("1".equals(oneBean.getPlayUrl())) {
                            outLineId = oneBean.getId();
                            name = oneBean.getName();
                        } else {
                            List<BaseNode> twoBeans = oneBean.getData();
                            NodeOneBean twoBean;
                            if (twoBeans.size() > 0) {
                                twoBean = (NodeOneBean) twoBeans.get(0);
                                if ("1".equals(twoBean.getPlayUrl())) {
                                    outLineId = twoBean.getId();
                                    name = twoBean.getName();
                                } else {
                                    List<BaseNode> threeBeans = twoBean.getData();
                                    NodeTwoBean threeBean;
                                    if (threeBeans.size() > 0) {
                                        threeBean = (NodeTwoBean) threeBeans.get(0);
                                        if ("1".equals(threeBean.getPlayUrl())) {
                                            outLineId = threeBean.getId();
                                            name = threeBean.getName();
                                        } else {
                                            List<BaseNode> fourBeans = threeBean.getData();
                                            NodeThreeBean fourBean;
                                            if (fourBeans.size() > 0) {
                                                fourBean = (NodeThreeBean) fourBeans.get(0);
                                                if ("1".equals(fourBean.getPlayUrl())) {
                                                    outLineId = fourBean.getId();
                                                    name = fourBean.getName();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(outLineId)) {
                        nodeAdapter.refreshPlayId(outLineId);
                        getVideoUrl(outLineId, name,false,1);
                    }
                }

            } else {
                // ustype is read when the user taps, so after a PayEvent or a zero-price
                // enrollment sets it to "1", the tap starts playback without a reload.
                prepareView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(ustype)) {
                            prepareView.setClickStart();
                        } else {
                            RxToast.warning("购买后才可以观看哦！");
                        }
                    }
                });
            }
            // Fills the banner with the course's read-lesson entries and turns pages every 5000
            // ms.
            TopLineAdapter topLineAdapter = new TopLineAdapter();
            topLineAdapter.setList(bean.getReadLesson());
            // 竖直滚动
            banner.setOrientation(1);
            banner.setAutoTurningTime(5000L);
            banner.addPageTransformer(new ZoomOutPageTransformer());
            banner.setAdapter(topLineAdapter);

            // The deepest level id passed in the arguments wins the highlight: four, then three,
            // then two. This only changes the list highlight, not the loaded video.
            if (!RxDataTool.isNullString(fourId)) {
                nodeAdapter.refreshPlayId(fourId);
            } else if (!RxDataTool.isNullString(threeId)) {
                nodeAdapter.refreshPlayId(threeId);
            } else if (!RxDataTool.isNullString(twoId)) {
                nodeAdapter.refreshPlayId(twoId);
            }


        } else {
            RxToast.error("该课程已下架，请观看其他课程！");
        }
    }

    /**
     * Fetches the user's profile and region ids, then always opens the completion form. Any id
     * that is missing, or every id when the status is not 0, stays -1. City is read only if
     * province exists, and county only if city exists.
     */
    private void getdata() {
        PostRequest<String> request = OkGo.post("https://user-server.example/User-Server/userInfoSupplyHx");
        // Tagged with the fragment, so the cancelTag in onDestroyView can drop this request.
        request.tag(this).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSON.parseObject(response.body());
                int sheng = -1;
                int shi = -1;
                int qu = -1;
                int nj = -1;
                int xuequ = -1;
                if (object.getIntValue("status") == 0) {
                    JSONObject data = object.getJSONObject("data");
                    data.getJSONArray("AllProvince");
                    JSONObject userInfo = data.getJSONObject("userInfo");
                    JSONObject shengInfo = data.getJSONObject("userProvince");
                    JSONObject shiInfo = data.getJSONObject("userCity");
                    JSONObject quInfo = data.getJSONObject("userCounty");
                    JSONObject xueQuInfo = data.getJSONObject("userSchool");
                    if (userInfo != null) {
                        nj = userInfo.getIntValue("gradeId");
                    }
                    if (shengInfo != null) {
                        sheng = shengInfo.getIntValue("id");
                        if (shiInfo != null) {
                            shi = shiInfo.getIntValue("id");
                            if (quInfo != null) {
                                qu = quInfo.getIntValue("id");
                            }
                        }
                    }
                    if (xueQuInfo != null) {
                        xuequ = xueQuInfo.getIntValue("schoolId");
                    }
                }
                showDialog(nj, sheng, shi, qu, xuequ);
            }
        });
    }

    /**
     * Shows the profile form. On submit it sends only the fields that are known: for example, with
     * province 11, city 1101 and county -1, no region fields are sent. Without an activity it only
     * shows a warning toast.
     */
    private void showDialog(int nj, int sheng, int shi, int qu, int xuequ) {
        if (getActivity() != null) {
            new XPopup.Builder(getContext())
                    .asCustom(new InfoWsPopup(_mActivity, new OnSubmitClick() {
                        @Override
                        public void onSubSuccess(String banJi, String name) {
                            //保存信息
                            JSONObject object = new JSONObject();
                            // The three region fields are sent together and only when the county
                            // is known. In getdata, the county is set only after province and
                            // city, so all three are real ids here.
                            if (qu >= 0) {
                                object.put("provinceId", sheng);
                                object.put("cityId", shi);
                                object.put("countyId", qu);
                            }
                            if (xuequ >= 0) {
                                object.put("schoolId", xuequ);
                            }
                            if (nj >= 0) {
                                object.put("gradeId", nj);
                            }
                            if (!TextUtils.isEmpty(name)) {
                                object.put("userName", name);
                            }
                            if (!TextUtils.isEmpty(banJi)) {
                                object.put("clbum", banJi);
                            }
                            PostRequest<String> poss = OkGo.post("https://user-server.example/User-Server/userInfoSupply");
                            // The tag here is the OnSubmitClick instance, not the fragment, so the
                            // cancelTag in onDestroyView does not match this request.
                            poss.tag(this).upJson(object.toJSONString()).execute(new
                                                                                        JsonCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    JSONObject object = JSON.parseObject(response.body());
                                    if (object.getIntValue("status") == 0) {
                                        // Saving the name and class lets the next enrollment click
                                        // pass the profile check without opening the form.
                                        PreferenceUtils.setRealName(name);
                                        PreferenceUtils.setBanji(banJi);
                                        RxToast.success("保存成功！");
                                    } else {
                                        RxToast.error(object.getString("msg"));
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // A failed request shows a toast only when the response
                                    // carries a message.
                                    if (response.message() != null)
                                        RxToast.error("保存信息失败，请重试，原因：" + response.message());
                                }
                            });
                        }
                    })).show();
        } else {
            RxToast.warning("当前页面展示错误，请重试！");
        }
    }

    /**
     * 展开点击
     */
    public void expandItem(int pos) {
        if (mRecyclerView.getVisibility() == View.INVISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        PyDeOneBean oneBean = (PyDeOneBean) mAdapter.getItems().get(pos);
        List<BaseNode> data = oneBean.getData();
        nodeAdapter.setList(data);
    }


    /**
     * Switches the player to an outline: it releases the current video, sets the title, updates
     * lbOutLineId, and fetches the play path for classId and outLineId. playNow chooses between
     * starting at once and waiting for a tap. currPlayModel 0 also collapses the nested list.
     */
    public void getVideoUrl(String outLineId, String name, boolean playNow, int currPlayModel) {
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (titleView != null && name != null) {
            titleView.setTitle(name);
        }
        // Updated before the request, so next, previous and the reporting timer already use the
        // new id while the URL is still loading.
        lbOutLineId = outLineId;
        // The list is collapsed and highlighted only in model 0 and only when it is visible. The
        // next, previous and episode callers pass 1, which leaves it open.
        if (currPlayModel == 0
                && mRecyclerView.getVisibility() ==View.VISIBLE) {
            //手动点击时收起列表
            mRecyclerView.setVisibility(View.INVISIBLE);
            nodeAdapter.refreshPlayId(outLineId);
        }
        OkGo.<String>get("https://course-server.example/lbCurriculum/getPlayUrl/" + classId +
                "/" + outLineId)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // After the fragment leaves its activity the reply is dropped, and a null
                        // body is skipped without a message.
                        if (!PyDetailFragment.this.isAdded()) return;
                        if (response.body() != null) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            if (jsonObject.getIntValue("status") == 0) {
                                LinkedHashMap<String, String> videos = new LinkedHashMap<>();
                                // On Wi-Fi the high-quality stream is put first and played. On
                                // other networks the standard stream is. The map's order is what
                                // controlView receives as its stream options.
                                if (RxNetTool.isWifi(_mActivity)) {
                                    videos.put("超清", "https://video-hd.example/" + jsonObject.getString("data"));
                                    videos.put("标清", "https://video-sd.example/" + jsonObject.getString("data"));
                                    mVideoView.setUrl(videos.get("超清"));
                                } else {
                                    videos.put("标清", "https://video-sd.example/" + jsonObject.getString("data"));
                                    videos.put("超清", "https://video-hd.example/" + jsonObject.getString("data"));
                                    mVideoView.setUrl(videos.get("标清"));
                                }
                                controlView.setRateData(videos);
                                //选集后需重新设置控制器
                                mVideoView.setVideoController(mController);
                                //自动播放
                                if (mVideoView != null && playNow) {
                                    mVideoView.start();
                                }
                            } else {
                                if (jsonObject.getString("msg") != null) {
                                    RxToast.error("播放失败," + jsonObject.getString("msg"));
                                } else {
                                    RxToast.error("播放失败");
                                }
                                // On failure the player is cleared only when autoplay was
                                // requested. A plain preload leaves the previous state in place.
                                if (mVideoView != null && playNow) {
                                    mVideoView.setUrl("");
                                    mVideoView.release();
                                }
                            }
                        }
                    }
                });

    }


    /**
     * Handles the result from the payment screen on the main thread. Success unlocks the course in
     * place; any other result opens the order list. The subscription lasts from initViewAndEvent
     * or onNewBundle until onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        if (event.isPaySuccess()) {
            ustype = "1";
            btn_bm.setText("已报名");
            btn_bm.setEnabled(false);
            tv_price_old.setVisibility(View.INVISIBLE);
            v_old.setVisibility(View.INVISIBLE);
            tv_price.setVisibility(View.INVISIBLE);
            pyDetailViewBinder.refreshUsType(ustype);
            nodeAdapter.refreshUsType(ustype);
        } else {
            // Posted so the navigation runs after this event callback has returned.
            post(new Runnable() {
                @Override
                public void run() {
                    start(new MyDdFragment());
                }
            });
        }
    }

    @Override
    public void showLoadFailed() {

    }

    /**
     * Both adapters are created in initRecycleView and must get every ustype change together so
     * the outline shows the same lock state.
     */
    private PyDetailViewBinder pyDetailViewBinder;

    private ExpandablePyAdapter nodeAdapter;

    /**
     * Stops playback, the pending prompt, the reporting timer, tagged requests and the EventBus
     * subscription before the view goes.
     */
    @Override
    public void onDestroyView() {
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (myHandler != null && myRunnable != null) {
            myHandler.removeCallbacks(myRunnable);
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable.dispose();
            // After this the field is null, so a later playback state callback would have no
            // container to clear.
            mCompositeDisposable = null;
        }

        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Lets the player use the back press first, for example to leave full screen. Otherwise the
     * fragment pops. It always returns true, so the back press never reaches the activity.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (mVideoView != null && mVideoView.onBackPressed()) {
            return true;
        }
        pop();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player follows the fragment's lifecycle: it resumes here and pauses in onPause.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }


    /**
     * The popup is built from a copy of the video list at the first open after each load. Later
     * opens only move the highlighted id.
     */
    @Override
    public void onSelect() {
        if (videoPopup == null) {
            List<VideoTitleBean> list = mPresenter.getVideoList();
            // The popup gets its own copy of the list. The dismiss handler reads the presenter's
            // list, so getCurrIndex must index both lists the same way.
            List<VideoTitleBean> mList = new ArrayList<>();
            mList.addAll(list);
            videoPopup = (PyVideoPopup) new
                    XPopup.Builder(getContext()).setPopupCallback(new SimpleCallback() {
                @Override
                public void onDismiss() {
                    // isRefresh means the user picked an entry. The chosen entry then loads and
                    // starts like next and previous do, including moving the top-level selection
                    // when its nodeIndex is non-negative.
                    if (videoPopup.isRefresh()) {
                        lbOutLineId = videoPopup.getVideoId();
                        int index = videoPopup.getCurrIndex();
                        if (list.get(index).getNodeIndex() >= 0) {
                            pyDetailViewBinder.onNext(list.get(index).getNodeIndex());
                            expandItem(list.get(index).getNodeIndex());
                        }
                        mVideoView.release();
                        getVideoUrl(lbOutLineId, list.get(index).getName(),true,1);
                        nodeAdapter.refreshPlayId(lbOutLineId);
                    }
                }
            }).popupPosition(PopupPosition.Right)
                    .hasStatusBarShadow(true) //启用状态栏阴影
                    .asCustom(new
                            PyVideoPopup
                            (_mActivity, mList, lbOutLineId));
        } else {
            // A popup that already exists keeps its original list and only moves its highlight to
            // the current outline.
            videoPopup.refreshVideoId(lbOutLineId);
        }
        videoPopup.setAlpha(0.7f);
        videoPopup.show();
    }

    /**
     * A Handler with no message handling, used only for postDelayed. It runs on the looper of the
     * thread that creates it.
     */
    private static class MyHandler extends Handler {
        MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    @Override
    public void onSpeedChange(float speed) {
        if (mVideoView != null) {
            mVideoView.setSpeed(speed);
        }
    }

    @Override
    public void onRateChange(String url) {
        if (mVideoView != null) {
            mVideoView.setUrl(url);
            mVideoView.replay(false);
        }
    }

    /**
     * Shows a prompt anchored at the enrollment button, five minutes after a free course loads,
     * but only while the fragment is still added.
     */
    private static class MyRunnable implements Runnable {

        private PyDetailFragment fragment;

        MyRunnable(WeakReference<PyDetailFragment> weakReference) {
            fragment = weakReference.get();
        }

        @Override
        public void run() {

            if (fragment != null && fragment.isAdded()) {
                // In full screen, prompt variant 1 is shown with a callback. If the user accepts,
                // the enrollment button is clicked in code, which runs whichever listener
                // onDataUpdated last set. Outside full screen, variant 0 is shown with no
                // callback.
                if (fragment.mVideoView.isFullScreen()) {
                    fragment.popupView = (PyCollectPopup) new XPopup.Builder(fragment
                            ._mActivity)
                            .atView(fragment.btn_bm)
                            .hasShadowBg(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onDismiss() {
                                    super.onDismiss();
                                    if (fragment.popupView.isRefresh()) {
                                        fragment.btn_bm.callOnClick();
                                    }
                                }
                            })
                            .asCustom(new PyCollectPopup(fragment._mActivity, 1));
                    fragment.popupView.show();
                } else {
                    new XPopup.Builder(fragment._mActivity)
                            .atView(fragment.btn_bm)
                            .hasShadowBg(false)
                            .asCustom(new PyCollectPopup(fragment._mActivity, 0))
                            .show();
                }
            }
        }
    }

}
