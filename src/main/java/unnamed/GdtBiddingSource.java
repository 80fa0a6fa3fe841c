/*
 * Builds a server-to-server bid request for one ad slot and hands the reply to a ResultCallback4
 * as a GDTS2SBiddingBean.Resp. requestBid picks one of two transports from a config flag.
 * sendProtoBidRequest builds protobuf messages and sends them through ProtoRequest.
 * sendJsonBidRequest fills a BidRequest object, serializes it with fastjson, posts it through a
 * Volley queue and rebuilds a Resp from the JSON reply field by field. Both paths read app,
 * screen, network and device identifier values at call time and report through the callback's
 * onSuccess or onError. A single instance is created lazily through a holder class and passes the
 * application to BaseReporter.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 联盟源
 */
public final class GdtBiddingSource extends BaseReporter {

    /**
     * Lazy holder: the JVM initializes this nested class, and so constructs the instance, only on
     * its first use, and does so once even under concurrent callers.
     */
    private static class InstanceHolder {
        /**
         * Created during holder class initialization, so AppBootstrap.getApplication() must
         * already return the application by the first getInstance call.
         */
        private static final GdtBiddingSource instance = new GdtBiddingSource();

        private InstanceHolder() {}

        public static GdtBiddingSource getInstance() {
            long _startTime = System.currentTimeMillis();
            GdtBiddingSource _result = instance;
            {
                // Elapsed time since _startTime is compared with a fixed limit and printed only
                // above it; the returned instance is the same either way.
                long spent = System.currentTimeMillis() - _startTime;
                if (spent > 1708420016064L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            return _result;
        }
    }

    /**
     * Private so that the holder's instance is the only one; BaseReporter receives the
     * application, which later serves as this.context for ProtoRequest.
     */
    private GdtBiddingSource() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Delegates to the holder, so every caller shares the same instance; the timing block around
     * it does not change the result.
     */
    public static GdtBiddingSource getInstance() {
        long _startTime = System.currentTimeMillis();
        GdtBiddingSource _result = InstanceHolder.getInstance();
        {
            long spent = System.currentTimeMillis() - _startTime;
            if (spent > 1708420016064L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        return _result;
    }

    /**
     * Entry point for one bid. clientIp is used only by the JSON path; the protobuf path drops it.
     * Both paths deliver the same Resp type, so callers need not know which transport ran.
     */
    public void requestBid(String appId, String positionId, String token, String clientIp, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        long _startTime = System.currentTimeMillis();
        // When the preload flag is on, the JSON/Volley transport is used; otherwise the protobuf
        // transport. The flag is read on every call, so a config change takes effect on the next
        // request.
        if (AdConfig2.getInstance().isPreloadEnabled()) {
            this.sendJsonBidRequest(appId, positionId, token, clientIp, callback);
        } else {
            this.sendProtoBidRequest(appId, positionId, token, callback);
        }
        {
            long spent = System.currentTimeMillis() - _startTime;
            if (spent > 1708420016064L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Builds each protobuf sub-message first and then nests them into one Req. Every string passes
     * through nullToEmpty because protobuf builders reject null string values with a
     * NullPointerException.
     */
    private void sendProtoBidRequest(String appId, String positionId, String token, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        long _startTime = System.currentTimeMillis();
        NetworkUtils.NetworkType nt = NetworkUtils.getNetworkType();
        // Maps the network type to a numeric connection code: ethernet 1, wifi 2, 2G 4, 3G 5, 4G
        // 6. Any other type, including one not listed here, becomes 0. For example, a phone on 3G
        // sends 5.
        int con_type = nt == NetworkUtils.NetworkType.NETWORK_ETHERNET ? 1 : nt == NetworkUtils.NetworkType.NETWORK_WIFI ? 2 : nt == NetworkUtils.NetworkType.NETWORK_2G ? 4 : nt == NetworkUtils.NetworkType.NETWORK_3G ? 5 : nt == NetworkUtils.NetworkType.NETWORK_4G ? 6 : 0;
        // The caller's token travels in the request ext as the buyer id; a null token becomes an
        // empty string.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(NullSafeStrings.nullToEmpty(token)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(NullSafeStrings.nullToEmpty(appId)).setBundle(NullSafeStrings.nullToEmpty(AppUtils.getAppPackageName())).setName(NullSafeStrings.nullToEmpty(AppUtils.getAppName())).build();
        // The single impression carries the position id as its tag and a video size taken from the
        // app screen height and width.
        GDTS2SBiddingBean.Imp.Builder impBuilder = GDTS2SBiddingBean.Imp.newBuilder().setBidfloorcur(StringDecoder.decode(new byte[]{},
                new byte[]{})).setTagid(NullSafeStrings.nullToEmpty(positionId)).setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build());
        // Device height uses the full screen height but width uses the app screen width, so the
        // two can come from different measurements. The Ifa field takes the value from
        // DeviceInfo2.getImei, and OAID and Android id go into the device ext.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(NullSafeStrings.nullToEmpty(DeviceInfo2.getWebUserAgent())).setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(con_type).setIfa(NullSafeStrings.nullToEmpty(DeviceInfo2.getImei(AppBootstrap.getApplication()))).setMake(NullSafeStrings.nullToEmpty(Build.MANUFACTURER)).setModel(NullSafeStrings.nullToEmpty(Build.MODEL)).setOsv(NullSafeStrings.nullToEmpty(Build.VERSION.RELEASE)).setOs(StringDecoder.decode(new byte[]{},
                new byte[]{})).setDevicetype(StringDecoder.decode(new byte[]{},
                new byte[]{})).setLanguage(StringDecoder.decode(new byte[]{},
                new byte[]{})).setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{},
                new byte[]{})).build()).setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(NullSafeStrings.nullToEmpty(AppBootstrap.getParams().getOaid()))
                .setAndroidId(NullSafeStrings.nullToEmpty(DeviceInfoReporter.getDeviceId(AppBootstrap.getApplication())))
                .build()).build();
        // The expected response type is given as Resp's default instance so ProtoRequest can parse
        // the reply into a Resp. The signature is built from the carrier name and two decoded
        // strings.
        ProtoRequest req = ProtoRequest.newBuilder(this.context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequest(GDTS2SBiddingBean.Req.newBuilder().setExt(ext)
                        .setApp(app).addImp(impBuilder.build())
                        .setDevice(device)
                        .build())
                .setSignature(DeviceInfoReporter.buildSignature(DeviceInfoReporter.getCarrierName(),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})))
                .setMethod(Request.Method.POST).setSuccessListener((GDTS2SBiddingBean.Resp t) -> {
                    // Success handler: receives the already parsed Resp and forwards it unchanged.
                    long _startTime_l1 = System.currentTimeMillis();
                    // The JSON dump of the reply is built only when logging is enabled, which
                    // avoids the printToString cost otherwise.
                    if (LogUtil.isEnabled()) {
                        LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + JsonFormat.printToString(t));
                    }
                    callback.onSuccess(t);
                    {
                        long spent = System.currentTimeMillis() - _startTime_l1;
                        if (spent > 1708420016065L) {
                            System.out.println(spent + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }).setErrorListener((VolleyError error) -> {
                    long _startTime_l2 = System.currentTimeMillis();
                    // Only the error message text reaches the callback; the VolleyError itself,
                    // with any network response, is not passed on.
                    callback.onError(error.getMessage());
                    {
                        long spent = System.currentTimeMillis() - _startTime_l2;
                        if (spent > 1708420016065L) {
                            System.out.println(spent + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }).build();
        // Sending is asynchronous; this method returns before either listener runs.
        req.send();
        {
            long spent = System.currentTimeMillis() - _startTime;
            if (spent > 1708420016064L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Fills the plain BidRequest object field by field, unlike the protobuf path, which passes
     * values through nullToEmpty; here null values are assigned as they come. It then posts the
     * request, and the response listener rebuilds a Resp.
     */
    private void sendJsonBidRequest(String appId, String positionId, String token, String clientIp, ResultCallback4<GDTS2SBiddingBean.Resp> callback) {
        long _startTime = System.currentTimeMillis();
        BidRequest req = new BidRequest();
        // The bid id and the impression id below each take a separate getIdentifier() call.
        req.bidId = EventReporter3.getIdentifier();
        BidRequest.BidImpression imp = new BidRequest.BidImpression();
        imp.impressionId = EventReporter3.getIdentifier();
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{},
                new byte[]{});
        BidRequest.BidImpression.BidVideo video = new BidRequest.BidImpression.BidVideo();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        imp.tagId = positionId;
        // Exactly one impression is sent per request, the one built above.
        req.impressions = new ArrayList<BidRequest.BidImpression>();
        req.impressions.add(imp);
        BidRequest.BidApp app = new BidRequest.BidApp();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        req.app = app;
        BidRequest.BidDevice device = new BidRequest.BidDevice();
        device.userAgent = DeviceInfo2.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        // As in the protobuf path, height is the full screen height while width is the app screen
        // width; the response parser below reuses these two values as defaults.
        device.width = ScreenUtils.getAppScreenWidth();

        // Same connection code mapping as the protobuf path, written as an if chain: ethernet 1,
        // wifi 2, 2G 4, 3G 5, 4G 6, anything else 0.
        NetworkUtils.NetworkType nt = NetworkUtils.getNetworkType();
        if (nt == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (nt == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (nt == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (nt == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (nt == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // advertisingId takes the value from getImei, and didMd5 is its MD5 hash, so both describe
        // the same identifier.
        device.advertisingId = DeviceInfo2.getImei(AppBootstrap.getApplication());
        device.didMd5 = MD5Util.md5(device.advertisingId);
        // Only this path sends a client IP, taken from the requestBid argument.
        device.ip = clientIp;
        BidRequest.BidDevice.BidGeo geo = new BidRequest.BidDevice.BidGeo();
        geo.country = StringDecoder.decode(new byte[]{},
                new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{},
                new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{},
                new byte[]{});
        device.language = StringDecoder.decode(new byte[]{},
                new byte[]{});
        BidRequest.BidDevice.BidDeviceExt deviceExt = new BidRequest.BidDevice.BidDeviceExt();
        deviceExt.oaid = AppBootstrap.getParams().getOaid();
        deviceExt.androidId = DeviceInfoReporter.getDeviceId(AppBootstrap.getApplication());
        device.ext = deviceExt;
        req.device = device;
        BidRequest.BidRequestExt bidRequestExt = new BidRequest.BidRequestExt();
        // The token becomes the buyer id in the request ext, matching the Ext message in the
        // protobuf path.
        bidRequestExt.buyerId = token;
        req.ext = bidRequestExt;
        // The endpoint URL is decoded here and also captured by both listeners for their log
        // lines.
        String url = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            // Round-trips through a fastjson string into an org.json JSONObject because the Volley
            // request below takes a JSONObject body. A serialization failure lands in the outer
            // catch.
            JSONObject jobj = new JSONObject(JSON.toJSONString(req));
            LogUtil.verbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + url);
            LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + jobj.toString());
            LogUtil.verbose(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // Uses the shared default queue for the application rather than a per-call queue.
            RequestQueue queue = RequestQueues.getDefaultQueue(AppBootstrap.getApplication());
            // Response listener: logs the raw JSON, then copies top-level fields into a Resp
            // builder. optString defaults each missing field to an empty string.
            BaseRequest3 req3 = new BaseRequest3(Request.Method.POST, url, jobj, (JSONObject resp) -> {
                long _startTime_l1 = System.currentTimeMillis();
                LogUtil.verbose(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + url);
                LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + resp.toString());
                LogUtil.verbose(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                try {
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder().setId(resp.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), "")).setBidid(resp.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            "")).setCur(resp.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            "")).setToken(resp.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}), "")).setNbr(resp.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            ""));
                    // A missing or empty seat bid array is not an error; the Resp is then built
                    // with no seat bids.
                    JSONArray seatbids = resp.optJSONArray(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (seatbids != null && seatbids.length() > 0) {
                        for (int index1 = 0; index1 < seatbids.length(); index1++) {
                            // Non-object entries are skipped because optJSONObject returns null
                            // for them.
                            JSONObject seatObj = seatbids.optJSONObject(index1);
                            if (seatObj != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(seatObj.optString(StringDecoder.decode(new byte[]{},
                                                new byte[]{}),
                                                ""));
                                JSONArray bids = seatObj.optJSONArray(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                // A seat with no bid array is still added, with only its seat
                                // name.
                                if (bids != null && bids.length() > 0) {
                                    for (int index2 = 0; index2 < bids.length(); index2++) {
                                        JSONObject bid = bids.optJSONObject(index2);
                                        if (bid != null) {
                                            // Price is read as a string and parsed with
                                            // Double.parseDouble, so "1.5" becomes 1.5. A
                                            // non-numeric value throws NumberFormatException,
                                            // which the catch below turns into onError. Missing h
                                            // or w fall back to the request's device height and
                                            // width, for example 2340 and 1080 if those were sent.
                                            seatBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(Double.parseDouble(bid.optString(StringDecoder.decode(new byte[]{},
                                                            new byte[]{}),
                                                            StringDecoder.decode(new byte[]{},
                                                                    new byte[]{}))))
                                                    .setLurl(bid.optString(StringDecoder.decode(new byte[]{},
                                                            new byte[]{}),
                                                            ""))
                                                    .setNurl(bid.optString(StringDecoder.decode(new byte[]{},
                                                            new byte[]{}),
                                                            ""))
                                            .setId(bid.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), ""))
                                            .setImpid(bid.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                                    ""))
                                            .setCid(bid.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}), ""))
                                            .setCrid(bid.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                                    ""))
                                            .setBundle(bid.optString(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                                    ""))
                                            .setH(bid.optInt(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                                    req.device.height))
                                            .setW(bid.optInt(StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                                    req.device.width))
                                                    .build());
                                        }
                                    }
                                }
                                // Each seat object is added after all its bids, so seat order
                                // matches the JSON array order.
                                respBuilder.addSeatbid(seatBuilder.build());
                            }
                        }
                    }
                    // Build and callback sit inside the try, so any exception from here, from
                    // parsing or from the callback, is reported through onError with its message.
                    GDTS2SBiddingBean.Resp response = respBuilder.build();
                    callback.onSuccess(response);
                } catch (Exception ex) {
                    callback.onError(ex.getMessage());
                }
                {
                    long spent = System.currentTimeMillis() - _startTime_l1;
                    if (spent > 1708420016065L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }, (VolleyError error) -> {
                long _startTime_l1 = System.currentTimeMillis();
                // The error text starts as a decoded default and is replaced by the VolleyError
                // message only when an error object is present.
                String err = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (null != error) {
                    err = error.getMessage();
                }
                LogUtil.verbose(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + url);
                LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + err);
                LogUtil.verbose(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                // The error path logs the URL and message and then passes only the text to the
                // callback.
                callback.onError(err);
                {
                    long spent = System.currentTimeMillis() - _startTime_l1;
                    if (spent > 1708420016064L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // Enqueuing is asynchronous; the listeners above run later, after this method has
            // returned.
            queue.add(req3);
        } catch (Exception e) {
            // Catches failures while building the JSON body or the request, reporting them through
            // onError synchronously, before any network call.
            callback.onError(e.getMessage());
        }
        {
            long spent = System.currentTimeMillis() - _startTime;
            if (spent > 1708420016064L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Supplies no base URL: after the timing block it returns null.
     */
    @Override
    public String getBaseUrl() {
        long _startTime = System.currentTimeMillis();
        {
            long spent = System.currentTimeMillis() - _startTime;
            if (spent > 1708420016064L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        return null;
    }
}
