/*
 * Reads the app's own signing certificate and hashes it. The result is either checked against an
 * expected value or posted to a server. getSignatureDigest is the shared core: it takes the first
 * package signature, parses it as an X.509 certificate, digests its encoding with the given
 * algorithm and formats the bytes through bytesToHex. verifySignature passes that string through
 * Convert.encode before comparing, while reportSignature sends the raw hex in a JSON body and runs
 * only when AppBootstrap reports a debug build. Both public methods catch every Exception from the
 * lookup, so no failure reaches the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class CertificateUtils {

    /**
     * Interface fields are implicitly public static final, so these three keys are decoded once,
     * when the interface is first initialized.
     */
    public interface ConfigKeys {
        String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Formats the bytes as colon-separated upper-case hex pairs.
    private static String bytesToHex(byte[] bytes) {
                    long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(bytes.length
                * 2);
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends negative bytes. For example, -85 becomes "ffffffab", and
            // the len > 2 branch keeps the last two characters, giving "AB".
            String digit = Integer.toHexString(bytes[i]);
            int len = digit.length();
            // Single-digit results, such as 10 printing as "a", get a decoded prefix before
            // upper-casing.
            if (len == 1) {
                digit = StringDecoder.decode(new byte[]{}, new byte[]{}) + digit;
            }
            if (len > 2) {
                digit = digit.substring(len - 2,
                        len);
            }
            sb.append(digit.toUpperCase());
            // No colon follows the final byte, so n bytes yield n - 1 separators.
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        String hex = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hex;
    }

    public static void reportSignature(Context context) {
                    long startTime = System.currentTimeMillis();
        // Non-debug builds return here without touching the package manager or the network.
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis()
                    - startTime;
            if (elapsed > 1708420016532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            // The algorithm name is decoded here. If the package has no signatures, this call
            // throws, and the outer catch drops the whole report silently.
            String digest = getSignatureDigest(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject body = new JSONObject();
            // A JSONException is only printed, so the request still goes out with whatever fields
            // were put before the failure.
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppBootstrap.resolveChannel(AppBootstrap.getApplication()));
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AppBootstrap.getSignKey());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        digest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The path appended to the base URL depends on whether the SdkConfig2 module reports a
            // minSdkVersion of 0. DeviceInfoReporter.buildSignature then combines that URL with
            // two more decoded arguments.
            String url = DeviceInfoReporter.buildSignature(HostConfig.getBaseUrl() + (
                    ModuleRegistry.getModule(SdkConfig2.class).getMinSdkVersion() == 0
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{})),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request is set to retry once. Both callbacks only log, so the outcome never
            // feeds back into app state.
            JsonApiRequest request = JsonApiRequest.createBuilder(context)
                    .setUrl(url)
                    .setBody(body)
                    .setRetries(1)
                    .onSuccess(response -> {
                                    long callbackStart = System.currentTimeMillis();
                        // A missing or non-integer status field yields the default -1, which takes
                        // the info branch like any value other than 1.
                        if (response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                -1) == 1) {
                            LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long callbackElapsed = System.currentTimeMillis()
                                - callbackStart;
                        if (callbackElapsed > 1708420016532L) {
                            System.out.println(callbackElapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .onError(error -> {
                                    long callbackStart = System.currentTimeMillis();
                        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis()
                                - callbackStart;
                        if (callbackElapsed > 1708420016532L) {
                            System.out.println(callbackElapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .build();
            request.execute();
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis()
                - startTime;
        if (elapsed > 1708420016532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Only signatures[0] is used, so any additional signers are ignored. An absent or empty
     * signature array throws to the caller, as do lookup, parsing or unknown-algorithm failures.
     */
    private static String getSignatureDigest(Context context,
                                             String algorithm) throws Exception {
                    long startTime = System.currentTimeMillis();
        PackageInfo packageInfo = context.getPackageManager()
                .getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
        byte[] certBytes = packageInfo.signatures[0].toByteArray();
        InputStream inputStream = new ByteArrayInputStream(certBytes);
        // The certificate type name is decoded. The hash is taken over getEncoded() of the parsed
        // certificate, not over certBytes directly.
        X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(inputStream);
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        byte[] byteDigest = messageDigest.digest(x509Certificate.getEncoded());
        String hex = bytesToHex(byteDigest);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016532L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hex;
    }

    // Returns false when the signature cannot be read.
    public static boolean verifySignature(Context context,
                                          String expected) {
                    long startTime = System.currentTimeMillis();
        // This runs before the argument check, so the checklist item is marked even when
        // verification then fails at once.
        StandardChecklist.markItemDone(1 + 1);
        // A null or empty expected value never matches. It is logged and rejected without reading
        // the signature.
        if (expected == null || expected.length() == 0) {
            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis()
                    - startTime;
            if (elapsed > 1708420016532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            String fingerprint = getSignatureDigest(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The comparison uses the Convert.encode form, not the raw colon-separated hex, so
            // expected must already be in that encoded form.
            String digest = Convert.encode(fingerprint);
            // TextUtils.equals returns false for one null argument. Since expected is non-null
            // here, a null digest is a mismatch.
            boolean matches = TextUtils.equals(digest,
                    expected);
            long elapsed = System.currentTimeMillis()
                    - startTime;
            if (elapsed > 1708420016532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return matches;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis()
                    - startTime;
            if (elapsed > 1708420016532L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
