/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.callback.FileCallback (not served by any Maven registry):
 * writes the response body to destFileDir/destFileName (by default the external storage's
 * "download" folder and the URL's last path segment), reporting downloadProgress on the main thread.
 */
package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback {

    /** Progress is handed to the main thread at most this often, and once at the end. */
    private static final long REFRESH_TIME = 200;

    private String destFileDir;
    private String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public Object convertSuccess(Response response) throws Exception {
        String dir = destFileDir;
        if (TextUtils.isEmpty(dir)) {
            dir = new File(Environment.getExternalStorageDirectory(), "download").getPath();
        }
        String name = destFileName;
        // When no file name is given, this stub uses only the URL's last path segment, while OkGo
        // 2.x first looks for a name in the response's Content-Disposition header.
        if (TextUtils.isEmpty(name)) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.get(segments.size() - 1);
        }
        File dirFile = new File(dir);
        dirFile.mkdirs();
        File file = new File(dirFile, name);
        ResponseBody body = response.body();
        long totalSize = body.contentLength();
        long currentSize = 0;
        long start = System.currentTimeMillis();
        long lastRefresh = 0;
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                currentSize += len;
                long now = System.currentTimeMillis();
                if (now - lastRefresh >= REFRESH_TIME) {
                    lastRefresh = now;
                    postProgress(currentSize, totalSize, currentSize * 1000 / Math.max(1, now - start));
                }
            }
            out.flush();
            postProgress(currentSize, totalSize, currentSize * 1000 / Math.max(1, System.currentTimeMillis() - start));
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    private void postProgress(final long currentSize, final long totalSize, final long networkSpeed) {
        final float progress = totalSize > 0 ? currentSize * 1f / totalSize : 0;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(currentSize, totalSize, progress, networkSpeed);
            }
        });
    }
}
