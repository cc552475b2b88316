/*
 * Holds a template's name and check-item names. When a field is null, the getters return "" or a
 * new ArrayList that is not stored, so adding to that list changes nothing here.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检模板详情
 */
public class InspectionTemplateDetailInfo {
    private List<String> checkItemInfoList;//检查项名称
    private String modleName;//模板名称

    public List<String> getCheckItemInfoList() {
        return checkItemInfoList == null ? new ArrayList<>() : checkItemInfoList;
    }

    public String getModleName() {
        return modleName == null ? "" : modleName;
    }
}
