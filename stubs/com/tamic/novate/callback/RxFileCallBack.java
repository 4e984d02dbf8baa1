// Stand-in for Novate's (not served) RxFileCallBack: the body saved in the app's cache folder
// under the URL's last path segment.
package com.tamic.novate.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;

public abstract class RxFileCallBack extends RxCallback<File> {
    @Override
    public File convert(File dir, String url, InputStream body) throws Exception {
        java.util.List<String> segs = HttpUrl.get(url).pathSegments();
        File f = new File(dir, segs.get(segs.size() - 1));
        OutputStream out = new FileOutputStream(f);
        try {
            body.transferTo(out);
        } finally {
            out.close();
        }
        return f;
    }
}
