// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// names an algorithm: a digest ("MD2", "MD5", "SHA1", "SHA256", "SCH" = SM3), a signature
// ("SHA1withRSAEncryption", "SHA256withECDSA", "SCHwithECDSA", ...) or a cipher
// ("RSA/ECB/PKCS1PADDING").
package com.lorvatix.util.pki.cipher;

public class Mechanism {

    private final String mechanismType;

    public Mechanism(String mechanismType) {
        this.mechanismType = mechanismType;
    }

    public String getMechanismType() {
        return mechanismType;
    }
}
