// Stand-in for Novate's (not served) BaseSubscriber: an rx Subscriber whose errors arrive as
// com.tamic.novate.Throwable.
package com.tamic.novate;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    public abstract void onError(Throwable e);

    @Override
    public void onError(java.lang.Throwable e) {
        onError(Throwable.of(e));
    }
}
