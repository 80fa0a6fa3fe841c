/*
 * Immutable pair of a page message's code and data, both set once by the constructor.
 */
package unnamed;

/**
 * A message from a web page posted on the event bus (WebViewHelper.dispatchMessage): its code and its data.
 */
public class Message2 {
    public final int code;
    public final String data;

    public Message2(int code, String data) {
        this.code = code;
        this.data = data;
    }
}
