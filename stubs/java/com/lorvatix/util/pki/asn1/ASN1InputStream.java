// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// reads ASN.1 values (BER or DER) from a stream through BouncyCastle.
package com.lorvatix.util.pki.asn1;

import java.io.IOException;
import java.io.InputStream;

public class ASN1InputStream {

    private final org.bouncycastle.asn1.ASN1InputStream in;

    public ASN1InputStream(InputStream in) {
        this.in = new org.bouncycastle.asn1.ASN1InputStream(in);
    }

    /** The next value, or null at the end of the stream. */
    public DERObject readObject() throws IOException {
        return DERObject.fromASN1(in.readObject());
    }

    public void close() throws IOException {
        in.close();
    }
}
