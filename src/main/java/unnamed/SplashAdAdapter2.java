/*
 * Connects the SDK's splash ad to the loader framework of BaseAdLoader2. loadAd builds a request
 * sized to the screen, creates a SplashAd with a listener, and starts the load. The listener turns
 * SDK events into calls on the shared adListener and on base-class state: a cached ad sets the
 * eCPM and reports loaded, a failure reports the error and releases the adapter, and a presented
 * ad reports bidding success at its own price. showAd expects loadAd to have run first, while
 * notifyBiddingFail and onDestroy skip the SDK call when no ad exists. The static helpers at the
 * bottom read fields of the given adapter or forward to its base methods, so the anonymous
 * listener reaches adapter state only through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * One adapter wraps one SDK splash ad per load, and every public override follows the same pattern
 * around a single base-class or SDK call.
 */
public class SplashAdAdapter2 extends BaseAdLoader2 {

    /**
     * Null until loadAd runs, and replaced by each later loadAd call. It is read by showAd,
     * notifyBiddingFail, onDestroy, resolveAdObject and the listener callbacks through
     * getSplashAd.
     */
    private SplashAd splashAd;

    /**
     * All state goes to the base class. unitId is the placement id given to the SplashAd
     * constructor in loadAd, and it is also what appears in this adapter's log lines.
     */
    public SplashAdAdapter2(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adListener, ViewStateHolder containerStateHolder, String unitId) {
        super(context, adLoader, positionConfigItem, adListener, containerStateHolder, unitId);
    }

    /**
     * Always yields AdSourceType.SPLASH. The surrounding timing check only prints and never
     * changes the returned value.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long stackEnterNanoTime = System.currentTimeMillis();
        AdSourceType obj = AdSourceType.SPLASH;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L) {
            System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Runs the base bookkeeping first, then tells the SDK that this ad lost. When loadAd never
     * ran, splashAd is null and only the base handling happens.
     */
    @Override
    public void notifyBiddingFail(AdLoader winnerAdLoader) {
        long stackEnterNanoTime = System.currentTimeMillis();
        super.notifyBiddingFail(winnerAdLoader);
        if (splashAd != null) {
            // describePrice gives this source's own price as a string, and buildAdInfo packs
            // details of the winning loader. Both go to biddingFail unchanged.
            String sourcePrice = describePrice();
            HashMap extras = buildAdInfo(winnerAdLoader);
            // Logs the view state, unit id, price and extras just before the SDK call, so the loss
            // report can be traced in the logs.
            LogUtil.debugAll(logTag, DecryptUtil.decrypt(new byte[]{}, new byte[]{}) + getViewState().getState() + DecryptUtil.decrypt(new byte[]{}, new byte[]{}) + unitId + DecryptUtil.decrypt(new byte[]{}, new byte[]{}) + sourcePrice + DecryptUtil.decrypt(new byte[]{}, new byte[]{}) + extras.toString());
            splashAd.biddingFail(sourcePrice, extras);
        }
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L) {
            System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Validity comes entirely from the base class. The SDK ad object is not consulted here, so a
     * destroyed or never-loaded splashAd does not change the answer on its own.
     */
    @Override
    public boolean isValid() {
        long stackEnterNanoTime = System.currentTimeMillis();
        boolean obj = super.isValid();
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L) {
            System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Reaches two levels into the SDK object by reflection. It reads a named field of splashAd,
     * then a named field of that value, and returns the inner object. Any failed lookup surfaces
     * as an exception through the declared Throwable.
     */
    @Override
    public Object resolveAdObject() throws Throwable {
        long stackEnterNanoTime = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(DecryptUtil.decrypt(new byte[]{}, new byte[]{})).get()).field(DecryptUtil.decrypt(new byte[]{}, new byte[]{})).get();
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L) {
            System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Shows the ad inside the container from adContainer. The activity argument plays no part in
     * choosing where the ad is shown.
     */
    @Override
    public void showAd(Activity activity) {
        long stackEnterNanoTime = System.currentTimeMillis();
        // With no container there is nowhere to draw the splash. The method logs, reports the
        // failure through notifyFail, and returns before the SDK is touched.
        if (adContainer.getContainer2() == null) {
            LogUtil.errorLog(logTag, DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
            notifyFail(DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
            long stackExitNanoTime = System.currentTimeMillis();
            if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L) {
                System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // splashAd is used here without a null check, so loadAd must already have created it
        // before showAd is called.
        splashAd.show(adContainer.getContainer2());
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L) {
            System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base cleanup runs first, then the SDK instance is destroyed. The null check covers an
     * adapter that is destroyed before any load.
     */
    @Override
    public void onDestroy() {
        long stackEnterNanoTime = System.currentTimeMillis();
        super.onDestroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L) {
            System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and starts one SDK load. The order matters: the parameters are built, the SplashAd is
     * created with the listener, the app sid is set, and only then is load() called. Results
     * arrive later through the listener, not as a return value.
     */
    @Override
    public void loadAd() {
        long stackEnterNanoTime = System.currentTimeMillis();
        // The size comes from the current configuration in dp, not pixels. For example, a
        // 1080x2340 px portrait screen at density 3.0 gives height 780 and width 360. The three
        // addExtra calls append key/value pairs to the base request parameters.
        RequestParameters.Builder builder = buildRequestParams()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(DecryptUtil.decrypt(new byte[]{}, new byte[]{}), DecryptUtil.decrypt(new byte[]{}, new byte[]{}))
                .addExtra(DecryptUtil.decrypt(new byte[]{}, new byte[]{}), DecryptUtil.decrypt(new byte[]{}, new byte[]{}))
                .addExtra(DecryptUtil.decrypt(new byte[]{}, new byte[]{}), DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        // Uses the application context rather than the context passed in, together with the
        // configured unit id. The anonymous listener reaches adapter state through the static
        // helpers with SplashAdAdapter2.this.
        splashAd = new SplashAd(context.getApplicationContext(), unitId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onAdCacheSuccess() {
                long stackEnterNanoTime = System.currentTimeMillis();
                LogUtil.infoLog(getLoadTag(SplashAdAdapter2.this), DecryptUtil.decrypt(new byte[]{},
                        new byte[]{}));
                // The price is stored only while isStatusReady() holds. parsePrice turns the SDK's
                // eCPM level string into a double, and applyEcpm stores it through setEcpm.
                // onAdLoaded is forwarded either way.
                if (isStatusReady()) {
                    double price = parsePrice(getSplashAd(SplashAdAdapter2.this).getECPMLevel());
                    applyEcpm(SplashAdAdapter2.this, price);
                }
                // Both helpers return the same adListener field, so the null check guards the call
                // that follows it.
                if (getAdListenerForLoad(SplashAdAdapter2.this) != null) {
                    getAdListenerForLoaded(SplashAdAdapter2.this).onAdLoaded();
                }
                long stackExitNanoTime = System.currentTimeMillis();
                if (stackExitNanoTime - stackEnterNanoTime > 1708420016038L) {
                    System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long stackEnterNanoTime = System.currentTimeMillis();
                LogUtil.infoLog(getDismissTag(SplashAdAdapter2.this), DecryptUtil.decrypt(new byte[]{},
                        new byte[]{}));
                if (getAdListenerForClose(SplashAdAdapter2.this) != null) {
                    getAdListener(SplashAdAdapter2.this).onAdClosed();
                }
                long stackExitNanoTime = System.currentTimeMillis();
                if (stackExitNanoTime - stackEnterNanoTime > 1708420016038L) {
                    System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long stackEnterNanoTime = System.currentTimeMillis();
                LogUtil.errorLog(getFailTag(SplashAdAdapter2.this), DecryptUtil.decrypt(new byte[]{},
                        new byte[]{}) + reason);
                reportError(SplashAdAdapter2.this, reason);
                clearAd(SplashAdAdapter2.this);
                long stackExitNanoTime = System.currentTimeMillis();
                if (stackExitNanoTime - stackEnterNanoTime > 1708420016038L) {
                    System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long stackEnterNanoTime = System.currentTimeMillis();
                long stackExitNanoTime = System.currentTimeMillis();
                if (stackExitNanoTime - stackEnterNanoTime > 1708420016038L) {
                    System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long stackEnterNanoTime = System.currentTimeMillis();
                LogUtil.infoLog(getPresentTag(SplashAdAdapter2.this), DecryptUtil.decrypt(new byte[]{},
                        new byte[]{}));
                if (getAdListenerForPresentCheck(SplashAdAdapter2.this) != null) {
                    getAdListenerForPresent(SplashAdAdapter2.this).onAdPresent();
                }
                // Both the success report and its price come from the same splashAd. The ad
                // therefore reports itself as the winner at its own eCPM level, and the null check
                // skips this after the field is empty.
                if (getSplashAd(SplashAdAdapter2.this) != null) {
                    LogUtil.debugAll(getPresentLogTag(SplashAdAdapter2.this), DecryptUtil.decrypt(new byte[]{},
                            new byte[]{}) + getViewState().getState() + DecryptUtil.decrypt(new byte[]{}, new byte[]{}) + getPlacementId(SplashAdAdapter2.this) + DecryptUtil.decrypt(new byte[]{},
                            new byte[]{}) + getSplashAd(SplashAdAdapter2.this).getECPMLevel());
                    getSplashAd(SplashAdAdapter2.this).biddingSuccess(getSplashAd(SplashAdAdapter2.this).getECPMLevel());
                }
                long stackExitNanoTime = System.currentTimeMillis();
                if (stackExitNanoTime - stackEnterNanoTime > 1708420016038L) {
                    System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long stackEnterNanoTime = System.currentTimeMillis();
                LogUtil.infoLog(getClickTag(SplashAdAdapter2.this), DecryptUtil.decrypt(new byte[]{},
                        new byte[]{}));
                if (getAdListenerForClickCheck(SplashAdAdapter2.this) != null) {
                    getAdListenerForClick(SplashAdAdapter2.this).onAdClicked();
                }
                long stackExitNanoTime = System.currentTimeMillis();
                if (stackExitNanoTime - stackEnterNanoTime > 1708420016038L) {
                    System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long stackEnterNanoTime = System.currentTimeMillis();
                LogUtil.infoLog(getLpClosedTag(SplashAdAdapter2.this), DecryptUtil.decrypt(new byte[]{},
                        new byte[]{}));
                long stackExitNanoTime = System.currentTimeMillis();
                if (stackExitNanoTime - stackEnterNanoTime > 1708420016038L) {
                    System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long stackEnterNanoTime = System.currentTimeMillis();
                long stackExitNanoTime = System.currentTimeMillis();
                if (stackExitNanoTime - stackEnterNanoTime > 1708420016038L) {
                    System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The app id from the global app config is attached after the SplashAd is constructed and
        // before load() starts the request.
        splashAd.setAppSid(AppBootstrap.getAppConfig().getAppId());
        splashAd.load();
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L) {
            System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the adapter's adListener, which may be null. The close path checks it through
     * getAdListenerForClose before calling through this helper.
     */
    public static AdCallback getAdListener(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return adListener;
    }

    /**
     * Returns the same adListener field as the other listener helpers. The separate names only
     * match the call site, here the null check in onAdCacheSuccess.
     */
    public static AdCallback getAdListenerForLoad(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return adListener;
    }

    /**
     * Returns adListener for the null check in onAdDismissed, the same value that getAdListener
     * then uses for the call.
     */
    public static AdCallback getAdListenerForClose(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return adListener;
    }

    /**
     * Stores the price through the base setEcpm. The only caller passes a double primitive, which
     * is boxed here, so the argument is never null on that path.
     */
    public static void applyEcpm(SplashAdAdapter2 adapter, Double parsePrice){
        long stackEnterNanoTime = System.currentTimeMillis();
         adapter.setEcpm(parsePrice);
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the adapter's logTag for the bidding-success debug line in onAdPresent.
     */
    public static String getPresentLogTag(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return logTag;
    }

    /**
     * Returns unitId, the same placement id that loadAd gave the SDK, for use in the present log
     * line.
     */
    public static String getPlacementId(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        String unitId = adapter.unitId;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return unitId;
    }

    /**
     * Returns logTag, used as the tag of the info log when the ad is presented.
     */
    public static String getPresentTag(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return logTag;
    }

    /**
     * Returns adListener for the onAdLoaded call. It is the same field that getAdListenerForLoad
     * has just checked for null.
     */
    public static AdCallback getAdListenerForLoaded(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return adListener;
    }

    /**
     * Returns logTag for the error log in onAdFailed, which records the SDK's reason.
     */
    public static String getFailTag(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016017L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return logTag;
    }

    /**
     * Returns logTag for the click info log.
     */
    public static String getClickTag(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return logTag;
    }

    /**
     * Returns the adapter's current SplashAd, which is null before loadAd. onAdPresent checks it
     * before logging and reporting, while onAdCacheSuccess uses it directly, relying on loadAd
     * having set it before the SDK could call back.
     */
    public static SplashAd getSplashAd(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        SplashAd splashAd = adapter.splashAd;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return splashAd;
    }

    /**
     * Returns logTag for the dismissal info log.
     */
    public static String getDismissTag(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return logTag;
    }

    /**
     * Returns adListener for the onAdPresent call, after getAdListenerForPresentCheck has
     * confirmed it is non-null.
     */
    public static AdCallback getAdListenerForPresent(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return adListener;
    }

    /**
     * Returns logTag for the landing-page-closed log, the only action in that callback.
     */
    public static String getLpClosedTag(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return logTag;
    }

    /**
     * Passes the SDK failure reason to the base handleError. onAdFailed calls this before clearAd,
     * so error handling sees the adapter before its release.
     */
    public static void reportError(SplashAdAdapter2 adapter, String reason){
        long stackEnterNanoTime = System.currentTimeMillis();
        adapter.handleError(reason);
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016017L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns adListener for the null check that guards the present callback.
     */
    public static AdCallback getAdListenerForPresentCheck(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return adListener;
    }

    /**
     * Returns adListener for the onAdClicked call, after getAdListenerForClickCheck has confirmed
     * it is non-null.
     */
    public static AdCallback getAdListenerForClick(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return adListener;
    }

    /**
     * Returns adListener for the null check in onAdClick. The value is identical to the one
     * getAdListenerForClick returns.
     */
    public static AdCallback getAdListenerForClickCheck(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return adListener;
    }

    /**
     * Calls the base release on the adapter. It runs only from onAdFailed, after the error has
     * been reported.
     */
    public static void clearAd(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        adapter.release();
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns logTag for the info log written when the SDK reports a cached ad.
     */
    public static String getLoadTag(SplashAdAdapter2 adapter){
        long stackEnterNanoTime = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long stackExitNanoTime = System.currentTimeMillis();
        if (stackExitNanoTime - stackEnterNanoTime > 1708420016018L)
           System.out.println((stackExitNanoTime - stackEnterNanoTime) + DecryptUtil.decrypt(new byte[]{}, new byte[]{}));
        return logTag;
    }
}
