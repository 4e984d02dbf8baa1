// Stand-in for the B4A OkHttp library's client wrapper: holds an okhttp3 client.
package anywheresoftware.b4h.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpClientWrapper {
    public OkHttpClient client = new OkHttpClient();
}
