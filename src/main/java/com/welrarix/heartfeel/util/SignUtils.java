/*
 * Hashes UTF-8 text with MD5 into the lowercase hex string used to sign requests.
 */
package com.welrarix.heartfeel.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名：UTF-8 文本的 MD5，32 位小写十六进制。
 */
public class SignUtils {

    public static String sign(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff gives 0 to 255 and %02x pads to two digits, e.g. 10 becomes "0a", so
                // the result is always 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
