/*
 * Checks how loaded ads are pooled and ranked by price, under Robolectric. The loaded helper
 * builds a reward-video loader at a chosen eCPM through AdLoaderFactory4 and AdSdkManager, runs
 * its load on the main looper and requires it to succeed, so every test starts from ads that
 * really finished loading. The tests then pass those loaders through AdLoaderPool's default pool,
 * AdLoaderSelector's pair choice, three kinds of waterfall level and several comparators, and
 * check which ad is handed out, kept, marked used or dropped. The pool and the position-config
 * cache are reached through static calls, so each test keys its ads by a position string no other
 * test uses.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pools of loaded ads and the price contest between a position's current ad and the pooled ones.
 * The ads are CSJ reward videos loaded through the source's own factory and the SDK stand-in, as a waterfall loads
 * them; they go into the pool AdLoadController2 keeps them in (keyed by its display id).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreWaterfallTest {

    /**
     * A fresh activity for each test, used as the context of every loader, controller and level
     * built here.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns a loader whose load has already succeeded. The ad id is built from the price, so a
     * price of 30 gives "ad-30.0", and a test that loads two ads at different prices gets distinct
     * ids.
     */
    private AdLoader loaded(String position, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("ad-" + ecpm);
        item.setAdType(5);
        item.setThirdEcpm(ecpm);
        // The events listener and the view holder are new and unshared, so nothing in these tests
        // observes the loader's callbacks.
        AdLoader loader = new AdLoaderFactory4().createLoader(activity, new AdSdkManager(), item,
                new AdsSourcesJobsTest.Events(), new ViewStateHolder(), position);
        loader.startLoad();
        // Advances the main looper by 100 ms of scheduled time so that callbacks posted by
        // startLoad run before the success check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Fails the test here, inside the helper, if the load did not complete, rather than later
        // with a less clear pool or price assertion.
        assertTrue(loader.isLoadSucceeded());
        return loader;
    }

    /**
     * Builds the Settings2 that a level needs: the controller as header, a fixed author, the
     * position as both title and subtitle, the activity as context and a new tracker.
     */
    private Settings2 levelSettings(AdLoadController2 controller, String position) {
        Settings2 settings = new Settings2();
        settings.setHeader(controller);
        settings.setAuthor("scene");
        settings.setTitle(position);
        settings.setSubtitle(position);
        settings.setContext(activity);
        settings.setTracker(new Settings2.Tracker());
        return settings;
    }

    @Test
    public void poolHandsOutItsBestAdAndDropsItOnceShown() {
        AdLoader low = loaded("pool-position", 10);
        AdLoader high = loaded("pool-position", 30);
        AdCacheManager4 pool = AdLoaderPool.getDefaultConfig();
        // The default pool holds nothing under this key before the test puts loaders into it.
        assertFalse(pool.hasLoader("pool-position"));
        pool.putLoader("pool-position", low);
        pool.putLoader("pool-position", high);
        assertTrue(pool.hasLoader("pool-position"));
        // With 10 and 30 pooled, createLoader(…, false) returns the 30 loader first.
        assertSame(high, pool.createLoader("pool-position", false));
        // looking does not take it; showing does
        assertSame(high, pool.createLoader("pool-position", false));
        // Once the 30 loader is selected, the pool returns the 10 loader, so selection removes an
        // ad from the pool and merely looking at it does not.
        high.onSelected();
        assertSame(low, pool.createLoader("pool-position", false));
    }

    @Test
    public void highestPriceWinsBetweenTheCurrentAdAndThePools() {
        String position = "bid-position";
        PositionConfigBean config = new PositionConfigBean();
        // The position's config, with caching on, is cached before the controller for that
        // position is built.
        config.setEnableCache(true);
        AdConfigCache3.cachePositionConfig(position, config);
        AdLoadController2 controller = new AdLoadController2(activity, new TextHolder(position));
        AdLoader pooled = loaded(position, 30);
        // The pooled ad is keyed by the controller's display id and not by the position string.
        AdLoaderPool.getDefaultConfig().putLoader(controller.getDisplayId(), pooled);

        // a dearer current ad keeps its place; the pooled one is the runner-up
        AdLoader dearer = loaded(position, 50);
        // The result is a pair. With the current ad at 50 and the pooled one at 30, slot 0 (a
        // replacement) is null, slot 1 holds the pooled ad, and the pooled ad is not marked used.
        AdLoader[] pair = AdLoaderSelector.pickLoaderPair(position, controller, dearer, false, false);
        assertNull(pair[0]);
        assertSame(pooled, pair[1]);
        assertFalse(pooled.isUsed());

        // a cheaper current ad loses to the pooled one, which is taken
        AdLoader cheaper = loaded(position, 10);
        // With the current ad at 10, the pooled 30 takes slot 0 and the current ad moves to slot
        // 1.
        pair = AdLoaderSelector.pickLoaderPair(position, controller, cheaper, false, false);
        assertSame(pooled, pair[0]);
        assertSame(cheaper, pair[1]);
        // Winning marks the pooled loader used and removes it, so the pool then has nothing under
        // the display id.
        assertTrue(pooled.isUsed());
        assertEquals(null, AdLoaderPool.getDefaultConfig().createLoader(controller.getDisplayId(), false));
    }

    /** A level whose loaders have all loaded is ready; once they are spent it ends through the host it was given, without failing. */
    @Test
    public void exhaustedObservingLevelEndsThroughItsHost() {
        AdLoadController2 controller = new AdLoadController2(activity, new TextHolder("spent-position"));
        // Every abstract method is stubbed out, so only the base class's appendLoader,
        // isChainReady2 and dispatchLoader logic runs. isChainExhausted returning true makes the
        // level count as spent.
        ObservingAdWaterfall level = new ObservingAdWaterfall(levelSettings(controller, "spent-position")) {
            @Override public boolean isAvailable() { return false; }
            @Override public void showAd(Activity activity, int i) { }
            @Override public void onLoadStart(AdLoader loader) { }
            @Override public void onExhausted() { }
            @Override public AdLoader findCurrent(boolean frozen) { return null; }
            @Override public void onLoadComplete() { }
            @Override public void update(Observable observable, Object arg) { }
            @Override public void handleLoader(AdLoader loader) { }
            @Override public void prepareLoader(AdLoader loader) { }
            @Override public void LogAndCheckChanged(AdLoader loader) { }
            @Override public void onLoaderReplaced(AdLoader loader, AdLoader replaced) { }
            @Override public void consumeLoader(AdLoader loader) { }
            @Override public void notifyAdLoaded() { }
            @Override public void tryFallback(AdLoader loader) { }
            @Override public boolean isLoaderReady(AdLoader loader) { return false; }
            @Override public AdLoader findBestLoader() { return null; }
            @Override public AdLoader peekLoader() { return null; }
            @Override public void loadAdsInBackground() { }
            @Override public boolean hasAdLoader() { return false; }
            @Override public boolean isChainExhausted() { return true; }
        };
        // The proxy host records the name of each method called on it and answers false for
        // boolean methods and null for all others.
        List<String> hostCalls = new ArrayList<>();
        level.setController((AdOverlayHost) Proxy.newProxyInstance(AdOverlayHost.class.getClassLoader(),
                new Class<?>[]{AdOverlayHost.class}, (proxy, method, args) -> {
                    hostCalls.add(method.getName());
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        AdLoader loader = loaded("spent-position", 10);
        level.appendLoader(loader);
        assertTrue(level.isChainReady2());
        // Dispatching the level's only loader clears its head, and the host sees exactly one call,
        // dismiss.
        level.dispatchLoader(loader);
        assertNull(level.head);
        assertEquals("[dismiss]", hostCalls.toString());
    }

    /** While the level's first ad is still pending, later fills are kept: the dearer one, whichever came first. */
    @Test
    public void aLevelKeepsItsDearerFillWhileItCannotShowYet() {
        String position = "kept-position";
        InterstitialAdSlot level = new InterstitialAdSlot(levelSettings(
                new AdLoadController2(activity, new TextHolder(position)), position));
        AdLoader first = loaded(position, 20);
        AdLoader dearer = loaded(position, 30);
        AdLoader cheaper = loaded(position, 10);
        // Loaders are appended at 20, 30 and 10. Offering 30 and then 10 leaves the 30 loader
        // current, because the later, cheaper fill does not displace it.
        level.appendLoader(first);
        level.appendLoader(dearer);
        level.appendLoader(cheaper);
        level.onNewAd(dearer);
        level.onNewAd(cheaper);
        assertSame(dearer, level.currentAd);
    }

    /** A pool load started with a pool config answers with that config (here its error), and runs with no bid limit. */
    @Test
    public void highEcpmLoadAnswersWithItsConfigAndNeedsNoBidLimit() throws InterruptedException {
        String position = "pool-load-position";
        AdLoadController2 controller = new AdLoadController2(activity, new TextHolder(position));
        List<String> failures = new ArrayList<>();
        // The proxy listener collects only the messages passed to onAdFailed and ignores every
        // other callback.
        controller.setListener((AdCallback) Proxy.newProxyInstance(AdCallback.class.getClassLoader(),
                new Class<?>[]{AdCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onAdFailed")) {
                        failures.add((String) args[0]);
                    }
                    return null;
                }));
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem pool = new HighEcpmPositionConfigBean.HighEcpmPositionConfigItem();
        pool.errorMsg = "pool closed";
        // The pool item carries only an error message, and the timings are zero.
        controller.setRequestTiming(pool, 0L, 0L);
        // Polls for at most 200 rounds of 10 ms, about two seconds, idling the main looper each
        // round and stopping as soon as a failure arrives.
        for (int i = 0; i < 200 && failures.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[pool closed]", failures.toString());

        // a ready bid of this controller's level is handled, and not held back as under a limit the pool does not set
        WaterfallAdLoader level = new WaterfallAdLoader(levelSettings(controller, position));
        AdLoader ready = loaded(position, 10);
        ((BaseBiddingAdLoader) ready).adMarkup = "bid-answer";
        level.appendLoader(ready);
        level.handleLoader(ready);
        // skipLoad stays false, so the level handled the bid and did not hold it back.
        assertFalse(ready.skipLoad);
    }

    @Test
    public void equalPricesAndOtherSeriesCompareOppositeBothWays() {
        AdLoader loader = loaded("tie-position", 20);
        AdCacheEntry second = AdCacheEntry.wrap(loaded("tie-position", 20));
        AdCacheEntry first = AdCacheEntry.wrap(loader);
        // For comparison to be consistent, comparing a with b must give the opposite sign of
        // comparing b with a. Two equal-price cache entries must therefore either both give zero
        // or give opposite signs.
        assertEquals(-Integer.signum(first.compareTo(second)), Integer.signum(second.compareTo(first)));
        // bidding ads of one price, pooled in the same millisecond
        first.loader.biddingEnabled = true;
        second.loader.biddingEnabled = true;
        assertEquals(-Integer.signum(first.compareTo(second)), Integer.signum(second.compareTo(first)));

        AdItem one = new AdItem();
        one.positionItem = new PositionConfigBean.PositionConfigItem();
        one.positionItem.setThirdEcpm(20.0);
        AdItem two = new AdItem();
        two.positionItem = new PositionConfigBean.PositionConfigItem();
        two.positionItem.setThirdEcpm(20.0);
        // The same symmetry check applied to PriceComparator, for two AdItems with equal
        // third-party eCPM.
        AdListLoader.PriceComparator byPrice = new AdListLoader.PriceComparator();
        assertEquals(-Integer.signum(byPrice.compare(one, two)), Integer.signum(byPrice.compare(two, one)));

        // SeriesEcpm objects that differ only in ad type (1 against 2), and then AdEcpm objects
        // that differ only in platform, must also order oppositely in each direction.
        AdEcpmResponse.SeriesEcpm video = new AdEcpmResponse.SeriesEcpm();
        video.adType = 1;
        AdEcpmResponse.SeriesEcpm banner = new AdEcpmResponse.SeriesEcpm();
        banner.adType = 2;
        assertEquals(-Integer.signum(video.compareTo(banner)), Integer.signum(banner.compareTo(video)));
        AdEcpmResponse.AdEcpm csj = new AdEcpmResponse.AdEcpm();
        csj.adPlatform = "csj";
        csj.codeId = "1";
        AdEcpmResponse.AdEcpm gdt = new AdEcpmResponse.AdEcpm();
        gdt.adPlatform = "gdt";
        gdt.codeId = "1";
        assertEquals(-Integer.signum(csj.compareTo(gdt)), Integer.signum(gdt.compareTo(csj)));
    }
}
