/*
 * Skips updates unless the active network is Wi-Fi. shouldSkip refreshes wifiConnected, and
 * isOffline and isEnabled read only that cached value. Until shouldSkip first runs, the flag is
 * false and both return true.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WifiOnlyGate extends CachePolicy {
    private boolean wifiConnected;

    @Override
    public boolean shouldSkip(UpdateInfo updateInfo) {
        wifiConnected = isWifiConnected();
        return !wifiConnected;
    }

    @Override
    public boolean isOffline() {
        return !wifiConnected;
    }

    @Override
    public boolean isEnabled() {
        return !wifiConnected;
    }

    private boolean isWifiConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) ActivityStackManager.getInstance().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // No active network counts as not connected to Wi-Fi.
        return ni != null && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
