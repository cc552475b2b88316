// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// PKCS#7 ContentInfo over BouncyCastle's.
package com.lorvatix.util.pki.asn1.pkcs.pkcs7;

import com.lorvatix.util.pki.asn1.DEREncodable;
import com.lorvatix.util.pki.asn1.DERObject;
import com.lorvatix.util.pki.asn1.DERObjectIdentifier;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class ContentInfo implements DEREncodable {

    private final org.bouncycastle.asn1.pkcs.ContentInfo info;

    /** Without content (a detached signature's content info). */
    public ContentInfo(DERObjectIdentifier contentType) {
        this(contentType, null);
    }

    public ContentInfo(DERObjectIdentifier contentType, DEREncodable content) {
        info = new org.bouncycastle.asn1.pkcs.ContentInfo(new ASN1ObjectIdentifier(contentType.getId()),
                content == null ? null : content.getDERObject().toASN1Primitive());
    }

    private ContentInfo(org.bouncycastle.asn1.pkcs.ContentInfo info) {
        this.info = info;
    }

    /** From a toolkit or BouncyCastle value. */
    public static ContentInfo getInstance(Object o) {
        if (o instanceof ContentInfo) {
            return (ContentInfo) o;
        }
        return new ContentInfo(org.bouncycastle.asn1.pkcs.ContentInfo.getInstance(
                o instanceof DEREncodable ? ((DEREncodable) o).getDERObject().toASN1Primitive() : o));
    }

    public DERObjectIdentifier getContentType() {
        return new DERObjectIdentifier(info.getContentType().getId());
    }

    /** The content, or null when there is none. */
    public DEREncodable getContent() {
        return DERObject.fromASN1(info.getContent());
    }

    @Override
    public DERObject getDERObject() {
        return DERObject.fromASN1(info);
    }
}
