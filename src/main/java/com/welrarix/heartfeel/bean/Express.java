package com.welrarix.heartfeel.bean;

/**
 * A courier company: its code and name.
 */
public class Express {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
