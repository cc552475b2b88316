// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// object identifiers of PKCS#1/7/9 and the digests, taken from BouncyCastle. id_ct_MACAddress is
// the toolkit's own attribute; its number is not known here, so it is a UUID-based one (2.25.x,
// ITU-T X.667) and signatures made elsewhere carry another.
package com.lorvatix.util.pki.asn1.pkcs;

import com.lorvatix.util.pki.asn1.DERObjectIdentifier;

import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;

public interface PKCSObjectIdentifiers {
    DERObjectIdentifier data = new DERObjectIdentifier(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.data.getId());
    DERObjectIdentifier signedData = new DERObjectIdentifier(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.signedData.getId());
    DERObjectIdentifier rsaEncryption = new DERObjectIdentifier(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.rsaEncryption.getId());
    DERObjectIdentifier md2 = new DERObjectIdentifier(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.md2.getId());
    DERObjectIdentifier md5 = new DERObjectIdentifier(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.md5.getId());
    DERObjectIdentifier sha1 = new DERObjectIdentifier(X509ObjectIdentifiers.id_SHA1.getId());
    DERObjectIdentifier sha256 = new DERObjectIdentifier(NISTObjectIdentifiers.id_sha256.getId());
    DERObjectIdentifier sm3 = new DERObjectIdentifier(GMObjectIdentifiers.sm3.getId());
    DERObjectIdentifier pkcs_9_at_contentType = new DERObjectIdentifier(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.pkcs_9_at_contentType.getId());
    DERObjectIdentifier pkcs_9_at_messageDigest = new DERObjectIdentifier(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.pkcs_9_at_messageDigest.getId());
    DERObjectIdentifier id_ct_TSTInfo = new DERObjectIdentifier(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.id_ct_TSTInfo.getId());
    DERObjectIdentifier id_ct_MACAddress = new DERObjectIdentifier("2.25.193504319369703804998946184876142872360");
}
