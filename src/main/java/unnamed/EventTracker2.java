/*
 * A process-wide event writer that passes events to a TimedStorage2 delegate unless the JsonFilter
 * listener accepts them, in which case the event is only logged. setListener must run before
 * write, because write calls the listener directly. setListener also registers activity lifecycle
 * callbacks on the application from the SdkConfig2 module, so the delegate is flushed when no
 * started activity remains.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * 用户行为埋点类
 */
public final class EventTracker2 implements EventWriter {
    private final EventWriter delegate;
    private static volatile EventTracker2 instance;
    private JsonFilter listener;

    private EventTracker2(Context context) {
        this.delegate = new TimedStorage2(context);
    }

    /**
     * Double-checked locking on a volatile field creates one instance. Only the context from the
     * first call is used.
     */
    public static EventTracker2 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker2.class) {
                if (instance == null) {
                    instance = new EventTracker2(context);
                }
            }
        }

        return instance;
    }

    @Override
    public void write(String eventName, JSONObject jsonObject) {
        // A true answer from the filter means the event is not stored.
        if (!listener.accept(eventName, jsonObject)) {
            delegate.write(eventName, jsonObject);
        } else {
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    /**
     * Each call registers a new callbacks object, and each one has its own counter.
     */
    public void setListener(JsonFilter listener) {
        this.listener = listener;
        SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
        Application application = config.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Number of activities started minus those stopped since this callback was registered.
            private int count;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Do nothing.
            }

            @Override
            public void onActivityStarted(Activity activity) {
                count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Do nothing.
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Do nothing.
            }

            @Override
            public void onActivityStopped(Activity activity) {
                count--;
                flushIfIdle();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // Do nothing.
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Do nothing.
            }

            // Example: A starts (1), B starts (2), A stops (1, no flush), B stops (0, flush).
            // Activities that started before registration can push the count below zero, which
            // still flushes.
            private void flushIfIdle() {
                if (count > 0) {
                    // There are other activity(s) in foreground.
                    return;
                }

                flush();
            }
        });
    }
}
