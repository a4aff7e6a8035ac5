/*
 * Read-only record of one stock movement. Each party is kept as a value plus a matching name field
 * (source/sourcename, before/beforename, after/aftername), next to a serial string, a description
 * and a creation time.
 */
package com.welrarix.heartfeel.bean;

/**
 * One stock flow record: from (before) and to (after) agent, source and reason.
 */
public class OrderFlow {

    /**
     * Every field is text, and there are no setters.
     */
    private String sn;
    private String info;
    private String source;
    private String sourcename;
    private String before;
    private String beforename;
    private String after;
    private String aftername;
    private String createtime;

    public String getSn() {
        return sn;
    }

    public String getInfo() {
        return info;
    }

    public String getSource() {
        return source;
    }

    public String getSourcename() {
        return sourcename;
    }

    public String getBefore() {
        return before;
    }

    public String getBeforename() {
        return beforename;
    }

    public String getAfter() {
        return after;
    }

    public String getAftername() {
        return aftername;
    }

    public String getCreatetime() {
        return createtime;
    }
}
