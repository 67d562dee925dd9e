/*
 * Shows one motivational class: its details and counts, a video player with a quality switch, a
 * paged comment list, and like and collect buttons. initViewAndEvent reads the id and list index
 * from the intent, sets up the list and player, then calls getdata(0) and getComList(0).
 * Pull-to-refresh reloads the details and page 1, and load-more fetches the next page. Like and
 * collect change the counts and icons before their request is sent, and undo them on error. A
 * handler repeats a statistics report every 180 seconds until onDestroy, which also posts a
 * LiZhiEvent if any of these states changed.
 */
package com.talvitro.readbook.ui.lizhi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseActivity;
import com.talvitro.readbook.base.IBaseActivity;
import com.talvitro.readbook.model.bean.common.Common;
import com.talvitro.readbook.model.bean.common.CommonWrite;
import com.talvitro.readbook.model.event.LiZhiEvent;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.ui.common.CommonLiZhiFragment;
import com.talvitro.readbook.ui.common.viewbinder.CommonViewBinder;
import com.talvitro.readbook.ui.common.viewbinder.CommonWriViewBinder;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.ShareUtils;
import com.talvitro.readbook.video.DefinitionControlView;
import com.talvitro.readbook.widget.adapter.CommonAdapter;
import com.talvitro.readbook.widget.adapter.DeZeroDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxNetTool;
import com.tamsiree.rxkit.view.RxToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRateSwitchListener so that the DefinitionControlView built in initVideoPlayer can
 * hand the chosen quality's URL to onRateChange.
 */
public class LiZhiDetailActivity extends BaseActivity implements IBaseActivity, DefinitionControlView.OnRateSwitchListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.cv_avatar)
    CircleImageView cv_avatar;
    @BindView(R.id.tv_lz_name)
    TextView tvLzName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.iv_common)
    ImageView ivCommon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * currentIndex is the comment page sent to the server and starts at 1. sort is fixed at 2 in
     * initViewAndEvent and sent with every comment request.
     */
    private int zanCount, starCount, commonCount, currentIndex, sort;
    /**
     * isChange turns true on any like tap, collect tap or new-comment event, and decides whether
     * onDestroy posts a LiZhiEvent. isZan and isCollect are the flags that event carries.
     */
    private boolean isChange, isCollect, isZan;
    private CommonAdapter mAdapter;
    /**
     * great and collect are 0/1 flags loaded by getdata and flipped by the click handlers. id
     * comes from the intent and defaults to -1. index is only passed back in the LiZhiEvent.
     */
    private int id, great, collect, index;

    /**
     * Built with no Looper argument, so it runs posts on the looper of the thread that creates it.
     * That is the thread that runs initVideoPlayer.
     */
    private static class MyHandler extends Handler {
        MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Resolves the weak reference once, in the constructor, and then keeps the activity in a plain
     * field.
     */
    private static class MyRunnable implements Runnable {
        private LiZhiDetailActivity mActivity;

        MyRunnable(WeakReference<LiZhiDetailActivity> mReference) {
            mActivity = mReference.get();
        }

        @Override
        public void run() {
            // Sends a report with duration "3" and type "1" for this class id, ignores the
            // response, then schedules itself again.
            if (mActivity != null) {
                JSONObject object = new JSONObject();
                object.put("duration", "3");
                object.put("fmIdOrClassId", mActivity.id + "");
                object.put("type", "1");
                // This request has no tag, so the cancelTag call in onDestroy does not cancel it.
                PostRequest<String> stringPostRequest = OkGo.<String>post("https://statistics.example/fmOrClass/addFmOrClassData").upJson(object.toJSONString());
                stringPostRequest.execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
                // Posts the same runnable instance again after 180000 ms. This keeps the chain
                // going until onDestroy removes it with removeCallbacks.
                mActivity.myHandler.postDelayed(mActivity.myRunnable, 1000 * 180);
            }
        }
    }

    @OnClick(R.id.iv_share)
    void clickShare() {
        // Shares with type 2 and the current id as a string, using a fixed title, description and
        // image.
        new ShareUtils.ShareBuilder()
                .setId(id + "")
                .setType(2)
                .setResId(R.drawable.share_img)
                .setTitle("励志！为了梦想而努力！")
                .setDescription("励志课堂——献给每个奔跑在梦想路上的孩子")
                .setShareWebAction(this)
                .build()
                .show();
    }

    @OnClick(R.id.tv_zan)
    void clickZan() {
        // Set before the check, so a tap on an already-liked class still counts as a change, even
        // though no request is sent.
        isChange = true;
        // A like can only be added here, never removed. The count and icon change before the
        // request is sent, and onError undoes them.
        if (great == 0) {
            zanCount++;
            tvZan.setText(zanCount + "");
            great = 1;
            isZan = true;
            ivZan.setImageDrawable(ResourcesCompat.getDrawable(ivZan.getResources(), R.drawable.motivational_ic_praise_selected, null));
            JSONObject object = new JSONObject();
            object.put("id", id);
            String url = "https://server.example/motivational/insertGreat";
            PostRequest<String> stringPostRequest = OkGo.<String>post(url).tag(this).upJson(object.toJSONString());
            stringPostRequest.execute(new JsonCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Nothing is left to undo once the screen has closed and its views are gone.
                    if (tvZan == null) return;
                    zanCount--;
                    tvZan.setText(zanCount + "");
                    great = 0;
                    isZan = false;
                    ivZan.setImageDrawable(ResourcesCompat.getDrawable(ivZan.getResources(), R.drawable.motivational_ic_praise_normal, null));
                }

                @Override
                public void onSuccess(Response<String> response) {
                }
            });
        }
    }

    /**
     * Unlike a like, collect toggles both ways, and both directions post to the same endpoint with
     * only motivationalId. The UI changes first; the server response is not read.
     */
    @OnClick(R.id.tv_star)
    void clickStar() {
        isChange = true;
        if (collect == 0) {
            starCount++;
            tvStar.setText(starCount + "");
            collect = 1;
            isCollect = true;
            ivStar.setImageDrawable(ResourcesCompat.getDrawable(ivStar.getResources(), R.drawable.motivational_ic_collection_selected, null));
        } else {
            starCount--;
            tvStar.setText(starCount + "");
            collect = 0;
            isCollect = false;
            ivStar.setImageDrawable(ResourcesCompat.getDrawable(ivStar.getResources(), R.drawable.motivational_ic_collection_normal, null));
        }
        JSONObject object = new JSONObject();
        object.put("motivationalId", id);
        String url = "https://server.example/motivational/insertLZClassCollect";
        PostRequest<String> stringPostRequest = OkGo.<String>post(url).tag(this).upJson(object.toJSONString());
        stringPostRequest.execute(new JsonCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (tvStar == null) return;
                // The rollback flips whatever state collect holds when the error arrives. Example:
                // collect 0 and a count of 5 become 1 and 6 on tap. A failed request then sees
                // collect 1 and restores 0 and 5.
                if (collect == 1) {
                    starCount--;
                    collect = 0;
                    isCollect = false;
                    ivStar.setImageDrawable(ResourcesCompat.getDrawable(ivStar.getResources(), R.drawable.motivational_ic_collection_normal, null));
                } else {
                    starCount++;
                    collect = 1;
                    isCollect = true;
                    ivStar.setImageDrawable(ResourcesCompat.getDrawable(ivStar.getResources(), R.drawable.motivational_ic_collection_selected, null));
                }
                tvStar.setText(starCount + "");
            }

            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        finish();
    }

    /**
     * The container that hosts the comment fragment opened by loaRoot. It is hidden again by
     * hidView.
     */
    @BindView(R.id.contain)
    FrameLayout contain;

    private StandardVideoController mController;
    private DefinitionControlView mDefinitionControlView;
    private MyHandler myHandler;
    private MyRunnable myRunnable;
    private CommonLiZhiFragment fragment;

    @BindView(R.id.video_view)
    VideoView mVideoView;

    /**
     * Dependency injection goes through the application's activity component.
     */
    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {
        // Pads the toolbar below the status bar so the layout can extend under it.
        ImmersionBar.with(this).titleBar(toolbar).init();
        // Registered here and unregistered in onDestroy. It delivers the Common and LogoutEvent
        // subscriptions on the main thread.
        EventBus.getDefault().register(this);

        isChange = false;
        currentIndex = 1;
        sort = 2;

        // Every request on this screen sends this id, so a missing extra sends -1.
        id = getIntent().getIntExtra("ID_", -1);
        index = getIntent().getIntExtra("INDEX", 0);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request. getComList's error path lowers it
                // again for load-more calls, so a failed page is retried next time.
                currentIndex++;
                getComList(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh calls getdata with type 1, which updates texts and counts without
                // fetching the video URLs again. It then reloads comments from page 1.
                currentIndex = 1;
                getdata(1);
                getComList(0);
            }
        });

        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(this, 2);
        // Every item spans both columns, so the two-column grid shows a single full-width column.
        GridLayoutManager.SpanSizeLookup lookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        };
        manager.setSpanSizeLookup(lookup);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        mAdapter = new CommonAdapter();
        // A CommonWrite item serves as the header row, and each Common is one comment.
        mAdapter.register(CommonWrite.class, new CommonWriViewBinder(this, 0));
        mAdapter.register(Common.class, new CommonViewBinder(0));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        initVideoPlayer();

        // Type 0 also fetches the video URLs and starts playback once the details arrive.
        getdata(0);

        getComList(0);
    }

    /**
     * type 0 replaces the list and ends a refresh. type 1 appends the page and ends a load-more.
     * Both read currentIndex at call time.
     */
    private void getComList(int type) {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("page", currentIndex);
        object.put("limit", 10);
        object.put("sort", sort);

        PostRequest<String> stringPostRequest = OkGo.<String>post("https://server.example/motivational/getLZClassCommentDetails").tag(this).upJson(object.toJSONString());
        stringPostRequest.execute(new JsonCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only load-more failures undo the page increment and tell the layout the load
                // failed. A failed refresh leaves its indicator unfinished.
                if (type == 1) {
                    currentIndex--;
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSON.parseObject(response.body());
                JSONObject data = object.getJSONObject("data");
                Items items = new Items();
                int total = 0;
                if (type == 0) {//下拉刷新
                    // The header sits at position 0 of a refreshed list. That is why the
                    // no-more-data checks below compare against total + 1.
                    items.add(new CommonWrite());
                }
                if (data != null) {
                    total = data.getIntValue("total");
                    JSONArray list = data.getJSONArray("list");
                    if (list != null && list.size() > 0) {
                        Gson g = new Gson();
                        JsonParser jp = new JsonParser();
                        // The fastjson array is turned back into text and parsed by Gson, then
                        // each element becomes a Common.
                        JsonArray jsonElements = jp.parse(list.toString()).getAsJsonArray();
                        for (JsonElement j : jsonElements) {
                            Common c = g.fromJson(j, Common.class);
                            items.add(c);
                        }
                    }
                }

                if (type == 0) {
                    mAdapter.setItems(items);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                    // Example: total 12. The first page gives 10 comments plus the header, 11
                    // items, which is below 13, so paging stays on. A second page adds 2, making
                    // 13, and no more data is shown. If data is null, total stays 0 and the header
                    // alone, 1 item, stops paging.
                    if (mAdapter.getItems().size() >= total + 1) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefreshWithNoMoreData();
                        }
                    }
                } else {
                    mAdapter.addItems(items);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                    }
                    if (mAdapter.getItems().size() >= total + 1) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the header fields from the details response. The video URL endpoint is built here,
     * with the id in its path, for the type-0 branch.
     */
    private void getdata(int type) {
        JSONObject object = new JSONObject();
        object.put("id", id);

        String url = "https://server.example/motivational/getVideoUrl/" + id;

        PostRequest<String> stringPostRequest = OkGo.<String>post("https://server.example/motivational/getLZClassDetails").tag(this).upJson(object.toJSONString());
        stringPostRequest.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSON.parseObject(response.body());
                int status = object.getIntValue("status");
                // A non-zero status shows a toast and leaves every field as it was, including the
                // like and collect flags.
                if (status != 0) {
                    RxToast.error("加载错误");
                    return;
                }
                JSONObject data = object.getJSONObject("data");
                String name = data.getString("name");
                tvLzName.setText(name);
                String createTime = data.getString("createTime");
                tvTime.setText(createTime + "发表");
                String introduce = data.getString("introduce");
                tvContent.setText(introduce);
                // Server values replace the local flags and counts, so a refresh overwrites any
                // changes made by earlier taps.
                collect = data.getIntValue("collect");
                if (collect == 0) {
                    ivStar.setImageDrawable(ResourcesCompat.getDrawable(ivStar.getResources(), R.drawable.motivational_ic_collection_normal, null));
                } else {
                    ivStar.setImageDrawable(ResourcesCompat.getDrawable(ivStar.getResources(), R.drawable.motivational_ic_collection_selected, null));
                }

                starCount = data.getIntValue("collectNumJ");
                tvStar.setText(starCount + "");
                great = data.getIntValue("great");
                if (great == 0) {
                    ivZan.setImageDrawable(ResourcesCompat.getDrawable(ivZan.getResources(), R.drawable.motivational_ic_praise_normal, null));
                } else {
                    ivZan.setImageDrawable(ResourcesCompat.getDrawable(ivZan.getResources(), R.drawable.motivational_ic_praise_selected, null));
                }
                zanCount = data.getIntValue("praiseCount");
                tvZan.setText(zanCount + "");

                commonCount = data.getIntValue("commentNum");
                tvCommon.setText(commonCount + "");

                int look = data.getIntValue("playNumJ");
                tvLook.setText(look + "");

                // img is read but not used in this method.
                String img = data.getString("img");

                if (type == 0) {
                    // Posted with no body; the id travels in the path, and the tag lets onDestroy
                    // cancel it.
                    PostRequest<String> getRequest = OkGo.<String>post(url).tag(LiZhiDetailActivity.this);
                    getRequest.execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject object = JSON.parseObject(response.body());
                            int status = object.getIntValue("status");
                            if (status != 0) {
                                RxToast.error(object.getString("msg"));
                                return;
                            }
                            JSONObject data = object.getJSONObject("data");
                            String highUrl = data.getString("highUrl");
                            String lowUrl = data.getString("lowUrl");

                            LinkedHashMap<String, String> videoUrlLinkedHashMap = new LinkedHashMap<>();
                            // The URL that is set goes into the map first, so the map order
                            // matches the active choice. On Wi-Fi that is highUrl; otherwise it is
                            // lowUrl. LinkedHashMap keeps that insertion order for setData.
                            if (RxNetTool.isWifi(LiZhiDetailActivity.this)) {
                                videoUrlLinkedHashMap.put("超清", "https://media.example/" + highUrl);
                                videoUrlLinkedHashMap.put("标清", "https://media.example/" + lowUrl);
                                mVideoView.setUrl(videoUrlLinkedHashMap.get("超清")); //设置视频地址
                            } else {
                                videoUrlLinkedHashMap.put("标清", "https://media.example/" + lowUrl);
                                videoUrlLinkedHashMap.put("超清", "https://media.example/" + highUrl);
                                mVideoView.setUrl(videoUrlLinkedHashMap.get("标清")); //设置视频地址
                            }

                            mDefinitionControlView.setData(videoUrlLinkedHashMap);
                            // The controller is attached only once the URL is known. It must be
                            // set before start so its components, including the quality switch,
                            // are in place.
                            mVideoView.setVideoController(mController); //设置控制器
                            mVideoView.start();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (response.message() != null) {
                                RxToast.error("视频加载错误，原因：" + response.message());
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.message() != null) {
                    RxToast.error("加载错误" + response.message());
                }
            }
        });
    }

    /**
     * A Common with id -2 closes the comment fragment, adds one to the comment count, reloads page
     * 1 and hides the container. Id -10 only closes and hides. Any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Common common) {
        if (common.getId() == -2) {
            if (fragment != null) {
                fragment.pop();
                fragment = null;
            }
            currentIndex = 1;
            isChange = true;
            // The count is raised locally, not taken from a reloaded getdata, so the displayed
            // number can differ from the server's commentNum.
            commonCount++;
            tvCommon.setText(commonCount + "");
            getComList(0);
            hidView();
        } else if (common.getId() == -10) {
            if (fragment != null) {
                fragment.pop();
                fragment = null;
            }

            hidView();
        }
    }

    /**
     * Builds the controller from its components once. getdata attaches it to the VideoView when
     * playback starts. This also starts the report timer.
     */
    private void initVideoPlayer() {
        //设置控制器
        mController = new StandardVideoController(this);
        CompleteView completeView = new CompleteView(this);
        ErrorView errorView = new ErrorView(this);
        PrepareView prepareView = new PrepareView(this);
        // Replaces the prepare view's start button look with the app's play drawable, clearing its
        // background and padding first.
        ImageView thumb = prepareView.findViewById(R.id.start_play);//使用自定义的预览图
        thumb.setBackground(null);
        thumb.setPadding(0, 0, 0, 0);
        Glide.with(this).asDrawable().load(R.drawable.motivational_but_play_normal).into(thumb);
        prepareView.setClickStart();//点击播放
        TitleView titleView = new TitleView(this);//标题栏

        mDefinitionControlView = new DefinitionControlView(this);
        mDefinitionControlView.setOnRateSwitchListener(LiZhiDetailActivity.this);//视频切换清晰度支持

        GestureView gestureView = new GestureView(this);

        mController.addControlComponent(completeView, errorView, prepareView, titleView, mDefinitionControlView, gestureView);

        //定时上报数据
        WeakReference mReference = new WeakReference<>(this);
        myHandler = new MyHandler();
        myRunnable = new MyRunnable(mReference);
        myHandler.postDelayed(myRunnable, 1000 * 180);
    }

    /**
     * Stores the fragment in a field. onBackPressedSupport and onEvent check that field to decide
     * whether a fragment needs closing.
     */
    public void loaRoot() {
        fragment = CommonLiZhiFragment.newInstance(id, 0);
        contain.setVisibility(View.VISIBLE);
        loadRootFragment(R.id.contain, fragment);
    }

    /**
     * Checks contain for null because it can be called from event callbacks after the views are
     * unbound.
     */
    public void hidView() {
        if (contain != null) {
            contain.removeAllViews();
            contain.setVisibility(View.GONE);
        }
    }

    /**
     * Back first closes an open comment fragment. Otherwise the VideoView may consume it, and only
     * when it does not does the activity handle it.
     */
    @Override
    public void onBackPressedSupport() {
        if (fragment != null) {
            fragment.pop();
            fragment = null;
            hidView();
        } else {
            if (mVideoView == null || !mVideoView.onBackPressed()) {
                super.onBackPressedSupport();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            // The VideoView follows the activity lifecycle: it resumes here and pauses in onPause.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // On logout, clears the push alias and closes this screen.
        JPushInterface.setAlias(getApplicationContext(), 0, "");
        JPushInterface.deleteAlias(getApplicationContext(), 0);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Posted before teardown with the final like, collect and comment state, but only if
        // something changed here.
        if (isChange) {
            LiZhiEvent event = new LiZhiEvent(index, isZan, isCollect, commonCount);
            EventBus.getDefault().post(event);
        }
        // Stops the repeating statistics report. Without this, the handler would keep reposting
        // the runnable after the screen is gone.
        if (myHandler != null && myRunnable != null) {
            myHandler.removeCallbacks(myRunnable);
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (fragment != null) {
            fragment.onDestroy();
            fragment = null;
        }
        // Cancels every request tagged with this activity: details, video URLs, comments, like and
        // collect.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called by the definition control with the chosen quality's URL. It swaps the source and
     * replays.
     */
    @Override
    public void onRateChange(String url) {
        if (mVideoView != null) {
            mVideoView.setUrl(url);
            mVideoView.replay(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lizhi_detail;
    }
}
