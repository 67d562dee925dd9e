// Stand-in for dkplayer's IControlComponent (com.dueeeke.videoplayer.controller), a library no
// registry serves: a part of the controller that follows the player's states.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {

    /** Called when the component joins a controller that has a player, or gets one. */
    void attach(ControlWrapper controlWrapper);

    /** The view shown for the component, or null for one that shows nothing. */
    View getView();

    /** The controller was shown or hidden; anim is the fade to play, if any. */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** One of the player's STATE_ values. */
    void onPlayStateChanged(int playState);

    /** One of the player's PLAYER_ values (normal, full screen, tiny screen). */
    void onPlayerStateChanged(int playerState);

    /** Duration and position, in milliseconds. */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
