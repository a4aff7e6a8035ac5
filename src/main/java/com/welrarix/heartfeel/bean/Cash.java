/*
 * Cash record whose setters store values as given. Every getter except getId and getAgenid returns
 * AppUtils.transform of its field. Unlike Agen and Client, it does not implement Serializable, so
 * it cannot be written through Java serialization.
 */
package com.welrarix.heartfeel.bean;

import com.welrarix.heartfeel.util.AppUtils;

public class Cash {

    /**
     * getId returns this raw, while getAdminid below goes through transform.
     */
    private String id;
    /**
     * This field shares its name with the class. getCash returns its transformed value.
     */
    private String cash;
    private String agenid;
    private String adminid;
    private String status;
    /**
     * Stored as text. getAmount hands back the transformed string, not a number.
     */
    private String amount;
    private String name;
    private String number;
    private String bankname;
    private String branch;
    private String createtime;
    private String updatetime;
    private String account;
    private String stname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returned raw, the same as getId, while the other id fields go through transform.
     */
    public String getAgenid() {
        return agenid;
    }

    public void setAgenid(String agenid) {
        this.agenid = agenid;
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

    public String getAdminid() {
        return AppUtils.transform(adminid);
    }

    public void setAdminid(String adminid) {
        this.adminid = adminid;
    }

    public String getBranch() {
        return AppUtils.transform(branch);
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getName() {
        return AppUtils.transform(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Read through transform, the same as bankname and branch.
     */
    public String getNumber() {
        return AppUtils.transform(number);
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAmount() {
        return AppUtils.transform(amount);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return AppUtils.transform(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCash() {
        return AppUtils.transform(cash);
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getBankname() {
        return AppUtils.transform(bankname);
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAccount() {
        return AppUtils.transform(account);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getStname() {
        return AppUtils.transform(stname);
    }

    public void setStname(String stname) {
        this.stname = stname;
    }
}
