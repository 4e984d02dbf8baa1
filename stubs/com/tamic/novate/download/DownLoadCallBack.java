// Stand-in for Novate's (not served) download callback. Novate.download calls it on the main
// thread: onStart, onProgress for each chunk, then onSucess and onCompleted, or onError.
package com.tamic.novate.download;

import com.tamic.novate.Throwable;

public abstract class DownLoadCallBack {
    public void onStart(String key) {
    }

    public void onCancel() {
    }

    public void onCompleted() {
    }

    public void onProgress(String key, int percentage, long size, long downloadedSize) {
    }

    public abstract void onError(Throwable e);

    public abstract void onSucess(String key, String path, String name, long size);
}
