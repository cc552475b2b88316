// Stand-in for the R class of foamtrace PhotoPicker (not served): the three mipmap names callers
// use (SoundPoolHintHelper), pointing at resources of the same names in the app's res/mipmap.
package com.foamtrace.photopicker;

public final class R {

    public static final class mipmap {
        public static final int default_check = com.zallalia.qxn.wisdomsitepro.R.mipmap.default_check;
        public static final int asv = com.zallalia.qxn.wisdomsitepro.R.mipmap.asv;
        public static final int asy = com.zallalia.qxn.wisdomsitepro.R.mipmap.asy;
    }
}
