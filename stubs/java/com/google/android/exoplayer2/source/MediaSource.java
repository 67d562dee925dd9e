// Stand-in for ExoPlayer 2's MediaSource (com.google.android.exoplayer2.source), a library no
// registry serves in the versions the app was written for: media a player is prepared with.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
