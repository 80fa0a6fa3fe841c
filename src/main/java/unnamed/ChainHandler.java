/*
 * A chain-of-responsibility contract: each node either handles the action text or forwards it
 * through its settable next link.
 */
package unnamed;

import android.content.Context;

/** One node of a chain of handlers of an action (a JSON text): handles it or passes it on to the next node. */
public interface ChainHandler {
    /** True when this node or one after it handled the action. */
    boolean handle(Context context, String eventType);

    ChainHandler getNextHandler();

    void setNextHandler(ChainHandler nextHandler);
}
