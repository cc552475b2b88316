// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// AlgorithmIdentifier over BouncyCastle's.
package com.lorvatix.util.pki.asn1.x509;

import com.lorvatix.util.pki.asn1.DEREncodable;
import com.lorvatix.util.pki.asn1.DERObject;
import com.lorvatix.util.pki.asn1.DERObjectIdentifier;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class AlgorithmIdentifier implements DEREncodable {

    private final org.bouncycastle.asn1.x509.AlgorithmIdentifier id;

    public AlgorithmIdentifier(DERObjectIdentifier algorithm, DEREncodable parameters) {
        id = new org.bouncycastle.asn1.x509.AlgorithmIdentifier(new ASN1ObjectIdentifier(algorithm.getId()),
                parameters == null ? null : parameters.getDERObject().toASN1Primitive());
    }

    private AlgorithmIdentifier(org.bouncycastle.asn1.x509.AlgorithmIdentifier id) {
        this.id = id;
    }

    /** From a toolkit or BouncyCastle value. */
    public static AlgorithmIdentifier getInstance(Object o) {
        if (o instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) o;
        }
        return new AlgorithmIdentifier(org.bouncycastle.asn1.x509.AlgorithmIdentifier.getInstance(
                o instanceof DEREncodable ? ((DEREncodable) o).getDERObject().toASN1Primitive() : o));
    }

    public DERObjectIdentifier getObjectId() {
        return new DERObjectIdentifier(id.getAlgorithm().getId());
    }

    @Override
    public DERObject getDERObject() {
        return DERObject.fromASN1(id);
    }
}
