/*
 * Checks the device-id helpers when no identifier comes back. The OAID request ends without
 * calling back and records that it reported, and a token request falls back to the local token. A
 * callback waiting before any token exists still gets the remote one, and the unique id is the
 * Android id. The helpers keep static state, so setUp drops the OaidManager singleton and confirms
 * the app's config before each test. Tests that set BlackBoxManager's fields clear them in
 * finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The device ids with the configuration the app builds at its start (AdService: AdConfigManager4), which names no
 * shuzilm key: OaidManager asks the MSA SDK (MiitHelper), and DeviceInfo2's unique id is the Android id. The SDK
 * stand-ins answer with no id.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsDeviceIdTest {

    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Robolectric gives each test a fresh Application.
        app = RuntimeEnvironment.getApplication();
        // a new process: the OaidManager singleton an earlier test's app made (with that app's store) is dropped
        Field instance = OaidManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // assertSame checks identity: the config the manager hands out must be the very object
        // AppBootstrap holds.
        assertSame(AdConfigManager4.getInstance().getAdConfig(new LaunchConfig()), AppBootstrap.getAppConfig());
    }

    @Test
    public void oaidRequestWithoutAnIdReportsTheFailure() {
        AtomicBoolean delivered = new AtomicBoolean();
        // Starting at -1 means the check below fails if the request leaves a start time behind.
        OaidManager.requestStartTime = -1L;

        OaidManager.getInstance(app).requestOaid(app, () -> delivered.set(true));
        assertEquals("the SDK's answer ended the request", -1L, OaidManager.requestStartTime);
        assertFalse(delivered.get());
        assertNull(AppBootstrap.getCache().getOaid());
        // A new store on the same Application reads back the flag the manager wrote.
        assertTrue("the result was reported", new PrefsStore2(app, "").getBoolean(""));
    }

    @Test
    public void anEmptyRemoteTokenGivesWayToTheLocalOne() {
        AtomicReference<String> token = new AtomicReference<>();
        // An empty remote token counts as absent, so requestToken answers with the local pair's
        // token.
        BlackBoxManager.remoteBlackBox = new Pair<>("", 0);
        BlackBoxManager.localBlackBox = new Pair<>("local-token", 1);
        try {
            BlackBoxManager.requestToken(token::set);
        } finally {
            BlackBoxManager.remoteBlackBox = null;
            BlackBoxManager.localBlackBox = null;
        }
        assertEquals("local-token", token.get());
        // getToken afterwards returns the same value, so the answer given to the callback is also
        // kept.
        assertEquals("local-token", BlackBoxManager.getToken());
    }

    @Test
    public void aTokenArrivingWhileACallbackWaitsReachesItThoughALaterRequestWasAnsweredFirst() {
        AtomicReference<String> waiting = new AtomicReference<>();
        AtomicReference<String> later = new AtomicReference<>();
        // A one-minute retry delay lies beyond what idle() runs, since idle() only runs tasks
        // already due; a retry cannot answer the callbacks during the test.
        PreferenceStore.setRetryDelay(60000L);
        // Registered before any token exists, so this callback has to wait.
        BlackBoxManager.requestToken(waiting::set);
        BlackBoxManager.remoteBlackBox = new Pair<>("remote-token", 0);
        try {
            BlackBoxManager.reportToken("remote-token", 0, 0L);
            BlackBoxManager.requestToken(later::set);
            // Runs the main-looper tasks that are due, so any delivery posted to the main thread
            // has happened before the assertions.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            BlackBoxManager.remoteBlackBox = null;
        }
        assertEquals("remote-token", later.get());
        assertEquals("remote-token", waiting.get());
    }

    @Test
    public void uniqueIdIsTheAndroidId() {
        assertEquals(DeviceInfo2.getAndroidId(app), DeviceInfo2.getUniqueId(app));
    }
}
