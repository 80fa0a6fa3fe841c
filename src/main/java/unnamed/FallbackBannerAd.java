/*
 * Ad loader layer that hands showing to InterstitialAdSlot.runShowFlow and counts as available
 * whenever it is not empty.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 自动策略、不竞价时的一层瀑布流：按策略排好的广告源依次加载，展示时取这一层里可用的广告
 * （竞价时用 {@link BannerAdLoader}）。
 */
public class FallbackBannerAd extends AbstractAdLoader2 {
    public FallbackBannerAd(Settings2 settings, PositionConfigBean positionConfigBean) {
        super(settings, positionConfigBean);
    }

    @Override
    public void showAd(Activity activity, int index) {
        InterstitialAdSlot.runShowFlow(this, activity, index);
    }

    @Override
    public boolean isReadyToShow() {
        // Always false here, whatever is loaded; availability is reported only by isAvailable.
        return false;
    }

    @Override
    public boolean isAvailable() {
        return !isEmpty();
    }
}
