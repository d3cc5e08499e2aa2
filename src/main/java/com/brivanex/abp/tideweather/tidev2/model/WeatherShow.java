package com.brivanex.abp.tideweather.tidev2.model;

/**
 * One weather quantity of the day page: its icon and name (resources) and the value shown.
 */
public class WeatherShow {
    private final int icon;
    private final int name;
    private String content;

    public WeatherShow(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
