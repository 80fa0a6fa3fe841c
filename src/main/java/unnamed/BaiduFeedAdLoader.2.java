/*
 * Loads one native feed ad through the SDK's native manager, wraps it in a renderer, and reports
 * auction results back to the SDK. loadAd sends a request tagged with the app ID from AppConfig;
 * on success it keeps the first response in nativeResponse, records its eCPM when the status is
 * ready, and builds adRenderer before telling the load listener. showAd relies on that earlier
 * load: it attaches a dispatcher that reports an auction win once the renderer is prepared.
 * reportBiddingFail reports a loss through the same kept response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度 feed 广告加载器
 */
public class BaiduFeedAdLoader extends BaseAdLoader3 {


    /**
     * Built once in the constructor for placementId and reused by every loadAd call.
     */
    private BaiduNativeManager baiduNativeManager;

    /** 原生信息 */
    private NativeResponse nativeResponse;


    /**
     * 构造一个广告加载器
     *
     * @see AdLoader
     */
    public BaiduFeedAdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem adPositionConfig,
                             AdLoadListener adLoadListener, AdCallback callback, String sourceId) {
        super(context, adConfig, adPositionConfig, adLoadListener, callback,sourceId);
        // placementId is read after super returns, so the base constructor must already have set
        // it.
        baiduNativeManager = new BaiduNativeManager(context, placementId);
    }


    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }


    @Override
    public void reportBiddingFail(AdLoader loser) {
        super.reportBiddingFail(loser);
        if (nativeResponse != null) {
            // The loss notice is sent only after a response has been loaded; otherwise only the
            // base handling runs. The price text from describePrice and the loser details from
            // buildAdInfo are passed to the SDK.
            String biddingFailReason = describePrice();
            HashMap adInfo = buildAdInfo(loser);
            Logger2.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+getAdConfig().resolveUnitId()+StringDecoder.decode(new byte[]{}, new byte[]{})+placementId+StringDecoder.decode(new byte[]{}, new byte[]{})+biddingFailReason+StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString());
            nativeResponse.biddingFail(biddingFailReason, adInfo);
        }
    }


    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public Object resolveAdObject() throws Throwable {
        // Reads a field of the kept response by reflection and returns its value; any reflection
        // error leaves through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }


    @Override
    public void showAd(Activity activity) {
        // 设置上下文
        if (adRenderer != null) {
            // The video container was built with the loader's context at load time, so it is given
            // the showing Activity here.
            if (adRenderer instanceof VideoAdContainer) {
                ((VideoAdContainer) adRenderer).setContext(activity);
            }

            // The dispatcher forwards renderer events to adLoadListener. When the ad is prepared,
            // it also reports a win at the response's own eCPM level, but only if the status is
            // ready and a response exists.
            adRenderer.setCallback(new AdEventDispatcher(adLoadListener, null) {
                @Override
                public void onAdPrepared() {
                    super.onAdPrepared();
                    if (isStatusReady() && nativeResponse != null) {
                        Logger2.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfig().resolveUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // 标记为已展示
        status = 2;
        dispatchShowAd();
    }

    @Override
    public void loadAd() {

        RequestParameters requestParameters = buildRequestParams().build();

        // 设置当前广告加载使用的 app sid
        baiduNativeManager.setAppSid(AppConfig.getAppConfig().getAppId());

        // onNativeFail and onNoAd are handled the same way: the reason code is prefixed to the
        // message, which is logged, reported and then notified as a failure. The landing-page and
        // video-download callbacks only log.
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reasonCode, String message) {
                message = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger2.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportNativeFailure(message);
                notifyNativeFailure();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                Logger2.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 数据为空，按照无广告处理
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    reportNativeFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyNativeFailure();
                    return;
                }

                // Only the first response is used and any others are dropped.
                nativeResponse = nativeResponseList.get(0);
                // 状态就绪时记录 ecpm 价格
                if (isStatusReady()) {
                    // The eCPM level string is converted by parsePrice. When the status is not
                    // ready, the price is not set here.
                    setEcpmPrice(parsePrice(nativeResponse.getECPMLevel()));
                }

                // 如果是视频
                if (nativeResponse.getStyleType() == 37) {
                    Logger2.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // For style type 37, the response is cast to XAdNativeResponse to preload its
                    // video, so a response of that style that is not an XAdNativeResponse would
                    // throw ClassCastException.
                    adRenderer = new VideoAdContainer(context, nativeResponse, adLoadListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    Logger2.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adRenderer = new FeedAdContainer(nativeResponse, adLoadListener);
                }

                // 加载成功后即回调，不等待素材下载完成
                if (adLoadListener != null) {
                    adLoadListener.onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
                // A closed landing page only produces a log entry and changes no loader state.
                Logger2.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                Logger2.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger2.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAd(int reasonCode, String msg) {
                // Same handling as onNativeFail, so both failure paths reach the listener the same
                // way.
                msg = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                Logger2.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                reportNativeFailure(msg);
                notifyNativeFailure();
            }
        });

    }


}
