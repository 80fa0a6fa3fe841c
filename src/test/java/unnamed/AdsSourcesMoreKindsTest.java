package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.talratra.guang.R;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds whose first-commit loaders were missing, each built through its source's factory,
 * loaded on the SDK stand-in, shown, tapped and closed, as {@link AdsSourcesJobsTest} runs the other kinds.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsSourcesMoreKindsTest {
    private final AdsSourcesJobsTest jobs = new AdsSourcesJobsTest();

    @Before
    public void setUp() throws Exception {
        jobs.setUp();
    }

    @After
    public void tearDown() throws Exception {
        jobs.tearDown();
    }

    /** Runs a kind shown into the container, then closes it with its template's close button. */
    private void runInContainer(AdsSourcesJobsTest.Factory factory, AbstractAdLoader source, int type) {
        AdsSourcesJobsTest.Events e = jobs.run(factory, source, type);
        jobs.container.findViewById(R.id.close_btn).performClick();
        assertTrue("type " + type + " closed: " + e.seen, e.seen.contains("close"));
    }

    /**
     * Runs an interstitial kind shown into the container: an interstitial template (yg_sdk_interction_style_N), closed
     * with that template's close button; returns the container's child.
     */
    private View runInterstitial(AdsSourcesJobsTest.Factory factory, AbstractAdLoader source, int type, int closeId) {
        AdsSourcesJobsTest.Events e = jobs.run(factory, source, type);
        jobs.container.findViewById(closeId).performClick();
        assertTrue("type " + type + " closed: " + e.seen, e.seen.contains("close"));
        return jobs.container.getChildAt(0);
    }

    /** Runs a kind shown full screen, which closes when its countdown ends. */
    private AdsSourcesJobsTest.Events runFullScreen(AdsSourcesJobsTest.Factory factory, AbstractAdLoader source, int type) {
        AdsSourcesJobsTest.Events e = jobs.run(factory, source, type);
        assertTrue("type " + type + " closed: " + e.seen, e.seen.contains("close"));
        return e;
    }

    @Test
    public void baiduNativeFeedKinds() {
        // the stand-in's ad has no picture: the no-image interstitial template (style 6)
        runInterstitial(AdLoaderFactory5::createLoader, new AdInitializer(), 8, R.id.iv_close);
        runInContainer(AdLoaderFactory5::createLoader, new AdInitializer(), 12);
    }

    @Test
    public void gdtNativeAndSplashKinds() {
        // the interstitial template of style 1, inside the NativeAdContainer that GDT binds its ads to
        View shown = runInterstitial(AdLoaderFactory::createAdLoader, new GdtSdkInitializer(), 13, R.id.naive_interction_ad_close_btn);
        assertTrue(shown instanceof NativeAdContainer);
        runInContainer(AdLoaderFactory::createAdLoader, new GdtSdkInitializer(), 11);
        runFullScreen(AdLoaderFactory::createAdLoader, new GdtSdkInitializer(), 22);
    }

    @Test
    public void kuaishouFullScreenAndRewardVideoKinds() {
        runFullScreen(AdsSourcesJobsTest::ksLoader, AdsSourcesJobsTest.ksSource(jobs.activity), 2);
        AdsSourcesJobsTest.Events e = runFullScreen(AdsSourcesJobsTest::ksLoader, AdsSourcesJobsTest.ksSource(jobs.activity), 10);
        assertTrue("type 10 rewarded: " + e.seen, e.seen.contains("reward"));
    }

    /** GDT's reward video is ready once loaded and no longer once it has been shown. */
    @Test
    public void gdtRewardVideoIsReadyUntilShown() {
        AdLoader loader = jobs.load(AdLoaderFactory::createAdLoader, new GdtSdkInitializer(), 12, new AdsSourcesJobsTest.Events());
        assertTrue(loader.isAdReady());
        loader.show(jobs.activity, 0);
        AdsSourcesJobsTest.idle(100);
        assertFalse(loader.isAdReady());
    }

    /** Baidu's reward video gives its ad's information as a reward video, not a full-screen video. */
    @Test
    public void baiduRewardVideoIsReportedAsRewardVideo() {
        AdLoader loader = jobs.load(AdLoaderFactory5::createLoader, new AdInitializer(), 11, new AdsSourcesJobsTest.Events());
        assertEquals(AdSourceType.REWARD_VIDEO, loader.getAdInfo().getSourceType());
    }

    /** Takes the StatusEvents that RewardAdManager posts. */
    public static final class StatusEvents {
        final List<Boolean> ends = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onStatus(StatusEvent event) {
            ends.add(event.isEnd);
        }
    }

    /** A reward round whose ad fails to load tells its listeners that the round has ended. */
    @Test
    public void rewardRoundWhoseAdFailsPostsItsEnd() throws Exception {
        // the reward is available: the flag is set but off, and no date is saved
        AppPrefs.getInstance().setSpFlagValue(false);
        StatusEvents events = new StatusEvents();
        EventBus.getInstance().register(events);
        try {
            RewardAdManager.getInstance().onDelayChanged(5);
            RewardAdManager.getInstance().checkPendingReward();
            // the ad position loads on a background thread; its failure ends the round
            for (int i = 0; i < 100 && events.ends.isEmpty(); i++) {
                AdsSourcesJobsTest.idle(100);
                Thread.sleep(50);
            }
            assertEquals("[true]", events.ends.toString());
        } finally {
            EventBus.getInstance().unregister(events);
        }
    }
}
