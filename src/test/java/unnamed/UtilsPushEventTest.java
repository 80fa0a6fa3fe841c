package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.idiom.router.IdiomPushBusinessService;
import com.syvetor.idiom.web.IdiomWebInterface;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.DWebView;

/**
 * A push message goes from the push service over the app's event bus (installed by the application with the
 * SubscriberIndex) to the page's JS bridge, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsPushEventTest {

    static final class PageView extends DWebView {
        final List<String> scripts = new ArrayList<>();

        PageView() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void evaluateJavascript(String script) {
            scripts.add(script);
        }
    }

    /** Rule: with logging on, a message with a tag the log filter accepts is logged, one with another tag is not. */
    @Test
    public void logUtilLogsOnlyTheTagsTheFilterAccepts() {
        org.robolectric.shadows.ShadowLog.clear();
        LogUtil.setEnabled(true);
        try {
            LogUtil.debug("PUSH", "arrived");
            LogUtil.debug("other", "dropped");
        } finally {
            LogUtil.setEnabled(false);
        }
        List<String> logged = new ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            logged.add(item.msg);
        }
        assertTrue(logged.contains("arrived"));
        assertTrue(!logged.contains("dropped"));
    }

    @Test
    public void pushMessageReachesThePageOnTheMainThread() throws Exception {
        // the index names the subscriber method by its event type (its name is stripped)
        SubscriberMethod indexed = new SubscriberIndex().provide(IdiomWebInterface.class).getChildren()[0];
        assertEquals("handlePushEvent", indexed.method.getName());
        assertEquals(ThreadMode.MAIN, indexed.threadMode);

        PageView page = new PageView();
        IdiomWebInterface bridge = new IdiomWebInterface();
        bridge.onCreate(page, null);

        Thread push = new Thread(() -> new IdiomPushBusinessService().onPushMessage("{\"idiom\":\"一帆风顺\"}"));
        push.start();
        push.join();
        assertTrue(page.scripts.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.scripts.size());
        assertTrue(page.scripts.get(0).contains("\"idiom\":\"一帆风顺\""));

        // an empty push is dropped by the bridge; after onDestroy nothing arrives
        new IdiomPushBusinessService().onPushMessage("");
        bridge.onDestroy(page);
        new IdiomPushBusinessService().onPushMessage("{\"a\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.scripts.size());
    }
}
