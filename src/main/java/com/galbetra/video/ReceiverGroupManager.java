package com.galbetra.video;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.GroupValue;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;

/**
 * Makes the receiver group (the controls over the video) of a player screen.
 */
public class ReceiverGroupManager {

    private static final ReceiverGroupManager INSTANCE = new ReceiverGroupManager();

    private ReceiverGroupManager() {
    }

    public static ReceiverGroupManager get() {
        return INSTANCE;
    }

    /**
     * A new group for one player; groupValue may be null. The player library here has no cover
     * views to put in it, so the group carries only its values.
     */
    public ReceiverGroup getReceiverGroup(Context context, GroupValue groupValue) {
        return new ReceiverGroup(groupValue);
    }
}
