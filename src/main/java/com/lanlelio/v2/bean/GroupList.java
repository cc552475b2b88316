package com.lanlelio.v2.bean;

import java.util.List;

/**
 * Groups of the call platform.
 */
public class GroupList {

    /** One page of the groups the user belongs to. */
    public static class GroupPage {
        private List<GroupContent> content;

        public List<GroupContent> getContent() {
            return content;
        }
    }

    /** A group. */
    public static class GroupContent {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
