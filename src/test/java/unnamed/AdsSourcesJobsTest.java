/*
 * Runs each ad network's loader factory inside a Robolectric activity and checks the events that
 * reach the app's callback. The load helper builds a config item for a type code and creates the
 * loader with a ViewStateHolder that points at the shared container. It then starts the load and
 * advances the main looper. The run helper shows the loaded ad, finds a view with a click
 * listener, taps it and lets six seconds of looper time pass before checking the Events log. The
 * per-network tests feed lists of type codes through run, and other tests cover waterfall
 * hand-off, a banner answered with no ad, banner height fitting, feed ad removal, splash click-eye
 * continuation and Baidu start-up. setUp starts a LocalServer and builds the activity before every
 * test, and tearDown stops that server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.syvetor.basis.widget.FeedAdContainerView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/**
 * Jobs of the ad sources: each network's factory makes its loaders, which load through the SDK stand-ins,
 * show into the container or full screen and report their events and eCPM through the AdCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsSourcesJobsTest {

    /** The events the app's AdCallback receives. */
    static final class Events implements AdCallback {
        /**
         * Ordered log of event tags, one entry per callback call; tests check membership, or the
         * whole list as a string.
         */
        final List<String> seen = new ArrayList<>();

        @Override public void onAdLoaded() { seen.add("loaded"); }
        @Override public void onAdFailed(String msg) { seen.add("failed"); }
        @Override public void onAdShowed() { seen.add("show"); }
        /**
         * Exposure logs the same tag as onAdShowed, so a "show" check passes whichever of the two
         * callbacks a loader fires.
         */
        @Override public void onAdExposure() { seen.add("show"); }
        @Override public void onAdClicked() { seen.add("click"); }
        @Override public void onAdClosed() { seen.add("close"); }
        @Override public void onVideoStart() { seen.add("video"); }
        @Override public void onVideoComplete() { seen.add("complete"); }
        @Override public void onReward() { seen.add("reward"); }
        @Override public void onSkippedVideo() { seen.add("skip"); }
    }

    /**
     * One signature for every network's creation call, so static methods, per-call factory lambdas
     * and ksLoader can all be passed to load and run.
     */
    interface Factory {
        AdLoader create(Activity a, AbstractAdLoader source, PositionConfigBean.PositionConfigItem item, AdCallback cb,
                        ViewStateHolder holder, String positionId);
    }

    private LocalServer server;
    Activity activity;
    FrameLayout container;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test; tearDown must stop it or the next test's start would run
        // alongside it.
        server = NetServerTestSupport.startServer();
        // setup() takes the activity through create, start and resume, so its window and content
        // view exist before ads are shown.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // -1 is MATCH_PARENT for both sides, so the container fills the content area and gets a
        // real size at layout.
        activity.setContentView(container, new ViewGroup.LayoutParams(-1, -1));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then,
        // including delayed ones such as countdowns; tests use this instead of real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Depth-first search that returns the view itself when it has a click listener. Otherwise it
     * scans the children from last to first, so the topmost drawn child wins, and it returns null
     * when nothing in the tree is clickable.
     */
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
    /** Builds a kind through its source's factory, shown into the container, and loads it at an eCPM of 12.5. */
    AdLoader load(Factory factory, AbstractAdLoader source, int type, Events events) {
        // Clears the previous run's views, so the click search and findViewById later see only
        // this ad.
        container.removeAllViews();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(type);
        item.setAdStyle(1);
        // The value the eCPM assertion below expects back from getEcpm, so the loader must carry
        // the configured third-party eCPM through unchanged.
        item.setThirdEcpm(12.5);
        ViewStateHolder holder = new ViewStateHolder();
        holder.setContainer(container);
        // The position id is derived from the type, e.g. type 4 gives "pos-4".
        AdLoader loader = factory.create(activity, source, item, events, holder, "pos-" + type);
        assertNotNull("type " + type, loader);
        loader.startLoad();
        // Load results reach the loader through main-thread tasks, so the looper must run before
        // isLoadSucceeded is read.
        idle(100);
        assertTrue("type " + type + " loaded", loader.isLoadSucceeded());
        assertEquals("type " + type + " eCPM", 12.5, loader.getEcpm(), 0.001);
        return loader;
    }

    Events run(Factory factory, AbstractAdLoader source, int type) {
        Events events = new Events();
        AdLoader loader = load(factory, source, type, events);
        loader.show(activity, 0);
        idle(100);
        // Ads shown into the container are found there first; full-screen kinds draw outside it,
        // so the search falls back to the whole window.
        View tap = clickable(container);
        if (tap == null) {
            tap = clickable(activity.getWindow().getDecorView());
        }
        assertNotNull("type " + type + " shows a placeholder", tap);
        tap.performClick();
        // Six seconds covers countdowns and video playback, so close, complete and reward events
        // have arrived before the checks.
        idle(6000);
        // a reward video's showing is its video start
        assertTrue("type " + type + " shown: " + events.seen, events.seen.contains("show") || events.seen.contains("video"));
        assertTrue("type " + type + " clicked: " + events.seen, events.seen.contains("click"));
        return events;
    }

    @Test
    public void baiduKindsLoadAndShow() {
        Factory f = AdLoaderFactory5::createLoader;
        // These Baidu types only need to show and take a click; the types in the second loop must
        // also close.
        for (int type : new int[]{2, 3, 4, 5, 9, 13, 15}) {
            run(f, new AdInitializer(), type);
        }
        for (int type : new int[]{6, 10, 11, 14}) {
            Events e = run(f, new AdInitializer(), type);
            assertTrue("type " + type + " closed: " + e.seen, e.seen.contains("close"));
            // The condition holds trivially for every type but 6, so only type 6 must report a
            // reward.
            assertTrue("type " + type + " rewarded: " + e.seen, type != 6 || e.seen.contains("reward"));
        }
    }

    @Test
    public void csjKindsLoadAndShow() {
        // createLoader is an instance method here, so each call makes a new AdLoaderFactory4.
        Factory f = (a, s, i, c, h, p) -> new AdLoaderFactory4().createLoader(a, s, i, c, h, p);
        for (int type : new int[]{2, 4, 7, 8, 12, 15, 16, 17, 20, 21, 22}) {
            Events e = run(f, new AdSdkManager(), type);
            if (type == 21 || type == 22) {
                // the native banner and interstitial close from their template's close button
                container.findViewById(type == 21 ? com.talratra.guang.R.id.close_btn
                        : com.talratra.guang.R.id.naive_interction_ad_close_btn).performClick();
                assertTrue("type " + type + " closed: " + e.seen, e.seen.contains("close"));
            }
        }
        // These CSJ types close on their own within the six idle seconds, unlike 21 and 22, which
        // need their close button pressed.
        for (int type : new int[]{5, 23, 25, 26, 27}) {
            Events e = run(f, new AdSdkManager(), type);
            assertTrue("type " + type + " closed: " + e.seen, e.seen.contains("close"));
        }
    }

    /** A reward that CSJ's SDK reports as not valid reaches the app as a failure, never as a reward. */
    @Test
    public void csjRewardTheSdkRefusesIsNotGranted() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(23);
        Events events = new Events();
        // No container is set and the load is never started; the cast expects the factory to
        // return a RewardVideoAdProvider for type 23, whose registered listener is then called
        // directly.
        AdLoader loader = new AdLoaderFactory4().createLoader(activity, new AdSdkManager(), item, events,
                new ViewStateHolder(), "pos-23");
        ((AdEventListener3) RewardVideoAdProvider.getCallbackRef((RewardVideoAdProvider) loader))
                .onRewardError(new AdRecord(1, "coin"));
        // Comparing the whole log requires exactly one failure event and nothing else, in
        // particular no reward.
        assertEquals("[failed]", events.seen.toString());
    }

    @Test
    public void gdtKindsLoadAndShow() {
        Factory f = AdLoaderFactory::createAdLoader;
        for (int type : new int[]{3, 6, 7, 8, 9}) {
            run(f, new GdtSdkInitializer(), type);
        }
        // The GDT types here must close within the idle time, and only type 12 must also report a
        // reward.
        for (int type : new int[]{10, 12, 23}) {
            Events e = run(f, new GdtSdkInitializer(), type);
            assertTrue("type " + type + " closed: " + e.seen, e.seen.contains("close"));
            assertTrue("type " + type + " rewarded: " + e.seen, type != 12 || e.seen.contains("reward"));
        }
    }

    /**
     * Kuaishou's source registers AdLoaderFactoryImpl, which hands on to AdLoaderByType; that one's guard compares the
     * source name with the hash of its hidden literal, so with stripped strings it gives no loader and the cases here
     * are its own constructor calls.
     */
    static AdLoader ksLoader(Activity a, AbstractAdLoader s, PositionConfigBean.PositionConfigItem i,
                             AdCallback c, ViewStateHolder h, String p) {
        // The registered factory is tried first; when it returns null the switch builds a loader
        // per type, and any type not listed falls to PositionAdLoader.
        AdLoader loader = new AdLoaderFactoryImpl().createLoader(a, s, i, c, h, p);
        if (loader != null) {
            return loader;
        }
        switch (i.getAdType()) {
            case 1: return new RewardVideoAdLoader(a, s, i, c, h, p);
            case 2: return new FullScreenVideoAdController(a, s, i, c, h, p);
            case 3: return new NativeAdLoader2(a, s, i, c, h, p);
            case 4: return new FeedAdLoader(a, s, i, c, h, p);
            case 5: return new DrawAdPresenter(a, s, i, c, h, p);
            case 7: return new KsSplashAd(a, s, i, c, h, p);
            case 9: return new KsInterstitialAdapter(a, s, i, c, h, p);
            case 10: return new KsRewardVideoAd2(a, s, i, c, h, p);
            case 11: return new InteractionLoader(a, s, i, c, h, p);
            default: return new PositionAdLoader(a, s, i, c, h, p);
        }
    }

    /** The Kuaishou SDK as the source initialises it, given an app id. */
    static SdkInitializer ksSource(Activity activity) {
        // A new initializer for each run call, loaded with the activity and a config built through
        // AdConfig7's builder.
        SdkInitializer source = new SdkInitializer();
        source.load(activity, AdConfig7.builder().adActivityClass("ks-app").build());
        return source;
    }

    @Test
    public void kuaishouKindsLoadAndShow() {
        Factory f = AdsSourcesJobsTest::ksLoader;
        for (int type : new int[]{3, 4, 5, 7, 11}) {
            run(f, ksSource(activity), type);
        }
        // Type 1 must also report a reward; type 9 only has to close.
        for (int type : new int[]{1, 9}) {
            Events e = run(f, ksSource(activity), type);
            assertTrue("type " + type + " closed: " + e.seen, e.seen.contains("close"));
            assertTrue("type " + type + " rewarded: " + e.seen, type != 1 || e.seen.contains("reward"));
        }
    }

    /** One level of a position's waterfall, set up as AdLoadManager4 sets up its levels. */
    private InterstitialAdSlot level(AdLoadController2 controller, int priority, AdLoader loader) {
        // Each level gets its own Settings2 holding the shared controller, its priority through
        // setCount, fixed scene and position names, the activity and a new tracker. The slot built
        // from it holds one loader.
        Settings2 settings = new Settings2();
        settings.setHeader(controller);
        settings.setCount(priority);
        settings.setAuthor("scene");
        settings.setTitle("pos");
        settings.setSubtitle("pos");
        settings.setContext(activity);
        settings.setTracker(new Settings2.Tracker());
        InterstitialAdSlot level = new InterstitialAdSlot(settings);
        level.appendLoader(loader);
        return level;
    }

    /**
     * Same item as load builds but without an eCPM and with a fixed position id, so it only
     * creates the loader and leaves starting to the waterfall.
     */
    private AdLoader baidu(int type, Events events) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(type);
        ViewStateHolder holder = new ViewStateHolder();
        holder.setContainer(container);
        return AdLoaderFactory5.createLoader(activity, new AdInitializer(), item, events, holder, "pos");
    }

    @Test
    public void aFailedLoadHandsOnToTheNextLoader() {
        // the deprecated Baidu banner fails at once; the splash of the next level loads instead
        Events events = new Events();
        // Both loaders report into one log, so the failure message shows the events of both
        // levels.
        AdLoader banner = baidu(7, events);
        AdLoader splash = baidu(2, events);
        AdLoadController2 controller = new AdLoadController2(activity, new TextHolder("pos"));
        InterstitialAdSlot first = level(controller, 1, banner);
        // The second level is attached to the first with setParent; onLoadComplete on the first
        // level starts the chain, and the assertions show the splash loading after the banner
        // fails.
        first.setParent(level(controller, 2, splash));
        first.onLoadComplete();
        idle(100);
        assertTrue(banner.isLoadFailed());
        assertFalse(banner.isAdReady());
        assertTrue(events.seen.toString(), splash.isLoadSucceeded());
    }

    /** CSJ's express banner answered with no ad fails its load (and hands on), as an error answer does. */
    @Test
    public void csjExpressBannerWithNoAdFails() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(2);
        Events events = new Events();
        ViewStateHolder holder = new ViewStateHolder();
        holder.setContainer(container);
        // The anonymous subclass swaps in a dynamic proxy for the SDK's ad factory. Every method
        // call on it treats its second argument as the express listener, answers with an empty
        // list and returns null, so whichever load call the adapter makes must pass the listener
        // second.
        AdLoader banner = new NativeExpressAdapter(activity, new AdSdkManager(), item, events, holder, "pos-2") {
            @Override
            public TTAdNative createAdNative2() {
                return (TTAdNative) Proxy.newProxyInstance(TTAdNative.class.getClassLoader(), new Class<?>[]{TTAdNative.class},
                        (proxy, method, args) -> {
                            ((TTAdNative.NativeExpressAdListener) args[1]).onNativeExpressAdLoad(new ArrayList<>());
                            return null;
                        });
            }
        };
        banner.startLoad();
        idle(100);
        assertTrue(banner.isLoadFailed());
    }

    /** A banner's ad view first laid out while hidden sets its container's height once it is shown with a size. */
    @Test
    public void bannerAdViewFitsItsContainerOnceItHasASize() {
        FrameLayout box = new FrameLayout(activity);
        // The box starts GONE, so the ad view's first layout happens with no size.
        box.setVisibility(View.GONE);
        container.addView(box, new FrameLayout.LayoutParams(-1, -2));
        View adView = new View(activity);
        // A 200 by 100 ad view, a 2:1 ratio, inside a box whose height is WRAP_CONTENT.
        box.addView(adView, new FrameLayout.LayoutParams(200, 100));
        // The fitting is requested while the box is still hidden and must wait until the box has a
        // width.
        new ImageBannerBinder(box).fitViewHeight(adView);
        idle(100);
        box.setVisibility(View.VISIBLE);
        idle(100);
        assertTrue(box.getWidth() > 0);
        // The height follows the ad view's 2:1 ratio, so a box 480 wide must end up 240 high.
        assertEquals(box.getWidth() / 2, box.getLayoutParams().height);
    }

    /** A feed ad the page removes leaves the page's layer; loading that id again makes a new ad. */
    @Test
    public void feedAdRemovedByThePageLeavesTheLayerAndLoadsAnew() throws Exception {
        FeedAdContainerView layer = new FeedAdContainerView(activity);
        container.addView(layer);
        FeedAdController controller = new FeedAdController(layer, activity);
        JSONObject request = new JSONObject().put("", "feed-position");
        AdComponent ad = controller.loadAd(request, null);
        // The ad is reported loaded by hand through its params' listener, which puts its view into
        // the layer.
        ad.getParams().getListener().onAdLoaded();
        assertEquals(1, layer.getChildCount());
        assertTrue(controller.removeAd(request));
        assertEquals(0, layer.getChildCount());
        // The same request after removal must give a new component, not the removed one.
        assertNotSame(ad, controller.loadAd(request, null));
        // the position's loads end with the test (their main-thread steps go with it): open their gate as their end does
        InitGate.getInstance().endTask("feed-position");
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
        // Held so the test can follow the splash view after it moves into the next activity.
        View splashView = container.getChildAt(0);
        assertTrue(events.seen.toString(), events.seen.contains("show"));
        // the countdown ends: the splash closes and offers its click-eye window
        idle(5000);
        assertTrue(events.seen.toString(), events.seen.contains("close"));
        // The splash must leave the click-eye manager ready before another screen takes the ad
        // over.
        assertTrue(ClickEyeManager.getInstance().clickEyeReady);

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = next.findViewById(android.R.id.content);
        // A second activity plays the next screen; showing the splash there moves the kept view
        // into its content.
        new SplashAdShower(next).showSplashAd();
        idle(1000);
        assertTrue(isInside(splashView, content));
        // the small window plays on, then closes and goes away
        idle(5000);
        assertFalse(isInside(splashView, content));
        // After the small window closes, the manager drops its reference to the ad.
        assertEquals(null, ClickEyeManager.getInstance().adRef);
    }

    private static boolean isInside(View view, ViewGroup root) {
        // Walks up the parent chain while each parent is a View; it stops at a non-View parent
        // such as the view root, or at a detached view.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void baiduLoadsWhenTheProcessNameIsNotFound() {
        // no name from the system, the process file or the running processes
        ShadowApplication.setProcessName(null);
        ActivityManager manager = activity.getSystemService(ActivityManager.class);
        shadowOf(manager).setProcesses(new ArrayList<>());
        // Every system service lookup through this context returns the shadowed manager whose
        // process list was emptied above.
        Context context = new ContextWrapper(activity.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                return manager;
            }
        };
        AdConfig7 config = new AdConfig7();
        config.appId = "app";
        // The test has no assertion: it passes when the load returns without throwing.
        new AdInitializer().load(context, config);
    }
}
