package com.welrarix.heartfeel.bean;

/**
 * One bank in the bank picker; val is its name.
 */
public class Bank {

    private String val;

    public String getVal() {
        return val;
    }
}
