// Stand-in for ExoPlayer 2's DefaultRenderersFactory (com.google.android.exoplayer2), a library no
// registry serves in the versions the app was written for: only its construction.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
