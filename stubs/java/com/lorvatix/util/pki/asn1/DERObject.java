// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// an ASN.1 value, held as a BouncyCastle primitive.
package com.lorvatix.util.pki.asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Null;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;

/**
 * Values of the kinds the toolkit names come back as their own classes (DERSequence, DERSet,
 * DEROctetString, DERObjectIdentifier, DERInteger, DERNull); any other kind as a plain DERObject.
 */
public class DERObject implements DEREncodable {

    protected final ASN1Primitive primitive;

    protected DERObject(ASN1Primitive primitive) {
        this.primitive = primitive;
    }

    /** The toolkit object for a BouncyCastle value; null for null. */
    public static DERObject fromASN1(ASN1Encodable value) {
        if (value == null) {
            return null;
        }
        ASN1Primitive p = value.toASN1Primitive();
        if (p instanceof ASN1ObjectIdentifier) {
            return new DERObjectIdentifier(((ASN1ObjectIdentifier) p).getId());
        }
        if (p instanceof ASN1Integer) {
            return new DERInteger(((ASN1Integer) p).getValue());
        }
        if (p instanceof ASN1Null) {
            return new DERNull();
        }
        if (p instanceof org.bouncycastle.asn1.ASN1OctetString) {
            return new DEROctetString(((org.bouncycastle.asn1.ASN1OctetString) p).getOctets());
        }
        if (p instanceof org.bouncycastle.asn1.ASN1Sequence) {
            return new DERSequence((org.bouncycastle.asn1.ASN1Sequence) p);
        }
        if (p instanceof org.bouncycastle.asn1.ASN1Set) {
            return new DERSet((org.bouncycastle.asn1.ASN1Set) p);
        }
        return new DERObject(p);
    }

    @Override
    public DERObject getDERObject() {
        return this;
    }

    public ASN1Primitive toASN1Primitive() {
        return primitive;
    }

    public byte[] getEncoded() throws IOException {
        return primitive.getEncoded(ASN1Encoding.DER);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DERObject && primitive.equals(((DERObject) o).primitive);
    }

    @Override
    public int hashCode() {
        return primitive.hashCode();
    }

    @Override
    public String toString() {
        return primitive.toString();
    }
}
