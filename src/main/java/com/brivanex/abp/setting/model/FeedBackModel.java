/*
 * Serializable response holder that pairs a numeric code with a FeedBack payload whose single
 * value is a long id. The id has a getter but no setter, so outside code cannot assign it
 * directly; it can be filled by reflection-based deserialization.
 */
package com.brivanex.abp.setting.model;

import java.io.Serializable;

public class FeedBackModel implements Serializable {

    private int code;
    private FeedBack data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FeedBack getData() {
        return data;
    }

    public void setData(FeedBack data) {
        this.data = data;
    }

    /** The feedback the server stored (its id). */
    public static class FeedBack implements Serializable {
        private long id;

        public long getId() {
            return id;
        }
    }
}
