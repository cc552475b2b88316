package com.fenmevo.functioninterface;

//用于获取点击的条目，由外部自己去选择处理逻辑
public interface SelectedItemIndex {
    /**
     * 点击回调
     *
     * @param type  条目对应的tag(具体看 @AztFunctionTag类)
     * @param state 状态
     * @param msg   附加信息
     */
    void onItemClick(int type, int state, String msg);
}
