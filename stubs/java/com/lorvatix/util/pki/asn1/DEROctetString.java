// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// an OCTET STRING.
package com.lorvatix.util.pki.asn1;

public class DEROctetString extends ASN1OctetString {

    public DEROctetString(byte[] octets) {
        super(new org.bouncycastle.asn1.DEROctetString(octets));
    }
}
