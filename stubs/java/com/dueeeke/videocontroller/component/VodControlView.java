// Stand-in for dkplayer's VodControlView (com.dueeeke.videocontroller.component), a library no
// registry serves: the bottom bar of an on-demand video (play, times, seek bar, full screen).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.Locale;

/**
 * Present while a video is under way (playing, paused, buffering); the bar itself shows and hides
 * with the controller. Subclasses may add their own buttons to mBottomContainer.
 */
public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    protected ControlWrapper mControlWrapper;
    protected final LinearLayout mBottomContainer;
    protected final ImageView mPlayButton;
    protected final TextView mCurrTime;
    protected final SeekBar mVideoProgress;
    protected final TextView mTotalTime;
    protected final ImageView mFullScreen;
    private boolean mIsDragging;

    public VodControlView(Context context) {
        this(context, null);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar is built in code with the platform's stock icons, whereas dkplayer's
        // VodControlView inflates its own layout and drawables.
        setVisibility(GONE);
        int size = (int) (40 * getResources().getDisplayMetrics().density);

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setBackgroundColor(0x66000000);
        mBottomContainer.setVisibility(GONE);

        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });
        mBottomContainer.addView(mPlayButton, new LinearLayout.LayoutParams(size, size));

        mCurrTime = timeText(context);
        mBottomContainer.addView(mCurrTime);

        mVideoProgress = new SeekBar(context);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mBottomContainer.addView(mVideoProgress, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        mTotalTime = timeText(context);
        mBottomContainer.addView(mTotalTime);

        mFullScreen = new ImageView(context);
        mFullScreen.setImageResource(android.R.drawable.ic_menu_crop);
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.toggleFullScreen();
                }
            }
        });
        mBottomContainer.addView(mFullScreen, new LinearLayout.LayoutParams(size, size));

        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView timeText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12);
        tv.setText(stringForTime(0));
        tv.setPadding(8, 0, 8, 0);
        return tv;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Only the bar is shown or hidden here; dkplayer's VodControlView also shows a thin
        // progress line along the bottom while the controls are hidden.
        mBottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            mBottomContainer.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                setVisibility(VISIBLE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case VideoView.STATE_PAUSED:
                setVisibility(VISIBLE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            default:
                setVisibility(GONE);
                mBottomContainer.setVisibility(GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                mVideoProgress.setProgress(0);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        // No secondary progress is set, whereas dkplayer's VodControlView also marks the buffered
        // percentage on the seek bar.
        if (duration > 0) {
            mVideoProgress.setMax(duration);
            mVideoProgress.setProgress(position);
        }
        mTotalTime.setText(stringForTime(duration));
        mCurrTime.setText(stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            mCurrTime.setText(stringForTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        if (mControlWrapper != null) {
            mControlWrapper.stopProgress();
            mControlWrapper.stopFadeOut();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsDragging = false;
        if (mControlWrapper != null) {
            mControlWrapper.seekTo(seekBar.getProgress());
            mControlWrapper.startProgress();
            mControlWrapper.startFadeOut();
        }
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from an hour up.
     */
    protected static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
