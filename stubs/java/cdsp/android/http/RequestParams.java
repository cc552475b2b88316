// Stand-in for the maker's cdsp.android base framework (not available): the parameters of one
// request, kept in the order they were put.
package cdsp.android.http;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    private static final Gson GSON = new Gson();

    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public RequestParams() {
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    Map<String, Object> getParams() {
        return params;
    }

    /**
     * The parameters as one JSON object, e.g. {"mobile":"138...","type":4}. Null values are left
     * out.
     */
    @Override
    public String toString() {
        return GSON.toJson(params);
    }
}
