/*
 * Requests bidding ads from TTAdSdk, optionally running a server-to-server bid first through
 * CsjBiddingClient and then building an AdSlot that carries the returned markup. A successful bid
 * response stores its markup in adMarkup and passes its price and win and loss notice URL lists to
 * setBidInfo. Every bid failure goes through postLoad onto the main thread and into dispatchLoad.
 * Win, loss and exposure reporting each parse an inherited field (adId or reportUrl) as a JSON
 * array of URL strings and send one ApiRequest4 per URL. adMarkup is shared state: the bid handler
 * writes it, buildAdSlot attaches it only when non-empty, and reportFinish may rewrite it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base for bidding loaders that share one bid, slot-building and reporting flow. Subclasses supply
 * getBidRequestId and may override configureBuilder or getAdObject. isEnabled and isCacheable
 * always return true here.
 */
public abstract class BaseBiddingAdLoader extends AbstractBiddingLoader {
    /**
     * When true, buildAdSlot calls supportRenderControl on the builder; nothing in this class sets
     * it.
     */
    public boolean renderControlEnabled;
    /**
     * Bid payload taken from resp.getAdm() in the bid handler, which assigns it before checking
     * the status, so a failed response also overwrites it. A non-empty value is passed to withBid
     * in buildAdSlot. When bidding is disabled in AdConfig2, reportFinish calls replace on it, so
     * it is expected to be set by then.
     */
    public String adMarkup;

    public BaseBiddingAdLoader(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, ViewStateHolder viewStateHolder, String str) {
        super(context, abstractAdLoader, positionConfigItem, adCallback, viewStateHolder, str);
    }

    /**
     * Error callback for the loss-notice requests sent by onLoseReport; it writes one fixed log
     * line under logTag and does not read the error.
     */
    private void logVolleyError(VolleyError e) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for loss-notice requests; the response body is ignored and only a fixed log
     * line is written.
     */
    private void logUrlResponse(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll(logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the win-notice requests sent by onWinReport; it logs under a tag derived
     * from logTag and ignores the error object.
     */
    private void logUrlError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll(logTag + StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for win-notice requests; the body is not read.
     */
    private void logLoadSuccess(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll(logTag + StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the exposure requests sent by reportExposure; it only logs.
     */
    private void logLoadError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll(logTag + StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread because postLoad posts it there. It turns a bid failure code and
     * message into a load failure, unless the inherited loadFailed flag is already true, in which
     * case it does nothing. For example, postLoad("504", msg) reaches notifyLoadFailed as "504", a
     * decoded separator and then msg.
     */
    private void dispatchLoad(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loadFailed) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016168L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // finishLoad runs before the failure is announced, and onWinReport runs after it.
        // onWinReport sends nothing unless adId is set and the loader is server-bidding.
        finishLoad();
        notifyLoadFailed(str + StringCodec.decode(new byte[]{}, new byte[]{}) + str2);
        onWinReport();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016168L) {
            System.out.println(currentTimeMillis3 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies two optional values from an SDK extras map into AdDataTracker. A null map does
     * nothing. Both looked-up values are always logged, but each is recorded only if it is a
     * String, so missing keys or non-String values are skipped.
     */
    public void applyExtras(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringCodec.decode(new byte[]{}, new byte[]{}));
            Object obj2 = map.get(StringCodec.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugAll(logTag + StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + obj);
            LogUtil.debugAll(logTag + StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + obj2);
            if (obj instanceof String) {
                AdDataTracker.recordFirstExtra((String) obj);
            }
            if (obj2 instanceof String) {
                AdDataTracker.recordSecondExtra((String) obj2);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new TTAdNative for this loader's context through the SDK's ad manager on each
     * call; nothing is cached.
     */
    public TTAdNative createAdNative2() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(context);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return createAdNative;
    }

    /**
     * Builds the request slot. It starts from the app screen size in pixels for images and the
     * same size in dp for express views, for example 1080x2340 px becoming 360x780 dp at a density
     * of 3. It then asks for one ad with deep links enabled and applies the user id, media extra
     * and a fixed orientation value of 1. After that it applies the configureBuilder hook, the
     * optional render control and bid markup, and finally the splash container size.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder userID = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(appScreenWidth, appScreenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp(appScreenWidth), SizeUtils.px2dp(appScreenHeight)).setUserID(getUserId());
        AdSlot.Builder mediaExtra = userID.setMediaExtra(getMediaExtra());
        AdSlot.Builder orientation = mediaExtra.setOrientation(1);
        // configureBuilder is called on the same builder instance, so anything an override sets
        // here ends up in the built slot unless a later step overwrites it.
        configureBuilder(orientation);
        if (this.renderControlEnabled) {
            orientation.supportRenderControl();
        }
        // A null or empty adMarkup, meaning no bid has succeeded yet, leaves a plain request
        // without withBid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            orientation.withBid(this.adMarkup);
        }
        // Splash ads are sized to their container once it has been laid out
        if (getAdSourceType() == AdSourceType.SPLASH) {
            ViewStateHolder viewStateHolder = this.viewStateHolder;
            if (viewStateHolder != null) {
                ViewGroup container2 = viewStateHolder.getContainer2();
                if (container2 != null) {
                    int width = container2.getWidth();
                    int height = container2.getHeight();
                    // A container that has not been laid out yet reports 0 for its size, so the
                    // screen size is used instead. If the holder or its container is null, the
                    // sizes set at the start of the method stay in place.
                    if (width > 0 && height > 0) {
                        orientation.setImageAcceptedSize(width, height);
                        orientation.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    } else {
                        orientation.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                        orientation.setExpressViewAcceptedSize(SizeUtils.px2dp(appScreenWidth), SizeUtils.px2dp(appScreenHeight));
                    }
                }
            }
        }
        AdSlot build = orientation.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Hook called by buildAdSlot before render control and bid markup are applied. When auto-load
     * is enabled, the slot is tagged with its own codeId as the prime rit and loadIndex as the
     * load sequence. Otherwise the builder is left unchanged and the method only logs.
     */
    public void configureBuilder(AdSlot.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfig2.getInstance().isAutoLoadEnabled()) {
            LogUtil.infoLog(logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + codeId + StringCodec.decode(new byte[]{}, new byte[]{}) + codeId + StringCodec.decode(new byte[]{}, new byte[]{}) + loadIndex);
            builder.setPrimeRit(codeId).setAdloadSeq(loadIndex);
        } else {
            LogUtil.infoLog(logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + codeId + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses return the id for the server bid request. A null or empty value makes requestBid
     * fail at once with code 504 and no network call.
     */
    public abstract String getBidRequestId();

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isCacheable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onLoseReport() {
        long currentTimeMillis = System.currentTimeMillis();
        if (reportUrl != null && isServerBidding()) {
            List parseArray = JSON.parseArray(reportUrl, String.class);
            if (parseArray != null) {
                // One independent request is sent per URL, so if one fails the others are still
                // sent.
                Iterator it = parseArray.iterator();
                while (it.hasNext()) {
                    ApiRequest4.createBuilder(AppBootstrap.getApplication()).url((String) it.next()).successListener(new Callbacks.SuccessListener<String>() {
                        @Override
                        public final void onSuccess(String obj) {
                            BaseBiddingAdLoader.this.logUrlResponse(obj);
                        }
                    }).errorListener(new Callbacks.ErrorListener() {
                        @Override
                        public final void onError(VolleyError volleyError) {
                            BaseBiddingAdLoader.this.logVolleyError(volleyError);
                        }
                    }).build().send();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWinReport() {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        if (adId != null && isServerBidding()) {
            AdLoader adLoader = lostCompetitor;
            if (adLoader != null) {
                // Maps the last loader's source name to the value substituted into the report URLs
                String sourceName = adLoader.getAdSource().getSourceName();
                // The sentinel value matches no branch below, so a source name that is not
                // recognised leads to an empty replacement string.
                char c = '\uffff';
                // The hash only selects a candidate branch, and equals then confirms it, so a
                // different name with the same hash still gets the empty string.
                switch (sourceName.hashCode()) {
                    case -1818601297:
                        if (sourceName.equals(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                            c = 0;
                            break;
                        }
                        break;
                    case -660666483:
                        if (sourceName.equals(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 70423:
                        if (sourceName.equals(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                            c = 2;
                            break;
                        }
                        break;
                    case 93498907:
                        if (sourceName.equals(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                            c = 3;
                            break;
                        }
                        break;
                    case 1202078029:
                        if (sourceName.equals(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                            c = 4;
                            break;
                        }
                        break;
                }
                if (c == 0) {
                    str = StringCodec.decode(new byte[]{}, new byte[]{});
                } else if (c == 1) {
                    str = StringCodec.decode(new byte[]{}, new byte[]{});
                } else if (c == 2) {
                    str = StringCodec.decode(new byte[]{}, new byte[]{});
                } else if (c == 3) {
                    str = StringCodec.decode(new byte[]{}, new byte[]{});
                } else if (c == 4) {
                    str = StringCodec.decode(new byte[]{}, new byte[]{});
                } else {
                    str = "";
                }
            } else {
                // Without a lost competitor, the source token in each URL is replaced with an
                // empty string.
                str = "";
            }
            List parseArray = JSON.parseArray(adId, String.class);
            if (parseArray != null) {
                Iterator it = parseArray.iterator();
                while (it.hasNext()) {
                    // The replacements run in this order on each URL. A token that is absent
                    // simply leaves the URL unchanged, and winPrice is inserted through
                    // String.valueOf of its current value.
                    String replace = ((String) it.next()).replace(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{})).replace(StringCodec.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice)).replace(StringCodec.decode(new byte[]{}, new byte[]{}), str);
                    LogUtil.debugAll(logTag + StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + String.valueOf(winPrice) + StringCodec.decode(new byte[]{}, new byte[]{}) + str);
                    ApiRequest4.createBuilder(AppBootstrap.getApplication()).url(replace).successListener(new Callbacks.SuccessListener<String>() {
                        @Override
                        public final void onSuccess(String obj) {
                            BaseBiddingAdLoader.this.logLoadSuccess(obj);
                        }
                    }).errorListener(new Callbacks.ErrorListener() {
                        @Override
                        public final void onError(VolleyError volleyError) {
                            BaseBiddingAdLoader.this.logUrlError(volleyError);
                        }
                    }).build().send();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void collectAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject2 = null;
        try {
            JSONObject jSONObject = (JSONObject) getExtraInfo();
            if (jSONObject != null && jSONObject.has(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                // The string under the key is parsed as a nested JSON object. If it is not valid
                // JSON, the constructor throws before the assignment, so jSONObject2 stays null.
                // The two put calls copy further values into it, with null when absent.
                jSONObject2 = new JSONObject(jSONObject.optString(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{})));
                jSONObject2.put(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
                jSONObject2.put(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable unused) {
            // Only reached when reading the extra config failed
            try {
                LogUtil.errorLog(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                // getAdObject returns null in this class, so a class name is recorded only when a
                // subclass returns an ad object.
                if (getAdObject() != null) {
                    AdDataTracker.recordAdClassName(getAdObject().getClass().getName());
                }
            } catch (Throwable th) {
                // jSONObject2 can already be non-null here if a put failed after parsing, so its
                // fields are still recorded before the error is rethrown.
                if (jSONObject2 != null) {
                    AdDataTracker.recordFirstFailureField(jSONObject2.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
                    AdDataTracker.recordSecondFailureField(jSONObject2.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
                    AdDataTracker.recordThirdFailureField(jSONObject2.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
                    AdDataTracker.recordFourthFailureField(jSONObject2.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
                    AdDataTracker.recordFifthFailureField(jSONObject2.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708420016168L) {
                    System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                // Only errors raised while logging or recording in the catch block reach this
                // point. They propagate to the caller after the fields have been recorded.
                throw th;
            }
        }
        // Reached both on success and after an error that the catch block absorbed. Either way,
        // any object parsed before the failure still has its fields recorded.
        if (jSONObject2 != null) {
            AdDataTracker.recordFirstFailureField(jSONObject2.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
            AdDataTracker.recordSecondFailureField(jSONObject2.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
            AdDataTracker.recordThirdFailureField(jSONObject2.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
            AdDataTracker.recordFourthFailureField(jSONObject2.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
            AdDataTracker.recordFifthFailureField(jSONObject2.optString(StringCodec.decode(new byte[]{}, new byte[]{}), null));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016168L) {
            System.out.println(currentTimeMillis3 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBid() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isServerBidding()) {
            if (TextUtils.isEmpty(getBidRequestId())) {
                postLoad(String.valueOf(504), StringCodec.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708420016168L) {
                    System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            CsjBiddingClient biddingClient = CsjBiddingClient.InstanceHolder.INSTANCE;
            String bidRequestId = getBidRequestId();
            ResultCallback4 callback = new ResultCallback4() {
                // Runs on the main thread. A response counts as won only when its status text
                // equals a decoded success code and its markup is non-empty. Any other response is
                // reported as a load failure with that status code, using resp.getDesc() or a
                // decoded default when the description is empty.
                private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    String valueOf = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(valueOf)) {
                        valueOf = String.valueOf(512);
                    }
                    BaseBiddingAdLoader.this.adMarkup = resp.getAdm();
                    if (StringCodec.decode(new byte[]{}, new byte[]{}).equals(valueOf) && !TextUtils.isEmpty(BaseBiddingAdLoader.this.adMarkup)) {
                        try {
                            // The price goes through its text form into a Double, for example 2.5
                            // becomes 2.5. If parsing throws, the catch below switches the code to
                            // 512.
                            Double valueOf2 = Double.valueOf(Double.parseDouble(String.valueOf(resp.getPrice())));
                            ProtocolStringList winNoticeUrlList_2 = resp.getWinNoticeUrlList();
                            ProtocolStringList lossNoticeUrlList_2 = resp.getLossNoticeUrlList();
                            BaseBiddingAdLoader baseBiddingAdLoader = BaseBiddingAdLoader.this;
                            // The win and loss URL lists are stored as JSON array strings, the
                            // same form that onWinReport and onLoseReport later parse back into
                            // lists.
                            BaseBiddingAdLoader.reportBidResult(baseBiddingAdLoader, baseBiddingAdLoader.adMarkup, valueOf2, JSON.toJSONString(winNoticeUrlList_2), JSON.toJSONString(lossNoticeUrlList_2));
                            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                            if (currentTimeMillis4 > 1708420016134L) {
                                System.out.println(currentTimeMillis4 + StringCodec.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            return;
                        } catch (Exception unused) {
                            // After this assignment, control falls through to the postLoad call
                            // below, so a bad price becomes a 512 load failure instead of a bid.
                            valueOf = String.valueOf(512);
                        }
                    }
                    String desc = resp.getDesc();
                    BaseBiddingAdLoader.this.postLoad(valueOf, TextUtils.isEmpty(desc) ? StringCodec.decode(new byte[]{}, new byte[]{}) : desc);
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis5 > 1708420016134L) {
                        System.out.println(currentTimeMillis5 + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String str) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (TextUtils.isEmpty(str)) {
                        str = StringCodec.decode(new byte[]{}, new byte[]{});
                    }
                    BaseBiddingAdLoader.this.postLoad(String.valueOf(510), str);
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1708420016134L) {
                        System.out.println(currentTimeMillis4 + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Moves handling onto the main thread, so adMarkup and the bid info are written on
                // that thread.
                public void onBidResponse(final CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    ThreadDispatcher.runOnMainThreadNow(new Runnable() {
                        @Override
                        public final void run() {
                            handleResponse(resp);
                        }
                    });
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1708420016134L) {
                        System.out.println(currentTimeMillis4 + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    onBidResponse((CSJS2SBiddingBean.Resp) obj);
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1708420016134L) {
                        System.out.println(currentTimeMillis4 + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // Custom bidding also sends the position item's IP; both paths share the same bid id,
            // unit id, codeId and callback.
            if (AdConfig2.getInstance().useCustomBidding()) {
                biddingClient.requestCustomBidding(bidRequestId, getAdSource().getUnitId(), this.codeId, this.positionItem.getIp(), callback);
            } else {
                biddingClient.requestBidding(bidRequestId, getAdSource().getUnitId(), this.codeId, callback);
            }
        } else {
            onFinish();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016168L) {
            System.out.println(currentTimeMillis3 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportExposure() {
        long currentTimeMillis = System.currentTimeMillis();
        super.reportExposure();
        List<String> parseArray = JSON.parseArray(adId, String.class);
        // When parsing yields null, no exposure URLs are sent, but the super call above has
        // already run.
        if (parseArray != null) {
            for (String str : parseArray) {
                String replace = str.replace(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugAll(logTag + StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}) + replace);
                ApiRequest4.createBuilder(AppBootstrap.getApplication()).url(replace).successListener(new Callbacks.SuccessListener<String>() {
                    @Override
                    public final void onSuccess(String obj) {
                        BaseBiddingAdLoader.this.reportEvent(obj);
                    }
                }).errorListener(new Callbacks.ErrorListener() {
                    @Override
                    public final void onError(VolleyError volleyError) {
                        BaseBiddingAdLoader.this.logLoadError(volleyError);
                    }
                }).build().send();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = (lossPrice / 1000.0d) / 100.0d;
        if (!AdConfig2.getInstance().isBidEnabled()) {
            this.adMarkup = this.adMarkup.replace(StringCodec.decode(new byte[]{}, new byte[]{}), String.valueOf(d));
            LogUtil.debugAll(logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + getUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}) + d + StringCodec.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugAll(logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + getUnitId() + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        super.reportFinish();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for every bid failure. It hands the code and message to dispatchLoad through
     * ThreadDispatcher.runOnMainThreadNow, so callbacks from network threads never reach the
     * failure path directly.
     */
    public final void postLoad(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThreadNow(new Runnable() {
            @Override
            public final void run() {
                BaseBiddingAdLoader.this.dispatchLoad(str, str2);
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static forwarder used by the bid handler. It stores the markup, the price and the JSON
     * strings of the win and loss URLs on the loader through setBidInfo.
     */
    public static void reportBidResult(BaseBiddingAdLoader baseBiddingAdLoader, String str, Double d, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        baseBiddingAdLoader.setBidInfo(str, d, str2, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for exposure requests; it writes one fixed log line and ignores the body.
     */
    private void reportEvent(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.debugAll(logTag + StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null in this class, which makes collectAdInfo skip recording a class name.
     * Subclasses that hold a loaded ad can return it instead.
     */
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016168L) {
            System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
