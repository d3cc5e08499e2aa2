/*
 * Serializable value holder for the chat side of a merchant: ids of the record, user, merchant and
 * shop, a working flag, and display names and image strings for the user, shop and merchant. It
 * can be built empty, with only an id, or with every field at once, and toString prints all eleven
 * fields.
 */
package com.brivanex.module.bean.other;

import java.io.Serializable;

public class ChatMerchantInfo implements Serializable {

    /**
     * Every field is a boxed type, so each stays null until set; callers unboxing the Long or
     * Integer values must check for null first.
     */
    private Long id;
    private Long userno;
    private Long merchantno;
    private Long shopno;
    private Integer working;
    private String avatar;
    private String nickname;
    private String shopName;
    private String merchantName;
    private String shopLogo;
    private String merchantLogo;

    public ChatMerchantInfo() {
    }

    /**
     * Leaves every field but id null, as toString then shows: new ChatMerchantInfo(5L) prints
     * id=5, userno=null and avatar='null'.
     */
    public ChatMerchantInfo(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional: four Longs, then an Integer, then six Strings, so swapping two of
     * the same type still compiles; keep the order id, userno, merchantno, shopno, working,
     * avatar, nickname, shopName, merchantName, shopLogo, merchantLogo.
     */
    public ChatMerchantInfo(Long id, Long userno, Long merchantno, Long shopno, Integer working, String avatar, String nickname, String shopName, String merchantName, String shopLogo, String merchantLogo) {
        this.id = id;
        this.userno = userno;
        this.merchantno = merchantno;
        this.shopno = shopno;
        this.working = working;
        this.avatar = avatar;
        this.nickname = nickname;
        this.shopName = shopName;
        this.merchantName = merchantName;
        this.shopLogo = shopLogo;
        this.merchantLogo = merchantLogo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserno() {
        return userno;
    }

    public void setUserno(Long userno) {
        this.userno = userno;
    }

    public Long getMerchantno() {
        return merchantno;
    }

    public void setMerchantno(Long marchantno) {
        this.merchantno = marchantno;
    }

    public Long getShopno() {
        return shopno;
    }

    public void setShopno(Long shopno) {
        this.shopno = shopno;
    }

    public Integer getWorking() {
        return working;
    }

    public void setWorking(Integer working) {
        this.working = working;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not; a null String shows as
        // 'null' in quotes, so an unset value and the literal text null print the same.
        return "ChatMerchantInfo{" +
                "id=" + id +
                ", userno=" + userno +
                ", merchantno=" + merchantno +
                ", shopno=" + shopno +
                ", working=" + working +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", shopName='" + shopName + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", shopLogo='" + shopLogo + '\'' +
                ", merchantLogo='" + merchantLogo + '\'' +
                '}';
    }
}
