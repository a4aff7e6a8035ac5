/*
 * Adds onDone to StringArrayCallback, so one implementer takes both onItems calls and a separate
 * no-argument completion signal.
 */
package com.welrarix.heartfeel.listener;

public interface StringArrayDoneCallback extends StringArrayCallback{
    void onDone();
}
