/*
 * Builds Retrofit service proxies for the backend whose host and port are kept in AppConfig. Two
 * Retrofit instances are cached separately and built lazily on first request. One is a plain HTTP
 * instance over a shared OkHttp client with a cookie jar, retries and timeouts. The other is an
 * HTTPS instance over its own client configured by SSLSocketFactoryUtils. initRetrofit saves a new
 * host and port and drops both cached instances, so the next getter rebuilds against the new
 * address. A getter that runs while the stored ip or port is empty throws
 * ExceptionInInitializerError.
 */
package com.lanlelio.v2.http;

import android.text.TextUtils;

import com.lanlelio.v2.debug.MLog;
import com.lanlelio.v2.util.AppConfig;
import com.lanlelio.v2.util.http.SimpleCookieJar;
import com.zallalia.qxn.wisdomsitepro.http.BackendSetting;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class IFreeApi {

    public static final String TAG = "IFreeApi";
    private static Retrofit retrofit;
    private static Retrofit retrofits;
    private static SSLSocketFactory sslSocketFactory;
    /**
     * Shared by every plain HTTP service, so cookies kept by SimpleCookieJar carry across calls.
     * Connecting times out after 15 s, and reads and writes after 20 s.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .cookieJar(new SimpleCookieJar())
            .retryOnConnectionFailure(true)
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    SSLContext sslContext = null;

    private IFreeApi() {
    }

    @SuppressWarnings({"unchecked"})
    private static <T> T createApi(Class<T> c) {
        // Built once; later AppConfig changes are ignored until initRetrofit clears this field.
        if(retrofit == null){
            String ip = AppConfig.getInstance().getIp();
            String port = AppConfig.getInstance().getPort();
            if(TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)){
                throw new ExceptionInInitializerError("host is wrong, ip = " + ip + " , port = " + port);

            }else{
                String baseUrl = BackendSetting.url(String.format("http://%s:%s/", ip, port));
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient)
                        .build();
            }
        }
        // Each call returns a new proxy from the cached Retrofit instance.
        return retrofit.create(c);
    }

    @SuppressWarnings({"unchecked"})
    private static <T> T createsApi(Class<T> c) {
        if(retrofits == null){
            String ip = AppConfig.getInstance().getIp();
            String port = AppConfig.getInstance().getPort();
            if(TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)){
                throw new ExceptionInInitializerError("host is wrong, ip = " + ip + " , port = " + port);

            }else{
                // Separate from the shared client, so HTTPS calls have no cookie jar and use
                // OkHttp's default timeouts.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .sslSocketFactory(SSLSocketFactoryUtils.createSSLSocketFactory(), SSLSocketFactoryUtils.createTrustAllManager())
                        .hostnameVerifier(new SSLSocketFactoryUtils.TrustAllHostnameVerifier())
                        .build();
                String baseUrl = BackendSetting.url(String.format("https://%s:%s/", ip, port));
                MLog.e(TAG,"baseUrl" + baseUrl);
                retrofits = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(okHttpClient)
                        .build();
            }
        }
        return retrofits.create(c);
    }


    /**
     * Throws before changing anything when either value is empty. Otherwise both instances are
     * cleared, so no getter keeps using the old address.
     */
    public static void initRetrofit(String ip, String port) {
        if(TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)){
            throw new ExceptionInInitializerError("can not init address, ip = " + ip + " , port = " + port);
        }else{
            retrofit = null;
            retrofits = null;
            AppConfig.getInstance().setIp(ip);
            AppConfig.getInstance().setPort(port);
        }
    }


    public static IFreeService getIFreeService() {
        return createApi(IFreeService.class);
    }
    public static IFreeService getIFreeServices() {
        return createsApi(IFreeService.class);
    }
}
