// Stand-in for the hdsoft fingerprint reader library (com.hdsoft.fingerprint, not served): a plain
// stand-in for the device. No reader is attached, so every call answers NO_DEVICE and fills nothing.
package com.hdsoft.fingerprint;

public class LibFp {

    /** Result code of every call: no reader. 0 would be success and 2 "no finger". */
    public static final int NO_DEVICE = -1;

    public static int FpGetImage(int deviceId, int timeout) {
        return NO_DEVICE;
    }

    public static int FpUpBMP(int deviceId, byte[] image, int size, int[] length, int timeout) {
        return NO_DEVICE;
    }

    public static int FpValidTempleteNum(int deviceId, short[] count, int timeout) {
        return NO_DEVICE;
    }

    public static int FpGenChar(int deviceId, byte bufferId, int timeout) {
        return NO_DEVICE;
    }

    public static int FpRegModel(int deviceId, int timeout) {
        return NO_DEVICE;
    }

    public static int FpStoreChar(int deviceId, byte bufferId, short page, int timeout) {
        return NO_DEVICE;
    }

    public static int FpSearch(int deviceId, byte bufferId, short startPage, short pageCount,
                               short[] page, short[] score, int timeout) {
        return NO_DEVICE;
    }
}
