/*
 * Serializable holder for a region record: id, lang, hasc, English and local names, latlng and the
 * int fields last, channel and waters, with accessors and toString only. It shares most fields
 * with AdministrationModel but takes its constructor arguments in another order.
 */
package com.brivanex.db.publicDB.model;

import java.io.Serializable;

public class Region implements Serializable {
    /**
     * Fixed version id; changing it breaks reading of previously serialized regions.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long, so an unset id is null while the int fields default to 0.
     */
    private Long id;
    private String lang;
    private String hasc;
    private String enName;
    private String localName;
    private int last;
    private int channel;
    private int waters;
    /**
     * Held as a single String; this class does not split or parse it.
     */
    private String latlng;

    /**
     * Argument order is lang, hasc, enName, localName, unlike AdministrationModel, where names
     * come first and hasc and lang follow the ints; adjacent Strings compile in either order.
     */
    public Region(Long id, String lang, String hasc, String enName, String localName, int last, int channel, int waters, String latlng) {
        this.id = id;
        this.lang = lang;
        this.hasc = hasc;
        this.enName = enName;
        this.localName = localName;
        this.last = last;
        this.channel = channel;
        this.waters = waters;
        this.latlng = latlng;
    }

    /**
     * Leaves references null and ints 0 until setters run.
     */
    public Region() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public int getLast() {
        return last;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getWaters() {
        return waters;
    }

    public void setWaters(int waters) {
        this.waters = waters;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    /**
     * Strings print in single quotes, numbers and id bare, and a null lang prints as lang='null'.
     */
    @Override
    public String toString() {
        return "Region{" +
                "id=" + id +
                ", lang='" + lang + '\'' +
                ", hasc='" + hasc + '\'' +
                ", enName='" + enName + '\'' +
                ", localName='" + localName + '\'' +
                ", last=" + last +
                ", channel=" + channel +
                ", waters=" + waters +
                ", latlng='" + latlng + '\'' +
                '}';
    }
}
