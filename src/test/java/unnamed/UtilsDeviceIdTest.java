package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The device ids: OaidManager (shuzilm through OaidHelper, 3 s timeout), DeviceIdHelper (query id through the
 * shuzilm SDK, one retry) and DeviceInfo2's unique id, in the app (MainApplication). The SDK stand-ins answer
 * with no id.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsDeviceIdTest {

    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        // a new process: the OaidManager singleton an earlier test's app made (with that app's store) is dropped
        Field instance = OaidManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void oaidRequestGivesUpAfterThreeSecondsWithoutAnId() {
        AppBootstrap.setAppConfig(AdConfig7.builder().adRetryLimit("cert").build());
        AtomicBoolean delivered = new AtomicBoolean();
        OaidManager.requestStartTime = -1L;

        OaidManager.getInstance(app).requestOaid(app, () -> delivered.set(true));
        assertNotEquals(-1L, OaidManager.requestStartTime);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNotEquals("still waiting for the SDK", -1L, OaidManager.requestStartTime);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("the timeout (code 500) ended the request", -1L, OaidManager.requestStartTime);
        assertFalse(delivered.get());
        assertNull(AppBootstrap.getCache().getOaid());
        assertTrue("the result was reported once", new PrefsStore2(app, "").getBoolean(""));
    }

    @Test
    public void deviceIdHelperRetriesOnceThenReportsNoId() {
        List<Boolean> answers = new ArrayList<>();
        AdConfig7 config = AdConfig7.builder().adRetryLimit("cert")
                .initCallback((success, deviceId) -> answers.add(success)).build();
        AppBootstrap.setAppConfig(config);

        DeviceIdHelper.getInstance().init(app, config);
        assertEquals(1, answers.size());
        assertFalse(answers.get(0));
        assertNull(AppBootstrap.getCache().getRouter());

        // without the SDK key nothing is asked and the app is told at once
        answers.clear();
        DeviceIdHelper.getInstance().init(app, AdConfig7.builder().initCallback((s, id) -> answers.add(s)).build());
        assertEquals(1, answers.size());
        assertFalse(answers.get(0));
    }

    @Test
    public void uniqueIdIsTheConfiguredIdElseTheAndroidId() {
        AppBootstrap.setAppConfig(AdConfig7.builder().build());
        assertEquals(DeviceInfo2.getAndroidId(app), DeviceInfo2.getUniqueId(app));

        // the SDK configuration module (SdkProviderImpl) hands over an id set for this user: it wins
        AppBootstrap.setAppConfig(AdConfig7.builder().loggedIn("device-42").build());
        assertEquals("device-42", DeviceInfo2.getUniqueId(app));
    }
}
