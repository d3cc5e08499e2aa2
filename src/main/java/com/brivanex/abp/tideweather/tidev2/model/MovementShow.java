package com.brivanex.abp.tideweather.tidev2.model;

/**
 * One activity index of the day page (fishing, swimming, surfing, diving): its level out of max,
 * its name, the level's words and its picture (a drawable resource).
 */
public class MovementShow {
    private final int max;
    private final int level;
    private final String name;
    private final String levelStr;
    private final int picture;

    public MovementShow(int max, int level, String name, String levelStr, int picture) {
        this.max = max;
        this.level = level;
        this.name = name;
        this.levelStr = levelStr;
        this.picture = picture;
    }

    public int getMax() {
        return max;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public int getPicture() {
        return picture;
    }
}
