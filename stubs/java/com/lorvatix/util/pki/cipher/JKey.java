// Stand-in for the lorvatix PKI toolkit (com.lorvatix.util.pki, outside code that can't be had):
// a JCA key with the toolkit's key type ("RSA_Private", "RSA_Public", "ECDES_Private",
// "ECDES_Public").
package com.lorvatix.util.pki.cipher;

import java.security.Key;
import java.security.PrivateKey;

public class JKey {

    private final Key key;
    private final String keyType;

    public JKey(Key key) {
        this.key = key;
        String algorithm = key.getAlgorithm();
        String family = algorithm.startsWith("RSA") ? "RSA"
                : ("EC".equals(algorithm) || "ECDSA".equals(algorithm) || "SM2".equals(algorithm)) ? "ECDES" : algorithm;
        keyType = family + (key instanceof PrivateKey ? "_Private" : "_Public");
    }

    public String getKeyType() {
        return keyType;
    }

    public Key getKey() {
        return key;
    }
}
