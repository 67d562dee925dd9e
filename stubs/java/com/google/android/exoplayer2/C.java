// Stand-in for ExoPlayer 2's C (com.google.android.exoplayer2), a library no registry serves in
// the versions the app was written for: the constants the stand-in player uses.
package com.google.android.exoplayer2;

public final class C {

    /** A time that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** An index that is not known (no window before the first, none after the last). */
    public static final int INDEX_UNSET = -1;

    /** A track of a kind not known. */
    public static final int TRACK_TYPE_UNKNOWN = -1;

    private C() {
    }
}
