/*
 * Sends JSON requests for a reporting client built on BaseReporter. Each public post method takes
 * its own fixed endpoint and turns it into a full address with the inherited buildUrl. It fills a
 * JSONObject body from its arguments and hands the url, the body and the caller's two listeners to
 * a JsonApiRequest builder, which sends it with method code 1. The methods return nothing, so
 * results reach callers only through the success and error listeners. The host comes from
 * HostConfig, while getBaseUrl returns a fixed string, and the endpoint strings are static state
 * set once when the class loads.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApiClient extends BaseReporter {
    /**
     * The context is not stored in this class; each method passes the inherited context field to
     * the request builder.
     */
    public BaseApiClient(Context context) {
        super(context);
    }

    @Override
    public String getHost() {
        long l0=System.currentTimeMillis();
        // The value is read from HostConfig on every call and not cached here, so a change there
        // shows up on the next lookup.
        String rv=HostConfig.getBaseUrl();
        long l1=System.currentTimeMillis();
        if(l1-l0>1708420017014L){
            System.out.println(l1-l0+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return rv;
    }

    public void postWithData(String data, Callbacks.SuccessListener<JSONObject> onComplete,
                             Callbacks.ErrorListener onError) {
        long l0=System.currentTimeMillis();
        // buildUrl comes from the base class, and dataEndpoint is read by this method alone.
        String url=buildUrl(dataEndpoint);

        // no body is sent when there is no data
        JSONObject jsonBody = null;
        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves
        // jsonBody null.
        if (!TextUtils.isEmpty(data)) {
            jsonBody = new JSONObject();
            try {
                // If put throws, the exception is dropped and the request still goes out with an
                // object that lacks the field.
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), data);
            } catch (JSONException e) {}
        }
        // The builder gets jsonBody exactly as built, null included, and send() is called at once
        // on the built request.
        JsonApiRequest.createBuilder(context)
                .url(url)
                .body(jsonBody)
                .successListener(onComplete)
                .errorListener(onError)
                .method(1)
                .build().send();
        long l1=System.currentTimeMillis();
        if(l1-l0>1708420017014L){
            System.out.println(l1-l0+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void postEmpty(Callbacks.SuccessListener<JSONObject> onComplete,
                          Callbacks.ErrorListener onError) {
        long l0=System.currentTimeMillis();
        String url=buildUrl(emptyEndpoint);

        // The body is always a new empty object and never null, unlike the no-data case of
        // postWithData.
        JSONObject jsonBody = new JSONObject();
        JsonApiRequest.createBuilder(context)
                .url(url)
                .body(jsonBody)
                .successListener(onComplete)
                .errorListener(onError)
                .method(1)
                .build().send();
        long l1=System.currentTimeMillis();
        if(l1-l0>1708420017014L){
            System.out.println(l1-l0+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void postRecord(String data, String consent, int hasRegistered,
                           Callbacks.SuccessListener<JSONObject> onComplete, Callbacks.ErrorListener onError) {
        long l0=System.currentTimeMillis();
        String url=buildUrl(recordEndpoint);

        JSONObject jsonBody = new JSONObject();
        // All puts share one try, so if one throws, the later puts are skipped and the body is
        // sent with only the fields added before it.
        try {
            if (!TextUtils.isEmpty(data)) {
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), data);
            }
            // Android's JSONObject.put removes the key when the value is null, so a null consent
            // gives a body without that field rather than an explicit null.
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), consent);
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), hasRegistered);
            // The fourth field is always the number 1, whatever the arguments are. For example,
            // postRecord("", "c", 0, ...) sends three fields: consent "c", hasRegistered 0 and
            // this 1.
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
        } catch (JSONException e) {}
        JsonApiRequest.createBuilder(context)
                .url(url)
                .body(jsonBody)
                .successListener(onComplete)
                .errorListener(onError)
                .method(1)
                .build().send();
        long l1=System.currentTimeMillis();
        if(l1-l0>1708420017014L){
            System.out.println(l1-l0+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void postOptionalData(String data, Callbacks.SuccessListener<JSONObject> onComplete,
                                 Callbacks.ErrorListener onError) {
        long l0=System.currentTimeMillis();
        String url=buildUrl(optionalDataEndpoint);

        // no body is sent when there is no data
        JSONObject jsonBody = null;
        // The body is built the same way as in postWithData; only the endpoint differs.
        if (!TextUtils.isEmpty(data)) {
            jsonBody = new JSONObject();
            try {
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), data);
            } catch (JSONException e) {}
        }
        JsonApiRequest.createBuilder(context)
                .url(url)
                .body(jsonBody)
                .successListener(onComplete)
                .errorListener(onError)
                .method(1)
                .build().send();
        long l1=System.currentTimeMillis();
        if(l1-l0>1708420017014L){
            System.out.println(l1-l0+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void postOptionalField(String data, Callbacks.SuccessListener<JSONObject> onComplete,
                                  Callbacks.ErrorListener onError) {
        long l0=System.currentTimeMillis();
        String url=buildUrl(optionalEndpoint);

        // Empty or null data still sends an empty object here, where postOptionalData would pass
        // null.
        JSONObject jsonBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(data)) {
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), data);
            }
        } catch (JSONException e) {}
        JsonApiRequest.createBuilder(context)
                .url(url)
                .body(jsonBody)
                .successListener(onComplete)
                .errorListener(onError)
                .method(1)
                .build().send();
        long l1=System.currentTimeMillis();
        if(l1-l0>1708420017014L){
            System.out.println(l1-l0+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void postSingleField(String data, Callbacks.SuccessListener<JSONObject> onComplete,
                                Callbacks.ErrorListener onError) {
        long l0=System.currentTimeMillis();
        String url=buildUrl(singleDataEndpoint);

        JSONObject jsonBody = new JSONObject();
        try {
            // There is no emptiness check here. An empty string is sent as an empty value, and a
            // null data leaves the object empty because put removes null mappings.
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), data);
        } catch (JSONException e) {}
        JsonApiRequest.createBuilder(context)
                .url(url)
                .body(jsonBody)
                .successListener(onComplete)
                .errorListener(onError)
                .method(1)
                .build().send();
        long l1=System.currentTimeMillis();
        if(l1-l0>1708420017014L){
            System.out.println(l1-l0+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void postFullRecord(String swot, String consent, int hasRegistered, int projectId,
                               String projectToken, Callbacks.SuccessListener<JSONObject> onComplete,
                               Callbacks.ErrorListener onError) {
        long l0=System.currentTimeMillis();
        String url=buildUrl(fullRecordEndpoint);

        JSONObject jsonBody = new JSONObject();
        try {
            // swot follows the same optional rule as data in postRecord. consent, hasRegistered
            // and projectId are always put, and projectToken only when it is non-empty. For
            // example, postFullRecord(null, "c", 1, 42, "", ...) sends three fields: consent,
            // hasRegistered and projectId.
            if (!TextUtils.isEmpty(swot)) {
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), swot);
            }
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), consent);
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), hasRegistered);
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), projectId);

            if (!TextUtils.isEmpty(projectToken)) {
                // Because of the shared try, a throw at any earlier put skips this token as well.
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), projectToken);
            }
        } catch (JSONException e) {}

        JsonApiRequest.createBuilder(context)
                .url(url)
                .body(jsonBody)
                .successListener(onComplete)
                .errorListener(onError)
                .method(1)
                .build().send();
        long l1=System.currentTimeMillis();
        if(l1-l0>1708420017014L){
            System.out.println(l1-l0+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long l0=System.currentTimeMillis();
        // This returns a fixed string built on each call, while getHost reads HostConfig, so the
        // two overrides can give different values.
        String rv=StringDecoder.decode(new byte[]{},new byte[]{});
        long l1=System.currentTimeMillis();
        if(l1-l0>1708420017014L){
            System.out.println(l1-l0+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return rv;
    }


    /**
     * Each endpoint is read by exactly one post method. They are static finals, so they are all
     * set when the class loads, before any instance method can run.
     */
    private static final String optionalDataEndpoint = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String fullRecordEndpoint = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String dataEndpoint = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String optionalEndpoint = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String recordEndpoint = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String emptyEndpoint = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String singleDataEndpoint = StringDecoder.decode(new byte[]{},new byte[]{});

}
