/*
 * Holds a total string and a statusSum list of Statistics; nothing here derives total from the
 * list entries, and both stay null until set.
 */
package com.welrarix.heartfeel.bean;

import java.util.List;

public class StatisticsEntity {
    private String total;
    private List<Statistics> statusSum;

    public List<Statistics> getStatusSum() {
        return statusSum;
    }

    public void setStatusSum(List<Statistics> statusSum) {
        this.statusSum = statusSum;
    }

    public String getTotal() {
        return total;
    }
    public void setTotal(String total) {
        this.total = total;
    }

}
