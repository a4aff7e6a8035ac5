package com.welrarix.heartfeel.bean;

import java.io.Serializable;

/**
 * A bank card of the agent; code is its city, isdefault "1" marks the default card.
 */
public class BankCard implements Serializable {

    private String id;
    private String name;
    private String bankname;
    private String number;
    private String code;
    private String branch;
    private String isdefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBankname() {
        return bankname;
    }

    public String getNumber() {
        return number;
    }

    public String getCode() {
        return code;
    }

    public String getBranch() {
        return branch;
    }

    public String getIsdefault() {
        return isdefault;
    }
}
