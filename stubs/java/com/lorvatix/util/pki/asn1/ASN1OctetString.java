// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// an OCTET STRING.
package com.lorvatix.util.pki.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

public abstract class ASN1OctetString extends DERObject {

    protected ASN1OctetString(ASN1Primitive primitive) {
        super(primitive);
    }

    public byte[] getOctets() {
        return ((org.bouncycastle.asn1.ASN1OctetString) primitive).getOctets();
    }
}
