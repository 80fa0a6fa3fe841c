/*
 * Runs server-to-server bidding for a Kuaishou ad slot and passes the result to the shared bidding
 * loader. startBidding gets a bid request token from the Kuaishou SDK for the scene that
 * buildScene describes, sends it through the KuaiShouS2SBidding singleton, and on a usable
 * response rewrites the first bid's price and win-notice URL, keeps the whole response as JSON in
 * bidResponse and reports the price through setBidInfo. Failures at any stage go through
 * postReport, which moves to the main thread before reporting the failure. Later calls to
 * buildScene attach the stored bidResponse, and onWinReport and onLoseReport fill placeholders in
 * notice URLs and send them as network requests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract bidding loader for Kuaishou slots. The bid callback in startBidding writes bidResponse,
 * and buildScene reads it, so a scene built after a successful bid carries the bid, while one
 * built before carries none.
 */
public abstract class KsBiddingAd extends AbstractBiddingLoader {
    /**
     * Value substituted into the win-notice URL when the losing competitor's unit id differs from
     * the one expected label; onWinReport then also picks a source label from that unit id.
     */
    private static final int UNKNOWN_STATE = 2;
    /**
     * Default value substituted into the win-notice URL; onWinReport keeps it only when the
     * competitor's unit id equals the expected label.
     */
    private static final int MATCHED_STATE = 1;
    /**
     * JSON form of the rewritten Kuaishou response; it stays null until a bid succeeds, and
     * buildScene skips it while it is null or empty.
     */
    public String bidResponse;

    public KsBiddingAd(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adcallback, ViewStateHolder viewStateHolder, String str) {
        super(context, abstractAdLoader, positionConfigItem, adcallback, viewStateHolder, str);
    }

    /**
     * Success listener for the loss-notice request sent by onLoseReport; it only writes a debug
     * log.
     */
    private void onLossReportResponse(String str) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugAll(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK load manager is absent; otherwise it asks the SDK for a token for
     * the scene from buildScene. startBidding treats a null or empty token as a failure with code
     * 504.
     */
    private String getBidRequestToken() {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017030L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    /**
     * Error listener for the win-notice request sent by onWinReport; it only writes a debug log.
     */
    private void reportNetworkError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugAll(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the failure to reportLoadFailure on the main thread, so callers on network callback
     * threads can report without touching loader state themselves.
     */
    private void postReport(String str, String str2) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> reportLoadFailure(str, str2), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips everything when loadFailed is already true. Otherwise it finishes the load, reports a
     * message made of the code, a separator and the detail, and then sends the onWinReport
     * request.
     */
    private void reportLoadFailure(String str, String str2) {
        long startTime = System.currentTimeMillis();
        if ((this.loadFailed)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017030L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        finishLoad();
        notifyLoadFailed(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        onWinReport();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the win-notice request sent by onWinReport; it only writes a debug log.
     */
    private void logResponse(String str) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugAll(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss-notice request sent by onLoseReport; it only writes a debug log.
     */
    private void onRequestError(VolleyError volleyParamsError) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugAll(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh scene on each call from posId, which must parse as a long or Long.parseLong
     * throws NumberFormatException. The user id and custom data go in as reward-callback extra
     * data, and the stored bid response is attached only when non-empty.
     */
    public KsScene.Builder buildScene() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.posId));
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCustomData());
        builder.rewardCallbackExtraData(hashMap);
        if (!(TextUtils.isEmpty(this.bidResponse))) {
            builder.setBidResponse(this.bidResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean isEnabled = isServerBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    @Override
    public boolean isBiddingSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs the action only when the SDK load manager exists; otherwise it finishes the load and
     * reports a failure instead, so the action never runs against a missing SDK.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            finishLoad();
            notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        if (!(isServerBidding())) {
            onFinish();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String requestToken = getBidRequestToken();
        if ((TextUtils.isEmpty(requestToken))) {
            postReport(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420017029L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The request carries the token, the slot id and the IP from the position config. onError
        // reports code 510 with the callback's message.
        KuaiShouS2SBidding.getInstance().bid(requestToken, this.posId, this.positionItem.getIp(), new ResultCallback4() {
            @Override
            public void onSuccess(Object obj) {
                long startTime = System.currentTimeMillis();
                // Casts the result to the Kuaishou response type, so any other result type throws
                // ClassCastException here.
                onResponse((KuaiShouS2SBiddingBean.Resp) obj);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420017029L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String str) {
                long startTime = System.currentTimeMillis();
                KsBiddingAd.postFailure(KsBiddingAd.this, String.valueOf(510), str);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420017029L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A response counts as a win only when its result is 1 and its bid list is non-empty;
            // only the first bid is used. Every other path, including a conversion error, ends at
            // postFailure below.
            public void onResponse(KuaiShouS2SBiddingBean.Resp resp) {
                long startTime = System.currentTimeMillis();
                KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                String resultCode = String.valueOf(ksOriginResponse.getResult());
                String errorMsg = ksOriginResponse.getErrorMsg();
                List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                boolean hasBids = ((ksOriginResponse.getResult() == 1) && !(adBidsList.isEmpty()));
                if (hasBids) {
                    KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                    if (!(TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm())))) {
                        String winNoticeUrl = adBids.getWinNoticeUrl();
                        long ecpm = adBids.getEcpm();
                        if (!(TextUtils.isEmpty(winNoticeUrl))) {
                            // Puts the bid's ecpm into the win-notice URL placeholder before the
                            // URL is stored or reported.
                            winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                        }
                        boolean converted = true;
                        try {
                            // Protobuf messages are immutable, so the first bid and then the whole
                            // response are rebuilt through toBuilder with the ecpm copied into
                            // bidEcpm and the filled URL set.
                            KuaiShouS2SBiddingBean.AdBids build = ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build();
                            KuaiShouS2SBiddingBean.KsOriginResponse build2 = ksOriginResponse.toBuilder().setAdBids(0, build).build();
                            KsBiddingAd.this.bidResponse = JsonFormat.printToString(build2);
                            // The price is passed as ecpm divided by 100.0; for example, an ecpm
                            // of 1250 is reported as 12.5.
                            KsBiddingAd.notifyBidWin(KsBiddingAd.this, KsBiddingAd.this.bidResponse, Double.valueOf(adBids.getEcpm() / 100.0), winNoticeUrl, adBids.getLossNoticeUrl());
                        } catch (Exception unused) {
                            // Conversion failed: fall through and report as a bidding failure
                            resultCode = String.valueOf(512);
                            // Any exception from rebuilding or JSON printing turns into code 512
                            // with a fixed message. converted is cleared so the code falls through
                            // to postFailure rather than returning.
                            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            converted = false;
                        }
                        if (converted) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1708420017029L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                }
                // Falls back to 512 when the result code is empty and to a fixed message when the
                // SDK sent no error text.
                KsBiddingAd.postFailure(KsBiddingAd.this, TextUtils.isEmpty(resultCode) ? String.valueOf(512) : resultCode, TextUtils.isEmpty(errorMsg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420017029L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017029L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoseReport() {
        long startTime = System.currentTimeMillis();
        if (this.reportUrl != null) {
            LogUtil.debugAll(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm());
            String replace = this.reportUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpm())).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.lossPrice));
            LogUtil.debugAll(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
            ApiRequest4.createBuilder(AppBootstrap.getApplication()).setUrl(replace).setSuccessListener(str -> onLossReportResponse(str)).setErrorListener(volleyError -> onRequestError(volleyError)).build().execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only one key of the map is used; its value, when present, is recorded as a string through
     * AdDataTracker. A null map or a missing key records nothing.
     */
    public void applyExtras(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj != null) {
                AdDataTracker.record(obj.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWinReport() {
        long startTime = System.currentTimeMillis();
        if (this.adId != null) {
            int i = MATCHED_STATE;
            String sourceLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoader adLoader = this.lostCompetitor;
            // With no competitor the unit id is the empty string, so it is compared like any other
            // id.
            String resolveUnitId = (adLoader != null ? adLoader.getAdSource().resolveUnitId() : "");
            if (!(resolveUnitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                i = UNKNOWN_STATE;
            }
            if (i == UNKNOWN_STATE) {
                int sourceIndex = -1;
                // Switches on the string's hash code and then confirms with equals, which sets
                // sourceIndex to 0, 1 or 2 for three known ids; any other id leaves it at -1.
                int hashCode = resolveUnitId.hashCode();
                if (hashCode != 67034) {
                    if (hashCode != 70423) {
                        if (hashCode == 93498907 && (resolveUnitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                            sourceIndex = 2;
                        }
                    } else if ((resolveUnitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                        sourceIndex = 1;
                    }
                } else if ((resolveUnitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    sourceIndex = 0;
                }
                // Turns sourceIndex into its label: indexes 0, 1 and 2 each have their own label,
                // and -1 gets a default label.
                sourceLabel = sourceIndex != 0 ? (sourceIndex != 1 ? (sourceIndex != 2 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            String replace = this.adId.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.winPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(i)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceLabel);
            LogUtil.debugAll(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adId);
            LogUtil.debugAll(this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
            ApiRequest4.createBuilder(AppBootstrap.getApplication()).setUrl(replace).setSuccessListener(str -> logResponse(str)).setErrorListener(volleyError -> reportNetworkError(volleyError)).build().execute();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void collectAdInfo() {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            adInfo = (AdInfo) getExtraInfo();
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                LogUtil.errorLog((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable th2) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420017030L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th2;
            }
        }
        if (adInfo != null) {
            if (adInfo.adBaseInfo != null) {
                // When an app name is present, the app name, corporation and package are recorded;
                // otherwise the product name is used as the name. The description is recorded
                // either way.
                if (!(TextUtils.isEmpty(adInfo.adBaseInfo.appName))) {
                    AdDataTracker.setName(adInfo.adBaseInfo.appName);
                    AdDataTracker.setCorporation(adInfo.adBaseInfo.corporationName);
                    AdDataTracker.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdDataTracker.setName(adInfo.adBaseInfo.productName);
                }
                AdDataTracker.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the anonymous bid callback to setBidInfo with the response JSON, price
     * and notice URLs.
     */
    public static void notifyBidWin(KsBiddingAd ksBiddingAd, String str, Double d2, String str2, String str3) {
        long startTime = System.currentTimeMillis();
        ksBiddingAd.setBidInfo(str, d2, str2, str3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous bid callback reach the private postReport, so all bid
     * failures take the same main-thread path.
     */
    public static void postFailure(KsBiddingAd ksBiddingAd, String str, String str2) {
        long startTime = System.currentTimeMillis();
        ksBiddingAd.postReport(str, str2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420017030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
