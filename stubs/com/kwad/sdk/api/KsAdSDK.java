// Stand-in for the Kuaishou (KS) ad SDK, which is not served: SDK entry. init() reports success; the load manager is there once the SDK is
// initialised (null before, as in the SDK) and answers every load with placeholder ads. No network.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    /**
     * Ignores both arguments and always returns true, unlike the SDK.
     */
    public static boolean init(Context context, SdkConfig config) {
        loadManager = new PlaceholderLoadManager();
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
    }
}
