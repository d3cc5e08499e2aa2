package com.brivanex.module.bean.other;

import java.io.Serializable;

/**
 * The share texts of the server's config in one language: the title and description that
 * SelectSharePopupWindow shares with its link.
 */
public class LanguageBean implements Serializable {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
