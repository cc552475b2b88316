// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// anything that has an ASN.1 form; the encoding work is BouncyCastle's.
package com.lorvatix.util.pki.asn1;

public interface DEREncodable {
    DERObject getDERObject();
}
