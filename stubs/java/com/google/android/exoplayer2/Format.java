// Stand-in for ExoPlayer 2's Format (com.google.android.exoplayer2), a library no registry serves
// in the versions the app was written for: the format of a track, here only its source's address.
package com.google.android.exoplayer2;

public final class Format {

    /** The address of the source the track comes from. */
    public final String id;

    public Format(String id) {
        this.id = id;
    }
}
