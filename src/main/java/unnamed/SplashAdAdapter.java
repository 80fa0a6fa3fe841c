/*
 * Wraps an ad SDK's splash ad as a bidding adapter. onFinish builds a SplashAD with a listener and
 * fetches the ad without showing it, and the listener forwards SDK events to the inherited
 * callback field. A successful load records price and extra info and sets loaded. A failed load
 * clears requesting and reports either a failure or a no-ad result, chosen by loaded. showAd needs
 * a fetched ad and displays it in viewState's second container; requestBid and notifyBidResult
 * send win and loss notices to the SDK, and the public static accessors let the anonymous listener
 * read and write the adapter's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdAdapter extends RewardVideoBidAdapter {
    /**
     * Stays null until onFinish runs; requestBid and notifyBidResult skip their work while it is
     * null, but showSplashAd and extractSplashJson need it set.
     */
    private SplashAD splashAd;
    /**
     * Becomes true after the first qualifying tick is reported, which keeps onAdTick to one call;
     * nothing in this class sets it back to false.
     */
    private boolean expired;
    /**
     * Set true only in onADLoaded; onNoAD reads it to choose between the failure path and the
     * reload path.
     */
    private boolean loaded;

    public SplashAdAdapter(Context context, AbstractAdLoader bannerAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback loadListener, ViewStateHolder viewState, String adapterTag) {
        super(context, bannerAdLoader, positionConfigItem, loadListener, viewState, adapterTag);
    }

    /**
     * Starts a fetch only; the outcome arrives later through onADLoaded or onNoAD on the listener
     * built here.
     */
    @Override
    public void onFinish() {
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtil.infoLog(getDismissTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The close is forwarded only when a callback is present; otherwise the dismissal
                // is just logged.
                if (getDismissListenerRef(SplashAdAdapter.this) != null) {
                    getDismissListener(SplashAdAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onADPresent() {
                LogUtil.infoLog(getPresentTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check and the call use different accessors, but both return the same
                // callback field.
                if (getPresentListener(SplashAdAdapter.this) != null) {
                    getExposeListener(SplashAdAdapter.this).onAdExposure();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.infoLog(getClickTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(SplashAdAdapter.this) != null) {
                    getClickListener(SplashAdAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADTick(long remain) {
                // Reported once, when less than a second of the countdown is left
                if (remain <= 900 && getTickListenerRef(SplashAdAdapter.this) != null && !isExpired(SplashAdAdapter.this)) {
                    LogUtil.infoLog(getTickTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + remain);
                    getTickListener(SplashAdAdapter.this).onAdTick();
                    // For example, ticks of 1200, 800 and 100 ms: 1200 is ignored, 800 reports and
                    // sets expired, and 100 is skipped because expired is now true.
                    setExpired(SplashAdAdapter.this, true);
                }
            }

            @Override
            public void onADExposure() {
                LogUtil.infoLog(getExposureTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // Price and extra info are stored before the callback fires, so a listener
                // reacting to onAdLoaded already sees the bid price.
                setPriceFromResult(getSplashAd(SplashAdAdapter.this).getECPM(), getSplashAd(SplashAdAdapter.this).getECPMLevel());
                setLoaded(SplashAdAdapter.this,true);
                setExtraData(getSplashAd(SplashAdAdapter.this).getExtraInfo());
                if (getLoadListenerRef(SplashAdAdapter.this) != null) {
                    getLoadListener(SplashAdAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // These defaults are used when the SDK passes a null error: code 500 and an empty
                // message.
                int errorCode = 500;
                String errorMsg = "";

                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                LogUtil.errorLog(getErrorTag(SplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Requesting is cleared on both paths below.
                setRequesting(SplashAdAdapter.this, false);
                // With an ad already loaded, the error goes out through dispatchError and
                // reportFailure, and no reload is attempted.
                if (isLoaded(SplashAdAdapter.this)) {
                    dispatchError(errorCode, errorMsg);
                    notifyFailure(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    return;
                }
                // Without a loaded ad, reloadBid runs first, then the no-ad result is reported and
                // the load is finished.
                reloadBid("", 0, 3);
                notifyNoAdError(SplashAdAdapter.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                finishRequest(SplashAdAdapter.this);
            }
        };
        // TextUtils.isEmpty treats both null and "" as empty, so the bid token is passed to the
        // SDK only when it has content.
        if (TextUtils.isEmpty(bidStId)) {
            splashAd = new SplashAD(context, getAdUnitId(), adListener, 5000);
        } else {
            splashAd = new SplashAD(context, getAdUnitId(), adListener, 5000, bidStId);
        }
        // Loads the ad without displaying it; display happens later through showAd.
        splashAd.fetchAdOnly();
    }

    private void showSplashAd(Activity activity) {
        // The ad can show only with a view state, a second container and a live activity that is
        // not finishing; the if/else below also requires the container to be attached to a window.
        boolean canShow = viewState != null && viewState.getContainer2() != null && activity != null && !activity.isFinishing();
        if (canShow && viewState.getContainer2().isAttachedToWindow()) {
            canShow = true;
        } else {
            canShow = false;
        }
        LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            splashAd.showAd(viewState.getContainer2());
        } else {
            LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the ad cannot be shown, code -500 goes to dispatchError and a message goes to
            // reportFailure; showAd is never called.
            dispatchError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        showSplashAd(activity);
    }

    /**
     * Sends a win notice with the inherited winPrice; before onFinish has created the ad, this
     * does nothing.
     */
    @Override
    public void requestBid() {
        if (splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public boolean isEnabled() {
        // Always reports enabled, with no check of state.
        return true;
    }

    @Override
    public void notifyBidResult(String winUrl, int lossPrice) {
        if (splashAd != null) {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdLoader().resolveUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossPrice);
            // Reports a loss with the given price, a fixed reason value of 1 and the winner's URL.
            splashAd.sendLossNotification(lossPrice, 1, winUrl);
        }
    }

    // Walks the SDK's internal object chain by reflection down to the ad's JSON data
    public JSONObject extractSplashJson() throws Throwable {
        // Each step reads a named field from the object found by the step before. The first field
        // is looked up on the class two levels above SplashAD's runtime class, and the last one on
        // messageObj's superclass. A null at any step fails on getClass, and reflection errors
        // propagate to the caller as Throwable.
        Object bridge2 = ReflectUtil.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object proxy = ReflectUtil.getFieldValue(bridge2, bridge2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object page = ReflectUtil.getFieldValue(proxy, proxy.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object message = ReflectUtil.getFieldValue(page, page.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object messageObj = ReflectUtil.getFieldValue(message, message.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtil.getFieldValue(messageObj, messageObj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Passes through whatever extractSplashJson throws, so callers must handle Throwable.
        return extractSplashJson();
    }

    /**
     * Many accessors below return the same tag or callback field under different names; changing
     * one field affects every event that uses it.
     */
    public static String getErrorTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.tag;
    }

    /**
     * Like the other setters here, it returns the value it wrote.
     */
    public static boolean setLoaded(SplashAdAdapter splashAdAdapter, boolean z) {
        splashAdAdapter.loaded = z;
        return z;
    }

    public static void notifyFailure(SplashAdAdapter splashAdAdapter, String str) {
        splashAdAdapter.reportFailure(str);
    }

    public static String getDismissTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.tag;
    }

    public static String getExposureTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.tag;
    }

    public static AdCallback getLoadListenerRef(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.callback;
    }

    public static String getTickTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.tag;
    }

    public static boolean isExpired(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.expired;
    }

    public static boolean isLoaded(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.loaded;
    }

    public static AdCallback getTickListener(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.callback;
    }

    public static SplashAD getSplashAd(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.splashAd;
    }

    public static AdCallback getDismissListener(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.callback;
    }

    public static AdCallback getClickListenerRef(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.callback;
    }

    public static boolean setExpired(SplashAdAdapter splashAdAdapter, boolean z) {
        splashAdAdapter.expired = z;
        return z;
    }

    /**
     * Writes the inherited requesting flag; onNoAD uses this to clear it on every failure.
     */
    public static boolean setRequesting(SplashAdAdapter splashAdAdapter, boolean z) {
        splashAdAdapter.requesting = z;
        return z;
    }

    public static AdCallback getDismissListenerRef(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.callback;
    }

    public static AdCallback getClickListener(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.callback;
    }

    public static String getPresentTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.tag;
    }

    public static String getClickTag(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.tag;
    }

    /**
     * Ends the load through the inherited finishLoad; onNoAD calls it only on the no-ad path.
     */
    public static void finishRequest(SplashAdAdapter splashAdAdapter) {
        splashAdAdapter.finishLoad();
    }

    public static AdCallback getExposeListener(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.callback;
    }

    public static AdCallback getPresentListener(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.callback;
    }

    public static AdCallback getLoadListener(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.callback;
    }

    public static AdCallback getTickListenerRef(SplashAdAdapter splashAdAdapter) {
        return splashAdAdapter.callback;
    }

    /**
     * Routes through the inherited reportNoAd, which is separate from the reportFailure used when
     * an ad had already loaded.
     */
    public static void notifyNoAdError(SplashAdAdapter splashAdAdapter, String str) {
        splashAdAdapter.reportNoAd(str);
    }

    @Override
    public boolean hasActivity() {
        // Always returns true, whatever the adapter's state.
        return true;
    }
}
