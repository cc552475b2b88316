/*
 * Lists video call layouts, each pairing an Android string resource id with a fixed label. The
 * static String constants repeat those labels, so a label change must be made in both places.
 */
package com.lanlelio.v2.e;

public enum WatchVideoCallMode {
    NEAR_FAR(2131624735,"本地+远端"),//本地+远端
    FAR_NEAR(2131624401,"远端+本地"),
    FAR_MAIN(2131624400,"远端主流"),
    ;

    public final static String NearFar = "本地+远端";
    public final static String FarNear = "远端+本地";
    public final static String FarMain = "远端主流";
    WatchVideoCallMode(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }
    private int resId;
    private String name;

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

}
