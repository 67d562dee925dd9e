// Stand-in for ExoPlayer 2's ConcatenatingMediaSource (com.google.android.exoplayer2.source), a
// library no registry serves in the versions the app was written for: sources played one after
// another, one window each.
package com.google.android.exoplayer2.source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {

    private final List<MediaSource> mediaSources;

    public ConcatenatingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = new ArrayList<>(Arrays.asList(mediaSources));
    }

    public synchronized void addMediaSource(MediaSource mediaSource) {
        mediaSources.add(mediaSource);
    }

    public synchronized void removeMediaSource(int index) {
        mediaSources.remove(index);
    }

    public synchronized MediaSource getMediaSource(int index) {
        return mediaSources.get(index);
    }

    public synchronized int getSize() {
        return mediaSources.size();
    }
}
