/*
 * Describes one member or device in a list: account, display name, full and short pinyin names,
 * number, address, device id and type, and flags for current group membership and alarming. Its
 * natural order puts members in the current group first, then higher device-type ordinals, then
 * the full pinyin name.
 */
package com.lanlelio.v2.bean;

import com.lanlelio.jni.MstApp;

import java.io.Serializable;

public class MembInfo implements Serializable,Comparable<MembInfo> {
    public int id;
    public String membName;
    /**
     * 对方帐号
     */
    public String membAccount;
    /**
     * 用户名拼音全称  拼音排序
     */
    private String namePy;
    /**
     * 用户名拼音缩写
     */
    private String namePyShort;

    private String e164;

    private String addr; // ip_address

    public int devId;
    public MstApp.DeviceType deviceType;

    public boolean inGroup; // 是否在当前群组中
    public boolean alarming; // 是否正在告警

    public String getMembAccount() {
        return membAccount;
    }

    public void setMembAccount(String membAccount) {
        this.membAccount = membAccount;
    }

    public String getNamePy() {
        return namePy;
    }

    public void setNamePy(String namePy) {
        this.namePy = namePy;
    }

    public String getNamePyShort() {
        return namePyShort;
    }

    public void setNamePyShort(String namePyShort) {
        this.namePyShort = namePyShort;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getE164() {
        return e164;
    }

    public void setE164(String e164) {
        this.e164 = e164;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public boolean isInGroup() {
        return inGroup;
    }

    /**
     * deviceType and namePy must be non-null on both sides, or this throws a NullPointerException.
     * For example, two in-group members with equal device types compare by namePy, so "li" comes
     * before "wang".
     */
    @Override
    public int compareTo(MembInfo another) {
        if(!inGroup && another.inGroup)return 1;
        if(inGroup && !another.inGroup)return -1;
        if(deviceType.ordinal() > another.deviceType.ordinal())return -1;
        if(deviceType.ordinal() < another.deviceType.ordinal())return 1;
        return getNamePy().compareTo(another.getNamePy());
    }

    public String getMembName() {
        return membName;
    }
}
