/*
 * Requests a bid for one ad position and hands the result to a ResultCallback4 as a
 * KuaiShouS2SBiddingBean.Resp or as an error message. bid picks one of two transports from the
 * AdConfig2 preload flag: a protobuf request built and run through ProtoRequest, or a JSON request
 * queued on the default request queue. On the JSON path the response object is rebuilt field by
 * field into a KsOriginResponse and wrapped in a Resp. Callers reach the single instance through
 * getInstance, and getBaseUrl and getHost override BaseReporter to supply endpoint values.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouS2SBidding extends BaseReporter {
    public KuaiShouS2SBidding() {
        // Hands the application object to BaseReporter; requestBidding later reads the inherited
        // context field.
        super(AppBootstrap.getApplication());
    }

    /**
     * Delegates to InstanceHolder; the JVM initializes that holder class once, on first access, so
     * every call returns the same instance.
     */
    public static KuaiShouS2SBidding getInstance() {
        long startWall = System.currentTimeMillis();
        KuaiShouS2SBidding instance = InstanceHolder.getInstance();
        long elapsedMs = System.currentTimeMillis() - startWall;
        if (elapsedMs > 1708420017038L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Example: with preload enabled, the request carries the configured fallback unit, tagId,
     * token and posId as JSON; with it disabled, only token and posId go into the protobuf
     * request, and tagId is not used.
     */
    public final void bid(String token, String posId, String tagId, final ResultCallback4<KuaiShouS2SBiddingBean.Resp> callback) {
        long startWall = System.currentTimeMillis();
        if (AdConfig2.getInstance().isPreloadEnabled()) {
            String fallbackUnit = AdConfig2.getInstance().getFallbackUnit();
            requestOriginBidding(token, posId, fallbackUnit, tagId, callback);
        } else {
            requestBidding(token, posId, callback);
        }
        long elapsedMs = System.currentTimeMillis() - startWall;
        if (elapsedMs > 1708420017038L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * posId must be a decimal long: Long.parseLong runs outside any try here, so a null or
     * non-numeric posId throws out of bid instead of reaching callback.onError.
     */
    private void requestBidding(String token, String posId, final ResultCallback4<KuaiShouS2SBiddingBean.Resp> callback) {
        long startWall = System.currentTimeMillis();
        KuaiShouS2SBiddingBean.Req request = KuaiShouS2SBiddingBean.Req.newBuilder().setSdkToken(NullSafeStrings.nullToEmpty(token)).addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build()).build();

        // The signature combines the carrier name with two fixed values, and one retry is allowed.
        // Inside onSuccess, the response is turned into JSON text only when logging is enabled, so
        // that work is skipped otherwise.
        ProtoRequest<KuaiShouS2SBiddingBean.Resp> protoRequest = ProtoRequest.newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance()).setMessage(request).setSignature(DeviceInfoReporter.buildSignature(DeviceInfoReporter.getCarrierName(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).setRetries(1).onSuccess(resp -> {
            long startWall2 = System.currentTimeMillis();
            if (LogUtil.isEnabled()) {
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
            }
            callback.onSuccess(resp);
            long elapsedMs = System.currentTimeMillis() - startWall2;
            if (elapsedMs > 1708420017038L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).onError(error -> {
            long startWall2 = System.currentTimeMillis();
            // Only the error's message is forwarded, so an error without a message reaches the
            // callback as null.
            callback.onError(error.getMessage());
            long elapsedMs = System.currentTimeMillis() - startWall2;
            if (elapsedMs > 1708420017038L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build();

        // Starts the request; the outcome arrives later through the onSuccess or onError handlers
        // set above, not through this method.
        protoRequest.execute();
        long elapsedMs = System.currentTimeMillis() - startWall;
        if (elapsedMs > 1708420017038L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private final void requestOriginBidding(String token, final String posId, final String fallbackUnit, final String tagId, final ResultCallback4<KuaiShouS2SBiddingBean.Resp> callback) {
        long startWall = System.currentTimeMillis();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            JSONObject body = new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), fallbackUnit).put(StringDecoder.decode(new byte[]{}, new byte[]{}), tagId).put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            JSONArray impInfos = new JSONArray();
            // The single impression entry sits at index 0 and keeps posId as a string, unlike the
            // protobuf path, which parses it to a long.
            impInfos.put(0, new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId).put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1));
            // JSONObject.put returns the same object, so requestBody and body are one instance
            // that now also holds the impression array.
            JSONObject requestBody = body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impInfos);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            BaseRequest3 baseRequest3 = new BaseRequest3(1, url, requestBody, response -> {
                long startWall2 = System.currentTimeMillis();
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Missing numeric fields fall back to -1 and missing strings to "", so a
                    // sparse response still builds a KsOriginResponse.
                    long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder originBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(result).setErrorMsg(errorMsg).setLlsid(llsid).setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    // A missing array adds no bids, and entries that are not objects are skipped.
                    // For example, a two-entry array whose second entry is a number yields one
                    // AdBids.
                    JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adBids != null) {
                        if (adBids.length() > 0) {
                            for (int i = 0; i < adBids.length(); i++) {
                                JSONObject adBid = adBids.optJSONObject(i);
                                if (adBid != null) {
                                    // Missing fields give creative id -1, ecpm and bid ecpm 0, and
                                    // empty notice URLs.
                                    originBuilder.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setCreativeId(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1)).setEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)).setBidEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0)).setWinNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).setLossNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")).build());
                                }
                            }
                        }
                    }
                    // The request id is llsid written as a decimal string, so a response without
                    // llsid gives "-1".
                    callback.onSuccess(KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + llsid).setKsOriginResponse(originBuilder.build()).build());
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                }
                long elapsedMs = System.currentTimeMillis() - startWall2;
                if (elapsedMs > 1708420017038L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long startWall2 = System.currentTimeMillis();
                // This fixed message is kept only when the error object is null; otherwise the
                // error's own message replaces it.
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMessage = error.getMessage();
                }
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onError(errorMessage);
                long elapsedMs = System.currentTimeMillis() - startWall2;
                if (elapsedMs > 1708420017038L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Queuing is asynchronous; the response and error handlers run later, after this
            // method has returned.
            RequestQueues.getDefaultQueue(AppBootstrap.getApplication()).add(baseRequest3);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
        long elapsedMs = System.currentTimeMillis() - startWall;
        if (elapsedMs > 1708420017038L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long startWall = System.currentTimeMillis();
        String adSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedMs = System.currentTimeMillis() - startWall;
        if (elapsedMs > 1708420017038L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceName;
    }

    @Override
    public String getHost() {
        // Returns the same carrier-name value that requestBidding passes first to buildSignature.
        long startWall = System.currentTimeMillis();
        String serverUrl = DeviceInfoReporter.getCarrierName();
        long elapsedMs = System.currentTimeMillis() - startWall;
        if (elapsedMs > 1708420017038L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverUrl;
    }

    /**
     * The INSTANCE field is created when this holder class is first initialized, which only
     * happens once getInstance touches it.
     */
    public static class InstanceHolder {
        private static final KuaiShouS2SBidding INSTANCE = new KuaiShouS2SBidding();

        private InstanceHolder() {
        }

        public static KuaiShouS2SBidding getInstance() {
            long startWall = System.currentTimeMillis();
            KuaiShouS2SBidding instance = INSTANCE;
            long elapsedMs = System.currentTimeMillis() - startWall;
            if (elapsedMs > 1708420017038L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
