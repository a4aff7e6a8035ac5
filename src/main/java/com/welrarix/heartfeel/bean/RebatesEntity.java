/*
 * Groups a list of idlist strings, a list of Rebate objects in skck and a total string. Each
 * getter returns the stored reference itself, so callers share the lists.
 */
package com.welrarix.heartfeel.bean;

import java.util.List;

public class RebatesEntity {
    private List<String> idlist;
    private List<Rebate> skck;
    private String total;

    public List<String> getIdlist() {
        return idlist;
    }

    public void setIdlist(List<String> idlist) {
        this.idlist = idlist;
    }

    public List<Rebate> getSkck() {
        return skck;
    }

    public void setSkck(List<Rebate> skck) {
        this.skck = skck;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
