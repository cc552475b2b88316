/*
 * Builds name-keyed lookup maps over the province and city tree from AreaCache and answers lookups
 * by name. The private constructor walks each province to record its id and city list, then each
 * city to record its id and owning province. newInstance creates one shared instance on first
 * call. The maps therefore reflect the cache at that moment and are not rebuilt later. Because
 * keys are names, a city name listed under two provinces keeps only the last province and id seen.
 */
package com.zallalia.qxn.wisdomsitepro.utils;

import com.zallalia.qxn.wisdomsitepro.cache.AreaCache;
import com.zallalia.qxn.wisdomsitepro.http.data.info.AreaInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AreaUtils {

    private static AreaUtils instance;
    /**
     * 省份信息列表
     */
    public final List<AreaInfo> provinceList;
    /**
     * 省市区信息集合
     */
    public Map<String, List<AreaInfo>> provinceCityMap = new LinkedHashMap<>();
    /**
     * 省份与省份Id集合
     */
    public Map<String, String> provinceIdMap = new LinkedHashMap<>();
    /**
     * 城市与城市Id集合
     */
    private Map<String, String> cityIdMap = new LinkedHashMap<>();
    /**
     * 城市与所属省份的集合
     */
    private Map<String, String> cityProvinceMap = new LinkedHashMap<>();

    /**
     * Only a working variable during construction; after the loop it still holds the last
     * province's city list.
     */
    private List<AreaInfo> cityList;
    private AreaUtils() {
        provinceList = AreaCache.getAreaList();
        for (int i = 0; i < provinceList.size(); i++) {
            String province = provinceList.get(i).getName();
            // 获取省份Id
            provinceIdMap.put(province, provinceList.get(i).getAreaid());
            // 获取城市列表
            cityList = provinceList.get(i).getList();
            // 省份与城市列表
            provinceCityMap.put(province, cityList);
            for (int j = 0; j < cityList.size(); j++) {
                // 城市与城市Id
                cityIdMap.put(cityList.get(j).getName(), cityList.get(j).getAreaid());
                // 城市与省份
                cityProvinceMap.put(cityList.get(j).getName(), province);
            }
        }
    }

    public static AreaUtils newInstance() {
        if (instance == null) {
            instance = new AreaUtils();
        }
        return instance;
    }

    /**
     * 判断是否为省份
     * 
     * @param province 待判定的省份
     * @return 是否省份
     */
    public boolean isProvince(String province) {
        // Matches exact province names; a name not in the tree, or null, gives false.
        return provinceIdMap.keySet().contains(province);
    }

    /**
     * 获取城市所属省份
     * 
     * @param city 城市名称
     * @return 省份名称
     */
    public String getProvinceByCity(String city) {
        return cityProvinceMap.get(city);
    }

    /**
     * 获取省份Id
     * @param province  省份名字
     * @return 省份Id
     */
    public String getProvinceId(String province) {
        // A province name not in the map yields null here, not the empty string.
        if (provinceIdMap != null) {
            return provinceIdMap.get(province);
        }
        return "";
    }

    /**
     * 获取城市Id
     * @param city  城市名字
     * @return 城市Id
     */
    public String getCityId(String city) {
        // A city name not in the map yields null here, not the empty string.
        if (cityIdMap != null) {
            return cityIdMap.get(city);
        }
        return "";
    }
}
