package com.brivanex.db.db.model;

/**
 * A system message kept in the private database (table MSG_BEAN): its creation time is the key,
 * with the user it belongs to, that user's token and the message as JSON.
 */
public class MsgBean {
    private Long createTime;
    private Long userNo;
    private String appToken;
    private String jsonStr;

    public MsgBean(Long createTime, Long userNo, String appToken, String jsonStr) {
        this.createTime = createTime;
        this.userNo = userNo;
        this.appToken = appToken;
        this.jsonStr = jsonStr;
    }

    public MsgBean() {
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUserNo() {
        return this.userNo;
    }

    public void setUserNo(Long userNo) {
        this.userNo = userNo;
    }

    public String getAppToken() {
        return this.appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getJsonStr() {
        return this.jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
