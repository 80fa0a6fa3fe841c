/*
 * Adapts one rewarded-video ad from the com.qq.e SDK to the bidding adapter it extends. onFinish
 * builds an SDK listener, creates the ad through createRewardVideoAd and starts loading. The
 * listener's callbacks then record load state, price and extra data, and pass events on to the
 * adapter's AdCallback. showAd refuses a second show and registers a rule under positionKey with
 * ActivityRuleManager before playback; onADShow, or a post-load onError, removes that rule again.
 * Bid outcomes reach the SDK through requestBid (win) and notifyBidResult (loss), and static
 * accessors let the anonymous listener read and write the adapter's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fields such as adKey, adId, adType, adOption, adCallback, adPositionConfig, adExposed and
 * winPrice are not declared here, so they come from RewardVideoBidAdapter; this class only reads
 * them, except adExposed, which onADLoad sets.
 */
public class RewardVideoAdAdapter extends RewardVideoBidAdapter {

    /**
     * The SDK ad object. It is null until onFinish runs, which is why isAdReady, showAd,
     * notifyBidResult and requestBid check it for null before use. onFinish replaces it on each
     * call.
     */
    private RewardVideoAD rewardVideoAd;

    /**
     * Set to true by the first onADLoad and never reset in this class. Later onADLoad calls see it
     * and return early, so price, extra data and onAdLoaded are applied once. onError also uses it
     * to choose between its two branches.
     */
    private boolean adLoaded = false;

    /**
     * Set to true only in showAd, just before showAD is called, and never cleared. Once set,
     * isAdReady reports false and any further showAd call only logs a warning.
     */
    private boolean adShown = false;

    /**
     * Key under which showAd registers a rule with ActivityRuleManager, and under which onADShow
     * and the post-load error path remove it. It includes this instance's hashCode, so two
     * adapters for the same position type normally get different keys.
     */
    private String positionKey;

    /**
     * Four decoded strings handed to ActivityRuleManager.putRule together with positionKey when
     * the ad is shown. The list is built once here and not changed afterwards.
     */
    private ArrayList<String> reportKeys;

    /**
     * Passes every argument to the base class first, then derives positionKey and fills
     * reportKeys. currPositionConfig must not be null, because its getAdPositionType is called
     * directly.
     */
    public RewardVideoAdAdapter(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem currPositionConfig, AdCallback adCallback, ViewStateHolder viewStateHolder, String deviceId) {
        super(context, loader, currPositionConfig, adCallback, viewStateHolder, deviceId);
        // The key is plain concatenation: decoded prefix, then position type, then hash code. For
        // a position type of 5 and a hash code of 12345, the key is the prefix followed by
        // "512345".
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + currPositionConfig.getAdPositionType() + hashCode();
        this.reportKeys = new ArrayList<>();
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always returns true; the timing check around it never changes the result.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts the load. It defines the listener first so that it can be passed to the ad when it is
     * created, then calls createRewardVideoAd and loadAD. Results arrive later through the
     * listener: onADLoad on success, onError on failure.
     */
    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();

        RewardVideoADListener videoAd = new RewardVideoADListener() {

            // Exposure is only logged, with the ad id, type and key. No callback is fired here;
            // adExposed is set in onADLoad instead.
            @Override
            public void onADExpose() {
                long startTime = System.currentTimeMillis();
                LogUtil.debugAll(getAdIdForExpose(RewardVideoAdAdapter.this),
                        RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getAdTypeForExpose(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getAdKeyForExpose(RewardVideoAdAdapter.this)
                );
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708420016077L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A click is forwarded only when adCallback is non-null. In that case the position
            // config's enabled flag is refreshed before onAdClicked is called. With a null
            // callback the click is only logged.
            @Override
            public void onADClick() {
                long startTime = System.currentTimeMillis();
                LogUtil.debugAll(getAdIdForClick(RewardVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getAdConfig returns the adCallback field, so this is a null check on the
                // callback, not on any configuration object.
                if (getAdConfig(RewardVideoAdAdapter.this) != null) {
                    AdPositionConfig adPositionConfig = getAdStatsForClick(RewardVideoAdAdapter.this);
                    // Copies ActivityRuleManager's current getTouchRepeated value into the enabled
                    // flag. onADClose writes the same value, so after either event the flag
                    // matches the manager's setting at that moment.
                    adPositionConfig.setEnabled(ActivityRuleManager.getInstance().getTouchRepeated());
                    getCallbackForClick(RewardVideoAdAdapter.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708420016077L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // With a non-null callback, the order is fixed: markClosed first, then the enabled
            // flag is refreshed, then onAdClosed. Code handling onAdClosed therefore finds the
            // callback already marked closed.
            @Override
            public void onADClose() {
                long startTime = System.currentTimeMillis();
                LogUtil.debugAll(getAdIdForClose(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCallbackForCloseCheck(RewardVideoAdAdapter.this) != null) {
                    getCallbackForCloseMark(RewardVideoAdAdapter.this).markClosed();
                    // getAdStatsForLoad returns the same adPositionConfig object that the click
                    // path updates.
                    AdPositionConfig adPositionConfig = getAdStatsForLoad(RewardVideoAdAdapter.this);
                    adPositionConfig.setEnabled(ActivityRuleManager.getInstance().getTouchRepeated());
                    getCallbackForClose(RewardVideoAdAdapter.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708420016077L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a successful load once. It records the price and extra data reported by the
            // SDK, marks the ad as exposed and notifies the callback. Repeat calls are logged and
            // ignored.
            @Override
            public void onADLoad() {
                long startTime = System.currentTimeMillis();
                LogUtil.debugAll(getAdIdForLoad(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdKey(RewardVideoAdAdapter.this));
                // A second or later load callback returns here, leaving the price, extra data,
                // adExposed and the callback untouched.
                if (isAdLoaded(RewardVideoAdAdapter.this)) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1708420016077L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The flag is set before the SDK values are read, so it already holds true when
                // onAdLoaded runs.
                setAdLoaded(RewardVideoAdAdapter.this, true);
                // The SDK's eCPM and eCPM level go to the base class's setPriceFromResult. These
                // are the values the bidding logic works with, and requestBid later reports
                // winPrice back.
                setPriceFromResult(getRewardAd(RewardVideoAdAdapter.this).getECPM(), getRewardAd(RewardVideoAdAdapter.this).getECPMLevel());
                // Stores the SDK's extra info through the base class. This is separate from the
                // reflected JSON that getExtraInfo returns.
                setExtraData(getRewardAd(RewardVideoAdAdapter.this).getExtraInfo());
                // adExposed is set here, at load time, not in onADExpose.
                setAdExposed(RewardVideoAdAdapter.this, true);
                // With a null callback the load is still recorded in the flags and price, but
                // nobody is notified.
                if (getCallbackForLoadCheck(RewardVideoAdAdapter.this) != null) {
                    getCallbackForLoad(RewardVideoAdAdapter.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708420016077L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching is only logged; readiness is reported from onADLoad, not from here.
            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                LogUtil.debugAll(getAdIdForCache(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708420016077L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles failures; the action taken depends on whether the ad had already loaded. The
            // defaults 500 and an empty message stand in when the SDK passes a null error. A null
            // error, however, is only logged, because both branches below require a non-null
            // error.
            @Override
            public void onError(AdError error) {
                long startTime = System.currentTimeMillis();
                int errorCodeTemp = 500;
                String errorMessageTemp = "";
                if (error != null) {
                    errorCodeTemp = error.getErrorCode();
                    errorMessageTemp = error.getErrorMsg();
                }
                // Final copies of the code and message, passed to dispatchError in the loaded
                // branch.
                final String errorMessage = errorMessageTemp;
                final int errorCode = errorCodeTemp;
                LogUtil.debugAll(getAdIdForError(RewardVideoAdAdapter.this),
                        RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getAdTypeForReward(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getAdKeyForError(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getErrorMsg() : "")
                );
                if (error != null) {
                    // After a successful load, an error is handled as a playback failure. The rule
                    // showAd registered is removed, the code and message are stored through
                    // setFailReason (via reportLoadError), and dispatchError receives the raw code
                    // and message.
                    if (isAdLoaded(RewardVideoAdAdapter.this)) {
                        ActivityRuleManager.getInstance().removeRule(getPositionKey(RewardVideoAdAdapter.this));
                        reportLoadError(RewardVideoAdAdapter.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        dispatchError(errorCode, errorMessage);
                    } else {
                        // Before any successful load: reloadBid runs first with an empty source,
                        // price 0 and 3. The failure then goes to the base class's onLoadError
                        // (via reportShowError), and releaseAd frees the ad (via destroyAd).
                        reloadBid("", 0, 3);
                        reportShowError(RewardVideoAdAdapter.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        destroyAd(RewardVideoAdAdapter.this);
                    }
                }

                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708420016077L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Runs when the ad is displayed. It removes the rule that showAd put under positionKey
            // and stores the boolean result as the config's active flag. It then asks
            // ActivityRuleManager whether this device id gives a duplicate event and stores that
            // as the visible flag, and finally calls onAdShow.
            @Override
            public void onADShow() {
                long startTime = System.currentTimeMillis();
                LogUtil.debugAll(getAdIdForShow(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeForShow(RewardVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdKeyForShow(RewardVideoAdAdapter.this));
                boolean visible = ActivityRuleManager.getInstance().removeRule(getPositionKey(RewardVideoAdAdapter.this));
                // getAdStatsForShow, getAdStatsForReport and getAdStats all return the same
                // adPositionConfig, so both flags land on one object.
                AdPositionConfig adPositionConfig = getAdStatsForShow(RewardVideoAdAdapter.this);
                adPositionConfig.setActive(visible);
                // The device id is read from that same position config object.
                boolean duplicate = ActivityRuleManager.getInstance().isDuplicateEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdStats(RewardVideoAdAdapter.this).getDeviceId());
                adPositionConfig = getAdStatsForReport(RewardVideoAdAdapter.this);
                adPositionConfig.setVisible(duplicate);
                if (getCallbackForShowCheck(RewardVideoAdAdapter.this) != null) {
                    getCallbackForShow(RewardVideoAdAdapter.this).onAdShow();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708420016077L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reads one entry from the SDK's reward map by a decoded key and logs it; the value
            // does not affect what is forwarded. The map must not be null, because get is called
            // on it directly.
            @Override
            public void onReward(Map<String, Object> map) {
                long startTime = System.currentTimeMillis();
                LogUtil.debugAll(getAdIdForReward(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String rewardInfoTemp = StringDecoder.decode(new byte[]{}, new byte[]{});
                Object rewardInfo = map.get(rewardInfoTemp);
                LogUtil.debugAll(getAdId(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + rewardInfo);
                if (getCallbackForRewardCheck(RewardVideoAdAdapter.this) != null) {
                    // getAdConfigSnapshot returns the adCallback field itself, not a copy, so
                    // onReward reaches the live callback.
                    AdCallback adConfig = getAdConfigSnapshot(RewardVideoAdAdapter.this);
                    adConfig.onReward();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708420016077L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Playback completion is logged and, if a callback is set, forwarded as
            // onVideoComplete.
            @Override
            public void onVideoComplete() {
                long startTime = System.currentTimeMillis();
                LogUtil.debugAll(getAdIdForComplete(RewardVideoAdAdapter.this), RewardVideoAdAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCallbackForCompleteCheck(RewardVideoAdAdapter.this) != null) {
                    getCallbackForComplete(RewardVideoAdAdapter.this).onVideoComplete();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1708420016077L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };
        // createRewardVideoAd receives the inherited adKey and adOption along with the new
        // listener. The result replaces any earlier ad on this adapter.
        this.rewardVideoAd = createRewardVideoAd(context, adKey, videoAd, adOption);
        // loadAD returns before the load finishes; onADLoad or onError reports the outcome.
        this.rewardVideoAd.loadAD();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false once showAd has run, and false before onFinish because the ad is still null.
     * Otherwise it returns whether the SDK says the ad has not been shown yet.
     */
    @Override
    public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        boolean adReady;
        if (adShown) {
            adReady = false;
        } else {
            adReady = this.rewardVideoAd != null && !this.rewardVideoAd.hasShown();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReady;
    }

    /**
     * Reports a lost auction to the SDK. It passes the winning price, reason value 1 and the
     * winning source to sendLossNotification, after logging the status, key, source and price. It
     * does nothing if no ad has been created.
     */
    @Override
    public void notifyBidResult(String adSource, int price) {
        long startTime = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            LogUtil.debugAll(this.adId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getStatistics().getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.rewardVideoAd.sendLossNotification(price, 1, adSource);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, so this adapter always reports that it takes part in bidding.
     */
    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true; no state in this class can change it.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the ad at most once per adapter. If the ad is null, nothing happens and adShown stays
     * false, so a later call after onFinish can still show it.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A repeat call only logs a warning and returns early, before any rule is registered or
        // showAD is called again.
        if (this.adShown) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1708420016078L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.rewardVideoAd != null) {
            if (!this.rewardVideoAd.hasShown()) {
                // The flag and the rule are set before showAD. This way isAdReady already reports
                // false, and the rule exists by the time onADShow or onError removes it under
                // positionKey.
                this.adShown = true;
                ActivityRuleManager.getInstance().putRule(this.positionKey, this.reportKeys);
                this.rewardVideoAd.showAD();
            } else {
                // The SDK reports the ad as already shown. adShown stays false, but isAdReady
                // still returns false because hasShown is true.
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a won auction to the SDK by passing the inherited winPrice to sendWinNotification.
     * It does nothing before onFinish has created the ad.
     */
    @Override
    public void requestBid() {
        long startTime = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd.sendWinNotification(winPrice);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the reflected raw ad JSON from getRawAdObject. Any failure inside the reflection
     * walk propagates as the declared Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject obj = getRawAdObject();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    // Reads the raw ad JSON by walking the SDK's internal fields through reflection.
    public JSONObject getRawAdObject() throws Throwable {
        // Requires rewardVideoAd to be non-null, so onFinish must have run. Each step reads a
        // field named by a decoded string. If a step yields null, the following getClass call
        // throws NullPointerException.
        long startTime = System.currentTimeMillis();
        // The first field is looked up on the class two levels above the ad's runtime class, which
        // getFieldValue receives explicitly.
        Class<?> clazz = rewardVideoAd.getClass().getSuperclass().getSuperclass();
        Object adDelegate = ReflectUtil.getFieldValue(rewardVideoAd, clazz, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The next two fields are looked up on the runtime class of the object found in the step
        // before.
        adDelegate = ReflectUtil.getFieldValue(adDelegate, adDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        adDelegate = ReflectUtil.getFieldValue(adDelegate, adDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the final object. The cast throws
        // ClassCastException if that field holds anything other than a JSONObject.
        JSONObject adObject = (JSONObject) ReflectUtil.getFieldValue(adDelegate, adDelegate.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * From here on, each static method reads or writes one field of the given adapter, or calls
     * one method on it, for the anonymous listener. Many differ only in name; this one returns
     * adCallback.
     */
    public static AdCallback getAdConfig(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the current SDK ad. onADLoad calls it three times, and each call sees the field as
     * it is at that moment.
     */
    public static RewardVideoAD getRewardAd(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        RewardVideoAD ad = adapter.rewardVideoAd;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Calls the inherited releaseAd; onError uses it when loading failed before any successful
     * load.
     */
    public static void destroyAd(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.releaseAd();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adLoaded and returns the value written, so it can be used inside an expression.
     */
    public static boolean setAdLoaded(RewardVideoAdAdapter adapter, boolean value) {
        long startTime = System.currentTimeMillis();
        adapter.adLoaded = value;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes the inherited adExposed field and returns the value written.
     */
    public static boolean setAdExposed(RewardVideoAdAdapter adapter, boolean value) {
        long startTime = System.currentTimeMillis();
        adapter.adExposed = value;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adPositionConfig; onADShow reads the device id from it for the duplicate check.
     */
    public static AdPositionConfig getAdStats(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = adapter.adPositionConfig;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns adPositionConfig, the same object every other getAdStats method returns.
     */
    public static AdPositionConfig getAdStatsForClick(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = adapter.adPositionConfig;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns adPositionConfig; onADShow sets the active flag on it.
     */
    public static AdPositionConfig getAdStatsForShow(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = adapter.adPositionConfig;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns the inherited adKey, used in the show log.
     */
    public static String getAdKeyForShow(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String key = adapter.adKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns positionKey, the key the show rule is registered under and removed by.
     */
    public static String getPositionKey(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String key = adapter.positionKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns adPositionConfig again; onADShow sets the duplicate-event result on it as the
     * visible flag.
     */
    public static AdPositionConfig getAdStatsForReport(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = adapter.adPositionConfig;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns the inherited adId; onReward uses it for its second log entry.
     */
    public static String getAdId(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String id = adapter.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the inherited adType, used in the load log.
     */
    public static String getAdType(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String type = adapter.adType;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Despite its name, it is used in onError's log and returns adType.
     */
    public static String getAdTypeForReward(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String type = adapter.adType;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns adKey for onError's log.
     */
    public static String getAdKeyForError(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String key = adapter.adKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns adType for onADExpose's log.
     */
    public static String getAdTypeForExpose(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String type = adapter.adType;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns adKey for onADExpose's log.
     */
    public static String getAdKeyForExpose(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String key = adapter.adKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Returns adPositionConfig, which onADClose updates.
     */
    public static AdPositionConfig getAdStatsForLoad(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = adapter.adPositionConfig;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns adId for onVideoCached's log.
     */
    public static String getAdIdForCache(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String id = adapter.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adId for onADLoad's log.
     */
    public static String getAdIdForLoad(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String id = adapter.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the adCallback reference itself; nothing is copied.
     */
    public static AdCallback getAdConfigSnapshot(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback; onADClose calls onAdClosed on it after the null check.
     */
    public static AdCallback getCallbackForClose(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback; onADClose calls markClosed on it before onAdClosed.
     */
    public static AdCallback getCallbackForCloseMark(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback, which receives onVideoComplete.
     */
    public static AdCallback getCallbackForComplete(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback for onReward's null check.
     */
    public static AdCallback getCallbackForRewardCheck(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback for onADLoad's null check. The field is then read again through
     * getCallbackForLoad.
     */
    public static AdCallback getCallbackForLoadCheck(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback for onADClose's null check.
     */
    public static AdCallback getCallbackForCloseCheck(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback for onADShow's null check.
     */
    public static AdCallback getCallbackForShowCheck(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback for onVideoComplete's null check.
     */
    public static AdCallback getCallbackForCompleteCheck(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback, which receives onAdClicked.
     */
    public static AdCallback getCallbackForClick(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback, which receives onAdLoaded.
     */
    public static AdCallback getCallbackForLoad(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback, which receives onAdShow.
     */
    public static AdCallback getCallbackForShow(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback callback = adapter.adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Stores the message through the inherited setFailReason. onError calls it only after a
     * successful load.
     */
    public static void reportLoadError(RewardVideoAdAdapter adapter, String msg) {
        long startTime = System.currentTimeMillis();
        adapter.setFailReason(msg);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the message to the inherited onLoadError. onError calls it only when no load has
     * succeeded.
     */
    public static void reportShowError(RewardVideoAdAdapter adapter, String msg) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadError(msg);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads adLoaded; onADLoad uses it to ignore repeats, and onError uses it to pick its branch.
     */
    public static boolean isAdLoaded(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        boolean loaded = adapter.adLoaded;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns adId for onADClick's log.
     */
    public static String getAdIdForClick(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String id = adapter.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adId for onADClose's log.
     */
    public static String getAdIdForClose(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String id = adapter.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adId for onADExpose's log.
     */
    public static String getAdIdForExpose(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String id = adapter.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adId for onADShow's log.
     */
    public static String getAdIdForShow(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String id = adapter.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adId for onError's log.
     */
    public static String getAdIdForError(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String id = adapter.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adId for onReward's first log entry.
     */
    public static String getAdIdForReward(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String id = adapter.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adId for onVideoComplete's log.
     */
    public static String getAdIdForComplete(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String id = adapter.adId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns adType for onADShow's log.
     */
    public static String getAdTypeForShow(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String type = adapter.adType;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns adKey for onADLoad's log.
     */
    public static String getAdKey(RewardVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String key = adapter.adKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708420016078L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
