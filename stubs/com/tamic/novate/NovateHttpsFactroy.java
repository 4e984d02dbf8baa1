// Part of the stand-in for Novate (not served): SSL socket factories and host name verifiers.
package com.tamic.novate;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds TLS socket factories from a trust store, either one certificate read from the app's
 * assets or the platform default. Each factory's X509 trust manager is kept in a weak map keyed by
 * that factory, so trustManagerOf can find it later. Host-name verifiers are made from a fixed
 * list.
 */
public class NovateHttpsFactroy {
    private static final Map<SSLSocketFactory, X509TrustManager> trust = new WeakHashMap<SSLSocketFactory, X509TrustManager>();

    /** A factory that trusts the certificate in the asset `certificate`. */
    public static SSLSocketFactory creatSSLSocketFactory(Context context, String certificate) {
        try {
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            ks.load(null, null);
            InputStream in = context.getAssets().open(certificate);
            ks.setCertificateEntry("cert", CertificateFactory.getInstance("X.509").generateCertificate(in));
            in.close();
            return factory(ks);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The platform's default factory. */
    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            return factory((KeyStore) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Accepts only the given host names. */
    public static HostnameVerifier getHostnameVerifier(final String[] hosts) {
        return (hostname, session) -> Arrays.asList(hosts).contains(hostname);
    }

    static SSLSocketFactory factory(KeyStore ks) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        return factory(tmf.getTrustManagers());
    }

    static SSLSocketFactory factory(TrustManager[] tms) {
        try {
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(null, tms, null);
            SSLSocketFactory f = c.getSocketFactory();
            for (TrustManager t : tms)
                if (t instanceof X509TrustManager)
                    trust.put(f, (X509TrustManager) t);
            return f;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static X509TrustManager trustManagerOf(SSLSocketFactory f) {
        return trust.get(f);
    }

    static X509TrustManager trustAll() {
        return new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }
}
