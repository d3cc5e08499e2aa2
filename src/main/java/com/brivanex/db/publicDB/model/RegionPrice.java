/*
 * Serializable entity stored in the REGION_PRICE table by RegionPriceDao, keyed in practice by
 * hasc, with optional CNY and USD prices, a size, an md5 string, counts, a proid and an update
 * time. Its constructor parameter order is the column order the DAO reads in, so the two must
 * change together.
 */
package com.brivanex.db.publicDB.model;

import java.io.Serializable;

public class RegionPrice implements Serializable{
    /**
     * Fixed version id; changing it breaks reading of previously serialized objects.
     */
    private static final long serialVersionUID = 1L;
    private String hasc;
    /**
     * Boxed Doubles, so a price can be null and is then stored as NULL by the DAO.
     */
    private Double cny;
    private Double usd;
    /**
     * Primitive, so it is always written, with 0.0 when never set.
     */
    private double size;
    private String md5;
    private int pointCount;
    private String proid;
    /**
     * Stored as INTEGER by the DAO; this class applies no unit to it.
     */
    private long updateTime;
    private int childsCount;

    /**
     * Parameter order matches the DAO's readEntity argument list (hasc through childsCount);
     * reordering here without changing the DAO would put values into the wrong fields.
     */
    public RegionPrice(String hasc, Double cny, Double usd, double size, String md5, int pointCount, String proid, long updateTime,int childsCount) {
        this.hasc = hasc;
        this.cny = cny;
        this.usd = usd;
        this.size = size;
        this.md5 = md5;
        this.pointCount = pointCount;
        this.proid = proid;
        this.updateTime = updateTime;
        this.childsCount=childsCount;
    }

    /**
     * Leaves references null and numbers 0; the DAO can then fill an instance through the setters.
     */
    public RegionPrice() {
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public Double getCny() {
        return cny;
    }

    public void setCny(Double cny) {
        this.cny = cny;
    }

    public Double getUsd() {
        return usd;
    }

    public void setUsd(Double usd) {
        this.usd = usd;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getChildsCount() {
        return childsCount;
    }

    public void setChildsCount(int childsCount) {
        this.childsCount = childsCount;
    }

    /**
     * Builds one line such as RegionPrice{hasc='x', cny=null, ...}, with hasc and md5 in quotes
     * and the other fields bare.
     */
    @Override
    public String toString() {
        return "RegionPrice{" +
                "hasc='" + hasc + '\'' +
                ", cny=" + cny +
                ", usd=" + usd +
                ", size=" + size +
                ", md5='" + md5 + '\'' +
                ", pointCount=" + pointCount +
                ", proid=" + proid +
                ", updateTime=" + updateTime +
                '}';
    }
}
