// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// a distinguished name over BouncyCastle's X500Name (text form "C=CN,O=...,CN=...").
package com.lorvatix.util.pki.asn1.x509;

import com.lorvatix.util.pki.asn1.DEREncodable;
import com.lorvatix.util.pki.asn1.DERObject;

import org.bouncycastle.asn1.x500.X500Name;

public class X509Name implements DEREncodable {

    private final X500Name name;

    public X509Name(String name) {
        this.name = new X500Name(name);
    }

    private X509Name(X500Name name) {
        this.name = name;
    }

    /** From a toolkit or BouncyCastle value. */
    public static X509Name getInstance(Object o) {
        if (o instanceof X509Name) {
            return (X509Name) o;
        }
        return new X509Name(X500Name.getInstance(
                o instanceof DEREncodable ? ((DEREncodable) o).getDERObject().toASN1Primitive() : o));
    }

    @Override
    public DERObject getDERObject() {
        return DERObject.fromASN1(name);
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
