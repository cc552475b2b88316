// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// the X9.62 EC public key identifier, taken from BouncyCastle.
package com.lorvatix.util.pki.asn1.x9;

import com.lorvatix.util.pki.asn1.DERObjectIdentifier;

public interface X9ObjectIdentifiers {
    DERObjectIdentifier id_ecPublicKey = new DERObjectIdentifier(org.bouncycastle.asn1.x9.X9ObjectIdentifiers.id_ecPublicKey.getId());
}
