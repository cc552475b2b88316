// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// a SET that keeps its members' order (BER); DER output sorts them.
package com.lorvatix.util.pki.asn1;

public class BERSet extends ASN1Set {

    public BERSet(ASN1EncodableVector vector) {
        super(new org.bouncycastle.asn1.BERSet(vector.toASN1()));
    }
}
