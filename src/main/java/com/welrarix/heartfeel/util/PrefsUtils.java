/*
 * Thin wrappers over a private SharedPreferences file chosen by name on every call. Writes are
 * applied asynchronously, and every value other than a Boolean is stored and read back as a
 * string.
 */
package com.welrarix.heartfeel.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences 工具，第二个参数为文件名。
 */
public class PrefsUtils {

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，Boolean 存为 boolean，其余存为字符串
     */
    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, file).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Numbers and other objects are saved via toString, so read them with getString and
            // parse; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background and returns at once; reads in this process see
        // the new value immediately.
        editor.apply();
    }

    public static String getString(Context context, String file, String key, String defValue) {
        return prefs(context, file).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return prefs(context, file).getBoolean(key, defValue);
    }

    /**
     * 文件中的全部键值
     */
    public static Map<String, String> getAll(Context context, String file) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs(context, file).getAll().entrySet()) {
            // String.valueOf turns stored booleans into "true" or "false".
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }

    /**
     * 清空整个文件
     */
    public static void clear(Context context, String file) {
        prefs(context, file).edit().clear().apply();
    }
}
