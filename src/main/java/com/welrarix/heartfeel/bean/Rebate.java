/*
 * Read-only record of one rebate entry: the account, the amounts, the source, a status with its
 * display name and the creation time. All fields are strings with no setters.
 */
package com.welrarix.heartfeel.bean;

/**
 * One rebate (brokerage) record.
 */
public class Rebate {

    private String id;
    private String account;
    private String arrears;
    private String money;
    private String source;
    /**
     * status holds the raw value, and statusname holds the text to show for it.
     */
    private String status;
    private String statusname;
    private String createtime;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getArrears() {
        return arrears;
    }

    public String getMoney() {
        return money;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusname() {
        return statusname;
    }

    public String getCreatetime() {
        return createtime;
    }
}
