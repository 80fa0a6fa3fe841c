package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad framework's jobs through the app's own entries (ComponentManager's ad provider, the JS and feed
 * controllers, the two-slot loader), against the local server. The ad sources register under their names, which are
 * hidden strings (""): AdManager.registerConfig keeps no source with an empty name, so a position's waterfall finds
 * no loader for the server's platforms and ends in onAdFailed. That is what these tests see.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreJobsTest {

    private LocalServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = NetServerTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /**
     * The app's ad switch (AppPrefs.canShowAd: its flag stored, the remote switch off) turned on; without it
     * AdService.isAdBlocked refuses every position. No given file writes it; with the hidden keys AppPrefs' flags
     * share one key, so a stored false is "flag stored, remote switch off".
     */
    static void adsAllowed() {
        AppPrefs.getInstance().saveSpFlag(false);
    }

    /** Records the events an ad component tells its page. */
    static final class Events extends AdListener {
        final List<String> seen = new CopyOnWriteArrayList<>();

        @Override
        public void onAdLoaded() {
            seen.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            seen.add("failed");
        }

        @Override
        public void onAdShowed() {
            seen.add("showed");
        }

        @Override
        public void onAdClosed() {
            seen.add("closed");
        }

        @Override
        public void onRewarded() {
            seen.add("rewarded");
        }
    }

    private AdComponent positionAd(String position, Events events) {
        AdParams params = new AdParams();
        params.setActivity(activity);
        params.setKey(position);
        return ComponentManager.Companion.getInstance().getAdProvider().loadAd(params, events);
    }

    @Test
    public void positionAdAsksTheServerForItsWaterfallAndReportsTheOutcome() throws Exception {
        adsAllowed();
        Events events = new Events();
        AdComponent ad = positionAd("reward-position", events);
        assertTrue(ad instanceof RewardVideoAdWrapper);
        ad.start();
        assertTrue(events.seen.toString(), waitFor(() -> !events.seen.isEmpty(), 20000));
        assertEquals(1, server.records("protobuf/ad-position").size());
        // no source is registered under the server's platform name: the waterfall has no level to load
        assertEquals("[failed]", events.seen.toString());
        assertFalse(ad.isReady());
    }

    @Test
    public void blockedPositionIsRefusedBeforeAnyRequest() throws Exception {
        Events events = new Events();
        AdComponent ad = positionAd("blocked-position", events);
        ad.start();
        assertTrue(waitFor(() -> !events.seen.isEmpty(), 5000));
        assertEquals("[failed]", events.seen.toString());
        assertTrue(server.records("protobuf/ad-position").isEmpty());
    }

    @Test
    public void jsControllerLoadsDisplaysAndClosesWithStatusCodes() throws Exception {
        adsAllowed();
        AdController controller = new AdController(activity);
        List<String> toJs = new CopyOnWriteArrayList<>();
        JSONObject request = new JSONObject().put("", "js-position");
        AdComponent ad = controller.loadAd(request, toJs::add);
        assertTrue(waitFor(() -> !toJs.isEmpty(), 20000));
        // the page's id and the status share the hidden key "": status 2, load failed
        assertEquals(2, new JSONObject(toJs.get(0)).getInt(""));
        assertTrue(controller.displayAd(request));
        assertTrue(controller.closeAd(request));
        assertFalse(controller.closeAd(new JSONObject().put("", "never-loaded")));
        assertEquals(ad, controller.loadAd(request, toJs::add));
    }

    @Test
    public void feedControllerTellsThePageWhenItsAdFails() throws Exception {
        adsAllowed();
        FeedAdContainerView container = new FeedAdContainerView(activity);
        activity.setContentView(container);
        FeedAdController controller = new FeedAdController(container, activity);
        List<String> toJs = new CopyOnWriteArrayList<>();
        JSONObject request = new JSONObject().put("", "feed-position");
        controller.loadAd(request, toJs::add);
        assertTrue(waitFor(() -> !toJs.isEmpty(), 20000));
        assertEquals(2, new JSONObject(toJs.get(0)).getInt(""));
        assertEquals(0, container.getChildCount());
        assertTrue(controller.closeAd(request));
    }

    /** Listens to AdLoadManager3. */
    static final class SlotEvents implements AdLoadManager3.AdLoadListener {
        final List<String> seen = new CopyOnWriteArrayList<>();

        @Override
        public void onAdLoaded() {
            seen.add("loaded");
        }

        @Override
        public void onTimeout() {
            seen.add("timeout");
        }

        @Override
        public void onAllAdsFailed() {
            seen.add("all-failed");
        }

        @Override
        public void onAdExpired() {
            seen.add("expired");
        }

        @Override
        public void onAdStatusChanged(boolean show) {
            seen.add("status");
        }

        @Override
        public void onAdClicked2() {
            seen.add("closed");
        }
    }

    @Test
    public void twoSlotLoadReportsAllFailedOnceBothSlotsFail() throws Exception {
        adsAllowed();
        AdLoadManager3 manager = new AdLoadManager3();
        SlotEvents events = new SlotEvents();
        manager.setLoadListener(events);
        manager.loadAds(activity, "splash-first", "splash-second", new FrameLayout(activity));
        assertTrue(waitFor(() -> events.seen.contains("all-failed"), 20000));
        assertEquals(2, server.records("protobuf/ad-position").size());
        manager.showAd(activity);
        assertEquals(null, manager.getCurrentAd());
    }

    @Test
    public void twoSlotLoadTimesOutWhileTheServerIsSilent() throws Exception {
        adsAllowed();
        server.delayNext(2, 60000);
        AdLoadManager3 manager = new AdLoadManager3();
        SlotEvents events = new SlotEvents();
        manager.setLoadListener(events);
        manager.loadAds(activity, "slow-first", "slow-second", new FrameLayout(activity));
        manager.scheduleTimeouts();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(events.seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[timeout]", events.seen.toString());
    }

    @Test
    public void startingAgainOnceThePositionConfigIsKnownLoadsAgain() throws Exception {
        adsAllowed();
        Events events = new Events();
        AdComponent ad = positionAd("restart-position", events);
        ad.start();
        assertTrue(waitFor(() -> !events.seen.isEmpty(), 20000));
        // no loader was attached: the second start loads as the first did
        ad.start();
        assertTrue(events.seen.toString(), waitFor(() -> events.seen.size() == 2, 20000));
        assertEquals("[failed, failed]", events.seen.toString());
    }

    @Test
    public void levelWithoutAStrategyDispatcherEndsItsRound() {
        Settings2 settings = new Settings2();
        settings.setHeader(new AdLoadController2(activity, new TextHolder("pos")));
        settings.setTitle("pos");
        settings.setSubtitle("pos");
        settings.setContext(activity);
        settings.setTracker(new Settings2.Tracker());
        ChainedAdLoader level = new ChainedAdLoader(settings, new PositionConfigBean());
        level.onLoadComplete();
        assertTrue(level.adShown);
    }

    /** The per-position cache pool lists its key sets (an empty pool, none) rather than calling itself without end. */
    @Test
    public void positionCachePoolListsItsSets() {
        assertTrue(AdLoaderPool.newConfig("pool").getAllSets().isEmpty());
    }
}
