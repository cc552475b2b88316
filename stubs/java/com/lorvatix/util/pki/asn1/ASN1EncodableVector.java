// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// a list of ASN.1 values to build a SEQUENCE or SET from.
package com.lorvatix.util.pki.asn1;

import java.util.ArrayList;
import java.util.List;

public class ASN1EncodableVector {

    private final List<DEREncodable> values = new ArrayList<DEREncodable>();

    public void add(DEREncodable value) {
        values.add(value);
    }

    public int size() {
        return values.size();
    }

    public DEREncodable get(int index) {
        return values.get(index);
    }

    /** A BouncyCastle copy: later adds don't change what was built from it. */
    org.bouncycastle.asn1.ASN1EncodableVector toASN1() {
        org.bouncycastle.asn1.ASN1EncodableVector v = new org.bouncycastle.asn1.ASN1EncodableVector();
        for (DEREncodable value : values) {
            v.add(value.getDERObject().toASN1Primitive());
        }
        return v;
    }
}
