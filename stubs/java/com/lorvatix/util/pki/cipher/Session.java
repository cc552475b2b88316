// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// digests, signatures and RSA raw encryption through the JCA with BouncyCastle's provider (which
// also has MD2, SM3 and SM2). "SCHwithECDSA" (SM3 over an EC key) is done as SM2 signing with
// SM3 (GB/T 32918), the standard signature for that pairing.
package com.lorvatix.util.pki.cipher;

import com.lorvatix.util.pki.PKIException;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class Session {

    private static final Provider BC = new BouncyCastleProvider();

    /** Toolkit mechanism names and their JCA names (ciphers keep theirs). */
    private static final Map<String, String> JCA_NAMES = new HashMap<String, String>();

    static {
        JCA_NAMES.put("MD2", "MD2");
        JCA_NAMES.put("MD5", "MD5");
        JCA_NAMES.put("SHA1", "SHA-1");
        JCA_NAMES.put("SHA256", "SHA-256");
        JCA_NAMES.put("SCH", "SM3");
        JCA_NAMES.put("MD2withRSAEncryption", "MD2withRSA");
        JCA_NAMES.put("MD5withRSAEncryption", "MD5withRSA");
        JCA_NAMES.put("SHA1withRSAEncryption", "SHA1withRSA");
        JCA_NAMES.put("SHA256withRSAEncryption", "SHA256withRSA");
        JCA_NAMES.put("SHA1withECDSA", "SHA1withECDSA");
        JCA_NAMES.put("SHA256withECDSA", "SHA256withECDSA");
        JCA_NAMES.put("SCHwithECDSA", "SM3withSM2");
    }

    public byte[] digest(Mechanism mechanism, byte[] data) throws PKIException {
        try {
            return MessageDigest.getInstance(jcaName(mechanism), BC).digest(data);
        } catch (PKIException e) {
            throw e;
        } catch (Exception e) {
            throw new PKIException("850620", "计算摘要失败", e);
        }
    }

    public byte[] sign(Mechanism mechanism, JKey privateKey, byte[] data) throws PKIException {
        try {
            Signature signature = Signature.getInstance(jcaName(mechanism), BC);
            signature.initSign((PrivateKey) privateKey.getKey());
            signature.update(data);
            return signature.sign();
        } catch (PKIException e) {
            throw e;
        } catch (Exception e) {
            throw new PKIException("850621", "签名失败", e);
        }
    }

    public boolean verifySign(Mechanism mechanism, JKey publicKey, byte[] data, byte[] signed) throws PKIException {
        try {
            Signature signature = Signature.getInstance(jcaName(mechanism), BC);
            signature.initVerify((PublicKey) publicKey.getKey());
            signature.update(data);
            return signature.verify(signed);
        } catch (PKIException e) {
            throw e;
        } catch (Exception e) {
            throw new PKIException("850622", "验证签名失败", e);
        }
    }

    /** Reads the stream to its end. */
    public boolean verifySign(Mechanism mechanism, JKey publicKey, InputStream data, byte[] signed) throws PKIException {
        try {
            Signature signature = Signature.getInstance(jcaName(mechanism), BC);
            signature.initVerify((PublicKey) publicKey.getKey());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = data.read(buffer)) != -1) {
                signature.update(buffer, 0, n);
            }
            return signature.verify(signed);
        } catch (PKIException e) {
            throw e;
        } catch (Exception e) {
            throw new PKIException("850622", "验证签名失败", e);
        }
    }

    /** With "RSA/ECB/PKCS1PADDING" and a private key this is the PKCS#1 signature operation on data. */
    public byte[] encrypt(Mechanism mechanism, JKey key, byte[] data) throws PKIException {
        return cipher(Cipher.ENCRYPT_MODE, mechanism, key, data);
    }

    /** With "RSA/ECB/PKCS1PADDING" and a public key this recovers what encrypt signed. */
    public byte[] decrypt(Mechanism mechanism, JKey key, byte[] data) throws PKIException {
        return cipher(Cipher.DECRYPT_MODE, mechanism, key, data);
    }

    private byte[] cipher(int mode, Mechanism mechanism, JKey key, byte[] data) throws PKIException {
        try {
            Cipher cipher = Cipher.getInstance(mechanism.getMechanismType(), BC);
            cipher.init(mode, key.getKey());
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new PKIException("850623", "加解密失败", e);
        }
    }

    private static String jcaName(Mechanism mechanism) throws PKIException {
        String name = mechanism == null ? null : JCA_NAMES.get(mechanism.getMechanismType());
        if (name == null) {
            throw new PKIException("850629", "算法不支持");
        }
        return name;
    }
}
