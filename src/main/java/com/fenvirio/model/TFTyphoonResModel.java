package com.fenvirio.model;

/**
 * One typhoon of the server's list: its name, id and track, and whether the list has it selected.
 */
public class TFTyphoonResModel {
    private String name;
    private String sid;
    private TFTyphoonTrackModel track;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getSid() {
        return sid;
    }

    public TFTyphoonTrackModel getTrack() {
        return track;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
