// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// an INTEGER.
package com.lorvatix.util.pki.asn1;

import org.bouncycastle.asn1.ASN1Integer;

import java.math.BigInteger;

public class DERInteger extends DERObject {

    public DERInteger(int value) {
        super(new ASN1Integer(value));
    }

    public DERInteger(BigInteger value) {
        super(new ASN1Integer(value));
    }

    public BigInteger getValue() {
        return ((ASN1Integer) primitive).getValue();
    }
}
