package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

/**
 * 工作台应用图标。
 * clazz is the screen a tap opens (null when type decides); type marks tiles
 * that need special handling, 0 for none.
 */
public class ProItemEntity {
    public String name;//应用名称
    public int icon;//图标资源
    public Class clazz;//点击打开的界面
    public int type;//特殊处理类型

    public ProItemEntity(String name, int icon, Class clazz, int type) {
        this.name = name;
        this.icon = icon;
        this.clazz = clazz;
        this.type = type;
    }
}
