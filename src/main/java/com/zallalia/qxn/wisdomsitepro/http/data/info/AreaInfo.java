/*
 * Models one node of a province, city and district tree: an id, a name and a list of child areas
 * of the same type, so a single class nests to any depth.
 */
package com.zallalia.qxn.wisdomsitepro.http.data.info;

import java.util.List;

/**
 * 区域信息：省份的list为其城市，城市的list为其区县
 */
public class AreaInfo {

    private String areaid;
    private String name;
    private List<AreaInfo> list;

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaInfo> getList() {
        return list;
    }

    public void setList(List<AreaInfo> list) {
        this.list = list;
    }
}
