package com.welrarix.heartfeel.bean;

/**
 * A notice of the list (id, title, type, createtime); content is HTML and comes with the detail
 * only.
 */
public class Notice {

    private String id;
    private String title;
    private String type;
    private String createtime;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }
}
