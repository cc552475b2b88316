// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// PKCS#7 SignedData. Its parts can be replaced (to add a signer), so it keeps them and builds
// BouncyCastle's SignedData when encoded.
package com.lorvatix.util.pki.asn1.pkcs.pkcs7;

import com.lorvatix.util.pki.asn1.ASN1Set;
import com.lorvatix.util.pki.asn1.DEREncodable;
import com.lorvatix.util.pki.asn1.DERInteger;
import com.lorvatix.util.pki.asn1.DERObject;

import org.bouncycastle.asn1.ASN1Integer;

public class SignedData implements DEREncodable {

    private DERInteger version;
    private ASN1Set digestAlgorithms;
    private ContentInfo contentInfo;
    private ASN1Set certificates;
    private ASN1Set crls;
    private ASN1Set signerInfos;

    /** certificates and crls may be null. */
    public SignedData(DERInteger version, ASN1Set digestAlgorithms, ContentInfo contentInfo,
                      ASN1Set certificates, ASN1Set crls, ASN1Set signerInfos) {
        this.version = version;
        this.digestAlgorithms = digestAlgorithms;
        this.contentInfo = contentInfo;
        this.certificates = certificates;
        this.crls = crls;
        this.signerInfos = signerInfos;
    }

    /** From a toolkit or BouncyCastle value. */
    public static SignedData getInstance(Object o) {
        if (o instanceof SignedData) {
            return (SignedData) o;
        }
        org.bouncycastle.asn1.pkcs.SignedData sd = org.bouncycastle.asn1.pkcs.SignedData.getInstance(
                o instanceof DEREncodable ? ((DEREncodable) o).getDERObject().toASN1Primitive() : o);
        return new SignedData(new DERInteger(sd.getVersion().getValue()),
                (ASN1Set) DERObject.fromASN1(sd.getDigestAlgorithms()),
                ContentInfo.getInstance(sd.getContentInfo()),
                (ASN1Set) DERObject.fromASN1(sd.getCertificates()),
                (ASN1Set) DERObject.fromASN1(sd.getCRLs()),
                (ASN1Set) DERObject.fromASN1(sd.getSignerInfos()));
    }

    public DERInteger getVersion() {
        return version;
    }

    public ContentInfo getContentInfo() {
        return contentInfo;
    }

    public ASN1Set getDigestAlgorithms() {
        return digestAlgorithms;
    }

    public void setDigestAlgorithms(ASN1Set digestAlgorithms) {
        this.digestAlgorithms = digestAlgorithms;
    }

    public ASN1Set getCertificates() {
        return certificates;
    }

    public void setCertificates(ASN1Set certificates) {
        this.certificates = certificates;
    }

    public ASN1Set getCrls() {
        return crls;
    }

    public void setCrls(ASN1Set crls) {
        this.crls = crls;
    }

    public ASN1Set getSignerInfos() {
        return signerInfos;
    }

    public void setSignerInfos(ASN1Set signerInfos) {
        this.signerInfos = signerInfos;
    }

    @Override
    public DERObject getDERObject() {
        return DERObject.fromASN1(new org.bouncycastle.asn1.pkcs.SignedData(new ASN1Integer(version.getValue()),
                toSet(digestAlgorithms),
                org.bouncycastle.asn1.pkcs.ContentInfo.getInstance(contentInfo.getDERObject().toASN1Primitive()),
                toSet(certificates), toSet(crls), toSet(signerInfos)));
    }

    private static org.bouncycastle.asn1.ASN1Set toSet(ASN1Set set) {
        return set == null ? null : (org.bouncycastle.asn1.ASN1Set) set.toASN1Primitive();
    }
}
