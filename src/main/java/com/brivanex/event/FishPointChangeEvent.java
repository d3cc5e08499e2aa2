package com.brivanex.event;

import com.brivanex.db.db.model.FishPointBean;

/**
 * Posted on EventBus when the stored fishing points change. action: 10 the list was reloaded
 * (login, logout), 11 a point was added, 12 a point was deleted; fishPointBean is the point
 * concerned, if any.
 */
public class FishPointChangeEvent {
    private final int action;
    private FishPointBean fishPointBean;

    public FishPointChangeEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public FishPointBean getFishPointBean() {
        return fishPointBean;
    }

    public void setFishPointBean(FishPointBean fishPointBean) {
        this.fishPointBean = fishPointBean;
    }
}
