/*
 * Pairs an int code with a name and an int drawableId, all set by the constructor but public and
 * writable afterwards.
 */
package com.zallalia.qxn.wisdomsitepro.data.workstatioin;

public class WeatherItem {
    public int code;
    public String name;
    public int drawableId;

    public WeatherItem(int code, String name, int drawableId) {
        this.code = code;
        this.name = name;
        this.drawableId = drawableId;
    }
}
