/*
 * Mutable holder pairing a parent id string with an integer position. Unlike the event classes
 * here, it has no posting helper of its own.
 */
package com.zaldelor.pad.eventbus;

public class UpdateChildChoose {
    String PrentId;
    int position;

    public UpdateChildChoose(String prentId, int position) {
        PrentId = prentId;
        this.position = position;
    }

    public String getPrentId() {
        return PrentId;
    }

    public void setPrentId(String prentId) {
        PrentId = prentId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
