/*
 * Adapts the SDK's UnifiedInterstitialAD full-screen interstitial to the shared bidding adapter
 * base. onFinish builds one listener, creates the SDK object for the current activity (with or
 * without a bid token) and starts a full-screen load. SDK callbacks then reach the inherited
 * adCallback through the static accessors; a received ad first records price, extra data and the
 * loaded flag, and a no-fill goes through reloadBid, finishLoad and notifyLoadFailed. showAd,
 * requestBid, notifyBidResult and destroy use interstitialAD only once onFinish has set it, and
 * getExtraInfo reads the SDK's raw response JSON by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Relies on inherited state from RewardVideoBidAdapter: adCallback, loaded, tag, context,
 * positionId, unitId, bidStId and winPrice are all read or written here but declared in the base
 * class.
 */
public class GdtInterstitialAd extends RewardVideoBidAdapter {

    /**
     * Stays null until onFinish runs with a non-null activity. showAd, requestBid, notifyBidResult
     * and destroy check it for null, but getRawResponse dereferences it directly.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Only stores state through the base constructor. No SDK object exists yet, so nothing loads
     * until onFinish is called.
     */
    public GdtInterstitialAd(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem position, AdCallback callback, ViewStateHolder stateHolder, String adPrice) {
        super(context, loader, position, callback, stateHolder, adPrice);
    }

    /**
     * Forwards the message unchanged to the inherited notifyLoadFailed. onNoAD calls this after
     * releaseAd, which keeps the same finish-then-fail order that onFinish uses when there is no
     * activity.
     */
    public static void reportLoadError(GdtInterstitialAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and every other AdCallback accessor below return the same adCallback field. When a
     * listener null-checks one accessor and then calls another, both read that one field, so the
     * check guards the call.
     */
    public static AdCallback getLoadedListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Read by onVideoComplete to deliver the completion event after getVideoCompleteListener has
     * confirmed a callback is present.
     */
    public static AdCallback getVideoListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Used by onADClosed as the null guard before the two close notifications are sent.
     */
    public static AdCallback getClosedListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies the callback that receives onAdClosed, the second of the two close calls.
     */
    public static AdCallback getCloseNotifyListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Serves as the null guard in onADClicked.
     */
    public static AdCallback getClickListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies the callback that receives onAdClicked once the guard has passed.
     */
    public static AdCallback getClickNotifyListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Calls the inherited finishLoad. onNoAD calls this before reporting the error, so the load is
     * marked finished before the failure callback fires.
     */
    public static void releaseAd(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        ad.finishLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the inherited loaded flag and returns the same value it was given. Passing true from
     * onADReceive marks the ad as ready before onAdLoaded is sent.
     */
    public static boolean setLoaded(GdtInterstitialAd ad, boolean loaded) {
        long start = System.currentTimeMillis();
        ad.loaded = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Supplies the callback that receives onAdExposure in onADExposure.
     */
    public static AdCallback getExposureListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies the callback that receives onAdClosing, which onADClosed sends before onAdClosed.
     */
    public static AdCallback getCloseListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Serves as the null guard in onADExposure.
     */
    public static AdCallback getExposureTarget(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Serves as the null guard in onVideoComplete.
     */
    public static AdCallback getVideoCompleteListener(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Serves as the null guard in onADReceive before onAdLoaded is sent.
     */
    public static AdCallback getLoadedTarget(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the stored SDK object. Inside the listener it is non-null because onFinish assigns
     * the field before loadFullScreenAD starts the load that produces the callbacks.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAd ad) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD interstitial = ad.interstitialAD;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitial;
    }

    /**
     * Entry point for loading. It either fails at once because no activity is available, or
     * creates the SDK interstitial and starts an asynchronous full-screen load whose outcome
     * arrives through the listener.
     */
    @Override
    public void onFinish() {
        long start = System.currentTimeMillis();
        // Without an activity the SDK object cannot be built. The code logs the decoded message,
        // calls finishLoad, and then calls notifyLoadFailed with that same message. It returns
        // without touching interstitialAD, so on a first call the field stays null.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoLog(tag, msg);
            finishLoad();
            notifyLoadFailed(msg);
            // The toast appears only when the app config reports debug mode. It shows positionId
            // and the failure message to help identify which placement failed.
            if (AppBootstrap.getAppConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016073L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One anonymous listener handles every SDK event for this load and captures
        // GdtInterstitialAd.this. Only the receive, exposure, click, close and no-ad events change
        // adapter state or reach adCallback; the rest only log or do nothing.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                GdtInterstitialAd ad = GdtInterstitialAd.this;
                // The ECPM and ECPM level come from the SDK object. Together with the extra data
                // they are recorded before loaded is set and onAdLoaded fires, so a callback that
                // reacts to the load already sees the price.
                ad.setPriceFromResult(GdtInterstitialAd.getInterstitialAD(ad).getECPM(), GdtInterstitialAd.getInterstitialAD(GdtInterstitialAd.this).getECPMLevel());
                GdtInterstitialAd self = GdtInterstitialAd.this;
                // Uses the SDK object's own getExtraInfo, not this class's reflective
                // getExtraInfo, and stores the result through the inherited setExtraData.
                self.setExtraData(GdtInterstitialAd.getInterstitialAD(self).getExtraInfo());
                GdtInterstitialAd.setLoaded(GdtInterstitialAd.this, true);
                // Sends onAdLoaded only when a callback is registered. The loaded flag is set
                // either way.
                if (GdtInterstitialAd.getLoadedTarget(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getLoadedListener(GdtInterstitialAd.this).onAdLoaded();
                }
                // The media listener is attached only after an ad has been received. Of its
                // events, only video completion reaches adCallback; the others just log.
                GdtInterstitialAd.getInterstitialAD(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Completion is forwarded only when adCallback is present, so a missing
                        // callback silently drops the event.
                        if (GdtInterstitialAd.getVideoCompleteListener(GdtInterstitialAd.this) != null) {
                            GdtInterstitialAd.getVideoListener(GdtInterstitialAd.this).onVideoComplete();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016072L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long start = System.currentTimeMillis();
                        // The error text and code are appended only when adError is non-null. A
                        // video error only logs; it neither fails the load nor notifies
                        // adCallback.
                        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()) : ""));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016072L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long start = System.currentTimeMillis();
                        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016072L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long start = System.currentTimeMillis();
                        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016072L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long start = System.currentTimeMillis();
                        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016072L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long start = System.currentTimeMillis();
                        // Appends the video duration reported by the SDK to the log line, and does
                        // nothing else with it.
                        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016072L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long start = System.currentTimeMillis();
                        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016072L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long start = System.currentTimeMillis();
                        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016072L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long start = System.currentTimeMillis();
                        LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708420016072L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The exposure event from the SDK is the one this adapter reports as display, through
            // onAdExposure. onADOpened only logs.
            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getExposureTarget(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getExposureListener(GdtInterstitialAd.this).onAdExposure();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A click is forwarded to onAdClicked only when adCallback is present.
            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getClickListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getClickNotifyListener(GdtInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing sends two calls in a fixed order, onAdClosing first and then onAdClosed,
            // both on the same adCallback guarded by one null check.
            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getClosedListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getCloseListener(GdtInterstitialAd.this).onAdClosing();
                    GdtInterstitialAd.getCloseNotifyListener(GdtInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application is neither logged nor forwarded.
            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On no fill, the first step is reloadBid with an empty string, 0 and 3. Next come the
            // log, finishLoad through releaseAd, and then notifyLoadFailed. For example, error
            // code 5004 gives a failure message that starts with "5004", then the decoded
            // separator, then the SDK's error text.
            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                GdtInterstitialAd.this.reloadBid("", 0, 3);
                LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtInterstitialAd.releaseAd(GdtInterstitialAd.this);
                GdtInterstitialAd.reportLoadError(GdtInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Opening only logs. Display is reported from onADExposure instead.
            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render success is ignored, and the ad counts as loaded from onADReceive alone.
            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render failure is ignored as well, so it does not call notifyLoadFailed or clear the
            // loaded flag.
            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video caching only logs. Readiness was already signalled in onADReceive, so nothing
            // waits on this event.
            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708420016073L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The activity is read again here. The null check above has already returned for the case
        // where none is available.
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty. Without a bid token the plain
        // three-argument constructor is used; with one, the five-argument form receives null and
        // the token.
        if (TextUtils.isEmpty(bidStId)) {
            // The field must be assigned before loadFullScreenAD is called. The listener reads the
            // ad back through getInterstitialAD, for example to get the ECPM in onADReceive.
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, interstitialADListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, interstitialADListener, null, bidStId);
        }

        // Starts the asynchronous load. Success, no-fill and later display events all come back
        // through interstitialADListener rather than as a return value.
        interstitialAD.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing if onFinish never created the SDK object. It does not check the loaded flag, so
     * showing before onADReceive is left to the SDK.
     */
    @Override
    public void showAd(Activity act) {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(act);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, so this adapter always takes part in bidding.
     */
    @Override
    public boolean isBiddingSupported() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sends the SDK a win notification with the inherited winPrice field. If no SDK object exists,
     * nothing is sent.
     */
    @Override
    public void requestBid() {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The winPrice parameter shadows the inherited field, so the loss notification uses the
     * argument. For example, notifyBidResult("a1", 120) logs source, unit, auction and price, then
     * calls sendLossNotification(120, 1, "a1").
     */
    @Override
    public void notifyBidResult(String auctionId, int winPrice) {
        long start = System.currentTimeMillis();
        if (interstitialAD != null) {
            LogUtil.debugAll(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + auctionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            interstitialAD.sendLossNotification(winPrice, 1, auctionId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Five reflective field reads in a row; each result becomes the next lookup target. A missing
     * field, a null intermediate object or a non-JSONObject final value throws, and the declared
     * Throwable passes that to the caller.
     */
    public JSONObject getRawResponse() throws Throwable {
        long start = System.currentTimeMillis();
        // Walk the SDK's internal objects by reflection down to the response JSON
        UnifiedInterstitialAD ad = interstitialAD;
        // The first field is looked up on the class two levels above the ad's runtime class, which
        // is where this lookup expects it to be declared.
        Object adDelegate = ReflectUtil.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o = ReflectUtil.getFieldValue(adDelegate, adDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o1 = ReflectUtil.getFieldValue(o, o.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object o2 = ReflectUtil.getFieldValue(o1, o1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of o2's class and cast to JSONObject. This
        // cast throws ClassCastException if the value has any other type.
        JSONObject result = (JSONObject) ReflectUtil.getFieldValue(o2, o2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the raw response JSON from getRawResponse as is. Any reflection failure there
     * propagates out of this method.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject result = getRawResponse();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns true, so this adapter never disables itself.
     */
    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The base-class cleanup runs first, and the SDK object is destroyed only if onFinish created
     * one. The field itself is not reset to null.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
