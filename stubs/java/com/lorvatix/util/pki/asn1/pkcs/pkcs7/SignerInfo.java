// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// PKCS#7 SignerInfo over BouncyCastle's.
package com.lorvatix.util.pki.asn1.pkcs.pkcs7;

import com.lorvatix.util.pki.asn1.ASN1OctetString;
import com.lorvatix.util.pki.asn1.ASN1Set;
import com.lorvatix.util.pki.asn1.DEREncodable;
import com.lorvatix.util.pki.asn1.DERInteger;
import com.lorvatix.util.pki.asn1.DERObject;
import com.lorvatix.util.pki.asn1.x509.AlgorithmIdentifier;

import org.bouncycastle.asn1.ASN1Integer;

public class SignerInfo implements DEREncodable {

    private final org.bouncycastle.asn1.pkcs.SignerInfo info;

    /** The attribute sets may be null. */
    public SignerInfo(DERInteger version, IssuerAndSerialNumber issuerAndSerialNumber,
                      AlgorithmIdentifier digestAlgorithm, ASN1Set authenticatedAttributes,
                      AlgorithmIdentifier digestEncryptionAlgorithm, ASN1OctetString encryptedDigest,
                      ASN1Set unauthenticatedAttributes) {
        info = new org.bouncycastle.asn1.pkcs.SignerInfo(new ASN1Integer(version.getValue()),
                org.bouncycastle.asn1.pkcs.IssuerAndSerialNumber.getInstance(issuerAndSerialNumber.getDERObject().toASN1Primitive()),
                org.bouncycastle.asn1.x509.AlgorithmIdentifier.getInstance(digestAlgorithm.getDERObject().toASN1Primitive()),
                toSet(authenticatedAttributes),
                org.bouncycastle.asn1.x509.AlgorithmIdentifier.getInstance(digestEncryptionAlgorithm.getDERObject().toASN1Primitive()),
                (org.bouncycastle.asn1.ASN1OctetString) encryptedDigest.toASN1Primitive(),
                toSet(unauthenticatedAttributes));
    }

    private SignerInfo(org.bouncycastle.asn1.pkcs.SignerInfo info) {
        this.info = info;
    }

    /** From a toolkit or BouncyCastle value. */
    public static SignerInfo getInstance(Object o) {
        if (o instanceof SignerInfo) {
            return (SignerInfo) o;
        }
        return new SignerInfo(org.bouncycastle.asn1.pkcs.SignerInfo.getInstance(
                o instanceof DEREncodable ? ((DEREncodable) o).getDERObject().toASN1Primitive() : o));
    }

    public IssuerAndSerialNumber getIssuerAndSerialNumber() {
        return IssuerAndSerialNumber.getInstance(info.getIssuerAndSerialNumber());
    }

    public AlgorithmIdentifier getDigestAlgorithm() {
        return AlgorithmIdentifier.getInstance(info.getDigestAlgorithm());
    }

    /** The signed attributes, or null when the signature is over the content itself. */
    public ASN1Set getAuthenticatedAttributes() {
        return (ASN1Set) DERObject.fromASN1(info.getAuthenticatedAttributes());
    }

    public AlgorithmIdentifier getDigestEncryptionAlgorithm() {
        return AlgorithmIdentifier.getInstance(info.getDigestEncryptionAlgorithm());
    }

    public ASN1OctetString getEncryptedDigest() {
        return (ASN1OctetString) DERObject.fromASN1(info.getEncryptedDigest());
    }

    @Override
    public DERObject getDERObject() {
        return DERObject.fromASN1(info);
    }

    private static org.bouncycastle.asn1.ASN1Set toSet(ASN1Set set) {
        return set == null ? null : (org.bouncycastle.asn1.ASN1Set) set.toASN1Primitive();
    }
}
