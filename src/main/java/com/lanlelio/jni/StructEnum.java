package com.lanlelio.jni;

/**
 * Value sets shared with the native call engine. As with MsgEnum, a value on the wire is the
 * ordinal of its constant, so the order must not change.
 */
public final class StructEnum {

    private StructEnum() {
    }

    /** Video formats; MstApp.GetWidthAndHeightByFmt gives the size of each. */
    public enum VidFmt {
        VidFmt_Cif,
        VidFmt_480,
        VidFmt_4Cif,
        VidFmt_576,
        VidFmt_720,
        VidFmt_1080,
        VidFmt_Vga,
        VidFmt_Svga,
        VidFmt_Uxga,
        VidFmt_Qxga,
        VidFmt_Qsxga,
        VidFmt_Wxga,
        VidFmt_Wxga_800,
        VidFmt_Wxga_900,
        VidFmt_2M_4B3,
        VidFmt_5M_4B3,
        VidFmt_3D2M_4B3,
        VidFmt_4M_16B9,
        VidFmt_8M_4B3,
        VidFmt_3288X2468,
        VidFmt_12D5M_4B3,
        VidFmt_Auto
    }
}
