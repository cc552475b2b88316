// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// DER encoding and decoding through BouncyCastle, and recognising Base64 (plain or PEM-armoured).
package com.lorvatix.util.pki;

import com.lorvatix.util.pki.asn1.DEREncodable;
import com.lorvatix.util.pki.asn1.DERObject;

import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;
import java.nio.charset.Charset;

public class Parser {

    private static final Charset ASCII = Charset.forName("US-ASCII");

    public static byte[] writeDERObj2Bytes(DEREncodable object) throws PKIException {
        try {
            return object.getDERObject().getEncoded();
        } catch (IOException e) {
            throw new PKIException("850601", "DER编码失败", e);
        }
    }

    public static DERObject writeBytes2DERObj(byte[] data) throws PKIException {
        try {
            return DERObject.fromASN1(ASN1Primitive.fromByteArray(data));
        } catch (IOException e) {
            throw new PKIException("850602", "DER解码失败", e);
        }
    }

    /** True when the data, without PEM armour lines and white space, is non-empty Base64 text. */
    public static boolean isBase64Encode(byte[] data) {
        byte[] text = convertBase64(data);
        if (text.length == 0) {
            return false;
        }
        for (byte b : text) {
            boolean base64 = (b >= 'A' && b <= 'Z') || (b >= 'a' && b <= 'z') || (b >= '0' && b <= '9')
                    || b == '+' || b == '/' || b == '=';
            if (!base64) {
                return false;
            }
        }
        return true;
    }

    /** The Base64 text alone: PEM armour lines ("-----BEGIN ...", "-----END ...") and white space removed. */
    public static byte[] convertBase64(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (String line : new String(data, ASCII).split("\\r?\\n")) {
            if (!line.trim().startsWith("-----")) {
                text.append(line.replaceAll("\\s", ""));
            }
        }
        return text.toString().getBytes(ASCII);
    }
}
