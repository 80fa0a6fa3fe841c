// Stand-in for the Kuaishou (KS) ad SDK, which is not served: the app's answers on what device data the SDK may read.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getImei() {
        return "";
    }

    public String getAndroidId() {
        return "";
    }

    public String getOaid() {
        return "";
    }
}
