/*
 * Subclasses override getBaseUrl with their service prefix; buildUrl passes host, prefix and path
 * to DeviceInfoReporter for signing, and newRequest starts a JSON request builder bound to the
 * same context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Base of the clients of the ad framework's server, one client per service: the service's prefix
 * ({@link #getBaseUrl()}), the host ({@link #getHost()}, the server base address setting) and signed urls
 * (host + prefix + path + timestamp), sent as signed JSON requests on the default queue.
 */
public abstract class BaseReporter {

    protected final Context context;

    public BaseReporter(Context context) {
        this.context = context;
    }

    /** Path prefix of this client's service. */
    public String getBaseUrl() {
        // Empty by default, so a client without a prefix signs host plus path alone.
        return "";
    }

    public String getHost() {
        return HostConfig.getBaseUrl();
    }

    public String buildUrl(String path) {
        return DeviceInfoReporter.buildSignature(getHost(), getBaseUrl(), path);
    }

    public ApiRequest.Builder<JsonApiRequest, JSONObject> newRequest() {
        return JsonApiRequest.createBuilder(context);
    }
}
