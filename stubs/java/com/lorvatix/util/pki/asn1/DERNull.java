// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// NULL.
package com.lorvatix.util.pki.asn1;

public class DERNull extends DERObject {

    public DERNull() {
        super(org.bouncycastle.asn1.DERNull.INSTANCE);
    }
}
