/*
 * A mutable builder for an HTTP method, URL, headers and query parameters. Setters return this for
 * chaining, the method defaults to GET, and the map getters never return null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestBuilder {
    private String method = "GET";
    private String url;
    /**
     * Stored as the caller's map itself, not a copy, so later changes by the caller show up here.
     */
    private Map<String, String> headers;
    private Map<String, String> queryParams;

    public HttpRequestBuilder setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public HttpRequestBuilder setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        // Created lazily on first read, so callers can put entries into the returned map, and
        // those entries are kept.
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public Map<String, String> getQueryParams() {
        // Same lazy creation as headers; setting null and then reading yields a new empty map.
        if (queryParams == null) {
            queryParams = new HashMap<>();
        }
        return queryParams;
    }
}
