/*
 * Holds the three lists one search returns: software, hardware and native services. Each getter
 * returns a new empty ArrayList when its field is null, so SearchActivity.showSearchResult can
 * call isEmpty without null checks. That fallback list is not stored, so adding to it changes
 * nothing here.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

import java.util.ArrayList;
import java.util.List;

public class SearchResultInfo {
    private List<ProductInfo> softList;
    private List<ProductInfo> hardList;
    private List<NativeServerInfo> serviceList;

    public List<ProductInfo> getSoftList() {
        return null == softList ? new ArrayList<>() : softList;
    }

    public void setSoftList(List<ProductInfo> softList) {
        this.softList = softList;
    }

    public List<ProductInfo> getHardList() {
        return null == hardList ? new ArrayList<>() : hardList;
    }

    public void setHardList(List<ProductInfo> hardList) {
        this.hardList = hardList;
    }

    public List<NativeServerInfo> getServiceList() {
        return null == serviceList ? new ArrayList<>() : serviceList;
    }

    public void setServiceList(List<NativeServerInfo> serviceList) {
        this.serviceList = serviceList;
    }
}
