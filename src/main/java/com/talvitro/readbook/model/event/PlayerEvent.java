package com.talvitro.readbook.model.event;

/**
 * A request to the FM player: type 0 sets the play mode (modeType 0 in order, 1 repeat the list,
 * 2 shuffle, other repeat one), type 1 shows the play queue.
 */
public class PlayerEvent {
    private int type;
    private int modeType;

    public PlayerEvent(int type, int modeType) {
        this.type = type;
        this.modeType = modeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }
}
