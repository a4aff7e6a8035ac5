/*
 * Builds a QR code bitmap with ZXing. The content is encoded into a BitMatrix as UTF-8 with the
 * highest error-correction level and a one-module margin. Each module is then copied into a pixel
 * array as black or white, and an optional logo is painted over the centre of the finished bitmap.
 */
package com.welrarix.heartfeel.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QrEncoder {

    /**
     * 生成二维码图片
     *
     * @param content 内容
     * @param width   宽
     * @param height  高
     * @param logo    中间的图标，可为 null
     * @return 二维码图片，生成失败时为 null
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H lets a reader recover roughly 30% of damaged modules, which is what lets the
        // centre logo cover part of the code and still scan.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // An encoding failure is printed and turned into a null return, so callers must check
            // the result.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index: pixel (x, y) sits at y * w + x, the layout setPixels reads with
                // stride w.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null) {
            // 图标占二维码宽度的 1/5，居中
            int size = w / 5;
            // Example: w = h = 500 gives size 100 and left = top = 200, so the logo fills 200 to
            // 300 on both axes. Because size comes from w alone, the logo stays square even on a
            // non-square bitmap.
            int left = (w - size) / 2;
            int top = (h - size) / 2;
            // A null source rect scales the whole logo into the destination square.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }
}
