/*
 * Describes one service provider: its images string, name, service address and id. Every setter
 * and getter maps null to "", so the values SearchActivity passes to
 * ViewH5Util.viewNativeServerInfo are never null.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

public class NativeServerInfo {
    private String providersImages;
    private String providersName;
    private String serviceAddress;
    private String id;

    public String getProvidersImages() {
        return null == providersImages ? "" : providersImages;
    }

    public void setProvidersImages(String providersImages) {
        this.providersImages = null == providersImages ? "" : providersImages;
    }

    public String getProvidersName() {
        return null == providersName ? "" : providersName;
    }

    public void setProvidersName(String providersName) {
        this.providersName = null == providersName ? "" : providersName;
    }

    public String getServiceAddress() {
        return null == serviceAddress ? "" : serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = null == serviceAddress ? "" : serviceAddress;
    }

    public String getId() {
        // SearchActivity opens the provider's detail view with this id, and a missing id reaches
        // it as "".
        return null == id ? "" : id;
    }

    public void setId(String id) {
        this.id = null == id ? "" : id;
    }
}
