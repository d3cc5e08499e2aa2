package com.brivanex.abp.tideweather.tidev2.model;

import java.util.List;

/**
 * The server's pictures around a place (code, data): who took each and its height in the list.
 */
public class SurroundBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imageUrl;
        private String avatar;
        private String nickname;
        private int heights;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getHeights() {
            return heights;
        }
    }
}
