/*
 * Carries the reply code and the message list. Each DataBean exposes title, content and
 * createtime, while id is stored but has no getter.
 */
package com.brivanex.abp.setting.model;

import java.util.List;

/**
 * The server's list of system messages (data), each kept as JSON in MsgBean.
 */
public class Msg {
    private int code;
    /**
     * Stays null unless something fills it.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String title;
        private String content;
        private long createtime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreatetime() {
            return createtime;
        }
    }
}
