/*
 * Bridges ClickEyeManager callbacks to a CSJSplashAd: when the click-eye phase ends, it shows the
 * ad's click-eye view in the handler's container and then resets the shared manager. onStart does
 * no work beyond timing itself.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeListener implements ClickEyeManager.ClickEyeListener {
    public final SplashAd3.SplashClickEyeHandler slot;
    public final CSJSplashAd splashAd;

    public SplashClickEyeListener(SplashAd3.SplashClickEyeHandler handler, CSJSplashAd ad) {
        this.slot = handler;
        this.splashAd = ad;
    }

    @Override
    public void onEnd() {
        long startTime = System.currentTimeMillis();
        this.splashAd.showSplashClickEyeView(this.slot.container);
        // Reset follows the show call, so if showSplashClickEyeView throws, the manager is not
        // reset.
        ClickEyeManager.getInstance().reset();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016143L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart(int remainingTime) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1708420016143L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
