package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 4 (ads-core), the config side: SDK adapters from the registered sources, position and global config from
 * the server, the high-eCPM / preload / bottom pools, limits, revenue reports and the auto-strategy tables, each
 * reached the way the app's start (MainApplication, AdService) joins it, against the local server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreConfigJobsTest {

    private static final String PB = "com.talratra.guang.adcore.ad.data.pb.";
    private LocalServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        // what a new process starts with: the agreement not yet given, the preload not yet started
        setStatic(AppLauncher.class, "initialized", false);
        ((AtomicBoolean) field(AdPreloadManager.getInstance(), "started")).set(false);
        ((AtomicBoolean) field(AdPreloadManager.getInstance(), "pushStarted")).set(false);
        ((AtomicBoolean) field(AdPreloadManager.getInstance(), "configRequested")).set(false);
        setInstance(HighEcpmAdCache.getInstance(), "lastUpdateTime", 0L);
        ((AtomicBoolean) field(AdConfig2.getInstance(), "loadingFlag")).set(false);
        setStatic(RecordCache.class, "record", null);
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        // the next test class of this JVM gets the plain global config again
        AdConfig4 plain = new AdConfig4();
        plain.uploadRate = 100;
        plain.wiPrice = "1";
        plain.faPrice = "1";
        plain.adReqFreqConfig = new AdConfig4.AdReqFreqConfig();
        AdConfig2.applyConfig(AdConfig2.getInstance(), plain);
    }

    /**
     * AdManager is made at the start (AdService) and makes an adapter per platform of the server's app ids from
     * the registered sources. The initializers' source names are hidden (empty) and registerConfig keeps no source
     * without a name, so every platform gets the TagConfig stand-in (source absent) and an unknown one none.
     */
    @Test
    public void serverPlatformsGetAdaptersFromTheRegisteredSources() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.syvetor.idiom.androidx-startup");
        AdManager ads = AdManager.getInstance();
        assertNull(AdManager.getConfig(""));
        AtomicReference<Boolean> absent = new AtomicReference<>();
        ads.startAdapter("absent", (ok, msg) -> absent.set(ok));
        assertEquals(Boolean.FALSE, absent.get());

        // the server's app ids per platform, as AdConfig2 keeps them decrypted in the ad config store
        MmkvProvider.getMmkv("").encode("", "[{\"platform\":\"csj\",\"appId\":\"app-1\"}]");
        AdSourceRepository.refresh();
        assertEquals("app-1", AdSourceRepository.getInstance().getConfig("csj").appId);
        ads.initAdapters();
        assertTrue(ads.getAdapter("csj") instanceof TagConfig);
    }

    /** A position's config comes from the server, converted; the cached copy answers when the server fails. */
    @Test
    public void positionConfigIsFetchedCachedAndUsedWhenTheServerFails() throws Exception {
        server = serve(data -> { });
        PositionConfigBean fresh = requestPositionConfig("pos-cfg");
        assertNotNull(fresh);
        assertFalse(fresh.isLocalCacheConfig());
        assertEquals(1, fresh.getAdPositionType());
        assertEquals("csj", fresh.getAdConfig().get(0).getAdPlatform());
        assertEquals("pos-cfg", fresh.getAdConfig().get(0).getAdPositionID());
        assertTrue(server.records("protobuf/ad-position").get(0).body.contains("pos-cfg"));
        assertNotNull(AdConfigCache3.loadPositionConfig("pos-cfg"));

        server.failNext(20, 500);
        PositionConfigBean cached = requestPositionConfig("pos-cfg");
        assertNotNull(cached);
        assertTrue(cached.isLocalCacheConfig());
        assertEquals("csj", cached.getAdConfig().get(0).getAdPlatform());
    }

    /** With nothing cached, a failed request is an error to the caller. */
    @Test
    public void positionConfigFailsWithoutACache() throws Exception {
        server = serve(data -> { });
        server.failNext(20, 500);
        AtomicReference<Integer> error = new AtomicReference<>();
        Item item = Item.newBuilder().withName("prod").withTitle("pos-never").withCategory("s").withKind(
                new AdLoadCallback() {
                    @Override
                    public void onSuccess(PositionConfigBean positionConfig) {
                        error.set(0);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        error.set(code);
                    }
                }).build();
        AdConfigManager2.getInstance(app).requestConfig(item);
        assertTrue(waitFor(() -> error.get() != null));
        assertEquals(-1, (int) error.get());
    }

    /** After the agreement the global config comes from the server: sampling, lists, price factors. */
    @Test
    public void globalConfigSetsSamplingListsAndPrices() throws Exception {
        server = serve(data -> globalConfig(data)
                .put("upload_rate", 0).put("fa_price", 1.5).put("wi_price", 0.8)
                .put("upload_miss_position", new JSONArray().put("white-pos"))
                .getJSONObject("ad_req_freq_config_dto")
                .put("unused_share_pool_position_list", new JSONArray().put("blocked-pos")));
        AppLauncher.getInstance().onPrivacyAgreed();
        AdConfig2 config = AdConfig2.getInstance();
        assertTrue(waitFor(() -> config.getPriceMultiplier().compareTo(new BigDecimal("1.5")) == 0));
        assertEquals(0, config.getRatio().compareTo(new BigDecimal("0.8")));
        assertTrue(config.shouldShowAd("white-pos"));
        assertFalse("sampled at 0 %", config.shouldShowAd("other-pos"));
        assertTrue(config.isInAllowedList("blocked-pos"));
        assertFalse(config.isInAllowedList("other-pos"));
        assertTrue("the agreement also starts the preload", AdPreloadManager.getInstance().isStarted());
    }

    /** productId to positionId: the saved map is read at start; an unknown product keeps its own id. */
    @Test
    public void productIdResolvesToItsPositionFromTheSavedMap() {
        AdConfigCache3.savePersistedMap(Collections.singletonMap("prod-9", "pos-9"));
        AdConfig2.getInstance().start();
        assertEquals("pos-9", AdConfig2.getInstance().resolvePosition("prod-9"));
        assertEquals("prod-8", AdConfig2.getInstance().resolvePosition("prod-8"));
    }

    /**
     * The preload (started by AdService after the agreement) fetches the high-eCPM pools' config from the
     * server, keeps it, and hands its bottom pools to the bottom pool manager.
     */
    @Test
    public void preloadFetchesAndKeepsTheHighEcpmAndBottomPools() throws Exception {
        server = serve(data -> data.getJSONObject("answer")
                .put("poolConfigs", new JSONArray().put(new JSONObject()
                        .put("adPoolId", "high-pool").put("adPositionType", 1).put("minCacheCount", 0)
                        .put("minDuration", 1000).put("maxDuration", 2000).put("stepCount", 2)))
                .put("bottomAdPoolConfigs", new JSONArray().put(new JSONObject()
                        .put("adPoolId", "bottom-pool").put("adPositionType", 2).put("minCacheAdCount", 0))));
        AdPreloadManager.getInstance().start();
        assertTrue(AdPreloadManager.getInstance().isStarted());
        boolean kept = waitFor(() -> AdConfigCache3.loadHighEcpmConfig() != null);
        assertTrue(records(), kept);
        HighEcpmPositionConfigBean pools = AdConfigCache3.loadHighEcpmConfig();
        assertEquals("high-pool", pools.poolConfigs.get(0).getAdPoolId());
        assertEquals("bottom-pool", pools.bottomAdPoolConfigs.get(0).getAdPoolId());
        assertFalse("fresh config", HighEcpmAdCache.getInstance().isConfigExpired(pools));
    }

    /** The server's impression limit holds a shown ad's platform back for its time; others are free. */
    @Test
    public void shownAdHoldsItsPlatformForTheImpressionLimit() throws Exception {
        server = serve(data -> globalConfig(data).put("impression_limits", new JSONArray().put(new JSONObject()
                .put("ad_position_type", "1").put("platform_limits", new JSONArray().put(new JSONObject()
                        .put("limited_platform", "").put("limited_time", 60))))));
        AppLauncher.getInstance().onPrivacyAgreed();
        assertTrue(waitFor(() -> server.records("protobuf/global-config").size() == 1));
        AdLoader shown = showAd(1, 20.0);
        assertTrue("limited for 60 s after its show", AdLoadCache.isLoadValid(shown));
        AdLoader other = csjLoader(2, 20.0, new TimingAdListener());
        assertFalse(AdLoadCache.isAdAvailable(other));
    }

    /** A shown ad counts towards its source's shows and its eCPM reaches the revenue reporters (ARPU). */
    @Test
    public void shownAdIsCountedAndReportedAsRevenue() throws Exception {
        BigDecimal arpuBefore = AdRevenueTracker.getInstance().getCacheDayArpu();
        int shownBefore = AdLoadStats.getInstance().getStringStatCount("");
        showAd(1, 37.0);
        assertEquals(shownBefore + 1, AdLoadStats.getInstance().getStringStatCount(""));
        // the day's ARPU (eCPM sum * 100 / 1000) now holds this ad's 3.7
        assertTrue(waitFor(() -> AdRevenueTracker.getInstance().getCacheDayArpu().compareTo(arpuBefore) != 0));
        assertTrue(AdRevenueTracker.getInstance().getCacheDayArpu().compareTo(new BigDecimal("3.7")) >= 0);
    }

    /**
     * A shown ad at the risk eCPM (500 unless the global config sets one) asks the server for the abnormal
     * platforms, whose cached ads are then reloaded; a cheaper show asks nothing.
     */
    @Test
    public void riskyShowAsksTheServerForTheAbnormalPlatforms() throws Exception {
        server = serve(data -> { });
        showAd(1, 499.0);
        Thread.sleep(1000);
        assertTrue(records(), server.records("ad-json/query").isEmpty());
        showAd(1, 500.0);
        assertTrue(records(), waitFor(() -> server.records("ad-json/query").size() == 1));
    }

    /** The auto-strategy tables come from the server, are kept, and a price finds its table and segment. */
    @Test
    public void autoStrategyTablesAreFetchedKeptAndLookedUp() throws Exception {
        server = serve(data -> data.getJSONArray("protobuf").put(0, new JSONObject()
                .put("name", "auto-strategy-file")
                .put("request", PB + "AdAutoStrategyFileProto$AdAutoStrategyFileRequest")
                .put("reply", PB + "AdAutoStrategyFileProto$AdAutoStrategyFileResponse")
                .put("data", new JSONObject().put("flash", new JSONArray().put(new JSONObject()
                        .put("auto_strategy_id", "stg-1").put("ad_position_type", 1)
                        .put("ad_auto_strategy_tables", new JSONArray().put(new JSONObject()
                                .put("abscissa", 1).put("bid_price_low", 0).put("bid_price_high", 100)
                                .put("ad_platforms", new JSONArray().put("csj"))
                                .put("auto_strategy_details", new JSONArray().put(new JSONObject()
                                        .put("ecpm_gap_low", 0).put("ecpm_gap_high", 50)
                                        .put("ordinate", 2).put("probability", 0.5))))))))));
        AdConfig2.getInstance().fetchConfigIfNeeded();
        boolean kept = waitFor(AdConfigCache3::isShowCountReady);
        assertTrue(records(), kept);
        assertEquals(1, server.records("protobuf/auto-strategy-file").size());
        TileLocator.LookupResult found = TileLocator.lookup(0, "stg-1", 1, 30, "csj");
        assertNotNull(found);
        assertNotNull(TileLocator.findSegment(40, found));
        assertNull("no table for a price above the tables", TileLocator.lookup(0, "stg-1", 1, 300, "csj"));
    }

    /** A strategy group not in the kept tables is handed back once, however it is then completed. */
    @Test
    public void strategyGroupMissingFromTheKeptTablesIsHandedBackOnce() {
        Inventory.Group group = new Inventory.Group();
        group.setLabel("stg-own");
        group.setSections(new ArrayList<>(Collections.singletonList(new Inventory.Section())));
        AtomicReference<List<Inventory.Group>> handed = new AtomicReference<>();
        AdStrategyManager2.getInstance().resolveItems(new ArrayList<>(Collections.singletonList(group)), handed::set);
        assertEquals(1, handed.get().size());
    }

    /** The cached global config that cannot be read is reported once, not again from the report's own filter. */
    @Test
    public void unreadableCachedGlobalConfigIsReportedWithoutRecursion() {
        MmkvProvider.getMmkv("").encode("", "0nullnull");
        assertNull(AdConfigCache3.loadSourceStats());
    }

    /**
     * With client bidding on (the global config's client_bid) a position's load waits for a load of the same
     * position still running (AdLoadManager2); a failed one leaves nothing to wait for, so the next load answers.
     */
    @Test
    public void positionLoadsAgainAfterAFailedLoadWithClientBidding() throws Exception {
        server = serve(data -> globalConfig(data).getJSONObject("ad_req_freq_config_dto").put("client_bid", true));
        AppLauncher.getInstance().onPrivacyAgreed();
        assertTrue(waitFor(() -> AdConfig2.getInstance().isPreloadEnabled()));
        AdsCoreJobsTest.adsAllowed();
        for (int load = 1; load <= 2; load++) {
            AdsCoreJobsTest.Events events = new AdsCoreJobsTest.Events();
            AdParams params = new AdParams();
            params.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
            params.setKey("client-bid-position");
            ComponentManager.Companion.getInstance().getAdProvider().loadAd(params, events).showAsync();
            assertTrue("load " + load, waitFor(() -> events.seen.contains("failed")));
        }
    }

    /**
     * Two loads of one position at once (the server names its vr_ad_pos_id, client bidding on): one loads, the other
     * waits for it (AdLoadManager2) and gets its answer; the one that loads keeps its own mode (a preload, a load).
     */
    @Test
    public void secondLoadOfAPositionWaitsForTheFirstAndGetsItsAnswer() throws Exception {
        server = serve(data -> {
            globalConfig(data).getJSONObject("ad_req_freq_config_dto").put("client_bid", true);
            JSONArray replies = data.getJSONArray("protobuf");
            for (int i = 0; i < replies.length(); i++) {
                if (replies.getJSONObject(i).getString("name").equals("ad-position")) {
                    replies.getJSONObject(i).getJSONObject("data").put("vr_ad_pos_id", "v-pos");
                }
            }
        });
        AppLauncher.getInstance().onPrivacyAgreed();
        assertTrue(waitFor(() -> AdConfig2.getInstance().isPreloadEnabled()));
        List<String> answers = new CopyOnWriteArrayList<>();
        AdLoadController2 preload = controller("waited-position", answers);
        AdLoadController2 load = controller("waited-position", answers);
        preload.preload();
        load.startLoad();
        assertTrue(answers.toString(), waitFor(() -> answers.size() == 2));
        assertEquals(2, server.records("protobuf/ad-position").size());
        assertEquals("1000100000 10", preload.getFlagString() + " " + load.getFlagString());
    }

    /** A shown ad whose loader has no source still counts towards its type's shows (AdLoadStats). */
    @Test
    public void shownAdWithoutASourceIsCountedForItsType() {
        PositionConfigBean.PositionConfigItem item = JSON.parseObject("{\"adType\":5,\"adId\":\"unit-5\"}",
                PositionConfigBean.PositionConfigItem.class);
        AdLoader loader = new FullScreenVideoAdLoader(app, null, item, null, new ViewStateHolder(), "pos-none");
        int before = AdLoadStats.getInstance().getClickCount(5);
        AdLoadStats.getInstance().recordAdLoad(loader);
        assertEquals(before + 1, AdLoadStats.getInstance().getClickCount(5));
    }

    /** A copy of a load's settings (as AdLoadManager4 fills them) keeps every value, the auto-strategy type too. */
    @Test
    public void copiedLoadSettingsEqualTheOriginal() {
        Settings2 settings = new Settings2();
        settings.setTitle("pos-copy");
        settings.setHeight(1);
        settings.setWidth(2);
        Settings2 copy = settings.copy();
        assertEquals(2, copy.getWidth());
        assertEquals(settings, copy);
    }

    /** With no auto-strategy table for the group, the default lookup answers a result that describes itself. */
    @Test
    public void defaultLookupWithoutATableDescribesItself() {
        TileLocator.LookupResult fallback = TileLocator.lookupOrDefault(0, "stg-none", 1, 30, "csj");
        assertNull(fallback.route);
        assertTrue(fallback.describe(), fallback.describe().startsWith("30.0"));
    }

    // ---- helpers ----

    /** A CSJ full-screen video of this position type and eCPM, loaded and shown through the SDK stand-in. */
    private static AdLoader showAd(int positionType, double ecpm) {
        AtomicReference<String> events = new AtomicReference<>("");
        AdLoader loader = csjLoader(positionType, ecpm, new TimingAdListener() {
            @Override
            public void onAdShowed() {
                events.set(events.get() + "showed ");
            }
        });
        loader.startLoad();
        assertTrue(waitFor(loader::isLoadSucceeded));
        loader.showAd(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(events.get(), waitFor(() -> events.get().contains("showed")));
        return loader;
    }

    private static AdLoader csjLoader(int positionType, double ecpm, AdCallback listener) {
        PositionConfigBean.PositionConfigItem item = JSON.parseObject("{\"adPlatform\":\"csj\",\"adType\":5,"
                + "\"adId\":\"unit-5\",\"adPositionType\":" + positionType + ",\"thirdEcpm\":" + ecpm + "}",
                PositionConfigBean.PositionConfigItem.class);
        return new FullScreenVideoAdLoader(RuntimeEnvironment.getApplication(), new AdSdkManager(), item, listener,
                new ViewStateHolder(), "pos-rev");
    }

    private static AdLoadController2 controller(String position, List<String> answers) {
        return new AdLoadController2(RuntimeEnvironment.getApplication(), new TextHolder(position), new ViewStateHolder(),
                new TimingAdListener() {
                    @Override
                    public void onAdFailed(String msg) {
                        answers.add("failed");
                    }
                });
    }

    private String records() {
        StringBuilder all = new StringBuilder();
        for (LocalServer.Record record : server.records()) {
            all.append(record.kind).append(": ").append(record.body.length() > 200 ? record.body.substring(0, 200)
                    : record.body).append('\n');
        }
        return all.toString();
    }

    private PositionConfigBean requestPositionConfig(String position) throws InterruptedException {
        AtomicReference<PositionConfigBean> got = new AtomicReference<>();
        AtomicReference<String> failed = new AtomicReference<>();
        Item item = Item.newBuilder().withName("prod").withTitle(position).withCategory("s").withKind(
                new AdLoadCallback() {
                    @Override
                    public void onSuccess(PositionConfigBean positionConfig) {
                        got.set(positionConfig);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        failed.set(code + " " + msg);
                    }
                }).build();
        AdConfigManager2.getInstance(app).requestConfig(item);
        assertTrue(waitFor(() -> got.get() != null || failed.get() != null));
        assertNull(failed.get());
        return got.get();
    }

    interface DataEdit {
        void edit(JSONObject data) throws Exception;
    }

    private static JSONObject globalConfig(JSONObject data) throws Exception {
        return data.getJSONArray("protobuf").getJSONObject(0).getJSONObject("data");
    }

    /** The local server with the shipped data file, changed for the test, and the app pointed at it. */
    private static LocalServer serve(DataEdit edit) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(LocalServer.DEFAULT_DATA_FILE).toPath()),
                StandardCharsets.UTF_8));
        edit.edit(data);
        File file = File.createTempFile("ad-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        LocalServer server = LocalServer.start(0, file);
        System.setProperty(HostConfig.PROPERTY, server.getBaseUrl());
        return server;
    }

    private static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void setInstance(Object target, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Object field(Object target, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
