/*
 * A marker type: the private constructor leaves DONE as the only instance, so a result can be
 * compared by identity.
 */
package unnamed;

/** What a fire-and-forget callback gives back (nothing to tell). */
public final class InvokeResult {
    public static final InvokeResult DONE = new InvokeResult();

    private InvokeResult() {
    }
}
