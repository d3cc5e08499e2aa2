/*
 * Holds the content to share: a title, text, image link, content link, optional local file path
 * and an untyped extra value. It is Serializable and has no logic beyond getters, setters and a
 * toString used for logging.
 */
package cn.sharesdk.onekeyshare;

import java.io.Serializable;

/**
 * Function : Share分享类
 */

public class Share implements Serializable {
    private String title;
    private String text;
    private String ImageUrl;
    private String contentUrl;

    private String FilePath;

    private Object other;

    /**
     * Leaves FilePath null, so SelectSharePopupWindow.showShare sends such a Share as a link
     * rather than a local file.
     */
    public Share(String title, String text, String imageUrl, String contentUrl, Object other) {
        this.title = title;
        this.text = text;
        ImageUrl = imageUrl;
        this.contentUrl = contentUrl;
        this.other = other;
    }

    /**
     * Every field starts null; callers fill them through the setters.
     */
    public Share() {
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    /**
     * Prints every field, with nulls shown as "null"; the popup logs this string when it is built.
     */
    @Override
    public String toString() {
        return "Share{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", FilePath='" + FilePath + '\'' +
                ", other=" + other +
                '}';
    }
}
