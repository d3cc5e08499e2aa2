package com.brivanex.abp.setting.model;

/**
 * A language the app offers: its key (locale code), the name it is shown by, and whether it can
 * be picked (sel).
 */
public class SetLanguageBean {
    private final String key;
    private final String showName;
    private final boolean sel;

    public SetLanguageBean(String key, String showName, boolean sel) {
        this.key = key;
        this.showName = showName;
        this.sel = sel;
    }

    /** A language that is listed but can't be picked yet. */
    public SetLanguageBean(String key, String showName) {
        this(key, showName, false);
    }

    public String getKey() {
        return key;
    }

    public String getShowName() {
        return showName;
    }

    public boolean isSel() {
        return sel;
    }
}
