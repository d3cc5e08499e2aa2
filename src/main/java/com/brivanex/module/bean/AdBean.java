package com.brivanex.module.bean;

/**
 * One ad of a position (AdModule.getAdData): its number, banner image, the page it opens and how
 * long it stays in a rotating banner, in seconds.
 */
public class AdBean {
    private int adno;
    private String title;
    private String image;
    private String url;
    private int remain;

    public int getAdno() {
        return adno;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getRemain() {
        return remain;
    }
}
