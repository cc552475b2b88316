// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// Base64 decoding, by BouncyCastle.
package com.lorvatix.util.pki.encoders;

public class Base64 {

    public static byte[] decode(byte[] data) {
        return org.bouncycastle.util.encoders.Base64.decode(data);
    }
}
