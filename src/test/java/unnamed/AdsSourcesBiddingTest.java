/*
 * Tests bidding on ad-source loaders against a local server that is started for each test and
 * stopped after it. The bidder helper builds a loader for a source object, choosing the factory by
 * the source's class, and attaches a position config whose only bid config is the loader's own
 * item. The await helper drives the main looper until the load succeeds or fails, or until 15
 * seconds pass. Tests that need a bid answer edit the server's data file and restart the server
 * through restartWith. Other tests call the win and loss hooks directly and check the prices and
 * states that the loader records. One test swaps AdConfig2's bidType by reflection and restores it
 * in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.LocalServer;

/**
 * Server-to-server bidding of the ad sources: a bidding loader sends the SDK's bid token to the app
 * server and, when no bid comes back, its load fails and the waterfall moves on; a bid sets the price, and
 * win and loss work out the prices reported back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsSourcesBiddingTest {
    private Activity activity;
    /**
     * The holder's container is the activity's content view, and it is shared by every loader that
     * a test builds.
     */
    private ViewStateHolder holder;
    /**
     * restartWith reassigns this field, so tearDown stops whichever server is running at that
     * point.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = NetServerTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        holder = new ViewStateHolder();
        holder.setContainer(container);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** A loader for type, taking part in the position's bidding. */
    private AdLoader bidder(AbstractAdLoader source, int type, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("2002");
        item.setAdType(type);
        item.setThirdEcpm(ecpm);
        // The item is wrapped in a new ArrayList, so the bid-config list is modifiable rather than
        // the fixed singleton list.
        PositionConfigBean bean = new PositionConfigBean();
        bean.setBidConfigs(new ArrayList<>(Collections.singletonList(item)));
        AdCallback events = new AdsSourcesJobsTest.Events();
        // The factory depends on the source's class: AdSdkManager goes to AdLoaderFactory4, an
        // SdkInitializer goes to AdsSourcesJobsTest.ksLoader, and any other source goes to
        // AdLoaderFactory. Every loader is created for the position "bid".
        AdLoader loader = source instanceof AdSdkManager
                ? new AdLoaderFactory4().createLoader(activity, source, item, events, holder, "bid")
                : source instanceof SdkInitializer
                ? AdsSourcesJobsTest.ksLoader(activity, source, item, events, holder, "bid")
                : AdLoaderFactory.createAdLoader(activity, source, item, events, holder, "bid");
        loader.setPositionConfig(bean);
        return loader;
    }

    /**
     * Returns without failing when the 15 seconds run out; the caller's succeeded or failed
     * assertion then reports the result.
     */
    private void await(AdLoader loader) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!loader.isLoadSucceeded() && !loader.isLoadFailed() && System.currentTimeMillis() < end) {
            // Each round advances 10 ms of looper time and also sleeps 10 ms of real time, since
            // the server answers in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The shipped data file, to change before restartWith. */
    private static JSONObject dataFile() throws Exception {
        // Reads the whole default data file as UTF-8 JSON. Each call returns a new object, so
        // edits made by a test change only the copy that restartWith writes out.
        return new JSONObject(new String(Files.readAllBytes(Paths.get(LocalServer.DEFAULT_DATA_FILE)),
                StandardCharsets.UTF_8));
    }

    private void restartWith(JSONObject data) throws Exception {
        server.stop();
        // The edited data is written to a temporary file that is deleted when the JVM exits. Port
        // 0 lets the server pick a free port.
        File file = File.createTempFile("bidding", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server = LocalServer.start(0, file);
        // Stores the new server's base URL in the system property named by HostConfig.PROPERTY.
        System.setProperty(HostConfig.PROPERTY, server.getBaseUrl());
    }

    private boolean serverSaw(String text) {
        // Checks whether any recorded request body contains the text, skipping requests that have
        // no body.
        for (LocalServer.Record record : server.records()) {
            if (record.body != null && record.body.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void csjBidAsksTheSdkForItsTokenAndFailsOverWithoutABid() throws Exception {
        // A type-4 loader at an eCPM of 8 on AdSdkManager counts as a server bidder. The default
        // data contains no bid, so its load fails and no ad is ready.
        BaseBiddingAdLoader loader = (BaseBiddingAdLoader) bidder(new AdSdkManager(), 4, 8);
        assertTrue(loader.isServerBidding());
        assertEquals("csj-stand-in-token-5-2002", loader.getBidRequestId());
        loader.startLoad();
        await(loader);
        assertTrue(loader.isLoadFailed());
        assertFalse(loader.isAdReady());
    }

    @Test
    public void gdtBidSendsTheBuyerIdAndFailsOverWithoutABid() throws Exception {
        AdLoader loader = bidder(new GdtSdkInitializer(), 9, 8);
        loader.startLoad();
        await(loader);
        assertTrue(serverSaw("gdt-stand-in-buyer-id"));
        assertTrue(loader.isLoadFailed());
    }

    @Test
    public void kuaishouBidSendsTheSdkTokenAndFailsOverWithoutABid() throws Exception {
        AdLoader loader = bidder(AdsSourcesJobsTest.ksSource(activity), 9, 8);
        loader.startLoad();
        await(loader);
        assertTrue(serverSaw("ks-stand-in-token"));
        assertTrue(loader.isLoadFailed());
    }

    @Test
    public void kuaishouBidAnswerSetsThePriceAndKeepsTheResponseForTheSdk() throws Exception {
        // the server answers the Kuaishou bid with one bid of 1234 cents
        JSONObject data = dataFile();
        // Adds a protobuf route named ks-bidding that uses the bean's request and reply classes
        // and returns one bid at 1234.
        data.getJSONArray("protobuf").put(new JSONObject()
                .put("name", "ks-bidding")
                .put("request", KuaiShouS2SBiddingBean.Req.class.getName())
                .put("reply", KuaiShouS2SBiddingBean.Resp.class.getName())
                .put("data", new JSONObject("{\"ks_origin_response\": {\"result\": 1, \"ad_bids\": "
                        + "[{\"creative_id\": 7, \"ecpm\": 1234, \"bid_ecpm\": 1234}]}}")));
        restartWith(data);

        KsBiddingAd loader = (KsBiddingAd) bidder(AdsSourcesJobsTest.ksSource(activity), 9, 8);
        loader.startLoad();
        await(loader);
        assertTrue(server.records("protobuf/ks-bidding").get(0).body.contains("ks-stand-in-token"));
        assertTrue(loader.isLoadSucceeded());
        // A bid of 1234 becomes an eCPM of 12.34, which is 1234 divided by 100. The raw response,
        // with the 1234 in it, is kept on the loader.
        assertEquals(12.34, loader.getEcpm(), 1e-9);
        assertTrue(loader.bidResponse, loader.bidResponse.contains("1234"));
    }

    @Test
    public void gdtBidIsPricedFromThePositionConfigAndTheLoadSucceeds() throws Exception {
        // the server's position config serves ad 2002 at an eCPM of 12.34: its GDT bid is 1234 cents
        JSONObject data = dataFile();
        // Appends ad 2002 at 12.34 to the configs of the second protobuf entry.
        data.getJSONArray("protobuf").getJSONObject(1).getJSONObject("data").getJSONArray("configs")
                .put(new JSONObject().put("ad_id", "2002").put("ecpm", 12.34));
        restartWith(data);

        AdLoader loader = bidder(new GdtSdkInitializer(), 12, 8);
        loader.startLoad();
        await(loader);
        assertTrue(server.records("protobuf/gdt-bidding").get(0).body.contains("gdt-stand-in-buyer-id"));
        assertTrue(loader.isLoadSucceeded());
        // The item asked for 8, but the loader reports 12.34, so the price comes from the server's
        // config.
        assertEquals(12.34, loader.getEcpm(), 1e-9);
    }

    @Test
    public void bidResultSetsThePriceAndWinOrLossWorkOutTheReportedPrice() {
        BaseBiddingAdLoader csj = (BaseBiddingAdLoader) bidder(new AdSdkManager(), 4, 8);
        // Records a bid of 12.34, with markup "adm" and two empty JSON arrays.
        BaseBiddingAdLoader.reportBidResult(csj, "adm", 12.34, "[]", "[]");
        assertEquals(12.34, csj.getBidPrice(), 1e-9);

        AdLoader second = bidder(new AdSdkManager(), 4, 5);
        csj.onBiddingWin(second);
        // second price plus the price multiplier (1), in cents
        assertEquals(600, csj.winPrice);
        // Afterwards the winner's state is 8 and the beaten loader's state is 4.
        assertEquals(8, csj.getState());
        assertEquals(4, second.getState());

        AdLoader winner = bidder(new AdSdkManager(), 4, 20);
        csj.onBiddingLose(winner);
        // just under our own price, never above the winner's
        assertTrue(String.valueOf(csj.lossPrice), csj.lossPrice >= 1229 && csj.lossPrice <= 1233);
        assertEquals(4, csj.getState());
    }

    @Test
    public void aWinWithoutACompetitorIsPricedFromTheOwnBid() {
        BaseBiddingAdLoader csj = (BaseBiddingAdLoader) bidder(new AdSdkManager(), 4, 8);
        BaseBiddingAdLoader.reportBidResult(csj, "adm", 12.34, "[]", "[]");
        csj.onBiddingWin(null);
        // own price plus the price multiplier (1), in cents
        assertEquals(1334, csj.winPrice);
        assertEquals(8, csj.getState());
    }

    /**
     * With the platform's own (client-side) bidding, bid type not 1, a GDT reward loader tells its SDK ad object the
     * outcome: the win notice when it wins, the loss notice when it loses.
     */
    @Test
    public void gdtClientBiddingSendsTheWinNoticeOnAWinAndTheLossNoticeOnALoss() throws Exception {
        // bidType is a private field of the AdConfig2 singleton. Its value is saved, set to 2 for
        // this test, and put back in the finally block so that later tests see the original value.
        Field bidType = AdConfig2.class.getDeclaredField("bidType");
        bidType.setAccessible(true);
        Object before = bidType.get(AdConfig2.getInstance());
        bidType.set(AdConfig2.getInstance(), 2);
        try {
            List<String> notices = new CopyOnWriteArrayList<>();
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("2002");
            item.setAdType(12);
            item.setThirdEcpm(8.0);
            PositionConfigBean bean = new PositionConfigBean();
            bean.setBidConfigs(new ArrayList<>(Collections.singletonList(item)));
            // The anonymous subclass replaces only createRewardVideoAd, so the SDK ad object
            // records which notice it receives and ignores the prices passed with it.
            RewardVideoAdAdapter loader = new RewardVideoAdAdapter(activity, new GdtSdkInitializer(), item,
                    new AdsSourcesJobsTest.Events(), holder, "bid") {
                @Override
                public RewardVideoAD createRewardVideoAd(Context context, String posId,
                                                         RewardVideoADListener listener, String token) {
                    // the SDK's ad object, noting the notices it is sent
                    return new RewardVideoAD(context, posId, listener) {
                        @Override
                        public void sendWinNotification(int price) {
                            notices.add("win");
                        }

                        @Override
                        public void sendLossNotification(int price, int reason, String winnerId) {
                            notices.add("loss");
                        }
                    };
                }
            };
            loader.setPositionConfig(bean);
            loader.startLoad();
            await(loader);
            assertTrue(loader.isLoadSucceeded());

            // The winning competitor is a type-4 loader for ad 2003 on platform "csj" at 20, built
            // through AdLoaderFactory4.
            PositionConfigBean.PositionConfigItem other = new PositionConfigBean.PositionConfigItem();
            other.setAdId("2003");
            other.setAdPlatform("csj");
            other.setAdType(4);
            other.setThirdEcpm(20.0);
            AdLoader winner = new AdLoaderFactory4().createLoader(activity, new AdSdkManager(), other,
                    new AdsSourcesJobsTest.Events(), holder, "bid");
            // A loss produces exactly one loss notice.
            loader.onBiddingLose(winner);
            assertEquals("[loss]", notices.toString());

            // The list is cleared so that the next assertion sees only the win. A win with no
            // competitor then produces exactly one win notice.
            notices.clear();
            loader.onBiddingWin(null);
            assertEquals("[win]", notices.toString());
        } finally {
            bidType.set(AdConfig2.getInstance(), before);
        }
    }
}
