/*
 * Persists a list of AreaInfo under one key through SpUtils and reads it back. Each item is first
 * turned into a JSON string by fastjson, and that string is placed in an org.json array. Two areas
 * are therefore stored as an array of two quoted strings, and reading parses each element string
 * back into an AreaInfo.
 */
package com.zallalia.qxn.wisdomsitepro.cache;

import cdsp.android.util.SpUtils;

import com.alibaba.fastjson.JSON;
import com.zallalia.qxn.wisdomsitepro.http.data.info.AreaInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 城市缓存类
 */
public class AreaCache {

    // sp存储的key键
    private static final String KEY_SP_CITY_HISTORY = "sp_area";


    /**
     * 城市
     */
    public static void setAreaList(List<AreaInfo> areaList) {
        // A null list leaves the stored value unchanged, while an empty list stores [].
        if (areaList == null) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (AreaInfo areaInfo : areaList) {
            jsonArray.put(JSON.toJSONString(areaInfo));
        }
        SpUtils.put(KEY_SP_CITY_HISTORY, jsonArray.toString());
    }

    public static List<AreaInfo> getAreaList() {
        String str = SpUtils.getString(KEY_SP_CITY_HISTORY, "");
        if (str.equals("")) {
            str = "[]";
        }
        List<AreaInfo> history = new ArrayList<>();
        // If one element fails to parse, the areas parsed before it are still returned.
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = jsonArray.getString(i);
                history.add(JSON.parseObject(item, AreaInfo.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return history;
    }


}
