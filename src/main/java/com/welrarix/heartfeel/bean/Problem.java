package com.welrarix.heartfeel.bean;

/**
 * A FAQ entry; content is HTML and comes with the detail only.
 */
public class Problem {

    private String id;
    private String title;
    private String createtime;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }
}
