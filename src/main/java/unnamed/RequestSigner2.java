/*
 * Signs a JSON request body in place by adding a cached secret and an HMAC signature under two
 * fixed field names. sign gets the secret from getSecret, which loads it once through loadSecret
 * and keeps its StringCodec.encrypt form in a shared volatile field. It gets the signature from
 * computeSignature, which keys the MAC with readPrimaryKey and signs the string that buildMessage
 * builds from three body fields. Failures are printed and become null, so sign leaves the body
 * untouched rather than throwing.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner2 {

    /**
     * This and the next field are the JSON names that sign writes the secret and the signature
     * under.
     */
    private static final String keyFieldName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String signatureFieldName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Used for both the SecretKeySpec and Mac.getInstance, so the key and the MAC always use the
     * same algorithm.
     */
    private static final String macAlgorithm = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Charset for turning both the key and the message into bytes; if the name is unsupported,
     * getBytes throws and computeSignature returns null.
     */
    private static final String charsetName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Shared between threads; it holds the encoded secret once a non-empty one has loaded and
     * stays null until then, so each getSecret call retries the load.
     */
    private static volatile String cachedSecret;

    private static String hmacHex(String key, String msg) throws Exception {
        long startTime = System.currentTimeMillis();
        final String ENC = charsetName;
        byte[] keyBytes = key.getBytes(ENC);
        SecretKeySpec spec = new SecretKeySpec(keyBytes, macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(spec);
        byte[] raw = mac.doFinal(msg.getBytes(ENC));

        // Each byte is appended as two hex characters.
        StringBuilder sb = new StringBuilder();
        for (byte b : raw) {
            // Setting bit 0x100 forces three hex digits, so the substring keeps leading zeros:
            // byte 0x0A becomes 0x10A, then "10a", then "0a", and is uppercased to "0A" below.
            sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        String result = sb.toString().toUpperCase();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String buildMessage(JSONObject r) {
        long startTime = System.currentTimeMillis();
        // Falls back to a second key only when the first value is empty and the second key is
        // present; that value goes through StringCodec.decrypt, and if decrypt throws, the
        // undecoded value is kept.
        String fieldValue = r.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(fieldValue) && r.has(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            fieldValue = r.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            try {
                fieldValue = StringCodec.decrypt(fieldValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A missing string field adds an empty string and a missing long field adds 0, so a body
        // with none of these fields still yields the fixed pieces followed by "0".
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                + r.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + fieldValue
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + r.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String readPrimaryKey() {
        long startTime = System.currentTimeMillis();
        // The HMAC key is the brand from the module registered for SdkConfig2; computeSignature
        // skips signing when it is empty.
        String hmacKey = ModuleRegistry.getModule(SdkConfig2.class).getBrand();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmacKey;
    }

    // Lazily loads the secret and caches its encoded form.
    private static String getSecret() {
        long startTime = System.currentTimeMillis();
        if (cachedSecret == null) {
            try {
                synchronized (RequestSigner2.class) {
                    String rawSecret = loadSecret();
                    try {
                        // A null or empty raw secret leaves the cache null; an encode failure is
                        // printed and also leaves the cache unchanged.
                        cachedSecret = !TextUtils.isEmpty(rawSecret) ? StringCodec.encrypt(rawSecret) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable t) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016246L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw t;
            }
        }
        String str = cachedSecret;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    private static String loadSecret() {
        long startTime = System.currentTimeMillis();
        // Yields null when there is no app config, which getSecret treats like an empty secret.
        String result = AppBootstrap.getAppConfig() == null ? null : AppBootstrap.getAppConfig().getAdSecret();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void sign(JSONObject requestBody) {
        long startTime = System.currentTimeMillis();
        String key = getSecret();
        String signature = computeSignature(requestBody);

        // Both values must be non-empty; otherwise neither field is added and the body is left as
        // it was.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(signature)) {
            try {
                requestBody.put(keyFieldName, key);
                requestBody.put(signatureFieldName, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String computeSignature(JSONObject requestBody) {
        long startTime = System.currentTimeMillis();
        String hmacKey = readPrimaryKey();
        if (TextUtils.isEmpty(hmacKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016246L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String msg = buildMessage(requestBody);
        String result = null;
        try {
            // Any exception from the MAC, such as an unknown algorithm or charset, is printed and
            // leaves the result null.
            result = hmacHex(hmacKey, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016246L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
