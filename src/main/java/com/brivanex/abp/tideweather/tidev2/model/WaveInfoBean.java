/*
 * Holds a title and three other text values as plain strings, with no parsing or checks. Every
 * field starts null and changes only through its setter.
 */
package com.brivanex.abp.tideweather.tidev2.model;

public class WaveInfoBean {
    private String title;
    private String waveh;
    private String wavec;
    private String waved;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWaveh() {
        return waveh;
    }

    public void setWaveh(String waveh) {
        this.waveh = waveh;
    }

    public String getWavec() {
        return wavec;
    }

    public void setWavec(String wavec) {
        this.wavec = wavec;
    }

    public String getWaved() {
        return waved;
    }

    public void setWaved(String waved) {
        this.waved = waved;
    }
}
