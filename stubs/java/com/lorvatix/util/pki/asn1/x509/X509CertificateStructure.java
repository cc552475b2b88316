// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// an X.509 certificate's ASN.1 structure over BouncyCastle's Certificate.
package com.lorvatix.util.pki.asn1.x509;

import com.lorvatix.util.pki.asn1.DEREncodable;
import com.lorvatix.util.pki.asn1.DERObject;

import org.bouncycastle.asn1.x509.Certificate;

public class X509CertificateStructure implements DEREncodable {

    private final Certificate certificate;

    private X509CertificateStructure(Certificate certificate) {
        this.certificate = certificate;
    }

    /** From a toolkit or BouncyCastle value. */
    public static X509CertificateStructure getInstance(Object o) {
        if (o instanceof X509CertificateStructure) {
            return (X509CertificateStructure) o;
        }
        return new X509CertificateStructure(Certificate.getInstance(
                o instanceof DEREncodable ? ((DEREncodable) o).getDERObject().toASN1Primitive() : o));
    }

    @Override
    public DERObject getDERObject() {
        return DERObject.fromASN1(certificate);
    }
}
