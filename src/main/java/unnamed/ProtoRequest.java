/*
 * Sends protobuf messages through a Volley queue and turns each reply into a typed protobuf
 * message or an error. A caller gets a ProtoRequestBuilder from newBuilder, whose message argument
 * becomes the response prototype, sets the request body with setMessage or one of its aliases,
 * sets a URL and may call asRaw. create then builds a ProtoRequest that copies the body, the
 * prototype and the raw flag out of the builder. buildRequest wraps them in a ProtoVolleyRequest
 * whose callbacks log under the request's uniqId and forward to the success and error listeners
 * inherited from ApiRequest. The Volley request serializes the body, parses the reply either
 * directly or out of a NetProtobuf.Response envelope, and turns a nonzero envelope code into a
 * YGServerError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Binds one outgoing protobuf body to the prototype of the expected reply type T; nothing is sent
 * until buildRequest produces the Volley request.
 */
public class ProtoRequest<T extends Message> extends ApiRequest<ProtoRequest<T>, T> {

    /**
     * Request body from the builder's setMessage; may be null, in which case getBody sends no body
     * and the logs print an empty string for it.
     */
    private final Message protoMessage;
    /**
     * Default instance of the reply type; replies are parsed by merging bytes into a fresh builder
     * of this type.
     */
    private final T prototype;
    /**
     * True when the server's bytes are the reply message itself rather than a NetProtobuf.Response
     * envelope.
     */
    private boolean raw;

    /**
     * Reads the builder's fields through its static accessors, so the builder must be fully
     * configured before create runs.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        protoMessage = ProtoRequestBuilder.getMessage(builder);
        prototype = (T) ProtoRequestBuilder.getPrototype(builder);
        this.raw = ProtoRequestBuilder.isRaw(builder);
        method = 0;
    }

    /**
     * Error path for one request: logs the request details when logging is on, then hands the
     * error to the inherited error listener if one is set.
     */
    private void logError(String uniqId, VolleyError error) {
        final long start = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retries);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((protoMessage != null) ? JsonFormat.printToString(protoMessage) : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqId);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((error != null) ? error.getMessage() : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reads the field once into a local, so the null check and the call use the same listener.
        final Callbacks.ErrorListener listener = errorListener;
        if (listener != null) {
            listener.onError(error);
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The message passed here becomes the reply prototype through the static withMessage, not the
     * request body; the body is set separately with setMessage. The builder is bound to the
     * default queue for the context.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T message) {
        final long start = System.currentTimeMillis();
        final ProtoRequestBuilder<T> builder = ProtoRequestBuilder.withMessage(new ProtoRequestBuilder<T>(context, RequestQueues.getDefaultQueue(context)), message);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Success path for one request: logs the request and, unless excluded by class name, the reply
     * as JSON, then passes the reply to the inherited success listener.
     */
    private void notifySuccess(String uniqId, Message message) {
        final long start = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retries);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((protoMessage != null) ? JsonFormat.printToString(protoMessage) : ""));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqId);
            // A null reply or one whose simple class name matches the first decoded name goes to
            // the outer else branch; one that matches the second goes to the inner else. Only
            // other replies are printed as JSON, so content is never dumped for those two classes.
            if (message != null && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(message));
                }
                else {
                    LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            else {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The listener is typed on T while the reply arrives as Message, so the call goes through
        // a raw cast.
        final Callbacks.SuccessListener<T> listener = successListener;
        if (listener != null) {
            ((Callbacks.SuccessListener) listener).onSuccess(message);
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the Volley request that carries this request's state. The uniqId is captured in both
     * callbacks so the success and error logs can be matched to this request.
     */
    @Override
    public Request<?> buildRequest(String uniqId, final JSONObject params) {
        final long start = System.currentTimeMillis();
        // These lambdas route Volley's callbacks back through notifySuccess and logError instead
        // of straight to the user's listeners, so logging always happens first.
        final Callbacks.SuccessListener successCallback = (Callbacks.SuccessListener<Message>) message -> this.notifySuccess(uniqId, message);
        final Callbacks.ErrorListener errorCallback = error -> this.logError(uniqId, error);
        final ProtoVolleyRequest<T> request = new ProtoVolleyRequest<T>(retries, url, uniqId, protoMessage, prototype, raw, successCallback, errorCallback);
        // A policy supplied through holder wins; otherwise a fallback policy is built from 10000,
        // 1 and 1.0f.
        if (holder != null) {
            request.setRetryPolicy(holder);
        }
        else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0f));
        }
        if (LogUtil.isEnabled()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retries);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When paramArray is set it is logged in place of the protobuf body.
            if (paramArray != null) {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            }
            else {
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((protoMessage != null) ? JsonFormat.printToString(protoMessage) : ""));
            }
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + uniqId);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016253L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Volley request that posts a serialized protobuf and decodes the reply bytes. The bytes pass
     * through parseNetworkResponse unchanged, and decoding happens in deliverResponse.
     */
    public static class ProtoVolleyRequest<T extends Message> extends BaseRequest<byte[]>
    {
        /**
         * Holds the value 0; nothing in this class reads it.
         */
        public static final int METHOD_GET = 0;
        private final String authToken;
        private final Callbacks.SuccessListener<T> listener;
        private final MessageLite body;
        private final T responsePrototype;
        /**
         * Guards the read of listener in parseAndDeliver.
         */
        private final Object lock;
        private final boolean raw;
        
        /**
         * The third argument is kept as authToken and sent as a header by getHeaders when it is
         * non-empty.
         */
        public ProtoVolleyRequest(int method, String url, String authToken, MessageLite body, T responsePrototype, boolean raw, Callbacks.SuccessListener<T> listener, @Nullable Callbacks.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.lock = new Object();
            this.authToken = authToken;
            this.body = body;
            this.listener = listener;
            this.responsePrototype = responsePrototype;
            this.raw = raw;
        }
        
        /**
         * Builds a T by merging data into a new builder from responsePrototype and hands it to the
         * listener. When no listener is set the bytes are never parsed, so malformed data raises
         * no exception on that path.
         */
        private void parseAndDeliver(final ByteString data) throws InvalidProtocolBufferException {
            final long start = System.currentTimeMillis();
            if (this.listener != null) {
                Callbacks.SuccessListener current;
                synchronized (this.lock) {
                    current = this.listener;
                }
                // mergeFrom throws InvalidProtocolBufferException on malformed bytes;
                // parseResponse catches it and reports a ParseError instead of calling the
                // listener.
                current.onSuccess(this.responsePrototype.newBuilderForType().mergeFrom(data).build());
            }
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        /**
         * Volley calls this with the bytes that parseNetworkResponse accepted, so all protobuf
         * decoding runs here, on the queue's delivery thread.
         */
        @Override
        public void deliverResponse(final byte[] response) {
            final long start = System.currentTimeMillis();
            this.parseResponse(response);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        /**
         * Decodes the reply and reports exactly one outcome: success through the listener, or an
         * error through deliverError.
         */
        public void parseResponse(final byte[] data) {
            final long start = System.currentTimeMillis();
            try {
                // Raw responses carry the message itself; otherwise it is wrapped in a NetProtobuf.Response
                if (this.raw) {
                    this.parseAndDeliver(ByteString.copyFrom(data));
                }
                else {
                    final NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);
                    if (LogUtil.isEnabled()) {
                        // Size is in thousands of bytes, truncated: 7999 bytes gives 7, so the
                        // whole envelope is logged as JSON; 8000 bytes gives 8, so only the size
                        // is logged.
                        final int sizeKb = response.getData().size() / 1000;
                        if (sizeKb <= 7) {
                            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        }
                        else {
                            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sizeKb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 means success and data holds the reply message; any other code is
                    // treated as a server error.
                    if (response.getCode() == 0) {
                        this.parseAndDeliver(response.getData());
                    }
                    else {
                        // Copies the envelope's code and msg into the error so the error listener
                        // sees the server's own values.
                        final YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(response.getCode());
                        serverError.setMessage(response.getMsg());
                        this.deliverError(serverError);
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }
                // The ParseError takes the original stack trace, so logs point at the failing
                // parse rather than at this line.
                final ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                this.deliverError(parseError);
            }
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        /**
         * With a non-empty authToken, returns a new map holding only that one header, so nothing
         * from super.getHeaders is included; otherwise returns the base headers unchanged.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            final long start = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.authToken)) {
                final Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016253L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            final Map<String, String> headers = super.getHeaders();
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        
        /**
         * The content type comes from a decoded constant and is the same for every request.
         */
        @Override
        public String getBodyContentType() {
            final long start = System.currentTimeMillis();
            final String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }
        
        /**
         * Keeps the raw bytes and lets Volley's HttpHeaderParser derive cache entries from the
         * response headers; decoding is left to deliverResponse.
         */
        @Override
        public Callbacks<byte[]> parseNetworkResponse(final NetworkResponse networkResponse) {
            final long start = System.currentTimeMillis();
            final Callbacks<byte[]> response;
            try {
                response = Callbacks.success(networkResponse.data, HttpHeaderParser.parseCacheHeaders(networkResponse));
            }
            catch (Exception e) {
                // Any failure while building the result, including header parsing, becomes a
                // ParseError for Volley's error path.
                final Callbacks<byte[]> errorResponse = Callbacks.error(new ParseError(e));
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016253L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResponse;
            }
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return response;
        }
        
        /**
         * Serializes the body with toByteArray on every call; a null body returns null.
         */
        @Override
        public byte[] getBody() {
            final long start = System.currentTimeMillis();
            final MessageLite body = this.body;
            if (body != null) {
                final byte[] bytes = body.toByteArray();
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016253L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bytes;
            }
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016253L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
    
    /**
     * Collects the reply prototype, request body and raw flag before create makes the
     * ProtoRequest. Instances come only from newBuilder, because the constructor is private.
     */
    public static class ProtoRequestBuilder<T extends Message> extends Builder<ProtoRequest<T>, T>
    {
        private Message message;
        private T prototype;
        /**
         * Defaults to false, so replies are read from an envelope unless asRaw is called.
         */
        private boolean raw;
        
        private ProtoRequestBuilder(final Context context, final RequestQueue queue) {
            super(context, queue);
            this.raw = false;
        }
        
        /**
         * Used by newBuilder: the message given here becomes the reply prototype, not the request
         * body.
         */
        public static ProtoRequestBuilder withMessage(final ProtoRequestBuilder builder, final Message message) {
            final long start = System.currentTimeMillis();
            final ProtoRequestBuilder result = builder.setPrototype(message);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016252L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        
        /**
         * The three static accessors let the ProtoRequest constructor read the builder's private
         * fields.
         */
        public static boolean isRaw(final ProtoRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            final boolean raw = builder.raw;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016252L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return raw;
        }
        
        public static Message getPrototype(final ProtoRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            final Message prototype = builder.prototype;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016252L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prototype;
        }
        
        /**
         * Private, so the prototype can only be set through withMessage when newBuilder runs.
         */
        private ProtoRequestBuilder<T> setPrototype(final T prototype) {
            final long start = System.currentTimeMillis();
            this.prototype = prototype;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016252L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public static Message getMessage(final ProtoRequestBuilder builder) {
            final long start = System.currentTimeMillis();
            final Message message = builder.message;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016252L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }
        
        /**
         * Delegates to create and shares its URL check and default params.
         */
        @Override
        public ProtoRequest<T> build() {
            final long start = System.currentTimeMillis();
            final ProtoRequest<T> request = this.create();
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016252L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
        
        /**
         * Marks the reply as a bare message with no NetProtobuf.Response envelope, so server error
         * codes cannot be read from it.
         */
        public ProtoRequestBuilder<T> asRaw() {
            final long start = System.currentTimeMillis();
            this.raw = true;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016252L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * Sets the request body; its type M is independent of the reply type T.
         */
        public <M extends Message> ProtoRequestBuilder<T> setMessage(final M message) {
            final long start = System.currentTimeMillis();
            this.message = message;
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016252L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * Fills in defaults and checks preconditions before the ProtoRequest copies this builder's
         * state.
         */
        public ProtoRequest<T> create() {
            final long start = System.currentTimeMillis();
            // A missing params object becomes an empty JSONObject, so later code receives a
            // non-null object.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            // The URL is the only required field; without one, create throws
            // IllegalArgumentException and no request is made.
            if (this.url == null) {
                final IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016252L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            final ProtoRequest<T> request = new ProtoRequest<>(this);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016252L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        // Other names the callers use for setMessage, setUrl and setMethod
        public <M extends Message> ProtoRequestBuilder<T> withMessage(final M message) {
            // Instance overload that sets the request body, unlike the static withMessage, which
            // sets the reply prototype.
            return setMessage(message);
        }

        /**
         * Same effect as setMessage: sets the request body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequest(final M message) {
            return setMessage(message);
        }

        /**
         * Same effect as setMessage: sets the request body.
         */
        public <M extends Message> ProtoRequestBuilder<T> protoMessage(final M message) {
            return setMessage(message);
        }

        /**
         * Passes its argument to setUrl, so it replaces any URL set earlier.
         */
        public ProtoRequestBuilder<T> setSignature(final String url) {
            setUrl(url);
            return this;
        }

        /**
         * Passes its argument to setUrl, so it replaces any URL set earlier.
         */
        public ProtoRequestBuilder<T> setHeader(final String url) {
            setUrl(url);
            return this;
        }

        /**
         * Sets the builder's method to Volley's POST value through setMethod.
         */
        public ProtoRequestBuilder<T> post() {
            setMethod(Request.Method.POST);
            return this;
        }
    }
}
