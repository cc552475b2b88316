/*
 * Supplies the TLS pieces used by the HTTPS client in IFreeApi. Despite the names, the trust
 * manager is the platform's default X509 trust manager, and the hostname verifier delegates to
 * HttpsURLConnection's default one.
 */
package com.lanlelio.v2.http;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryUtils {


    /**
     * 获取SSLSocketFactory
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        // Any exception is swallowed and the method returns null, so callers get null rather than
        // an exception.
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // Uses the default trust manager from createTrustAllManager and a fresh SecureRandom.
            sc.init(null, new TrustManager[]{createTrustAllManager()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return ssfFactory;
    }

    /**
     * 获取TrustManager
     */
    public static X509TrustManager createTrustAllManager() {
        X509TrustManager tmTrustAll = null;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store. The loop
            // returns the first X509TrustManager found, or null if there is none or anything
            // throws.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    tmTrustAll = (X509TrustManager) tm;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return tmTrustAll;
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }


}
