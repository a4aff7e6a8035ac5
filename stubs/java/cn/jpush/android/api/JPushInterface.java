/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (the Android push SDK is not served by any
 * Maven registry and needs native code and its own service): a plain stand-in with no network. It
 * never registers with a push server, so the registration id stays empty, as the SDK's is before
 * registration.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    /** Intent extra holding a notification's alert text. */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    /** sequence identifies the call in the SDK's answer; there is no answer here. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
    }
}
