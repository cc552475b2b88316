/*
 * Represents one product category with a logo image, a type name and an id, all strings. Setters
 * and getters replace null with "", so an absent value reads as "" rather than null.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

public class ProductClassesInfo {
    private String logoImage;
    private String typeName;
    private String id;

    public String getLogoImage() {
        return null == logoImage ? "" : logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = null == logoImage ? "" : logoImage;
    }

    public String getTypeName() {
        return null == typeName ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = null == typeName ? "" : typeName;
    }

    public String getId() {
        return null == id ? "" : id;
    }

    public void setId(String id) {
        this.id = null == id ? "" : id;
    }
}
