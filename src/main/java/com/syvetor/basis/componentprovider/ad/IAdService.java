/*
 * Two-step start contract for the ad framework, init at launch and initAfterAgreement after
 * privacy consent, plus version and blocking queries.
 */
package com.syvetor.basis.componentprovider.ad;

import android.app.Application;

import unnamed.LaunchConfig;

/** Starts the ad framework: its configuration at launch, the rest once the user agreed to the privacy policy. */
public interface IAdService {
    void setUseIntentLaunch(Application application, boolean useIntent);

    void init(Application application, LaunchConfig config);

    void initAfterAgreement(Application application, LaunchConfig config);

    void setOaid(String oaid);

    int getSDKVersionCode();

    String getSdkVersionName();

    /**
     * True means no ad may be shown for the position.
     */
    boolean isAdBlocked(String positionId);
}
