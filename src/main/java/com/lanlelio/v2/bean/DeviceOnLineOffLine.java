package com.lanlelio.v2.bean;

/**
 * Online or offline report of this device, published as JSON over MQTT.
 */
public class DeviceOnLineOffLine {
    /** "online" or "offline". */
    private String status;
    /** "yyyy-MM-dd HH:mm:ss". */
    private String time;
    /** "normalMessage", or "willMessage" for the report the broker sends when the link is lost. */
    private String messageType;

    public DeviceOnLineOffLine(String status, String time, String messageType) {
        this.status = status;
        this.time = time;
        this.messageType = messageType;
    }
}
