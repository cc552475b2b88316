// Stand-in for OkGo's request type (OkGo is not served): holds the address of one request.
package com.lzy.okgo.request.base;

public class Request<T, R extends Request> {
    private final String url;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
