// Stand-in for ExoPlayer 2's TrackSelector (com.google.android.exoplayer2.trackselection), a
// library no registry serves in the versions the app was written for: what picks the tracks.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
