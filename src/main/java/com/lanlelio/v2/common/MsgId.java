/*
 * Defines integer codes that name messages or events, kept as public static final int fields, so
 * they are compile-time constants that the compiler copies into every class that reads them.
 * General codes sit directly in the outer class in the 1000s. Each nested holder class takes its
 * own block of a thousand: Command uses the 2000s, RecordPass the 3000s, Call the 4000s, Mine the
 * 5000s, Map the 6000s and RefreshView the 7000s. Because the blocks do not overlap, no two
 * constants here share a value. Nothing holds state and there are no methods, so no call order has
 * to be kept.
 */
package com.lanlelio.v2.common;

/**
 * Holds constants only. Callers read the values as MsgId.NAME or MsgId.Inner.NAME. Changing a
 * value means recompiling the classes that use it, because the old number is already inlined into
 * their compiled code.
 */
public final class MsgId {
    /**
     * The general block starts at 1000. A new general code should stay below 2000 so that it does
     * not run into the Command block.
     */
    public static final int REFRESH_RECENT_CALL_LIST = 1000;// 刷新未接来电列表
    public static final int SHOW_CALL_WAIT_DIALOG = 1001;// 显示PTT对讲等待界面
    public static final int REFRESH_CONTACT_TITLE = 1002;// 刷新联系人界面标题上面的通讯录label标签
    public static final int STOP_CONTACT_REFRESH_TIMER = 1003;
    public static final int REFRESH_CONF_LIST = 1004; // 刷新部门列表
    /**
     * The value 1005 is not assigned in this block. Further down, 1007 and 1017 are skipped the
     * same way, so the sequence has gaps.
     */
    public static final int REFRESH_UI_AFTER_LOGOUT = 1006; // 退出登录刷新界面
    public static final int LOGIN_PLAT_FORM_RESULT = 1008; // 登录平台结果
    public static final int SHOW_LOGIN_ING_DLG = 1009; // 显示“正在登录中，请稍后
    public static final int DISMISS_LOGIN_DLG = 1010; // 隐藏登录等待界面
    public static final int REFRESH_CALL_WAIT_DIALOG = 1011; // 刷新PTT对讲等待界面
    public static final int REFRESH_CALL_WAIT_DIALOG_AND_DISMISS = 1012; // 刷新PTT对讲等待界面并隐藏
    public static final int SHOW_AUDIO_CALL_DIALOG = 1013; // 显示音频对讲Dialog框
    public static final int REFRESH_TITLE_OF_200S = 1014; // 刷新界面标题（200s）界面显示
    public static final int AUTO_UPLOAD_FILE = 1015;
    public static final int API_CERTIFICATION_FAIL = 1016; // api认证失败
    public static final int SHOW_CONFIG_DIALOG = 1018; // 显示配置中心界面
    public static final int MQTT_CONNECT_ON = 1019; // MQTT连接成功
    public static final int MQTT_CONNECTION_LOST = 1020; // MQTT断开连接
    public static final int NET_WORK_ON = 1021; // 网络连接成功
    public static final int NET_WORK_OFF = 1022; // 网络断开
    public static final int ACTION_CALL_END = 1023; // 结束通话
    public static final int EXIT_GROUP_AND_CALL = 1024; // 结束对讲，退回主菜单，结束视频/图片
    public static final int RESET_SCREEN_OFF_TIMER = 1025; // 重设插入二级菜单的屏灭时间
    public static final int WATCHIMG_TO_ADDEVENT_VALUE = 1026; // 从图片预览界面到添加事件界面传值
    public static final int UPDATE_CONVERSATION_LIST = 1027; // 更新首页会话列表
    public static final int IM_MSG_RECALL = 1028; // im消息撤回
    public static final int UPDATE_FILE_MSG_PROGRESS = 1029; // 聊天界面更新文件传输
    public static final int LOGIN_UCM_SUCCESS = 1030; // 登录UCM成功
    public static final int MANUAL_LOGOUT_UCM = 1031; // 手动登出UCM
    public static final int MAPLAYOUT_PAGE_ENTER = 1032; // 地图界面
    public static final int MAPLAYOUT_PAGE_OUT = 1033; // 从地图界面返回其他页面
    public static final int SHOW_UPDATE_TIPS_DIALOG = 1034; // 显示提示更新界面
    public static final int NETWORK_INTERRUPTION = 1035; // 网络断开连接
    public static final int LOGIN_GUILD_HALL_SUCCESS = 1036; // 登录13阵地类型成功
    public static final int MAP_LAYOUT_SEARCH_ADDRESS = 1037; // 搜索地址回调
    public static final int SYSTEM_UPDATE = 1038; // 系统升级
    public static final int USER_TASK_UPDATE = 1039; // 用户任务更新
    public static final int STOP_PLAY_VIDEO = 1040; // 暂停播放视频
    public static final int SHOW_POPWINDOW = 1041; // 显示群组弹框列表
    public static final int HIDE_POPWINDOW = 1042; // 隐藏群组弹框列表
    public static final int EXIT_ACCOUNT_FINISH_CALL = 1043; // 退出登录结束呼叫
    public static final int CLICK_MONITOR_SEARCH_BUTTON = 1044; // 点击搜索监控按钮
    public static final int CLICK_MONITOR_BUTTON = 1045; // 点击监控按钮
    public static final int REFRESH_MONITOR_LIST = 1046; // 刷新预览列表
    public static final int SHOW_MEMORY_DIALOG = 1047; // 显示内存不足dialog
    public static final int START_PLAY_VIDEO = 1048; // 播放视频
    public static final int APP_MODE_SELECTED_LIST = 1049; // 选择，角色权限
    public static final int APP_MODE_MANAGER_LIST = 1050; // 调度，角色权限
    public static final int APP_MODE_LOGIN_SUCCESUSS = 1051; // 登录成功后，角色权限
    public static final int APP_MODE_TURN_TO_LOGIN = 1052; // 切换帐号后，角色权限
    public static final int HEC_MESSAGE_EVENT = 1053; // 危情告警，调度监控列表，接收对方挂断
    public static final int SHARE_VIDEO = 1054; // 分享视频链接
    public static final int REFUSWD_FINISHEDPREVIEW_DIALOG = 1055; //监控方拒绝或挂断(show_preview_request回调)或者 挂断（cancel_preview_request回调）
    public static final int SHOW_PREVIEW_REQUEST = 1056;    //普通用户接收调度监控请求弹窗
    public static final int SHOW_PREVIEW_Video = 1057;      //超级用户显示监控预览视频弹窗
    public static final int SHOW_PREVIEW_Video_delete = 1058;   //超级用户删除视频时的信息更新
    public static final int SHOW_PREVIEW_REQUEST_DIALOG = 1059;    //超级用户发送预览请求时显示等待框
    public static final int CLOSE_PREVIEW_REQUEST_DIALOG = 1060;   //超级用户获取回调时关闭等待框
    public static final int SHOW_PREVIEW_REQUEST_DISPATCHER = 1061;    //接收方（被预览方）收到预览请求
    public static final int UPDATE_SHARE_LINK_STATUS = 1062;
    public static final int SHOW_PTT_BHLE = 1063;
    public static final int NEXT_VIDEO_BTN = 1064; // 播放下一段视频
    /**
     * This is the highest general code, 1065, so the next free value in the sequence is 1066.
     */
    public static final int LIST_VIDEO_BTN = 1065; // 显示播放列表


    /**
     * A static nested holder, so it is reached without an MsgId instance. Its block starts at 4000
     * and uses 4000 to 4003.
     */
    public final static class Call {
        public final static int EXIT_GROUP_CREATE_H323_CALL = 4000;
        public final static int CALL_SET_MUTE_ACK = 4001; // 设置静音
        public final static int CALL_SET_SHIELD_ACK = 4002; // 设置静音状态
        public final static int DEAL_CONNECT_CALL = 4003; //开启视频/音频播放
    }

    /**
     * The 5000 block holds a single code so far.
     */
    public final static class Mine {
        public final static int REFRESH_MINELAYOUT = 5000; // 刷新我的界面
    }
    /**
     * The 6000 block uses 6000 to 6002.
     */
    public final static class Map {
        public final static int DISPLAY_TIPS = 6000;
        public final static int ADD_MONITOR = 6001;
        public final static int REMOVE_MONITOR = 6002;
    }
    /**
     * The 7000 block uses 7000 to 7002 and is the highest block in the class.
     */
    public final static class RefreshView{
        public final static int REFRESH_EVENT_LIST = 7000;
        public final static int REFRESH_TASK_LIST = 7001;
        public final static int REFRESH_TASK_UNREAD_TIPS = 7002;
    }

    /**
     * The 3000 block uses 3000 to 3005. It is declared after Call and Map even though its numbers
     * are lower, so the order in the source does not follow the order of the values.
     */
    public final static class RecordPass {
        public final static int SHOW_HIDE_RECORD_TIME = 3000; // 刷新视频录制时间
        public final static int TAKE_PICTURE_BUTTN_ENABLE = 3001; // 拍照按钮是否可以点击
        public final static int WATCH_IMG_ADAPTER_NOTIFY = 3002; // 刷新图片预览item
        public final static int REFRESH_PREVIEW_LIST = 3003; // 刷新事件中视频列表
        public final static int OPEN_PRE_RECORD = 3004; // 开启前置拍照
        public final static int SET_PIC_DEGREE = 3005; // 设置拍照图片为正常方向
    }

    // 点击群组，群组聊天
    public final static class Command {
        public final static int COMMAND_EXIT_GROUP = 2000; // 退出群组
        public final static int COMMAND_JOIN_GROUP = 2001; // PTT方式进入群组
        public final static int COMMAND_SWITCH_GROUP = 2002; // 切换分组
        public final static int COMMAND_GROUP_MEMB = 2003; // 查看分组群员
        public final static int COMMAND_REFRESH_GROUP_NAME = 2004; //刷新群组名称
        public final static int COMMAND_REPORT_GROUP_MEMBER_CHANGER = 2005; //通知刷新群组定位列表信息
        public final static int COMMAND_REFRESH_GROUP_MEMBER_ONLINE = 2006; //细化通知刷新群组定位列表信息
        public final static int COMMAND_UCM_INVITATION_COME_IN_GROUP = 2007; //UCM邀请成员加入群聊
        public final static int COMMAND_JOIN_GROUP_AFTER_CALL = 2008; // 随时呼PTT方式进入群组
        public final static int REFRESH_GROUP_LIST = 2009; // 刷新群组列表
    }

}
