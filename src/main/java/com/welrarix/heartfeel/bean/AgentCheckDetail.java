/*
 * Serializable container that groups two Product lists, an Order, an Agen and a view id, so the
 * whole set can be passed around as one object. Java serialization of an instance also requires
 * the Product and Order objects it holds to be serializable. Each getter returns its field
 * directly, with no transform, and each list may be null.
 */
package com.welrarix.heartfeel.bean;

import java.io.Serializable;
import java.util.List;

public class AgentCheckDetail implements Serializable{

    private List<Product> agenstock;

    private List<Product> detail;

    /**
     * The field and its accessors are named oorder, so a JSON key or lookup must use that
     * spelling.
     */
    private Order oorder;

    private Agen agen;

    private String viewid;

    public List<Product> getAgenstock() {
        return agenstock;
    }

    public void setAgenstock(List<Product> agenstock) {
        this.agenstock = agenstock;
    }

    public List<Product> getDetail() {
        return detail;
    }

    public void setDetail(List<Product> detail) {
        this.detail = detail;
    }

    public Order getOorder() {
        return oorder;
    }

    public void setOorder(Order oorder) {
        this.oorder = oorder;
    }

    public Agen getAgen() {
        return agen;
    }

    public void setAgen(Agen agen) {
        this.agen = agen;
    }

    public String getViewid() {
        return viewid;
    }

    public void setViewid(String viewid) {
        this.viewid = viewid;
    }
}
