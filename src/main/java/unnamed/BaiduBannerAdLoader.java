/*
 * A banner ad loader that never loads an ad. loadAd reports a failure and hands control to the
 * next loader, and isAdReady always returns false. showAd only makes the holder's second container
 * visible, and destroy defers entirely to the base class. The private helper adds the ad view to
 * that same container while keeping the container hidden, so the view stays invisible until showAd
 * changes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerAdLoader extends AdLoader {

    private final AtomicBoolean adLoaded = new AtomicBoolean(false);
    private AdView adView;

    public BaiduBannerAdLoader(
            Context context,
            AbstractAdLoader adLoader,
            PositionConfigBean.PositionConfigItem adPositionItem,
            AdCallback adCallback,
            ViewStateHolder viewStateHolder,
            String adOrderId) {
        // All arguments go unchanged to the base loader, which supplies viewStateHolder and the
        // callback plumbing used below.
        super(context, adLoader, adPositionItem, adCallback, viewStateHolder, adOrderId);
    }

    private void addViewToContainer() {
        long startTime = System.currentTimeMillis();
        // The container is hidden before the view is added, so the banner cannot appear before
        // showAd is called.
        viewStateHolder.getContainer2().setVisibility(View.GONE);
        // The view fills the container in both directions.
        viewStateHolder.getContainer2().addView(adView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only changes visibility; if nothing was added to the container, it becomes visible but
        // empty.
        viewStateHolder.getContainer2().setVisibility(View.VISIBLE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so callers checking readiness never treat this loader as holding an ad.
        return false;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // This loader is deprecated: report a failure and hand over to the next loader
        onLoadFailed(-100 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs after the failure is reported, so the failure is recorded before the next loader
        // starts.
        loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016037L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
