/*
 * Carries two lists side by side, agenorder of Order and agenstock of Product, with no link
 * between them; getters return the stored lists, null until set.
 */
package com.welrarix.heartfeel.bean;

import java.util.List;

public class ReportEntity {
    private List<Order> agenorder;
    private List<Product> agenstock;
    public List<Order> getAgenorder() {
        return agenorder;
    }

    public void setAgenorder(List<Order> agenorder) {
        this.agenorder = agenorder;
    }

    public List<Product> getAgenstock() {
        return agenstock;
    }

    public void setAgenstock(List<Product> agenstock) {
        this.agenstock = agenstock;
    }
}
