/*
 * Plays a list of audio items passed in through the launching intent on one ExoPlayer instance,
 * with each item's URL routed through a local caching proxy and the items joined into a single
 * playlist. A decoder analytics listener treats each new input format as a track change: it picks
 * the item by window index, refreshes title, host, comment count, favourite icon, blurred cover
 * and the two pager fragments, posts a play record and restarts a repeating three-minute
 * statistics report. EventBus events from other screens switch or remove tracks, change repeat and
 * shuffle modes, open the queue dialog, close the comment panel or log out. A sleep timer runs in
 * a separate service, and its countdown comes back as sticky events that update the timer label or
 * close the screen. initViewAndEvent must keep its order: the fragments exist before the adapter,
 * and the player and proxy exist before the media source is built.
 */
package com.talvitro.readbook.ui.xinlifm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.talvitro.readbook.App;
import com.talvitro.readbook.R;
import com.talvitro.readbook.base.BaseActivity;
import com.talvitro.readbook.base.IBaseActivity;
import com.talvitro.readbook.model.bean.common.Common;
import com.talvitro.readbook.model.bean.xinliFm.XinLiFMBean;
import com.talvitro.readbook.model.event.EventTimeBean;
import com.talvitro.readbook.model.event.LogoutEvent;
import com.talvitro.readbook.model.event.PlayListChEvent;
import com.talvitro.readbook.model.event.PlayerEvent;
import com.talvitro.readbook.ui.xinlifm.playlist.PlayQueueFragment;
import com.talvitro.readbook.util.JsonCallback;
import com.talvitro.readbook.util.ShareUtils;
import com.talvitro.readbook.util.Timeutils;
import com.talvitro.readbook.widget.macgic.PlayerView;
import com.common.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XinLiDetailActivity extends BaseActivity implements IBaseActivity,View.OnClickListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.play_view)
    PlayerView playbackControlView;

    /**
     * Created in initPlayer, and released and set to null in onDestroy.
     */
    private SimpleExoPlayer mPlayer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    /**
     * Used both as the intent extra key for the bundle and as the key of the serializable list
     * inside that bundle.
     */
    private static final String DATA = "DATA";
    /**
     * The two pager pages are created once, handed to the adapter, and then given new content
     * through setData on every track change.
     */
    private XinLiDeImgFragment imgFragment;
    private XinLiDeTextFragment textFragment;
    @BindView(R.id.playing_comments)
    TextView playing_comments;
    @BindView(R.id.playing_fav)
    TextView playing_fav;
    @BindView(R.id.playing_timming)
    TextView playing_timming;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in initViewAndEvent; onEvent(PlayerEvent) creates a new one only if this is null.
     */
    private PlayQueueFragment queueFragment;
    /**
     * getMediaSource overwrites each bean's fmUrl with its proxied form, so after preparation
     * currUrl and the queue both see proxy URLs.
     */
    private List<XinLiFMBean> datas;
    /**
     * A bare ExtractorMediaSource for one item, or a ConcatenatingMediaSource for two or more
     * items.
     */
    private MediaSource mSource;
    private HttpProxyCacheServer proxy;
    @BindView(R.id.contain)
    FrameLayout contain;
    /**
     * Non-null exactly while the comment panel is open; closing it sets this back to null.
     */
    private XinComListFragment fragment;
    private XinLiFMBean bean;
    @BindView(R.id.albumArt)
    ImageView albumArt;
    /**
     * Index into datas of the item playing now; set by the decoder listener and by queue switch
     * events.
     */
    private int currentPosition;
    /**
     * "0" shows the normal heart icon; any other value, including null, shows the selected one.
     */
    private String collec;
    private int currId;//播放资源的id
    private String currUrl;//播放资源的url
    /**
     * Highlighted timer option: -1 none, 0 to 4 the preset buttons tv1 to tv5, 5 a custom value
     * typed into et1.
     */
    private int currentIndex;
    /**
     * A new popup is built on each timer tap, so these view fields always point at the most recent
     * popup.
     */
    private PopupWindow popupWindow;
    private TextView tv1, tv2, tv3, tv4, tv5;
    private EditText et1;

    @OnClick(R.id.iv_share)
    void clickShare() {
        ShareUtils.ShareBuilder shareBuilder = new ShareUtils.ShareBuilder();
        // Shares the current item id as text with type 3, and takes the title from whatever the
        // title view shows.
        shareBuilder.setId(currId + "")
                .setType(3)
                .setResId(R.drawable.share_img)
                .setTitle(tv_title.getText().toString().trim())
                .setDescription("学习路上，与你相伴，聆听内心的声音。")
                .setShareWebAction(this)
                .build()
                .show();

    }

    @OnClick(R.id.playing_comments)
    void clickComment() {
        // A new list is built from the currId current at that moment; because closing clears
        // fragment, reopening after a close shows comments for whatever item is playing then.
        if (fragment == null) {
            fragment = XinComListFragment.newInstance(currId);
        }
        contain.setVisibility(View.VISIBLE);
        loadRootFragment(R.id.contain, fragment);

    }

    @OnClick(R.id.playing_timming)
    void clickTiming() {
        Utils.getWidthAndHeight(getWindow());
        // The timing popup is inflated again on every tap, and setViewEvent restores the stored
        // selection into the new views.
        View v = LayoutInflater.from(this).inflate(R.layout.popwindow_layout_timing, null);
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        showPopup(popupWindow, v, Gravity.BOTTOM, R.style.BottomAnimation);
        setViewEvent(v);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only a non-empty value that differs from the last custom value restarts the
                // timer. Example: typing "15" when data is null parses to 15, sets currentIndex 5
                // and calls startClick(15); dismissing again with "15" still there does nothing.
                String text = et1.getText().toString().trim();
                // After a preset button, et1 is cleared and data is null, so text is "" and
                // changed is true; data then becomes "", which is empty, and no timer is started
                // here.
                boolean changed = !text.equals(data);
                data = text;
                if (!TextUtils.isEmpty(data) && changed) {
                    int num = Integer.parseInt(data);
                    currentIndex = 5;
                    currentTime = num;
                    et1.setBackgroundResource(R.color.gray);
                    startClick(num);
                }
                // The window alpha is set back to full on every dismiss, whichever way the popup
                // closed.
                backgroundAlpha(1.0f);
            }
        });
        v.requestFocus();
    }

    @OnClick(R.id.playing_fav)
    void clickStar() {
        // Reads the item at currentPosition, so this relies on the decoder listener having set
        // that position.
        XinLiFMBean bean = datas.get(currentPosition);
        if ("0".equals(collec)) {
            collec = "1";
            Drawable drawable = getResources().getDrawable(R.drawable.fmplayer_ic_like_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            playing_fav.setCompoundDrawables(null, drawable, null, null);
        } else {
            collec = "0";
            Drawable drawable = getResources().getDrawable(R.drawable.fmplayer_ic_like_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            playing_fav.setCompoundDrawables(null, drawable, null, null);
        }
        // The toggled value is written into the bean so the icon stays correct when the
        // track-change listener reads it again.
        bean.setCollect(collec);
        clickstar();
    }

    private void clickstar() {
        // The same request carrying only fmId is sent for both like and unlike; the response body
        // is ignored.
        JSONObject json = new JSONObject();
        json.put("fmId", currId);
        // tag(this) groups the request under this activity in OkGo.
        PostRequest request = OkGo.<String>post("https://api.example/mentality/insertLZClassCollect").tag(this);
        request.upJson(json.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    void clickBack() {
        finish();
    }


    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initViewAndEvent() {
        // ImmersionBar pads the toolbar below the status bar.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        // -1 means no timer option is highlighted yet.
        currentIndex = -1;
        // Registering also delivers any pending sticky EventTimeBean at once, so the bound views
        // must already exist, as they do at this point.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getBundleExtra(DATA);
        datas = (List<XinLiFMBean>) extras.getSerializable(DATA);
        imgFragment = new XinLiDeImgFragment();
        textFragment = new XinLiDeTextFragment();
        queueFragment = new PlayQueueFragment();
        // The adapter returns imgFragment and textFragment, so both have to be created before it.
        SimplePagerAdapter adapter = new SimplePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        initIndicator();
        // initPlayer sets proxy, which getMediaSource inside initAudioCache uses, so this order
        // cannot be swapped.
        initPlayer();
        initAudioCache();
    }

    private void initIndicator() {
        // Two dots, matching the adapter's fixed count of 2. A dot click moves the pager, and
        // ViewPagerHelper moves the dots when the user swipes.
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(2);
        circleNavigator.setCircleColor(Color.RED);
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    private void initPlayer() {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector();
        LoadControl loadControl = new DefaultLoadControl();

        mPlayer = ExoPlayerFactory.newSimpleInstance(getApplicationContext(),
                renderersFactory, defaultTrackSelector, loadControl);

        // With playWhenReady set, playback starts as soon as prepare in initAudioCache has
        // buffered enough.
        mPlayer.setPlayWhenReady(true);
        playbackControlView.setPlayer(mPlayer);
        playbackControlView.show();
        playbackControlView.setShowTimeoutMs(0);
        App app = (App) Utils.getContext();
        proxy = App.getProxy(getApplicationContext());
    }
    /**
     * Last timer value chosen: 10, 20, 30 or 60 for presets, the typed number for custom, 0 when
     * turned off.
     */
    private int currentTime;

    private void initAudioCache() {
        // Each cover load uses a blur of radius 10 over a placeholder and a 100 ms cross-fade;
        // both are built once here and captured by the listener.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(10)).placeholder(R.drawable.bg000);
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(100).setCrossFadeEnabled(true).build();
        // With an empty or missing list the player is never prepared and no track-change listener
        // is added, so the screen shows no item.
        if (datas != null && datas.size() > 0) {
            mSource = getMediaSource();
            mPlayer.prepare(mSource);
            mPlayer.addAnalyticsListener(new AnalyticsListener() {
                @Override
                public void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
                    int window = eventTime.windowIndex;
                    bean = datas.get(window);
                    currId = bean.getId();
                    String name = bean.getName();
                    String readingPeople = bean.getReadingPeople();
                    int commentNum = bean.getCommentNum();
                    collec = bean.getCollect();
                    String introduce = bean.getIntroduce();
                    String img = bean.getImg();
                    currentPosition = window;
                    currUrl = bean.getFmUrl();
                    tv_title.setText(name);
                    tv_teacher.setText("主播：" + readingPeople);
                    playing_comments.setText(commentNum + "");
                    // The heart icon follows the stored collect flag of the new item.
                    if ("0".equals(collec)) {
                        Drawable drawable = getResources().getDrawable(R.drawable.fmplayer_ic_like_normal);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        playing_fav.setCompoundDrawables(null, drawable, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.fmplayer_ic_like_selected);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        playing_fav.setCompoundDrawables(null, drawable, null, null);
                    }
                    // The cover URL is the media base plus the item's img path, shown blurred as
                    // the background art.
                    Glide.with(XinLiDetailActivity.this).load("https://media.example/" + img)
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.with(factory))
                            .into(albumArt);
                    imgFragment.setData(img);
                    textFragment.setData(introduce, img);
                    // Each track change records one play entry for the new currId.
                    insertJL();

                    // report listening statistics every 3 minutes
                    if (myHandler != null && myRunnable != null) {
                        myHandler.removeCallbacks(myRunnable);
                        myHandler.postDelayed(myRunnable, 3 * 60 * 1000);
                    } else {
                        WeakReference<XinLiDetailActivity> reference = new WeakReference<>(XinLiDetailActivity.this);
                        myHandler = new MyHandler();
                        myRunnable = new MyRunnable(reference);
                        myHandler.postDelayed(myRunnable, 3 * 60 * 1000);
                    }
                }
            });
        }
    }

    private void insertJL() {
        // The timestamp uses the device's default time zone and locale with second precision.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(new Date());
        // The body is a JSON array holding one object with fmId and playTime.
        JSONArray json = new JSONArray();
        JSONObject obj = new JSONObject();
        obj.put("fmId", currId);
        obj.put("playTime", date);
        json.add(obj);
        PostRequest request = OkGo.<String>post("https://api.example/mentality/insertUserPlayRecorded").tag(this);
        request.upJson(json.toJSONString()).execute(new JsonCallback() {

            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * 获取播放资源，存入播放队列中
     */
    private MediaSource getMediaSource() {
        // One extractor source is built per item, in list order, so the window index equals the
        // position in datas.
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "FmPlayer"));
        MediaSource[] mSources = new MediaSource[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            XinLiFMBean bean = datas.get(i);
            String path = "https://media.example/" + bean.getFmUrl();
            // With true, HttpProxyCacheServer may return a local file URI when the file is fully
            // cached, and a localhost proxy URL otherwise.
            String s = proxy.getProxyUrl(path, true);
            Uri uri = Uri.parse(s);
            bean.setFmUrl(s);
            ExtractorMediaSource.Factory fact = new ExtractorMediaSource.Factory(factory);
            ExtractorMediaSource source = fact.createMediaSource(uri);
            mSources[i] = source;
        }
        MediaSource mediaSource;
        // Only two or more items are wrapped, so the remove handler's datas.size() > 1 check is
        // what makes its cast to ConcatenatingMediaSource hold.
        if (mSources.length == 1)
            mediaSource = mSources[0];
        else {
            mediaSource = new ConcatenatingMediaSource(mSources);
        }
        return mediaSource;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayListChEvent event) {
        // Seeks to the start (0 ms) of the chosen window; choosing the current position again is
        // ignored. The decoder listener then refreshes all views for the new item.
        if (event.getType() == 0) {//切换歌曲
            int position = event.getPosition();
            if (position != currentPosition) {
                currentPosition = position;
                mPlayer.seekTo(position, 0);
            }
        } else if (event.getType() == 1) {//删除歌曲
            // With two or more items the chosen window is removed from the playlist; with a single
            // item the player is stopped and reset instead. datas itself is left unchanged here.
            int position = event.getPosition();
            if (datas.size() > 1) {
                ((ConcatenatingMediaSource) mSource).removeMediaSource(position);
            } else {
                mPlayer.stop(true);
            }
        }
    }

    /**
     *                       0.顺序播放
     *                       1.列表循环
     *                       2.随机播放
     *                       其他.单曲循环
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerEvent event) {
        if (event.getType() == 0) {//切换模式
            int num = datas.size();
            int modeType = event.getModeType();
            if (modeType == 0) {
                mPlayer.setShuffleModeEnabled(false);
                mPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            } else if (modeType == 1) {
                mPlayer.setShuffleModeEnabled(false);
                mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            } else if (modeType == 2) {
                // Shuffle together with REPEAT_MODE_ALL plays the whole list in random order and
                // keeps looping.
                mPlayer.setShuffleModeEnabled(true);
                mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            } else {
                mPlayer.setShuffleModeEnabled(false);
                mPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
            }
        } else if (event.getType() == 1) {
            // The queue data is not passed at once but posted after show: 500 ms for an existing
            // dialog, 1000 ms for a newly created one, each time with the current list, URL and
            // position.
            if (queueFragment != null) {
                queueFragment.show(getSupportFragmentManager(), "queueFragment");
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                queueFragment.setData(datas, currUrl, currentPosition);
                            }
                        }, 500);

            } else {
                queueFragment = new PlayQueueFragment();
                queueFragment.show(getSupportFragmentManager(), "queueFragment");
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                queueFragment.setData(datas, currUrl, currentPosition);
                            }
                        }, 1000);

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // Clears the push alias with sequence 0 before closing the screen.
        JPushInterface.setAlias(getApplicationContext(), 0, "");
        JPushInterface.deleteAlias(getApplicationContext(), 0);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Common common) {
        // Ids -4 and -10 both close the comment panel the same way; any other id is ignored.
        if (common.getId() == -4) {
            if (fragment != null) {
                fragment.pop();
                fragment = null;
            }
            hidView();
        } else if (common.getId() == -10) {
            if (fragment != null) {
                fragment.pop();
                fragment = null;
            }
            hidView();
        }
    }

    public void hidView() {
        // The null check covers calls that arrive when the bound container is not there.
        if (contain != null) {
            contain.removeAllViews();
            contain.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressedSupport() {//评论列表打开时先关闭评论列表
        // Clearing fragment here means the next comment tap builds a new list.
        if (fragment != null) {
            fragment.pop();
            fragment = null;
            hidView();
        } else {
            super.onBackPressedSupport();
        }
    }

    private void setViewEvent(View view) {
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv3 = (TextView) view.findViewById(R.id.tv3);
        tv4 = (TextView) view.findViewById(R.id.tv4);
        tv5 = (TextView) view.findViewById(R.id.tv5);
        et1 = view.findViewById(R.id.et1);
        // In the new popup, the stored choice is shown again: a gray preset button for 0 to 4, or
        // the typed value put back into et1 for 5.
        if (currentIndex >= 0) {
            if (currentIndex == 0) {
                tv1.setBackgroundResource(R.color.gray);
            } else if (currentIndex == 1) {
                tv2.setBackgroundResource(R.color.gray);
            } else if (currentIndex == 2) {
                tv3.setBackgroundResource(R.color.gray);
            } else if (currentIndex == 3) {
                tv4.setBackgroundResource(R.color.gray);
            } else if (currentIndex == 4) {
                tv5.setBackgroundResource(R.color.gray);
            } else if (currentIndex == 5) {
                et1.setText(data);
            }
        }
        view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing through this button also runs the dismiss listener, so a value typed
                // into et1 still takes effect.
                popupWindow.dismiss();
            }
        });
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
    }

    private String data;

    @Override
    public void onClick(View view) {
        // Every preset clears et1 and data before dismissing, so the dismiss listener does not
        // start a second timer. tv1 turns the timer off and resets the label; tv2 to tv5 start 10,
        // 20, 30 or 60. Example: tapping tv3 sets currentIndex 2 and currentTime 20, then calls
        // starttime(20).
        switch (view.getId()) {
            case R.id.tv1:
                et1.setText(null);
                data = null;
                currentIndex = 0;
                currentTime = 0;
                stoptime();
                tv1.setBackgroundResource(R.color.gray);
                playing_timming.setText("定时");
                popupWindow.dismiss();
                break;
            case R.id.tv2:
                et1.setText(null);
                data = null;
                currentIndex = 1;
                currentTime = 10;
                startClick(currentTime);
                tv2.setBackgroundResource(R.color.gray);
                popupWindow.dismiss();
                break;
            case R.id.tv3:
                et1.setText(null);
                data = null;
                currentIndex = 2;
                currentTime = 20;
                startClick(currentTime);
                tv3.setBackgroundResource(R.color.gray);
                popupWindow.dismiss();
                break;
            case R.id.tv4:
                et1.setText(null);
                data = null;
                currentIndex = 3;
                currentTime = 30;
                startClick(currentTime);
                tv4.setBackgroundResource(R.color.gray);
                popupWindow.dismiss();
                break;
            case R.id.tv5:
                et1.setText(null);
                data = null;
                currentIndex = 4;
                currentTime = 60;
                startClick(currentTime);
                tv5.setBackgroundResource(R.color.gray);
                popupWindow.dismiss();
                break;
        }

    }

    /**
     * Both are created together on the first track change and are null until then.
     */
    private MyHandler myHandler;
    private MyRunnable myRunnable;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds it; only
     * postDelayed and removeCallbacks are used, so handleMessage adds nothing.
     */
    private static class MyHandler extends Handler {
        MyHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

    private static class MyRunnable implements Runnable {
        private XinLiDetailActivity mActivity;

        MyRunnable(WeakReference<XinLiDetailActivity> reference) {
            // The weak reference is read once here and the activity is then held in a plain field.
            mActivity = reference.get();
        }

        @Override
        public void run() {
            // Each run reports duration "3" and type "0" for the item playing now, then posts
            // itself again after 180000 ms. This loop stops only through removeCallbacks, on the
            // next track change or in onDestroy.
            if (mActivity != null) {
                JSONObject json = new JSONObject();
                json.put("duration", "3");
                json.put("fmIdOrClassId", mActivity.currId + "");
                json.put("type", "0");
                PostRequest request = OkGo.<String>post("https://statistics.example/fmOrClass/addFmOrClassData");
                request.upJson(json.toJSONString()).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
                mActivity.myHandler.postDelayed(mActivity.myRunnable, 3 * 60 * 1000);
            }
        }
    }

    /**
     * Two fixed pages: index 0 shows the cover fragment, and any other index shows the text
     * fragment; no page titles are given.
     */
    private class SimplePagerAdapter extends FragmentPagerAdapter {

        SimplePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return imgFragment;
            } else {
                return textFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    private void startClick(int requestCode) {
        // 0 turns the timer off; any other value starts it with that value.
        if (requestCode == 0) {
            stoptime();
        } else {
            starttime(requestCode);
        }
    }


    private void starttime(int time) {
        Intent intent = new Intent(this, TimeService.class);
        intent.setAction("com.play.ACTION_START");
        intent.putExtra("time", time);
        // From API 26 on, a service has to be started with startForegroundService when the app may
        // be in the background, and it must then call startForeground itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void stoptime() {
        Intent intent = new Intent(this, TimeService.class);
        intent.setAction("com.play.ACTION_STOP");
        // The stop request also starts the service, which then receives ACTION_STOP as its start
        // command.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }


    @Subscribe(sticky = true)
    public void onReceiveEvent(EventTimeBean event) {
        int type = event.getType();
        if (type == 0) {
            String time = Timeutils.getTime(event.getBean().getMillisUntilFinished());
            playing_timming.setText(time);
        } else if (type == 1) {
            playing_timming.setText("定时");
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // removeAllStickyEvents clears every sticky event on the default bus, not only timer
        // events, so a stale countdown is not handed to the next subscriber.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // Stops the sleep timer service, cancels the pending statistics report, and then releases
        // the player.
        stoptime();
        if (myHandler != null && myRunnable != null) {
            myHandler.removeCallbacks(myRunnable);
        }
        if (mPlayer != null && playbackControlView != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fm_playing;
    }


}
