/*
 * Reuses the parent's loading and bidding flow and changes two things: it reports FEED as the
 * source type, and it picks the renderer by the response's style type.
 */
package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Baidu native feed ad (kind 12 of AdLoaderFactory5), loaded as {@link BaiduNativeFeedAdLoader} loads it: a video ad
 * is rendered by {@link NativeAdView} with its video preloaded, any other by {@link BaiduNativeAd}, into the
 * position's template.
 */
public class BaiduNativeFeedLoader3 extends BaiduNativeFeedAdLoader {

    public BaiduNativeFeedLoader3(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem configItem,
                                   AdCallback callback, ViewStateHolder viewStateHolder, String positionId) {
        super(context, adLoader, configItem, callback, viewStateHolder, positionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Overrides the parent's INTERACTION.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public NativeAdBase createRenderer(NativeResponse response) {
        long startTime = System.currentTimeMillis();
        NativeAdBase renderer;
        // Style type 37 takes the NativeAdView path; the response is then cast to
        // XAdNativeResponse, which throws ClassCastException if it is another kind.
        if (response.getStyleType() == 37) {
            renderer = new NativeAdView(context, response, callback);
            ((XAdNativeResponse) response).preloadVideoMaterial();
        } else {
            // Every other style type takes the BaiduNativeAd path, with no preload.
            renderer = new BaiduNativeAd(response, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderer;
    }
}
