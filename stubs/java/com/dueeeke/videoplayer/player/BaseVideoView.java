// Stand-in for dkplayer's BaseVideoView (com.dueeeke.videoplayer.player), a library no registry
// serves: a black view that keeps the address, play state and controller, and plays nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Play states go IDLE, PREPARING, PREPARED, PLAYING, and then PAUSED, PLAYBACK_COMPLETED or back
 * to IDLE on release; an empty address gives ERROR. Each change goes to the controller (and its
 * components) and then to the listeners. P is the kind of player underneath, unused here.
 */
public class BaseVideoView<P> extends FrameLayout implements MediaPlayerControl {

    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    protected String mUrl;
    protected Map<String, String> mHeaders;
    protected BaseVideoController mVideoController;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected boolean mIsFullScreen;
    protected int mCurrentScreenScaleType = SCREEN_SCALE_DEFAULT;
    protected long mCurrentPosition;
    protected float mSpeed = 1f;
    protected boolean mIsMute;
    protected boolean mIsLooping;
    protected final List<OnStateChangeListener> mOnStateChangeListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public String getUrl() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * Puts the controller over the picture, taking it from any other parent, and tells it the
     * current states.
     */
    public void setVideoController(BaseVideoController mediaController) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = mediaController;
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
            if (mediaController.getParent() != null) {
                ((ViewGroup) mediaController.getParent()).removeView(mediaController);
            }
            addView(mediaController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mediaController.setPlayerState(mCurrentPlayerState);
            mediaController.setPlayState(mCurrentPlayState);
        }
    }

    public BaseVideoController getVideoController() {
        return mVideoController;
    }

    /**
     * From idle (or after an error) prepares the address; from a pause plays on; after completion
     * plays again from the start.
     */
    @Override
    public void start() {
        switch (mCurrentPlayState) {
            case STATE_IDLE:
            case STATE_ERROR:
            case STATE_START_ABORT:
                startPrepare();
                break;
            case STATE_PLAYBACK_COMPLETED:
                replay(true);
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
            case STATE_BUFFERED:
                setPlayState(STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    private void startPrepare() {
        mHandler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        setPlayState(STATE_PREPARING);
        // preparing finishes on a later turn of the main loop, as with a real stream
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                setPlayState(STATE_PREPARED);
                setPlayState(STATE_PLAYING);
            }
        });
    }

    @Override
    public void pause() {
        if (isPlaying()) {
            setPlayState(STATE_PAUSED);
        }
    }

    /**
     * Plays on after pause, as when the screen comes back.
     */
    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Stops and goes back to idle; the address and controller are kept.
     */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        if (mCurrentPlayState != STATE_IDLE) {
            mCurrentPosition = 0;
            setPlayState(STATE_IDLE);
        }
    }

    /**
     * Prepares the current address again, from the start or from the kept position.
     */
    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        startPrepare();
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void seekTo(long pos) {
        mCurrentPosition = pos;
    }

    @Override
    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_BUFFERING
                || mCurrentPlayState == STATE_BUFFERED;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public void startFullScreen() {
        if (!mIsFullScreen) {
            mIsFullScreen = true;
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    @Override
    public void stopFullScreen() {
        if (mIsFullScreen) {
            mIsFullScreen = false;
            setPlayerState(PLAYER_NORMAL);
        }
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * Back leaves full screen first; otherwise the press is not taken.
     */
    public boolean onBackPressed() {
        if (mVideoController != null && mVideoController.onBackPressed()) {
            return true;
        }
        if (isFullScreen()) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public void setMute(boolean isMute) {
        mIsMute = isMute;
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        mCurrentScreenScaleType = screenScaleType;
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
            l.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
            l.onPlayerStateChanged(playerState);
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.remove(listener);
    }

    /**
     * Makes listener the only one.
     */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListeners.clear();
        mOnStateChangeListeners.add(listener);
    }

    public void clearOnStateChangeListeners() {
        mOnStateChangeListeners.clear();
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /**
     * A listener that ignores both kinds of change; override the one wanted.
     */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
