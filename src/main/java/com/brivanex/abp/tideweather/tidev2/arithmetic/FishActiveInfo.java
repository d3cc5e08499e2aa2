package com.brivanex.abp.tideweather.tidev2.arithmetic;

/** One period of fish activity (FishActive): start and end in minutes of the day, start -1 when dropped, and its liveness. */
public class FishActiveInfo {
    private int startTime;
    private int endTime;
    private int liveness;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getLiveness() {
        return liveness;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }
}
