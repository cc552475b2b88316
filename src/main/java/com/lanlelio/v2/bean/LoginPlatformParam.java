/*
 * Login request fields, set one by one through setters and never read by code in this class.
 */
package com.lanlelio.v2.bean;

import com.lanlelio.v2.e.TerminalPlatformType;

/**
 * Body of the login to the call platform.
 */
public class LoginPlatformParam {
    private String account;
    private String password;
    private String machineId;
    private String deviceName;
    private String deviceType;
    private String type;
    private String version;
    /**
     * The only field that is not a String: it holds the TerminalPlatformType enum, so its form in
     * the request body depends on how that enum is serialized.
     */
    private TerminalPlatformType platform;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPlatform(TerminalPlatformType platform) {
        this.platform = platform;
    }
}
