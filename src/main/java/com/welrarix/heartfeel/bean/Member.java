/*
 * Holds a member's profile, points, totals, linked agent and delivery address fields, all as
 * strings. Getters cover every field. Setters exist only for phone, address, addressid,
 * receivename and name_path, so those are the only values code can change after parsing.
 */
package com.welrarix.heartfeel.bean;

/**
 * A member as Member/usermessage gives it; also kept as JSON in prefs
 * appinfos/appinfos_memberkey.
 */
public class Member {

    private String id;
    private String account;
    private String name;
    private String phone;
    /**
     * integral and sumall arrive as strings, so callers must parse them before doing any
     * arithmetic.
     */
    private String integral;
    private String sumall;
    private String parentaccount;
    private String agen;
    private String agenphone;
    private String agenwebchat;
    private String code;
    private String createtime;
    /**
     * address and name_path hold the street and region text as Address does. Together with
     * addressid and receivename, they form the group of fields that have setters.
     */
    private String address;
    private String addressid;
    private String receivename;
    private String name_path;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntegral() {
        return integral;
    }

    public String getSumall() {
        return sumall;
    }

    public String getParentaccount() {
        return parentaccount;
    }

    public String getAgen() {
        return agen;
    }

    public String getAgenphone() {
        return agenphone;
    }

    public String getAgenwebchat() {
        return agenwebchat;
    }

    public String getCode() {
        return code;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getReceivename() {
        return receivename;
    }

    public void setReceivename(String receivename) {
        this.receivename = receivename;
    }

    public String getName_path() {
        return name_path;
    }

    public void setName_path(String name_path) {
        this.name_path = name_path;
    }
}
