/*
 * Serializable agent record whose field names are the keys Gson matches when AgenStore parses the
 * stored JSON, so renaming a field stops that value from loading. Setters store values as given.
 * Many getters return AppUtils.transform of the field rather than the raw value, so a value read
 * back may differ from the value set. The remaining getters return the field untouched.
 */
package com.welrarix.heartfeel.bean;

import com.welrarix.heartfeel.util.AppUtils;

import java.io.Serializable;

public class Agen implements Serializable {

    /**
     * Read through transform in getId. Compare agenid, which is a separate field returned raw.
     */
    private String id;
    private String companyid;
    private String recommendid;
    private String upagenid;
    private String account;
    /**
     * One of the fields Gson fills from the stored JSON. getPassword returns it without transform.
     */
    private String password;

    private String webchat;

    private String phone;
    private String name;
    private String idcard;
    private String agenurl;
    private String allagenurl;

    /**
     * Kept as a string. getBalance passes it through transform, so callers get the transformed
     * text, not a number.
     */
    private String balance;

    private String status;
    private String isdisable;
    private String createtime;
    private String createid;
    private String updatetime;
    private String updateid;
    private String regionid;
    private String level;
    private String levelname;
    /**
     * Returned raw by getLevelmoney, while level, the field above, is read through transform.
     */
    private String levelmoney;
    private String name_path;
    private String id_path;
    private String recommendaccount;
    private String upagenaccount;
    private String receivename;
    private String receivephone;
    private String addressid;
    private String address;
    private String sumbaodan;
    /**
     * The field keeps its spelling, and the getter and setter follow it. A JSON key spelled
     * differently will not fill it.
     */
    private String reveiveaddress;
    private String orderid;

    /**
     * This group and the two below it (upaccount, upagenname, upagenlevelname, stuname, typename)
     * are returned raw, not through transform.
     */
    private String upaccount;
    private String upagenname;
    private String upagenlevelname;

    private String stuname;
    private String typename;

    private String relation;

    private String rebate;

    /**
     * Its own field, separate from id, and returned without transform.
     */
    private String agenid;

    //纬度
    private String lat;
    //经度
    private String lng;

    /**
     * Read through transform in getJuli, like lat and lng above it.
     */
    private String juli;

    /**
     * Each raw getter in this run returns the field as stored, which may be null. The transformed
     * getters farther down give whatever AppUtils.transform yields for that value.
     */
    public String getAllagenurl() {
        return allagenurl;
    }

    public void setAllagenurl(String allagenurl) {
        this.allagenurl = allagenurl;
    }

    public String getUpagenname() {
        return upagenname;
    }

    public void setUpagenname(String upagenname) {
        this.upagenname = upagenname;
    }

    public String getUpagenlevelname() {
        return upagenlevelname;
    }

    public void setUpagenlevelname(String upagenlevelname) {
        this.upagenlevelname = upagenlevelname;
    }

    public String getUpaccount() {
        return upaccount;
    }

    public void setUpaccount(String upaccount) {
        this.upaccount = upaccount;
    }

    /**
     * From here on, most getters wrap the field in AppUtils.transform. The exceptions in this
     * class are levelname, agenid, orderid, stuname, typename, id_path, addressid, receivename,
     * receivephone, levelmoney, password, allagenurl, upagenname, upagenlevelname and upaccount.
     */
    public String getReveiveaddress() {
        return AppUtils.transform(reveiveaddress);
    }

    public void setReveiveaddress(String reveiveaddress) {
        this.reveiveaddress = reveiveaddress;
    }

    public String getSumbaodan() {
        return AppUtils.transform(sumbaodan);
    }

    public void setSumbaodan(String sumbaodan) {
        this.sumbaodan = sumbaodan;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getAgenid() {
        return agenid;
    }

    public void setAgenid(String agenid) {
        this.agenid = agenid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getStuname() {
        return stuname;
    }

    public void setStuname(String stuname) {
        this.stuname = stuname;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * id_path is returned raw, while its partner name_path goes through transform.
     */
    public String getId_path() {
        return id_path;
    }

    public void setId_path(String id_path) {
        this.id_path = id_path;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getAddress() {
        return AppUtils.transform(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReceivename() {
        return receivename;
    }

    public void setReceivename(String receivename) {
        this.receivename = receivename;
    }

    public String getReceivephone() {
        return receivephone;
    }

    public void setReceivephone(String receivephone) {
        this.receivephone = receivephone;
    }

    public String getLevelmoney() {
        return levelmoney;
    }

    public void setLevelmoney(String levelmoney) {
        this.levelmoney = levelmoney;
    }

    /**
     * name_path goes through transform, while id_path above is returned raw.
     */
    public String getName_path() {
        return AppUtils.transform(name_path);
    }

    public void setName_path(String name_path) {
        this.name_path = name_path;
    }

    public String getId() {
        return AppUtils.transform(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJuli() {
        return AppUtils.transform(juli);
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getName() {
        return AppUtils.transform(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return AppUtils.transform(idcard);
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getStatus() {
        return AppUtils.transform(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLevel() {
        return AppUtils.transform(level);
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRegionid() {
        return AppUtils.transform(regionid);
    }

    public void setRegionid(String regionid) {
        this.regionid = regionid;
    }

    public String getWebchat() {
        return AppUtils.transform(webchat);
    }

    public void setWebchat(String webchat) {
        this.webchat = webchat;
    }

    public String getPhone() {
        return AppUtils.transform(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAgenurl() {
        return AppUtils.transform(agenurl);
    }

    public void setAgenurl(String agenurl) {
        this.agenurl = agenurl;
    }

    public String getRecommendid() {
        return AppUtils.transform(recommendid);
    }

    public void setRecommendid(String recommendid) {
        this.recommendid = recommendid;
    }

    public String getRecommendaccount() {
        return AppUtils.transform(recommendaccount);
    }

    public void setRecommendaccount(String recommendaccount) {
        this.recommendaccount = recommendaccount;
    }

    public String getUpagenid() {
        return AppUtils.transform(upagenid);
    }

    public void setUpagenid(String upagenid) {
        this.upagenid = upagenid;
    }

    public String getUpagenaccount() {
        return AppUtils.transform(upagenaccount);
    }

    public void setUpagenaccount(String upagenaccount) {
        this.upagenaccount = upagenaccount;
    }

    public String getCreatetime() {
        return AppUtils.transform(createtime);
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreateid() {
        return AppUtils.transform(createid);
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public String getUpdatetime() {
        return AppUtils.transform(updatetime);
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdateid() {
        return AppUtils.transform(updateid);
    }

    public void setUpdateid(String updateid) {
        this.updateid = updateid;
    }

    public String getLat() {
        return AppUtils.transform(lat);
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return AppUtils.transform(lng);
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAccount() {
        return AppUtils.transform(account);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Unlike account just above, this getter skips transform.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRelation() {
        return AppUtils.transform(relation);
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRebate() {
        return AppUtils.transform(rebate);
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getCompanyid() {
        return AppUtils.transform(companyid);
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getIsdisable() {
        return AppUtils.transform(isdisable);
    }

    public void setIsdisable(String isdisable) {
        this.isdisable = isdisable;
    }

    /**
     * balance is read through transform like the other status and id getters, so a caller that
     * parses it as a number works on the transformed string.
     */
    public String getBalance() {
        return AppUtils.transform(balance);
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
