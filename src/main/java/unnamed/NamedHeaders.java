/*
 * Pairs a name with a header map in final fields; the map is stored as passed in, not copied, so
 * later changes the caller makes to it show through getHeaders.
 */
package unnamed;

import java.util.Map;

public class NamedHeaders {
    private final String name;
    private final Map<String, String> headers;

    public NamedHeaders(String name, Map<String, String> headers) {
        this.name = name;
        this.headers = headers;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
