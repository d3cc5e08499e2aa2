/*
 * Carries one point's data as a plain serializable bean: identifiers, owner, location, elevation
 * range, descriptive text, type, visibility and collection state. A 25-argument constructor sets
 * most fields in one call, and each field has a getter and setter. Fields of wrapper type (Long,
 * Integer) can be null, while those declared long, int or double default to 0 and cannot express
 * absence. The two lists, elevation and imgs, are not taken by the full constructor and are filled
 * only through their setters.
 */
package com.brivanex.db.db.model;

import java.io.Serializable;
import java.util.List;

public class FishPointBean implements Serializable {

    /**
     * A fixed serial version stops Java serialization from deriving one from the class shape, so
     * adding a field does not by itself reject earlier serialized copies; the new field just reads
     * as its default.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed, so a point can carry a null id, unlike the primitive spotid, which reads 0 when never
     * set.
     */
    private Long id;  //id
    private long spotid; //服务器id
    private String tideId;  //服务器id
    private long userno;
    private Integer isLocal;
    private String name;
    private String remark;
    private long updateTime;
    private Long position;
    private Integer hasWeather;
    private String geohash;
    private Integer status;
    private String hasc;
    private Integer isPublic;//  0->可见，1->不可见
    private Integer elevationMin;  //最小值
    private Integer elevationMax;  //最大值
    /**
     * Independent of elevationMin and elevationMax: nothing in this class derives one from the
     * other, so callers that need them to agree must set both.
     */
    private List<String> elevation;
    /**
     * Primitive coordinates, so a bean whose location was never set reads 0.0, 0.0 rather than
     * null.
     */
    private double lat;  //纬度
    private double lng;  //经度
    private String geology;
    private String waterQuality;
    private List<String> imgs;


    private Integer type; //类型（1->正常） //对应 钓点类型，（1-（区、县），2-（市），3-（省），4-（市），-1-（河流），-2-（湖泊），-3-（水库），
    //-5-（海岸），-6-（海岛），-7-（海 域/港湾），-8-（江/海），-9（野钓），-11（海钓），-12（未填）
    private int collected; //是否收藏 1 已收藏  0未收藏

    private int itemType;
    private int collectedCount; //收藏数
    private String nickname; //钓友key


    /**
     * Argument order differs from field order, and several neighbours share a type: geohash,
     * geology and hasc are Strings, updateTime and userno are longs, lat and lng are doubles,
     * collected and collectedCount are ints. A swap among them compiles without warning.
     */
    public FishPointBean(Long id, long spotid, String tideId, Integer elevationMin, Integer elevationMax,String geohash, String geology, String hasc, Integer isPublic, String name, String remark, Integer status, Integer type, long updateTime, long userno, String waterQuality, Integer isLocal, Long position, Integer hasWeather,int itemType,double lat,double lng,int collected,int collectedCount,String nickname) {
        this.id = id;
        this.spotid = spotid;
        this.tideId=tideId;
        this.elevationMin = elevationMin;
        this.elevationMax = elevationMax;
        this.geohash = geohash;
        this.geology = geology;
        this.hasc = hasc;
        this.isPublic = isPublic;
        this.name = name;
        this.remark = remark;
        this.status = status;
        this.type = type;
        this.updateTime = updateTime;
        this.userno = userno;
        this.waterQuality = waterQuality;
        this.isLocal = isLocal;
        this.position = position;
        this.hasWeather = hasWeather;
        this.itemType=itemType;
        this.lat=lat;
        this.lng=lng;
        this.collected=collected;
        this.collectedCount=collectedCount;
        this.nickname =nickname;
    }

    /**
     * No-argument form for filling the bean through setters; every primitive starts at 0 and every
     * reference at null.
     */
    public FishPointBean() {
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this bean.
     */
    public List<String> getElevation() {
        return elevation;
    }

    public void setElevation(List<String> elevation) {
        this.elevation = elevation;
    }

    /**
     * The image list is shared with callers in the same way as the elevation list.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Primitive getter: gives 0 when spotid was never set.
     */
    public long getSpotid() {
        return spotid;
    }

    public void setSpotid(long spotid) {
        this.spotid = spotid;
    }

    public Integer getElevationMin() {
        return elevationMin;
    }

    public void setElevationMin(Integer elevationMin) {
        this.elevationMin = elevationMin;
    }

    public Integer getElevationMax() {
        return elevationMax;
    }

    public void setElevationMax(Integer elevationMax) {
        this.elevationMax = elevationMax;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getGeology() {
        return geology;
    }

    public void setGeology(String geology) {
        this.geology = geology;
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public Integer getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Also primitive, so an unset updateTime reads as 0.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUserno() {
        return userno;
    }

    public void setUserno(long userno) {
        this.userno = userno;
    }

    public String getWaterQuality() {
        return waterQuality;
    }

    public void setWaterQuality(String waterQuality) {
        this.waterQuality = waterQuality;
    }

    public Integer getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(Integer isLocal) {
        this.isLocal = isLocal;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public Integer getHasWeather() {
        return hasWeather;
    }

    public void setHasWeather(Integer hasWeather) {
        this.hasWeather = hasWeather;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(int collectedCount) {
        this.collectedCount = collectedCount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * tideId is a String id held apart from the numeric spotid; only the full constructor and
     * setTideId set it.
     */
    public String getTideId() {
        return tideId;
    }

    public void setTideId(String tideId) {
        this.tideId = tideId;
    }
}
