/*
 * Extends ApiCallback for downloads: onSuccess does nothing, and results arrive through onProgress
 * and onFileDownloaded.
 */
package com.welrarix.heartfeel.api.http;

import com.welrarix.heartfeel.bean.BaseBack;

import java.io.File;

public abstract class DownloadCallback extends ApiCallback {

    @Override
    public void onSuccess(BaseBack baseBack) {
        //do nothing
    }

    public abstract void onProgress(float progress);

    public abstract void onFileDownloaded(File file);
}
