/*
 * One shared instance keeps a single callback slot. Synchronized get and set let the paying thread
 * and the thread of WeChat's answer see the same value; a new payment replaces any earlier
 * callback.
 */
package unnamed;

/**
 * Holds the callback of the WeChat payment in progress until WeChat answers.
 */
public class PayCenter {
    private static final PayCenter INSTANCE = new PayCenter();
    private PayCallback2 callback;

    public static PayCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void setCallback(PayCallback2 callback) {
        this.callback = callback;
    }

    public synchronized PayCallback2 getCallback() {
        return callback;
    }
}
