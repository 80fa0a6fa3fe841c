package unnamed;

/**
 * 应用侧的广告监听：加载、展示、点击、关闭、视频与奖励。只需覆盖关心的回调。
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed(CodeLabel error) {
    }

    public void onAdExposed() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    /** 奖励到账。 */
    public void onRewarded() {
    }

    public void onVideoStart() {
    }

    public void onSkippedVideo() {
    }

    public void onStatusChanged() {
    }
}
