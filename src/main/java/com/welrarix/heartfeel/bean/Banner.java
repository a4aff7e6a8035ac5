package com.welrarix.heartfeel.bean;

/**
 * A home banner: its image and the page it opens.
 */
public class Banner {

    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
