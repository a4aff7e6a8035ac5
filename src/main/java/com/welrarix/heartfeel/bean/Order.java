/*
 * Holds one order as string fields plus a goods list of Product, filled by setters and read back
 * by getters. Setters store their argument as given, with no check, trimming or conversion. Reads
 * differ by field: some getters return the stored value, while the rest call AppUtils.transform on
 * every read. So a getter result can differ from what was set, while the field itself keeps the
 * raw value. ReportEntity carries lists of these orders.
 */
package com.welrarix.heartfeel.bean;

import com.welrarix.heartfeel.util.AppUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable means every non-transient field, including the goods list and the
 * Product objects in it, must itself be serializable for an instance to serialize.
 */
public class Order implements Serializable {
    private String id;
    private String sourceid;
    private String sn;
    private String ordertype;
    private String paytype;
    private String toagenid;
    private String status;
    /**
     * total is kept apart from total1 through total10 and from rebatetotal; nothing in the class
     * sums or links them, and of these only total and rebatetotal go through transform on read.
     */
    private String total;
    private String integral;//积分
    /**
     * total1 to total10 are ten independent slots, each touched only by its own getter and setter
     * pair.
     */
    private String total1;
    private String total2;
    private String total3;
    private String total4;
    private String total5;
    private String total6;
    private String total7;
    private String total8;
    private String total9;
    private String total10;
    private String bonus;
    private String bonus2;
    /**
     * createtime and updatetime are held as strings, not date types, so any parsing, ordering or
     * formatting of them is left to the caller.
     */
    private String createtime;
    private String updatetime;
    private String regionid;
    private String name;
    private String phone;
    private String address;
    private String logistics;
    private String logisticscom;
    private String rebatetotal;
    /**
     * goods is the only non-String field, and the only one whose contents can change without a
     * setter call, through the list object itself.
     */
    private List<Product> goods;
    private String account;

    /**
     * isflow, num, flownum and boxnum are plain strings, so a caller that needs them as numbers or
     * flags must parse them itself.
     */
    private String isflow;
    private String num;
    private String flownum;
    private String boxnum;
    private String receivename;
    private String agenname;
    private String levelname;

    private String upagenname;
    private String upagenlevelname;

    private String upagenaccount;

    private String namepath;

    /**
     * The getters from here through getOrdertype return their field unchanged, without
     * AppUtils.transform, so each returns null if its field was never set.
     */
    public String getNamepath() {
        return namepath;
    }

    public void setNamepath(String namepath) {
        this.namepath = namepath;
    }

    public String getUpagenaccount() {
        return upagenaccount;
    }

    public void setUpagenaccount(String upagenaccount) {
        this.upagenaccount = upagenaccount;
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

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getAgenname() {
        return agenname;
    }

    public void setAgenname(String agenname) {
        this.agenname = agenname;
    }

    public String getReceivename() {
        return receivename;
    }

    public void setReceivename(String receivename) {
        this.receivename = receivename;
    }

    public String getBoxnum() {
        return boxnum;
    }

    public void setBoxnum(String boxnum) {
        this.boxnum = boxnum;
    }

    public String getFlownum() {
        return flownum;
    }

    public void setFlownum(String flownum) {
        this.flownum = flownum;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIsflow() {
        return isflow;
    }

    public void setIsflow(String isflow) {
        this.isflow = isflow;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    /**
     * The getters from here through getRebatetotal pass their field through AppUtils.transform. The
     * setters still store whatever they are given, so the field itself can stay null.
     */
    public String getPaytype() {
        return AppUtils.transform(paytype);
    }

    /**
     * The raw value is kept here and transform runs anew on every getPaytype call, so a change to
     * AppUtils.transform changes what every existing order reads back without resetting any field.
     */
    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getToagenid() {
        return AppUtils.transform(toagenid);
    }

    public void setToagenid(String toagenid) {
        this.toagenid = toagenid;
    }

    public String getStatus() {
        return AppUtils.transform(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return AppUtils.transform(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getIntegral() {
        return AppUtils.transform(integral);
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * getTotal1 through getTotal10 return their field raw, with no AppUtils.transform call, unlike
     * getTotal before them and getBonus after them, so each gives null when its setter was never
     * called.
     */
    public String getTotal1() {
        return total1;
    }

    public void setTotal1(String total1) {
        this.total1 = total1;
    }

    public String getTotal2() {
        return total2;
    }

    public void setTotal2(String total2) {
        this.total2 = total2;
    }

    public String getTotal3() {
        return total3;
    }

    public void setTotal3(String total3) {
        this.total3 = total3;
    }

    public String getTotal4() {
        return total4;
    }

    public void setTotal4(String total4) {
        this.total4 = total4;
    }

    public String getTotal5() {
        return total5;
    }

    public void setTotal5(String total5) {
        this.total5 = total5;
    }

    public String getTotal6() {
        return total6;
    }

    public void setTotal6(String total6) {
        this.total6 = total6;
    }

    public String getTotal7() {
        return total7;
    }

    public void setTotal7(String total7) {
        this.total7 = total7;
    }

    public String getTotal8() {
        return total8;
    }

    public void setTotal8(String total8) {
        this.total8 = total8;
    }

    public String getTotal9() {
        return total9;
    }

    public void setTotal9(String total9) {
        this.total9 = total9;
    }

    public String getTotal10() {
        return total10;
    }

    public void setTotal10(String total10) {
        this.total10 = total10;
    }


    public String getBonus() {
        return AppUtils.transform(bonus);
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getBonus2() {
        return AppUtils.transform(bonus2);
    }

    public void setBonus2(String bonus2) {
        this.bonus2 = bonus2;
    }

    public String getCreatetime() {
        return AppUtils.transform(createtime);
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return AppUtils.transform(updatetime);
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getRegionid() {
        return AppUtils.transform(regionid);
    }

    public void setRegionid(String regionid) {
        this.regionid = regionid;
    }

    public String getName() {
        return AppUtils.transform(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return AppUtils.transform(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return AppUtils.transform(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogistics() {
        return AppUtils.transform(logistics);
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getLogisticscom() {
        return AppUtils.transform(logisticscom);
    }

    public void setLogisticscom(String logisticscom) {
        this.logisticscom = logisticscom;
    }

    public String getRebatetotal() {
        return AppUtils.transform(rebatetotal);
    }

    public void setRebatetotal(String rebatetotal) {
        this.rebatetotal = rebatetotal;
    }

    /**
     * Returns the stored list untouched, neither transformed nor copied, and null if setGoods was
     * never called.
     */
    public List<Product> getGoods() {
        return goods;
    }

    /**
     * Keeps the caller's list reference, so caller and order share one list; adding to or clearing
     * it afterwards changes this order's goods.
     */
    public void setGoods(List<Product> goods) {
        this.goods = goods;
    }
}
