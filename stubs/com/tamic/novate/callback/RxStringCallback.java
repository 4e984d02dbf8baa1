// Stand-in for Novate's (not served) RxStringCallback: the body as UTF-8 text.
package com.tamic.novate.callback;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class RxStringCallback extends RxCallback<String> {
    @Override
    public String convert(java.io.File dir, String url, InputStream body) throws Exception {
        return new String(body.readAllBytes(), StandardCharsets.UTF_8);
    }
}
