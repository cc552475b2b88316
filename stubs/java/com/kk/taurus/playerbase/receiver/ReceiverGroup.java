// Stand-in for playerbase (com.kk.taurus, not served): the group a video view's controls share;
// here it only holds the group values.
package com.kk.taurus.playerbase.receiver;

public class ReceiverGroup {

    private final GroupValue groupValue = new GroupValue();

    public GroupValue getGroupValue() {
        return groupValue;
    }
}
