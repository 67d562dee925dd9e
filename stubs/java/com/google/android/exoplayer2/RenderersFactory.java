// Stand-in for ExoPlayer 2's RenderersFactory (com.google.android.exoplayer2), a library no
// registry serves in the versions the app was written for: what makes the decoders. The stand-in
// player decodes nothing.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
