/*
 * Shows the home feed as a two-column grid whose cells open detail pages, web pages or activities,
 * or play a video inline in the cell. A pull-to-refresh asks the presenter for data, and the
 * presenter sends lists back through onDataUpdated, which replaces or extends the adapter's data.
 * One VideoView is built once and moved between cells. startPlay attaches it to the tapped cell's
 * player container, fetches the stream URLs and records the playing position in mCurPos, while
 * releaseVideoView and the idle-state listener set mCurPos back to -1. The scan button registers
 * this fragment for a QRCodeEvent before it opens the scanner, and the handler unregisters when
 * the event arrives.
 */
package com.talvitro.readbook.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseMvpFragment;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.model.event.QRCodeEvent;
import com.talvitro.readbook.ui.card.BindCardFragment;
import com.talvitro.readbook.ui.cladetail.ClassDetailFragment;
import com.talvitro.readbook.ui.code.ScanerCodeActivity;
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.talvitro.readbook.ui.home.bean.ItemHjBean;
import com.talvitro.readbook.ui.home.viewbinder.HomeAdapter;
import com.talvitro.readbook.ui.lizhi.LiZhiDetailActivity;
import com.talvitro.readbook.ui.main.MainFragment;
import com.talvitro.readbook.ui.pyclass.PyDetailFragment;
import com.talvitro.readbook.ui.sousuo.SousuoFragment;
import com.talvitro.readbook.ui.tcdetail.TcDetailFragment;
import com.talvitro.readbook.ui.xinlifm.XinLiDetailActivity;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.video.DefinitionControlView;
import com.talvitro.readbook.widget.adapter.HomeAllDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentGridLayoutManager;
import com.common.util.Utils;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxNetTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The fragment is the view of the home presenter and also the rate-switch listener of the
 * definition control, so a quality picked in the player comes back through onRateChange.
 */
public class HomeAllFragment extends BaseMvpFragment<HomeAllPresenter> implements HomeAllContract.View, DefinitionControlView.OnRateSwitchListener {
    /**
     * Bundle key under which newInstance stores the grade id.
     */
    private static final String NIANJIID = "nianjiId";
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private StandardVideoController mController;
    private CompleteView mCompleteView;
    private ErrorView mErrorView;
    private DefinitionControlView mDefinitionControlView;
    private TitleView mTitleView;
    private HomeAdapter mAdapter;
    private WrapContentGridLayoutManager layoutManager;
    /**
     * Adapter position of the cell that holds the playing video, or -1 when nothing plays;
     * startPlay compares against it to ignore a second tap on the same cell.
     */
    protected int mCurPos = -1;
    /**
     * The single player shared by all video cells; it is reparented from cell to cell rather than
     * recreated.
     */
    private VideoView mVideoView;

    @OnClick(R.id.tv_search)
    void clickSearch(){
        ((MainFragment)getParentFragment()).start(new SousuoFragment());
    }

    /**
     * Permissions come first. A denial opens this app's system settings page and shows an error
     * toast. A grant registers for the scan result before the scanner opens, so the QRCodeEvent
     * has a subscriber when it is posted.
     */
    @OnClick(R.id.iv_scan)
    void clickScan(){
        RxPermissions rxPermissions = new RxPermissions(_mActivity);
        rxPermissions.request(Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isGranted) {
                        if (!isGranted) {
                            Uri packageURI = Uri.parse("package:" + ContextUtil.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            RxToast.error("拒绝相机权限将无法使用扫描功能");
                        }else {
                            // EventBus throws when the same subscriber registers twice, and the
                            // button can be tapped again before a result arrives.
                            if (!EventBus.getDefault().isRegistered(HomeAllFragment.this)) {
                                EventBus.getDefault().register(HomeAllFragment.this);
                            }
                            Intent intent = new Intent(getActivity(), ScanerCodeActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The grade id travels in the fragment arguments, so it survives re-creation of the fragment
     * by the system.
     */
    public static HomeAllFragment newInstance(int nianjiId) {
        Bundle args = new Bundle();
        args.putInt(NIANJIID, nianjiId);
        HomeAllFragment fragment = new HomeAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_all;
    }

    @Override
    protected void initInject() {
        // Runs dependency injection for this fragment through the app-wide fragment component.
        App.getInstance().getFragmentComponent().inject(this);

    }

    @Override
    protected void initViewAndEvent() {
        // Each refresh gesture, including the autoRefresh call below, goes through pullToRefresh
        // to the presenter.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });
        layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // The grid has two spans per row. Item types 8 and 9 take one span each, so two of them
        // share a row, and every other type fills the whole row. For example, items of type 8, 9
        // and 3 lay out as 8 and 9 side by side, with 3 alone on the next row.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MultiItemEntity entity = mAdapter.getData().get(position);
                if (entity.getItemType() == 8
                        ||entity.getItemType() == 9
                ) {
                    return 1;
                }
                return 2;
            }
        };
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.setLayoutManager(layoutManager);
        // The decoration is added only when none exists, so a repeated setup does not stack
        // spacing.
        if(mRecyclerView.getItemDecorationCount()==0){
        mRecyclerView.addItemDecoration(new HomeAllDecoration());}
        mAdapter = new HomeAdapter(this);
        // Clicks are dispatched on item type. Type 11 plays inline or opens the video detail.
        // Types 3, 6, 8, 9 and 10 route by the item's own type string. Type 4 opens the load-more
        // list, and type 12 fetches FM details first. Types 15 and 13 force the routes "6" and
        // "5", and type 16 opens JiLeiFragment.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //取到数据
                MultiItemEntity entity = mAdapter.getData().get(position);
                int type = entity.getItemType();
                if(type==11){
                    ItemBean data = (ItemBean) entity;
                    if(data!=null){
                        // A tap on the PrepareView overlay starts inline playback. Any other tap
                        // stops the inline player and opens the detail activity at index 0. The
                        // content id is parsed as an int, so a non-numeric id throws
                        // NumberFormatException here.
                        if (view instanceof PrepareView) {
                        startPlay(data,position);
                        }else{
                            releaseVideoView();
                            int videoId = Integer.parseInt(data.getContentId());
                            Intent intent = new Intent(_mActivity, LiZhiDetailActivity.class);
                            intent.putExtra("ID_", videoId);
                            intent.putExtra("INDEX", 0);
                            startActivity(intent);
                        }
                    }
                }else if(type==3||type==6
                ||type==8||type==9||type==10){
                    ItemBean data =(ItemBean) entity;
                    if(data!=null) {
                        String category = data.getType();
                        startTurn(category,data);
                    }
                }else if(type==4){
                    // Type 4 is a group bean: its title and whole item list go to LoadMoreFragment
                    // under type "1".
                    ItemHjBean data = (ItemHjBean) entity;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("title",data.getTitle());
                    bundle.putSerializable("content", (Serializable) data.getDatas());
                    ((MainFragment)getParentFragment()).start(LoadMoreFragment.newInstance(bundle));
                }else if(type==12){
                    ItemBean data =(ItemBean) entity;
                    if(data!=null) {
                        String fmId = data.getContentId();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("fmId",fmId);
                        // The request is tagged with this fragment, so the cancelTag call in
                        // onDestroyView drops it if the view goes away first.
                        PostRequest post = OkGo.<String>post("https://api.server.example/mentality/getFMDetails")
                                .tag(HomeAllFragment.this);
                        post.upJson(jsonObject.toJSONString()).execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if(response!=null&&response.body()!=null) {
                                    JSONObject json = JSON.parseObject(response.body());
                                    // Only status 0 navigates. The parsed bean is wrapped in a
                                    // one-element list under "DATA" inside a bundle, which is
                                    // itself sent as the "DATA" extra. Any other status is ignored
                                    // without feedback.
                                    if (json.getIntValue("status") == 0) {
                                        JSONObject jData = json.getJSONObject("data");
                                        XinLiFMBean xinLiFMBean = new Gson().fromJson(jData.toJSONString(), XinLiFMBean.class);
                                        List<XinLiFMBean> mData = new ArrayList<>();
                                        mData.add(xinLiFMBean);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("DATA",(Serializable)mData);
                                        Intent intent = new Intent(_mActivity, XinLiDetailActivity.class);
                                        intent.putExtra("DATA", bundle);
                                        startActivity(intent);
                                    }
                                }

                            }
                        });
                    }
                }else if(type==15){
                    ItemBean data =(ItemBean) entity;
                    if(data!=null){
                        startTurn("6",data);
                    }
                }else if(type==13){
                    ItemBean data =(ItemBean) entity;
                    if(data!=null){
                        startTurn("5",data);
                    }
                }else if(type==16){
                    ItemBean data =(ItemBean) entity;
                    String category = data.getType();
                    String str = category;
                    // Categories "1", "2" and "3" get a fixed page title, and any other category
                    // string is used as the title unchanged.
                    if("1".equals(category)){
                        str = "每日成语";
                    }else if("2".equals(category)){
                        str = "每日一句";
                    }else if("3".equals(category)){
                        str = "智学百科";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("ID_",data.getContentId());
                    bundle.putString("title",str);
                    ((MainFragment)getParentFragment()).start(JiLeiFragment.newInstance(bundle));
                }
            }
        });
        // Child views route purely by the item's type string through startTurn, and the cast takes
        // every item with clickable children to be an ItemBean.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ItemBean data = (ItemBean) adapter.getData().get(position);
                if(data!=null) {
                    String type = data.getType();
                    startTurn(type,data);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Starts the first load at once by firing the refresh listener registered above.
        mRefreshLayout.autoRefresh();
        //用于视频滑动的监听
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Playback stops when a cell scrolls off screen while its container holds the
                // player. Full-screen playback is left running, so it does not end when its cell
                // detaches.
                FrameLayout frameLayout = view.findViewById(R.id.player_container);
                if (frameLayout != null) {
                    View v = frameLayout.getChildAt(0);

                    if (v != null && v == mVideoView) {
                        if (!mVideoView.isFullScreen()) {
                            releaseVideoView();
                        }
                    }
                }

            }
        });
        // The player is built once per view creation, after the list is set up.
        initVideoView();

    }
    /**
     * Routes by a type string. "0" and "1" open the class and Tc detail pages with the content id
     * parsed to an int. "2" opens the Py page with the id as a string, and "5" opens rich content
     * titled with the item name. "6" treats the content id as a URL and opens it in a web view
     * unless RxDataTool.isNullString flags it. Any other string does nothing.
     */
    private void startTurn(String type,ItemBean data){
        if ("0".equals(type)) {
            String id = data.getContentId();
            ((MainFragment) getParentFragment()).start(ClassDetailFragment.newInstance(Integer.parseInt(id)));
        }else if ("1".equals(type)) {
            String id = data.getContentId();
            ((MainFragment) getParentFragment()).start(TcDetailFragment.newInstance(Integer.parseInt(id)));
        }else if ("2".equals(type)) {
            String id = data.getContentId();
            Bundle bundle = new Bundle();
            bundle.putString("pyId",id);
            ((MainFragment) getParentFragment()).start(PyDetailFragment.newInstance(bundle));
        }else if ("5".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("ID_", data.getContentId());
            bundle.putString("title", data.getName());
            ((MainFragment) getParentFragment()).start(RichFragment.newInstance(bundle));

        }else if ("6".equals(type)) {
            String linkUrl = data.getContentId();
            if (!RxDataTool.isNullString(linkUrl)) {
                Intent intent = new Intent(_mActivity, ActivityWebView.class);
                intent.putExtra("URL", linkUrl);
                intent.putExtra("title",data.getName());
                startActivity(intent);
            }
        }
    }
    /**
     * Builds the player and a controller with error, completion, title and gesture components. The
     * definition and prepare views are added later in startPlay, because each cell has its own
     * prepare view.
     */
    protected void initVideoView() {
        mVideoView = new VideoView<>(mContext);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //播放器被释放后，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    // Unparenting on idle frees the player for the next startPlay to insert into
                    // another cell's container, and clearing mCurPos lets the same cell be played
                    // again.
                    Utils.removeViewFormParent(mVideoView);
                    mCurPos = -1;
                }
            }
        });
        //清晰度控制组件
        mDefinitionControlView = new DefinitionControlView(mContext);
        mDefinitionControlView.setOnRateSwitchListener(this);
        //创建控制器
        mController = new StandardVideoController(mContext);
        mErrorView = new ErrorView(getActivity());
        mController.addControlComponent(mErrorView);
        mCompleteView = new CompleteView(mContext);
        mController.addControlComponent(mCompleteView);
        mTitleView = new TitleView(mContext);
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new GestureView(mContext));
        // Lets the controller follow device orientation, which is why releaseVideoView forces
        // portrait back.
        mController.setEnableOrientation(true);
        mVideoView.setVideoController(mController);

    }

    /**
     * Ignores a tap on the cell that already plays. Otherwise it releases the old playback, swaps
     * the previous cell's prepare view for this one in the controller and inserts the player at
     * index 0 of this cell's container, beneath its overlays. Then it fetches the stream URLs.
     * mCurPos is set only after a successful reply, so a failed fetch leaves it at -1.
     */
    protected void startPlay(ItemBean data,int position) {


        if (mCurPos == position) return;
        if (mCurPos != -1) {
            //如果有视频正在播放，先释放掉
            releaseVideoView();
        }
        //更新标题
        mTitleView.setTitle(data.getTitle());
        View itemView = layoutManager.findViewByPosition(position);
        // Returns when the cell is not laid out, since its prepare view and container cannot be
        // looked up then; the title has already been changed by this point.
        if (itemView == null) return;
        PrepareView prepareView = (PrepareView) mAdapter.getViewByPosition(position, R.id.prepare_view);

        FrameLayout playerContainer = (FrameLayout) mAdapter.getViewByPosition(position, R.id.player_container);
        if (mController != null) {
            // Removing before adding keeps a single definition view in the controller and drops
            // the prepare view of the previously played cell.
            mController.removeView(mDefinitionControlView);
            mController.removeView(prepareView);
        }
        mController.addControlComponent(mDefinitionControlView);
        mController.addControlComponent(prepareView, true);
        Utils.removeViewFormParent(mVideoView);
        playerContainer.addView(mVideoView, 0);

        //播放之前将VideoView添加到VideoViewManager以便在别的页面也能操作它
        VideoViewManager.instance().add(mVideoView, "list");

         // The content id goes into the URL path. The tag lets onDestroyView cancel the request.
         PostRequest post = OkGo.<String>post("https://api.server.example/motivational/getVideoUrl/"+data.getContentId())
                .tag(this);
        post.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // If the player has moved to another cell before the reply arrives, this stale
                // reply is dropped.
                if (mVideoView.getParent() != playerContainer) return;
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body());
                if(jsonObject.getIntValue("status")==0){
                    String high = jsonObject.getJSONObject("data").getString("highUrl");
                    String low = jsonObject.getJSONObject("data").getString("lowUrl");
                    // The map keeps insertion order, so the definition control lists the playing
                    // quality first. On Wi-Fi the high URL is inserted first and played; on other
                    // networks the low URL is. Each value is the media host prefix joined to the
                    // path from the response.
                    LinkedHashMap<String, String> videos = new LinkedHashMap<>();
                    if (RxNetTool.isWifi(_mActivity)) {
                        videos.put("超清", "https://media.storage.example/"+high);
                        videos.put("标清", "https://media.storage.example/"+low);
                        mVideoView.setUrl(videos.get("超清")); //设置视频地址
                    } else {
                        videos.put("标清", "https://media.storage.example/"+low);
                        videos.put("超清", "https://media.storage.example/"+high);
                        mVideoView.setUrl(videos.get("标清")); //设置视频地址
                    }
                    mDefinitionControlView.setData(videos);

                // The controller is set again before start, after its components were changed
                // above.
                mVideoView.setVideoController(mController); //设置控制器
                mVideoView.start();

                    // Recorded only once playback has started, which arms the same-cell check at
                    // the top of this method.
                    mCurPos = position;


                }else{
                    // A non-zero status shows the server's msg text as an error toast.
                    RxToast.error(jsonObject.getString("msg"));
                }

            }

            /**
             * 请求失败，走该回调
             */
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The toast appears only when the failed response carries a message.
                if(response.message()!=null){
                    RxToast.error("视频加载错误，原因：" + response.message());}
            }
        });
    }

    /**
     * Releases the player, which moves it to idle and fires the listener from initVideoView that
     * unparents it. The method then leaves full screen, forces portrait in case orientation
     * changed during playback, and clears mCurPos.
     */
    private void releaseVideoView() {
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }

    private void pullToRefresh() {
        // Delegates to the presenter; results come back through onDataUpdated,
        // onRefreshingStateChanged or showLoadFailed.
        mPresenter.pullToRefresh(0L, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * STATE_INITIAL replaces the list. STATE_REFRESHING replaces it and redraws everything.
     * STATE_LOAD_MORE appends and ends load-more. Any other value is ignored.
     */
    @Override
    public void onDataUpdated(List<MultiItemEntity> list, int loadType) {
        switch (loadType) {
            case HomeAllPresenter.STATE_INITIAL:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                mAdapter.setList(list);
                break;
            case HomeAllPresenter.STATE_REFRESHING:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                mAdapter.setList(list);
                // Forces every visible cell to rebind after the list is replaced.
                mAdapter.notifyDataSetChanged();
                break;
            case HomeAllPresenter.STATE_LOAD_MORE:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
                mAdapter.addData(list);
                // 取消当前的触摸事件
                MotionEvent obtain = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
                mRecyclerView.dispatchTouchEvent(obtain);
                obtain.recycle();
                break;
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {
        // Only the change to not-refreshing does anything: it closes both the refresh and the
        // load-more indicators.
        if (!isRefreshing) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoadFailed() {
        if (mRefreshLayout != null) {
            // Passing false ends the refresh spinner with a failed result.
            mRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * The code scanned from the home bar: a card code (type 3) opens the bind-card page, as it
     * does from the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QRCodeEvent qrCodeEvent) {
        // Unregistering first means one scan delivers at most one event; the next tap on the scan
        // button registers again.
        EventBus.getDefault().unregister(this);
        // Splitting on '?' and taking the last piece yields the text after the last '?'. For
        // example, "a?b?c" gives "c", and a result with no '?' passes through whole. Types other
        // than 3 are ignored.
        String[] arrayResult = qrCodeEvent.getQrResult().split("\\?");
        if (3 == qrCodeEvent.getType()) {
            ((MainFragment) getParentFragment()).start(BindCardFragment.newInstance(arrayResult[arrayResult.length - 1], "", 0));
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in this order: event subscription, then pending requests tagged with this
        // fragment, then the player.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        if (mVideoView != null) {
            releaseVideoView();
            // The shared manager entry is removed only while it still points at this player, so a
            // player registered under "list" by another page is left alone.
            if (VideoViewManager.instance().get("list") == mVideoView) {
                VideoViewManager.instance().remove("list");
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onRateChange(String url) {
        if (mVideoView != null) {
            mVideoView.setUrl(url);
            mVideoView.replay(false);
        }
    }



}
