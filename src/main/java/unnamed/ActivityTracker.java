/*
 * Tracks app sessions through activity lifecycle callbacks. Each pause saves the current time in
 * timingStore. Each start compares the current time with that saved time and the refresh interval.
 * When the gap is too large, it makes sure a session id exists, clears the flag in flagStore, and
 * sends an event. That event carries whether this instance has sent one before and the started
 * activity's class name. The other callbacks only time themselves and print when the elapsed time
 * is over a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * log tag
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * session id store
     */
    private TimedStorage sessionStore = new TimedStorage();

    /**
     * Its flag is cleared each time a new session is detected in onActivityStarted.
     */
    private ConfigStore2 flagStore = new ConfigStore2();

    /**
     * session check timer
     */
    private RefreshTimer timingStore = new RefreshTimer();

    /**
     * Stays false until this instance sends its first session event. The first event therefore
     * carries false and every later one carries true.
     */
    private boolean reported = false;

    /**
     * Writes a new id only when the store is empty, so an id already present is kept even after a
     * session expires. A new id is the current time formatted by DateFormatUtil with the decoded
     * pattern.
     */
    private void initSessionId() {

        // The start/cost pair times the method body; the result is printed only when the elapsed
        // milliseconds exceed the constant below.
        long start = System.currentTimeMillis();

        if (TextUtils.isEmpty(sessionStore.load())) {
            sessionStore.store(DateFormatUtil.formatMillis(System.currentTimeMillis(),
                    StringDecoder.decode(new byte[]{}, new byte[]{})));

        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016622L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when the distance between the clamped current time and the last saved pause
     * time is greater than the refresh interval. For example, a pause saved 900000 ms ago with a
     * 600000 ms interval gives 900000 > 600000, so it is expired. Because of the absolute value, a
     * saved time far enough in the future also counts as expired.
     */
    private boolean isSessionExpired() {


        long start = System.currentTimeMillis();
        // the current time is taken as no earlier than 2000-01-01 00:00 UTC+8
        boolean ret = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - timingStore.getTimestamp()) > timingStore.getRefreshInterval();

        // Logs the decision so expiry checks can be followed in debug output.
        LogUtil.debugAll(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ret);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016622L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * The order matters. The expiry check runs first, then the session id is ensured and the flag
     * cleared, then the event is built. reported is set only after the event is sent, so the event
     * carries the value from before this call. This method never updates the saved timestamp, so
     * moving between activities within the interval does not start a new session.
     */
    @Override
    public void onActivityStarted(Activity activity) {

        long start = System.currentTimeMillis();




        try {
            if (isSessionExpired()) {
                initSessionId();
                if (flagStore.getFlag()) {
                    flagStore.setFlag(false);
                }
                JSONObject dataJsonObj = new JSONObject();
                dataJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                // Wrapped on its own so a failure to add the class name still lets the event go
                // out without that field.
                try {
                    dataJsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                }
                EventTracker.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), dataJsonObj);
                reported = true;
            }
        } catch (JSONException e) {
            // Reached if adding the reported field fails; the event is then not sent and reported
            // keeps its old value.
            e.printStackTrace();
        }


        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016622L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016622L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

        long start = System.currentTimeMillis();
        // This timestamp is what the next onActivityStarted measures against. A short
        // pause-to-start gap, such as switching activities, does not count as a new session.
        timingStore.saveTimestamp(System.currentTimeMillis());


        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016622L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();


        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016622L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();




        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016622L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016622L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708420016622L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
