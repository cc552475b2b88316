// Stand-in for OkGo (com.lzy.okgo, not served): the result of one request handed to a callback.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    /**
     * The converted result, e.g. the downloaded File; null when the request failed.
     */
    public T body() {
        return body;
    }
}
