// Stand-in for Novate (com.tamic.novate, not served), with the members that the Retrofit wrapper
// in ir.sylavio.retrofit calls. retrofit2 with rxjava 1 (adapter-rxjava) and okhttp3 do the work;
// requests run on io threads and every callback comes back on the main thread. Each request
// method returns its rx Subscription.
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tamic.novate.callback.RxCallback;
import com.tamic.novate.download.DownLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import ir.sylavio.retrofit.CallAdapter;
import ir.sylavio.retrofit.ProgressRequestBodyObservable;
import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class Novate {
    public final OkHttpClient okHttpClient;
    public final Retrofit retrofit;
    public final BaseApiService apiManager;
    public final Cache mcache;
    public final NovateCookieManager mcookieManager;
    private final Builder builder;
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);
    public final Observable.Transformer schedulersTransformer = o -> ((Observable<?>) o).subscribeOn(Schedulers.io()).observeOn(MAIN);
    public final Observable.Transformer onDdoTransformer = o -> ((Observable<?>) o).unsubscribeOn(Schedulers.io());
    public final Observable.Transformer schedulersTransformerDown = o -> ((Observable<?>) o).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

    private Novate(Builder b, OkHttpClient client, Retrofit retrofit) {
        this.builder = b;
        this.okHttpClient = client;
        this.retrofit = retrofit;
        this.apiManager = retrofit.create(BaseApiService.class);
        this.mcache = b.cache;
        this.mcookieManager = b.cookieManager;
    }

    public Builder newBuilder() {
        return builder.copy();
    }

    /** Turns every error into a com.tamic.novate.Throwable carrying the HTTP status. */
    public Observable.Transformer handleErrTransformer() {
        return o -> ((Observable<?>) o).onErrorResumeNext(e -> Observable.error(Throwable.of(e)));
    }

    @SuppressWarnings("unchecked")
    private Subscription run(Observable<ResponseBody> o, Subscriber<ResponseBody> s) {
        return o.compose(schedulersTransformer).subscribe(s);
    }

    private static Map<String, Object> notNull(Map<String, Object> m) {
        return m == null ? new LinkedHashMap<String, Object>() : m;
    }

    public Subscription get(String url, Map<String, Object> maps, BaseSubscriber<ResponseBody> s) {
        return run(apiManager.executeGet(url, notNull(maps)), s);
    }

    public Subscription Options(String url, Map<String, Object> maps, BaseSubscriber<ResponseBody> s) {
        return run(apiManager.executeOptions(url, notNull(maps)), s);
    }

    public Subscription delete(String url, Map<String, Object> maps, BaseSubscriber<ResponseBody> s) {
        return run(apiManager.executeDelete(url, notNull(maps)), s);
    }

    /** Retrofit allows HEAD only with a Void result, so HEAD goes to okhttp3 directly. */
    public Subscription head(String url, Map<String, Object> maps, BaseSubscriber<ResponseBody> s) {
        HttpUrl.Builder u = retrofit.baseUrl().resolve(url).newBuilder();
        for (Map.Entry<String, Object> e : notNull(maps).entrySet())
            u.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        final Request req = new Request.Builder().url(u.build()).head().build();
        return run(Observable.fromCallable(() -> {
            Response r = okHttpClient.newCall(req).execute();
            if (!r.isSuccessful())
                throw new retrofit2.HttpException(retrofit2.Response.error(r.code(), ResponseBody.create(null, "")));
            return r.body();
        }), s);
    }

    public Subscription post(String url, Map<String, Object> maps, BaseSubscriber<ResponseBody> s) {
        return run(apiManager.executePost(url, notNull(maps)), s);
    }

    public Subscription put(String url, Map<String, Object> maps, BaseSubscriber<ResponseBody> s) {
        return run(apiManager.executePut(url, notNull(maps)), s);
    }

    public Subscription PATCH(String url, Map<String, Object> maps, BaseSubscriber<ResponseBody> s) {
        return run(apiManager.executePatch(url, notNull(maps)), s);
    }

    public Subscription put2(String url, Object body, BaseSubscriber<ResponseBody> s) {
        return run(apiManager.executePutBody(url, body), s);
    }

    public Subscription PATCH2(String url, Object body, BaseSubscriber<ResponseBody> s) {
        return run(apiManager.executePatchBody(url, body), s);
    }

    public Subscription Delete2(String url, Object body, BaseSubscriber<ResponseBody> s) {
        return run(apiManager.executeDeleteBody(url, body), s);
    }

    public Subscription body(String url, Object body, Subscriber<ResponseBody> s) {
        return run(apiManager.executePostBody(url, body), s);
    }

    private static Map<String, RequestBody> parts(Map<String, Object> maps) {
        Map<String, RequestBody> p = new LinkedHashMap<String, RequestBody>();
        for (Map.Entry<String, Object> e : notNull(maps).entrySet())
            p.put(e.getKey(), e.getValue() instanceof RequestBody ? (RequestBody) e.getValue()
                    : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(e.getValue())));
        return p;
    }

    /** A multipart form. */
    public Subscription form(String url, Map<String, Object> maps, Subscriber<ResponseBody> s) {
        return run(apiManager.uploadParts(url, parts(maps)), s);
    }

    /** A url-encoded form. */
    public Subscription form2(String url, Map<String, Object> maps, Subscriber<ResponseBody> s) {
        return run(apiManager.executePost(url, notNull(maps)), s);
    }

    public Subscription json(String url, String json, Subscriber<ResponseBody> s) {
        return run(apiManager.executePostRequestBody(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)), s);
    }

    public Subscription upload(String url, RequestBody body, Subscriber<ResponseBody> s) {
        return run(apiManager.executePostRequestBody(url, body), s);
    }

    public Subscription UploadFiles2(String url, ProgressRequestBodyObservable body, Subscriber<ResponseBody> s) {
        return run(apiManager.executePostRequestBody(url, body), s);
    }

    public Subscription uploadFlie(String url, RequestBody file, Subscriber<ResponseBody> s) {
        return run(apiManager.uploadFile(url, file), s);
    }

    public Subscription uploadFlie(String url, RequestBody description, MultipartBody.Part file, Subscriber<ResponseBody> s) {
        return run(apiManager.uploadFileWithDescription(url, description, file), s);
    }

    public Subscription uploadFlies(String url, Map<String, RequestBody> files, Subscriber<ResponseBody> s) {
        return run(apiManager.uploadParts(url, files), s);
    }

    public Subscription uploadFileWithPartMap(String url, Map<String, RequestBody> partMap, MultipartBody.Part file, Subscriber<ResponseBody> s) {
        return run(apiManager.uploadPartsAndFile(url, partMap, file), s);
    }

    public Subscription uploadImage(String url, File file, Subscriber<ResponseBody> s) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        return run(apiManager.uploadPartsAndFile(url, new LinkedHashMap<String, RequestBody>(), part), s);
    }

    public Subscription download(String url, DownLoadCallBack cb) {
        return download(url, url, "", "", cb);
    }

    public Subscription download(String url, String savePath, DownLoadCallBack cb) {
        return download(url, url, savePath, "", cb);
    }

    /** Saves the file as savePath/name (savePath "" is the app's download folder); key tags the
     *  callbacks. */
    public Subscription download(final String key, final String url, String savePath, final String name, final DownLoadCallBack cb) {
        final File dir = savePath == null || savePath.isEmpty() ? new File(builder.context.getFilesDir(), "download") : new File(savePath);
        final HttpUrl full = retrofit.baseUrl().resolve(url);
        final String fileName = name != null && !name.isEmpty() ? name
                : full.pathSegments().get(full.pathSize() - 1);
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> cb.onStart(key));
        return apiManager.download(url).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                main.post(cb::onCompleted);
            }

            @Override
            public void onError(java.lang.Throwable e) {
                main.post(() -> cb.onError(Throwable.of(e)));
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    dir.mkdirs();
                    File f = new File(dir, fileName);
                    long total = body.contentLength(), done = 0;
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(f);
                    try {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            final long d = done;
                            main.post(() -> cb.onProgress(key, total > 0 ? (int) (d * 100 / total) : 0, total, d));
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    final long size = f.length();
                    main.post(() -> cb.onSucess(key, dir.getPath(), fileName, size));
                } catch (IOException e) {
                    onError(e);
                    unsubscribe();
                }
            }
        });
    }

    public Subscription downloadMin(String url, DownLoadCallBack cb) {
        return download(url, cb);
    }

    public Subscription downloadMin(String url, String savePath, DownLoadCallBack cb) {
        return download(url, savePath, cb);
    }

    public Subscription downloadMin(String key, String url, String savePath, String name, DownLoadCallBack cb) {
        return download(key, url, savePath, name, cb);
    }

    /** Downloads url, reporting progress, and hands the converted body to the callback. */
    public <T> Subscription rxDownload(final String url, final RxCallback<T> cb) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> cb.onStart(url));
        return apiManager.download(url).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                main.post(() -> cb.onCompleted(url));
            }

            @Override
            public void onError(java.lang.Throwable e) {
                main.post(() -> cb.onError(url, Throwable.of(e)));
            }

            @Override
            public void onNext(ResponseBody body) {
                final long total = body.contentLength(), start = System.currentTimeMillis();
                InputStream counted = new java.io.FilterInputStream(body.byteStream()) {
                    long done;

                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        int n = super.read(b, off, len);
                        if (n > 0) {
                            done += n;
                            final long d = done, speed = d * 1000 / Math.max(1, System.currentTimeMillis() - start);
                            main.post(() -> {
                                cb.onProgress(url, total > 0 ? (int) (d * 100 / total) : 0, d, total, speed);
                                cb.onProgress(url, total > 0 ? (float) d / total : 0f, d, total);
                            });
                        }
                        return n;
                    }
                };
                try {
                    final T t = cb.convert(builder.context.getCacheDir(), retrofit.baseUrl().resolve(url).toString(), counted);
                    main.post(() -> cb.onNext(url, t));
                } catch (Exception e) {
                    onError(e);
                    unsubscribe();
                } finally {
                    body.close();
                }
            }
        });
    }

    public static class Builder {
        final Context context;
        public String CL;
        public String ErrE2, SucE2, SucDE2, ComE2;
        public boolean ErrEb2, SucEb2, SucDEb2, ComEb2, SingleEvent, CallAdapterE;
        public CallAdapter CallAdapter;
        private String baseUrl;
        private OkHttpClient.Builder ohb = new OkHttpClient.Builder();
        private final Retrofit.Builder rb = new Retrofit.Builder();
        private boolean useCache, useCookie, skipSSL, unsafe, log;
        private int cacheMaxSize = 10 * 1024 * 1024;
        private Cache cache;
        private final NovateCookieManager cookieManager = new NovateCookieManager();
        private SSLSocketFactory sslFactory;
        private X509TrustManager trustManager;
        private final Map<String, Object> headers = new LinkedHashMap<String, Object>();
        private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();
        /** Adds the builder's headers and query parameters to every request. */
        private final Interceptor parameterInterceptor = chain -> {
            Request.Builder r = chain.request().newBuilder();
            for (Map.Entry<String, Object> e : headers.entrySet())
                r.header(e.getKey(), String.valueOf(e.getValue()));
            HttpUrl.Builder u = chain.request().url().newBuilder();
            for (Map.Entry<String, Object> e : parameters.entrySet())
                u.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            return chain.proceed(r.url(u.build()).build());
        };
        private final Interceptor logInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

        public Builder(Context context) {
            this.context = context;
        }

        Builder copy() {
            Builder b = new Builder(context);
            b.baseUrl = baseUrl;
            b.ohb = ohb.build().newBuilder();
            b.ohb.interceptors().remove(parameterInterceptor);
            b.ohb.interceptors().remove(logInterceptor);
            b.log = log;
            b.useCache = useCache;
            b.cache = cache;
            b.useCookie = useCookie;
            b.headers.putAll(headers);
            b.parameters.putAll(parameters);
            for (Converter.Factory f : rb.converterFactories())
                b.rb.addConverterFactory(f);
            return b;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addCache(boolean cache) {
            useCache = cache;
            return this;
        }

        public Builder addCache(Cache cache) {
            this.cache = cache;
            useCache = true;
            return this;
        }

        /** The int is a priority with no effect here. */
        public Builder addCache(Cache cache, int priority) {
            return addCache(cache);
        }

        public Builder addCacheMaxSize(int size) {
            cacheMaxSize = size;
            return this;
        }

        public Builder addCookie(boolean cookie) {
            useCookie = cookie;
            return this;
        }

        public Builder proxy(Proxy proxy) {
            ohb.proxy(proxy);
            return this;
        }

        public Builder proxyAuthenticator(Authenticator a) {
            ohb.proxyAuthenticator(a);
            return this;
        }

        public Builder ProxySelector(ProxySelector s) {
            ohb.proxySelector(s);
            return this;
        }

        public Builder addSSLSocketFactory(SSLSocketFactory f) {
            sslFactory = f;
            trustManager = NovateHttpsFactroy.trustManagerOf(f);
            return this;
        }

        public Builder addHostnameVerifier(HostnameVerifier v) {
            ohb.hostnameVerifier(v);
            return this;
        }

        /** Trusts the certificates of the raw resources `certificates` for the hosts `hosts`. */
        public Builder addSSL(String[] hosts, int[] certificates) {
            try {
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                ks.load(null, null);
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < certificates.length; i++) {
                    InputStream in = context.getResources().openRawResource(certificates[i]);
                    ks.setCertificateEntry("cert" + i, cf.generateCertificate(in));
                    in.close();
                }
                addSSLSocketFactory(NovateHttpsFactroy.factory(ks));
                addHostnameVerifier(NovateHttpsFactroy.getHostnameVerifier(hosts));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return this;
        }

        public Builder skipSSLSocketFactory(boolean b) {
            skipSSL = b;
            return this;
        }

        /** Trusts every certificate and host name. */
        public Builder SetUnsafeMode(boolean b) {
            unsafe = b;
            return this;
        }

        public Builder addHeader(Map<String, Object> headers) {
            this.headers.putAll(headers);
            return this;
        }

        public Builder addParameters(Map<String, Object> parameters) {
            this.parameters.putAll(parameters);
            return this;
        }

        public Builder parameters(Map<String, Object> parameters) {
            this.parameters.clear();
            this.parameters.putAll(parameters);
            return this;
        }

        /** Seconds. */
        public Builder readTimeout(int t) {
            ohb.readTimeout(t, TimeUnit.SECONDS);
            return this;
        }

        public Builder connectTimeout(int t) {
            ohb.connectTimeout(t, TimeUnit.SECONDS);
            return this;
        }

        public Builder writeTimeout(int t) {
            ohb.writeTimeout(t, TimeUnit.SECONDS);
            return this;
        }

        public Builder client(OkHttpClient client) {
            ohb = client.newBuilder();
            return this;
        }

        public Builder connectionPool(ConnectionPool pool) {
            ohb.connectionPool(pool);
            return this;
        }

        public OkHttpClient.Builder getOHB() {
            return ohb;
        }

        public Builder addInterceptor(Interceptor i) {
            ohb.addInterceptor(i);
            return this;
        }

        public Builder addLog(boolean log) {
            this.log = log;
            return this;
        }

        public Builder RetryOnConnectionFailure(boolean b) {
            ohb.retryOnConnectionFailure(b);
            return this;
        }

        public Builder followSslRedirects(boolean b) {
            ohb.followSslRedirects(b);
            return this;
        }

        public Builder followRedirects(boolean b) {
            ohb.followRedirects(b);
            return this;
        }

        public Builder validateEagerly(boolean b) {
            rb.validateEagerly(b);
            return this;
        }

        public Builder addCallAdapterFactory(retrofit2.CallAdapter.Factory f) {
            rb.addCallAdapterFactory(f);
            return this;
        }

        public List<retrofit2.CallAdapter.Factory> callAdapterFactories() {
            return rb.callAdapterFactories();
        }

        public Builder addConverterFactory(Converter.Factory f) {
            rb.addConverterFactory(f);
            return this;
        }

        public List<Converter.Factory> converterFactories() {
            return rb.converterFactories();
        }

        public Novate build() {
            if (!ohb.interceptors().contains(parameterInterceptor))
                ohb.addInterceptor(parameterInterceptor);
            if (useCache && cache == null)
                cache = new Cache(new File(context.getCacheDir(), "novate_cache"), cacheMaxSize);
            ohb.cache(useCache ? cache : null);
            if (useCookie)
                ohb.cookieJar(cookieManager);
            if (log && !ohb.interceptors().contains(logInterceptor))
                ohb.addInterceptor(logInterceptor);
            if (unsafe) {
                X509TrustManager all = NovateHttpsFactroy.trustAll();
                ohb.sslSocketFactory(NovateHttpsFactroy.factory(new TrustManager[]{all}), all);
                ohb.hostnameVerifier((h, s) -> true);
            } else if (sslFactory != null && !skipSSL) {
                if (trustManager != null)
                    ohb.sslSocketFactory(sslFactory, trustManager);
                else
                    ohb.sslSocketFactory(sslFactory);
            }
            OkHttpClient client = ohb.build();
            if (!converterFactories().contains(GSON))
                rb.addConverterFactory(GSON);
            if (!callAdapterFactories().contains(RX))
                rb.addCallAdapterFactory(RX);
            Retrofit retrofit = rb.baseUrl(baseUrl).client(client).build();
            return new Novate(this, client, retrofit);
        }

        private static final RxJavaCallAdapterFactory RX = RxJavaCallAdapterFactory.create();
        static final GsonConverterFactory GSON = GsonConverterFactory.create(new Gson());
    }
}
