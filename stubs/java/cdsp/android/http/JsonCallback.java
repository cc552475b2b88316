// Stand-in for the maker's cdsp.android base framework (not available): the callback of one
// HttpUtils request. HttpUtils calls it on the main thread: onStart, then onSuccess with the reply
// parsed into T (or onError for an HTTP, network or parse failure), then onFinish.
package cdsp.android.http;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public abstract class JsonCallback<T> {

    final Type type;

    public JsonCallback(TypeToken<T> typeToken) {
        this.type = typeToken.getType();
    }

    public void onStart() {
    }

    public abstract void onSuccess(T data);

    protected void onError(int code, String msg) {
        Log.e("JsonCallback", "request failed: " + code + " " + msg);
    }

    public void onFinish() {
    }
}
