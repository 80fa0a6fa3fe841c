/*
 * Shows the CSJ splash ad's small floating window in an activity once the splash screen is done,
 * using the state held by the ClickEyeManager singleton. showSplashAd resets that state and
 * returns if it is not ready. Otherwise it takes the ad from a soft reference and shrinks the
 * manager's floating view into the activity's content view. It then registers a ClickEyeListener
 * on the ad. When the floating window is closed, that listener hides and detaches the container
 * and resets the manager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdShower  {
    /**
     * Supplies the content view that hosts the floating window and the transition being
     * overridden.
     */
    public final Activity activity;


    public SplashAdShower(Activity activity) {
        this.activity = activity;
    }

    /**
     * Holds the floating container only through a SoftReference, so the listener that the SDK
     * keeps does not by itself keep the view alive.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        public SoftReference<View> viewRef;

        public ClickEyeListener(View view, CSJSplashAd ad) {
            super();
            viewRef = new SoftReference<>(view);
            SoftReference<CSJSplashAd> adRef = new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeClose() {
            long ____t0 = System.currentTimeMillis();
            // viewRef is cleared after the first close, so a repeated close leaves the view alone,
            // but the manager is reset every time.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                //从view中移除
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
            }
            ClickEyeManager.getInstance().reset();
            long ____elapsed = System.currentTimeMillis() - ____t0;
            if (____elapsed > 1708420016192L) {
                System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long ____t0 = System.currentTimeMillis();
            long ____elapsed = System.currentTimeMillis() - ____t0;
            if (____elapsed > 1708420016191L) {
                System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public void onSplashClickEyeClick() {
            long ____t0 = System.currentTimeMillis();
            long ____elapsed = System.currentTimeMillis() - ____t0;
            if (____elapsed > 1708420016191L) {
                System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }


    public void showSplashAd() {
        long ____t0 = System.currentTimeMillis();
        ClickEyeManager manager = ClickEyeManager.getInstance();
        // Not ready: the state is cleared and nothing is shown.
        if (!manager.clickEyeReady) {
            manager.reset();
            long ____elapsed = System.currentTimeMillis() - ____t0;
            if (____elapsed > 1708420016178L) {
                System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();

        // The soft reference may already be cleared, and then no window is built.
        CSJSplashAd ad = clickEyeManager.adRef != null ? clickEyeManager.adRef.get() : null;

        ViewGroup clickEyeContainer = null;
        if (ad != null) {
            ViewGroup viewGroup2 = (ViewGroup) activity.findViewById(android.R.id.content);
            SplashClickEyeCallback listener = new SplashClickEyeCallback(this, ad, clickEyeManager);
            // Both the content view and the manager's floating view are needed; without either,
            // the container stays null and the method returns below.
            if (viewGroup2 != null && clickEyeManager.floatingView != null) {
                clickEyeContainer = clickEyeManager.shrinkInto(clickEyeManager.floatingView, viewGroup2, listener);
            }
        }

        if (clickEyeContainer == null) {
            long ____elapsed = System.currentTimeMillis() - ____t0;
            if (____elapsed > 1708420016178L) {
                System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Passing 0 for both animations turns off the activity transition animation.
        activity.overridePendingTransition(0, 0);
        // This reads the same singleton as clickEyeManager. If its ad is gone, the listener is
        // created but never registered, so closing the window would not reset the manager.
        CSJSplashAd ad2 = manager.adRef != null ? manager.adRef.get() : null;

        // 设置监听器以处理事件
        ClickEyeListener listener = new ClickEyeListener(clickEyeContainer, ad2);
        if (ad2 != null) {
            ad2.setSplashClickEyeListener(listener);
        }
        long ____elapsed = System.currentTimeMillis() - ____t0;
        if (____elapsed > 1708420016178L) {
            System.out.println(____elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
