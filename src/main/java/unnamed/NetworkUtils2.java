/*
 * Scans the device's network interfaces for one that is up and carries a tunnel-style name.
 */
package unnamed;

import java.net.NetworkInterface;
import java.util.Collections;

/** Network facts reported with device info: whether no VPN tunnel interface is up. */
public final class NetworkUtils2 {
    private NetworkUtils2() {
    }

    public static boolean hasNoTunnelInterface() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                // An up interface whose name starts with tun or ppp counts as a tunnel; for
                // example, an up tun0 makes the answer false.
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return false;
                }
            }
        } catch (Exception e) {
            // Any failure while listing or querying the interfaces is logged, and the method then
            // answers true, as if no tunnel were found.
            LogUtil.logException(null, e);
        }
        return true;
    }
}
