package com.welrarix.heartfeel.bean;

/**
 * The envelope of every answer, {"code":..,"msg":..,"data":..}; data stays JSON text. code starts
 * at -1, so an answer that cannot be parsed never counts as success (0).
 */
public class BaseBack {

    private int code = -1;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
