// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// an X.509 certificate: serial number, issuer, ASN.1 structure and public key (BouncyCastle
// parses it; the key comes from its JCA certificate factory).
package com.lorvatix.util.pki.cert;

import com.lorvatix.util.pki.PKIException;
import com.lorvatix.util.pki.asn1.x509.X509CertificateStructure;
import com.lorvatix.util.pki.cipher.JKey;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.Provider;
import java.security.cert.CertificateFactory;

public class X509Cert {

    private static final Provider BC = new BouncyCastleProvider();

    private final X509CertificateStructure structure;
    private final Certificate certificate;

    /** From the DER encoding. */
    public X509Cert(byte[] encoded) throws PKIException {
        try {
            certificate = Certificate.getInstance(encoded);
        } catch (RuntimeException e) {
            throw new PKIException("850603", "解析证书失败", e);
        }
        structure = X509CertificateStructure.getInstance(certificate);
    }

    public X509Cert(X509CertificateStructure structure) {
        this.structure = structure;
        certificate = Certificate.getInstance(structure.getDERObject().toASN1Primitive());
    }

    public BigInteger getSerialNumber() {
        return certificate.getSerialNumber().getValue();
    }

    /** The issuer's distinguished name as text ("C=CN,O=...,CN=..."), as X509Name prints it. */
    public String getIssuer() {
        return certificate.getIssuer().toString();
    }

    public X509CertificateStructure getCertStructure() {
        return structure;
    }

    public JKey getPublicKey() throws PKIException {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509", BC);
            return new JKey(factory.generateCertificate(new ByteArrayInputStream(certificate.getEncoded())).getPublicKey());
        } catch (Exception e) {
            throw new PKIException("850603", "取证书公钥失败", e);
        }
    }
}
