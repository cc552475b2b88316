/*
 * Sends a POST whose body is the given map serialized as JSON, and returns the response body as
 * one string, or "" on a non-200 status or any exception. HTTPS URLs get a TLS SSLContext and a 60
 * s connect timeout; other URLs get 180 s connect and read timeouts and an explicit connect call.
 * Both branches then share one loop that reads and joins the response lines.
 */
package com.fenmevo.tool.httpHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;

/**
 * http请求封装
 */
public class HttpHelper {

    /**
     * @param url           请求地址
     * @param args          请求参数
     * @return 返回json
     */
    public static String request(String url, HashMap<String,String> args) {
        URL u;
        HttpURLConnection connection = null;
        InputStream is = null;
        BufferedReader reader = null;
        String result = "";
        try {
            u = new URL(url);
            // The branch is chosen by a case-sensitive prefix, so only URLs starting with
            // lowercase "https" take the TLS path.
            if (url.startsWith("https")) {
                connection = (HttpsURLConnection) u.openConnection();
                // 判断是否为https
                if (connection instanceof HttpsURLConnection) {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // 使用系统默认的证书校验
                    sslContext.init(new KeyManager[0], null, new java.security.SecureRandom());
                    ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext
                            .getSocketFactory());
                    connection.setUseCaches(true);
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(60000);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Charset", "UTF-8");
                    connection.setRequestProperty("connection", "keep-alive");
                    // A null or empty map sends the POST with no body at all.
                    if (args != null && args.size() != 0) {
                        GsonHelper gson = GsonHelper.getInstance();
                        String json = gson.toJson(args);
                        // getBytes() encodes with the platform default charset.
                        byte[] p = json.getBytes();
                        if (p != null && p.length > 0) {
                            OutputStream out = connection.getOutputStream();
                            out.write(p);
                            out.flush();
                            out.close();
                        }
                    }
                    // Any status other than 200, including other 2xx codes such as 201, returns ""
                    // without reading the body.
                    if (connection.getResponseCode() == 200) {
                        is = connection.getInputStream();
                    } else {
                        return "";
                    }
                }
            } else {
                connection = (HttpURLConnection) u.openConnection();
                connection.setUseCaches(true);
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(180000);
                connection.setReadTimeout(180000);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Charset", "utf-8");
                connection.setRequestProperty("connection", "keep-alive");
                connection.connect();
                if (args != null && args.size() != 0) {
                    GsonHelper gson = GsonHelper.getInstance();
                    String json = gson.toJson(args);
                    byte[] p = json.getBytes();
                    if (p != null && p.length > 0) {
                        OutputStream out = connection.getOutputStream();
                        out.write(p);
                        out.flush();
                        out.close();
                    }
                }
                if (connection.getResponseCode() == 200) {
                    is = connection.getInputStream();
                } else {
                    return "";
                }

            }
            StringBuffer r = new StringBuffer();
            // InputStreamReader decodes with the platform default charset.
            reader = new BufferedReader(new InputStreamReader(is));
            String temp;
            // readLine strips line terminators, so lines are joined with no separator: a body of
            // "{", "  \"a\":1", "}" on three lines becomes "{  \"a\":1}".
            while ((temp = reader.readLine()) != null) {
                r.append(temp);
            }
            if (r != null && r.length() > 0) {
                // The joined text is trimmed; an empty body leaves result as "".
                result = new String(r).trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a malformed URL or a timeout, returns "", the same value as a
            // non-200 response.
            return "";
        } finally {
            try {
                if (is != null)
                    is.close();
                if (reader != null)
                    reader.close();
            } catch (Exception ex) {

            }
        }
        return result;
    }
}
