/*
 * Adapts the Baidu express interstitial SDK to the app's shared ad-loader base class. loadAd
 * builds a fresh ExpressInterstitialAd for unitId, attaches a listener and starts the request. The
 * listener turns SDK events into calls on inherited methods and on the shared AdCallback. The ad
 * counts as loaded only when the video download succeeds, at which point its ECPM level is parsed
 * and stored. Both load failure and no-fill report a failure string and then move on to the next
 * loader. showAd, notifyBiddingFail and resolveAdObject work on the SDK object left by the latest
 * loadAd, so they depend on loadAd having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Interstitial loader for one Baidu unit. Apart from expressAd, all state it reads (context,
 * unitId, slotId, listener) is inherited from the base class, and the static helpers at the end
 * give the anonymous listener access to that state.
 */
public class BaiduInterstitialAd extends BaseAdLoader2 {

    /**
     * Assigned only in loadAd, so it stays null until the first load. Each later load replaces it,
     * and every other method acts on whichever instance was created last.
     */
    private ExpressInterstitialAd expressAd;

    /**
     * Forwards every argument unchanged to the base class and adds no setup of its own; expressAd
     * is created later, in loadAd.
     */
    public BaiduInterstitialAd(Context context, AbstractAdLoader abstractAdLoader,
                               PositionConfigBean.PositionConfigItem config, AdCallback callback,
                               ViewStateHolder viewStateHolder, String slotId) {
        super(context, abstractAdLoader, config, callback, viewStateHolder, slotId);
    }

    /**
     * Always reports INTERACTION as the source type, whatever the load or show state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }


    /**
     * The base class is notified first and unconditionally. The SDK is told about the lost auction
     * only when an ad object exists, so a loader that never loaded only updates base-class state.
     */
    @Override
    public void notifyBiddingFail(AdLoader winLoader) {
        long startTime = System.currentTimeMillis();
        super.notifyBiddingFail(winLoader);
        if (expressAd != null) {
            // The price string and the info map built for the winning loader are computed once.
            // The same values go to the debug log and to biddingFail, so the log shows exactly
            // what the SDK received.
            String price = describePrice();
            HashMap adInfo = buildAdInfo(winLoader);
            LogUtil.debugAll(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString());
            expressAd.biddingFail(price, adInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no Baidu-specific logic and does not consult expressAd.isReady. Whether the cache counts
     * as available is decided entirely by the base class.
     */
    @Override
    public boolean isCacheAvailable() {
        long startTime = System.currentTimeMillis();
        boolean valid = super.isCacheAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Reads one field from expressAd, then a second field from that result, and returns the inner
     * value. Any reflection failure, such as a field name that no longer exists in the SDK class,
     * surfaces as the declared Throwable, so callers must handle it.
     */
    @Override
    public Object resolveAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a nested field of the SDK ad object by reflection
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * Shows only when an ad object exists and the SDK reports it ready. Otherwise it reports
     * failure code -100 through reportFailure instead of throwing. onADExposureFailed reports the
     * same code.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else reportFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call creates a new SDK object and drops the previous one, so callbacks from an earlier
     * request no longer match the ad that showAd would display.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        expressAd = new ExpressInterstitialAd(context, unitId);
        // The app id comes from the global app configuration, not from the position config passed
        // to the constructor.
        expressAd.setAppSid(AppBootstrap.getAppConfig().getAppId());
        // The listener is attached before load is called, so no event raised by the request can be
        // missed.
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdFailed(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getFailSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The code and the message reach onLoadFailed joined with no separator, for
                // example 5004 and "no fill" become "5004no fill".
                reportAdFailed(BaiduInterstitialAd.this, code, message);
                retryAfterFailure(BaiduInterstitialAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This callback, not onADLoaded, signals load success to the app: the ECPM is stored
            // and onAdLoaded fires only after the video download completes.
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // The ECPM is stored only while isStatusReady() is true. onAdLoaded below still
                // fires when it is false, leaving whatever ECPM the base class already holds.
                if (isStatusReady()) {
                    // The SDK's ECPM level string is converted to a double by parsePrice, then
                    // boxed to Double for the static setEcpm helper.
                    double ecpm = parsePrice(getExpressAd(BaiduInterstitialAd.this).getECPMLevel());
                    setEcpm(BaiduInterstitialAd.this, ecpm);
                }
                // The null check and the call both read the same listener field through different
                // helpers, so onAdLoaded is skipped only when no callback was supplied.
                if (getLoadListenerRef(BaiduInterstitialAd.this) != null) {
                    LogUtil.infoLog(getVideoSuccessSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getLoadListener(BaiduInterstitialAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016028L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. A failed video download neither reports a failure nor triggers the next
            // loader, so this event alone leaves the load without any result callback.
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getVideoFailSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016028L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getNoAdSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportNoAd(BaiduInterstitialAd.this, code, message);
                scheduleRetry(BaiduInterstitialAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getLoadSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An exposure failure is reported as the same -100 failure that showAd uses when no
            // ready ad exists.
            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();
                reportFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016028L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. Cache outcome does not affect the loaded state, which is driven by
            // onVideoDownloadSuccess.
            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getCacheSuccessSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. A cache failure does not trigger a retry or a failure report.
            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getCacheFailSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getExposureSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getAdListener(BaiduInterstitialAd.this) != null) getExposureListener(BaiduInterstitialAd.this).onAdExposed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016028L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getClickSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(BaiduInterstitialAd.this) != null) getListener(BaiduInterstitialAd.this).onAdClicked();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getCloseSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerRef(BaiduInterstitialAd.this) != null) getCloseListener(BaiduInterstitialAd.this).onAdClosed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtil.infoLog(getLpClosedSlotId(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016028L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Request parameters from the base-class builder are applied before load, because load is
        // the call that sends the request.
        expressAd.setRequestParameters(buildRequestParams().build());
        expressAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The eight static listener accessors here and below (getListener, getAdListener,
     * getCloseListener, getCloseListenerRef, getClickListenerRef, getExposureListener,
     * getLoadListener, getLoadListenerRef) all return the same inherited listener field. The
     * distinct names do not select different callbacks.
     */
    public static AdCallback getListener(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = target.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback getAdListener(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = target.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the parsed ECPM to the inherited instance setter. This is the only path by which
     * this class records a price.
     */
    public static void setEcpm(BaiduInterstitialAd target, Double price) {
        long startTime = System.currentTimeMillis();
        target.setEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getCloseListener(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = target.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Behaves identically to reportAdFailed: both hand code plus message, concatenated as a
     * string, to onLoadFailed.
     */
    public static void reportNoAd(BaiduInterstitialAd target, int code, String msg) {
        long startTime = System.currentTimeMillis();
        target.onLoadFailed(code + msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every get...SlotId helper in this class returns the same inherited slotId field, which the
     * listener uses as the log tag for each event.
     */
    public static String getCloseSlotId(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        String slotId = target.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdCallback getCloseListenerRef(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = target.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback getClickListenerRef(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = target.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickSlotId(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        String slotId = target.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Behaves identically to retryAfterFailure: both only call loadNext, which is invoked after a
     * failure has already been reported.
     */
    public static void scheduleRetry(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        target.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onAdFailed; it records the failure but does not start the next loader. The listener
     * calls retryAfterFailure for that.
     */
    public static void reportAdFailed(BaiduInterstitialAd target, int code, String msg) {
        long startTime = System.currentTimeMillis();
        target.onLoadFailed(code + msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getExposureListener(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = target.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getVideoFailSlotId(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        String slotId = target.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getVideoSuccessSlotId(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        String slotId = target.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdCallback getLoadListener(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = target.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCacheFailSlotId(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        String slotId = target.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdCallback getLoadListenerRef(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = target.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCacheSuccessSlotId(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        String slotId = target.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getExposureSlotId(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        String slotId = target.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getFailSlotId(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        String slotId = target.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getLoadSlotId(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        String slotId = target.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getLpClosedSlotId(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        String slotId = target.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Called by onAdFailed after reportAdFailed, so the failure is recorded before the next loader
     * starts.
     */
    public static void retryAfterFailure(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        target.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdSlotId(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        String slotId = target.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Returns the SDK object from the latest loadAd. onVideoDownloadSuccess calls it only after
     * loadAd has assigned the field, because the listener is registered after the assignment.
     */
    public static ExpressInterstitialAd getExpressAd(BaiduInterstitialAd target) {
        long startTime = System.currentTimeMillis();
        ExpressInterstitialAd expressAd = target.expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

}
