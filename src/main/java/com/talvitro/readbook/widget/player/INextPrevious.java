package com.talvitro.readbook.widget.player;

/**
 * The buttons of CompleteNPView: play the next or the previous episode.
 */
public interface INextPrevious {
    void onNext();

    void onPrevious();
}
