// Stand-in for ExoPlayer 2's DefaultLoadControl (com.google.android.exoplayer2), a library no
// registry serves in the versions the app was written for: only its construction.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {

    public DefaultLoadControl() {
    }
}
