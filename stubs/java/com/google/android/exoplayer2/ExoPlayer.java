// Stand-in for ExoPlayer 2's ExoPlayer (com.google.android.exoplayer2), a library no registry
// serves in the versions the app was written for: a Player that is given media sources.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    void prepare(MediaSource mediaSource);

    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);
}
