/*
 * Loads rewarded-video ads and runs a server-to-server bidding step before the load, with
 * subclasses supplying the actual win request and the loss notice. loadAd hands off to
 * startBidding. When bidding is on and biddingMode is 1, startBidding gets a buyer id from
 * GDTAdSdk, asks GdtBiddingSource for a bid, and handles the reply on the main thread: it either
 * stores the bid through setBidInfo or fails the load and sends a request through reloadBid. The
 * win and loss hooks fill placeholder keys in adId or reportUrl and send them with ApiRequest4,
 * whose replies are only logged. biddingMode is read once per instance and, together with
 * isBidding(), decides which path each hook takes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告实现类--集成了bid竞价
 */

public abstract class RewardVideoBidAdapter extends AbstractBiddingLoader {
    /**
     * Placeholder tokens that reloadBid swaps out of adId; onLoseReport also swaps this first
     * token out of reportUrl. String.replace swaps every occurrence, and the swapped text is
     * written back to the field, so each token is consumed by the first substitution.
     */
    private static final String placeholderTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String placeholderIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String placeholderSizeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Held weakly so that a cached adapter does not keep a finished Activity alive; getActivity
     * refills it when the referent has been cleared.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Read from AdConfig2 once, when the instance is built, so a later config change does not
     * affect adapters that already exist. Only the value 1 enables the server-to-server bid
     * request and the URL reports, and it also makes isAvailable() return true.
     */
    public final int biddingMode = AdConfig2.getInstance().getBidType();

    /**
     * The super constructor runs first so that context is set; getActivity then resolves the
     * Activity and caches it in activityRef.
     */
    public RewardVideoBidAdapter(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        super(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
        getActivity();
    }

    /**
     * Static bridge that the anonymous bid callback calls to store the bid token, the price in
     * whole units, and the win and loss notice URLs on the adapter.
     */
    public static void invokeSetBidInfo(RewardVideoBidAdapter rewardVideoBidAdapter, String str, Double d, String str2, String str3) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        rewardVideoBidAdapter.setBidInfo(str, d, str2, str3);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error handler for the request sent by reloadBid; it writes a fixed log line, and the
     * VolleyError itself is not inspected.
     */
    private void onRequestError(VolleyError error){
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll (this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error handler for the loss report sent by onLoseReport; it logs under the plain tag, with no
     * suffix.
     */
    private void onRequestErrorQuiet(VolleyError error){
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll (this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the bid callback to end the load; handleFailure calls it before the
     * failure is reported.
     */
    public static void invokeFinishBid(RewardVideoBidAdapter rewardVideoBidAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        rewardVideoBidAdapter.finishLoad();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the bid callback to report a failed load with a combined code and
     * message string.
     */
    public static void invokeNotifyBidFailed(RewardVideoBidAdapter rewardVideoBidAdapter, String string){
        long jCurrentTimeMillis = System.currentTimeMillis();
        rewardVideoBidAdapter.notifyLoadFailed(string);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the reloadBid request; the response body is not read, and only a fixed
     * line is logged.
     */
    private void onRequestSuccess(String string){
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll (this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the loss report, which logs under the plain tag like
     * onRequestErrorQuiet.
     */
    private void onRequestSuccessQuiet(String string){
        long jCurrentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll (this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through getActivity, so this call also tries to resolve and cache an Activity. It can
     * still return false when neither the context nor the top of the activity stack yields one.
     */
    public boolean hasActivity() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = getActivity() != null;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public AdSourceType getSourceType(){
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The source type is resolved from this adapter by AdSourceResolver rather than fixed in
        // this class.
        AdSourceType sourceType = AdSourceResolver.resolveSourceType(this);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Substitutes three values into adId and sends a GET to the result. It does nothing unless
     * adId is set, bidding is on and biddingMode is 1. The price i becomes an empty string when it
     * is 0 and its decimal text otherwise, md5 fills the second token, and i2 fills the third.
     * onWinReport calls this with the win price and 1, and the bid-failure path calls it with an
     * empty md5, 0 and 4.
     */
    public void reloadBid(String md5, int i, int i2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.adId;
        if (str != null && isBidding() && this.biddingMode == 1) {
            // Worked example: with i = 250, md5 "ab12" and i2 = 1, the three tokens become "250",
            // "ab12" and "1". Because adId is overwritten, a later call finds no tokens left and
            // sends the already-filled URL again.
            this.adId = str.replace(placeholderTypeKey, i == 0 ? "" : String.valueOf(i)).replace(placeholderIdKey, md5).replace(placeholderSizeKey, String.valueOf(i2));
            LogUtil.debugAll (this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adId);
            // The request runs asynchronously, and both outcomes are only logged, so this method
            // returns before the server replies and the load flow does not wait for it.
            ApiRequest4.createBuilder(AppBootstrap.getApplication()).setUrl(this.adId).onSuccess(response -> onRequestSuccess(response)).onError(error -> onRequestError(error)).build().execute();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public NativeAdHolder wrapAdView(NativeAdHolder adHolder) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Every native holder passed in is returned inside a new NativeAdWrapper.
        NativeAdWrapper NativeAdWrapper = new NativeAdWrapper(adHolder);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NativeAdWrapper;
    }

    @Override
    public void onBiddingWin(final AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // requestBid runs only when bidding is on and isAvailable() is false, which means
        // biddingMode is not 1. In mode 1 the server-to-server flow handles the win through
        // onWinReport instead.
        super.onBiddingWin(adLoader);
        if (isBidding() && !isAvailable()) {
            requestBid();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a String value under the one looked-up key reaches dataTracker.setHint. A null map, a
     * missing key or a value of any other type leaves the tracker unchanged.
     */
    public void setExtraData(Map<String, Object> map) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof String) {
                this.dataTracker.setHint((String) obj);
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdViewHolder wrapRewardListener(AdViewHolder adViewHolder) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Every reward view holder passed in is returned inside a new TimedViewWrapper.
        TimedViewWrapper TimedViewWrapper = new TimedViewWrapper(adViewHolder);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TimedViewWrapper;
    }

    /**
     * Lookup order: the Activity behind this.context first, then the top Activity from
     * ActivityUtils. If both are null, a WeakReference to null is stored, and because get() then
     * returns null, the next call tries the lookup again.
     */
    public Activity getActivity() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.activityRef == null || this.activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(this.context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            this.activityRef = new WeakReference<>(activity);
        }
        Activity activity2 = this.activityRef.get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity2;
    }

    @Override
    public boolean isBiddingSupported() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, so this adapter always reports bidding as supported.
        return true;
    }

    @Override
    public void onBiddingLose(AdLoader adLoader) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.onBiddingLose(adLoader);
        if (isBidding() && !isAvailable()) {
            // Like onBiddingWin, this fires only when bidding is on and biddingMode is not 1. It
            // picks one of two reason strings, depending on whether the winning loader's source
            // key equals one specific key, and passes it to the subclass along with lossPrice.
            notifyBidResult(adLoader.getSourceKey().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), this.lossPrice);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoseReport() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.reportUrl;
        if (str != null && isBidding() && this.biddingMode == 1) {
            String str2 = placeholderTypeKey;
            int i = this.lossPrice;
            String str3;
            if (i == 0) {
                str3 = "";
            } else {
                str3 = String.valueOf(i);
            }
            this.reportUrl = str.replace(str2, str3);
            ApiRequest4.createBuilder(AppBootstrap.getApplication()).setUrl(this.reportUrl).onSuccess(response -> onRequestSuccessQuiet(response)).onError(error -> onRequestErrorQuiet(error)).build().execute();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners that implement AdEventListener3 receive the numeric code and the message wrapped
     * in an AdRecord. Other listeners receive only the message, and a null callback drops the
     * error.
     */
    public void onLoadError(final int i, final String str){
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = this.callback;
        if (adCallback != null) {
            if (adCallback instanceof AdEventListener3) {
                ((AdEventListener3) adCallback).onAdFailed(new AdRecord(i, str));
            } else {
                adCallback.onAdFailed(str);
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWinReport() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The win notice passes an MD5 of the identifier from EventReporter3, winPrice as the
        // price token, and 1 as the third value. The bid-failure path passes 4 there instead. In
        // every case the request is sent only when reloadBid's guard passes.
        reloadBid (MD5Util.md5 (EventReporter3.getIdentifier()), this.winPrice, 1);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void collectAdInfo() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject extendInfo = null;
        try {
            try {
                JSONObject responseData = (JSONObject) getExtraInfo();
                if (responseData != null) {
                    extendInfo = new JSONObject();
                    // org.json put with a null value removes the key, so a field missing from the
                    // response is left out here, and optString later hands the tracker null for
                    // it.
                    extendInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    extendInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    extendInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    // The nested object is parsed from a string field. If that text is not valid
                    // JSON, the constructor throws after the first three fields have been copied,
                    // and the finally block still applies those three.
                    JSONObject extendInfo2 = new JSONObject(responseData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    extendInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extendInfo2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    extendInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extendInfo2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                }
                if (AppBootstrap.isDebug()) {
                    // The collected fields are logged only in debug builds; when nothing was
                    // collected, a fixed text is logged instead.
                    LogUtil.infoLog(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (extendInfo != null ? extendInfo.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } catch (Throwable th) {
                th.printStackTrace();
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            // Whatever was collected is still handed to the tracker, also after a failure
            if (extendInfo != null) {
                this.dataTracker.setLocale2(extendInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.dataTracker.setSubject(extendInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.dataTracker.setCode(extendInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.dataTracker.setToken2(extendInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.dataTracker.setSource2(extendInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708420016069L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * soundMode picks the boolean passed to the SDK constructor: 0 passes none, 1 passes false,
     * and any other value passes true. With a non-empty str2, mode 0 still passes true, because
     * that constructor requires the flag. For example, soundMode 2 with an empty str2 uses the
     * four-argument constructor with true.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String str, RewardVideoADListener rewardVideoADListener, String str2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Boolean boolValueOf = null;
        int i = this.soundMode;
        if (i != 0) {
            boolValueOf = Boolean.valueOf(i != 1);
        }
        RewardVideoAD rewardVideoAD = TextUtils.isEmpty(str2) ? boolValueOf == null ? new RewardVideoAD(context, str, rewardVideoADListener) : new RewardVideoAD(context, str, rewardVideoADListener, boolValueOf.booleanValue()) : boolValueOf != null ? new RewardVideoAD(context, str, rewardVideoADListener, boolValueOf.booleanValue(), str2) : new RewardVideoAD(context, str, rewardVideoADListener, true, str2);
        // Every ad built here carries server-side verification options with the user id and custom
        // data from getUserId and getCustomData.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    @Override
    public void startBidding() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (isBidding()) {
            if (this.biddingMode == 1) {
                // The SDK builds a buyer id from an empty parameter map. An empty result means no
                // bid can be asked for, so the load is failed and finished here without a network
                // call.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoad();
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1708420016069L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The early return keeps the failed load from going on to request a bid.
                    return;
                }
                // The bid request is keyed by the app id from getUnitId, the placement id, the
                // buyer id and the position's IP. Its callbacks may arrive off the main thread, so
                // each one reposts its work through ThreadDispatcher.
                GdtBiddingSource.getInstance().requestBid(getUnitId(), this.placementId, buyerId, this.positionItem.getIp(), new ResultCallback4() {
                    // Ordering on failure: finish the load, report the failure as the code
                    // followed by a separator and the message, then send the reloadBid request
                    // with an empty md5, a price of 0 and the value 4.
                    private void handleFailure(String code, String message) {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        RewardVideoBidAdapter.invokeFinishBid(RewardVideoBidAdapter.this);
                        RewardVideoBidAdapter.invokeNotifyBidFailed(RewardVideoBidAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        RewardVideoBidAdapter.this.reloadBid("", 0, 4);
                        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis2 > 1708420016068L) {
                            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Moves failure handling onto the main thread; both the no-bid path and
                    // onError end up here.
                    private void postResultFailure(String code, String message) {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        ThreadDispatcher.runOnMainThreadNow(() -> handleFailure(code, message));
                        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis2 > 1708420016068L) {
                            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only the first bid of the first seat is considered. An empty seat list or an
                    // empty bid list falls through to the no-bid branch and reports a failure.
                    private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        bidCheck: {
                            if (!seatbidList.isEmpty()) {
                                List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        try {
                                            // The bid price is divided by 100 before it is stored;
                                            // for example, a price of 1250 is stored as 12.5.
                                            Double priceD = bid.getPrice() / 100.0;
                                            RewardVideoBidAdapter.invokeSetBidInfo(RewardVideoBidAdapter.this, token, priceD, bid.getNurl(), bid.getLurl());
                                        } catch (Exception e) {
                                            // treated as a missing bid
                                            break bidCheck;
                                        }
                                        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                                        if (jCurrentTimeMillis2 > 1708420016068L) {
                                            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        // Returning here skips the failure report, so a stored bid
                                        // ends the step without calling finishLoad from this
                                        // callback.
                                        return;
                                    }
                                }
                            }
                        }
                        // 512 is the code used when the response carries no nbr value. A known nbr
                        // adds a matching suffix to the message, while an unknown nbr keeps the
                        // base message but still becomes the reported code.
                        String nbr = String.valueOf(512);
                        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            nbr = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                str = str + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        postResultFailure(nbr, str);
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis3 > 1708420016068L) {
                            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String str) {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        postResultFailure(String.valueOf(510), str);
                        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis2 > 1708420016068L) {
                            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Moves response handling onto the main thread, so setBidInfo and the failure
                    // callbacks run there.
                    public void dispatchResponse(GDTS2SBiddingBean.Resp resp) {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        ThreadDispatcher.runOnMainThreadNow(() -> handleBidResponse(resp));
                        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis2 > 1708420016068L) {
                            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long jCurrentTimeMillis = System.currentTimeMillis();
                        dispatchResponse((GDTS2SBiddingBean.Resp) o);
                        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis2 > 1708420016068L) {
                            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // When bidding is on but biddingMode is not 1, any earlier bid token and price are
                // cleared before the step finishes, so setPriceFromResult will not pick up a stale
                // bid.
                this.bidStId = null;
                this.bidPrice = null;
                onFinish();
            }
        } else {
            this.bidStId = null;
            this.bidPrice = null;
            onFinish();
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The price comes from one of three sources. In bidding mode 1 it is the stored bidPrice, if
     * one is set. In other bidding modes it is i in hundredths, with -1 meaning no price, so for
     * example 350 becomes 3.5. Without bidding it is the text in str.
     */
    public void setPriceFromResult(int i, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (isBidding()) {
            if (this.biddingMode == 1) {
                Double dValueOf = this.bidPrice;
                if (dValueOf != null) {
                    setPrice (dValueOf);
                }
            } else if (i != -1) {
                setPrice(i / 100.0);
            }
        } else {
            try {
                // Double.valueOf throws for null as well as for text that is not a number, and
                // both cases leave the price unchanged.
                setPrice (Double.valueOf(str));
            } catch (Exception ignored) {
                // an unparsable price is ignored
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUnitId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The loader config must be a GdtSdkInitializer, or this cast throws. The app id is what
        // startBidding passes as the unit id.
        String appId = ((GdtSdkInitializer) getLoaderConfig()).getAppId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override
    public boolean isAvailable() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // True only in bidding mode 1. onBiddingWin and onBiddingLose skip their subclass calls
        // when this is true.
        boolean z = this.biddingMode == 1;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708420016069L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Called from onBiddingLose with the chosen reason string and lossPrice, and only when bidding
     * mode is not 1.
     */
    public abstract void notifyBidResult(String str, int i);

    /**
     * Called from onBiddingWin when bidding is on, biddingMode is not 1 and the loader reports a
     * win.
     */
    public abstract void requestBid();

    /** A GDT load starts with the bidding step (startBidding); requestBid() here sends the win notice. */
    @Override
    public void loadAd() {
        startBidding();
    }

    public interface StatusCodes {
        int STATUS_1 = 1;
        int STATUS_MINUS_1 = -1;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
        int STATUS_2 = 2;
        int STATUS_5 = 5;
    }
}
