// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// PKCS#7 IssuerAndSerialNumber over BouncyCastle's.
package com.lorvatix.util.pki.asn1.pkcs.pkcs7;

import com.lorvatix.util.pki.asn1.DEREncodable;
import com.lorvatix.util.pki.asn1.DERInteger;
import com.lorvatix.util.pki.asn1.DERObject;
import com.lorvatix.util.pki.asn1.x509.X509Name;

import org.bouncycastle.asn1.x500.X500Name;

import java.math.BigInteger;

public class IssuerAndSerialNumber implements DEREncodable {

    private final org.bouncycastle.asn1.pkcs.IssuerAndSerialNumber value;

    public IssuerAndSerialNumber(X509Name name, BigInteger serialNumber) {
        value = new org.bouncycastle.asn1.pkcs.IssuerAndSerialNumber(
                X500Name.getInstance(name.getDERObject().toASN1Primitive()), serialNumber);
    }

    private IssuerAndSerialNumber(org.bouncycastle.asn1.pkcs.IssuerAndSerialNumber value) {
        this.value = value;
    }

    /** From a toolkit or BouncyCastle value. */
    public static IssuerAndSerialNumber getInstance(Object o) {
        if (o instanceof IssuerAndSerialNumber) {
            return (IssuerAndSerialNumber) o;
        }
        return new IssuerAndSerialNumber(org.bouncycastle.asn1.pkcs.IssuerAndSerialNumber.getInstance(
                o instanceof DEREncodable ? ((DEREncodable) o).getDERObject().toASN1Primitive() : o));
    }

    public X509Name getName() {
        return X509Name.getInstance(value.getName());
    }

    public DERInteger getCertificateSerialNumber() {
        return new DERInteger(value.getCertificateSerialNumber().getValue());
    }

    @Override
    public DERObject getDERObject() {
        return DERObject.fromASN1(value);
    }
}
