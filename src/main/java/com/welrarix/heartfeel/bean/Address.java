package com.welrarix.heartfeel.bean;

import java.io.Serializable;

/**
 * A delivery address as address/index and address/agenindex give it. isdefault "1" marks the
 * default one.
 */
public class Address implements Serializable {

    private String id;
    private String name;
    private String phone;
    private String address;
    private String name_path;
    private String isdefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getName_path() {
        return name_path;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    /**
     * The region (name_path) followed by the street address; a missing part counts as empty.
     */
    public String getFullAddress() {
        return (name_path == null ? "" : name_path) + (address == null ? "" : address);
    }
}
