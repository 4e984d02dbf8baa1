// Stand-in for the shared base of Novate's (not served) rxDownload callbacks: the body is read
// with progress and turned into T by convert(), on an io thread; the callbacks run on the main
// thread.
package com.tamic.novate.callback;

import com.tamic.novate.Throwable;

import java.io.InputStream;

public abstract class RxCallback<T> {
    public void onStart(Object tag) {
    }

    public void onProgress(Object tag, int progress, long downloadSize, long totalSize, long networkSpeed) {
    }

    public void onCompleted(Object tag) {
    }

    public abstract void onNext(Object tag, T t);

    public abstract void onError(Object tag, Throwable e);

    public abstract void onCancel(Object tag, Throwable e);

    public abstract void onProgress(Object tag, float progress, long downloadSize, long totalSize);

    /** Makes the result from the downloaded bytes; url names the resource, dir is the app's
     *  cache folder. */
    public abstract T convert(java.io.File dir, String url, InputStream body) throws Exception;
}
