/*
 * Carries one point record in the old schema's layout and is registered with OldFishPointBeanDao.
 * Every field is a wrapper type, so any value, numbers included, can be null, unlike FishPointBean
 * where several are primitives. Elevation is a single String here rather than a list. The three
 * constructors give an empty bean, one holding only localId, or one setting all 22 fields in
 * declaration order, while toString prints every field for logs.
 */
package com.brivanex.db.oldDB;

import java.io.Serializable;

public class OldFishPointBean implements Serializable {

    /**
     * Boxed local id; stays null until set, and the one-argument constructor fills it directly.
     */
    private Long localId;
    private Long userno;
    private Long spotid;
    private String name;
    private String geohash;
    private Integer type; //类型（1->正常）
    private Integer status;//状态(0->审核中，1->正常，2->封禁，3->审核失败)
    /**
     * Two separate Long values; nothing here relates clientTime to createtime, so each must be set
     * on its own.
     */
    private Long clientTime;
    private Long createtime;
    private String elevation;

    private String remark; //描述(备注)
    private String geology;
    private String waterQuality;

    /**
     * Integer flag that can be null, so unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer local;

    private Long position;
    private String hasc;

    /**
     * 区域id
     */
    private Long placeid;
    private Integer hasWeather;
    private Integer isFavor; //是否已收藏
    private Long addFavorTime; //收藏的时间
    private Long collectionId; //收藏id

    private Integer enable; //是否可用


    public OldFishPointBean() {
    }

    /**
     * Sets only localId; every other field stays null.
     */
    public OldFishPointBean(Long localId) {
        this.localId = localId;
    }

    /**
     * Arguments follow field declaration order. Several neighbours share a type: name and geohash
     * are Strings, type and status Integers, clientTime and createtime Longs, elevation through
     * waterQuality Strings, addFavorTime and collectionId Longs. A swap among them compiles
     * silently.
     */
    public OldFishPointBean(Long localId, Long userno, Long spotid, String name, String geohash, Integer type, Integer status, Long clientTime, Long createtime, String elevation, String remark, String geology, String waterQuality, Integer local, Long position, String hasc, Long placeid, Integer hasWeather, Integer isFavor, Long addFavorTime, Long collectionId, Integer enable) {
        this.localId = localId;
        this.userno = userno;
        this.spotid = spotid;
        this.name = name;
        this.geohash = geohash;
        this.type = type;
        this.status = status;
        this.clientTime = clientTime;
        this.createtime = createtime;
        this.elevation = elevation;
        this.remark = remark;
        this.geology = geology;
        this.waterQuality = waterQuality;
        this.local = local;
        this.position = position;
        this.hasc = hasc;
        this.placeid = placeid;
        this.hasWeather = hasWeather;
        this.isFavor = isFavor;
        this.addFavorTime = addFavorTime;
        this.collectionId = collectionId;
        this.enable = enable;
    }

    /**
     * Returns the boxed value, null when never set; the same holds for every getter below.
     */
    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getUserno() {
        return userno;
    }

    public void setUserno(Long userno) {
        this.userno = userno;
    }

    public Long getSpotid() {
        return spotid;
    }

    public void setSpotid(Long spotid) {
        this.spotid = spotid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getClientTime() {
        return clientTime;
    }

    public void setClientTime(Long clientTime) {
        this.clientTime = clientTime;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    /**
     * Elevation is one String here, unlike the list in FishPointBean, and this class does not
     * parse it.
     */
    public String getElevation() {
        return elevation;
    }

    public void setElevation(String elevation) {
        this.elevation = elevation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGeology() {
        return geology;
    }

    public void setGeology(String geology) {
        this.geology = geology;
    }

    public String getWaterQuality() {
        return waterQuality;
    }

    public void setWaterQuality(String waterQuality) {
        this.waterQuality = waterQuality;
    }

    public Integer getLocal() {
        return local;
    }

    public void setLocal(Integer local) {
        this.local = local;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public Long getPlaceid() {
        return placeid;
    }

    public void setPlaceid(Long placeid) {
        this.placeid = placeid;
    }

    public Integer getHasWeather() {
        return hasWeather;
    }

    public void setHasWeather(Integer hasWeather) {
        this.hasWeather = hasWeather;
    }

    public Integer getIsFavor() {
        return isFavor;
    }

    public void setIsFavor(Integer isFavor) {
        this.isFavor = isFavor;
    }

    public Long getAddFavorTime() {
        return addFavorTime;
    }

    public void setAddFavorTime(Long addFavorTime) {
        this.addFavorTime = addFavorTime;
    }

    public Long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        // Prints under the label FishPointBean; null fields appear as the word null, and String
        // fields are wrapped in single quotes so empty strings stay visible.
        return "FishPointBean{" +
                "localId=" + localId +
                ", userno=" + userno +
                ", spotid=" + spotid +
                ", name='" + name + '\'' +
                ", geohash='" + geohash + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", clientTime=" + clientTime +
                ", createtime=" + createtime +
                ", elevation='" + elevation + '\'' +
                ", remark='" + remark + '\'' +
                ", geology='" + geology + '\'' +
                ", waterQuality='" + waterQuality + '\'' +
                ", local=" + local +
                ", position=" + position +
                ", hasc='" + hasc + '\'' +
                ", placeid=" + placeid +
                ", hasWeather=" + hasWeather +
                ", isFavor=" + isFavor +
                ", addFavorTime=" + addFavorTime +
                ", collectionId=" + collectionId +
                ", enable=" + enable +
                '}';
    }
}
