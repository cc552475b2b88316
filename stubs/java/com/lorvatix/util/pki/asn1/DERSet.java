// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// a SET, DER-encoded (its members sorted by encoding).
package com.lorvatix.util.pki.asn1;

public class DERSet extends ASN1Set {

    public DERSet(DEREncodable value) {
        super(new org.bouncycastle.asn1.DERSet(value.getDERObject().toASN1Primitive()));
    }

    public DERSet(ASN1EncodableVector vector) {
        super(new org.bouncycastle.asn1.DERSet(vector.toASN1()));
    }

    DERSet(org.bouncycastle.asn1.ASN1Set primitive) {
        super(primitive);
    }
}
