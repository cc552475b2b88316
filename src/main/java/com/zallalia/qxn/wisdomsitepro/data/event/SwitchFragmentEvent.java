/*
 * Carries the target tab number in one public field set at construction.
 */
package com.zallalia.qxn.wisdomsitepro.data.event;

/**
 * 切换首页底部标签：whichFragment 1 首页（市场），2 消息
 */
public class SwitchFragmentEvent {

    public int whichFragment;

    public SwitchFragmentEvent(int whichFragment) {
        this.whichFragment = whichFragment;
    }
}
