package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/**
 * Jobs of the ad sources (issue 5): each network's factory makes its loaders, which load through the SDK stand-ins,
 * show into the container or full screen and report their events and eCPM through the AdCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsSourcesJobsTest {

    /** The events the app's AdCallback receives. */
    static final class Events implements AdCallback {
        final List<String> seen = new ArrayList<>();

        @Override public void onAdLoaded() { seen.add("loaded"); }
        @Override public void onAdFailed(String msg) { seen.add("failed"); }
        @Override public void onAdShowed() { seen.add("show"); }
        @Override public void onAdExposure() { seen.add("show"); }
        @Override public void onAdClicked() { seen.add("click"); }
        @Override public void onAdClosed() { seen.add("close"); }
        @Override public void onVideoStart() { seen.add("video"); }
        @Override public void onVideoComplete() { seen.add("complete"); }
        @Override public void onReward() { seen.add("reward"); }
        @Override public void onSkippedVideo() { seen.add("skip"); }
    }

    interface Factory {
        AdLoader create(Activity a, AbstractAdLoader source, PositionConfigBean.PositionConfigItem item, AdCallback cb,
                        ViewStateHolder holder, String positionId);
    }

    private LocalServer server;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        server = NetServerTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(-1, -1));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = clickable(g.getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Loads type through the factory, shows it, taps it and lets it run out; returns the events seen. */
    private Events run(Factory factory, AbstractAdLoader source, int type) {
        container.removeAllViews();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(type);
        item.setAdStyle(1);
        item.setThirdEcpm(12.5);
        Events events = new Events();
        ViewStateHolder holder = new ViewStateHolder();
        holder.setContainer(container);
        AdLoader loader = factory.create(activity, source, item, events, holder, "pos-" + type);
        assertNotNull("type " + type, loader);
        loader.startLoad();
        idle(100);
        assertTrue("type " + type + " loaded", loader.isLoadSucceeded());
        assertEquals("type " + type + " eCPM", 12.5, loader.getEcpm(), 0.001);
        loader.show(activity, 0);
        idle(100);
        View tap = clickable(container);
        if (tap == null) {
            tap = clickable(activity.getWindow().getDecorView());
        }
        assertNotNull("type " + type + " shows a placeholder", tap);
        tap.performClick();
        idle(6000);
        assertTrue("type " + type + " shown: " + events.seen, events.seen.contains("show"));
        assertTrue("type " + type + " clicked: " + events.seen, events.seen.contains("click"));
        return events;
    }

    @Test
    public void baiduKindsLoadAndShow() {
        Factory f = AdLoaderFactory5::createLoader;
        for (int type : new int[]{2, 4, 5, 9, 13}) {
            run(f, new AdInitializer(), type);
        }
        for (int type : new int[]{6, 10, 11, 14}) {
            Events e = run(f, new AdInitializer(), type);
            assertTrue("type " + type + " closed: " + e.seen, e.seen.contains("close"));
            assertTrue("type " + type + " rewarded: " + e.seen, type != 6 || e.seen.contains("reward"));
        }
    }

    @Test
    public void csjKindsLoadAndShow() {
        Factory f = (a, s, i, c, h, p) -> new AdLoaderFactory4().createLoader(a, s, i, c, h, p);
        for (int type : new int[]{4, 7, 16, 17}) {
            run(f, new AdSdkManager(), type);
        }
        for (int type : new int[]{5, 26, 27}) {
            Events e = run(f, new AdSdkManager(), type);
            assertTrue("type " + type + " closed: " + e.seen, e.seen.contains("close"));
        }
    }

    @Test
    public void gdtKindsLoadAndShow() {
        Factory f = AdLoaderFactory::createAdLoader;
        for (int type : new int[]{3, 6, 8, 9}) {
            run(f, new GdtSdkInitializer(), type);
        }
        for (int type : new int[]{10, 12, 23}) {
            Events e = run(f, new GdtSdkInitializer(), type);
            assertTrue("type " + type + " closed: " + e.seen, e.seen.contains("close"));
            assertTrue("type " + type + " rewarded: " + e.seen, type != 12 || e.seen.contains("reward"));
        }
    }

    @Test
    public void deprecatedBaiduBannerFailsAtOnceAndHandsOn() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(7);
        ViewStateHolder holder = new ViewStateHolder();
        holder.setContainer(container);
        AdLoader loader = AdLoaderFactory5.createLoader(activity, new AdInitializer(), item, new Events(), holder, "pos");
        loader.startLoad();
        idle(100);
        assertTrue(loader.isLoadFailed());
        assertFalse(loader.isAdReady());
    }

    @Test
    public void csjSplashContinuesAsClickEyeWindowInTheNextActivity() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(7);
        item.setUseIcon(true);
        Events events = new Events();
        ViewStateHolder holder = new ViewStateHolder();
        holder.setContainer(container);
        AdLoader splash = new AdLoaderFactory4().createLoader(activity, new AdSdkManager(), item, events, holder, "splash");
        splash.startLoad();
        idle(100);
        splash.show(activity, 0);
        idle(100);
        View splashView = container.getChildAt(0);
        assertTrue(events.seen.toString(), events.seen.contains("show"));
        // the countdown ends: the splash closes and offers its click-eye window
        idle(5000);
        assertTrue(events.seen.toString(), events.seen.contains("close"));
        assertTrue(ClickEyeManager.getInstance().clickEyeReady);

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = next.findViewById(android.R.id.content);
        new SplashAdShower(next).showSplashAd();
        idle(1000);
        assertTrue(isInside(splashView, content));
        // the small window plays on, then closes and goes away
        idle(5000);
        assertFalse(isInside(splashView, content));
        assertEquals(null, ClickEyeManager.getInstance().adRef);
    }

    private static boolean isInside(View view, ViewGroup root) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }
}
