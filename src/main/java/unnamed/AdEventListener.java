/*
 * Callback contract through which ad loaders report load results, size changes, impressions, video
 * playback state, native-ad progress and native-ad visibility, on top of the callbacks inherited
 * from BaseAdListener and RefreshStateListener.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdEventListener extends BaseAdListener ,RefreshStateListener {

    void onAdLoaded(AdLoader ad, boolean success);

    void onAdSizeChanged(AdLoader ad, int width, int height);

    void onNativeProgress(NativeAdLoader ad, int current, int total);

    void onVideoStateChanged(AdLoader ad, boolean playing, float progress, int position, int duration, int state);

    void onAdImpression(AdLoader ad, int width, int height);

    void onNativeSizeChanged(NativeAdLoader ad, int width, int height);

    void onNativeVideoChanged(NativeAdLoader ad, boolean playing, float progress, int position, int duration, int state);

    void onNativeAdShown(NativeAdLoader ad, boolean shown);
}
