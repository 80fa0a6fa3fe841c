/*
 * Encrypts and decrypts strings with a caller-chosen javax.crypto transformation and key
 * algorithm, carrying ciphertext as Base64 text. getInstance lazily creates and then reuses a
 * single instance, and since the class has no other fields, every call supplies its own secret, IV
 * and transformation. Decryption catches failures, reports them to the SdkConfig2 module when one
 * is registered and returns null. Encryption lets every exception reach the caller.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher {

    private static AesCipher instance;

    private AesCipher() {}


    public static AesCipher getInstance() {

        long startTime = System.currentTimeMillis();
        // The first call builds the instance, and later calls return that same object.
        if (instance == null) {
            instance = new AesCipher();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Decrypts Base64 text; on failure the error is reported and null is returned.
     */
    public String decrypt(String text, String secret, String iv, String transformation, String algorithm) throws Exception {

        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either input returns an empty string
        // without building a cipher.
        if (TextUtils.isEmpty(text)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016276L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        try {

            // The secret's bytes become the raw key, so their count sets the key size. A length
            // the algorithm rejects makes init throw, and that ends in the catch below.
            byte[] keyBytes = secret.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec key = new SecretKeySpec(keyBytes, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);

            // The IV bytes come from the platform default charset. For a block cipher mode their
            // count must equal the block size, 16 for AES, or init throws.
            IvParameterSpec ivParams = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, ivParams);

            // Base64 is decoded before decryption, so malformed Base64, a wrong key or corrupt
            // data all throw here and end in the catch.
            byte[] bytes = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
            String decrypted = new String(bytes, StandardCharsets.UTF_8.name());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016276L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decrypted;

        } catch (Exception e) {

            // On failure the exception message and the original input text go into a JSON event
            // for the registered reporter. With no reporter nothing is sent, and JSON errors are
            // dropped, so control falls through to return null.
            SdkConfig2 reporter =
                    ModuleRegistry.getModule(SdkConfig2.class);
            if (reporter != null) {
                try {
                    JSONObject report = new JSONObject();
                    String error = e.getMessage();
                    report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
                    report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
                    reporter.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), report);
                } catch (JSONException ignored) {
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Encrypts text and returns it as Base64 without line wraps.
     */
    public String encrypt(String text, String secret, String iv, String transformation, String algorithm) throws Exception {

        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016276L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

            // No try block here, so a bad transformation, key or IV throws straight to the caller
            // instead of producing null as decrypt does.
            Cipher cipher = Cipher.getInstance(transformation);

            // Both key and IV bytes come from the platform default charset.
            byte[] keyBytes = secret.getBytes();
            SecretKeySpec key = new SecretKeySpec(keyBytes, algorithm);

            IvParameterSpec ivParams = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParams);

            byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8.name()));
            // NO_WRAP keeps the Base64 output free of line breaks, and trim drops any surrounding
            // whitespace.
            String encode = new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8.name())
                    .trim();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016276L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encode;
    }

}
