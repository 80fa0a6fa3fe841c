/*
 * Posts JSON payloads to a server through the request builder inherited from BaseReporter. Each
 * post method builds its URL with buildUrl, wraps the caller's JSONObject in a new envelope
 * object, logs the envelope, and submits a request. Every request uses the same retry policy and
 * method code and hands results to the caller's success and error listeners. The three methods
 * differ only in the envelope: a flag plus the nested payload, the nested payload alone, or an api
 * name plus the payload encrypted with StringCodec. getBaseUrl overrides the base URL with a
 * decoded constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PostRequest extends BaseReporter {

    /**
     * Used only as the log tag for the JSON dumps, not as a request address.
     */
    private static final String serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public PostRequest(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long _st = System.currentTimeMillis();

        // Supplies the base URL that the inherited buildUrl presumably combines with each endpoint
        // path below.
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708420016623L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return ret;
    }

    public void postJson(JSONObject json, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _st = System.currentTimeMillis();

        // The endpoint path differs per method, so each post goes to its own URL.
        final String requestUrl = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonRequest = new JSONObject();
        try {
            // The envelope carries a boolean flag set to true beside the caller's object nested
            // under a second key.
            jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            // A failed put is only printed; the request is still sent with whatever keys were
            // added.
            e.printStackTrace();
        }

        LogUtil.debugAll(serverUrl, JsonFormatter.format(jsonRequest.toString()));

        // The same values, 15 * 1000 = 15000, 1 and 1f, are used by all three post methods, so a
        // change here must be repeated in the other two.
        RetryPolicy retryPolicy = new RetryPolicy(
                15 * 1000,
                1,
                1f);

        // Submission is asynchronous through the builder; the caller learns the outcome only
        // through listener or errorListener.
        newRequest()
                .url(requestUrl)
                .body(jsonRequest)
                .retryPolicy(retryPolicy)
                .listener(listener)
                .errorListener(errorListener)
                .method(1)
                .build()
                .submit();
        
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708420016623L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将 json 包装后 POST
     */
    public void postWrapped(JSONObject json, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _st = System.currentTimeMillis();

        // Unlike postJson, the envelope holds only the nested payload, with no extra flag.
        final String requestUrl = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.debugAll(serverUrl, JsonFormatter.format(jsonRequest.toString()));

        RetryPolicy retryPolicy = new RetryPolicy(
                15 * 1000,
                1,
                1f);

        newRequest()
                .url(requestUrl)
                .body(jsonRequest)
                .retryPolicy(retryPolicy)
                .listener(listener)
                .errorListener(errorListener)
                .method(1)
                .build()
                .submit();
        
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708420016623L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加密后 POST
     */
    public void postEncrypted(String api, JSONObject json, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _st = System.currentTimeMillis();

        // Builds the envelope from the api name plus an encrypted string form of json, so the
        // server receives ciphertext rather than a nested object.
        final String requestUrl = buildUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), api);


            // With a null json the envelope carries only the api name, and neither the ciphertext
            // nor the flag is added.
            if (json != null) {
                String zip = StringCodec.encrypt(json.toString());
                jsonRequest.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), zip);
                // The true flag is set only after encryption succeeds, so an envelope carrying it
                // always also carries the ciphertext.
                jsonRequest.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
            }

        } catch (Exception e) {
            // If encryption or a put fails, the plain json object is put under a fallback key so
            // the request still carries the data unencrypted.
            e.printStackTrace();
            try {
                jsonRequest.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), json);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // Logs a plaintext copy of api and json rather than the encrypted envelope, and only in
        // debug builds; any logging error is swallowed.
        if (AppBootstrap.isDebug() && json != null) {

            try {
                JSONObject request = new JSONObject();

                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), api);
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);


                LogUtil.debugAll(serverUrl, JsonFormatter.format(request.toString()));

            } catch (Exception ignored) {

            }
        }

        RetryPolicy retryPolicy = new RetryPolicy(
                15 * 1000,
                1,
                1f);

        newRequest()
                .url(requestUrl)
                .body(jsonRequest)
                .retryPolicy(retryPolicy)
                .listener(listener)
                .errorListener(errorListener)
                .method(1)
                .build()
                .submit();
        
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1708420016623L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
 
}
