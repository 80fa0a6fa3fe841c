/*
 * Handles the click-eye manager's end event for a CSJ splash ad. It shows the ad's click-eye view
 * in the host activity's content root and then resets the manager. The start event does nothing
 * beyond timing.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeCallback implements ClickEyeManager.ClickEyeListener {
    public final ClickEyeManager callback;
    public final SplashAdShower host;
    public final CSJSplashAd splashAd;

    public SplashClickEyeCallback(SplashAdShower shower, CSJSplashAd csjSplashAd, ClickEyeManager clickEyeManager) {
        this.host = shower;
        this.splashAd = csjSplashAd;
        this.callback = clickEyeManager;
    }

    @Override
    public void onEnd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The content view is looked up at call time, so host.activity must still be present. The
        // manager is reset only after the view is shown.
        this.splashAd.showSplashClickEyeView((ViewGroup) this.host.activity.findViewById(android.R.id.content));
        this.callback.reset();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016185L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart(int i) {
        // The int argument is ignored.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016185L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
