/*
 * Holds one page of mobile enforcement events plus the total across all pages; Event is one row
 * and Owner the reporter nested in it. Getters never return null: strings give "", the page list a
 * new empty list, and getOwner a new Owner whose name is "". So event.getOwner().getName() chains
 * without null checks.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动执法事件分页
 */
public class MobileLawEventInfo {
    private List<Event> content;//当前页的事件
    /**
     * Counts events across all pages, so it can exceed getContent().size().
     */
    private int total;//事件总数

    public List<Event> getContent() {
        return content == null ? new ArrayList<>() : content;
    }

    public int getTotal() {
        return total;
    }

    /**
     * 一条事件
     */
    public static class Event {
        private String id;
        private String title;//事件标题
        private String eventType;//事件类型
        private Owner owner;//上报人
        private String createdDate;//上报时间
        private String description;//描述
        private String enumEventEmergencyValue;//紧急程度 High/Mid/Low

        public String getId() {
            return id == null ? "" : id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getEventType() {
            return eventType == null ? "" : eventType;
        }

        public Owner getOwner() {
            // When no owner was sent, builds a new Owner on each call; it is not stored, so two
            // calls never return the same object.
            return owner == null ? new Owner() : owner;
        }

        public String getCreatedDate() {
            return createdDate == null ? "" : createdDate;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public String getEnumEventEmergencyValue() {
            return enumEventEmergencyValue == null ? "" : enumEventEmergencyValue;
        }
    }

    /**
     * 上报人
     */
    public static class Owner {
        private String name;//姓名

        public String getName() {
            return name == null ? "" : name;
        }
    }
}
