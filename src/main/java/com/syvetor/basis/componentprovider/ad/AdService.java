/*
 * Starts the ad framework in two stages driven by the app. init stores the ad configuration
 * derived from the launch settings and must run first, because AdManager and initAfterAgreement
 * read it back from AppBootstrap. initAfterAgreement records consent, then starts the device-id
 * and OAID lookups and the work the framework held back. The version getters and isAdBlocked only
 * read state that already exists.
 */
package com.syvetor.basis.componentprovider.ad;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.AdConfig2;
import unnamed.AdConfigManager4;
import unnamed.AdManager;
import unnamed.AdPreloadManager;
import unnamed.AdRefreshScheduler;
import unnamed.AppBootstrap;
import unnamed.AppPrefs;
import unnamed.DeviceIdHelper;
import unnamed.LaunchConfig;
import unnamed.ModuleRegistry;
import unnamed.OaidManager;
import unnamed.SdkConfig2;

/**
 * Starts the ad framework: at launch the SDK configuration (AdConfig7 from the launch settings) and the ad
 * sources the initializers registered; after the privacy agreement the device id.
 */
@Route(path = "/basis/ad")
public class AdService implements IAdService, IProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void setUseIntentLaunch(Application application, boolean useIntent) {
        // the intent-matched launch of the ad preview tool: no preview tool is in the app
    }

    @Override
    public void init(Application application, LaunchConfig config) {
        // Stored before AdManager.initInstance, which reads it back through getAppConfig; swapping
        // the two lines would hand AdManager whatever config was stored before.
        AppBootstrap.setAppConfig(AdConfigManager4.getInstance().getAdConfig(config));
        AdManager.initInstance(AppBootstrap.getAppConfig());
        // the global ad config: cached positions now, the server's after the agreement
        AdConfig2.getInstance().start();
    }

    @Override
    public void initAfterAgreement(Application application, LaunchConfig config) {
        // Consent is recorded before any of the device-id and ad work below starts.
        AppBootstrap.setPrivacyAgreed(true);
        // Relies on init having stored the app config first.
        DeviceIdHelper.getInstance().init(application, AppBootstrap.getAppConfig());
        OaidManager.getInstance(application).requestOaid(application, null);
        // what the ad framework held back until the agreement: the global config, the high-eCPM preload (then the
        // bottom pool) and the revenue reports' schedule
        AdConfig2.getInstance().runPendingInit();
        AdConfig2.getInstance().refreshWithCache();
        AdPreloadManager.getInstance().start();
        AdRefreshScheduler.scheduleRefresh();
    }

    @Override
    public void setOaid(String oaid) {
        AppBootstrap.setCacheTag(oaid);
    }

    @Override
    public int getSDKVersionCode() {
        SdkConfig2 sdk = ModuleRegistry.getModule(SdkConfig2.class);
        // 0 when no SdkConfig2 module is registered, and the name getter below gives null in that
        // case.
        return sdk == null ? 0 : sdk.getSDKVersionCode();
    }

    @Override
    public String getSdkVersionName() {
        SdkConfig2 sdk = ModuleRegistry.getModule(SdkConfig2.class);
        return sdk == null ? null : sdk.getSdkVersionName();
    }

    /** Ads are blocked while the app may show none (AppPrefs.canShowAd). */
    @Override
    public boolean isAdBlocked(String positionId) {
        // positionId is not consulted: one app-wide switch blocks every position alike.
        return !AppPrefs.getInstance().canShowAd();
    }
}
