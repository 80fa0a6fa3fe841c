/*
 * Sends server-to-server bid requests as protobuf messages through ProtoRequest and reports the
 * outcome to a ResultCallback4 typed on the common Resp message. requestBidding sends the common
 * Req format directly. requestCustomBidding posts a custom BidRequest and converts its BidResponse
 * into Resp, so callers handle both calls the same way. Each call builds the message, sets a
 * header and one retry, and registers success and error lambdas that forward to the callback
 * before execute runs. Wall-clock time for the whole call and for each callback is measured and
 * printed only when it exceeds a fixed threshold.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

public final class CsjBiddingClient extends BaseReporter {

    /**
     * The application handed to BaseReporter supplies the inherited context that both request
     * methods give to ProtoRequest.
     */
    public CsjBiddingClient() {
        super(AppBootstrap.getApplication());
    }

    /**
     * token passes through nullToEmpty, but tagId and bidPrice are joined with plain string
     * concatenation, so a null in either becomes the text "null" inside the ad slot string.
     */
    public final void requestBidding(String token, String tagId, String bidPrice, ResultCallback4<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();



        // The default Resp instance tells ProtoRequest which message type to parse. The header is
        // a signature built from the carrier name and two fixed strings.
        ProtoRequest.newBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setMessage(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(NullSafeStrings.nullToEmpty(token))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getSignKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice)
                        .build())
                .setHeader(DeviceInfoReporter.buildSignature(DeviceInfoReporter.getCarrierName(),StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) ))
                .setRetries(1).onSuccess(data -> {
                    long callbackStart = System.currentTimeMillis();
                    // The JSON dump of the response is only built when logging is on, which avoids
                    // printing the whole message otherwise.
                    if (LogUtil.isEnabled()) {
                        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(data);
                        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), logText);
                    }
                    callback.onSuccess(data);
                    // Times only the caller's callback, separate from the timing of the whole
                    // request.
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708420016185L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).onError(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Only the message text reaches the callback; the exception object itself is
                    // dropped.
                    callback.onError(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708420016185L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build()
        .execute();
        // Covers building the request and the execute call. Whether that includes the network
        // round trip depends on how ProtoRequest runs it.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ad slot id is built the same way as in requestBidding, with reason in place of the
     * price. The request id comes from EventReporter3 and ip is made non-null.
     */
    public final void requestCustomBidding(String token, String tagId, String reason, String ip, final ResultCallback4<CSJS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        ProtoRequest.newBuilder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .post()
                .setMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(NullSafeStrings.nullToEmpty(EventReporter3.getIdentifier()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(NullSafeStrings.nullToEmpty(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getSignKey()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason)
                                .build())
                        .setSdkToken(NullSafeStrings.nullToEmpty(token)).build())
                .setHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setRetries(1)
                .onSuccess(data -> {
                    long callbackStart = System.currentTimeMillis();
                    // Unlike requestBidding, this logs the response without checking
                    // LogUtil.isEnabled.
                    String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            JsonFormat.printToString(data);
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), logText);

                    // Map the custom bid response onto the common response type
                    CSJS2SBiddingBean.Resp.Builder resp = CSJS2SBiddingBean.Resp.newBuilder()
                            .setStatusCode(data.getStatusCode())
                            .setReason(data.getReason())
                            .setDesc(data.getDesc());
                    if (data.getAdsCount() > 0) {
                        // Only the first ad is used, and its price is divided by 100.0, e.g. 1250
                        // becomes 12.5. With no ads, Resp carries only status code, reason and
                        // desc.
                        resp.setPrice(data.getAds(0).getPrice() / 100.0d);
                        CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = data.getAds(0).getCreative();
                        // adm and the notice URLs are copied only when there is at least one win
                        // or loss notice URL. Otherwise Resp has a price but no adm.
                        if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                            resp.setAdm(creative.getAdm());
                            Iterator<String> winIterator = creative.getWinNoticeUrlList().iterator();
                            while (winIterator.hasNext()) {
                                resp.addWinNoticeUrl(winIterator.next());
                            }
                            Iterator<String> lossIterator = creative.getLossNoticeUrlList().iterator();
                            while (lossIterator.hasNext()) {
                                resp.addLossNoticeUrl(lossIterator.next());
                            }
                        }
                    }
                    // The callback gets the converted common Resp, never the raw BidResponse.
                    callback.onSuccess(resp.build());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708420016185L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).onError(error -> {
                long callbackStart = System.currentTimeMillis();
                // As in requestBidding, only the error message string is forwarded.
                callback.onError(error.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016185L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).build().execute();
        long elapsed = System.currentTimeMillis() - startTime;
        // Same threshold check as the other timing blocks; nothing is printed below it.
        if (elapsed > 1708420016185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016185L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static class InstanceHolder {
        /**
         * Built once when InstanceHolder is first loaded. The public constructor still lets other
         * code create separate instances.
         */
        public static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }

}
