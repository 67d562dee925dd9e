// Stand-in for ExoPlayer 2's AnalyticsListener (com.google.android.exoplayer2.analytics), a
// library no registry serves in the versions the app was written for: detailed player events,
// each stamped with the window it concerns.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;

public interface AnalyticsListener {

    final class EventTime {
        /** When the event happened, by SystemClock.elapsedRealtime. */
        public final long realtimeMs;
        /** The window (the source within the playlist) the event concerns. */
        public final int windowIndex;
        public final long currentPlaybackPositionMs;

        public EventTime(long realtimeMs, int windowIndex, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.windowIndex = windowIndex;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }

    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
    }

    default void onPositionDiscontinuity(EventTime eventTime, int reason) {
    }

    /** A decoder met the format of a new track: the window now played changed. */
    default void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
    }
}
