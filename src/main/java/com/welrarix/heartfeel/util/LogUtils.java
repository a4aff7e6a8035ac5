/*
 * Pretty-prints JSON text with four-space indents for log output.
 */
package com.welrarix.heartfeel.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具
 */
public class LogUtils {

    /**
     * 把 JSON 文本缩进排版，不是 JSON 时原样返回
     */
    public static String formatJson(String json) {
        if (json == null) {
            return null;
        }
        String text = json.trim();
        try {
            // Only the first non-blank character picks the parser; anything else, or text that
            // fails to parse, comes back untrimmed, exactly as passed in.
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(4);
            }
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            return json;
        }
        return json;
    }
}
