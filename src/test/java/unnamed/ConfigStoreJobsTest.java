/*
 * Checks the app's key-value stores, daily and timestamp helpers, pending-task cache and config
 * records on the Robolectric application. Values written through a helper are read back through
 * that helper or through reopened(), which opens the store again via MmkvProvider. Since keys can
 * coincide, each check reads its value before the next write. Helpers that write on a background
 * thread are checked with waitFor, which idles the main looper while polling for up to 5 s. The
 * last test decodes a protobuf global config answered by a local server into an AdConfig4 record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * Issue 9: the settings stores, the expiring values, the delayed tasks and the config records, on the app as
 * its start sets it up. Keys and store names are the app's hidden strings (all ""), so each check reads back
 * before the next write.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigStoreJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The one slot every hidden store id / key names, read through a store opened anew. */
    private static MMKV reopened() {
        // Goes through MmkvProvider again instead of keeping a reference, so the reads show what
        // the store itself holds.
        return MmkvProvider.getMmkv("");
    }

    /**
     * Polls every 20 ms, idling the main looper between polls so posted work can finish. Fails
     * once 5 s have passed, and an exception from the condition ends the test.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void valuesWrittenThroughTheStoresAreReadBackWhenOpenedAgain() throws Exception {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.saveMmkvValue("token-1");
        assertEquals("token-1", prefs.getMmkvText());
        assertEquals("token-1", reopened().decodeString(""));

        AppPrefs.increaseCounter();
        AppPrefs.increaseCounter();
        // Expects the counter to start from 0 in the test's fresh application, so two increases
        // read back as 2.
        assertEquals(2L, AppPrefs.getCounter());

        prefs.setSpLong(42L);
        assertEquals(42L, prefs.getSpLong());
        prefs.saveSpString("kept");
        assertEquals("kept", prefs.getSpText());

        ConfigStore.setStoredValue("{\"a\":1}");
        assertEquals("{\"a\":1}", ConfigStore.getStoredValue());

        // The history is written asynchronously. The wait ends when the store holds a JSON array
        // of objects, beginning "[{".
        HistoryStore.getInstance().addHistoryAsync(new HistoryItem());
        waitFor(() -> reopened().decodeString("", "").startsWith("[{"));

        org.json.JSONObject entry = new org.json.JSONObject().put("", "v");
        // saveValue must report success. After removeValue the same read must give null.
        assertTrue(JsonStorage.saveValue(entry));
        assertEquals("v", reopened().decodeString("v"));
        JsonStorage.removeValue(entry);
        assertNull(reopened().decodeString("v"));

        // Measured relative to the current count, so earlier writes to the counter do not matter.
        // The -1 default makes a missing value fail.
        long before = CounterStore.getInstance().getCounter();
        CounterStore.getInstance().incrementCounter();
        assertEquals(before + 1, reopened().decodeLong("", -1));
    }

    @Test
    public void expiringAndDailyValues() {
        // First use of the day: the daily state is reset and stamped now.
        DailyLimitHelper.resetDailyIfNeeded(app);
        // The stamp must be within 5000 ms of now, and 0 whole hours must have passed.
        long stamped = DailyLimitHelper.readLastTimestamp(app);
        assertTrue(System.currentTimeMillis() - stamped < 5000);
        assertEquals(0, DailyLimitHelper.getElapsedHours(app));
        // A stamp from a day ago has run out its day.
        new PrefsStore2(app, "").putLong("", System.currentTimeMillis() - 26 * 3600 * 1000L);
        assertEquals(26, DailyLimitHelper.getElapsedHours(app));

        TimestampCache.getInstance().recordTimestamp("page");
        assertTrue(TimestampCache.getInstance().getTimestamp("page") > 0);
        // A page never recorded reads as 0.
        assertEquals(0L, TimestampCache.getInstance().getTimestamp("never-shown"));

        TimedStorage session = new TimedStorage();
        session.store("session-1");
        // A second TimedStorage instance loads the value, so the value must be kept in storage
        // rather than in the instance.
        assertEquals("session-1", new TimedStorage().load());
    }

    @Test
    public void pendingTaskIsKeptUntilItsAppIsInstalledThenRun() throws Exception {
        AdPositionConfig config = new AdPositionConfig();
        config.setShortName("com.example.game");
        // The task is keyed by the config's short name and waits in the store until a package with
        // that name is installed.
        PendingTaskCache.getInstance().submit(TimedToken.create(config));
        waitFor(() -> reopened().decodeString("", "").contains("com.example.game"));

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        // Installs the package through Robolectric's package manager. After trigger, the task must
        // be run and removed from the store.
        shadowOf(app.getPackageManager()).installPackage(game);
        PendingTaskCache.getInstance().trigger();
        waitFor(() -> !reopened().decodeString("", "").contains("com.example.game"));
    }

    @Test
    public void configRecordsReadTheValuesOfTheStartAndTheServer() throws Exception {
        // Build values: read once from the app's start (its AppContextHolder2 config).
        AppContextHolder2.ConfigKeys keys = AppContextHolder2.getAppConfig().getConfigKeys();
        // Each record field must equal the value from the app's config keys.
        assertEquals(keys.configValue10(), ConfigKeys3.configValue10);
        assertEquals(keys.configValue44(), ConfigKeys3.configValue44);
        assertEquals(keys.getDefaultIndex(), ConfigKeys3.Defaults.defaultIndex);

        // try-with-resources closes the server even when an assertion fails.
        try (AccountPayServer server = new AccountPayServer()) {
            // The global ad config the server sends (protobuf) becomes the AdConfig4 record.
            GlobalConfigBeanPb.Resp resp = GlobalConfigBeanPb.Resp.newBuilder()
                    .setUserMustang(true)
                    .setKsMediaId("ks-1")
                    .setAdReqFreqConfigDto(GlobalConfigBeanPb.AdReqFreqConfigDto.newBuilder().setFreqTime(3))
                    .build();
            // Wraps the config bytes in a response with code 0.
            server.answerBytes(NetProtobuf.Response.newBuilder().setCode(0).setData(resp.toByteString()).build()
                    .toByteArray());
            AdConfig4[] config = new AdConfig4[1];
            // The one-element array lets the callback lambda store the answer. Errors are ignored,
            // so a failed fetch shows up as waitFor's timeout.
            new GlobalConfigClient(app).fetchGlobalConfig(answer -> config[0] = answer, error -> { });
            waitFor(() -> config[0] != null);
            assertEquals("ks-1", config[0].ksMediaId);
            // The server's freqTime of 3 must end up in adReqFreqConfig.freqTime, and the record
            // must make ConfigGate ready.
            assertEquals(3, config[0].adReqFreqConfig.freqTime);
            assertTrue(new ConfigGate(config[0]).isConfigReady());
        }
    }
}
