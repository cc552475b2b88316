// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// a certificate revocation list, parsed by BouncyCastle.
package com.lorvatix.util.pki.crl;

import com.lorvatix.util.pki.PKIException;
import com.lorvatix.util.pki.asn1.DEREncodable;
import com.lorvatix.util.pki.asn1.DERObject;

import org.bouncycastle.asn1.x509.CertificateList;

public class X509CRL {

    private final CertificateList list;

    /** From the DER encoding. */
    public X509CRL(byte[] encoded) throws PKIException {
        try {
            list = CertificateList.getInstance(encoded);
        } catch (RuntimeException e) {
            throw new PKIException("850605", "解析CRL失败", e);
        }
    }

    /** The CRL's ASN.1 structure. */
    public DEREncodable getCertificateList() {
        return DERObject.fromASN1(list);
    }
}
