/*
 * Decrypts one Base64 RSA ciphertext with a Base64 PKCS#8 private key using PKCS#1 v1.5 padding.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA side of the protocol's encoding: values encrypted with the app's public key, decrypted with the private key
 * (Base64 PKCS#8). An empty or wrong key decrypts nothing and gives "".
 */
public final class ConvertR {

    private ConvertR() {
    }

    public static String decryptByPrivate(String encrypted, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // RSA in ECB mode handles a single block, so the ciphertext must fit one key-size
            // block.
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
