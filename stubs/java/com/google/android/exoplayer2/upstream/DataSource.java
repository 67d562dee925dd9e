// Stand-in for ExoPlayer 2's DataSource (com.google.android.exoplayer2.upstream), a library no
// registry serves in the versions the app was written for: where media bytes come from. The
// stand-in sources read nothing.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
