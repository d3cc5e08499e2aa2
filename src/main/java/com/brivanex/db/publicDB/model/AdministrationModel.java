/*
 * Plain holder for an administrative-area record: numeric id, English, Chinese and local names,
 * hasc, lang, latlng, pinyin and three int flags, with no behaviour beyond accessors and toString.
 * It carries the same fields as Region plus cnName and pinyin, but its constructor takes them in a
 * different order.
 */
package com.brivanex.db.publicDB.model;

public class AdministrationModel {
    /**
     * Boxed Long, so an unset id is null, whereas the int fields default to 0.
     */
    private Long id;
    private String enName;
    private String cnName;
    private String localName;
    private int last;
    private int channel;
    private String hasc;
    private String lang;
    private int waters;
    private String latlng;
    private String pinyin;

    /**
     * Eleven positional arguments, many of them adjacent Strings, so swapping e.g. hasc and lang
     * compiles silently; the order here is not the order of Region's constructor.
     */
    public AdministrationModel(Long id, String enName, String cnName, String localName, int last, int channel, String hasc, String lang, int waters, String latlng,String pinyin) {
        this.id=id;
        this.enName = enName;
        this.cnName = cnName;
        this.localName = localName;
        this.last = last;
        this.channel = channel;
        this.hasc = hasc;
        this.lang = lang;
        this.waters = waters;
        this.latlng = latlng;
        this.pinyin=pinyin;
    }

    /**
     * Leaves every reference field null and every int 0 until the setters are called.
     */
    public AdministrationModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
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

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * String fields are wrapped in single quotes and numbers are not; a null enName prints as
     * enName='null' and a null id as id=null.
     */
    @Override
    public String toString() {
        return "AdministrationModel{" +
                "id=" + id +
                ", enName='" + enName + '\'' +
                ", cnName='" + cnName + '\'' +
                ", localName='" + localName + '\'' +
                ", last=" + last +
                ", channel=" + channel +
                ", hasc='" + hasc + '\'' +
                ", lang='" + lang + '\'' +
                ", waters=" + waters +
                ", latlng='" + latlng + '\'' +
                ", pinyin='" + pinyin + '\'' +
                '}';
    }
}
