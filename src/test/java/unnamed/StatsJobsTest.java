package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.talratra.guang.base.beans.UserInfo;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statistics jobs, through the app's own entries, against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatsJobsTest {

    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetServerTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Runs the main looper (where replies are delivered) until the condition holds or 20 s pass. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Lets replies and the writer's handler finish what they were given. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Room refuses the main thread: the test reads the table from a worker, as the app's handler does. */
    private static <T> T dao(java.util.concurrent.Callable<T> query) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int pending() {
        return dao(() -> StatDatabaseHolder.getStatDao().countNotUploaded());
    }

    /** The number of events in an upload: the batch travels as the request's (hidden-key) payload. */
    private static int batchSize(LocalServer.Record upload) throws Exception {
        return new JSONObject(upload.body).getJSONObject("").getJSONArray("").length();
    }

    /** An event as the framework's modules send one (SdkConfig2.reportEvent, e.g. InnerBuyManager's). */
    private static void report(String name) throws Exception {
        ModuleRegistry.getModule(SdkConfig2.class).reportEvent(name, new JSONObject().put("at", name));
    }

    /** Sends what earlier tests left pending (the app's start made the writer). */
    private int startWriterAndDrain() throws InterruptedException {
        EventTracker2.getInstance(app).flush();
        boolean drained = waitFor(() -> pending() == 0);
        assertTrue(diagnosis(), drained);
        settle();   // the last batch's request reaches the server
        return server.records("stat-upload").size();
    }

    /** Job: events go to table_stat_event and the 20th row sends the batch; the sent rows leave the pending set. */
    @Test
    public void eventsAreBatchedInRoomAndUploadedAtTwentyRows() throws Exception {
        int before = startWriterAndDrain();
        for (int i = 0; i < 19; i++) {
            report("level_" + i);
        }
        assertTrue(waitFor(() -> pending() == 19));
        assertEquals(before, server.records("stat-upload").size());
        report("level_19");
        assertTrue(waitFor(() -> server.records("stat-upload").size() == before + 1));
        assertEquals(20, batchSize(server.records("stat-upload").get(before)));
        assertTrue(waitFor(() -> pending() == 0));
    }

    /** Rule: below 20 rows nothing is sent until the app goes to the background. */
    @Test
    public void goingToTheBackgroundFlushesFewerRows() throws Exception {
        int before = startWriterAndDrain();
        report("open");
        assertTrue(waitFor(() -> pending() == 1));
        assertEquals(before, server.records("stat-upload").size());

        // the app's last screen starts and stops: the statistics writer's lifecycle callback (registered on the
        // framework's application, the modules' one) is told, as the system tells it
        Application framework = ModuleRegistry.getModule(SdkConfig2.class).getApplication();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        java.lang.reflect.Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        field.setAccessible(true);
        for (Object callback : ((java.util.List<?>) field.get(framework)).toArray()) {
            if (callback.getClass().getEnclosingClass() == EventTracker2.class) {
                ((Application.ActivityLifecycleCallbacks) callback).onActivityStarted(screen);
                ((Application.ActivityLifecycleCallbacks) callback).onActivityStopped(screen);
            }
        }
        assertTrue(waitFor(() -> server.records("stat-upload").size() == before + 1));
        assertTrue(waitFor(() -> pending() == 0));
    }

    /**
     * Rule: below 20 rows the writer's 15 s timer sends what is pending. (A writer of this test's own: the app's
     * one outlives the test, and the test runner drops its timer's pending message at each test's end. Its start
     * sends again the rows the server has not confirmed, so the test follows its own row, not the table's count.)
     */
    @Test
    public void theTimerFlushesFewerRowsAfterFifteenSeconds() throws Exception {
        startWriterAndDrain();
        TimedStorage2 writer = new TimedStorage2(app);
        settle();
        int before = server.records("stat-upload").size();
        writer.write("tick", new JSONObject().put("at", "tick"));
        boolean written = waitFor(() -> isPending("tick"));
        assertTrue(diagnosis(), written);
        settle();
        assertTrue("sent before the timer: " + diagnosis(), isPending("tick"));

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
        boolean sent = waitFor(() -> !isPending("tick") && server.records("stat-upload").size() > before);
        assertTrue(diagnosis(), sent);
    }

    /**
     * Rule: a row whose write finds the database locked by another connection, and again at the retry 3 s later,
     * is tried again 5 s later and written once the lock is gone; the writer's thread lives on.
     */
    @Test
    public void aRowLockedOutTwiceIsWrittenOnceTheLockIsGone() throws Exception {
        startWriterAndDrain();
        TimedStorage2 writer = new TimedStorage2(app);
        settle();
        String path = dao(() -> StatDatabaseHolder.getDatabase().getOpenHelper().getWritableDatabase().getPath());
        android.database.sqlite.SQLiteDatabase other = android.database.sqlite.SQLiteDatabase.openDatabase(path, null,
                android.database.sqlite.SQLiteDatabase.OPEN_READWRITE
                        | android.database.sqlite.SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING);
        other.beginTransaction();   // the other connection holds the write lock
        try {
            writer.write("locked", new JSONObject().put("at", "locked"));
            Thread.sleep(4000);     // the write waits out SQLite's busy timeout and fails
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            Thread.sleep(4000);     // so does its retry
        } finally {
            other.endTransaction();
            other.close();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        boolean written = waitFor(() -> isPending("locked"));
        assertTrue(diagnosis(), written);
    }

    private static boolean isPending(String event) {
        return dao(() -> StatDatabaseHolder.getStatDao().getPendingStats()).stream()
                .anyMatch(stat -> event.equals(stat.eventName));
    }

    /** What a failed wait saw: the pending rows and where the statistics writers' threads stand. */
    private static String diagnosis() {
        StringBuilder seen = new StringBuilder("pending " + pending() + ":");
        for (com.talratra.guang.statistics.cache.repository.Stat stat
                : dao(() -> StatDatabaseHolder.getStatDao().getPendingStats())) {
            seen.append(' ').append(stat.eventName).append('/').append(stat.sessionId);
        }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            String stack = java.util.Arrays.toString(thread.getValue());
            if (stack.contains("StatHandler") || stack.contains("EventBatcher") || stack.contains("SQLite")) {
                seen.append(" | ").append(thread.getKey().getState()).append(' ')
                        .append(stack, 0, Math.min(stack.length(), 600));
            }
        }
        return seen.toString();
    }

    /** Rule: EventTracker3 holds its events while the app's config says so; the privacy change sends them. */
    @Test
    public void heldTrackerEventsAreSentWhenThePrivacyStateChanges() throws Exception {
        int before = startWriterAndDrain();
        EventTracker3 tracker = EventTracker3.getInstance(app);
        boolean held = ModuleRegistry.getModule(SdkConfig2.class).isEnabled();
        tracker.logStringEvent("level_done");
        tracker.logTextEvent("shared");
        settle();
        if (held) {
            assertEquals(0, pending());
            // the change sends the held events to the writer and flushes it
            PrivacyManager.getInstance().setPrivacyAgreed(true, false);
            PrivacyManager.getInstance().setPrivacyAgreed(false, false);
            settle();
        }
        EventTracker2.getInstance(app).flush();
        assertTrue(waitFor(() -> sentSince(before) >= 2));
    }

    /** The number of events the uploads after the first given ones carried. */
    private int sentSince(int before) {
        List<LocalServer.Record> uploads = server.records("stat-upload");
        int sent = 0;
        try {
            for (LocalServer.Record upload : uploads.subList(before, uploads.size())) {
                sent += batchSize(upload);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return sent;
    }

    /**
     * Rule: sent rows leave the pending set; rows the server's reply has not confirmed are sent again by the next
     * start's writer. (The reply is gzipped text whose charset name is a hidden string, so it is never read and
     * no row gets confirmed and deleted.)
     */
    @Test
    public void unconfirmedRowsAreSentAgainAtTheNextStart() throws Exception {
        int before = startWriterAndDrain();
        report("first");
        report("second");
        assertTrue(waitFor(() -> pending() == 2));

        EventTracker2.getInstance(app).flush();
        assertTrue(waitFor(() -> server.records("stat-upload").size() == before + 1));
        assertTrue(waitFor(() -> pending() == 0));
        settle();

        new TimedStorage2(app);
        assertTrue(waitFor(() -> server.records("stat-upload").size() >= before + 2));
        assertTrue(batchSize(server.records("stat-upload").get(before + 1)) >= 2);
    }

    /** Job: the tracker holds events until privacy consent, keeps the merged super-properties, then sends. */
    @Test
    public void trackerHoldsEventsUntilConsentAndMergesSuperProperties() throws Exception {
        PrivacyManager privacy = PrivacyManager.getInstance();
        EventTracker tracker = EventTracker.getInstance();
        tracker.clearProperties();
        tracker.mergeProperties(new JSONObject().put("vip", true));
        tracker.mergeProperties(new JSONObject().put("city", "hz"));
        assertTrue(tracker.getProperties().getBoolean("vip"));
        assertEquals("hz", tracker.getProperties().getString("city"));

        privacy.setPrivacyAgreed(true, false);
        int before = server.records().size();
        tracker.trackEventWithData("play", new JSONObject().put("level", 3));
        settle();
        assertEquals(before, server.records().size());

        privacy.setPrivacyAgreed(false, false);
        assertTrue(waitFor(() -> server.records().size() > before));
    }

    /**
     * Job: ad-event reports reach their channels: EventReporter3's go into the statistics table. EventReporter4's
     * typed reports have hidden type names and are dropped; its forwarded ad failures (ReportRequest.sendBatch)
     * are posted to the server, where the hidden field names keep the last value put.
     */
    @Test
    public void adEventReportsReachTheirChannels() throws Exception {
        startWriterAndDrain();
        EventReporter3.reportBasic(new AdPositionConfig());
        assertTrue(waitFor(() -> pending() == 1));

        int before = server.records().size();
        EventReporter4.getInstance(app).reportSimple("1", "banner", "show", 2, null);
        settle();
        assertEquals(before, server.records().size());
        EventTracker3.getInstance(app).forwardEvent(3, "1001", "", "", "no fill");
        assertTrue(waitFor(() -> server.records().size() == before + 1));
        assertEquals("no fill", new JSONObject(server.records().get(before).body).getJSONObject("").getString(""));
    }

    /** Rule: an ad-event report sent while the user module is not registered is still written, without the city. */
    @Test
    @SuppressWarnings("unchecked")
    public void adEventReportsGoOutWithoutTheUserModule() throws Exception {
        startWriterAndDrain();
        java.lang.reflect.Field field = ModuleRegistry.class.getDeclaredField("moduleInstances");
        field.setAccessible(true);
        java.util.Map<String, Object> modules = (java.util.Map<String, Object>) field.get(null);
        Object users = modules.remove(UserService.class.getCanonicalName());
        try {
            EventReporter3.reportBasic(new AdPositionConfig());
            assertTrue(waitFor(() -> pending() == 1));
            EventReporter4.getInstance(app).reportSimple("1", "banner", "show", 2, null);
        } finally {
            modules.put(UserService.class.getCanonicalName(), users);
        }
    }

    /**
     * Rule: the session tracker reports the running session when the app goes to the background. A rotation (the
     * old screen stops with none started, the new one starts) ends the session; going to the background after it
     * has no session to report, and reports none instead of a length counted from the epoch.
     */
    @Test
    public void goingToTheBackgroundAfterARotationReportsNoSessionFromTheEpoch() throws Exception {
        PrivacyManager.getInstance().setPrivacyAgreed(false, false);   // the session reports go out at once
        SessionTracker sessions = new SessionTracker(Activity.class.getCanonicalName());
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        sessions.onActivityStarted(screen, 1);
        settle();
        int before = server.records().size();
        sessions.onActivityStopped(screen, 0);
        sessions.onActivityStarted(screen, 1);
        assertTrue(waitFor(() -> server.records().size() == before + 1));
        settle();

        sessions.onActivityStopped(screen, 0);
        settle();
        settle();
        assertEquals(before + 1, server.records().size());
    }

    /** The crash reports CrashReporter saved: files named by the crash directory's path and the time. */
    private static List<File> crashFiles() {
        File dir = android.os.Environment.getExternalStorageDirectory();
        List<File> found = new java.util.ArrayList<>();
        File[] siblings = dir.getParentFile().listFiles();
        for (File file : siblings == null ? new File[0] : siblings) {
            if (file.isFile() && file.getPath().startsWith(dir.getPath())) {
                found.add(file);
            }
        }
        return found;
    }

    /**
     * Job: an uncaught exception is saved by CrashReporter and sent at the next start. (The report's keys and
     * line separator are hidden strings, so the saved report has no text: what is sent is an empty form.)
     */
    @Test
    public void uncaughtExceptionIsSavedAndUploadedAtTheNextStart() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.set(e));
        // the reporter is one per process and keeps the storage folder it first found; each test has its own
        java.lang.reflect.Field folder = CrashReporter.class.getDeclaredField("logDirectory");
        folder.setAccessible(true);
        folder.set(CrashReporter.getInstance(), null);
        try {
            new CrashSetup().init(app);
            settle();
            int files = crashFiles().size();
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            assertNotNull(passedOn.get());
            assertEquals(files + 1, crashFiles().size());

            int before = server.records().size();
            new CrashSetup().init(app);
            assertTrue(waitFor(() -> crashFiles().isEmpty()));
            assertEquals("POST", server.records().get(before).method);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    /** The crash setup as an app configures it: silent crashes, reports to the server setting's address. */
    private static final class CrashSetup extends ReportSetup {
        @Override
        public com.syvetor.basis.crashreport.ReportingInteractionMode getInteractionMode() {
            return com.syvetor.basis.crashreport.ReportingInteractionMode.SILENT;
        }

        @Override
        public String getAppPath() {
            return HostConfig.getBaseUrl();
        }
    }

    /**
     * Job: the user session loads the user info from the server, keeps it for later calls and sets the server
     * time from it. (The saved copy's keys are hidden strings, so a new session cannot read it back and asks the
     * server again.)
     */
    @Test
    public void userSessionLoadsKeepsAndRefreshesUserInfo() throws Exception {
        UserService users = ModuleRegistry.getModule(UserService.class);
        AtomicReference<UserInfo> first = new AtomicReference<>();
        users.requestUserInfo(first::set, error -> { });
        assertTrue(waitFor(() -> first.get() != null));
        assertEquals("guest", first.get().getUserId());
        assertTrue(Math.abs(TimeSync.getServerTime() - first.get().getCurrentTimeStamp()) < 60000);
        int requests = server.records().size();

        AtomicReference<UserInfo> again = new AtomicReference<>();
        users.requestUserInfo(again::set, error -> { });
        assertEquals(first.get(), again.get());
        assertEquals(requests, server.records().size());

        settle();
        AtomicReference<UserInfo> next = new AtomicReference<>();
        new UserSessionManager(app).loadUserInfo(next::set, error -> { });
        assertTrue(waitFor(() -> next.get() != null));
        assertEquals(requests + 1, server.records().size());
    }
}
