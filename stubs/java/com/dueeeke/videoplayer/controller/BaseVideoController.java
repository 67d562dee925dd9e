// Stand-in for dkplayer's BaseVideoController (com.dueeeke.videoplayer.controller), a library no
// registry serves: a layer over the player that holds the components and passes them its states.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.BaseVideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class BaseVideoController extends FrameLayout implements IVideoController {

    protected ControlWrapper mControlWrapper;
    /** Each component, and whether it is private (its view stays where it is, out of this layer). */
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    protected boolean mEnableOrientation;
    private int mPlayState = BaseVideoView.STATE_IDLE;
    private boolean mProgressRunning;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null) {
                return;
            }
            int duration = (int) mControlWrapper.getDuration();
            int position = (int) mControlWrapper.getCurrentPosition();
            for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
                component.setProgress(duration, position);
            }
            if (mProgressRunning) {
                postDelayed(this, 1000);
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // a tap on the picture shows or hides the controls
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null && mPlayState != BaseVideoView.STATE_IDLE) {
                    mControlWrapper.toggleShowState();
                }
            }
        });
    }

    /**
     * Called by the player this controller is set on.
     */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mControlWrapper = new ControlWrapper(mediaPlayer, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /**
     * Adds a component. A private one gets the states, but its view is left where it is.
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate && view.getParent() == null) {
            addView(view);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        View view = component.getView();
        if (view != null && view.getParent() == this) {
            removeView(view);
        }
        mControlComponents.remove(component);
    }

    /**
     * Takes the view out of this layer and drops the component it shows, if any, so adding that
     * component again does not register it twice.
     */
    @Override
    public void removeView(View view) {
        super.removeView(view);
        Iterator<IControlComponent> it = mControlComponents.keySet().iterator();
        while (it.hasNext()) {
            if (it.next().getView() == view) {
                it.remove();
            }
        }
    }

    public void removeAllControlComponent() {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            removeControlComponent(component);
        }
    }

    /**
     * Keeps whether the controller should follow the device's rotation. The stand-in does not
     * listen to the sensor.
     */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public void setDismissTimeout(int timeout) {
        mDefaultTimeout = timeout;
    }

    /**
     * The player's play state, passed to every component.
     */
    public void setPlayState(int playState) {
        mPlayState = playState;
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayStateChanged(playState);
        }
        switch (playState) {
            case BaseVideoView.STATE_IDLE:
                mIsLocked = false;
                mShowing = false;
                stopProgress();
                removeCallbacks(mFadeOut);
                break;
            case BaseVideoView.STATE_PLAYING:
                startProgress();
                break;
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
            case BaseVideoView.STATE_ERROR:
                mIsLocked = false;
                hide();
                stopProgress();
                break;
            default:
                break;
        }
    }

    /**
     * The player's screen state (normal, full screen), passed to every component.
     */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayerStateChanged(playerState);
        }
    }

    @Override
    public void show() {
        if (!mShowing) {
            mShowing = true;
            notifyVisibility(true);
        }
        startFadeOut();
    }

    @Override
    public void hide() {
        if (mShowing) {
            mShowing = false;
            stopFadeOut();
            notifyVisibility(false);
        }
    }

    private void notifyVisibility(boolean visible) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            Animation anim = visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
            anim.setDuration(300);
            component.onVisibilityChanged(visible, anim);
        }
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void startFadeOut() {
        removeCallbacks(mFadeOut);
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    @Override
    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    @Override
    public void setLocked(boolean locked) {
        mIsLocked = locked;
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onLockStateChanged(locked);
        }
    }

    @Override
    public boolean isLocked() {
        return mIsLocked;
    }

    @Override
    public void startProgress() {
        if (mProgressRunning) {
            return;
        }
        mProgressRunning = true;
        post(mShowProgress);
    }

    @Override
    public void stopProgress() {
        mProgressRunning = false;
        removeCallbacks(mShowProgress);
    }

    /**
     * Back in full screen leaves full screen; otherwise the press is not taken.
     */
    public boolean onBackPressed() {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            mControlWrapper.stopFullScreen();
            return true;
        }
        return false;
    }
}
