// Stand-in for playerbase (com.kk.taurus, not served): the group a video view's controls share;
// here it only holds the group values.
package com.kk.taurus.playerbase.receiver;

public class ReceiverGroup {

    private final GroupValue groupValue;

    /** A group sharing the given values; null starts it with its own empty values. */
    public ReceiverGroup(GroupValue groupValue) {
        this.groupValue = groupValue == null ? new GroupValue() : groupValue;
    }

    public GroupValue getGroupValue() {
        return groupValue;
    }
}
