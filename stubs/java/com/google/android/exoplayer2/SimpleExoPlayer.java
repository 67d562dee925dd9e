// Stand-in for ExoPlayer 2's SimpleExoPlayer (com.google.android.exoplayer2), a library no registry
// serves in the versions the app was written for: a player that keeps its sources, window and play
// state, reports every change to its listeners, and plays nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * prepare goes to STATE_BUFFERING and, on a later turn of the main loop, to STATE_READY; the window
 * then played is reported to the analytics listeners as a track format change, as it is again
 * after each seek to another window. Positions stay where a seek puts them; the duration is
 * unknown and the end is never reached.
 */
public class SimpleExoPlayer implements ExoPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AnalyticsListener> analyticsListeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;
    private int windowIndex;
    private long positionMs;

    /**
     * The context is not used, and unlike the real player no renderers are built, so no media is
     * loaded or decoded.
     */
    protected SimpleExoPlayer(Context context) {
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        handler.removeCallbacksAndMessages(null);
        this.mediaSource = mediaSource;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        setPlaybackState(STATE_BUFFERING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                setPlaybackState(STATE_READY);
                reportWindow();
            }
        });
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode != repeatMode) {
            this.repeatMode = repeatMode;
            for (EventListener l : listeners) {
                l.onRepeatModeChanged(repeatMode);
            }
        }
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    /**
     * Keeps the mode; the stand-in's order of windows stays the playlist's.
     */
    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        if (this.shuffleModeEnabled != shuffleModeEnabled) {
            this.shuffleModeEnabled = shuffleModeEnabled;
            for (EventListener l : listeners) {
                l.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }
        }
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return shuffleModeEnabled;
    }

    @Override
    public void seekToDefaultPosition() {
        seekTo(windowIndex, 0);
    }

    @Override
    public void seekToDefaultPosition(int windowIndex) {
        seekTo(windowIndex, 0);
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // Any window index is accepted, even a negative one or one past the playlist, where the
        // real player throws IllegalSeekPositionException. onSeekProcessed below also fires at
        // once here, not after the seek has been handled.
        boolean windowChanged = windowIndex != this.windowIndex;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        AnalyticsListener.EventTime eventTime = eventTime();
        for (EventListener l : listeners) {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onPositionDiscontinuity(eventTime, DISCONTINUITY_REASON_SEEK);
        }
        for (EventListener l : listeners) {
            l.onSeekProcessed();
        }
        if (windowChanged && playbackState == STATE_READY) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    reportWindow();
                }
            });
        }
    }

    @Override
    public boolean hasPrevious() {
        return getPreviousWindowIndex() != C.INDEX_UNSET;
    }

    @Override
    public void previous() {
        int index = getPreviousWindowIndex();
        if (index != C.INDEX_UNSET) {
            seekTo(index, 0);
        }
    }

    @Override
    public boolean hasNext() {
        return getNextWindowIndex() != C.INDEX_UNSET;
    }

    @Override
    public void next() {
        int index = getNextWindowIndex();
        if (index != C.INDEX_UNSET) {
            seekTo(index, 0);
        }
    }

    @Override
    public void stop() {
        stop(false);
    }

    /**
     * Stops at idle; with reset the source and position are dropped too.
     */
    @Override
    public void stop(boolean reset) {
        handler.removeCallbacksAndMessages(null);
        if (reset) {
            mediaSource = null;
            windowIndex = 0;
            positionMs = 0;
        }
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        analyticsListeners.clear();
        mediaSource = null;
        playbackState = STATE_IDLE;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /**
     * The following window, or with repeat on the first after the last.
     */
    @Override
    public int getNextWindowIndex() {
        // REPEAT_MODE_ONE acts like REPEAT_MODE_ALL here: with three windows at index 2 this gives
        // 0, where the real player's timeline gives the current window, 2.
        int count = getWindowCount();
        if (count == 0) {
            return C.INDEX_UNSET;
        }
        if (windowIndex + 1 < count) {
            return windowIndex + 1;
        }
        return repeatMode == REPEAT_MODE_OFF ? C.INDEX_UNSET : 0;
    }

    @Override
    public int getPreviousWindowIndex() {
        int count = getWindowCount();
        if (count == 0) {
            return C.INDEX_UNSET;
        }
        // In the same way, at index 0 with REPEAT_MODE_ONE this gives count - 1, where the real
        // player gives 0.
        if (windowIndex > 0) {
            return windowIndex - 1;
        }
        return repeatMode == REPEAT_MODE_OFF ? C.INDEX_UNSET : count - 1;
    }

    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public long getBufferedPosition() {
        // The real player returns how far the media has been loaded, but this one has loaded
        // nothing and returns the position.
        return positionMs;
    }

    private int getWindowCount() {
        if (mediaSource == null) {
            return 0;
        }
        if (mediaSource instanceof ConcatenatingMediaSource) {
            return ((ConcatenatingMediaSource) mediaSource).getSize();
        }
        return 1;
    }

    private MediaSource getWindowSource() {
        if (mediaSource instanceof ConcatenatingMediaSource) {
            ConcatenatingMediaSource list = (ConcatenatingMediaSource) mediaSource;
            return windowIndex < list.getSize() ? list.getMediaSource(windowIndex) : null;
        }
        return mediaSource;
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        notifyState();
    }

    private void notifyState() {
        AnalyticsListener.EventTime eventTime = eventTime();
        for (EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onPlayerStateChanged(eventTime, playWhenReady, playbackState);
        }
    }

    /**
     * Tells the analytics listeners which window is now played, as the format of its track.
     */
    private void reportWindow() {
        MediaSource source = getWindowSource();
        if (source == null) {
            return;
        }
        // The real player passes the decoder's own track format and type, but here the format's id
        // is the source's URI and the type is always C.TRACK_TYPE_UNKNOWN.
        String id = source instanceof ExtractorMediaSource
                ? String.valueOf(((ExtractorMediaSource) source).getUri()) : null;
        Format format = new Format(id);
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener l : analyticsListeners) {
            l.onDecoderInputFormatChanged(eventTime, C.TRACK_TYPE_UNKNOWN, format);
        }
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), windowIndex, positionMs);
    }
}
