/*
 * Holds one row of COUNTRY_CODE with plain getters and setters; the stored columns come in through
 * the seven-argument constructor, and sortLetters is set on its own.
 */
package com.brivanex.db.publicDB.model;

/**
 * A country (table COUNTRY_CODE): its calling code (idd), ISO code and names in English, Japanese and Chinese.
 */
public class CountryCode {
    private Long id;
    private String idd;
    private String code;
    private String en;
    private String ja;
    private String zh_CN;
    private String zh_TW;
    /** Not stored: set while the list is sorted. */
    private String sortLetters;

    /**
     * Takes the stored fields in the order id, idd, code, en, ja, zh_CN, zh_TW. Several of them
     * are Strings, so passing arguments in the wrong order compiles but swaps values. sortLetters
     * stays null until setSortLetters is called.
     */
    public CountryCode(Long id, String idd, String code, String en, String ja, String zh_CN, String zh_TW) {
        this.id = id;
        this.idd = idd;
        this.code = code;
        this.en = en;
        this.ja = ja;
        this.zh_CN = zh_CN;
        this.zh_TW = zh_TW;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public CountryCode() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdd() {
        return idd;
    }

    public void setIdd(String idd) {
        this.idd = idd;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getJa() {
        return ja;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    public String getZh_CN() {
        return zh_CN;
    }

    public void setZh_CN(String zh_CN) {
        this.zh_CN = zh_CN;
    }

    public String getZh_TW() {
        return zh_TW;
    }

    public void setZh_TW(String zh_TW) {
        this.zh_TW = zh_TW;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
