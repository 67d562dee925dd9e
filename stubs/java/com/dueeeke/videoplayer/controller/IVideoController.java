// Stand-in for dkplayer's IVideoController (com.dueeeke.videoplayer.controller), a library no
// registry serves: what a component may ask of the controller.
package com.dueeeke.videoplayer.controller;

public interface IVideoController {

    void startFadeOut();

    void stopFadeOut();

    boolean isShowing();

    void setLocked(boolean locked);

    boolean isLocked();

    void startProgress();

    void stopProgress();

    void hide();

    void show();
}
