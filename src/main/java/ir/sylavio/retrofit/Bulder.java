/*
 * Configures a Novate.Builder through chained calls for B4A. Initialize creates the builder, and
 * the other methods forward a setting to it and return this, except the two list getters,
 * addGsonConverterFactory and RunOkHttpBuilderMethod. Several methods turn small integer codes
 * into OkHttp or java.net values. ProxySelector and addHostnameVerifier2 install callbacks that
 * raise B4A events named by the given EventName plus a suffix, all lowercased. CookieLanguage, the
 * Event_* methods and the call-adapter switches write straight into builder fields instead of
 * calling builder methods.
 */
package ir.sylavio.retrofit;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import com.google.gson.Gson;
import com.tamic.novate.Novate;
import com.tamic.novate.NovateHttpsFactroy;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@SuppressWarnings("unused")
@BA.ShortName("Amir_RetrofitBuilder")
public class Bulder {

    /**
     * This is null until Initialize runs, so any other method called first throws
     * NullPointerException.
     */
    Novate.Builder novateBuilder;

    public Bulder() {

    }

    /**
     * Calling it again replaces the builder and drops every earlier setting.
     */
    public Bulder Initialize(final BA ba)
    {
        this.novateBuilder = new Novate.Builder(ba.context);
        return this;
    }

    public Bulder CookieLanguage(String dl)
    {
        // This is written straight into the builder's CL field rather than through a builder
        // method.
        this.novateBuilder.CL = dl;
        return this;
    }

    public Bulder addCache(boolean Cache) {
        novateBuilder.addCache(Cache);
        return this;
    }

    public Bulder proxy(int Type, String Host, int Port) {

        // Type 1 means HTTP, 2 means DIRECT (no proxy; Host and Port are unused) and 3 means SOCKS.
        // Any other value leaves the proxy setting untouched.
        if (Type == 1) this.novateBuilder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(Host, Port)));
        else if (Type == 2) this.novateBuilder.proxy(Proxy.NO_PROXY);
        else if (Type == 3) this.novateBuilder.proxy(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(Host, Port)));
        return this;
    }

    public Bulder proxyAuthenticator(final String username, final String password) {

        // The header is rebuilt from the same credentials for each authentication challenge, and
        // header() replaces any Proxy-Authorization already on the request.
        this.novateBuilder.proxyAuthenticator(new Authenticator() {
            public Request authenticate(Route route, Response response) throws IOException {
                String credential = Credentials.basic(username, password);
                return response.request().newBuilder().header("Proxy-Authorization", credential).build();
            }
        });
        return this;
    }

    public Bulder ProxySelector(final BA ba, String EventName) {
        // For EventName "Px" the events are "px_connectfailed" and "px_select"; the suffix is
        // lowercased too.
        final String connectFailed=EventName.toLowerCase(BA.cul)+"_connectFailed".toLowerCase(BA.cul);
        final String select=EventName.toLowerCase(BA.cul)+"_select".toLowerCase(BA.cul);
        this.novateBuilder.ProxySelector(new ProxySelector() {
            public void connectFailed(URI uri, SocketAddress Proxy, IOException e) {
                // Only the URI's host and path reach the event; the failed proxy address and the
                // exception are not passed on.
                if (ba.subExists(connectFailed)) ba.raiseEvent(null, connectFailed,uri.getHost(),uri.getPath());

            }
            public List<Proxy> select(URI uri) {
                // The event must return an Amir_ProxySelectorList, whose p list goes to OkHttp;
                // with no handler the selector returns null.
                if (ba.subExists(select)) return ((Amir_ProxySelectorList)ba.raiseEvent(null, select,uri.getHost(),uri.getPath())).p;
                else return null;
            }
        });
        return this;
    }
    public Bulder addCache2(String Path, long Size) {

        // Path is the cache directory and Size its maximum in bytes.
        this.novateBuilder.addCache(new Cache(new File(Path), Size));
        return this;
    }

    public Bulder addCache3(String Path, long Size, int Priority) {

        // This is the same cache as addCache2, with Priority passed to the builder as given.
        this.novateBuilder.addCache(new Cache(new File(Path), Size), Priority);
        return this;
    }

    public Bulder addSSLSocketFactory(String Certificates) {

        // This uses the application context rather than the BA given to Initialize.
        this.novateBuilder.addSSLSocketFactory(NovateHttpsFactroy.creatSSLSocketFactory(BA.applicationContext, Certificates));
        return this;
    }

    public Bulder addCallAdapterFactory(retrofit2.CallAdapter.Factory Factory) {
        this.novateBuilder.addCallAdapterFactory(Factory);
        return this;
    }
    public List<retrofit2.CallAdapter.Factory> getCallAdapterFactories()
    {
        return  this.novateBuilder.callAdapterFactories();
    }

    public List<Converter.Factory> getConverterFactories()
    {
        return  this.novateBuilder.converterFactories();
    }

    public Bulder addScalarsConverterFactory() {
        this.novateBuilder.addConverterFactory(ScalarsConverterFactory.create());
        return this;
    }

    public Bulder addSSLSocketFactory2() {
        this.novateBuilder.addSSLSocketFactory(NovateHttpsFactroy.getSSLSocketFactory());
        return this;
    }

    public Bulder addHostnameVerifier() {
        this.novateBuilder.addHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        return this;
    }

    public Bulder addHostnameVerifier2(final BA ba, String EventName) {
        // For EventName "Ssl" the handler is "ssl_verify".
        final String verify=EventName.toLowerCase(BA.cul)+"_verify".toLowerCase(BA.cul);
        this.novateBuilder.addHostnameVerifier(new HostnameVerifier() {
            public boolean verify(String hostname, SSLSession session) {
                // With a handler, its return value is cast to Boolean and decides whether the host
                // is accepted, with the session wrapped in an Amir_SSLSession; with none, every
                // host is rejected.
                if (ba.subExists(verify))
                {
                    Amir_SSLSession ss=new Amir_SSLSession();
                    ss.InitializeR(session);
                    return (Boolean)ba.raiseEvent(null, verify,hostname,ss);
                }
                else return  false;
            }
        });
        return this;
    }

    public Bulder addHostnameVerifier3(String[]VerificationCodes) {
        this.novateBuilder.addHostnameVerifier(NovateHttpsFactroy.getHostnameVerifier(VerificationCodes));
        return this;
    }

    public Bulder addCacheMaxSize(int Size) {
        this.novateBuilder.addCacheMaxSize(Size);
        return this;
    }

    public Bulder addCookie(boolean Cookie) {
        this.novateBuilder.addCookie(Cookie);
        return this;
    }

    public Bulder addHeader(Map<String, Object> params) {
        this.novateBuilder.addHeader(params);
        return this;
    }

    public Bulder addParameters(Map<String, Object> params) {
        this.novateBuilder.addParameters(params);
        return this;
    }

    public Bulder updateParameters(Map<String, Object> parameters) {
        this.novateBuilder.parameters(parameters);
        return this;
    }

    public Bulder addSSL(String[] Sslpems, int[] Certificates) {
        this.novateBuilder.addSSL(Sslpems, Certificates);
        return this;
    }

    public Bulder baseUrl(String baseUrl) {
        this.novateBuilder.baseUrl(baseUrl);
        return this;
    }

    public Bulder readTimeout(int readtime) {
        this.novateBuilder.readTimeout(readtime);
        return this;
    }

    public Bulder skipSSLSocketFactory(boolean b) {
        this.novateBuilder.skipSSLSocketFactory(b);
        return this;
    }

    public Bulder connectTimeout(int Timeout) {
        this.novateBuilder.connectTimeout(Timeout);
        return this;
    }

    public Bulder writeTimeout(int WriteTimeout) {
        this.novateBuilder.writeTimeout(WriteTimeout);
        return this;
    }

    public Bulder Client(OkHttpClient Client)
    {
        this.novateBuilder.client(Client);
        return this;
    }

    public Bulder Client2(OkHttpClientWrapper Client)
    {
        // This unwraps the OkHttpClient held in the B4A wrapper's client field.
        this.novateBuilder.client(Client.client);
        return this;
    }

    public Bulder ConnectionPool(int maxIdleConnections, long keepAliveDuration) {
        // keepAliveDuration is in seconds, so ConnectionPool(5, 300) keeps up to five idle
        // connections for five minutes each.
        this.novateBuilder.connectionPool(new ConnectionPool(maxIdleConnections, keepAliveDuration, TimeUnit.SECONDS));
        return this;
    }

    public Amir_Gson addGsonConverterFactory() {
        // The same Gson instance backs the converter and the returned Amir_Gson, so passing that
        // wrapper to addGsonConverterFactory2 on another builder shares it.
        Gson g=new Gson();
        this.novateBuilder.addConverterFactory(GsonConverterFactory.create(g));
        Amir_Gson GsonClass=new Amir_Gson();
        GsonClass.GSON=g;
        return GsonClass;
    }

    public Bulder addGsonConverterFactory2(Amir_Gson Gson) {
        this.novateBuilder.addConverterFactory(GsonConverterFactory.create(Gson.GSON));
        return this;
    }

    public Bulder addConverterFactory(Converter.Factory Factory)
    {
        this.novateBuilder.addConverterFactory(Factory);
        return this;
    }

    public Object RunOkHttpBuilderMethod(String MethodName,Object... args) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        Method targetmethod = null;
        // Takes the first public method whose name matches, ignoring parameter types, so with
        // overloads the choice follows getMethods order, which is unspecified. args must fit that
        // method or invoke throws IllegalArgumentException. With no match the result is null and
        // nothing is invoked.
        Method[] fields = novateBuilder.getOHB().getClass().getMethods();
        for (Method f : fields) {
            if (f.getName().equals(MethodName)) {
                targetmethod = f;
                break;
            }
        }
        return targetmethod != null ? targetmethod.invoke(novateBuilder.getOHB(), args) : null;
    }

    /**
     * Codes 1 to 4 map to BODY, BASIC, HEADERS and NONE; any other value still adds the
     * interceptor, at its default level.
     */
    public Bulder HttpLoggingInterceptor(int Type) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        if (Type == 1) interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        else if (Type == 2) interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        else if (Type == 3) interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        else if (Type == 4) interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        this.novateBuilder.addInterceptor(interceptor);
        return this;
    }

    public Bulder addInterceptor(Interceptor Interceptor) {
        this.novateBuilder.addInterceptor(Interceptor);
        return this;
    }

    public Bulder ValidateEagerly(boolean ValidateEagerly)
    {
        this.novateBuilder.validateEagerly(ValidateEagerly);
        return this;
    }

    public Bulder addLog(boolean Log)
    {
        this.novateBuilder.addLog(Log);
        return this;
    }

    public Bulder UnsafeMode(boolean UnsafeMode)
    {
        this.novateBuilder.SetUnsafeMode(UnsafeMode);
        return this;
    }

    public Bulder RetryOnConnectionFailure(boolean Mode)
    {
        this.novateBuilder.RetryOnConnectionFailure(Mode);
        return this;
    }

    public Bulder FollowSslRedirects(boolean Mode)
    {
        this.novateBuilder.followSslRedirects(Mode);
        return this;
    }

    public Bulder FollowRedirects(boolean Mode)
    {
        this.novateBuilder.followRedirects(Mode);
        return this;
    }

    /**
     * The event name is stored as given, without the lowercasing that ProxySelector applies,
     * together with its on/off flag; the other Event_* methods do the same with their own fields.
     */
    public Bulder Event_Error(boolean b,String EventName)
    {
        novateBuilder.ErrE2=EventName;
        novateBuilder.ErrEb2=b;
        return this;
    }

    public Bulder Event_Success(boolean b,String EventName)
    {
        novateBuilder.SucE2=EventName;
        novateBuilder.SucEb2=b;
        return this;
    }


    public Bulder Event_DownloadSuccess(boolean b,String EventName)
    {
        novateBuilder.SucDE2=EventName;
        novateBuilder.SucDEb2=b;
        return this;
    }

    public Bulder Event_Complete(boolean b,String EventName)
    {
        novateBuilder.ComE2=EventName;
        novateBuilder.ComEb2=b;
        return this;
    }

    public Bulder SingleEventCallAdapterFactory(boolean b)
    {
        // This is a flag stored directly on the builder; no factory is created here.
        novateBuilder.SingleEvent=b;
        return this;
    }

    public Bulder addCallAdapterFactory2(Object b4aClass, boolean b)
    {
        novateBuilder.CallAdapterE=b;
        // The flag is stored on every call, but the adapter is replaced only when b4aClass is
        // non-null. b4aClass must then be a B4AClass.ImplB4AClass, whose BA the new CallAdapter
        // receives.
        if(b4aClass!=null)novateBuilder.CallAdapter=new CallAdapter(((B4AClass.ImplB4AClass)b4aClass).getBA());
        return this;
    }

}
