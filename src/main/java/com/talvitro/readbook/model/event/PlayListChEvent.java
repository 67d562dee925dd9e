package com.talvitro.readbook.model.event;

/**
 * A change made in the play queue: type 0 plays the entry at position, type 1 removes it.
 */
public class PlayListChEvent {
    private int type;
    private int position;

    public PlayListChEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
