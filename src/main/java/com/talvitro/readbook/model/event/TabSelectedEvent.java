package com.talvitro.readbook.model.event;

/**
 * Asks the main page to show the tab at position.
 */
public class TabSelectedEvent {
    private int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
