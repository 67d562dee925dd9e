/*
 * Keeps a compact audio control row in step with an ExoPlayer Player and lets the user drive it.
 * Player events reach mListener, which calls updateAll. updateProgress then reposts
 * mUpdateProgress once a second while the bar is visible, attached and the player is neither idle
 * nor ended, so the seek bar keeps moving. A second posted task, mHide, hides the view after
 * mShowTimeoutMs. show, seek-bar touches, play taps and attach restart that countdown, while hide
 * and detach cancel both tasks. Subclasses add controls through the protected views and by
 * overriding updateAll.
 */
package com.talvitro.readbook.widget.macgic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.talvitro.readbook.util.Timeutils;

/**
 * A one-line control bar for an audio Player: play/pause, the time played, a seek bar and the
 * length. setPlayer binds it; show() shows it, and after setShowTimeoutMs(ms) it hides again that
 * long after being shown (0 keeps it on screen).
 */
public class PlayerSimView extends FrameLayout {
    /**
     * Tick of the progress refresh: the position text and seek bar move once every 1000 ms.
     */
    private static final int PROGRESS_INTERVAL_MS = 1000;
    private static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

    protected final LinearLayout mContainer;
    protected final ImageView mPlayButton;
    protected final TextView mPosition;
    protected final SeekBar mProgress;
    protected final TextView mDuration;

    protected Player mPlayer;
    private int mShowTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
    /**
     * True while the user holds the seek bar thumb; updateProgress then leaves the thumb and the
     * position text alone, so they follow the finger rather than playback.
     */
    private boolean mDragging;

    /**
     * Registered on the bound player by setPlayer. A state or playWhenReady change, or a jump in
     * position, refreshes both the button and the progress; a finished seek refreshes only the
     * progress.
     */
    private final Player.EventListener mListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateAll();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            updateAll();
        }

        @Override
        public void onSeekProcessed() {
            updateProgress();
        }
    };

    private final Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PlayerSimView(Context context) {
        this(context, null);
    }

    public PlayerSimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerSimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 40 dp in pixels for the square button, e.g. 80 px at density 2.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setGravity(Gravity.CENTER_VERTICAL);

        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        mContainer.addView(mPlayButton, new LinearLayout.LayoutParams(size, size));

        mPosition = timeText(context);
        mContainer.addView(mPosition);

        mProgress = new SeekBar(context);
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user update the time text here; the setProgress calls in
                // updateProgress set the text themselves.
                if (fromUser) {
                    mPosition.setText(Timeutils.getTime((long) progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
                // The bar does not hide while the thumb is held; onStopTrackingTouch starts the
                // countdown again.
                removeCallbacks(mHide);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                if (mPlayer != null) {
                    // The seek bar's max is the duration in milliseconds, so its progress is a
                    // position in milliseconds, as seekTo expects.
                    mPlayer.seekTo(seekBar.getProgress());
                }
                hideAfterTimeout();
            }
        });
        // Width 0 with weight 1 lets the seek bar take all the width that the button and both time
        // texts leave.
        mContainer.addView(mProgress, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        mDuration = timeText(context);
        mContainer.addView(mDuration);

        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    private TextView timeText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(12);
        tv.setText(Timeutils.getTime(0L));
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, 0, padding, 0);
        return tv;
    }

    /**
     * Binds the bar to a player (null unbinds it).
     */
    public void setPlayer(Player player) {
        // Rebinding the same player returns early, so the listener is never added twice.
        if (mPlayer == player) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.removeListener(mListener);
        }
        mPlayer = player;
        if (player != null) {
            player.addListener(mListener);
        }
        updateAll();
    }

    public Player getPlayer() {
        return mPlayer;
    }

    public void show() {
        // The view is made visible first because updateProgress only schedules its next tick when
        // isVisible is true.
        setVisibility(VISIBLE);
        updateAll();
        hideAfterTimeout();
    }

    public void hide() {
        setVisibility(GONE);
        removeCallbacks(mUpdateProgress);
        removeCallbacks(mHide);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * How long the bar stays after show(); 0 or less keeps it on screen.
     */
    public void setShowTimeoutMs(int showTimeoutMs) {
        mShowTimeoutMs = showTimeoutMs;
        // A visible bar restarts its countdown with the new value; with 0 the pending hide is just
        // removed, so the bar stays.
        if (isVisible()) {
            hideAfterTimeout();
        }
    }

    public int getShowTimeoutMs() {
        return mShowTimeoutMs;
    }

    private void hideAfterTimeout() {
        removeCallbacks(mHide);
        // A hide is posted only for a positive timeout and only while attached; onAttachedToWindow
        // posts it later for a bar made visible before attach.
        if (mShowTimeoutMs > 0 && isAttachedToWindow()) {
            postDelayed(mHide, mShowTimeoutMs);
        }
    }

    protected void togglePlay() {
        if (mPlayer == null) {
            return;
        }
        // A player that has ended does not start again from playWhenReady alone, so it is moved
        // back to its default position before playing; the icon then follows through mListener.
        if (mPlayer.getPlaybackState() == Player.STATE_ENDED) {
            mPlayer.seekToDefaultPosition();
            mPlayer.setPlayWhenReady(true);
        } else {
            mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
        }
        // Each tap restarts the hide countdown, so the bar stays while in use.
        hideAfterTimeout();
    }

    protected void updateAll() {
        updatePlayPause();
        updateProgress();
    }

    protected void updatePlayPause() {
        // The pause icon shows only when the player wants to play and is buffering or ready; an
        // idle or ended player, or no player, shows play.
        boolean playing = mPlayer != null && mPlayer.getPlayWhenReady()
                && mPlayer.getPlaybackState() != Player.STATE_ENDED
                && mPlayer.getPlaybackState() != Player.STATE_IDLE;
        mPlayButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    protected void updateProgress() {
        // The pending tick is dropped first, so only one refresh loop is alive however often
        // listeners call this.
        removeCallbacks(mUpdateProgress);
        long duration = 0;
        long position = 0;
        if (mPlayer != null) {
            // Negative values from the player, such as an unknown duration, are read as 0; with no
            // player both texts show the time for 0.
            duration = Math.max(mPlayer.getDuration(), 0);
            position = Math.max(mPlayer.getCurrentPosition(), 0);
        }
        if (!mDragging) {
            mProgress.setMax((int) duration);
            // The position is held to the duration so the thumb never passes the end, e.g.
            // position 61000 with duration 60000 puts it at 60000.
            mProgress.setProgress((int) Math.min(position, duration));
            mPosition.setText(Timeutils.getTime(position));
        }
        mDuration.setText(Timeutils.getTime(duration));
        // The loop stops here when its conditions fail, until a listener event, show or attach
        // calls this again.
        if (mPlayer != null && isVisible() && isAttachedToWindow()
                && mPlayer.getPlaybackState() != Player.STATE_IDLE
                && mPlayer.getPlaybackState() != Player.STATE_ENDED) {
            postDelayed(mUpdateProgress, PROGRESS_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A bar made visible while detached gets its refresh loop and its hide countdown here,
        // since both were skipped then.
        if (isVisible()) {
            updateAll();
            hideAfterTimeout();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Posted tasks are dropped so none runs on a detached view; onAttachedToWindow starts them
        // again.
        removeCallbacks(mUpdateProgress);
        removeCallbacks(mHide);
    }
}
