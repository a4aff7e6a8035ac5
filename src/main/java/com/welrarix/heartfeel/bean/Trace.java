package com.welrarix.heartfeel.bean;

import java.util.List;

/**
 * A scanned box: its code, when, and the flow it went through.
 */
public class Trace {

    private String sn;
    private String createtime;
    private List<String> flowlist;

    public String getSn() {
        return sn;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<String> getFlowlist() {
        return flowlist;
    }
}
