/*
 * Holds one company entry: four string fields with getters and no setters. CompanyApi fills it
 * from the envelope's data with Gson.
 */
package com.welrarix.heartfeel.bean;

/**
 * A company entry: picture, name, address and text.
 */
public class Company {

    private String img;
    private String name;
    private String address;
    private String content;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }
}
