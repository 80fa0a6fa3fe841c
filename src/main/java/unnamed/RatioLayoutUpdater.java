/*
 * Binds an image banner into a RatioLayout: when an ad completes, a positive inherited ratio value
 * is applied to the container before the base binder's handling, and the callback is timed.
 */
package unnamed;

import android.view.ViewGroup;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioLayoutUpdater extends ImageBannerBinder {
    public RatioLayoutUpdater(RatioLayout container) {
        super(container);
    }

    @Override
    public void onComplete(NativeAdBase<?> nativeAdBase) {
        long startTime = System.currentTimeMillis();
        float adImageRatio = value;
        // Zero or negative ratios leave the layout as it is. The instanceof check keeps the cast
        // from failing on other container types.
        if (adImageRatio > 0) {
            if (container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(adImageRatio);
            }
        }
        super.onComplete(nativeAdBase);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1708420016595L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
