/*
 * Bundles the settings a terminal works with: the online device list, user info, MQTT topic names
 * for subscribing and publishing, MQTT location reporting intervals and counts, and the addresses,
 * codes and credentials for the MQTT, UCM and GK servers. Every field is a plain mutable property
 * with a getter and a setter, and nothing here validates, defaults or cross-checks the values. A
 * new instance therefore holds null strings and zero counts until each setter runs. toString
 * passes the whole object to JsonUtil for a JSON rendering.
 */
package com.lanlelio.v2.bean;

import com.lanlelio.v2.util.http.JsonUtil;

import java.util.ArrayList;

/**
 * 用户信息
 */
public class TerminalInfoNoDao {
    /**
     * Shared by reference: the setter keeps the caller's list, and the getter returns that same
     * list, so edits on either side show up in this object. It stays null until it is set.
     */
    private ArrayList<String> currentOnLineDevices;
    /**
     * User details held alongside the connection settings; null until setUserInfoDto runs.
     */
    private UserInfoNoDAO userInfoDto;
    /**
     * 订阅群组内的呼叫主题
     */
    private String subscribeDeviceGroupCallTopic;
    /**
     * 订阅设备配置修改消息
     */
    private String subscribeDeviceConfigChangeTopic;
    /**
     * 订阅用户事件消息主题
     */
    private String subscribeEventMessageTopic;
    /**
     * 订阅设备消息主题地址(设备->android)
     */
    private String subscribeDeviceMessageTopic;
    /**
     * Subscription topic for device state messages; null until its setter runs.
     */
    private String subscribeDeviceStateTopic;
    /**
     * 订阅群组信息主题地址(用户所在群组消息)
     */
    private String subscribeGroupMessageTopic;
    /**
     * 用户任务主题地址
     */
    private String subscribeUserTaskMessageTopic;
    /**
     *  订阅地址(服务器 ->android设备) 远程升级消息
     */
    private String subscribeDeviceUpgradeMessageTopic;
    /**
     * 发布消息主题地址（android->设备）轨迹跟踪报文
     */
    private String publishDeviceTracingLineTopic;
    /**
     * 发布消息主题地址
     */
    private String publishDeviceOnLineOffLineTopic;
    /**
     * 发布消息主题地址
     */
    private String publishDeviceTracingPointTopic;
    /**
     * 多地点位置轨迹采集间隔
     */
    private int mqttMultiLocusAcquisitionInterval;
    /**
     * This count, the acquisition interval above and the single-point count below are primitive
     * ints, so an unset value reads as 0, not null.
     */
    private int mqttMultiLocusReportingFrequency;//多地点位置轨迹上报次数
    private int mqttSinglePointReportingFrequency;//单点位置立即上报次数
    /**
     * Host for the MQTT connection, kept apart from the UCM and GK addresses below. Each is stored
     * as a raw string with no parsing.
     */
    private String mqttIpAddress; //mqtt IP地址
    private String ucmAuthCode; // ucm认证码
    private String e164;
    /**
     * External GK address; gkIntranetIpAddress holds the internal one separately.
     */
    private String gkIpAddress; // gk ip
    private String gkIntranetIpAddress; // gkip 内网ip
    /**
     * Stored exactly as passed to setPassword; nothing in this class encodes or clears it.
     */
    private String password;
    private String ucmIpAddress; // ucmIp
    /**
     * User name for this terminal, separate from the e164 number above.
     */
    private String userName; //用户名

    public String getGkIntranetIpAddress() {
        return gkIntranetIpAddress;
    }

    public void setGkIntranetIpAddress(String gkIntranetIpAddress) {
        this.gkIntranetIpAddress = gkIntranetIpAddress;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getCurrentOnLineDevices() {
        return currentOnLineDevices;
    }

    public void setCurrentOnLineDevices(ArrayList<String> currentOnLineDevices) {
        this.currentOnLineDevices = currentOnLineDevices;
    }

    /**
     * Each topic getter returns the stored string unchanged, or null if the matching setter has
     * not run.
     */
    public String getSubscribeDeviceGroupCallTopic() {
        return subscribeDeviceGroupCallTopic;
    }

    public void setSubscribeDeviceGroupCallTopic(String subscribeDeviceGroupCallTopic) {
        this.subscribeDeviceGroupCallTopic = subscribeDeviceGroupCallTopic;
    }

    public String getSubscribeDeviceConfigChangeTopic() {
        return subscribeDeviceConfigChangeTopic;
    }

    public void setSubscribeDeviceConfigChangeTopic(String subscribeDeviceConfigChangeTopic) {
        this.subscribeDeviceConfigChangeTopic = subscribeDeviceConfigChangeTopic;
    }

    public String getSubscribeDeviceStateTopic() {
        return subscribeDeviceStateTopic;
    }

    public void setSubscribeDeviceStateTopic(String subscribeDeviceStateTopic) {
        this.subscribeDeviceStateTopic = subscribeDeviceStateTopic;
    }

    public String getSubscribeEventMessageTopic() {
        return subscribeEventMessageTopic;
    }

    public void setSubscribeEventMessageTopic(String subscribeEventMessageTopic) {
        this.subscribeEventMessageTopic = subscribeEventMessageTopic;
    }

    public String getSubscribeGroupMessageTopic() {
        return subscribeGroupMessageTopic;
    }

    public void setSubscribeGroupMessageTopic(String subscribeGroupMessageTopic) {
        this.subscribeGroupMessageTopic = subscribeGroupMessageTopic;
    }

    public String getSubscribeUserTaskMessageTopic() {
        return subscribeUserTaskMessageTopic;
    }

    public void setSubscribeUserTaskMessageTopic(String subscribeUserTaskMessageTopic) {
        this.subscribeUserTaskMessageTopic = subscribeUserTaskMessageTopic;
    }

    public String getSubscribeDeviceMessageTopic() {
        return subscribeDeviceMessageTopic;
    }

    public void setSubscribeDeviceMessageTopic(String subscribeDeviceMessageTopic) {
        this.subscribeDeviceMessageTopic = subscribeDeviceMessageTopic;
    }

    /**
     * Unlike the subscribe topics, the publish topics name where this side sends track lines,
     * online and offline state, and track points.
     */
    public String getPublishDeviceTracingLineTopic() {
        return publishDeviceTracingLineTopic;
    }

    public void setPublishDeviceTracingLineTopic(String publishDeviceTracingLineTopic) {
        this.publishDeviceTracingLineTopic = publishDeviceTracingLineTopic;
    }

    public String getPublishDeviceOnLineOffLineTopic() {
        return publishDeviceOnLineOffLineTopic;
    }

    public void setPublishDeviceOnLineOffLineTopic(String publishDeviceOnLineOffLineTopic) {
        this.publishDeviceOnLineOffLineTopic = publishDeviceOnLineOffLineTopic;
    }

    public String getPublishDeviceTracingPointTopic() {
        return publishDeviceTracingPointTopic;
    }

    public void setPublishDeviceTracingPointTopic(String publishDeviceTracingPointTopic) {
        this.publishDeviceTracingPointTopic = publishDeviceTracingPointTopic;
    }

    public String getSubscribeDeviceUpgradeMessageTopic() {
        return subscribeDeviceUpgradeMessageTopic;
    }

    public void setSubscribeDeviceUpgradeMessageTopic(String subscribeDeviceUpgradeMessageTopic) {
        this.subscribeDeviceUpgradeMessageTopic = subscribeDeviceUpgradeMessageTopic;
    }

    public int getMqttMultiLocusAcquisitionInterval() {
        return mqttMultiLocusAcquisitionInterval;
    }

    public void setMqttMultiLocusAcquisitionInterval(int mqttMultiLocusAcquisitionInterval) {
        this.mqttMultiLocusAcquisitionInterval = mqttMultiLocusAcquisitionInterval;
    }

    public int getMqttMultiLocusReportingFrequency() {
        return mqttMultiLocusReportingFrequency;
    }

    public void setMqttMultiLocusReportingFrequency(int mqttMultiLocusReportingFrequency) {
        this.mqttMultiLocusReportingFrequency = mqttMultiLocusReportingFrequency;
    }

    public int getMqttSinglePointReportingFrequency() {
        return mqttSinglePointReportingFrequency;
    }

    public void setMqttSinglePointReportingFrequency(int mqttSinglePointReportingFrequency) {
        this.mqttSinglePointReportingFrequency = mqttSinglePointReportingFrequency;
    }

    public String getMqttIpAddress() {
        return mqttIpAddress;
    }

    public void setMqttIpAddress(String mqttIpAddress) {
        this.mqttIpAddress = mqttIpAddress;
    }

    /**
     * Authentication code for UCM, paired with ucmIpAddress and held as a plain string.
     */
    public String getUcmAuthCode() {
        return ucmAuthCode;
    }

    public void setUcmAuthCode(String ucmAuthCode) {
        this.ucmAuthCode = ucmAuthCode;
    }

    public String getE164() {
        return e164;
    }

    public void setE164(String e164) {
        this.e164 = e164;
    }

    public String getGkIpAddress() {
        return gkIpAddress;
    }

    public void setGkIpAddress(String gkIpAddress) {
        this.gkIpAddress = gkIpAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUcmIpAddress() {
        return ucmIpAddress;
    }

    public void setUcmIpAddress(String ucmIpAddress) {
        this.ucmIpAddress = ucmIpAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the held UserInfoNoDAO reference, or null if none was set.
     */
    public UserInfoNoDAO getUserInfoDto() {
        return userInfoDto;
    }

    public void setUserInfoDto(UserInfoNoDAO userInfoDto) {
        this.userInfoDto = userInfoDto;
    }

    /**
     * The JSON form comes from JsonUtil.parseObject2Str, the same helper Gps uses.
     */
    @Override
    public String toString() {
        return JsonUtil.parseObject2Str(this);
    }
}
