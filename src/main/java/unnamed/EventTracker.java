/*
 * Collects analytics events and forwards them to a JSON client, holding them in an in-memory queue
 * until init is called. A single instance, created lazily through InstanceHolder, owns a persisted
 * property store shared by the merge, remove, clear and read methods and by dispatch, which copies
 * those properties into each outgoing tracked event along with a cached device-info map, the
 * network type and a date-match flag. dispatch picks its path from PrivacyManager: when
 * isPrivacyAgreed returns true the event is only enqueued, otherwise it is sent at once. Calling
 * init(false) rebuilds the device info, then replays and clears the queue. Most methods print
 * their own run time when it passes a fixed threshold.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    /**
     * Tag passed to LogUtil when reading the app's package info fails in buildDeviceInfo.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Persisted JSON of shared properties; every read and write in this class holds this object's
     * monitor, so a load-modify-save sequence in one method cannot interleave with another.
     */
    private final JsonStore propertyStore;
    /**
     * Holds a stored date string that matchesDate compares against the current day.
     */
    private final TimedStorage sessionStore;
    /**
     * Unmodifiable map from buildDeviceInfo, stays null until the constructor or init(false)
     * builds it; the tracked-event branch of dispatch reads it.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Android ID, read in the constructor or in init(false); buildDeviceInfo adds it only when it
     * is non-empty.
     */
    private String deviceId = null;

    public interface Keys {
        String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holder idiom: the JVM initializes this class once, on first access, so the tracker is
     * constructed the first time getInstance is called, and its constructor reads the privacy
     * state at that moment.
     */
    public static class InstanceHolder {
        private static final EventTracker instance = new EventTracker();

        private InstanceHolder() {
        }

        public static EventTracker getInstance() {
            long start = System.currentTimeMillis();
            EventTracker result = instance;
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            // Timing pattern repeated across the class: the elapsed milliseconds are printed with
            // a decoded suffix only when they exceed this fixed constant.
            if (elapsed > 1708420016624L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Created lazily by enqueue, so init must treat null as "nothing queued".
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Built on first use in matchesDate and reused for later calls.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Inner class, so each instance keeps a reference to its tracker; the properties object is
     * stored as passed, not copied, so later changes by the caller show up when it is replayed.
     */
    public class PendingEvent {
        public String type;
        public String name;
        public JSONObject properties;

        public PendingEvent(String type, String name, JSONObject properties) {
            this.type = type;
            this.name = name;
            this.properties = properties;
        }
    }

    /**
     * Creates the list on first use, then appends while holding the list's monitor, the same lock
     * init holds while replaying and clearing it.
     */
    private void enqueue(String type, String name, JSONObject properties) {
        long start = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            try {
                pendingEvents.add(new PendingEvent(type, name, properties));
            } finally {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1708420016624L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Returns true when no date is stored; otherwise formats the timestamp with the decoded
     * pattern and compares the two strings exactly, so any difference in text, including one
     * caused by locale, gives false.
     */
    private boolean matchesDate(long timestamp) {
        long start = System.currentTimeMillis();
        String storedDate = sessionStore.load();
        if (TextUtils.isEmpty(storedDate)) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1708420016624L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (dateFormat == null) {
            // Uses the device's default locale, so the formatted text follows that locale.
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        String currentDate = dateFormat.format(timestamp);
        boolean result = storedDate.equals(currentDate);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1708420016624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends with no listeners; because it goes through dispatch, the event may be queued instead
     * of sent.
     */
    private void sendNow(String type, String name, JSONObject properties) {
        long start = System.currentTimeMillis();
        dispatch(type, name, properties, null, null);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1708420016624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // singleton
    public static EventTracker getInstance() {
        long start = System.currentTimeMillis();
        // Delegates to InstanceHolder, so the first call here triggers construction.
        EventTracker result = InstanceHolder.getInstance();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1708420016624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private EventTracker() {
        // When privacy is not agreed, the ID and device info are built right away; otherwise both
        // stay null until init(false).
        if (!PrivacyManager.getInstance().isPrivacyAgreed()) {
            this.deviceId = DeviceInfo2.getAndroidId(AppBootstrap.getApplication());
            this.deviceInfo = buildDeviceInfo();
        }
        propertyStore = new JsonStore();
        sessionStore = new TimedStorage();
    }

    /**
     * Assembles the device-info map under decoded keys: a fixed entry, SDK version name and code,
     * OS release, manufacturer, model, app version, two screen-dimension entries and the device
     * ID, then returns it read-only.
     */
    private Map<String, Object> buildDeviceInfo() {
        long start = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();

        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Any failure getting SdkConfig2 is ignored, so both SDK version entries are simply
        // absent.
        try {
            SdkConfig2 sysconfig = ModuleRegistry.getModule(SdkConfig2.class);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sysconfig.getSdkVersionName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sysconfig.getSDKVersionCode());
        } catch (Exception e) {
            // ignored
        }

        String platStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        String osVersion = android.os.Build.VERSION.RELEASE;
        // RELEASE can be null, so a decoded fallback is stored instead.
        if (osVersion == null) {
            osVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        params.put(platStr, osVersion);

        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportUtils.getManufacturer());

        String model = android.os.Build.MODEL;
        // A null or empty model gets a decoded placeholder; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(model)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }

        // If the package lookup fails, the app-version entry is left out and the error is logged.
        try {
            PackageInfo pInfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            String version = pInfo.versionName;
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        } catch (Exception e) {
            LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logException(logTag, e);
        }

        // Starts from display metrics; on API 17 and above these are replaced by getRealSize,
        // which reports the full physical display size.
        int wSreen = AppBootstrap.getApplication().getResources().getDisplayMetrics().widthPixels;
        int hSreen = AppBootstrap.getApplication().getResources().getDisplayMetrics().heightPixels;
        try {
            WindowManager windowManager = (WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();

            if (android.os.Build.VERSION.SDK_INT >= 17) {
                // included in API 17
                Point size = new Point();
                display.getRealSize(size);
                wSreen = size.x;
                hSreen = size.y;
            }

            // Both entries come from ReportUtils helpers that take the rotation together with the
            // width and height gathered above.
            params.put(StringDecoder.decode(new byte[]{9, 66, 91, 64, 83, 87, 90, 106, 68, 89, 82, 89, 89}, new byte[]{}), ReportUtils.pickValueIfOther(rotation, wSreen, hSreen));
            params.put(StringDecoder.decode(new byte[]{9, 66, 91, 64, 83, 87, 90, 106, 91, 85, 95, 74, 89, 76}, new byte[]{}), ReportUtils.pickValueIfZeroOrTwo(rotation, wSreen, hSreen));
        } catch (Exception e) {
            // On any exception in the block above, the width and height held at that point are
            // stored under other decoded keys, with no rotation applied.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), wSreen);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hSreen);
        }

        if (!TextUtils.isEmpty(deviceId)) {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }

        // Read-only so code that receives the shared map cannot change it.
        Map<String, Object> result = Collections.unmodifiableMap(params);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1708420016624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void dispatch(String type, String name, JSONObject properties, final Callbacks.SuccessListener<JSONObject> listener, final Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // With privacy agreed the event is only queued; listeners are not kept, so callbacks never
        // fire for it.
        if (PrivacyManager.getInstance().isPrivacyAgreed()) {
            enqueue(type, name, properties);
        } else {
            try {
                // Tracked-event path: parameters are built in the order device info, stored
                // properties, then the event's own properties.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    JSONObject params = new JSONObject(deviceInfo);
                    synchronized (propertyStore) {
                        ReportUtils.copyJson(propertyStore.loadJson(), params);
                    }

                    ReportUtils.copyJson(properties, params);

                    String networkType = NetworkTypeUtil.getNetworkTypeName(AppBootstrap.getApplication());
                    // Stores a boolean saying whether the network type name equals a decoded
                    // value, plus the name itself.
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);

                    long timestamp = System.currentTimeMillis();
                    // Adds the result of matchesDate for the current time.
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchesDate(timestamp));
                    // Copies one deviceInfo value into params only when params already has the
                    // first key and deviceInfo has the second.
                    if (params.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    // Sent with the event name as the tag and no listeners.
                    JsonApiClient.getInstance().sendWithTag(name, params);
                } else {
                    // Other types carry only the caller's properties with no device info; one
                    // decoded type posts, another gets, and any other type is dropped without a
                    // send.
                    JSONObject params = new JSONObject();

                    ReportUtils.copyJson(properties, params);

                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        JsonApiClient.getInstance().postJson(params, listener, errorListener);
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        JsonApiClient.getInstance().getJson(params, listener, errorListener);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1708420016624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Public API to send data with callbacks
    public void sendWithCallbacks(JSONObject properties, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Listeners reach JsonApiClient only when the call is sent at once; a queued call is later
        // replayed through sendNow, which passes null listeners.
        dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), null, properties, listener, errorListener);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1708420016624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Public API for sending data
    public void sendData(JSONObject properties) {
        long start = System.currentTimeMillis();
        // Goes through sendNow, so no callbacks are attached.
        sendNow(StringDecoder.decode(new byte[]{}, new byte[]{}), null, properties);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1708420016624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Initialization
    public void init(boolean useAgain) {
        long start = System.currentTimeMillis();
        // Only false does any work; true just runs the timing check.
        if (!useAgain) {
            // Rebuilds the ID and device info before replay, so queued events are sent with info
            // built now rather than when they were queued.
            deviceId = DeviceInfo2.getAndroidId(AppBootstrap.getApplication());
            deviceInfo = buildDeviceInfo();
            // Send pending events
            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    try {
                        // Replays under the list lock; each replay goes through dispatch again and
                        // so rechecks the privacy state.
                        for (PendingEvent event : pendingEvents) {
                            sendNow(event.type, event.name, event.properties);
                        }
                        // Cleared only after every event was replayed; if a replay throws, the
                        // list keeps all its events and the throwable is rethrown after the timing
                        // check.
                        pendingEvents.clear();
                    } catch (Throwable e) {
                        long end = System.currentTimeMillis();
                        long elapsed = end - start;
                        if (elapsed > 1708420016624L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1708420016624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void mergeProperties(JSONObject props) {
        long start = System.currentTimeMillis();
        // A null argument leaves the store untouched.
        if (props == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1708420016624L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        synchronized (propertyStore) {
            try {
                // Load, merge into the loaded object, then save, all under the store lock so a
                // concurrent clear or remove cannot be lost in between.
                JSONObject oldProps = propertyStore.loadJson();
                ReportUtils.mergeJson(props, oldProps);
                propertyStore.saveJson(oldProps);
            } finally {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1708420016624L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    public void clearProperties() {
        long start = System.currentTimeMillis();
        synchronized (propertyStore) {
            try {
                // Saves an empty object instead of deleting, so later loads return an empty JSON
                // object.
                propertyStore.saveJson(new JSONObject());
            } finally {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1708420016624L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    public void removeProperty(String name) {
        long start = System.currentTimeMillis();
        synchronized (propertyStore) {
            try {
                JSONObject oldProps = propertyStore.loadJson();
                // Removing a name that is absent changes nothing, but the object is still saved.
                oldProps.remove(name);
                propertyStore.saveJson(oldProps);
            } finally {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1708420016624L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    public void trackEvent(String name) {
        long start = System.currentTimeMillis();
        // Passes an empty JSONObject, so no event-specific entries are copied.
        sendNow(StringDecoder.decode(new byte[]{}, new byte[]{}), name, new JSONObject());
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1708420016624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventWithData(String name, JSONObject data) {
        long start = System.currentTimeMillis();
        // The data object is passed as is and may be queued by reference.
        sendNow(StringDecoder.decode(new byte[]{}, new byte[]{}), name, data);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1708420016624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getProperties() {
        long start = System.currentTimeMillis();
        synchronized (propertyStore) {
            try {
                // The value is computed before the finally block runs, so the timing check covers
                // the load.
                return propertyStore.loadJson();
            } finally {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1708420016624L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
