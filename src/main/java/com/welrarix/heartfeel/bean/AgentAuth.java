/*
 * Holds an agent's authorisation details as the server sends them. Every field is a string with a
 * getter and no setter, so values such as the level stay text.
 */
package com.welrarix.heartfeel.bean;

/**
 * The agent's authorisation certificate data (Agen/credentials).
 */
public class AgentAuth {

    private String id;
    private String name;
    private String idcard;
    private String level;
    private String phone;
    private String webchat;
    private String updatetime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getLevel() {
        return level;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebchat() {
        return webchat;
    }

    public String getUpdatetime() {
        return updatetime;
    }
}
