/*
 * Holds one int per weekday plus closed, with plain getters and setters that do no checks.
 */
package com.brivanex.abp.setting.model;

public class Remind {

    /**
     * The field names match the RemindWeek constant names in SelectRemindAdapter. There, a map
     * value of 1 under such a name shows that row's check mark.
     */
    private int sat;
    private int thur;
    private int wed;
    private int tues;
    /**
     * closed matches the eighth RemindWeek name. When that adapter's list has eight rows, closed
     * is its last row, which follows the every-day flag instead of the map.
     */
    private int closed;
    private int mon;
    private int sun;
    private int fri;

    public int getSat() {
        return sat;
    }

    public void setSat(int sat) {
        this.sat = sat;
    }

    public int getThur() {
        return thur;
    }

    public void setThur(int thur) {
        this.thur = thur;
    }

    public int getWed() {
        return wed;
    }

    public void setWed(int wed) {
        this.wed = wed;
    }

    public int getTues() {
        return tues;
    }

    public void setTues(int tues) {
        this.tues = tues;
    }

    public int getClosed() {
        return closed;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public int getMon() {
        return mon;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public int getSun() {
        return sun;
    }

    public void setSun(int sun) {
        this.sun = sun;
    }

    public int getFri() {
        return fri;
    }

    public void setFri(int fri) {
        this.fri = fri;
    }

}
