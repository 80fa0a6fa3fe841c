/*
 * Builds JSON reports about the device and the app and sends them as JSON requests, and also
 * forwards events to EventTracker. collectAndSendDeviceInfo assembles the payload first. It then
 * starts a ConfigLoader request that fills a shared set and asks BlackBoxManager for a token. Only
 * the token callback calls sendEvent, which adds the token and the set's items, sends the request,
 * and then calls saveAndReportTime. The request URLs come from decrypt, which signs a decoded
 * string with the network status and getKey. lastReportTime is loaded from a preference store in
 * the constructor and written back whenever it changes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects device information and reports events to the server
 */
public class ReportManager extends BaseReporter {
    /**
     * Preference store opened under a decoded name; the only thing this class keeps in it is the
     * last reported time.
     */
    private PrefsStore2 apiClient;
    /**
     * In-memory copy of the stored time, compared in saveAndReportTime so that a tracker event
     * fires only for a new value.
     */
    private long lastReportTime;

    public ReportManager(Context context) {
        super(context);
        apiClient = new PrefsStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastReportTime = apiClient.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the time and tracks an event only when it differs from the last one. For example,
     * with 1000 stored, a call with 1000 does nothing, while a call with 2000 stores 2000 and
     * tracks an event carrying the sign key and the formatted time.
     */
    private void saveAndReportTime(long time) {
        long total = System.currentTimeMillis();
        if (time != lastReportTime) {
            lastReportTime = time;
            // The value is persisted before the JSON is built. A JSONException below still counts
            // as reported, so a later call with the same time stays silent.
            apiClient.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), lastReportTime);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSignKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatUtil.formatMillis(lastReportTime, null));
                EventTracker.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        long l = System.currentTimeMillis() - total;
        if (l > 1708420016554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The url parameter receives the signed key from collectAndSendDeviceInfo. set is the shared
     * set filled by the ConfigLoader callback, and it is read in whatever state it has when the
     * token arrives.
     */
    private void sendEvent(final JSONObject result, final Set set, final String url, final Callbacks.SuccessListener successListener, final Callbacks.ErrorListener errorListener, final long installTime, final String token) {
        long start = System.currentTimeMillis();
        try {
            // The token is added only when it is non-empty, so an empty or null token leaves its
            // key out of the payload.
            if (!TextUtils.isEmpty(token)) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
            JSONArray jsonArray = new JSONArray();
            Iterator it = set.iterator();
            int i = 0;
            while (it.hasNext()) {
                // Each element is cast to String. A non-String element throws, the outer catch
                // skips the array put, and the request then goes out without the array.
                jsonArray.put(i, (String) it.next());
                i++;
            }
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The payload is logged only in debug builds.
        if (AppBootstrap.isDebug()) {
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString());
        }
        // The JSON body, both listeners and method 1 are set on the builder before the request is
        // sent.
        JsonApiRequest build = (JsonApiRequest) JsonApiRequest.createBuilder(context).url(url).json(result).success(successListener).fail(errorListener).method(1).build();

        build.send();


        // This runs whether or not the request succeeds, because it does not depend on either
        // listener.
        saveAndReportTime(installTime);

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects device information (install time, user agents, optional location
     * and further device attributes) and sends it to the server
     *
     * @param listener the on success callback
     * @param errorListener the on error callback
     */
    public void collectAndSendDeviceInfo(final Callbacks.SuccessListener<JSONObject> listener, final Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The signed result of decrypt is computed once up front and later passed to sendEvent as
        // the request URL.
        final String key = decrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            final JSONObject result = new JSONObject();

            // The install time goes into the payload and is also kept for saveAndReportTime after
            // sending.
            final long firstInstallTime = DeviceInfo2.getFirstInstallTime(context);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstInstallTime);
            String webUserAgent = DeviceInfo2.getWebUserAgent();
            String httpAgent = DeviceInfo2.getHttpAgent();

            // Each user agent is URL-encoded and added only when non-empty.
            if (!TextUtils.isEmpty(webUserAgent)) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webUserAgent));
            }


            if (!TextUtils.isEmpty(httpAgent)) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(httpAgent));
            }


            // Location is added only when the app config enables it and getLocation returns
            // non-null. The first two array elements are stored under separate keys.
            if(AppBootstrap.getAppConfig().isLocationEnabled()) {
                double[] location = DeviceInfo2.getLocation(context);
                if (location != null) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }

            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceInfo(context));
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getVersionName(context));
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ClientInfo.getInfo());
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getBuildInfo());
            final String selectedItem = ConfigLoader.getInstance().getSelectedItem();
            // A non-empty selected item is wrapped in a one-element array.
            if(!TextUtils.isEmpty(selectedItem)){
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(selectedItem);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
            }

            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

            // This set is shared by the two callbacks. onDataLoaded adds the loader's items to it,
            // and onToken passes it on to sendEvent.
            final Set set = new HashSet();
            ConfigLoader.getInstance().requestData(context, new ConfigLoader.OnDataLoadedListener() {
                @Override
                public void onDataLoaded(String data) {
                    long start = System.currentTimeMillis();
                    set.addAll(ConfigLoader.getInstance().getItems());

                    long l = System.currentTimeMillis() - start;
                    if (l > 1708420016554L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            final long installTime = firstInstallTime;
            // Sending happens only inside onToken. If the callback never fires, no request is made
            // and neither listener is called.
            BlackBoxManager.requestToken(new BlackBoxManager.TokenCallback() {
                @Override
                public void onToken(String token) {
                    sendEvent(result, set, key, listener, errorListener, installTime, token);
                }
            });

        } catch (Exception e) {
            // A failure while building the payload is only printed, so nothing is sent and neither
            // listener is notified.
            e.printStackTrace();
        }

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a JSON body with a true flag and the event name to a URL produced by decrypt, with no
     * listeners, then tracks the same name along with the sign key. The inner catch guards only
     * the tracking step. The outer catch also covers building and sending the request.
     */
    public void reportEvent(String eventName) {
        long start = System.currentTimeMillis();
        String url = decrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            LogUtil.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName);
            JsonApiRequest.createBuilder(context).url(url).json(jsonObject).method(1).build().send();

            JSONObject trackData = new JSONObject();
            try {
                trackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSignKey());
                trackData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                EventTracker.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), trackData);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a decoded constant that decrypt uses as its key.
     */
    public String getKey() {
        long start = System.currentTimeMillis();

        String key = StringDecoder.decode(new byte[]{}, new byte[]{});

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Despite its name, this returns DeviceInfoReporter.buildSignature over the current network
     * status, getKey() and the argument. Both callers use the result as the request URL.
     */
    public String decrypt(String eventName) {
        long start = System.currentTimeMillis();

        String signedContent = DeviceInfoReporter.buildSignature(DeviceInfoReporter.getNetworkStatus(), getKey(), eventName);

        long l = System.currentTimeMillis() - start;
        if (l > 1708420016554L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signedContent;
    }
}
