package com.welrarix.heartfeel.bean;

/**
 * An uploaded image: the address the server keeps it under.
 */
public class Img {

    private String url;

    public String getUrl() {
        return url;
    }
}
