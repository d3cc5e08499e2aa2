package com.brivanex.abp.tideweather.tidev2.arithmetic.util;

/** Where a tide point stands between its peaks (ConstituentTides): the two peak heights, the level 0..10 and its name. */
public class ConstituentInfo {
    private double before;
    private double rear;
    private int constituentNumber;
    private String constituent;

    public double getBefore() {
        return before;
    }

    public void setBefore(double before) {
        this.before = before;
    }

    public double getRear() {
        return rear;
    }

    public void setRear(double rear) {
        this.rear = rear;
    }

    public int getConstituentNumber() {
        return constituentNumber;
    }

    public void setConstituentNumber(int constituentNumber) {
        this.constituentNumber = constituentNumber;
    }

    public String getConstituent() {
        return constituent;
    }

    public void setConstituent(String constituent) {
        this.constituent = constituent;
    }
}
