package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad framework's jobs (issue 4), through the app's own entries, against the server and ad-network stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreJobsTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = NetServerTestSupport.startServer();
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

    @Test
    public void positionAdLoadsThroughTheWaterfallAndShowsWithItsEvents() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Events events = new Events();
        AdParams params = new AdParams();
        params.setActivity(activity);
        params.setKey("reward-position");
        AdComponent ad = ComponentManager.Companion.getInstance().getAdProvider().loadAd(params, events);
        assertTrue(ad instanceof RewardVideoAdWrapper);
        ad.start();
        assertTrue(events.seen.toString(), waitFor(() -> !events.seen.isEmpty(), 20000));
        assertEquals(events.seen.toString(), "loaded", events.seen.get(0));
        assertTrue(server.records("protobuf/ad-position").size() >= 1);
        ad.show(activity);
        assertTrue(events.seen.toString(), waitFor(() -> events.seen.contains("closed"), 20000));
        assertTrue(events.seen.toString(), events.seen.contains("showed"));
    }
}
