/*
 * Sends JSON bodies as asynchronous OkHttp POST requests and reports each outcome as either the
 * parsed response JSONObject or a CommonServerError. enqueuePost builds the body, which can be
 * compressed with GZEncodeUtils.aEn3, and queues the call on one shared client. The response
 * callback then parses the body, decoding it first when needed, reads a nested object holding two
 * status codes, and treats only errorCode == SUCCESS_CODE with resultCode 0 as success. Each path
 * is logged through logSuccess or logFailure, and these only assemble details when
 * DebugConfig.isDebug() is true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json HTTP interface
 */
public class JsonHttpClient {

    /**
     * A response counts as success only when the nested errorCode equals this value and resultCode
     * is 0.
     */
    public static final int SUCCESS_CODE = 1;

    /**
     * Built on first use by getClient and then reused by every request.
     */
    private static OkHttpClient client;
    public static final String DECODED_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Asynchronous POST request with compressed request data
     */
    public static Call postJson(final String url, final JSONObject json, Callbacks.SuccessListener<JSONObject> onSuccess, Callbacks.ErrorListener onError) {
        // Compression is always on for this entry point; call enqueuePost directly to send an
        // uncompressed body.
        return enqueuePost(
                true,
                url,
                json,
                onSuccess,
                onError);
    }

    /**
     * Asynchronous POST request, return json data
     *
     * @param compress  Do you want to compress the data to be submitted
     */
    public static Call enqueuePost(boolean compress, final String url, final JSONObject json, final Callbacks.SuccessListener<JSONObject> onSuccess, final Callbacks.ErrorListener onError) {

        final Request.Builder builder = new Request.Builder()
                .url(url);
        // A null json sets no body, so OkHttp's builder keeps its default GET method and the
        // request is sent without a payload.
        if (json != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{},
            new byte[]{}));
            // When compress is true, the body is the aEn3 output of the JSON text, sent with the
            // same media type as an uncompressed body.
            builder.post(compress ? RequestBody.create(GZEncodeUtils.aEn3(json.toString()), mediaType) : RequestBody.create(json.toString(), mediaType));
        }

        Request request = builder.build();

        final Call call = getClient().newCall(request);
        // enqueue returns at once; both callbacks run later on OkHttp's worker threads, so the
        // listeners are not called on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

                // Transport failures such as timeouts or refused connections land here; the
                // error's response field holds the IOException's toString().
                logFailure(call, json, e);

                if (onError != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    onError.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                // A null body skips parsing and reports the decoded message as an error.
                if (responseBody != null) {

                    int errorCode = 0;
                    int resultCode = 0;
                    JSONObject responseJson = null;
                    JSONObject serverErrorJson = null;
                    CommonServerError error = null;
                    try {
                        // string() reads the whole body, and the body can be read only once.
                        String responseString = responseBody.string();
                        if (compress) {
                            // When compression is on, a body that starts and ends with the two
                            // decoded markers is parsed as plain JSON; any other body is decoded
                            // with aDe3 first.
                            if (responseString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    && responseString.endsWith(StringDecoder.decode(new byte[]{},
                                            new byte[]{}))) {
                                responseJson = new JSONObject(responseString);
                            } else {
                                try {
                                    // If the decoded text is not valid JSON, the raw string is
                                    // parsed as plain JSON instead; if that also fails, the outer
                                    // catch turns it into an error.
                                    responseJson = new JSONObject(GZEncodeUtils.aDe3(responseString));
                                } catch (JSONException e) {
                                    // Compatible with uncompressed data
                                    responseJson = new JSONObject(responseString);
                                }
                            }
                        } else {
                            responseJson = new JSONObject(responseString);
                        }

                        // getJSONObject throws when the nested key is missing, which moves control
                        // to the catch block. optInt returns 0 for missing keys, so a missing
                        // errorCode can never match SUCCESS_CODE.
                        serverErrorJson = responseJson.getJSONObject(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        errorCode = serverErrorJson.optInt(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        resultCode = serverErrorJson.optInt(StringDecoder.decode(new byte[]{},
                                        new byte[]{}), 0);

                    } catch (Exception e) {
                        // The error message is the full response text when the JSON parsed, or the
                        // exception message when parsing failed.
                        error = new CommonServerError();
                        if (responseJson != null) {
                            error.setMessage(responseJson.toString());
                        } else {
                            error.setMessage(e.getMessage());
                        }
                    }

                    if (error != null) {
                        logFailure(call, json, error);

                        if (onError != null) {
                            onError.onError(error);
                        }
                    } else if (errorCode == SUCCESS_CODE && resultCode == 0) {
                        logSuccess(call, json, responseJson);

                        if (onSuccess != null) {
                            onSuccess.onSuccess(responseJson);
                        }
                    } else {
                        // The HTTP exchange itself worked, so it is logged as success even though
                        // onError receives a server error built from the nested object.
                        logSuccess(call, json, responseJson);

                        if (onError != null) {
                            CommonServerError serverError = createServerError(serverErrorJson, responseJson.toString(), errorCode);
                            onError.onError(serverError);
                        }
                    }
                } else {
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                    logFailure(call, json, error);

                    if (onError != null) {
                        onError.onError(error);
                    }
                }
            }
        });
        // The returned Call can be used to cancel the request; callbacks may still arrive if it
        // has already completed.
        return call;
    }

    /**
     * @param responseJsonString The entire json response data
     */
    public static CommonServerError createServerError(JSONObject serverErrorJson, String responseJsonString, int errorCode) {
        return newServerError(serverErrorJson, responseJsonString, errorCode);
    }

    /**
     * serverErrorJson must be non-null, because optInt is called on it directly. The outer
     * errorCode becomes the status, the nested id becomes the error code, and the whole response
     * text is kept as the response.
     */
    private static CommonServerError newServerError(JSONObject serverErrorJson, String responseJsonString, int errorCode) {
        int errorId = serverErrorJson.optInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        String errorMessage = serverErrorJson.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + serverErrorJson);
        error.setStatus(errorCode);
        error.setErrorCode(errorId);
        error.setMessage(errorMessage);
        error.setResponse(responseJsonString);
        return error;
    }

    /**
     * Log access success details
     *
     * @param call     The complete call object
     * @param sendJson The data body of the req request
     * @param resp     The data body of the resp response
     */
    public static void logSuccess(Call call, JSONObject sendJson, JSONObject resp) {
        logSuccessDetails(call, sendJson, resp);
    }

    private static void logSuccessDetails(@NonNull Call call, JSONObject sendJson, JSONObject resp) {
        // Nothing is assembled unless DebugConfig.isDebug() is true.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            Request request = call.request();

            String path = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + request.url();

            String sendJsonStr = StringDecoder.decode(new byte[]{},
                            new byte[]{});
            // A null request body adds nothing, but a null resp is concatenated as the text
            // "null".
            sendJsonStr = sendJsonStr + (sendJson == null ? "" : sendJson.toString());
            String respJsonStr = StringDecoder.decode(new byte[]{},
                            new byte[]{});
            respJsonStr = respJsonStr + resp;

            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The check is not synchronized, so two threads calling this for the first time at once can
     * each build a client. Connect timeout is 10 seconds, and OkHttp retries on connection
     * failure.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * Log visit failure details
     *
     * @param call     The complete call object
     * @param sendJson The data body of the req request
     * @param e        HTTP related exception information
     */
    private static void logFailureDetails(@NonNull Call call, JSONObject sendJson, Exception e) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            Request request = call.request();

            String path = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{},
                            new byte[]{}) + request.url();

            String sendJsonStr = StringDecoder.decode(new byte[]{},
                            new byte[]{});
            sendJsonStr = sendJsonStr + (sendJson == null ? "" : sendJson.toString());
            String errorStr = StringDecoder.decode(new byte[]{},
                            new byte[]{});
            // A null exception message is appended as the text "null".
            errorStr = errorStr + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Asynchronous POST request failure, log.
     *
     * @param call     Complete call object
     * @param sendJson The data body of the req request
     * @param e        HTTP related exception information
     */
    public static void logFailure(Call call, JSONObject sendJson, Exception e) {
        // Also used for server-level errors, since CommonServerError is passed in as the
        // Exception.
        logFailureDetails(call, sendJson, e);
    }
}
