// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// DigestInfo (PKCS#1) over BouncyCastle's.
package com.lorvatix.util.pki.asn1.x509;

import com.lorvatix.util.pki.asn1.DEREncodable;
import com.lorvatix.util.pki.asn1.DERObject;

public class DigestInfo implements DEREncodable {

    private final org.bouncycastle.asn1.x509.DigestInfo info;

    public DigestInfo(AlgorithmIdentifier algorithm, byte[] digest) {
        info = new org.bouncycastle.asn1.x509.DigestInfo(
                org.bouncycastle.asn1.x509.AlgorithmIdentifier.getInstance(algorithm.getDERObject().toASN1Primitive()), digest);
    }

    @Override
    public DERObject getDERObject() {
        return DERObject.fromASN1(info);
    }
}
