/*
 * A single eagerly created instance holds a flag that starts true and is overwritten by every
 * onNetworkChanged call. It is volatile, so a write from one thread is seen by readers on others.
 */
package unnamed;

/** Whether the account server was last reached (UserSessionManager reports each user-info answer). */
public final class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private volatile boolean available = true;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void onNetworkChanged(boolean available) {
        this.available = available;
    }
}
