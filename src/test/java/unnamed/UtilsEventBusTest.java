/*
 * Checks the event bus BusBuilder builds, using small subscriber classes, on four rules. Each
 * ThreadMode must run on its own kind of thread, and an overriding @Subscribe method must run
 * once, not once per class. A throwing subscriber must become a LoadResult event while the others
 * still receive the event. With throwSubscriberException set, post must throw instead. Each bus
 * test builds its own bus with buildI, so registrations never carry over. Two further tests check
 * that RemoteLogger reuses one thread pool and that shareText sets the new-task flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/** The in-house event bus (BusBuilder → EventBus, HandlerPoster, EventDispatcher, AsyncEventPoster). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilsEventBusTest {

    /**
     * Carries no data; subscribers are matched on its class.
     */
    static final class Ping {
    }

    public static final class ModeSubscriber {
        /**
         * A concurrent map, because entries are written from the main thread, the background
         * poster and the async executor.
         */
        final Map<ThreadMode, Thread> seen = new ConcurrentHashMap<>();
        /**
         * Gets one permit per off-main delivery; the test waits for two, one each from BACKGROUND
         * and ASYNC.
         */
        final Semaphore offMain = new Semaphore(0);

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onPosting(Ping ping) {
            seen.put(ThreadMode.POSTING, Thread.currentThread());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMain(Ping ping) {
            seen.put(ThreadMode.MAIN, Thread.currentThread());
        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onBackground(Ping ping) {
            seen.put(ThreadMode.BACKGROUND, Thread.currentThread());
            // The release follows the put, and a semaphore release happens-before the matching
            // acquire, so the entry is visible once tryAcquire returns.
            offMain.release();
        }

        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void onAsync(Ping ping) {
            seen.put(ThreadMode.ASYNC, Thread.currentThread());
            offMain.release();
        }
    }

    public static final class Thrower {
        @Subscribe
        public void onPing(Ping ping) {
            throw new IllegalStateException("boom");
        }
    }

    public static final class FailureWatcher {
        /**
         * volatile, so a value written on another thread is seen by the test.
         */
        volatile LoadResult failure;

        @Subscribe
        public void onFailure(LoadResult result) {
            failure = result;
        }
    }

    public static class CountingSubscriber {
        int calls;

        @Subscribe
        public void onPing(Ping ping) {
            // Base class whose method also carries @Subscribe. The subclass adds 10 per call, so
            // the count shows which methods ran.
            calls++;
        }
    }

    public static final class OverridingSubscriber extends CountingSubscriber {
        @Override
        @Subscribe
        public void onPing(Ping ping) {
            calls += 10;
        }
    }

    @Test
    public void anAnnotatedOverrideRunsOncePerEvent() {
        EventBus bus = new BusBuilder().buildI();
        OverridingSubscriber subscriber = new OverridingSubscriber();
        bus.register(subscriber);
        bus.post(new Ping());
        // 10 means only the override ran once. Running the base method as well would give 11, and
        // running the override twice would give 20.
        assertEquals(10, subscriber.calls);
    }

    @Test
    public void deliversOnTheThreadModeEachSubscriberAsksFor() throws Exception {
        EventBus bus = new BusBuilder().buildI();
        ModeSubscriber subscriber = new ModeSubscriber();
        bus.register(subscriber);
        // Under Robolectric the test runs on the main looper's thread, so a post from the test
        // counts as a post from the main thread.
        Thread main = Looper.getMainLooper().getThread();

        // posted on the main thread: BACKGROUND goes to the background poster, ASYNC to the executor
        bus.post(new Ping());
        // Waits up to five seconds for both off-main subscribers, since they finish on other
        // threads.
        assertTrue(subscriber.offMain.tryAcquire(2, 5, TimeUnit.SECONDS));
        assertSame(main, subscriber.seen.get(ThreadMode.POSTING));
        assertSame(main, subscriber.seen.get(ThreadMode.MAIN));
        assertNotSame(main, subscriber.seen.get(ThreadMode.BACKGROUND));
        assertNotSame(main, subscriber.seen.get(ThreadMode.ASYNC));

        // posted on a worker: MAIN waits for the main looper (HandlerPoster), BACKGROUND stays on the worker
        subscriber.seen.clear();
        Thread poster = new Thread(() -> bus.post(new Ping()), "poster");
        poster.start();
        // join returns after post returns. BACKGROUND then has already run inline on the poster
        // thread, while ASYNC may still be running, hence the tryAcquire.
        poster.join();
        assertTrue(subscriber.offMain.tryAcquire(2, 5, TimeUnit.SECONDS));
        // The MAIN delivery is queued on the paused main looper and runs only when idle() drains
        // it.
        assertNull(subscriber.seen.get(ThreadMode.MAIN));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main, subscriber.seen.get(ThreadMode.MAIN));
        assertSame(poster, subscriber.seen.get(ThreadMode.POSTING));
        assertSame(poster, subscriber.seen.get(ThreadMode.BACKGROUND));

        bus.unregister(subscriber);
        subscriber.seen.clear();
        bus.post(new Ping());
        // With nothing registered, no method is left to record a thread.
        assertTrue(subscriber.seen.isEmpty());
    }

    @Test
    public void aThrowingSubscriberIsReportedAndOthersStillGetTheEvent() {
        EventBus bus = new BusBuilder().buildI();
        FailureWatcher watcher = new FailureWatcher();
        ModeSubscriber other = new ModeSubscriber();
        bus.register(new Thrower());
        bus.register(watcher);
        bus.register(other);

        Ping ping = new Ping();
        bus.post(ping);

        assertNotNull(watcher.failure);
        // The failure event maps the parts one to one: error is the exception, payload the posted
        // event, extra the subscriber that threw, and source the bus.
        assertEquals("boom", watcher.failure.error.getMessage());
        assertSame(ping, watcher.failure.payload);
        assertTrue(watcher.failure.extra instanceof Thrower);
        assertSame(bus, watcher.failure.source);
        // The exception in one subscriber did not stop delivery to a subscriber registered after
        // it.
        assertNotNull(other.seen.get(ThreadMode.POSTING));
    }

    @Test
    public void logLinesAreWrittenOnOneSharedPool() throws Exception {
        // with its strings hidden, each write fails on its worker: hold those failures here, not in the app's handler
        Semaphore failed = new Semaphore(0);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Each failed write on a worker releases one permit, so three permits mean all three log
        // calls reached a worker.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> failed.release());
        // Snapshot of the pool names before logging, so only pools created by the calls count.
        Set<String> pools = poolNames();
        try {
            for (int i = 0; i < 3; i++) {
                RemoteLogger.getInstance().logInfo("tag", "line");
            }
            assertTrue(failed.tryAcquire(3, 5, TimeUnit.SECONDS));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        Set<String> added = poolNames();
        added.removeAll(pools);
        // A new executor per call would add three names; reusing one pool adds at most one.
        assertTrue(added.toString(), added.size() <= 1);
    }

    private static Set<String> poolNames() {
        Set<String> names = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The JDK's default thread factory names threads "pool-N-thread-M". Removing
            // "-thread-M" leaves one name per pool, so pools are counted, not threads.
            if (thread.getName().matches("pool-\\d+-thread-\\d+")) {
                names.add(thread.getName().replaceAll("-thread-\\d+", ""));
            }
        }
        return names;
    }

    @Test
    @Config(application = com.syvetor.main.MainApplication.class)
    public void sharedTextStartsItsChooserInANewTask() {
        AppHelper.shareText("text", "subject");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // shareText starts the chooser from the Application context, and the test masks out the
        // new-task bit so other flags don't matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test(expected = org.greenrobot.eventbus.EventBusException.class)
    public void throwSubscriberExceptionRethrows() {
        // With this option the bus rethrows the subscriber's failure as EventBusException, the
        // type the test expects.
        EventBus bus = new BusBuilder().throwSubscriberException(true).buildI();
        bus.register(new Thrower());
        bus.post(new Ping());
    }
}
