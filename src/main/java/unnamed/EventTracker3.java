/*
 * Collects app analytics and ad events as JSON payloads and routes them through one process-wide
 * instance. Most log methods build a JSONObject under decoded keys and pass it to dispatch, which
 * either queues it in pendingEvents while SdkConfig2 reports enabled, or sends it at once through
 * EventReporter. A later flushQueue(false) sends the queue in insertion order and then flushes
 * EventTracker2. The ad-reporting methods skip that path and forward straight to the
 * EventReporter4 singleton. A static session id set by setSessionId is used up by the next
 * logWithSession call, and a static helper merges a key/value pair into a nested object of a JSON
 * string.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker3 {
    /**
     * Application context, so the singleton does not hold on to an activity.
     */
    private Context appContext;
    private EventReporter eventSender;
    /**
     * Written by setSessionId and cleared by logWithSession after one use; static, so it is shared
     * across the process and can be set before any instance exists.
     */
    private static volatile String pendingSessionId;
    private static EventTracker3 instance;
    /**
     * Created lazily by enqueue and emptied only by flushQueue(false).
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Both calendars use the default time zone, and only the DAY_OF_YEAR field is compared.
     */
    private boolean isSameDay(long timestamp) {
        Calendar eventCal = Calendar.getInstance();
        eventCal.setTimeInMillis(timestamp);
        Calendar today = Calendar.getInstance();
        return eventCal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Compares the name with decoded network names in order, and the first match wins. Anything
     * else, including null (String.equals(null) is false), maps to ADN.other.
     */
    private UROIAdEnum.ADN parseAdNetwork(String networkName) {
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(networkName)) return UROIAdEnum.ADN.bytedance_pangle;
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(networkName)) return UROIAdEnum.ADN.gdt;
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(networkName)) return UROIAdEnum.ADN.baidu;
        return UROIAdEnum.ADN.other;
    }

    /**
     * Builds one payload from the event type, the holder text, the slot and placement ids and the
     * user's current city. It then dispatches the payload under a decoded event name.
     */
    public void logAdEvent(int eventType, TextHolder holder, String slotId, String placementId, long actualPrice, Map<String, Object> extras) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[0], new byte[0]), eventType);
            params.put(StringDecoder.decode(new byte[0], new byte[0]), holder.getText());
            params.put(StringDecoder.decode(new byte[0], new byte[0]), slotId);
            params.put(StringDecoder.decode(new byte[0], new byte[0]), placementId);

            // With no user info the city is null, and org.json's put removes the key rather than
            // storing null, so the payload then has no city entry.
            UserInfo userInfo = ModuleRegistry.getModule(UserService.class).getUserInfo();
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            params.put(StringDecoder.decode(new byte[0], new byte[0]), city);
            // Only positive prices are recorded; for example, 0 or -5 leaves the price key out.
            if (actualPrice > 0) {
                params.put(StringDecoder.decode(new byte[0], new byte[0]), actualPrice);
            }
            // Extras are written last, so an extra whose key matches one of the fixed keys
            // overwrites that value.
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            dispatch(StringDecoder.decode(new byte[0], new byte[0]), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void forwardEvent(int eventType, String category, String action, String label, String value) {
        EventReporter4.getInstance(appContext).sendEvent(eventType, category, action, label, value);
    }

    public void logPair(String key1, String key2) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[0], new byte[0]), key1);
            params.put(StringDecoder.decode(new byte[0], new byte[0]), key2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the payload is dispatched even if a put failed, possibly with fewer
        // fields.
        dispatch(StringDecoder.decode(new byte[0], new byte[0]), params);
    }

    public void logTypedEvent(int eventType, String key1, String key2, String key3) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[0], new byte[0]), eventType);
            data.put(StringDecoder.decode(new byte[0], new byte[0]), key1);
            data.put(StringDecoder.decode(new byte[0], new byte[0]), key2);
            // The third value is optional; null or "" leaves its key out of the payload.
            if (!TextUtils.isEmpty(key3)) {
                data.put(StringDecoder.decode(new byte[0], new byte[0]), key3);
            }
            dispatch(StringDecoder.decode(new byte[0], new byte[0]), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the name and the payload reference as given; the payload is not copied, so later
     * changes by the caller show up when the queue is sent.
     */
    private void enqueue(String eventName, JSONObject eventData) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, eventData));
    }

    public void logStringEvent(String eventName) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[0], new byte[0]), eventName);
            dispatch(StringDecoder.decode(new byte[0], new byte[0]), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void logTextEvent(String text) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[0], new byte[0]), text);
            dispatch(StringDecoder.decode(new byte[0], new byte[0]), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void logLongEvent(String eventName, long extraValue) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[0], new byte[0]), eventName);
            data.put(StringDecoder.decode(new byte[0], new byte[0]), extraValue);
            dispatch(StringDecoder.decode(new byte[0], new byte[0]), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true does nothing at all: the queue stays intact and EventTracker2 is not flushed.
     * Passing false sends every queued event in insertion order, then clears the list.
     */
    public void flushQueue(boolean skipConfigCheck) {
        if (!skipConfigCheck) {
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    eventSender.reportEventAsync(event.name, event.payload);
                }
                // Clearing after the loop means the same events are not sent again on the next
                // flush.
                pendingEvents.clear();
            }
            EventTracker2.getInstance(appContext).flush();
        }
    }

    // Intentionally does nothing.
    public void noop() {
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private EventTracker3(Context ctx) {
        this.appContext = ctx.getApplicationContext();
        this.eventSender = new EventReporter(appContext);
    }

    /**
     * Double-checked creation under the class lock. The first context passed wins, and later calls
     * ignore their argument.
     */
    public static EventTracker3 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker3.class) {
                if (instance == null) {
                    instance = new EventTracker3(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty event name returns without sending anything; the other two values are each
     * added only when non-empty.
     */
    public void logOptionalEvent(String defaultVal, String eventName, String extraData) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[0], new byte[0]), eventName);
            if (!TextUtils.isEmpty(extraData)) {
                data.put(StringDecoder.decode(new byte[0], new byte[0]), extraData);
            }
            if (!TextUtils.isEmpty(defaultVal)) {
                data.put(StringDecoder.decode(new byte[0], new byte[0]), defaultVal);
            }
            dispatch(StringDecoder.decode(new byte[0], new byte[0]), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportAd(TextHolder holder, String slotId, String placementId, int actualPrice, @Nullable Map<String, Object> extras) {
        EventReporter4.getInstance(appContext).reportWithTarget(holder, slotId, placementId, actualPrice, extras);
    }

    /**
     * The same payload object goes both to dispatch and to AdSdkProvider.send, so a queued copy
     * and the SDK share one instance.
     */
    public void logWithSession(String eventName) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[0], new byte[0]), eventName);
            // The pending session id is attached once and then cleared
            if (!TextUtils.isEmpty(pendingSessionId)) {
                data.put(StringDecoder.decode(new byte[0], new byte[0]), pendingSessionId);
                pendingSessionId = null;
            }
            dispatch(StringDecoder.decode(new byte[0], new byte[0]), data);
            AdSdkProvider.getInstance().send(appContext, StringDecoder.decode(new byte[0], new byte[0]), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites any id not yet consumed; only the most recent value reaches the next
     * logWithSession.
     */
    public static void setSessionId(String sessionId) {
        pendingSessionId = sessionId;
    }

    /**
     * Sends a fixed two-entry payload straight through SdkConfig2.reportEvent, bypassing dispatch
     * and its queue.
     */
    public void reportDeviceInfoEvent() {
        JSONObject timeData = new JSONObject();
        try {
            // If a put fails, the event is still reported with whatever entries were set.
            timeData.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            timeData.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleRegistry.getModule(SdkConfig2.class).reportEvent(StringDecoder.decode(new byte[0], new byte[0]), timeData);
    }

    /**
     * Rejects an empty url, a timestamp of zero or less, or one whose day differs from today,
     * logging a warning each time. Otherwise it appends two query parameters, one carrying the
     * current time in milliseconds, and passes the URL to EventReporter.loadAd.
     */
    public void trackUrl(String url, long timestamp) {
        if (TextUtils.isEmpty(url) || timestamp <= 0L) {
            LogUtil.warn(null, StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        if (!isSameDay(timestamp)) {
            LogUtil.warn(null, StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        builder.appendQueryParameter(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(System.currentTimeMillis()));
        String finalUrl = builder.build().toString();
        LogUtil.infoLog(null, StringDecoder.decode(new byte[0], new byte[0]) + finalUrl);
        eventSender.loadAd(finalUrl);
    }

    /**
     * Changes the caller's payload by adding the event-name key; a null payload is replaced by a
     * fresh object.
     */
    public void enqueueLog(String eventName, JSONObject payload) {
        try {
            if (payload == null) {
                payload = new JSONObject();
            }
            payload.put(StringDecoder.decode(new byte[0], new byte[0]), eventName);
            dispatch(StringDecoder.decode(new byte[0], new byte[0]), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like logWithSession without the session id: the value is added only when non-empty, and the
     * payload goes to both dispatch and AdSdkProvider.
     */
    public void logWithDispatch(String eventName, String eventValue) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[0], new byte[0]), eventName);
            if (!TextUtils.isEmpty(eventValue)) {
                payload.put(StringDecoder.decode(new byte[0], new byte[0]), eventValue);
            }
            dispatch(StringDecoder.decode(new byte[0], new byte[0]), payload);
            AdSdkProvider.getInstance().send(appContext, StringDecoder.decode(new byte[0], new byte[0]), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a null payload, which is then either queued as null or passed as null to
     * reportEventAsync.
     */
    public void logEmpty() {
        dispatch(StringDecoder.decode(new byte[0], new byte[0]), null);
    }

    public void forwardAdWithExtras(TextHolder holder, String slotId, String placementId, int actualPrice, @Nullable Map<String, Object> extras, Map<String, Object> otherExtras) {
        EventReporter4.getInstance(appContext).reportWithExtras(holder, slotId, placementId, actualPrice, extras, otherExtras);
    }

    public void forwardAdStat(TextHolder holder, String slotId, String placementId, int actualPrice, @Nullable Map<String, Object> extras) {
        EventReporter4.getInstance(appContext).reportTargeted(holder, slotId, placementId, actualPrice, extras);
    }

    /**
     * Same steps as enqueueLog: the passed object gets the event name added before dispatch.
     */
    public void logWithExtras(String eventName, JSONObject extras) {
        try {
            if (extras == null) {
                extras = new JSONObject();
            }
            extras.put(StringDecoder.decode(new byte[0], new byte[0]), eventName);
            dispatch(StringDecoder.decode(new byte[0], new byte[0]), extras);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportDeviceInfo() {
        // Installs a listener built by LoaderFactory on EventTracker2; nothing is reported by this
        // call itself.
        EventTracker2.getInstance(appContext).setListener(new LoaderFactory().create());
    }

    public void reportAdStat(String slotId, String placementId, String extraId, int actualPrice, @Nullable Map<String, Object> extras) {
        EventReporter4.getInstance(appContext).reportWithType(slotId, placementId, extraId, actualPrice, extras);
    }

    // Events are held back while the config flag is set and sent later by flushQueue
    public void dispatch(String eventName, JSONObject payload) {
        // The flag is read on every call, so turning it off does not release events already
        // queued; only flushQueue(false) sends them.
        if (ModuleRegistry.getModule(SdkConfig2.class).isEnabled()) {
            enqueue(eventName, payload);
        } else {
            eventSender.reportEventAsync(eventName, payload);
        }
    }

    public void storeAdEvent(TextHolder holder, String slotId, String placementId, int actualPrice, @Nullable Map<String, Object> extras, Map<String, Object> otherExtras) {
        EventReporter4.getInstance(appContext).reportWithTargetAndExtras(holder, slotId, placementId, actualPrice, extras, otherExtras);
    }

    /**
     * Unlike the other log methods, the caller's name is used directly as the dispatched event
     * name, and a null map yields a null payload.
     */
    public void logMapEvent(String eventName, Map<?, ?> data) {
        try {
            JSONObject payload = data == null ? null : new JSONObject(data);
            dispatch(eventName, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static inner class, so each queued event keeps a reference to the tracker.
     */
    public class PendingEvent {
        public String name;
        public JSONObject payload;

        public PendingEvent(String name, JSONObject payload) {
            this.name = name;
            this.payload = payload;
        }
    }

    /**
     * Parses the JSON, takes the nested object under a decoded key (creating and attaching it if
     * absent) and writes the key and the value into it under two decoded keys. Invalid or null
     * input makes it return originalJson unchanged.
     */
    public static String attachJsonPair(String originalJson, String key, String value) {
        try {
            JSONObject jsonObject = new JSONObject(originalJson);
            JSONObject customData = jsonObject.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
            if (customData == null) {
                customData = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), customData);
            }
            customData.put(StringDecoder.decode(new byte[0], new byte[0]), key);
            customData.put(StringDecoder.decode(new byte[0], new byte[0]), value);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return originalJson;
        }
    }
}
