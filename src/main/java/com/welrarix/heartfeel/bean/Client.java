/*
 * Serializable client summary with account, name, counts and sum. Each of its four getters returns
 * AppUtils.transform of its field, and setters store values unchanged. counts and sum are kept as
 * strings.
 */
package com.welrarix.heartfeel.bean;

import com.welrarix.heartfeel.util.AppUtils;

import java.io.Serializable;

public class Client implements Serializable{

    private String account;
    private String name;
    private String counts;
    private String sum;

    public String getName() {
        return AppUtils.transform(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return AppUtils.transform(account);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCounts() {
        return AppUtils.transform(counts);
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getSum() {
        return AppUtils.transform(sum);
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
