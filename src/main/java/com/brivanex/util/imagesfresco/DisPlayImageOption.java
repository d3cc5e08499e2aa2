package com.brivanex.util.imagesfresco;

/**
 * Display options of the images that the server hosts.
 */
public class DisPlayImageOption {
    private static DisPlayImageOption instance;

    public static synchronized DisPlayImageOption getInstance() {
        if (instance == null) {
            instance = new DisPlayImageOption();
        }
        return instance;
    }

    /**
     * The address to load a hosted image from for a view of width x height px (0: any size). The
     * image host serves each image in one size, and Fresco scales it to the view, so the address
     * stays the image's own; null stays null.
     */
    public String getImageWH(String url, int width, int height) {
        return url;
    }
}
