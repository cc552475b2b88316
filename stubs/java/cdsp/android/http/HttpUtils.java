// Stand-in for the maker's cdsp.android base framework (not available): the HTTP client of the
// app's member/shop backend, over OkHttp and Gson. GET sends the params in the query string, POST
// sends them as a JSON body, uploads are multipart (params as form fields, each file as a part
// named "file"). Every request carries the saved user token in the "token" header and, when a JWT
// is saved, "Authorization: Bearer <jwt>". The third argument of each call tags the request.
package cdsp.android.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cdsp.android.util.SpUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpUtils {

    /** Part name of each uploaded file. */
    public static final String FILE_PART_NAME = "file";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    public static <T> void get(String url, RequestParams params, String tag, JsonCallback<T> callback) {
        start(callback);
        Request request;
        try {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            request = newRequest(urlBuilder.build(), tag).get().build();
        } catch (IllegalArgumentException e) {
            fail(callback, -1, "请求地址错误：" + url);
            return;
        }
        send(request, callback);
    }

    public static <T> void post(String url, RequestParams params, String tag, JsonCallback<T> callback) {
        start(callback);
        Request request;
        try {
            request = newRequest(HttpUrl.get(url), tag)
                    .post(RequestBody.create(JSON, params.toString()))
                    .build();
        } catch (IllegalArgumentException e) {
            fail(callback, -1, "请求地址错误：" + url);
            return;
        }
        send(request, callback);
    }

    public static <T> void uploadFileSingle(String url, RequestParams params, File file, String tag,
                                            JsonCallback<T> callback) {
        MultipartBody.Builder body = formBody(params);
        body.addFormDataPart(FILE_PART_NAME, file.getName(), RequestBody.create(OCTET_STREAM, file));
        upload(url, body, tag, callback);
    }

    public static <T> void uploadFiles2(String url, RequestParams params, List<File> files, String tag,
                                        JsonCallback<T> callback) {
        MultipartBody.Builder body = formBody(params);
        for (File file : files) {
            body.addFormDataPart(FILE_PART_NAME, file.getName(), RequestBody.create(OCTET_STREAM, file));
        }
        upload(url, body, tag, callback);
    }

    private static MultipartBody.Builder formBody(RequestParams params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            if (entry.getValue() != null) {
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return body;
    }

    private static <T> void upload(String url, MultipartBody.Builder body, String tag, JsonCallback<T> callback) {
        start(callback);
        Request request;
        try {
            request = newRequest(HttpUrl.get(url), tag).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            fail(callback, -1, "请求地址错误：" + url);
            return;
        }
        send(request, callback);
    }

    private static Request.Builder newRequest(HttpUrl url, String tag) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        String token = SpUtils.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        String jwtToken = SpUtils.getJwtUserToken();
        if (!TextUtils.isEmpty(jwtToken)) {
            builder.header("Authorization", "Bearer " + jwtToken);
        }
        return builder;
    }

    private static <T> void send(Request request, final JsonCallback<T> callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, -1, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        fail(callback, response.code(), "服务器错误（" + response.code() + "）");
                        return;
                    }
                    final T data = GSON.fromJson(body.string(), callback.type);
                    if (data == null) {
                        fail(callback, -2, "服务器返回数据为空");
                        return;
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                            callback.onFinish();
                        }
                    });
                } catch (IOException e) {
                    fail(callback, -1, "网络连接失败，请检查网络");
                } catch (JsonParseException e) {
                    fail(callback, -2, "数据解析失败");
                }
            }
        });
    }

    private static void start(final JsonCallback<?> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
        }
    }

    private static void fail(final JsonCallback<?> callback, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, msg);
                callback.onFinish();
            }
        });
    }
}
