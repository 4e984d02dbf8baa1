// Stand-in for Novate's (not served) RxBitmapCallback: the body decoded as an image.
package com.tamic.novate.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public abstract class RxBitmapCallback extends RxCallback<Bitmap> {
    @Override
    public Bitmap convert(java.io.File dir, String url, InputStream body) {
        return BitmapFactory.decodeStream(body);
    }
}
