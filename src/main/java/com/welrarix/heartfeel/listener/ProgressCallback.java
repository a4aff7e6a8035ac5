/*
 * Lets a caller report an int progress value through onProgress and signal onQuery with no
 * argument; neither returns a value.
 */
package com.welrarix.heartfeel.listener;

public interface ProgressCallback {
    public abstract void onProgress(int progress);

    public abstract void onQuery();


}
