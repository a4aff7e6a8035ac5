package com.welrarix.heartfeel.bean;

/**
 * An item handed from an adapter row to its screen together with the action tapped on it (the
 * action codes are each adapter's own).
 */
public class IAdapterEntity<T> {

    private T t;
    private int action;

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
