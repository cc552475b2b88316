// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// a SET.
package com.lorvatix.util.pki.asn1;

import java.util.Enumeration;
import java.util.Vector;

public abstract class ASN1Set extends DERObject {

    protected ASN1Set(org.bouncycastle.asn1.ASN1Set primitive) {
        super(primitive);
    }

    public int size() {
        return ((org.bouncycastle.asn1.ASN1Set) primitive).size();
    }

    public DEREncodable getObjectAt(int index) {
        return DERObject.fromASN1(((org.bouncycastle.asn1.ASN1Set) primitive).getObjectAt(index));
    }

    public Enumeration getObjects() {
        Vector<DEREncodable> objects = new Vector<DEREncodable>();
        for (int i = 0; i < size(); i++) {
            objects.add(getObjectAt(i));
        }
        return objects.elements();
    }
}
