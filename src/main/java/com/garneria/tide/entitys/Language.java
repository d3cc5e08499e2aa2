package com.garneria.tide.entitys;

/** A language the app can be switched to: its key (stored as "LanguageApp"), its own name, and whether it is offered. */
public class Language {
    private final String key;
    private final String showName;
    private final boolean sel;

    public Language(String key, String showName, boolean sel) {
        this.key = key;
        this.showName = showName;
        this.sel = sel;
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
