/*
 * Pairs a status string with a sums string; StatisticsEntity keeps a list of these alongside its
 * own total.
 */
package com.welrarix.heartfeel.bean;

public class Statistics {
    private String status;
    private String sums;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSums() {
        return sums;
    }

    public void setSums(String sums) {
        this.sums = sums;
    }
}
