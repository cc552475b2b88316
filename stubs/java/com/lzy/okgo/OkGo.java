// Stand-in for OkGo's entry point (OkGo is not served): builds the requests that OkServer runs.
package com.lzy.okgo;

import com.lzy.okgo.request.base.Request;

public class OkGo {

    public static <T> Request<T, Request> get(String url) {
        return new Request<>(url);
    }
}
