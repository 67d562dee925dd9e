// Stand-in for ExoPlayer 2's LoadControl (com.google.android.exoplayer2), a library no registry
// serves in the versions the app was written for: what decides buffering. The stand-in loads
// nothing.
package com.google.android.exoplayer2;

public interface LoadControl {
}
