// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// an OBJECT IDENTIFIER; toString gives the dotted form.
package com.lorvatix.util.pki.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class DERObjectIdentifier extends DERObject {

    public DERObjectIdentifier(String id) {
        super(new ASN1ObjectIdentifier(id));
    }

    public String getId() {
        return ((ASN1ObjectIdentifier) primitive).getId();
    }

    @Override
    public String toString() {
        return getId();
    }
}
