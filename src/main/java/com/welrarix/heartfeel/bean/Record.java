/*
 * Holds thirteen string fields for one record, among them before, change and after values, a
 * creation time and info text, stored as given by the setters. Unlike Order it has no list field,
 * so Serializable here depends only on String fields. Reads go through the getters, which split
 * between raw returns and AppUtils.transform as the comment below describes.
 */
package com.welrarix.heartfeel.bean;

import com.welrarix.heartfeel.util.AppUtils;

import java.io.Serializable;

public class Record implements Serializable {
    private String id;
    private String accountid;
    private String accounttype;
    private String sourceid;
    private String sourcetype;
    private String type;
    private String moneytype;
    /**
     * beforemoney, changemoney and aftermoney are three independent strings; nothing here checks
     * that one follows from the other two, so a caller that sets one must keep the others
     * consistent itself.
     */
    private String beforemoney;
    private String changemoney;
    private String aftermoney;
    /**
     * createtime is a string, not a date type, so parsing or ordering records by it is up to the
     * caller.
     */
    private String createtime;
    private String info;
    private String stname;

    /**
     * getStname, getId and getAccountid return their field unchanged and give null when it is
     * unset. Every other getter passes its field through AppUtils.transform first.
     */
    public String getStname() {
        return stname;
    }

    public void setStname(String stname) {
        this.stname = stname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    /**
     * transform is recomputed on every call, so getters return its output while the fields keep
     * the raw value; changing AppUtils.transform changes every read without touching stored data.
     */
    public String getAccounttype() {
        return AppUtils.transform(accounttype);
    }

    public void setAccounttype(String accounttype) {
        this.accounttype = accounttype;
    }

    public String getSourceid() {
        return AppUtils.transform(sourceid);
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getSourcetype() {
        return AppUtils.transform(sourcetype);
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getType() {
        return AppUtils.transform(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMoneytype() {
        return AppUtils.transform(moneytype);
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }

    public String getBeforemoney() {
        return AppUtils.transform(beforemoney);
    }

    public void setBeforemoney(String beforemoney) {
        this.beforemoney = beforemoney;
    }

    public String getChangemoney() {
        return AppUtils.transform(changemoney);
    }

    public void setChangemoney(String changemoney) {
        this.changemoney = changemoney;
    }

    public String getAftermoney() {
        return AppUtils.transform(aftermoney);
    }

    public void setAftermoney(String aftermoney) {
        this.aftermoney = aftermoney;
    }

    public String getCreatetime() {
        return AppUtils.transform(createtime);
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getInfo() {
        return AppUtils.transform(info);
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
