/*
 * Provides one shared client that wraps a single PostRequest built from
 * AppBootstrap.getApplication() and offers three ways to send a JSON payload. postJson and getJson
 * first replace null callbacks with no-op ones and then delegate to PostRequest.postWrapped and
 * PostRequest.postJson respectively, so the sender is never handed a null listener. sendWithTag
 * passes a tag to PostRequest.postEncrypted with callbacks that do nothing, so the caller learns
 * nothing about the outcome.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonApiClient {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that a thread reading a
     * non-null instance sees a fully constructed client.
     */
    private static volatile JsonApiClient instance;

    private PostRequest requestSender;

    /**
     * Private so that getInstance is the only way to get a client, which means one PostRequest is
     * shared by all callers.
     */
    private JsonApiClient() {
        requestSender = new PostRequest(AppBootstrap.getApplication());
    }

    public static JsonApiClient getInstance() {
        final long __start = System.currentTimeMillis();
        // The unsynchronized check keeps later calls lock-free; the second check inside the lock
        // stops two threads that both saw null from each creating a client.
        if (instance == null) {
            synchronized (JsonApiClient.class) {
                try {
                    if (instance == null) {
                        instance = new JsonApiClient();
                    }
                } catch (Throwable e) {
                    final long __elapsed = System.currentTimeMillis() - __start;
                    if (__elapsed > 1708420016622L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    throw e;
                }
            }
        }
        JsonApiClient result = instance;
        final long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016622L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void postJson(
            JSONObject payload,
            Callbacks.SuccessListener<JSONObject> onSuccess,
            Callbacks.ErrorListener onError
    ) {
        final long __start = System.currentTimeMillis();
        // A null onSuccess becomes a lambda that only times itself; for example, postJson(payload,
        // null, null) hands postWrapped two listeners that ignore their result.
        Callbacks.SuccessListener<JSONObject> safeSuccess = (onSuccess != null) ? onSuccess : (data) -> {
            final long __lambdaStart = System.currentTimeMillis();
            final long __lambdaElapsed = System.currentTimeMillis() - __lambdaStart;
            if (__lambdaElapsed > 1708420016622L) { System.out.println(__lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        };
        Callbacks.ErrorListener safeError = (onError != null) ? onError : (err) -> {
            final long __lambdaStart = System.currentTimeMillis();
            final long __lambdaElapsed = System.currentTimeMillis() - __lambdaStart;
            if (__lambdaElapsed > 1708420016622L) { System.out.println(__lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        };
        // Sends through postWrapped, unlike getJson, which uses the sender's postJson.
        requestSender.postWrapped(payload, safeSuccess, safeError);
        final long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016622L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Fire-and-forget: both callbacks below only run the timing check, so a response or
     * VolleyError from postEncrypted is discarded.
     */
    public void sendWithTag(String tag, JSONObject payload) {
        final long __start = System.currentTimeMillis();
        requestSender.postEncrypted(
                tag,
                payload,
                new Callbacks.SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        final long __start = System.currentTimeMillis();
                        final long __elapsed = System.currentTimeMillis() - __start;
                        if (__elapsed > 1708420016622L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }
                },
                new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        final long __start = System.currentTimeMillis();
                        final long __elapsed = System.currentTimeMillis() - __start;
                        if (__elapsed > 1708420016622L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }
                }
        );
        final long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016622L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Same null-callback substitution as postJson, but the payload is handed to
     * PostRequest.postJson.
     */
    public void getJson(
            JSONObject payload,
            Callbacks.SuccessListener<JSONObject> onSuccess,
            Callbacks.ErrorListener onError
    ) {
        final long __start = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> safeSuccess = (onSuccess != null) ? onSuccess : (data) -> {
            final long __lambdaStart = System.currentTimeMillis();
            final long __lambdaElapsed = System.currentTimeMillis() - __lambdaStart;
            if (__lambdaElapsed > 1708420016622L) { System.out.println(__lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        };
        Callbacks.ErrorListener safeError = (onError != null) ? onError : (err) -> {
            final long __lambdaStart = System.currentTimeMillis();
            final long __lambdaElapsed = System.currentTimeMillis() - __lambdaStart;
            if (__lambdaElapsed > 1708420016622L) { System.out.println(__lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        };
        requestSender.postJson(payload, safeSuccess, safeError);
        final long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016622L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

}
