/*
 * Immutable event holding the push payload as raw, unparsed JSON text, set once by the
 * constructor.
 */
package unnamed;

/** A push message (its JSON text), posted on the event bus for the web page. */
public class PushMessageEvent {
    private final String pushInfo;

    public PushMessageEvent(String pushInfo) {
        this.pushInfo = pushInfo;
    }

    public String getPushInfo() {
        return pushInfo;
    }
}
