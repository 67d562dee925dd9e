/*
 * Shows one content detail page: loadData fetches a JSON list for the "ID_" argument, turns each
 * entry into typed rows (text and media rows, quiz questions with option rows, and a "more" header
 * with linked items) and hands them to JiLeiAdapter. Row clicks are dispatched by item type. Video
 * rows play in one shared VideoView that moves into the tapped row. Option rows record a one-time
 * answer, and header and item rows open further fragments. mCurPos ties startPlay,
 * releaseVideoView and the player state listener together, and mAnsweredQuestions is exposed
 * through isAnswered. A separate ExoPlayer path, initPlayView, plays a URL through the app's
 * caching proxy into a given view.
 */
package com.talvitro.readbook.ui.home;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseFragment;
import com.talvitro.readbook.ui.home.bean.ItemBean;
import com.talvitro.readbook.ui.home.bean.JileiT1Bean;
import com.talvitro.readbook.ui.home.bean.JileiT2Bean;
import com.talvitro.readbook.ui.home.bean.JileiTxTBean;
import com.talvitro.readbook.ui.home.bean.TitleMore;
import com.talvitro.readbook.ui.home.viewbinder.JiLeiAdapter;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.video.DefinitionControlView;
import com.talvitro.readbook.widget.adapter.JiLeiDecoration;
import com.talvitro.readbook.widget.adapter.WrapContentLinearLayoutManager;
import com.talvitro.readbook.widget.macgic.PlayerSimView;
import com.common.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JiLeiFragment extends BaseFragment{
    private String                          title;
    /**
     * Content id taken from the "ID_" argument and appended to the request URL in loadData.
     */
    private String                          id;
    @BindView(R.id.rv)
    RecyclerView                            mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout                      mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView                                tv_title;
    //=========================其他===========================
    private JiLeiAdapter mAdapter;
    /**
     * Adapter position of the row that currently holds the VideoView, or -1 when none; startPlay,
     * releaseVideoView and the STATE_IDLE listener keep it in step.
     */
    protected int mCurPos = -1;
    private CompleteView mCompleteView;
    private ErrorView mErrorView;
    private VodControlView mDefinitionControlView;
    private StandardVideoController mController;
    private TitleView mTitleView;
    /**
     * One VideoView and controller are reused for every video row; startPlay moves the view into
     * whichever row was tapped.
     */
    private VideoView mVideoView;
    private WrapContentLinearLayoutManager layoutManager;
    /**
     * Created by initPlayView and released in onDestroyView when non-null.
     */
    private SimpleExoPlayer mPlayer;
    /**
     * Caching proxy obtained from App.getProxy, used by initPlayView to rewrite the stream URL.
     */
    private HttpProxyCacheServer proxy;
    /**
     * Adapter positions of the first option row of each answered question.
     */
    private final Set<Integer> mAnsweredQuestions = new HashSet<>();

    /**
     * Whether the question whose first option row sits at questionStart has been answered.
     */
    public boolean isAnswered(int questionStart) {
        return mAnsweredQuestions.contains(questionStart);
    }

    /**
     * Arguments must carry "ID_" (the content id used in the request URL) and "title" (shown in
     * the header); initViewAndEvent reads both.
     */
    public static JiLeiFragment newInstance(Bundle bundle) {
        JiLeiFragment fragment = new JiLeiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @OnClick(R.id.iv_back)
    void clickBckImg() {
        this.pop();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        // Pure scroll mode keeps the refresh layout's overscroll bounce but without
        // pull-to-refresh or load-more.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mRefreshLayout.setEnablePureScrollMode(true);

        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance or with equivalent arguments.
        title=getArguments().getString("title");
        id=getArguments().getString("ID_");
        tv_title.setText(title);
        // initView must run before loadData because the response callback fills mAdapter.
        initView();
        loadData();
    }

    private void initView() {
        mRefreshLayout.setEnablePureScrollMode(true);
        // startPlay uses this layout manager's findViewByPosition to check that a tapped row is
        // laid out.
        layoutManager=new WrapContentLinearLayoutManager(_mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new JiLeiDecoration());
        // The adapter receives the fragment itself, which gives it access to public members such
        // as isAnswered and initPlayView.
        mAdapter = new JiLeiAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getData() holds the MultiItemEntity list built by loadData, so the item type
                // decides which bean class each cast below expects.
                MultiItemEntity multiItemEntity = (MultiItemEntity) mAdapter.getData().get(position);
                int itemType = multiItemEntity.getItemType();
                // Type 1 rows are video rows whose content string is the URL handed to the player.
                if (itemType == 1)
                {
                    JileiTxTBean jileiTxTBean=(JileiTxTBean)multiItemEntity;
                    if (jileiTxTBean!=null){
                        startPlay(jileiTxTBean,position);
                    }


                }
                else if (itemType == 8)
                {
                    JileiT2Bean jileiT2Bean=(JileiT2Bean)multiItemEntity;
                    // Each question is answered once, keyed by the position of its first option
                    // row. Other questions stay open.
                    int questionStart = position - jileiT2Bean.getIndex() + 1;
                    // Example: option 3 at adapter position 12 gives questionStart 12 - 3 + 1 =
                    // 10, the row of option 1, so all options of one question share a key and a
                    // second tap on any of them is ignored.
                    if (!mAnsweredQuestions.contains(questionStart))
                    {
                        mAnsweredQuestions.add(questionStart);
                        int i = jileiT2Bean.getIndex();
                        int answerPosition = jileiT2Bean.getTrueIndex();
                        // The chosen 1-based option index is stored on the tapped bean, and
                        // payload 8 asks RecyclerView for a partial rebind of that row only.
                        jileiT2Bean.setUserOpt(i);
                        mAdapter.notifyItemChanged(position, 8);
                        // trueIndex is -1 when no option was flagged as the answer, so nothing
                        // else is refreshed. Example: tapping option 3 at position 12 when option
                        // 1 is correct refreshes 12 + 1 - 3 = 10. If the tapped option is the
                        // correct one, the same row is notified twice.
                        if (answerPosition > 0) {
                            // also refresh the correct option so it is highlighted
                            mAdapter.notifyItemChanged(position+answerPosition-i, 8);
                        }
                    }
                }
                else if (itemType == 17)
                {
                    // Opens LoadMoreFragment for the content style id that loadData stored on the
                    // header, reusing this page's title.
                    TitleMore titleMore=(TitleMore) multiItemEntity;
                    Bundle loadmorebundle = new Bundle();
                    loadmorebundle.putString("type", "0");
                    loadmorebundle.putString("title", title);
                    loadmorebundle.putString("typeId", "16");
                    loadmorebundle.putString("contentId", titleMore.getId());
                    start(LoadMoreFragment.newInstance(loadmorebundle));
                }
                else if (itemType == 6)
                {
                    ItemBean itemBean=(ItemBean)multiItemEntity;
                    String type1 = itemBean.getType();
                    // Server type codes "1" to "3" become fixed display titles for the opened
                    // page; any other value is passed through unchanged as the title.
                    if ("1".equals(type1))
                    {
                        type1="每日成语";
                    }
                    else if ("2".equals(type1))
                    {
                        type1="每日一句";
                    }
                    else if ("3".equals(type1))
                    {
                        type1="智学百科";
                    }
                    // Opens another instance of this fragment for the linked content id, so detail
                    // pages can stack.
                    Bundle bundle = new Bundle();
                    bundle.putString("ID_",itemBean.getContentId());
                    bundle.putString("title",type1);
                    start(JiLeiFragment.newInstance(bundle));
                }
            }
        });

    }

    /**
     * Builds the shared VideoView and its controller with error, completion, title and gesture
     * components; the definition and prepare components are attached per row in startPlay.
     * loadData calls this for every type 1 entry, so the view and controller from the last call
     * are the ones used.
     */
    protected void initVideoView() {
        mVideoView = new VideoView<>(_mActivity);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    // When the player returns to idle, for example after VideoViewManager releases
                    // it, the view leaves its row and mCurPos is cleared, so the next tap on that
                    // row starts playback again instead of being ignored.
                    Utils.removeViewFormParent(mVideoView);
                    mCurPos = -1;
                }
            }
        });
        // Created here but added to the controller only in startPlay.
        mDefinitionControlView = new DefinitionControlView(_mActivity);
        mController = new StandardVideoController(_mActivity);
        mErrorView = new ErrorView(_mActivity);
        mController.addControlComponent(mErrorView);

        mCompleteView = new CompleteView(_mActivity);
        mController.addControlComponent(mCompleteView);

        mTitleView = new TitleView(_mActivity);
        mController.addControlComponent(mTitleView);
        mController.addControlComponent(new GestureView(_mActivity));
        mController.setEnableOrientation(true);


        mVideoView.setVideoController(mController);
    }
    private void startPlay(JileiTxTBean jileiTxTBean, int position) {
        // A tap on the row that is already playing is ignored.
        if (mCurPos == position) return;
        // Only one row plays at a time, so the previous one is released before the new one is set
        // up.
        if (mCurPos != -1) {
            releaseVideoView();
        }

        // If the tapped row is not laid out, nothing starts; any previous video has already been
        // released by this point.
        if (layoutManager.findViewByPosition(position) == null) return;

        // Each video row's layout must contain prepare_view and player_container; the container
        // receives the shared VideoView below.
        PrepareView prepareView = (PrepareView) mAdapter.getViewByPosition(position, R.id.prepare_view);
        FrameLayout playerContainer = (FrameLayout) mAdapter.getViewByPosition(position, R.id.player_container);
        StandardVideoController controller = mController;
        // Removing the definition view and this row's PrepareView first keeps them from being
        // registered twice on the reused controller.
        if (controller != null) {
            controller.removeView(mDefinitionControlView);
            controller.removeView(prepareView);

        }
        mController.addControlComponent(mDefinitionControlView);

        // The PrepareView belongs to the tapped row, so it is registered with the controller again
        // each time a different row starts.
        mController.addControlComponent(prepareView, true);
        // The VideoView may still sit in another row's container and a view can have only one
        // parent, so it is detached first; index 0 places it beneath the row's other children.
        Utils.removeViewFormParent(mVideoView);
        playerContainer.addView(mVideoView, 0);

        // Registering under the "list" tag lets VideoViewManager find and release this player by
        // that tag.
        VideoViewManager.instance().add(mVideoView, "list");

        mVideoView.setUrl(jileiTxTBean.getContent());
        mVideoView.setVideoController(mController);
        mVideoView.start();
        // mCurPos is set only after start, so an early return above leaves it at -1 after a
        // release.
        mCurPos = position;
    }
    /**
     * Stops and releases the shared player, leaves full screen if needed and forces portrait,
     * since the controller may have changed the orientation. Callers must make sure mVideoView is
     * non-null.
     */
    private void releaseVideoView() {
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        // getActivity() has no null check here, so this must run while the fragment is attached.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mCurPos = -1;
    }
    /**
     * The request is tagged with this fragment so OkGo can cancel it by tag. Rows are built in
     * server order, and a successful response replaces the whole list.
     */
    private void loadData()
    {
        OkGo.<String>get("https://currserver.example/contentStyle/getContentStyleAccumulationDetails/"+id)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null response or a body that does not parse to an object leaves the
                        // list unchanged and shows no message.
                        if (response!=null){
                            JSONObject  jsResult= JSON.parseObject(response.body());
                            if (jsResult!=null){
                                int status=jsResult.getIntValue("status");
                                // Status 0 means success; an empty or missing data array still
                                // reaches setList with an empty list, which clears the page.
                                if (status==0){
                                    JSONArray jsArray = jsResult.getJSONArray("data");
                                    List<MultiItemEntity> muList = new ArrayList<>();
                                    int size = jsArray == null ? 0 : jsArray.size();
                                    if (jsArray!=null&&size>0){
                                        for (int i = 0; i <size ; i++) {
                                            JSONObject jsObject = jsArray.getJSONObject(i);
                                            // Types 0 to 4 become JileiTxTBean rows that carry the
                                            // raw content string, with the server type as item
                                            // type; types 5 and 6 expand into several rows, and
                                            // any other type is skipped.
                                            int type = jsObject.getIntValue("type");
                                            if (type==0){
                                                String content = jsObject.getString("content");
                                                JileiTxTBean jileiTxTBean=new JileiTxTBean();
                                                jileiTxTBean.setContent(content);
                                                jileiTxTBean.setItemType(type);
                                                muList.add(jileiTxTBean);
                                            }
                                            else if (type==1){
                                                // Each video entry rebuilds the shared player, so at
                                                // least one type 1 entry must exist before any video
                                                // row can be tapped.
                                                initVideoView();
                                                String content = jsObject.getString("content");
                                                JileiTxTBean jileiTxTBean=new JileiTxTBean();
                                                jileiTxTBean.setContent(content);
                                                jileiTxTBean.setItemType(type);
                                                muList.add(jileiTxTBean);
                                            }
                                            else if (type==2){
                                                String content = jsObject.getString("content");
                                                JileiTxTBean jileiTxTBean=new JileiTxTBean();
                                                jileiTxTBean.setContent(content);
                                                jileiTxTBean.setItemType(type);
                                                muList.add(jileiTxTBean);
                                            }
                                            else if (type==3){
                                                String content = jsObject.getString("content");
                                                JileiTxTBean jileiTxTBean=new JileiTxTBean();
                                                jileiTxTBean.setContent(content);
                                                jileiTxTBean.setItemType(type);
                                                muList.add(jileiTxTBean);
                                            }

                                            else if (type==4){
                                                String content = jsObject.getString("content");
                                                JileiTxTBean jileiTxTBean=new JileiTxTBean();
                                                jileiTxTBean.setContent(content);
                                                jileiTxTBean.setItemType(type);
                                                muList.add(jileiTxTBean);
                                            }
                                            else if (type==5)
                                            {
                                                // A quiz block adds one type 5 header row, then for
                                                // each question a type 7 row followed by its type 8
                                                // option rows. The click handler relies on one
                                                // question's option rows being contiguous in this
                                                // order.
                                                JSONArray jsarr = jsObject.getJSONArray("content");
                                                if (jsarr!=null&&jsarr.size()>0){
                                                    JileiTxTBean jilei5Bean=new JileiTxTBean();
                                                    jilei5Bean.setItemType(type);
                                                    muList.add(jilei5Bean);
                                                    int contentSize = jsarr.size();
                                                    for (int j = 0; j <contentSize ; j++) {
                                                        JSONObject jsOnlyone = jsarr.getJSONObject(j);
                                                        String accumulationId = jsOnlyone.getString("accumulationId");
                                                        String topic = jsOnlyone.getString("topic");
                                                        JileiT1Bean jileiT1Bean=new JileiT1Bean();
                                                        jileiT1Bean.setItemType(7);
                                                        jileiT1Bean.setAccumulationId(accumulationId);
                                                        jileiT1Bean.setTopic(topic);
                                                        muList.add(jileiT1Bean);
                                                        //每一个选项分离
                                                        JSONArray jsarrsmall = jsOnlyone.getJSONArray("optionList");
                                                        if (jsarrsmall!=null&&jsarrsmall.size()>0){
                                                            int size1 = jsarrsmall.size();
                                                            // i1 ends as the 1-based index of the first option
                                                            // whose isAnswer is "1", or -1 if none; flags "0",
                                                            // "1", "0" give 2.
                                                            int i1=-1;
                                                            for (int k = 0; k <size1 ; k++) {
                                                                JSONObject jsSmall = jsarrsmall.getJSONObject(k);
                                                                if ("1".equals(jsSmall.getString("isAnswer"))){
                                                                    i1=k+1;
                                                                    break;
                                                                }
                                                            }

                                                            // Every option of a question gets its own index k+1
                                                            // and the same trueIndex, so the first option and
                                                            // the correct option can be found by arithmetic on
                                                            // adapter positions.
                                                            for (int k = 0; k <size1 ; k++) {
                                                                JSONObject jsSmall = jsarrsmall.getJSONObject(k);
                                                                String id = jsSmall.getString("id");
                                                                String accumulationId1 = jsSmall.getString("accumulationId");
                                                                String topicId = jsSmall.getString("topicId");
                                                                String option = jsSmall.getString("option");
                                                                String isAnswer = jsSmall.getString("isAnswer");
                                                                JileiT2Bean jileiT2Bean=new JileiT2Bean();
                                                                jileiT2Bean.setItemType(8);
                                                                jileiT2Bean.setId(id);
                                                                jileiT2Bean.setAccumulationId(accumulationId1);
                                                                jileiT2Bean.setTopicId(topicId);
                                                                jileiT2Bean.setOption(option);
                                                                jileiT2Bean.setIsAnswer(isAnswer);
                                                                jileiT2Bean.setIndex(k+1);
                                                                jileiT2Bean.setTrueIndex(i1);
                                                                muList.add(jileiT2Bean);
                                                            }
                                                        }

                                                    }
                                                }

                                            }
                                            else if (type==6)
                                            {
                                                // A "more" block adds a TitleMore header holding the
                                                // first entry's contentStyleId, then one ItemBean
                                                // row per entry; an empty content array adds
                                                // nothing, not even the header.
                                                TitleMore titleMore=new TitleMore();
                                                JSONArray jsarr = jsObject.getJSONArray("content");
                                                if (jsarr!=null&&jsarr.size()>0){
                                                    int contentSize = jsarr.size();
                                                    JSONObject jsOnlyone = jsarr.getJSONObject(0);
                                                    String contentStyleId = jsOnlyone.getString("contentStyleId");
                                                    titleMore.setId(contentStyleId);
                                                    muList.add(titleMore);

                                                    for (int j = 0; j <contentSize ; j++) {
                                                        JSONObject jsOnlyone1 = jsarr.getJSONObject(j);
                                                        ItemBean itemBean=new ItemBean();
                                                        itemBean.setContentStyleId(jsOnlyone1.getString("contentStyleId"));
                                                        // The entry's "id" becomes contentId, which the item
                                                        // click handler passes as "ID_" to a new
                                                        // JiLeiFragment.
                                                        itemBean.setContentId(jsOnlyone1.getString("id"));
                                                        itemBean.setType(jsOnlyone1.getString("type"));
                                                        itemBean.setName(jsOnlyone1.getString("name"));
                                                        itemBean.setImg(jsOnlyone1.getString("img"));
                                                        itemBean.setItemType(6);
                                                        muList.add(itemBean);
                                                    }
                                                }
                                            }
                                        }

                                    }
                                    // setList replaces any rows from an earlier load.
                                    mAdapter.setList(muList);
                                }else {
                                    // On a non-zero status the server's msg is shown, or a generic
                                    // load-failure message when msg is empty; the list is left as
                                    // it was.
                                    if (RxDataTool.isNullString(jsResult.getString("msg"))){
                                        RxToast.error("加载失败，请检查网络");
                                    }else {
                                        RxToast.error(jsResult.getString("msg"));
                                    }
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Plays url in the given PlayerSimView with a new ExoPlayer that starts as soon as it is
     * ready, reading the stream through the app's HttpProxyCacheServer.
     */
    public void initPlayView(PlayerSimView  mPlayerView, String url) {

        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(getContext());
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector();
        DefaultLoadControl defaultLoadControl = new DefaultLoadControl();
        mPlayer = ExoPlayerFactory.newSimpleInstance(_mActivity.getApplicationContext(),
                defaultRenderersFactory, defaultTrackSelector, defaultLoadControl);
        mPlayer.setPlayWhenReady(true);

        mPlayerView.setPlayer(mPlayer);
        mPlayerView.show();
        mPlayerView.setShowTimeoutMs(0);
        App contentApp = (App) Utils.getContext();
        proxy = App.getProxy(_mActivity.getApplicationContext());
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "Chongwenke"));

        //拿到代理链接
        Uri uri2 = Uri.parse(proxy.getProxyUrl(url, true));
        //将视频缓存到本地
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri2);
        // getProxyUrl(url, true) returns a local proxy address, or a file URI once the video is
        // fully cached, so repeat plays can come from disk; with playWhenReady set above, playback
        // begins once prepare has buffered enough.
        mPlayer.prepare(mediaSource);

    }

    /**
     * The shared VideoView exists only if a video entry was loaded, and the ExoPlayer only if
     * initPlayView ran; both are released before super.onDestroyView runs.
     */
    @Override
    public void onDestroyView() {
        if (mVideoView != null) {

            releaseVideoView();
        }
        if (mPlayer != null) {
            mPlayer.release();

        }
        super.onDestroyView();
    }
}
