/*
 * Builds, loads, co-signs and verifies PKCS#7 SignedData packets, handing every digest, signature,
 * private-key encryption and verification to the Session given at construction. The generate
 * methods pick digest and signature identifiers from the key type and mechanism type. They sign
 * the source, a DER attribute set or a DER DigestInfo, then DER-encode a bare SignedData whose
 * single SignerInfo names the first certificate's issuer and serial. The load methods unwrap a
 * ContentInfo into the signedData field, which the reSign, getContent, getSignerCerts and verify
 * methods all read, so a load must come first. Byte-array verification of authenticated attributes
 * also records the MAC text returned by getSignedMAC.
 */
package com.lorvatix.util.pki.pkcs;

import com.lorvatix.util.ini.MACAddressUtil;
import com.lorvatix.util.pki.PKIException;
import com.lorvatix.util.pki.Parser;
import com.lorvatix.util.pki.asn1.ASN1EncodableVector;
import com.lorvatix.util.pki.asn1.ASN1InputStream;
import com.lorvatix.util.pki.asn1.ASN1OctetString;
import com.lorvatix.util.pki.asn1.ASN1Sequence;
import com.lorvatix.util.pki.asn1.ASN1Set;
import com.lorvatix.util.pki.asn1.BERSet;
import com.lorvatix.util.pki.asn1.DEREncodable;
import com.lorvatix.util.pki.asn1.DERInteger;
import com.lorvatix.util.pki.asn1.DERNull;
import com.lorvatix.util.pki.asn1.DERObjectIdentifier;
import com.lorvatix.util.pki.asn1.DEROctetString;
import com.lorvatix.util.pki.asn1.DERSequence;
import com.lorvatix.util.pki.asn1.DERSet;
import com.lorvatix.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import com.lorvatix.util.pki.asn1.pkcs.pkcs7.ContentInfo;
import com.lorvatix.util.pki.asn1.pkcs.pkcs7.IssuerAndSerialNumber;
import com.lorvatix.util.pki.asn1.pkcs.pkcs7.SignedData;
import com.lorvatix.util.pki.asn1.pkcs.pkcs7.SignerInfo;
import com.lorvatix.util.pki.asn1.x509.AlgorithmIdentifier;
import com.lorvatix.util.pki.asn1.x509.DigestInfo;
import com.lorvatix.util.pki.asn1.x509.X509CertificateStructure;
import com.lorvatix.util.pki.asn1.x509.X509Name;
import com.lorvatix.util.pki.asn1.x9.X9ObjectIdentifiers;
import com.lorvatix.util.pki.cert.X509Cert;
import com.lorvatix.util.pki.cipher.JKey;
import com.lorvatix.util.pki.cipher.Mechanism;
import com.lorvatix.util.pki.cipher.Session;
import com.lorvatix.util.pki.crl.X509CRL;
import com.lorvatix.util.pki.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Enumeration;

/**
 * PKCS7签名数据包装类
 */
public class PKCS7SignedData {
    /**
     * Prefix written before the MAC address text in the signed MAC attribute; verifySignerInfo
     * keeps an attribute value only if it contains this prefix, then drops its first nine
     * characters, which is the prefix length.
     */
    final static String CFCA_MAC_ID = "CFCASECLD";
    /**
     * Base object identifier arc; each content-type constant below appends one more arc to it,
     * from .1 for DATA to .6 for ENCRYPTED_DATA.
     */
    final static String pkcs_7 = "1.2.840.113549.1.7";
    /** 纯数据链 */
    public final static String DATA = new DERObjectIdentifier(pkcs_7 + ".1").getId();
    /** 签名数据类型 */
    public final static String SIGNED_DATA = new DERObjectIdentifier(pkcs_7 + ".2").getId();
    /** 数字信封类型 */
    public final static String ENVELOPED_DATA = new DERObjectIdentifier(pkcs_7 + ".3").getId();
    /** 签名数字信封类型 */
    public final static String SIGNED_ENVELOPED_DATA = new DERObjectIdentifier(pkcs_7 + ".4").getId();
    /** 摘要信息类型 */
    public final static String DIGESTED_DATA = new DERObjectIdentifier(pkcs_7 + ".5").getId();
    /** 加密信息类型 */
    public final static String ENCRYPTED_DATA = new DERObjectIdentifier(pkcs_7 + ".6").getId();

    /**
     * MAC text from the last byte-array verification whose attribute set carried the MAC
     * attribute; null until then, set to null when the value lacks CFCA_MAC_ID, and not cleared
     * when a later packet has no such attribute.
     */
    private String signedMAC = null;

    /**
     * Performs every digest, sign, encrypt, decrypt and verify call made by this class; all
     * generate, reSign and verify methods share this one instance.
     */
    private Session session = null;

    /** 签名数据对象 */
    private SignedData signedData = null;

    /**
     * Only the session is set; signedData stays null until a load method runs, and the generate
     * methods build their packets in local variables without filling it, so reSign, getContent and
     * the verify methods need a load first.
     */
    public PKCS7SignedData(Session session) {
        this.session = session;
    }

    /**
     * 产生签名数据包
     *
     * @param withSrcData true表示签名数据包中包含原文
     * @param contentType 明文数据链类型
     * @param srcData     明文
     * @param mechanism   签名算法
     * @param privateKey  签名私钥
     * @param certs       证书链
     * @param crls        CA撤销证书链
     * @return 签名数据包
     */
    public byte[] generateSignedData(boolean withSrcData, String contentType,
                                     InputStream srcData, Mechanism mechanism,
                                     JKey privateKey, X509Cert certs[],
                                     X509CRL[] crls) throws PKIException {
        // Reads the whole stream into a buffer sized by available(), closes it and hands the bytes
        // to the byte-array overload, which signs them directly with no authenticated attributes.
        try {
            byte[] sourceBytes = new byte[srcData.available()];
            srcData.read(sourceBytes);
            srcData.close();

            return generateSignedData(withSrcData, contentType,
                    sourceBytes, mechanism, privateKey,
                    certs, crls);

        } catch (Exception e) {
            // Any exception, including a PKIException thrown by the byte-array overload, is
            // rethrown as 850614, so the inner error code reaches the caller only as the cause.
            throw new PKIException("850614", "产生签名数据包失败", e);
        }
    }

    /**
     * Signs a set of authenticated attributes instead of the source itself: the content type, the
     * message digest of sourceBytes, and a MAC attribute made of CFCA_MAC_ID followed by the local
     * MAC address. The byte-array verifier checks the signature over the re-encoded attribute set,
     * compares the digest attribute with a fresh digest of the source, and fills signedMAC from
     * the MAC attribute.
     */
    public byte[] generateSignedDataWithMAC(boolean withSrcData,
                                            String contentType,
                                            byte[] sourceBytes,
                                            Mechanism mechanism,
                                            JKey privateKey,
                                            X509Cert certs[],
                                            X509CRL[] crls) throws PKIException {
        // Only a null array is rejected here; certs[0] is taken as the signer, and the remaining
        // certificates are only carried in the certificate set.
        if (certs == null) {
            throw new PKIException("850615", "产生签名数据，证书集合为空");
        }
        // The issuer string and serial of certs[0] become the IssuerAndSerialNumber that
        // getSignerCert later matches against candidate certificates by exact string equality and
        // numeric serial comparison.
        BigInteger serial = certs[0].getSerialNumber();
        String issuer = certs[0].getIssuer();
        IssuerAndSerialNumber issuerSerial =
                new IssuerAndSerialNumber(new X509Name(issuer), serial);

        AlgorithmIdentifier digestAlgorithm = null;
        AlgorithmIdentifier encDigestAlgorithm = null;
        // 指定签名算法
        Mechanism signMechanism = null;
        // RSA key types give rsaEncryption as the digest-encryption algorithm and EC key types
        // give id_ecPublicKey; the mechanism type then picks both the digest identifier and the
        // signing mechanism, e.g. an RSA key with "SHA256" yields the sha256 identifier and
        // "SHA256withRSAEncryption". A mechanism type outside the listed ones leaves both at null.
        if (privateKey.getKeyType().equals("RSA_Private") || privateKey.getKeyType().equals("RSA_PrivateID")) {
            encDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
                    new DERNull());

            if (mechanism.getMechanismType().equals("MD2")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md2,
                        new DERNull());
                signMechanism = new Mechanism("MD2withRSAEncryption");
            } else if (mechanism.getMechanismType().equals("MD5")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md5,
                        new DERNull());
                signMechanism = new Mechanism("MD5withRSAEncryption");
            } else if (mechanism.getMechanismType().equals("SHA1")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
                signMechanism = new Mechanism("SHA1withRSAEncryption");
            } else if (mechanism.getMechanismType().equals("SHA256")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256,
                        new DERNull());
                signMechanism = new Mechanism("SHA256withRSAEncryption");
            }
        } else if (privateKey.getKeyType().equals("ECDES_Private") || privateKey.getKeyType().equals("ECDES_PrivateID")) {
            // EC keys accept SHA1, SHA256 and SCH here; MD2 and MD5 are matched only in the RSA
            // branch.
            encDigestAlgorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey,
                    new DERNull());
            if (mechanism.getMechanismType().equals("SHA1")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
                signMechanism = new Mechanism("SHA1withECDSA");
            } else if (mechanism.getMechanismType().equals("SHA256")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256,
                        new DERNull());
                signMechanism = new Mechanism("SHA256withECDSA");
            } else if (mechanism.getMechanismType().equals("SCH")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sm3,
                        new DERNull());
                signMechanism = new Mechanism("SCHwithECDSA");
            }
        } else {
            // Any other key type stops generation before anything is digested, signed or encoded.
            throw new PKIException("850653", "产生签名数据时私钥类型不支持");
        }

        // 产生签名属性集合
        DERObjectIdentifier consTypeOid = PKCSObjectIdentifiers.pkcs_9_at_contentType;
        // The content-type attribute always names the data type, even when the caller passes a
        // different contentType for the ContentInfo built further down.
        DERObjectIdentifier dataOid = PKCSObjectIdentifiers.data;
        DERSet consTypeValue = new DERSet(dataOid);

        // Each attribute is a SEQUENCE of its OID followed by a SET holding one value;
        // verifySignerInfo relies on this shape when it reads element 0 as the OID and element 0
        // of the SET at index 1 as the value.
        ASN1EncodableVector conTypeVector = new ASN1EncodableVector();
        conTypeVector.add(consTypeOid);
        conTypeVector.add(consTypeValue);
        DERSequence signAttrContType = new DERSequence(conTypeVector);

        DERObjectIdentifier digestOid = PKCSObjectIdentifiers.pkcs_9_at_messageDigest;
        // The digest uses the caller's mechanism, a bare digest name such as "SHA1", not
        // signMechanism; verifySignerInfo rebuilds the same name by cutting the signing mechanism
        // at "with", so "SHA1withRSAEncryption" gives back "SHA1".
        byte[] digestByte = this.session.digest(mechanism, sourceBytes);
        DEROctetString digestValue = new DEROctetString(digestByte);
        DERSet digestValueSet = new DERSet(digestValue);

        ASN1EncodableVector digestVector = new ASN1EncodableVector();
        digestVector.add(digestOid);
        digestVector.add(digestValueSet);
        DERSequence signAttrDigest = new DERSequence(digestVector);

        DERObjectIdentifier macAddressOid = PKCSObjectIdentifiers.id_ct_MACAddress;
        String macAddress = null;
        try {
            // A failure to read the MAC address aborts generation with the same 850614 code that
            // the stream overload uses.
            macAddress = CFCA_MAC_ID + MACAddressUtil.getMacAddress();
        } catch (IOException e) {
            throw new PKIException("850614", "产生签名数据包失败", e);
        }
        // The text is turned into bytes with the platform default charset, and verifySignerInfo
        // decodes it with new String using the default charset too, so the round trip depends on
        // both sides sharing the same default.
        DEROctetString macValue = new DEROctetString(macAddress.getBytes());
        DERSet macValueSet = new DERSet(macValue);

        ASN1EncodableVector macAddressVector = new ASN1EncodableVector();
        macAddressVector.add(macAddressOid);
        macAddressVector.add(macValueSet);
        DERSequence signAttrMacAddress = new DERSequence(macAddressVector);

        // The signed bytes are whatever Parser.writeDERObj2Bytes produces for this set, and the
        // verifier re-encodes the received set with the same call, so both ends work from the same
        // encoder; attributes are found by OID, not position.
        ASN1EncodableVector signAttrVector = new ASN1EncodableVector();
        signAttrVector.add(signAttrContType);
        signAttrVector.add(signAttrDigest);
        signAttrVector.add(signAttrMacAddress);
        DERSet signAttr = new DERSet(signAttrVector);

        //编码默认DER
        byte[] temp = Parser.writeDERObj2Bytes(signAttr);
        // The signature covers the DER attribute set, not the source; the source is bound to it
        // only through the message-digest attribute.
        byte[] signedValue = this.session.sign(signMechanism, privateKey, temp);
        DEROctetString encDigestValue = new DEROctetString(signedValue);

        // Version 1 SignerInfo with the attribute set in the authenticated-attributes slot, which
        // sends verifySignerInfo down its attribute branch; no unauthenticated attributes are
        // added.
        SignerInfo signerInfo = new SignerInfo(new DERInteger(1), issuerSerial,
                digestAlgorithm, signAttr,
                encDigestAlgorithm, encDigestValue, null);

        // Built even for a detached packet, but placed into the ContentInfo only when withSrcData
        // is true.
        DEROctetString source = new DEROctetString(sourceBytes);

        ContentInfo contentInfo = null;
        // With withSrcData false the ContentInfo carries only its type, so getContent on a loaded
        // copy returns null and verification then needs the source passed in separately.
        if (withSrcData) {//带原文

            // A null contentType falls back to the data type, one of the two types that getContent
            // and the verify methods read back as raw octets.
            if (contentType == null) {
                contentInfo = new ContentInfo(PKCSObjectIdentifiers.data, source);
            } else {
                contentInfo = new ContentInfo(new DERObjectIdentifier(contentType), source);
            }

        } else {     //不带原文
            if (contentType == null) {
                contentInfo = new ContentInfo(PKCSObjectIdentifiers.data);
            } else {
                contentInfo = new ContentInfo(new DERObjectIdentifier(contentType));
            }
        }

        // The digest-algorithm set holds this single identifier, matching the single signer.
        ASN1EncodableVector digestAlgVector = new ASN1EncodableVector();
        digestAlgVector.add(digestAlgorithm);
        BERSet digestAlgorithms = new BERSet(digestAlgVector);

        ASN1EncodableVector signerVector = new ASN1EncodableVector();
        signerVector.add(signerInfo);
        DERSet signers = new DERSet(signerVector);

        ASN1EncodableVector certVector = new ASN1EncodableVector();
        // Every supplied certificate is embedded in array order, so getSignerCerts can later find
        // the signer without an outside certificate list.
        for (int i = 0; i < certs.length; i++) {
            certVector.add(certs[i].getCertStructure());
        }
        BERSet certificates = new BERSet(certVector);

        BERSet alCrls = null;
        if (crls != null) {
            for (int i = 0; i < crls.length; i++) {
                certVector.add(crls[i].getCertificateList());
            }
            alCrls = new BERSet(certVector);
        }

        // Version 1 SignedData; when crls is null the CRL field is passed as null.
        SignedData signedData = new SignedData(new DERInteger(1), digestAlgorithms,
                contentInfo, certificates, alCrls, signers);

        // The result is the bare SignedData encoding; load expects a ContentInfo around it, which
        // generateSignedDataContent adds.
        byte[] data = Parser.writeDERObj2Bytes(signedData);

        return data;
    }

    /**
     * 产生签名数据包
     *
     * @param withSrcData true表示签名数据包中包含原文
     * @param contentType 明文数据链类型
     * @param sourceBytes 明文
     * @param mechanism   签名算法
     * @param privateKey  签名私钥
     * @param certs       证书链
     * @param crls        CA撤销证书链
     * @return 签名数据包
     */
    public byte[] generateSignedData(boolean withSrcData, String contentType,
                                     byte[] sourceBytes, Mechanism mechanism,
                                     JKey privateKey, X509Cert[] certs,
                                     X509CRL[] crls) throws PKIException {
        // Same null check and algorithm choice as generateSignedDataWithMAC, but no attributes are
        // built: the signing mechanism is applied to sourceBytes directly, and verifySignerInfo
        // checks such a SignerInfo against the source without any digest attribute.
        if (certs == null) {
            throw new PKIException("850615", "产生签名数据，证书集合为空");
        }
        BigInteger serial = certs[0].getSerialNumber();

        String issuer = certs[0].getIssuer();

        // As in the other generate methods, the first certificate alone identifies the signer.
        IssuerAndSerialNumber issuerSerial = new IssuerAndSerialNumber(new X509Name(issuer), serial);

        AlgorithmIdentifier digestAlgorithm = null;
        AlgorithmIdentifier encDigestAlgorithm = null;
        // 指定签名算法
        Mechanism signMechanism = null;
        // RSA keys accept MD2, MD5, SHA1 and SHA256, EC keys SHA1, SHA256 and SCH; e.g. an EC key
        // with "SCH" gives the sm3 identifier and "SCHwithECDSA".
        if (privateKey.getKeyType().equals("RSA_Private") || privateKey.getKeyType().equals("RSA_PrivateID")) {
            encDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
                    new DERNull());

            if (mechanism.getMechanismType().equals("MD2")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md2,
                        new DERNull());
                signMechanism = new Mechanism("MD2withRSAEncryption");
            } else if (mechanism.getMechanismType().equals("MD5")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md5,
                        new DERNull());
                signMechanism = new Mechanism("MD5withRSAEncryption");
            } else if (mechanism.getMechanismType().equals("SHA1")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
                signMechanism = new Mechanism("SHA1withRSAEncryption");
            } else if (mechanism.getMechanismType().equals("SHA256")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256,
                        new DERNull());
                signMechanism = new Mechanism("SHA256withRSAEncryption");
            }
        } else if (privateKey.getKeyType().equals("ECDES_Private") || privateKey.getKeyType().equals("ECDES_PrivateID")) {
            encDigestAlgorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey,
                    new DERNull());
            if (mechanism.getMechanismType().equals("SHA1")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
                signMechanism = new Mechanism("SHA1withECDSA");
            } else if (mechanism.getMechanismType().equals("SHA256")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256,
                        new DERNull());
                signMechanism = new Mechanism("SHA256withECDSA");
            } else if (mechanism.getMechanismType().equals("SCH")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sm3,
                        new DERNull());
                signMechanism = new Mechanism("SCHwithECDSA");
            }
        } else {
            throw new PKIException("850653", "产生签名数据时私钥类型不支持");
        }

        // Signature over the raw source with the combined mechanism, e.g. "SHA1withECDSA" for an
        // EC key and "SHA1".
        byte[] signedValue = this.session.sign(signMechanism, privateKey, sourceBytes);

        DEROctetString encDigestValue = new DEROctetString(signedValue);

        // The authenticated-attributes slot is null, which routes verification to its
        // direct-signature branch.
        SignerInfo signerInfo = new SignerInfo(new DERInteger(1), issuerSerial,
                digestAlgorithm, null,
                encDigestAlgorithm, encDigestValue, null);

        // Wrapped as an octet string so that getContent and the verify methods can read the
        // data-typed content back with getOctets.
        DEROctetString source = new DEROctetString(sourceBytes);

        ContentInfo contentInfo = null;
        if (withSrcData) {//带原文

            if (contentType == null) {
                contentInfo = new ContentInfo(PKCSObjectIdentifiers.data, source);
            } else {
                contentInfo = new ContentInfo(new DERObjectIdentifier(contentType), source);
            }

        } else {     //不带原文
            if (contentType == null) {
                contentInfo = new ContentInfo(PKCSObjectIdentifiers.data);
            } else {
                contentInfo = new ContentInfo(new DERObjectIdentifier(contentType));
            }
        }

        ASN1EncodableVector digestAlgVector = new ASN1EncodableVector();
        digestAlgVector.add(digestAlgorithm);
        BERSet algorithms = new BERSet(digestAlgVector);

        ASN1EncodableVector signerVector = new ASN1EncodableVector();
        signerVector.add(signerInfo);
        DERSet signer = new DERSet(signerVector);


        // Certificates are embedded in array order for later lookup by getSignerCerts.
        ASN1EncodableVector certVector = new ASN1EncodableVector();
        for (int i = 0; i < certs.length; i++) {
            certVector.add(certs[i].getCertStructure());
        }
        BERSet certificates = new BERSet(certVector);

        BERSet alCrls = null;
        if (crls != null) {
            for (int i = 0; i < crls.length; i++) {
                certVector.add(crls[i].getCertificateList());
            }
            alCrls = new BERSet(certVector);
        }

        SignedData signedData = new SignedData(new DERInteger(1), algorithms,
                contentInfo, certificates, alCrls, signer);

        // Bare SignedData encoding; wrap it with generateSignedDataContent before loading it.
        byte[] data = Parser.writeDERObj2Bytes(signedData);

        return data;
    }

    /**
     * 指定一个HASH值计算签名数据包
     *
     * @param contentType     明文数据链类型
     * @param digestValue     HASH值字节数组
     * @param digestMechanism 用于该HASH值对应的摘要机制
     * @param privateKey      签名私钥
     * @param certs           证书链
     * @param crls            CA撤销证书链
     * @return 签名数据包
     */
    public byte[] generateSignedDataByHash(String contentType,
                                           byte[] digestValue,
                                           Mechanism digestMechanism,
                                           JKey privateKey,
                                           X509Cert[] certs,
                                           X509CRL[] crls)
            throws PKIException {
        // Signs a digest computed elsewhere: the caller supplies digestValue and the mechanism
        // that produced it, and no source is ever embedded, so verification goes through the
        // ByHash methods, which rebuild the same DigestInfo from a supplied digest.
        if (certs == null) {
            throw new PKIException("850615", "产生签名数据，证书集合为空");
        }
        BigInteger serial = certs[0].getSerialNumber();

        String issuer = certs[0].getIssuer();

        IssuerAndSerialNumber issuerSerial = new IssuerAndSerialNumber(new X509Name(issuer), serial);

        // 产生摘要算法标识

        AlgorithmIdentifier digestAlgorithm = null;
        AlgorithmIdentifier encDigestAlgorithm = null;
        // The RSA branch here accepts MD2, MD5 and SHA1 and the EC branch SHA1, SHA256 and SCH;
        // verifySignerInfoByHash checks lengths for MD2, MD5 and SHA1 only and refuses every other
        // digest identifier.
        if (privateKey.getKeyType().equals("RSA_Private") || privateKey.getKeyType().equals("RSA_PrivateID")) {
            encDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
                    new DERNull());

            if (digestMechanism.getMechanismType().equals("MD2")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md2,
                        new DERNull());
            } else if (digestMechanism.getMechanismType().equals("MD5")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md5,
                        new DERNull());
            } else if (digestMechanism.getMechanismType().equals("SHA1")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
            }
        } else if (privateKey.getKeyType().equals("ECDES_Private") || privateKey.getKeyType().equals("ECDES_PrivateID")) {
            encDigestAlgorithm = new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey,
                    new DERNull());

            if (digestMechanism.getMechanismType().equals("SHA1")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
            } else if (digestMechanism.getMechanismType().equals("SHA256")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256,
                        new DERNull());
            } else if (digestMechanism.getMechanismType().equals("SCH")) {
                digestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sm3,
                        new DERNull());
            }
        } else {
            throw new PKIException("850653", "产生签名数据时私钥类型不支持");
        }

        // The digest is wrapped in a DigestInfo with its algorithm identifier and DER-encoded,
        // e.g. a 20-byte SHA1 value becomes DigestInfo{sha1, 20 bytes}; verifySignerInfoByHash
        // rebuilds exactly this encoding to compare against.
        DigestInfo digestInfo = new DigestInfo(digestAlgorithm, digestValue);
        byte[] temp = Parser.writeDERObj2Bytes(digestInfo);

        // Encrypting the DigestInfo with the private key under "RSA/ECB/PKCS1PADDING" is the
        // signature; the verifier decrypts it with the public key.
        byte[] signedValue = this.session.encrypt(new Mechanism("RSA/ECB/PKCS1PADDING"), privateKey, temp);
        DEROctetString encDigestValue = new DEROctetString(signedValue);
        SignerInfo signerInfo = new SignerInfo(new DERInteger(1), issuerSerial,
                digestAlgorithm, null,
                encDigestAlgorithm, encDigestValue, null);
        // No source is available here, so the ContentInfo always carries only a type, defaulting
        // to data when contentType is null.
        ContentInfo contentInfo = null;
        if (contentType == null) {
            contentInfo = new ContentInfo(PKCSObjectIdentifiers.data);
        } else {
            contentInfo = new ContentInfo(new DERObjectIdentifier(contentType));
        }

        ASN1EncodableVector digestAlgVector = new ASN1EncodableVector();
        digestAlgVector.add(digestAlgorithm);
        BERSet algorithms = new BERSet(digestAlgVector);

        ASN1EncodableVector signerVector = new ASN1EncodableVector();
        signerVector.add(signerInfo);
        DERSet signer = new DERSet(signerVector);

        // The certificate set is built the same way as in the other generate methods, all
        // certificates in array order.
        ASN1EncodableVector certVector = new ASN1EncodableVector();
        for (int i = 0; i < certs.length; i++) {
            certVector.add(certs[i].getCertStructure());
        }
        BERSet certificates = new BERSet(certVector);

        BERSet alCrls = null;
        if (crls != null) {
            for (int i = 0; i < crls.length; i++) {
                certVector.add(crls[i].getCertificateList());
            }
            alCrls = new BERSet(certVector);
        }

        SignedData signedData = new SignedData(new DERInteger(1), algorithms,
                contentInfo, certificates, alCrls, signer);

        byte[] data = Parser.writeDERObj2Bytes(signedData);

        return data;
    }

    /**
     * 复签
     *
     * @param signMechanism 复签签名算法
     * @param privateKey    复签私钥
     * @param certs         复签证书
     * @param crls          复签证书链中的CRL
     * @return 复签后的签名数据
     */
    public byte[] reSignSignedData(Mechanism signMechanism,
                                   JKey privateKey,
                                   X509Cert[] certs,
                                   X509CRL[] crls)
            throws PKIException {
        // Co-signs the loaded packet with a new key, signing the packet's own embedded content;
        // with nothing loaded it fails with 850648, and a detached packet fails with 850647.
        if (certs == null) {
            throw new PKIException("850615", "产生签名数据，证书集合为空");
        }
        if (this.signedData == null) {
            throw new PKIException("850648", "复签签名时，没有加载先前的签名数据");
        }
        ContentInfo contentInfo = this.signedData.getContentInfo();
        if (contentInfo.getContent() == null) {
            throw new PKIException("850647", "复签签名时，没有待签名的明文");
        }

        byte[] sourceBytes = null;
        // The source is recovered as getContent does it: data and TSTInfo content is read as an
        // octet string, any other content type is DER-encoded whole.
        if (contentInfo.getContentType().equals(PKCSObjectIdentifiers.data) ||
                contentInfo.getContentType().equals(PKCSObjectIdentifiers.id_ct_TSTInfo)) {
            ASN1OctetString source = (ASN1OctetString) contentInfo.getContent();
            sourceBytes = source.getOctets();
        } else {
            byte[] tRawData = Parser.writeDERObj2Bytes(contentInfo.getContent().getDERObject());

            sourceBytes = tRawData;
        }

        // These sets are read before any setter runs, so the rebuilt sets below start from the
        // packet as it was loaded.
        ASN1Set existSignerInfos = this.signedData.getSignerInfos();
        ASN1Set existCerts = this.signedData.getCertificates();
        ASN1Set existCrls = this.signedData.getCrls();
        ASN1Set digestAlgorithms = this.signedData.getDigestAlgorithms();

        // As in generation, certs[0] names the new signer.
        BigInteger serialNumber = certs[0].getSerialNumber();

        String issuer = certs[0].getIssuer();

        IssuerAndSerialNumber nextIssuerSerial = new IssuerAndSerialNumber(new X509Name(issuer), serialNumber);

        AlgorithmIdentifier nextEncDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
                new DERNull());
        AlgorithmIdentifier nextDigestAlgorithm = null;

        // 指定签名算法
        Mechanism nextSignMechanism = null;

        // Same mapping from key type and mechanism type as the generate methods, e.g. an RSA key
        // with "MD5" gives the md5 identifier and "MD5withRSAEncryption".
        if (privateKey.getKeyType().equals("RSA_Private") || privateKey.getKeyType().equals("RSA_PrivateID")) {
            if (signMechanism.getMechanismType().equals("MD2")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md2,
                        new DERNull());
                nextSignMechanism = new Mechanism("MD2withRSAEncryption");
            } else if (signMechanism.getMechanismType().equals("MD5")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md5,
                        new DERNull());
                nextSignMechanism = new Mechanism("MD5withRSAEncryption");
            } else if (signMechanism.getMechanismType().equals("SHA1")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
                nextSignMechanism = new Mechanism("SHA1withRSAEncryption");
            } else if (signMechanism.getMechanismType().equals("SHA256")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256,
                        new DERNull());
                nextSignMechanism = new Mechanism("SHA256withRSAEncryption");
            }
        } else if (privateKey.getKeyType().equals("ECDES_Private") || privateKey.getKeyType().equals("ECDES_PrivateID")) {
            if (signMechanism.getMechanismType().equals("SHA1")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
                nextSignMechanism = new Mechanism("SHA1withECDSA");
            } else if (signMechanism.getMechanismType().equals("SHA256")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256,
                        new DERNull());
                nextSignMechanism = new Mechanism("SHA256withECDSA");
            } else if (signMechanism.getMechanismType().equals("SCH")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sm3,
                        new DERNull());
                nextSignMechanism = new Mechanism("SCHwithECDSA");
            }
        } else {
            throw new PKIException("850653", "产生签名数据时私钥类型不支持");
        }

        // The new signature covers the source directly, with no authenticated attributes, like
        // generateSignedData.
        byte[] nextSignedValue = this.session.sign(nextSignMechanism, privateKey, sourceBytes);

        DEROctetString nextEncDigestValue = new DEROctetString(nextSignedValue);

        SignerInfo nextSignerInfo = new SignerInfo(new DERInteger(1), nextIssuerSerial,
                nextDigestAlgorithm, null,
                nextEncDigestAlgorithm, nextEncDigestValue, null);

        // The signer list is rebuilt from scratch: the first existing SignerInfo, then the new
        // one. Example: a packet with signers A and B comes out holding A and the new signer C
        // only.
        ASN1EncodableVector signVectors = new ASN1EncodableVector();
        Enumeration signerInfoEnum = existSignerInfos.getObjects();
        // 保留原有的第一条签名信息
        while (signerInfoEnum.hasMoreElements()) {
            signVectors.add((DEREncodable) signerInfoEnum.nextElement());
            break;
        }
        signVectors.add(nextSignerInfo);
        DERSet nextSignerInfos = new DERSet(signVectors);

        // The loaded SignedData is changed in place, so a second reSign call on this object starts
        // from this result, and a SignedData handed to load(SignedData) is updated as well.
        this.signedData.setSignerInfos(nextSignerInfos);

        // 新证书加入证书链中
        ASN1EncodableVector certVector = new ASN1EncodableVector();
        Enumeration certEnum = existCerts.getObjects();
        while (certEnum.hasMoreElements()) {
            certVector.add((DEREncodable) certEnum.nextElement());
            break;
        }
        for (int i = 0; i < certs.length; i++) {
            certVector.add(certs[i].getCertStructure());
        }
        BERSet nextCerts = new BERSet(certVector);

        this.signedData.setCertificates(nextCerts);

        // CRLs are rebuilt only when new ones are given, again from the first existing entry
        // followed by the new list.
        BERSet alCrls = null;
        if (crls != null) {
            certVector = new ASN1EncodableVector();
            Enumeration crlEnum = existCrls.getObjects();
            while (crlEnum.hasMoreElements()) {
                certVector.add((DEREncodable) crlEnum.nextElement());
                break;
            }
            for (int i = 0; i < crls.length; i++) {
                certVector.add(crls[i].getCertificateList());
            }
            alCrls = new BERSet(certVector);
        }

        // 设置新的CRL集合，未传入CRL时置空
        this.signedData.setCrls(alCrls);
        // The digest-algorithm set becomes the first existing identifier followed by the new
        // signer's identifier, mirroring the two-entry signer list.
        ASN1EncodableVector digestAlgVector = new ASN1EncodableVector();
        Enumeration digestAlgEnum = digestAlgorithms.getObjects();
        while (digestAlgEnum.hasMoreElements()) {
            digestAlgVector.add((DEREncodable) digestAlgEnum.nextElement());
            break;
        }
        digestAlgVector.add(nextDigestAlgorithm);
        BERSet nextDigestAlgorithms = new BERSet(digestAlgVector);

        this.signedData.setDigestAlgorithms(nextDigestAlgorithms);

        // Returns the bare SignedData encoding, without a ContentInfo wrapper.
        return Parser.writeDERObj2Bytes(this.signedData);
    }

    /**
     * 复签
     *
     * @param srcData       复签原文
     * @param signMechanism 复签签名算法
     * @param privateKey    复签私钥
     * @param certs         复签证书
     * @param crls          复签证书链中的CRL
     * @return 复签后的签名数据
     */
    public byte[] reSignSignedData(byte[] srcData,
                                   Mechanism signMechanism,
                                   JKey privateKey,
                                   X509Cert[] certs,
                                   X509CRL[] crls) throws PKIException {
        // Same co-signing as the overload above, but the caller supplies the bytes to sign, so it
        // also works on packets loaded without embedded content; embedded content is neither read
        // nor compared.
        if (certs == null) {
            throw new PKIException("850615", "产生签名数据，证书集合为空");
        }
        if (this.signedData == null) {
            throw new PKIException("850648", "复签签名时，没有加载先前的签名数据");
        }

        ASN1Set existSignerInfos = this.signedData.getSignerInfos();
        ASN1Set existCerts = this.signedData.getCertificates();
        ASN1Set existCrls = this.signedData.getCrls();
        ASN1Set digestAlgorithms = this.signedData.getDigestAlgorithms();

        // The first certificate names the new signer, as in the other co-signing methods.
        BigInteger serialNumber = certs[0].getSerialNumber();

        String issuer = certs[0].getIssuer();

        IssuerAndSerialNumber nextIssuerSerial = new IssuerAndSerialNumber(new X509Name(issuer), serialNumber);

        AlgorithmIdentifier nextEncDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
                new DERNull());
        AlgorithmIdentifier nextDigestAlgorithm = null;

        // 指定签名算法
        Mechanism nextSignMechanism = null;

        // Same key-type and mechanism mapping as the overload above; the chosen combined mechanism
        // is then used to sign srcData.
        if (privateKey.getKeyType().equals("RSA_Private") || privateKey.getKeyType().equals("RSA_PrivateID")) {
            if (signMechanism.getMechanismType().equals("MD2")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md2,
                        new DERNull());
                nextSignMechanism = new Mechanism("MD2withRSAEncryption");
            } else if (signMechanism.getMechanismType().equals("MD5")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md5,
                        new DERNull());
                nextSignMechanism = new Mechanism("MD5withRSAEncryption");
            } else if (signMechanism.getMechanismType().equals("SHA1")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
                nextSignMechanism = new Mechanism("SHA1withRSAEncryption");
            } else if (signMechanism.getMechanismType().equals("SHA256")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256,
                        new DERNull());
                nextSignMechanism = new Mechanism("SHA256withRSAEncryption");
            }
        } else if (privateKey.getKeyType().equals("ECDES_Private") || privateKey.getKeyType().equals("ECDES_PrivateID")) {
            if (signMechanism.getMechanismType().equals("SHA1")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
                nextSignMechanism = new Mechanism("SHA1withECDSA");
            } else if (signMechanism.getMechanismType().equals("SHA256")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256,
                        new DERNull());
                nextSignMechanism = new Mechanism("SHA256withECDSA");
            } else if (signMechanism.getMechanismType().equals("SCH")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sm3,
                        new DERNull());
                nextSignMechanism = new Mechanism("SCHwithECDSA");
            }
        } else {
            throw new PKIException("850653", "产生签名数据时私钥类型不支持");
        }

        // srcData is signed as given; since verifySignerInfo checks every signer against one
        // source, a verifier using the embedded content accepts this signer only if srcData equals
        // what getContent returns.
        byte[] nextSignedValue = this.session.sign(nextSignMechanism, privateKey, srcData);

        DEROctetString nextEncDigestValue = new DEROctetString(nextSignedValue);

        SignerInfo nextSignerInfo = new SignerInfo(new DERInteger(1), nextIssuerSerial,
                nextDigestAlgorithm, null,
                nextEncDigestAlgorithm, nextEncDigestValue, null);

        // First existing signer kept, new signer appended, as in the other overload.
        ASN1EncodableVector signVectors = new ASN1EncodableVector();
        Enumeration signerInfoEnum = existSignerInfos.getObjects();
        // 保留原有的第一条签名信息
        while (signerInfoEnum.hasMoreElements()) {
            signVectors.add((DEREncodable) signerInfoEnum.nextElement());
            break;
        }
        signVectors.add(nextSignerInfo);
        DERSet nextSignerInfos = new DERSet(signVectors);

        this.signedData.setSignerInfos(nextSignerInfos);

        // 新证书加入证书链中
        ASN1EncodableVector certVector = new ASN1EncodableVector();
        Enumeration certEnum = existCerts.getObjects();
        while (certEnum.hasMoreElements()) {
            certVector.add((DEREncodable) certEnum.nextElement());
            break;
        }
        for (int i = 0; i < certs.length; i++) {
            certVector.add(certs[i].getCertStructure());
        }
        BERSet nextCerts = new BERSet(certVector);

        this.signedData.setCertificates(nextCerts);

        // New CRLs replace the set only when given, starting from its first existing entry.
        BERSet alCrls = null;
        if (crls != null) {
            certVector = new ASN1EncodableVector();
            Enumeration crlEnum = existCrls.getObjects();
            while (crlEnum.hasMoreElements()) {
                certVector.add((DEREncodable) crlEnum.nextElement());
                break;
            }
            for (int i = 0; i < crls.length; i++) {
                certVector.add(crls[i].getCertificateList());
            }
            alCrls = new BERSet(certVector);
        }

        // 设置新的CRL集合，未传入CRL时置空
        this.signedData.setCrls(alCrls);
        // First existing digest identifier kept, the new signer's identifier appended.
        ASN1EncodableVector digestAlgVector = new ASN1EncodableVector();
        Enumeration digestAlgEnum = digestAlgorithms.getObjects();
        while (digestAlgEnum.hasMoreElements()) {
            digestAlgVector.add((DEREncodable) digestAlgEnum.nextElement());
            break;
        }
        digestAlgVector.add(nextDigestAlgorithm);
        BERSet nextDigestAlgorithms = new BERSet(digestAlgVector);

        this.signedData.setDigestAlgorithms(nextDigestAlgorithms);

        // Bare SignedData encoding of the updated packet.
        return Parser.writeDERObj2Bytes(this.signedData);
    }

    /**
     * 用于HASH值的复签
     *
     * @param hashDigestValue 待签名的摘要值
     * @param signMechanism   复签签名算法
     * @param privateKey      复签私钥
     * @param certs           复签证书
     * @param crls            复签证书链中的CRL
     * @return 复签后的签名数据
     */
    public byte[] reSignSignedDataByHash(byte[] hashDigestValue,
                                         Mechanism signMechanism,
                                         JKey privateKey,
                                         X509Cert[] certs,
                                         X509CRL[] crls) throws PKIException {
        // Co-signs with a digest supplied by the caller, using the DigestInfo-and-encrypt scheme
        // of generateSignedDataByHash; the packet's content is not touched.
        if (certs == null) {
            throw new PKIException("850615", "产生签名数据，证书集合为空");
        }
        if (this.signedData == null) {
            throw new PKIException("850648", "复签签名时，没有加载先前的签名数据");
        }

        ASN1Set existSignerInfos = this.signedData.getSignerInfos();
        ASN1Set existCerts = this.signedData.getCertificates();
        ASN1Set existCrls = this.signedData.getCrls();
        ASN1Set digestAlgorithms = this.signedData.getDigestAlgorithms();

        BigInteger serialNumber = certs[0].getSerialNumber();

        String issuer = certs[0].getIssuer();

        IssuerAndSerialNumber nextIssuerSerial = new IssuerAndSerialNumber(new X509Name(issuer), serialNumber);

        AlgorithmIdentifier nextEncDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
                new DERNull());
        AlgorithmIdentifier nextDigestAlgorithm = null;

        // RSA keys accept MD2, MD5 and SHA1 here, EC keys SHA1, SHA256 and SCH; the mechanism only
        // chooses the digest identifier, since no combined signing mechanism is built on this
        // path.
        if (privateKey.getKeyType().equals("RSA_Private") || privateKey.getKeyType().equals("RSA_PrivateID")) {
            if (signMechanism.getMechanismType().equals("MD2")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md2,
                        new DERNull());
            } else if (signMechanism.getMechanismType().equals("MD5")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.md5,
                        new DERNull());
            } else if (signMechanism.getMechanismType().equals("SHA1")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
            }
        } else if (privateKey.getKeyType().equals("ECDES_Private") || privateKey.getKeyType().equals("ECDES_PrivateID")) {
            if (signMechanism.getMechanismType().equals("SHA1")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1,
                        new DERNull());
            } else if (signMechanism.getMechanismType().equals("SHA256")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256,
                        new DERNull());
            } else if (signMechanism.getMechanismType().equals("SCH")) {
                nextDigestAlgorithm = new AlgorithmIdentifier(PKCSObjectIdentifiers.sm3,
                        new DERNull());
            }
        } else {
            throw new PKIException("850653", "产生签名数据时私钥类型不支持");
        }

        // The caller's digest is wrapped with its identifier and DER-encoded, exactly as
        // verifySignerInfoByHash will rebuild it from the same digest.
        DigestInfo digestInfo = new DigestInfo(nextDigestAlgorithm, hashDigestValue);

        byte[] nextSignedValue = Parser.writeDERObj2Bytes(digestInfo);
        // Encryption with the private key under "RSA/ECB/PKCS1PADDING" produces the signature
        // value; the verifier decrypts with the public key and compares byte for byte.
        nextSignedValue = this.session.encrypt(new Mechanism("RSA/ECB/PKCS1PADDING"), privateKey, nextSignedValue);

        DEROctetString nextEncDigestValue = new DEROctetString(nextSignedValue);

        SignerInfo nextSignerInfo = new SignerInfo(new DERInteger(1), nextIssuerSerial,
                nextDigestAlgorithm, null,
                nextEncDigestAlgorithm, nextEncDigestValue, null);

        // The first existing signer is kept and the new one appended, as in both other co-signing
        // methods.
        ASN1EncodableVector signVectors = new ASN1EncodableVector();
        Enumeration signerInfoEnum = existSignerInfos.getObjects();
        // 保留原有的第一条签名信息
        while (signerInfoEnum.hasMoreElements()) {
            signVectors.add((DEREncodable) signerInfoEnum.nextElement());
            break;
        }
        signVectors.add(nextSignerInfo);
        DERSet nextSignerInfos = new DERSet(signVectors);

        this.signedData.setSignerInfos(nextSignerInfos);

        // 新证书加入证书链中
        ASN1EncodableVector certVector = new ASN1EncodableVector();
        Enumeration certEnum = existCerts.getObjects();
        while (certEnum.hasMoreElements()) {
            certVector.add((DEREncodable) certEnum.nextElement());
            break;
        }
        for (int i = 0; i < certs.length; i++) {
            certVector.add(certs[i].getCertStructure());
        }
        BERSet nextCerts = new BERSet(certVector);

        this.signedData.setCertificates(nextCerts);

        // CRLs are rebuilt only when new ones are given.
        BERSet alCrls = null;
        if (crls != null) {
            certVector = new ASN1EncodableVector();
            Enumeration crlEnum = existCrls.getObjects();
            while (crlEnum.hasMoreElements()) {
                certVector.add((DEREncodable) crlEnum.nextElement());
                break;
            }
            for (int i = 0; i < crls.length; i++) {
                certVector.add(crls[i].getCertificateList());
            }
            alCrls = new BERSet(certVector);
        }

        // 设置新的CRL集合，未传入CRL时置空
        this.signedData.setCrls(alCrls);
        // First existing digest identifier kept, the new one appended.
        ASN1EncodableVector digestAlgVector = new ASN1EncodableVector();
        Enumeration digestAlgEnum = digestAlgorithms.getObjects();
        while (digestAlgEnum.hasMoreElements()) {
            digestAlgVector.add((DEREncodable) digestAlgEnum.nextElement());
            break;
        }
        digestAlgVector.add(nextDigestAlgorithm);
        BERSet nextDigestAlgorithms = new BERSet(digestAlgVector);

        this.signedData.setDigestAlgorithms(nextDigestAlgorithms);

        // Bare SignedData encoding of the updated packet.
        return Parser.writeDERObj2Bytes(this.signedData);
    }

    /**
     * 获得签名数据包的结构完整性。
     *
     * @param signedData 签名数据
     * @return 签名内容的结构完整性
     * @throws PKIException
     */
    public byte[] generateSignedDataContent(byte[] signedData) throws PKIException {
        // Parses the bytes as a bare SignedData, such as a generate or reSign result, and wraps it
        // in a ContentInfo typed signedData; the result is the form the load methods accept. The
        // signedData field is not changed.
        SignedData sd = SignedData.getInstance(Parser.writeBytes2DERObj(signedData));
        ContentInfo content = new ContentInfo(PKCSObjectIdentifiers.signedData, sd);
        return Parser.writeDERObj2Bytes(content);
    }

    /**
     * 装载签名数据包
     * 接口将探测签名数据包编码类型并处理
     *
     * @param data 签名数据包内容
     * @throws PKIException
     */
    public void load(byte[] data) throws PKIException {
        // Detects Base64 through Parser.isBase64Encode and decodes after Parser.convertBase64; any
        // other input is parsed as DER directly. Either way the private stream loader sets
        // signedData only when parsing succeeds.
        boolean base64 = Parser.isBase64Encode(data);
        if (base64) {
            byte[] bytes = Base64.decode(Parser.convertBase64(data));
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            load(bis);
            return;
        }
        load(new ByteArrayInputStream(data));
    }

    /**
     * 装载BASE64编码形式的签名数据包
     *
     * @param data 签名数据包内容
     * @throws PKIException
     */
    public void loadBase64(byte[] data) throws PKIException {
        // Always decodes as Base64, with no detection, before parsing.
        byte[] bytes = Base64.decode(Parser.convertBase64(data));
        load(new ByteArrayInputStream(bytes));
    }

    /**
     * 装载DER编码形式的签名数据包
     *
     * @param data 签名数据包内容
     * @throws PKIException
     */
    public void loadDer(byte[] data) throws PKIException {
        // Parses the bytes as DER with no Base64 check.
        load(new ByteArrayInputStream(data));
    }

    /**
     * 装载签名数据包SignedData对象
     *
     * @param data 签名数据包SignedData对象
     * @throws PKIException
     */
    public void load(SignedData data) throws PKIException {
        // Stores the object itself, without a ContentInfo wrapper or any check, so the reSign
        // methods later change this same object through its setters.
        this.signedData = data;
    }

    /**
     * 装载DER编码形式的签名数据包文件
     *
     * @param filePath 签名数据包文件路径
     * @throws PKIException
     */
    public void loadDer(String filePath) throws PKIException {
        // Reads the whole file into a buffer sized by available(); a file failure is reported with
        // 850604, the same code as a parse failure.
        byte[] data = null;
        try {
            FileInputStream input = new FileInputStream(filePath);
            data = new byte[input.available()];
            input.read(data);
            input.close();
        } catch (Exception e) {
            throw new PKIException("850604", "解析PKCS7签名数据包失败", e);
        }
        loadDer(data);
    }

    /**
     * 装载BASE64编码形式的签名数据包文件
     *
     * @param filePath 签名数据包文件路径
     * @throws PKIException
     */
    public void loadBase64(String filePath) throws PKIException {
        // Same file read, then Base64 decoding without detection.
        byte[] data = null;
        try {
            FileInputStream input = new FileInputStream(filePath);
            data = new byte[input.available()];
            input.read(data);
            input.close();
        } catch (Exception e) {
            throw new PKIException("850604", "解析PKCS7签名数据包失败", e);
        }
        loadBase64(data);
    }

    /**
     * 装载签名数据包文件
     *
     * @param filePath 签名数据包文件路径
     * @throws PKIException
     */
    public void load(String filePath) throws PKIException {
        // Same file read, then the encoding detection of load(byte[]).
        byte[] data = null;
        try {
            FileInputStream input = new FileInputStream(filePath);
            data = new byte[input.available()];
            input.read(data);
            input.close();
        } catch (Exception e) {
            throw new PKIException("850604", "解析PKCS7签名数据包失败", e);
        }
        load(data);
    }

    /**
     * 指定输入流类型装入签名数据包
     *
     * @param iStream 输入流
     * @throws PKIException
     */
    private void load(InputStream iStream) throws PKIException {

        // Reads one ASN.1 object, which must be a sequence holding a ContentInfo whose content is
        // a SignedData; a failed cast or parse surfaces as 850604.
        ASN1InputStream is = new ASN1InputStream(iStream);
        SignedData signedData1 = null;
        try {

            ASN1Sequence seq = (ASN1Sequence) is.readObject();

            ContentInfo       contentInfo = ContentInfo.getInstance(seq);
            DEREncodable encodable = contentInfo.getContent();
            signedData1 = SignedData.getInstance(encodable);

            iStream.close();
            is.close();

        } catch (Exception e) {
            throw new PKIException("850604", "解析PKCS7签名数据包失败", e);
        }
        // The field is assigned only after parsing succeeds, so a failed load leaves the
        // previously loaded packet in place.
        this.signedData = signedData1;
    }

    /**
     * 取得签名数据中的原文数据，根据产生签名数据包时的原文而定
     *
     * @return 原文
     * @throws PKIException
     */
    public byte[] getContent() throws PKIException {
        // Returns null for a detached packet; data and TSTInfo content come back as raw octets,
        // and any other content type as the DER encoding of the content object, tag and length
        // included.
        ContentInfo contentInfo = this.signedData.getContentInfo();

        if (contentInfo.getContent() == null) {
            return null;
        }

        byte[] sourceBytes = null;
        // The same type test is used by reSignSignedData and the verify methods, so all of them
        // see the same bytes for a given packet.
        if (contentInfo.getContentType().equals(PKCSObjectIdentifiers.data) ||
                contentInfo.getContentType().equals(PKCSObjectIdentifiers.id_ct_TSTInfo)) {
            ASN1OctetString source = (ASN1OctetString) contentInfo.getContent();
            sourceBytes = source.getOctets();
        } else {
            byte[] tRawData = Parser.writeDERObj2Bytes(contentInfo.getContent().getDERObject());

            sourceBytes = tRawData;
        }

        return sourceBytes;
    }

    /**
     * 取得签名数据包中的签名证书
     *
     * @return 签名证书列表
     * @throws PKIException
     */
    public X509Cert[] getSignerCerts() throws PKIException {
        // Converts every entry of the embedded certificate set, in order; the verify methods use
        // this array when no certificate list is passed in.
        ASN1Set certStructures = this.signedData.getCertificates();
        X509Cert signerCerts[] = new X509Cert[certStructures.size()];
        for (int i = 0; i < certStructures.size(); i++) {
            X509CertificateStructure certStructure = X509CertificateStructure.getInstance(certStructures.getObjectAt(i));
            signerCerts[i] = new X509Cert(certStructure);
        }

        return signerCerts;
    }

    /**
     * 用指定证书集匹配签名证书，验证签名信息数组是否正确
     *
     * @param srcData     源数据
     * @param signerInfos 签名信息数组
     * @param certs       用来匹配签名信息中证书序列号的证书集
     * @return true表示验证通过
     * @throws PKIException
     */
    private boolean verifySignerInfo(byte[] srcData, ASN1Set signerInfos, X509Cert[] certs) throws PKIException {
        // Every SignerInfo must pass: each looks up its certificate, maps its identifiers to a
        // mechanism and is verified, and the first failure returns false. PKIExceptions thrown
        // inside, such as 850649 for a missing certificate or 850629 for an unsupported algorithm,
        // are caught below and rethrown as 850604 with the original as cause.
        try {
            if (certs == null) {
                certs = getSignerCerts();
            }
            // Stays false for an empty signer set, so a packet without signers does not verify.
            boolean verified = false;
            for (Enumeration en = signerInfos.getObjects(); en.hasMoreElements(); ) {
                SignerInfo si = SignerInfo.getInstance(en.nextElement());

                // 如果用每次制定的证书集合验证签名，如果签名数据中没有对应的
                // 证书序列号，则抛出异常
                X509Cert signerCert = getSignerCert(certs, si.getIssuerAndSerialNumber());
                if (signerCert == null) {
                    throw new PKIException("850649", "验证签名时，签名数据中缺少签名者证书");
                }

                // 获取签名算法
                Mechanism mechanism = null;
                DERObjectIdentifier signAlg = si.getDigestEncryptionAlgorithm().getObjectId();
                // Only rsaEncryption and id_ecPublicKey are accepted; the digest identifier then
                // selects the combined mechanism, e.g. id_ecPublicKey with sm3 gives
                // "SCHwithECDSA".
                if (!signAlg.equals(PKCSObjectIdentifiers.rsaEncryption)
                        && !signAlg.equals(X9ObjectIdentifiers.id_ecPublicKey)) {
                    throw new PKIException("850629", "解析数字签名数据,算法不支持");
                }

                DERObjectIdentifier digestAlg = si.getDigestAlgorithm().getObjectId();
                if (signAlg.equals(PKCSObjectIdentifiers.rsaEncryption)) {
                    if (digestAlg.equals(PKCSObjectIdentifiers.md2)) {
                        mechanism = new Mechanism("MD2withRSAEncryption");
                    } else if (digestAlg.equals(PKCSObjectIdentifiers.md5)) {
                        mechanism = new Mechanism("MD5withRSAEncryption");
                    } else if (digestAlg.equals(PKCSObjectIdentifiers.sha1)) {
                        mechanism = new Mechanism("SHA1withRSAEncryption");
                    } else if (digestAlg.equals(PKCSObjectIdentifiers.sha256)) {
                        mechanism = new Mechanism("SHA256withRSAEncryption");
                    } else {
                        throw new PKIException("850629", "解析数字签名数据,算法不支持");
                    }
                } else {
                    if (digestAlg.equals(PKCSObjectIdentifiers.sha1)) {
                        mechanism = new Mechanism("SHA1withECDSA");
                    } else if (digestAlg.equals(PKCSObjectIdentifiers.sha256)) {
                        mechanism = new Mechanism("SHA256withECDSA");
                    } else if (digestAlg.equals(PKCSObjectIdentifiers.sm3)) {
                        mechanism = new Mechanism("SCHwithECDSA");
                    } else {
                        throw new PKIException("850629", "解析数字签名数据,算法不支持");
                    }
                }

                // The public key of the matched certificate verifies this signer only; each signer
                // looks up its own certificate.
                JKey jpublicKey = signerCert.getPublicKey();
                byte[] signedBytesTemp = si.getEncryptedDigest().getOctets();

                // 是否有认证属性，根据其进行验证
                if (si.getAuthenticatedAttributes() != null) {

                    // 需要对其进行DER编码运算
                    ASN1Set authSet = si.getAuthenticatedAttributes();

                    //编码默认DER
                    byte[] temp = Parser.writeDERObj2Bytes(authSet);

                    // The signature is checked against the attribute set re-encoded with
                    // Parser.writeDERObj2Bytes, the same call generateSignedDataWithMAC used to
                    // produce the signed bytes.
                    if (!this.session.verifySign(mechanism, jpublicKey, temp, signedBytesTemp)) {
                        return false;
                    }

                    // 验证签名数据摘要信息
                    boolean digestMatched = false;
                    // Scans the attributes by OID: the message-digest attribute sets digestMatched
                    // and the MAC attribute sets signedMAC, while others are skipped. A valid
                    // signature without a matching digest attribute still returns false.
                    for (int j = 0; j < authSet.size(); j++) {
                        DERSequence seq = (DERSequence) authSet.getObjectAt(j).getDERObject();

                        if (PKCSObjectIdentifiers.pkcs_9_at_messageDigest.toString().equalsIgnoreCase(seq.getObjectAt(0).toString())) {
                            DEREncodable value = ((DERSet) seq.getObjectAt(1)).getObjectAt(0);
                            if (value instanceof ASN1OctetString) {
                                ASN1OctetString derOctet = (ASN1OctetString) value;
                                byte[] contentForDigest = derOctet.getOctets();
                                String signType = mechanism.getMechanismType();
                                // The digest mechanism is the part of the signing mechanism before
                                // "with": "SHA256withRSAEncryption" gives "SHA256", "SCHwithECDSA"
                                // gives "SCH".
                                Mechanism dmechanism = new Mechanism(signType.substring(0, signType.indexOf("with")));
                                byte[] digestResult = this.session.digest(dmechanism, srcData);
                                DEROctetString baseDigest = new DEROctetString(contentForDigest);
                                DEROctetString contentDigest = new DEROctetString(digestResult);
                                // Both digests are wrapped as octet strings and compared through
                                // their string forms, ignoring case.
                                if (contentDigest.toString().equalsIgnoreCase(baseDigest.toString())) {
                                    digestMatched = true;
                                }
                            }
                        } else if (PKCSObjectIdentifiers.id_ct_MACAddress.toString().equalsIgnoreCase(seq.getObjectAt(0).toString())) {
                            DEREncodable value = ((DERSet) seq.getObjectAt(1)).getObjectAt(0);
                            if (value instanceof ASN1OctetString) {
                                ASN1OctetString derOctet = (ASN1OctetString) value;
                                byte[] macAddressValue = derOctet.getOctets();
                                signedMAC = new String(macAddressValue);
                                // The value is kept only if it contains CFCA_MAC_ID; substring(9)
                                // then removes the first nine characters, e.g. CFCA_MAC_ID
                                // followed by "X" leaves "X".
                                if (signedMAC.indexOf(CFCA_MAC_ID) == -1) {
                                    signedMAC = null;
                                } else {
                                    signedMAC = signedMAC.substring(9);
                                }
                            }
                        }
                    }
                    if (!digestMatched) {
                        return false;
                    }
                    verified = true;
                } else {
                    // 无认证属性时直接验证原文的签名
                    if (!this.session.verifySign(mechanism, jpublicKey, srcData, signedBytesTemp)) {
                        return false;
                    }
                    verified = true;
                }
            }
            return verified;
        } catch (Exception e) {
            throw new PKIException("850604", "验证PKCS7签名失败", e);
        }
    }

    /**
     * Stream counterpart of verifySignerInfo: same certificate lookup and algorithm mapping, but
     * each signature is checked directly over the stream without authenticated-attribute handling,
     * and true is returned once no signer has failed. Every signer is handed the same InputStream
     * object.
     */
    private boolean verifySignerInfo(InputStream is,
                                     ASN1Set signerInfos,
                                     X509Cert[] certs) throws PKIException {
        try {
            if (certs == null) {
                certs = getSignerCerts();
            }

            for (Enumeration en = signerInfos.getObjects(); en.hasMoreElements(); ) {
                SignerInfo si = SignerInfo.getInstance(en.nextElement());

                // 如果用每次制定的证书集合验证签名，如果签名数据中没有对应的
                // 证书序列号，则抛出异常
                X509Cert signerCert =
                        getSignerCert(certs, si.getIssuerAndSerialNumber());
                if (signerCert == null) {
                    throw new PKIException("850649", "验证签名时，签名数据中缺少签名者证书");
                }

                // 获取签名算法
                Mechanism mechanism = null;
                DERObjectIdentifier signAlg = si.getDigestEncryptionAlgorithm().getObjectId();
                if (!signAlg.equals(PKCSObjectIdentifiers.rsaEncryption)
                        && !signAlg.equals(X9ObjectIdentifiers.id_ecPublicKey)) {
                    throw new PKIException("850629", "解析数字签名数据,算法不支持");
                }

                DERObjectIdentifier digestAlg = si.getDigestAlgorithm().getObjectId();
                if (signAlg.equals(PKCSObjectIdentifiers.rsaEncryption)) {
                    if (digestAlg.equals(PKCSObjectIdentifiers.md2)) {
                        mechanism = new Mechanism("MD2withRSAEncryption");
                    } else if (digestAlg.equals(PKCSObjectIdentifiers.md5)) {
                        mechanism = new Mechanism("MD5withRSAEncryption");
                    } else if (digestAlg.equals(PKCSObjectIdentifiers.sha1)) {
                        mechanism = new Mechanism("SHA1withRSAEncryption");
                    } else if (digestAlg.equals(PKCSObjectIdentifiers.sha256)) {
                        mechanism = new Mechanism("SHA256withRSAEncryption");
                    } else {
                        throw new PKIException("850629", "解析数字签名数据,算法不支持");
                    }
                } else {
                    if (digestAlg.equals(PKCSObjectIdentifiers.sha1)) {
                        mechanism = new Mechanism("SHA1withECDSA");
                    } else if (digestAlg.equals(PKCSObjectIdentifiers.sha256)) {
                        mechanism = new Mechanism("SHA256withECDSA");
                    } else if (digestAlg.equals(PKCSObjectIdentifiers.sm3)) {
                        mechanism = new Mechanism("SCHwithECDSA");
                    } else {
                        throw new PKIException("850629", "解析数字签名数据,算法不支持");
                    }
                }

                byte[] signedBytesTemp = si.getEncryptedDigest().getOctets();

                JKey jpublicKey = signerCert.getPublicKey();
                // A failing signer returns false at once; later signers are not checked.
                if (!this.session.verifySign(mechanism, jpublicKey, is, signedBytesTemp)) {
                    return false;
                }
            }
        } catch (Exception e) {
            throw new PKIException("850604", "验证PKCS7签名失败", e);
        }

        return true;
    }

    /**
     * Checks a caller-supplied digest against the first SignerInfo only, by rebuilding its
     * DigestInfo and comparing it with the decrypted signature; later signers are not examined.
     */
    private boolean verifySignerInfoByHash(byte[] srcData,
                                           ASN1Set signerInfos,
                                           X509Cert[] certs) throws PKIException {
        try {
            if (certs == null) {
                certs = getSignerCerts();
            }

            Enumeration en = signerInfos.getObjects();
            if (en.hasMoreElements()) {
                SignerInfo si = SignerInfo.getInstance(en.nextElement());

                // 如果用每次制定的证书集合验证签名，如果签名数据中没有对应的
                // 证书序列号，则抛出异常
                X509Cert signerCert =
                        getSignerCert(certs, si.getIssuerAndSerialNumber());
                if (signerCert == null) {
                    throw new PKIException("850649", "验证签名时，签名数据中缺少签名者证书");
                }

                // 获取签名算法
                Mechanism mechanism = null;
                DERObjectIdentifier signAlg = si.getDigestEncryptionAlgorithm().getObjectId();
                if (!signAlg.equals(PKCSObjectIdentifiers.rsaEncryption)
                        && !signAlg.equals(X9ObjectIdentifiers.id_ecPublicKey)) {
                    throw new PKIException("850629", "解析数字签名数据,算法不支持");
                }

                DERObjectIdentifier digestAlg = si.getDigestAlgorithm().getObjectId();
                // The digest length must fit the identifier: 16 bytes for MD2 and MD5, 20 for
                // SHA1. Any other identifier, sha256 and sm3 included, is refused with 850629 and
                // a wrong length with 850652, both rethrown as 850604.
                if (digestAlg.equals(PKCSObjectIdentifiers.md2)) {
                    if (srcData.length != 16) {
                        throw new PKIException("850652", "文摘值与签名数据中的签名算法不匹配");
                    }
                } else if (digestAlg.equals(PKCSObjectIdentifiers.md5)) {
                    if (srcData.length != 16) {
                        throw new PKIException("850652", "文摘值与签名数据中的签名算法不匹配");
                    }
                } else if (digestAlg.equals(PKCSObjectIdentifiers.sha1)) {
                    if (srcData.length != 20) {
                        throw new PKIException("850652", "文摘值与签名数据中的签名算法不匹配");
                    }
                } else {
                    throw new PKIException("850629", "解析数字签名数据,算法不支持");
                }

                byte[] signedBytesTemp = si.getEncryptedDigest().getOctets();

                JKey jpublicKey = signerCert.getPublicKey();
                // Rebuilt with NULL parameters, exactly as generateSignedDataByHash and
                // reSignSignedDataByHash built it, so the DER bytes can be compared directly.
                AlgorithmIdentifier digestAlgorithm = new AlgorithmIdentifier(
                        digestAlg, new DERNull());
                DigestInfo digestInfo = new DigestInfo(digestAlgorithm, srcData);

                byte[] digestInfoBytes = Parser.writeDERObj2Bytes(digestInfo);

                // RSA signatures are decrypted with "RSA/ECB/PKCS1PADDING" and EC ones with
                // "EC_DSA"; the result must equal the rebuilt DigestInfo byte for byte.
                if (signAlg.equals(PKCSObjectIdentifiers.rsaEncryption)) {
                    mechanism = new Mechanism("RSA/ECB/PKCS1PADDING");
                } else {
                    mechanism = new Mechanism("EC_DSA");
                }
                byte[] decryptValue = this.session.decrypt(mechanism, jpublicKey, signedBytesTemp);
                return Arrays.equals(decryptValue, digestInfoBytes);
            }
        } catch (Exception e) {
            throw new PKIException("850604", "验证PKCS7签名失败", e);
        }

        // Reached only when the signer set has no elements.
        return true;
    }

    /**
     * 用签名数据自带的源数据验证，但此源数据在产生签名数据时必须带上！
     * 因为在制作签名数据时，也可以选择不将源数据打包进去！
     *
     * @param certs 用来匹配签名信息中证书序列号的证书集
     * @return true表示验证通过
     * @throws PKIException
     */
    public boolean verifyP7SignedData(X509Cert[] certs) throws PKIException {
        // 验证P7签名数据.步骤如下：
        // 1.检查数据包结构：数据包是否完整
        // 2.检查内容数据的摘要值是否与签名中摘要属性值相同
        // 3.检查签名值与相应的证书是否正确
        byte[] sourceBytes = null;
        // Verifies against the packet's own content: data and TSTInfo packets without content fail
        // with 850604 before any signer is read, and other content types are DER-encoded whole as
        // in getContent.
        ContentInfo contentInfo = this.signedData.getContentInfo();
        if (contentInfo.getContentType().equals(PKCSObjectIdentifiers.data) ||
                contentInfo.getContentType().equals(PKCSObjectIdentifiers.id_ct_TSTInfo)) {
            if (contentInfo.getContent() == null) {
                throw new PKIException("850604", "验证PKCS7签名失败",
                        new Exception("no sourceData to be verify."));
            }

            ASN1OctetString source = (ASN1OctetString) contentInfo.getContent();
            sourceBytes = source.getOctets();
        } else {
            byte[] tRawData = Parser.writeDERObj2Bytes(contentInfo.getContent().getDERObject());
            sourceBytes = tRawData;
        }

        ASN1Set signerInfos = this.signedData.getSignerInfos();

        // A null certs falls back to the embedded certificates inside verifySignerInfo.
        return verifySignerInfo(sourceBytes, signerInfos, certs);
    }

    /**
     * 用签名数据自带的源数据及携带的证书
     * 因为在制作签名数据时，也可以选择不将源数据打包进去！
     *
     * @return true表示验证通过
     * @throws PKIException
     */
    public boolean verifyP7SignedData() throws PKIException {
        // 验证P7签名数据.步骤如下：
        // 1.检查数据包结构：数据包是否完整
        // 2.检查内容数据的摘要值是否与签名中摘要属性值相同
        // 3.检查签名值与相应的证书是否正确
        ContentInfo contentInfo = this.signedData.getContentInfo();
        // Same content extraction as the overload above, then verification against the embedded
        // certificates.
        byte[] sourceNowBytes = null;
        if (contentInfo.getContentType().equals(PKCSObjectIdentifiers.data) ||
                contentInfo.getContentType().equals(PKCSObjectIdentifiers.id_ct_TSTInfo)) {
            if (contentInfo.getContent() == null) {
                throw new PKIException("850604", "验证PKCS7签名失败",
                        new Exception("no sourceData to be verify."));
            }


            ASN1OctetString source = (ASN1OctetString) contentInfo.getContent();
            sourceNowBytes = source.getOctets();
        } else {
            byte[] tRawData = Parser.writeDERObj2Bytes(contentInfo.getContent().getDERObject());

            sourceNowBytes = tRawData;
        }

        ASN1Set signerInfos = this.signedData.getSignerInfos();

        // A clone of the content bytes is handed to the verifier.
        return verifySignerInfo(sourceNowBytes.clone(), signerInfos, null);
    }

    /**
     * 用指定的源数据及携带的证书
     *
     * @param srcData 源数据
     * @param certs   用来匹配签名信息中证书序列号的证书集
     * @return true表示验证通过
     * @throws PKIException
     */
    public boolean verifyP7SignedData(byte[] srcData, X509Cert[] certs) throws PKIException {
        // 验证P7签名数据.步骤如下：
        // 1.检查数据包结构：数据包是否完整
        // 2.检查内容数据的摘要值是否与签名中摘要属性值相同
        // 3.检查签名值与相应的证书是否正确

        ASN1Set signerInfos = this.signedData.getSignerInfos();

        // For detached packets or for checking against an outside copy of the source; embedded
        // content, if any, is ignored.
        return verifySignerInfo(srcData, signerInfos, certs);
    }

    /**
     * 用指定的源数据
     *
     * @param srcData 源数据
     * @return true表示验证通过
     * @throws PKIException
     */
    public boolean verifyP7SignedData(byte[] srcData) throws PKIException {
        // 验证P7签名数据.步骤如下：
        // 1.检查数据包结构：数据包是否完整
        // 2.检查内容数据的摘要值是否与签名中摘要属性值相同
        // 3.检查签名值与相应的证书是否正确
        ASN1Set signerInfos = this.signedData.getSignerInfos();

        // Same as above but matches signers against the embedded certificates.
        return verifySignerInfo(srcData, signerInfos, null);
    }

    /**
     * Checks a caller-supplied digest against the first signer, using the embedded certificates;
     * see verifySignerInfoByHash for the accepted digest lengths.
     */
    public boolean verifyP7SignedDataByHash(byte[] srcData) throws PKIException {
        ASN1Set signerInfos = this.signedData.getSignerInfos();

        return verifySignerInfoByHash(srcData, signerInfos, null);
    }

    /**
     * 用指定的摘要值
     *
     * @param srcData 摘要值
     * @param certs   用来匹配签名信息中证书序列号的证书集
     * @return true表示验证通过
     * @throws PKIException
     */
    public boolean verifyP7SignedDataByHash(byte[] srcData, X509Cert[] certs)
            throws PKIException {

        ASN1Set signerInfos = this.signedData.getSignerInfos();

        // Same digest check with a caller-supplied certificate list for signer lookup.
        return verifySignerInfoByHash(srcData, signerInfos, certs);
    }

    /**
     * 用传入流验证签名数据
     *
     * @param srcData 流数据
     * @param certs   验证证书列表
     * @return true表示验证成功
     * @throws PKIException
     */
    public boolean verifyP7SignedData(InputStream srcData, X509Cert[] certs) throws PKIException {
        // Stream verification with caller certificates; signed attributes are not evaluated on
        // this path, so signedMAC is not updated.
        ASN1Set signerInfos = this.signedData.getSignerInfos();
        return verifySignerInfo(srcData, signerInfos, certs);

    }

    /**
     * 用传入流验证签名数据
     *
     * @param srcData 流数据
     * @return true表示验证成功
     * @throws PKIException
     */
    public boolean verifyP7SignedData(InputStream srcData) throws PKIException {
        ASN1Set signerInfos = this.signedData.getSignerInfos();
        // Stream verification matched against the embedded certificates.
        return verifySignerInfo(srcData, signerInfos, null);
    }

    /**
     * 取出签名信息中颁发者及序列号对应的证书
     *
     * @param certs        候选证书集
     * @param issuerSerial 签名信息中的颁发者及序列号
     * @return 匹配的证书，未找到时为null
     */
    private X509Cert getSignerCert(X509Cert[] certs,
                                   IssuerAndSerialNumber issuerSerial) throws PKIException {

        // Matches by issuer name string, compared with String.equals against X509Cert.getIssuer,
        // and by serial number value; the first match in array order wins, and null means none
        // matched.
        String name = issuerSerial.getName().toString();

        BigInteger serialNumber = issuerSerial.getCertificateSerialNumber().getValue();

        for (int i = 0; i < certs.length; i++) {
            String issuer = certs[i].getIssuer();

            BigInteger compSerialNumber = certs[i].getSerialNumber();

            if (issuer.equals(name) && compSerialNumber.compareTo(serialNumber) == 0) {
                return certs[i];
            }
        }

        return null;
    }

    /**
     * Returns the MAC text recorded by the latest byte-array verification that found a MAC
     * attribute, or null.
     */
    public String getSignedMAC() {
        return signedMAC;
    }
}
