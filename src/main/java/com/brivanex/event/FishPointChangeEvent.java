package com.brivanex.event;

import com.brivanex.db.db.model.FishPointBean;

/**
 * Posted when the user's fishing points change. The action tells what happened: 10 the list was
 * reloaded (sign-in), 11 a point was added (the bean is the new point), 12 a point was removed
 * (the bean is the removed point).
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
