// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// a SEQUENCE, DER-encoded.
package com.lorvatix.util.pki.asn1;

public class DERSequence extends ASN1Sequence {

    public DERSequence(ASN1EncodableVector vector) {
        super(new org.bouncycastle.asn1.DERSequence(vector.toASN1()));
    }

    DERSequence(org.bouncycastle.asn1.ASN1Sequence primitive) {
        super(primitive);
    }
}
