/*
 * Holds one mobile enforcement event in detail: title, type, urgency, place, description and
 * attached files, each file a nested name-and-URL pair. Getters never return null: strings fall
 * back to "" and the file list to a new empty list.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动执法事件详情
 */
public class MobileLawEventDetail {
    private String title;//事件标题
    private String eventType;//事件类型
    /**
     * Raw text; "" (unset) matches none of High, Mid or Low.
     */
    private String enumEventEmergencyValue;//紧急程度 High/Mid/Low
    private String location;//发生地点
    private String description;//描述
    private List<File> files;//附件

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getEventType() {
        return eventType == null ? "" : eventType;
    }

    public String getEnumEventEmergencyValue() {
        return enumEventEmergencyValue == null ? "" : enumEventEmergencyValue;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public List<File> getFiles() {
        return files == null ? new ArrayList<>() : files;
    }

    /**
     * 附件
     */
    public static class File {
        /**
         * An unset URL reads as "", so check it is non-empty before loading.
         */
        private String name;//文件名
        private String fileUrl;//文件地址

        public String getName() {
            return name == null ? "" : name;
        }

        public String getFileUrl() {
            return fileUrl == null ? "" : fileUrl;
        }
    }
}
