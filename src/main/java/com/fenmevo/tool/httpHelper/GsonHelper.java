package com.fenmevo.tool.httpHelper;

import com.google.gson.Gson;

/**
 * 单例 Gson
 */
public class GsonHelper {

    private static GsonHelper instance;

    private final Gson gson = new Gson();

    private GsonHelper() {
    }

    public static synchronized GsonHelper getInstance() {
        if (instance == null) {
            instance = new GsonHelper();
        }
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
