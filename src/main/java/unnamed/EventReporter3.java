/*
 * Builds analytics events about ad positions and ad items as JSON objects and writes them through
 * an event tracker. Each public static report method fills a fresh JSONObject from an
 * AdPositionConfig or ItemRecord, most often through putCommonFields, which first calls
 * fillEventFields. It then merges the config's attached JSON through addExtras and hands the
 * result to the shared instance's sendReport or sendLocal. Both of those run the payload through
 * buildReport, which layers the device map held in baseParams, the network type, the city and a
 * timestamp around the caller's fields. sendReport also forwards two specific event names to
 * AdSdkProvider. The instance is built lazily on first use, so the application context must
 * already be available by then.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.beans.UserInfo;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将广告位相关数据组装成 JSON 并上报。
 */
public class EventReporter3 {

    /**
     * Tag used for the formatted debug dumps written by buildReport and by the suppressed-event
     * branches of reportEvent(config, code, adPlat).
     */
    public static String logTag = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Maps an event code to the platform values that reportEvent(config, code, adPlat) lets
     * through when the platform filter applies. Only the static block writes to it, and only
     * isValueCached reads it, so after class initialization it is effectively read-only.
     */
    private static final Map<Integer, String> cachedValues = new HashMap<>();
    /**
     * Built once, when the single instance is constructed through SingletonHolder, by calling
     * getDeviceInfo. Later device changes such as rotation or a new network are therefore not
     * reflected here. buildReport adds fresh per-event values on top of this map.
     */
    private final Map<String, Object> baseParams = getDeviceInfo();

    static {
        // Each entry pairs a numeric event code with a decoded string of allowed platform values.
        // isValueCached treats the string as one value, or as several values joined by a
        // separator.
        cachedValues.put(310001,
                StringCipher.decode(new byte[]{},
                new byte[]{}));
        cachedValues.put(40021,
                StringCipher.decode(new byte[]{},
                new byte[]{}));
        cachedValues.put(40006,
                StringCipher.decode(new byte[]{}, new byte[]{}));
        cachedValues.put(40004,
                StringCipher.decode(new byte[]{},
                new byte[]{}));
        cachedValues.put(40003,
                StringCipher.decode(new byte[]{}, new byte[]{}));
        cachedValues.put(20001,
                StringCipher.decode(new byte[]{}, new byte[]{}));
        cachedValues.put(6000,
                StringCipher.decode(new byte[]{},
                new byte[]{}));
        cachedValues.put(5004,
                StringCipher.decode(new byte[]{},
                new byte[]{}));
        // The empty string acts as a wildcard. isValueCached returns true for code 200 whatever
        // platform value is passed, so code-200 events are never dropped by the platform filter in
        // reportEvent.
        cachedValues.put(200, "");
    }

    /**
     * Wraps one event's fields into the final payload. It copies the cached device map, adds the
     * live network type name, the user's current city and a timestamp, merges the caller's fields,
     * and then sets three fields last. The name parameter is used only to label the debug dump.
     * sendReport and sendLocal both call this method, and a JSONException here makes them drop the
     * event.
     */
    private JSONObject buildReport(String n, JSONObject extras) throws JSONException {
        long startTime = System.currentTimeMillis();
        // The JSONObject(Map) constructor copies the entries, so later puts on this payload never
        // change the unmodifiable baseParams map.
        JSONObject jo = new JSONObject(baseParams);
        String networkTypeName = NetworkTypeUtil.getNetworkTypeName(AppBootstrap.getApplication());
        jo.put(StringCipher.decode(new byte[]{},
                new byte[]{}), networkTypeName);
        UserService userService = ModuleRegistry.getModule(UserService.class);
        // Either the UserService module or its user info may be absent. In both cases cityName is
        // null, and org.json's put with a null value removes the key instead of storing null.
        UserInfo userInfo = userService != null ? userService.getUserInfo() : null;
        String cityName = userInfo != null ? userInfo.getCurrentCity() : null;
        jo.put(StringCipher.decode(new byte[]{},
                new byte[]{}), cityName);
        // java.sql.Timestamp.toString yields the local-time form yyyy-mm-dd hh:mm:ss.fffffffff, so
        // the timestamp is sent as a string rather than as epoch milliseconds.
        jo.put(StringCipher.decode(new byte[]{}, new byte[]{}),
                new Timestamp(System.currentTimeMillis()).toString());
        // The caller's fields are merged after the base fields. The three puts that follow run
        // after the merge, so they replace any same-named key the caller supplied.
        ReportUtils.copyJson(extras, jo);
        // Stores whether the current network type name equals one fixed decoded name. The same
        // network name is also stored again under a second key.
        boolean matchesExpected = networkTypeName.equals(StringCipher.decode(new byte[]{},
                new byte[]{}));
        jo.put(StringCipher.decode(new byte[]{},
                new byte[]{}), matchesExpected);
        jo.put(StringCipher.decode(new byte[]{},
                new byte[]{}), networkTypeName);
        jo.put(StringCipher.decode(new byte[]{},
                new byte[]{}), true);
        // In debug builds the event is logged under its name as pretty-printed JSON. For names
        // that start with the decoded prefix, only the caller's own fields are logged instead of
        // the full wrapped payload.
        if (AppBootstrap.isDebug()) {
            JSONObject jo1 = new JSONObject();
            if (n.startsWith(StringCipher.decode(new byte[]{},
                    new byte[]{}))) {
                jo1.put(n, extras);
            } else {
                jo1.put(n, jo);
            }
            LogUtil.debugAll(logTag, JsonUtils.formatJson(jo1.toString()));
        }
        long endTime = System.currentTimeMillis();
        // Elapsed wall time is printed with a decoded suffix only when it exceeds this fixed
        // threshold. Most methods in this class end with the same guard, sometimes against a
        // threshold that differs by one millisecond.
        if ((endTime - startTime) > 1708420016486L) {
            System.out.println((endTime - startTime)
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return jo;
    }

    /**
     * Sends a timing event for an ad position: the common fields, the two start times and the time
     * left until the deadline, plus any attached JSON. A null config returns at once and sends
     * nothing.
     */
    public static void report(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();
        if (adPositionConfig == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1708420016486L) {
                System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            // putCommonFields handles its own JSONException, so only the puts below can jump to
            // the catch. When one of them fails, the send is skipped and the whole event is lost.
            putCommonFields(adPositionConfig, jo);
            jo.put(StringCipher.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            jo.put(StringCipher.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime3());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getTimeUntilDeadline());
            addExtras(jo, adPositionConfig);
            obtainInstance().sendReport(StringCipher.decode(new byte[]{}, new byte[]{}), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708420016486L) {
            System.out.println((endTime - startTime)
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the identity fields that every position event starts with: source key, primary id,
     * source type, the resolved id and name pair, several names and counters, the user tag, the
     * app-wide error count and the status code. Its JSONException is caught here, so a failing put
     * leaves the keys written so far in place and lets the caller go on adding fields.
     */
    private static void fillEventFields(AdPositionConfig adPositionConfig, JSONObject jo) {
        long startTime = System.currentTimeMillis();
        try {
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getSourceKey());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getPrimaryId());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getSourceType());
            String overrideId = adPositionConfig.getOverrideId();
            // The id and name slot is filled from the override pair when an override id exists.
            // Otherwise it falls back to the primary pair. The primary name is written under its
            // own key in both cases, so consumers can always see it.
            if (TextUtils.isEmpty(overrideId)) {
                jo.put(StringCipher.decode(new byte[]{},
                        new byte[]{}), adPositionConfig.getPrimaryId());
                jo.put(StringCipher.decode(new byte[]{},
                        new byte[]{}), adPositionConfig.getPrimaryName());
            } else {
                jo.put(StringCipher.decode(new byte[]{},
                        new byte[]{}), overrideId);
                jo.put(StringCipher.decode(new byte[]{},
                        new byte[]{}), adPositionConfig.getOverrideName());
            }
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getPrimaryName());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getOutSourceName());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getSecondSourceName());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getErrorCount());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getCapacity());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), AdConfig2.getInstance().getUserTag());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), AppBootstrap.getAppConfig().getErrorCount());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getStatusCode());
            // The legacy strategy name and the device id are optional. They are written only when
            // non-empty, so an empty value leaves the key out instead of sending an empty string.
            if (!TextUtils.isEmpty(adPositionConfig.getLegacyStgName())) {
                jo.put(StringCipher.decode(new byte[]{},
                        new byte[]{}), adPositionConfig.getLegacyStgName());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getDeviceId())) {
                jo.put(StringCipher.decode(new byte[]{}, new byte[]{}), adPositionConfig.getDeviceId());
            }
            // IP and city come from the UserService module only when that module is registered and
            // has user info. Without either, both keys are left out of this object, although
            // buildReport still adds the city if it is known.
            UserService module = ModuleRegistry.getModule(UserService.class);
            if (module != null) {
                UserInfo userInfo = module.getUserInfo();
                if (userInfo != null) {
                    String currentIp = userInfo.getCurrentIp();
                    String currentCity = userInfo.getCurrentCity();
                    jo.put(StringCipher.decode(new byte[]{},
                            new byte[]{}), currentIp);
                    jo.put(StringCipher.decode(new byte[]{},
                            new byte[]{}), currentCity);
                }
            }
            // The max-items field is written last. It is not guarded by a null or empty check like
            // the optional fields above.
            jo.put(StringCipher.decode(new byte[]{}, new byte[]{}), adPositionConfig.getMaxItems());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708420016486L) {
            System.out.println((endTime - startTime)
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an extended timing event: the common fields, offset, caption, both start times, an
     * optional tag, elapsed time and the finished flag, plus any attached JSON. A null config
     * sends nothing.
     */
    public static void reportExtended(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();
        if (adPositionConfig == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1708420016486L) {
                System.out.println((endTime - startTime) + StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            putCommonFields(adPositionConfig, jo);
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getOffset2());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getCaption());
            jo.put(StringCipher.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            jo.put(StringCipher.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime3());
            // The tag key is present only when the config carries a tag, so consumers must treat
            // it as optional.
            if (adPositionConfig.getTag() != null) {
                jo.put(StringCipher.decode(new byte[]{},
                        new byte[]{}), adPositionConfig.getTag());
            }
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getElapsed());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getFinished());
            addExtras(jo, adPositionConfig);
            obtainInstance().sendReport(StringCipher.decode(new byte[]{}, new byte[]{}), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708420016486L) {
            System.out.println((endTime - startTime)
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the outcome of a request with a reason code and error message, plus detail from the
     * optional ItemRecord. Sentinel values mark fields to leave out: -1.0 for the threshold and
     * zero or less for the remaining time. Reason 200 selects one event name, and any other reason
     * selects another, so success and failure are split before sending.
     */
    public static void reportWithCode(AdPositionConfig adPositionConfig, ItemRecord itemRecord, int reason, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (adPositionConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016486L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putCommonFields(adPositionConfig, params);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), reason);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), errorMsg);

            // The subtitle is added only when non-empty, while the headline and retry count below
            // are always written, even when they are empty or zero.
            if (!TextUtils.isEmpty(adPositionConfig.getSubtitle())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSubtitle());
            }

            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getHeadline());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getRetryCount());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime3());

            if (adPositionConfig.getTag() != null) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adPositionConfig.getTag());
            }

            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getCheckpointDelay());
            // A threshold of -1.0 means the value is unset, so the key is omitted rather than sent
            // as -1.
            if (adPositionConfig.getThreshold() != -1.0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getThreshold());
            }
            // remainingTime is computed by the config. Only a positive result is reported; for
            // example 0 or -5 leaves the key out, while 1200 is sent as 1200.
            long timeoutMillis = adPositionConfig.remainingTime();
            if (timeoutMillis > 0L) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), timeoutMillis);
            }
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getReady());
            if (!TextUtils.isEmpty(adPositionConfig.getAlias())) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adPositionConfig.getAlias());
            }
            // The item record is optional here. With a null record, the url and enabled keys are
            // simply absent, and an empty url is skipped as well.
            if (itemRecord != null) {
                if (!TextUtils.isEmpty(itemRecord.getUrl())) {
                    params.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), itemRecord.getUrl());
                }
                if (itemRecord.getEnabled() != null) {
                    params.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), itemRecord.getEnabled());
                }
            }
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getLevel());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getTotalCount());
            if (adPositionConfig.getEnabled() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getEnabled());
            }
            if (adPositionConfig.getFlag() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getFlag());
            }
            // These three values are read from live device and network state at send time,
            // independently of the cached network type in baseParams.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getComponentKey(AppBootstrap.getContext()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getAndroidId(AppBootstrap.getContext()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils.getNetworkType());
            if (adPositionConfig.getScore() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getScore());
            }
            addExtras(params, adPositionConfig);
            // Passing true makes putOptionalFields include the limit field for this event type.
            // reportEvent(config, code, adPlat) passes false.
            putOptionalFields(params, adPositionConfig, true);
            // The same payload goes to one of two event names, chosen only by the reason code. For
            // example, 200 selects the first name and 404 the second.
            if (reason == 200) {
                obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } else {
                obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            }

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends only the common fields and any attached JSON under one event name. No statement here
     * throws a checked JSONException, so no try block is needed. A null config sends nothing.
     */
    public static void reportBasic(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();
        if (adPositionConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016486L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        putCommonFields(adPositionConfig, params);
        addExtras(params, adPositionConfig);
        obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a detailed event from fillEventFields rather than putCommonFields, which gives a
     * smaller base, then adds prediction, strategy, depth, url, source, timing, placement and port
     * fields. The config is not checked for null before use.
     */
    public static void reportDetailed(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            fillEventFields(adPositionConfig, params);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getPredictId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getStgName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getDepth());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getUrl2());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getUrl2());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSource22());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime3());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getTimeUntilDeadline());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getPlacementKey());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getPort());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSource3());
            // The three-argument putOptionalFields adds extra info and extra lists. It throws
            // JSONException to this caller instead of catching it.
            putOptionalFields(params, adPositionConfig);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // Attached JSON and the send sit outside the try. If a put above fails, a partial payload
        // is still sent, unlike report, where a failure skips the send.
        addExtras(params, adPositionConfig);
        obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a request event: the common fields, offset, caption, both start times and elapsed
     * milliseconds, plus any attached JSON. A null config returns without sending.
     */
    public static void reportRequest(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();
        if (adPositionConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016486L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putCommonFields(adPositionConfig, params);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getOffset2());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getCaption());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime3());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getElapsedMillis());
            addExtras(params, adPositionConfig);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据远端配置设置广告位的限制策略
     *
     * @param adPositionConfig 广告位配置
     * @param positionConfigBean  远端配置
     */
    public static void applyLimitConfig(AdPositionConfig adPositionConfig, PositionConfigBean positionConfigBean) {
        // Applies the remote limit settings to the position config. The limit strategy always
        // decides the offset. The ad-id and platform lists are copied only when non-empty, so a
        // null or empty remote list keeps whatever the config held before.
        long startTime = System.currentTimeMillis();
        // A non-empty limit strategy becomes the config's prefix and sets offset 7. An empty one
        // sets offset 0, so a 7 from an earlier call is reset, but the old prefix is left
        // unchanged.
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionConfigBean.getLimitStg());
            adPositionConfig.setPrefix(positionConfigBean.getLimitStg());
            adPositionConfig.setOffset(7);
        } else {
            adPositionConfig.setOffset(0);
        }

        // The ad-id list is logged as JSON through fastjson only in debug builds, and is then
        // stored on the config with setTags.
        if (positionConfigBean.getLimitAdId() != null && positionConfigBean.getLimitAdId().size() > 0) {
            if (AppBootstrap.isDebug()) {
                LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitAdId()));
            }
            adPositionConfig.setTags(positionConfigBean.getLimitAdId());
        }

        // The platform list is stored through setEcpmTiers, replacing any tiers set earlier, but
        // only when the list has at least one element.
        if (positionConfigBean.getLimitPlatform() != null && positionConfigBean.getLimitPlatform().size() > 0) {
            if (AppBootstrap.isDebug()) {
                LogUtil.infoLog(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                JSON.toJSONString(positionConfigBean.getLimitPlatform()));
            }
            adPositionConfig.setEcpmTiers(positionConfigBean.getLimitPlatform());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands an event name and its payload to the shared instance.
     */
    public static void sendEvent(String eventName, JSONObject jsonObject) {
        long t = System.currentTimeMillis();
        {
            // Routes through sendLocal rather than sendReport, so events sent this way are written
            // to the tracker but never forwarded to AdSdkProvider.
            obtainInstance().sendLocal(eventName, jsonObject);
        }
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Copies the keys of the ad's attached JSON, if any, into the report object.
     */
    private static void addExtras(JSONObject jsonObject, AdPositionConfig ad) {
        long t = System.currentTimeMillis();
        {
            // The config must be non-null here. When it has attached JSON, copyJson merges those
            // keys into the report object just before sending.
            if (ad.getJson() != null) {
                ReportUtils.copyJson(ad.getJson(), jsonObject);
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
    
    /**
     * Measures only the gap between two consecutive clock reads. The ad argument is not read.
     */
    public static void logTiming(AdPositionConfig ad) {
        long t = System.currentTimeMillis();
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Builds the largest event, for a full ad lifecycle. It combines the identity fields, limit
     * and optional fields, strategy and pricing data, the three upload durations supplied by the
     * caller, and many fields that are present only under conditions. It is sent under one event
     * name through sendReport. A JSONException at any put skips the send entirely, because the
     * send is inside the try.
     */
    public static void reportFullEvent(final AdPositionConfig ad, long uploadRawDuration,
                                       long realUploadRawDuration, long uploadRenderDuration) {
        long t = System.currentTimeMillis();
        {
            JSONObject jsonObject = new JSONObject();
            try {
                fillEventFields(ad, jsonObject);

                // Called with true, so the limit field is included. The two-argument
                // putOptionalFields is also called near the end of this method.
                putOptionalFields(jsonObject, ad, true);
                
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getName2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getHost2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPredictId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getStgName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getVersion());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getNote2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getSummary());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getCrowdId());
                int positionType = ad.getAdPositionType();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionType);
                // Position type 0 reports both pricing fields as 0 instead of reading the weight
                // and multiplier. For example, type 0 sends 0 and 0, while type 2 sends
                // getWeight3() and getMultiplier().
                if (positionType == 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                } else {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getWeight3());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getMultiplier());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getOffset2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getCaption());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getUrl());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getWeight());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getTimeoutMs());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadRawDuration);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), realUploadRawDuration);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadRenderDuration);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getSource());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getReady());
                if (!TextUtils.isEmpty(ad.getAlias())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAlias());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getName3());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getFormat());
                // -1.0 marks an unset value
                if (ad.getEcpmLimit() != -1.0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getEcpmLimit());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAlias2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getVersion2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getTimezone());
                // As with the eCPM limit, a ratio of -1.0 marks it as unset, so the key is
                // omitted.
                if (ad.getRatio2() != -1.0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getRatio2());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getToken2());
                // A duration is sent only when it is strictly positive. 0 and negative values
                // leave the key out.
                if (ad.getDuration2() > 0L) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getDuration2());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getOffset());
                if (!TextUtils.isEmpty(ad.getCpAdPosId())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getCpAdPosId());
                }
                // Tag and item lists are included only when they are non-null and non-empty, so an
                // empty list never appears as an empty array.
                if (ad.getTags() != null && ad.getTags().size() > 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getTags());
                }
                if (ad.getItems() != null && ad.getItems().size() > 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getItems());
                }
                if (!TextUtils.isEmpty(ad.getAuthor())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getAuthor());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getCount2());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getEnabled2());
                if (!TextUtils.isEmpty(ad.getSummary2())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getSummary2());
                }
                if (!TextUtils.isEmpty(ad.getNote())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getNote());
                }
                // The pending value is checked and written again a few lines below. Both writes
                // use the same getter and the same null check.
                if (ad.getPending() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPending());
                }
                if (ad.getScore() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getScore());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getInterval());
                if (ad.getPending() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getPending());
                }

				putOptionalFields(jsonObject, ad);

                addExtras(jsonObject, ad);

                // Everything above must succeed before this send. Any JSONException jumps past it
                // to the catch, and the event is not sent.
                obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports a failure status for an ad position: the common fields, both start times, the time
     * until the deadline and the caller's status code. A null ad skips the build and the send, and
     * only the timing guard runs.
     */
    public static void reportStatus(AdPositionConfig ad, int adFailStatus) {
        long t = System.currentTimeMillis();
        {
            if (ad != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    putCommonFields(ad, jsonObject);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getStartTime());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getStartTime3());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ad.getTimeUntilDeadline());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adFailStatus);
                    addExtras(jsonObject, ad);
                    obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Serializes an arbitrary payload bean with fastjson, filtered through ClassAwareFilter for
     * the bean's own class, and re-parses the text as an org.json JSONObject, because sendReport
     * requires that type. A parse failure means nothing is sent.
     */
    public static void reportBean(Payload load) {
        long t = System.currentTimeMillis();
        {
            String text = JSON.toJSONString(load, new ClassAwareFilter(load.getClass()), new SerializerFeature[0]);
            try {
                JSONObject jsonObject = new JSONObject(text);
                obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        t = System.currentTimeMillis() - t;
        if (t > 1708420016486L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Uploads basic info: the common fields, offset, caption, both start times, elapsed
     * milliseconds and the optional enabled flag, plus any attached JSON. A null config returns
     * without sending.
     */
    public static void uploadBasicInfo(AdPositionConfig object) {
        long beginTime = System.currentTimeMillis();
        if (object == null) {
            long endTime = System.currentTimeMillis();
            long delta = endTime-beginTime;
            if (delta > 1708420016486L) {
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putCommonFields(object, params);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getOffset2());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getCaption());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime3());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getElapsedMillis());
            if (object.getEnabled() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getEnabled());
            }
            addExtras(params, object);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016486L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A cached entry matches when it is empty, equal to the value, or lists the value among its separated parts.
    private static boolean isValueCached(int itemId, String value) {
        long beginTime = System.currentTimeMillis();
        // A code with no entry never matches, so reportEvent drops that event when the platform
        // filter applies. For example, an unknown code 12345 returns false.
        if (!cachedValues.containsKey(itemId)) {
            long endTime = System.currentTimeMillis();
            long delta = endTime-beginTime;
            if (delta > 1708420016486L) {
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String valueInMap = cachedValues.get(itemId);
        // An empty entry matches every value. This is how code 200 lets any platform through.
        if (TextUtils.isEmpty(valueInMap)) {
            long endTime = System.currentTimeMillis();
            long delta = endTime-beginTime;
            if (delta > 1708420016486L) {
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (valueInMap != null) {
            // An entry that contains the separator is split into several values, and each one is
            // compared with the input. String.split treats its argument as a regular expression,
            // so the separator is matched with regex semantics.
            if (valueInMap.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String[] candidates = valueInMap.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (String candidate : candidates) {
                    if (candidate.equals(value)) {
                        long endTime = System.currentTimeMillis();
                        long delta = endTime-beginTime;
                        if (delta > 1708420016486L) {
                            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            } else {
                // An entry with no separator must equal the value exactly. A null value never
                // equals a non-null entry, so it yields false.
                boolean equal = valueInMap.equals(value);
                long endTime = System.currentTimeMillis();
                long delta = endTime-beginTime;
                if (delta > 1708420016486L) {
                    System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return equal;
            }
        }
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016486L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Uploads extended info: the common fields, offset, caption, both start times, an optional
     * tag, elapsed time, the finished flag and an optional third enabled flag, plus any attached
     * JSON. A null config sends nothing.
     */
    public static void uploadExtendedInfo(AdPositionConfig object) {
        long beginTime = System.currentTimeMillis();
        if (object == null) {
            long endTime = System.currentTimeMillis();
            long delta = endTime-beginTime;
            if (delta > 1708420016486L) {
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putCommonFields(object, params);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getOffset2());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getCaption());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime3());
            if (object.getTag() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getTag());
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getElapsed());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getFinished());
            if (object.getEnabled3() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getEnabled3());
            }
            addExtras(params, object);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016486L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an item's message, url and host through sendLocal, so the event is never forwarded
     * to AdSdkProvider. The record is not checked for null.
     */
    public static void reportSummary(ItemRecord stats) {
        long beginTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getMessage());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getUrl());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stats.getHost());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send sits outside the try, so a failed put still sends whatever keys were added
        // before it.
        obtainInstance().sendLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016486L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports four caller-supplied strings through sendLocal. Null arguments make org.json drop
     * their keys, so the event may carry fewer than four fields.
     */
    public static void reportStrings(String summary, String version, String internalPackage, String accountPackage) {
        long beginTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), summary);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), internalPackage);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountPackage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obtainInstance().sendLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016487L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an error event for an ad position with an event id, an optional error and error
     * message, and request details. Either text argument is omitted when it is empty, and a null
     * config sends nothing.
     */
    public static void reportDetailed(AdPositionConfig object, String error, int eventId, String errorMessage) {
        long beginTime = System.currentTimeMillis();
        if (object == null) {
            long endTime = System.currentTimeMillis();
            long delta = endTime-beginTime;
            if (delta > 1708420016486L) {
                System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            putCommonFields(object, params);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            if (!TextUtils.isEmpty(errorMessage)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
            }
            if (!TextUtils.isEmpty(error)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
            }
            if (!TextUtils.isEmpty(object.getSubtitle())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getSubtitle());
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getHeadline());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getRetryCount());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getStartTime3());
            if (object.getTag() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getTag());
            }
            // As in reportWithCode, a threshold of -1.0 is treated as unset and is not sent.
            if (object.getThreshold() != -1.0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getThreshold());
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getLevel());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.getTotalCount());
            addExtras(params, object);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long delta = endTime-beginTime;
        if (delta > 1708420016486L) {
            System.out.println(delta+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a coded event for a position, but first runs two gates. A disabled config, or a
     * platform-filtered code that isValueCached rejects, produces only a debug log, and nothing
     * reaches the tracker. Any other case builds the full payload and sends it through sendReport,
     * without the limit field.
     */
    public static void reportEvent(AdPositionConfig config, int code,  String adPlat) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708420016486L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A disabled config never sends an event. When debugging is enabled, the payload that
        // would have been sent is logged inside an outer object that carries a decoded label, so
        // the suppressed event can still be inspected.
        if (!config.isEnabled()) {
            if (AppBootstrap.isDebugEnabled()) {
                try {
                    JSONObject eventReport = new JSONObject();
                    putCommonFields(config, eventReport);
                    eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                    eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlat);
                    eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPrimaryValue());
                    eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondaryValue());
                    eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTertiaryValue());
                    // Codes of zero or less are treated as absent. For example, a first code of 0
                    // is left out, while a first code of 3 is written.
                    if(config.getFirstCode() > 0){
                        eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getFirstCode());
                    }
                    if(config.getSecondCode() > 0){
                        eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondCode());
                    }
                    JSONObject submitDataR111 = new JSONObject();
                    submitDataR111.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    submitDataR111.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventReport);
                    LogUtil.debugAll(logTag, JsonUtils.formatJson(submitDataR111.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708420016486L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The platform filter applies only to two decoded platform names. Within those, it applies
        // only when the mode differs from the decoded constant. With that mode, the event skips
        // the filter and logs an info line instead.
        if(config.getPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || config.getPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            if(!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(config.getMode())){
                // This is the filter itself. For example, code 200 maps to an empty entry and
                // passes, while a code absent from cachedValues fails, and the event is then only
                // logged in debug builds.
                if(!isValueCached(code, adPlat)){
                    if (AppBootstrap.isDebugEnabled()) {
                        try {
                            JSONObject eventReport = new JSONObject();
                            putCommonFields(config, eventReport);
                            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlat);
                            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPrimaryValue());
                            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondaryValue());
                            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTertiaryValue());
                            if(config.getFirstCode() > 0){
                                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getFirstCode());
                            }
                            if(config.getSecondCode() > 0){
                                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondCode());
                            }
                            JSONObject submitDataR111 = new JSONObject();
                            submitDataR111.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            submitDataR111.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventReport);
                            LogUtil.debugAll(logTag, JsonUtils.formatJson(submitDataR111.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1708420016486L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                LogUtil.infoLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Reached when the config is enabled and either the platform filter does not apply or the
        // code passed it. Extra data and message are added only when present.
        JSONObject eventReport = new JSONObject();
        try {

            putCommonFields(config, eventReport);
            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlat);
            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPrimaryValue());
            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondaryValue());
            eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTertiaryValue());
            if(config.getFirstCode() > 0){
                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getFirstCode());
            }
            if(config.getSecondCode() > 0){
                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondCode());
            }
            if(config.getExtraData() != null){
                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getExtraData());
            }

            if (!TextUtils.isEmpty(config.getMessage())) {
                eventReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getMessage());
            }

            // false leaves out the limit field that reportWithCode and reportFullEvent include.
            putOptionalFields(eventReport, config, false);
            addExtras(eventReport, config);

            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), eventReport);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016486L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs reportEvent on a background thread through ThreadDispatcher, so the caller returns
     * right after scheduling. The outer timing covers only the scheduling. The lambda captures the
     * config reference, so changes made to that object before the task runs are visible to it.
     */
    public static void reportEventAsync(AdPositionConfig config,  int cod, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadDispatcher.runOnBackground(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            reportEvent(config, cod, msg);
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1708420016487L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708420016486L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * Writes the shared base used by most report methods: the fillEventFields identity block,
     * followed by naming, strategy, pricing and placement fields. Many optional strings are
     * written only when non-empty. Its JSONException is caught here, so callers that use only this
     * method and addExtras need no try block.
     */
    private static void putCommonFields(AdPositionConfig config, JSONObject json) {
        long startTime = System.currentTimeMillis();
        
        fillEventFields(config, json);
        
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getName2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getHost2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNickname());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCaption2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPredictId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getStgName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getVersion());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNote2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSummary());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCrowdId());
            // A timeout of -1 is the unset marker, so the key is omitted. 0 and positive values
            // are sent as they are.
            long timeoutMs = config.getTimeoutMs();
            if (timeoutMs != -1) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeoutMs);
            }
            if (!TextUtils.isEmpty(config.getHost3())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getHost3());
            }
            if (!TextUtils.isEmpty(config.getGroup())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getGroup());
            }
            if (!TextUtils.isEmpty(config.getDescription3())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDescription3());
            }
            if (!TextUtils.isEmpty(config.getShortName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getShortName());
            }
            if (!TextUtils.isEmpty(config.getSubject())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubject());
            }
            if (!TextUtils.isEmpty(config.getKey2())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getKey2());
            }
            if (!TextUtils.isEmpty(config.getVAdPosId())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getVAdPosId());
            }
            if (!TextUtils.isEmpty(config.getRegion3())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRegion3());
            }
            if (!TextUtils.isEmpty(config.getPlacementName())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPlacementName());
            }
            if (config.getPredictEcpm() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPredictEcpm());
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getWeight3());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getMultiplier());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCount());
            
            String region2 = config.getRegion2(); 
            if (!TextUtils.isEmpty(region2)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), region2);
            }
            
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSignature());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getThumbnail());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUrl());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getWeight());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPath());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.isHidden());
            if (!TextUtils.isEmpty(config.getLabel())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLabel());
            }
            
            // A non-empty second description also brings the second retry count with it. Both keys
            // appear together or not at all.
            if (!TextUtils.isEmpty(config.getDescription2())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getRetryCount2());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDescription2());
            }
            
            // The ad type is written only when an owner is set. The pair appears together, keyed
            // off the owner.
            if (!TextUtils.isEmpty(config.getOwner())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdType());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getOwner());
            }
            
            boolean isBidSwitchOn = AdConfig2.isSwitchOn();
            
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getActive());
            
            // The bid floor is included only when the global switch is on and a floor has been
            // configured. A null floor leaves the key out even when the switch is on.
            if (isBidSwitchOn) {
                Double bidFloor = AdConfig2.getBidFloor();
                if (bidFloor != null) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidFloor.doubleValue());
                }
            }
            
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getEnabled2());
            
            if (!TextUtils.isEmpty(config.getSummary2())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSummary2());
            } 
            
            if (!TextUtils.isEmpty(config.getNote())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNote());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        long endTime = System.currentTimeMillis();
        
        long cost = endTime - startTime;
        if (cost > 1708420016486L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Reports a success or failure result with the error code as a string, the position's name,
     * host and weight, and one identifier chosen by priority: the path, then the key, then an
     * empty string.
     */
    public static void reportEvent(AdPositionConfig config, boolean success, int errorCode) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708420016487L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        JSONObject json = new JSONObject();
        try {
            // The boolean picks one of two decoded status strings rather than being sent as a JSON
            // boolean.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                    success ? StringDecoder.decode(new byte[]{}, new byte[]{}) 
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(errorCode));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getName2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getHost2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getWeight3());
            // The identifier key is always present. For example, an empty path with key "k1" sends
            // "k1", and empty values for both send "".
            if (!TextUtils.isEmpty(config.getPath())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPath());
            } else if (!TextUtils.isEmpty(config.getKey())) {
                // 如果没有path字段, 则使用key字段
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getKey());
            } else {
            	json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // 添加additional参数
        addExtras(json, config);
        
        // 发送上报
        obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016487L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Adds optional detail fields that several reports share. It does not catch JSONException, so
     * the caller's try block decides whether a failure drops or truncates the event.
     */
    private static void putOptionalFields(JSONObject json, AdPositionConfig config, boolean addLimit) throws JSONException{
        long startTime = System.currentTimeMillis();
        
        if (!TextUtils.isEmpty(config.getDescription())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDescription());
        }
        
        // A negative weight is treated as absent. 0.0 and higher are sent.
        if (config.getWeight2() >= 0.0) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getWeight2());
        }
        
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDuration());
        
        // The size type and max size are written together only when a size type is set.
        if (!TextUtils.isEmpty(config.getSizeType())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSizeType());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getMaxSize());
        }
        
        if(!TextUtils.isEmpty(config.getAppId())){
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppId());
        }
        if(!TextUtils.isEmpty(config.getSource3())){
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSource3());
        }
    
        // Only the limit depends on the flag. The port below is written in every case.
        if (addLimit) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getLimit());
        }
        
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPort());
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708420016486L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a session-related event: the common fields, the record's value and name, the ad id,
     * the ad unit id and the event tag. The record is not checked for null, only the config.
     */
    public static void reportEventWithSession(AdPositionConfig config, AdRecord record) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016486L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            putCommonFields(config, jSONObject);
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), record.getValue());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), record.getName());
            jSONObject.put(StringCodec.decode(new byte[]{}, new byte[]{}), config.getAdId());
            jSONObject.put(StringCodec.decode(new byte[]{}, new byte[]{}), config.getAdUnitId());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), config.getEventTag());
            addExtras(jSONObject, config);
            obtainInstance().sendReport(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016486L) {
            System.out.println(currentTimeMillis3
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an event with a numeric code sent as a string, plus ad, unit and request-tag
     * identifiers. A null config writes a warning log and returns without sending.
     */
    public static void reportEventWithCode(AdPositionConfig config, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            LogUtil.warn(StringCodec.decode(new byte[]{},
                    new byte[]{}),
                    StringCodec.decode(new byte[]{},
                    new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016486L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Logs the config's description between two decoded fragments before building the payload.
        LogUtil.debugAll(StringCodec.decode(new byte[]{}, new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}) + config.getDescription()
                + StringCodec.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = new JSONObject();
        try {
            putCommonFields(config, jSONObject);
            jSONObject.put(StringCodec.decode(new byte[]{}, new byte[]{}), config.getAdId());
            jSONObject.put(StringCodec.decode(new byte[]{}, new byte[]{}), config.getAdUnitId());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), config.getRequestTag());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), String.valueOf(i));
            addExtras(jSONObject, config);
            obtainInstance().sendReport(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016486L) {
            System.out.println(currentTimeMillis3
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends only the common fields and any attached JSON under its own event name. A null config
     * sends nothing.
     */
    public static void reportPlainEvent(AdPositionConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016486L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        putCommonFields(config, jSONObject);
        addExtras(jSONObject, config);
        obtainInstance().sendReport(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016486L) {
            System.out.println(currentTimeMillis3
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the extra info string and the two extra lists. Each is written only when non-empty, so
     * empty lists never appear as empty arrays.
     */
    private static void putOptionalFields(JSONObject jSONObject, AdPositionConfig config) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(config.getExtraInfo())) {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), config.getExtraInfo());
        }
        if (config.getExtraList() != null && config.getExtraList().size() > 0) {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), config.getExtraList());
        }
        if (config.getExtraStringList() != null && config.getExtraStringList().size() > 0) {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), config.getExtraStringList());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016486L) {
            System.out.println(currentTimeMillis2
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a code and a message through sendEvent, and so through sendLocal. The catch is empty,
     * so a failed put drops the event without any trace.
     */
    public static void reportCodeAndMessage(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), i);
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), str);
            sendEvent(StringCodec.decode(new byte[]{},
                    new byte[]{}), jSONObject);
        } catch (JSONException unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016487L) {
            System.out.println(currentTimeMillis2
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies an item's descriptive fields into the payload for reportSession and
     * reportRequest(ItemRecord). It throws JSONException to the caller, which keeps whatever was
     * written before the failure.
     */
    private static void putEventDetails(ItemRecord item, JSONObject jSONObject) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getName());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getMessage());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getLabel());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getKey());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getUrl());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getScore());
        // Without a mediated source, the primary source and unit are reported instead
        if (TextUtils.isEmpty(item.getHost())) {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), item.getName());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), item.getKey());
        } else {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), item.getHost());
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), item.getDetail());
        }
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getTitle());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getText());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getSummary());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getDescription());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getStgId());
        jSONObject.put(StringCodec.decode(new byte[]{},
                new byte[]{}), item.getStgName());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016487L) {
            System.out.println(currentTimeMillis2
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same shape as reportPlainEvent and reportBasicEvent, with only the event name
     * differing: common fields, attached JSON, then sendReport.
     */
    public static void reportSimpleEvent(AdPositionConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016486L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        putCommonFields(config, jSONObject);
        addExtras(jSONObject, config);
        obtainInstance().sendReport(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016486L) {
            System.out.println(currentTimeMillis3
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends two caller strings through sendLocal. The send sits outside the try, so the event goes
     * out even if a put fails.
     */
    public static void reportStringPair(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), str);
            jSONObject.put(StringCodec.decode(new byte[]{},
                    new byte[]{}), str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obtainInstance().sendLocal(StringCodec.decode(new byte[]{},
                new byte[]{}), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016487L) {
            System.out.println(currentTimeMillis2
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Common fields plus attached JSON under another event name. A null config returns before
     * anything is built.
     */
    public static void reportBasicEvent(AdPositionConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016486L) {
                System.out.println(currentTimeMillis2 + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jSONObject = new JSONObject();
        putCommonFields(config, jSONObject);
        addExtras(jSONObject, config);
        obtainInstance().sendReport(StringCodec.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016486L) {
            System.out.println(currentTimeMillis3
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports an item's session details: display flags, index, owner, type, the optional end time,
     * remaining time, priority, a formatted minimum size and the start position. Values are logged
     * in debug before sending, and the event goes through sendLocal. The item is not checked for
     * null.
     */
    public static void reportSession(ItemRecord item) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            putEventDetails(item, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.isVisible());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getIndex());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getOwner());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getType());
            long endTime = item.getEndTime();
            // The end time is sent only when it is positive. Zero means not ended, so the key is
            // omitted.
            if (endTime > 0L) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endTime);
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.remainingTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getPriority());
            int minSize = item.getMinSize();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.formatValue(minSize));
            int startIndex = item.getPosition();
            // Non-positive positions are normalized to -1. For example, 0 becomes -1 and 3 stays
            // 3.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startIndex > 0 ? startIndex : -1);
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + endTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.remainingTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + minSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + startIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send follows the catch, so a failure during the puts still sends a partial payload.
        obtainInstance().sendLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016487L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a position event built from fillEventFields rather than putCommonFields, with
     * offset, caption, both start times, elapsed time since start and an optional third enabled
     * flag. A null position sends nothing.
     */
    public static void reportEvent(AdPositionConfig adPos) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        if (adPos == null) {
            long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
            if (sherlockSinkEndTime > 1708420016486L) {
                System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            fillEventFields(adPos, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getOffset2());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getCaption());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime3());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getElapsedSinceStart());
            if (adPos.getEnabled3() != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getEnabled3());
            }
            addExtras(data, adPos);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016486L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports prediction and strategy details on top of fillEventFields, plus the optional fields
     * from the three-argument putOptionalFields. The position is not checked for null.
     */
    public static void reportDetail(AdPositionConfig adPos) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            fillEventFields(adPos, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getCrowdId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getPredictId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStgName());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getVersion());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getNote2());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getSummary());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getDepth());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getUrl2());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime3());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getTimeUntilDeadline());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getTagValue());
            putOptionalFields(data, adPos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addExtras(data, adPos);
        obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016486L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a short event: identity fields, offset, caption, both start times and elapsed time.
     * A null position sends nothing.
     */
    public static void reportShort(AdPositionConfig adPos) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        if (adPos == null) {
            long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
            if (sherlockSinkEndTime > 1708420016486L) {
                System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            fillEventFields(adPos, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getOffset2());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getCaption());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getStartTime3());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos.getElapsedTime());
            addExtras(data, adPos);
            obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016486L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Instance-side sink for reports. The payload is wrapped by buildReport and written to the
     * EventTracker2 singleton under the event name. Two names are also forwarded to AdSdkProvider
     * with the same wrapped object. A JSONException from buildReport drops the event from both
     * destinations without logging.
     */
    public void sendReport(String name, JSONObject data) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        try {
            JSONObject wrapped = buildReport(name, data);
            EventTracker2.getInstance(AppBootstrap.getApplication()).write(name, wrapped);
            // Two specific events are also forwarded to the SDK provider.
            if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AdSdkProvider.getInstance().send(AppBootstrap.getApplication(), name, wrapped);
            }
        } catch (JSONException ignored) {
        }
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016487L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as sendReport, but the payload is only written to the tracker and never forwarded to
     * AdSdkProvider.
     */
    public void sendLocal(String name, JSONObject data) {
        long sherlockSinkStartTime = System.currentTimeMillis();
        try {
            JSONObject wrapped = buildReport(name, data);
            EventTracker2.getInstance(AppBootstrap.getApplication()).write(name, wrapped);
        } catch (JSONException ignored) {
        }
        long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
        if (sherlockSinkEndTime > 1708420016487L) {
            System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The constructor is private, so the only instance comes from SingletonHolder. Constructing it
     * runs the baseParams initializer, which reads the application context.
     */
    private EventReporter3() {
    }

    /**
     * Holder for the single instance. The JVM initializes the class once, on first access, under
     * class-initialization locking, so the instance and its device map are built the first time
     * obtainInstance is called.
     */
    public static class SingletonHolder {
        private static final EventReporter3 INSTANCE = new EventReporter3();

        private SingletonHolder() {
        }

        public static EventReporter3 getInstance() {
            long sherlockSinkStartTime = System.currentTimeMillis();
            EventReporter3 instance = INSTANCE;
            long sherlockSinkEndTime = System.currentTimeMillis() - sherlockSinkStartTime;
            if (sherlockSinkEndTime > 1708420016485L) {
                System.out.println(sherlockSinkEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Reports position id and name, the channel id and the current session id, plus any attached
     * JSON. No common fields are added, and the config is not checked for null before use.
     */
    public static void reportInfo(AdPositionConfig adPositionConfig) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getPositionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getPositionName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig2.getInstance().getChannelId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getInstance().getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addExtras(jsonObject, adPositionConfig);
        obtainInstance().sendReport(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Collects device, app and screen properties into an unmodifiable map
    private Map<String, Object> getDeviceInfo() {
        // Runs once, during construction. Values are stored in pairs under two keys each, with
        // fallbacks when a value is missing. Package-version lookup failures are ignored, so the
        // version keys are simply absent.
        long startTime = System.currentTimeMillis();
        Map<String, Object> hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String releaseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String release = android.os.Build.VERSION.RELEASE;
        // A null release string is replaced by a decoded fallback, so both release keys are always
        // present.
        hashMap.put(releaseKey, release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportUtils.getManufacturer());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportUtils.getManufacturer());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.BRAND);
        String model = android.os.Build.MODEL;
        // An empty model name uses a decoded fallback, and a present one is trimmed of surrounding
        // whitespace before being stored under both keys.
        if (TextUtils.isEmpty(model)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        // Any failure to read the package info is swallowed, so the three version keys may be
        // missing from every event.
        try {
            PackageInfo packageInfo = AppBootstrap.getContext().getPackageManager().getPackageInfo(AppBootstrap.getContext().getPackageName(), 0);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(packageInfo.versionCode));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
        }
        // The display metrics give the starting size. On API 17 and above, getRealSize replaces it
        // with the full physical size of the default display.
        DisplayMetrics displayMetrics = AppBootstrap.getContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) AppBootstrap.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            }
            // The rotation and both dimensions go to ReportUtils helpers, which choose the value
            // stored under each of the four screen keys.
            hashMap.put(StringDecoder.decode(new byte[]{9, 66, 91, 64, 83, 87, 90, 106, 68, 89, 82, 89, 89}, new byte[]{}), ReportUtils.pickValueIfOther(rotation, widthPixels, heightPixels));
            hashMap.put(StringDecoder.decode(new byte[]{9, 66, 91, 64, 83, 87, 90, 106, 91, 85, 95, 74, 89, 76}, new byte[]{}), ReportUtils.pickValueIfZeroOrTwo(rotation, widthPixels, heightPixels));
            hashMap.put(StringDecoder.decode(new byte[]{85, 92, 103, 65, 85, 64, 81, 80, 93, 111, 65, 68, 85, 76, 90}, new byte[]{}), ReportUtils.pickValueIfOther(rotation, widthPixels, heightPixels));
            hashMap.put(StringDecoder.decode(new byte[]{85, 92, 103, 65, 85, 64, 81, 80, 93, 111, 94, 72, 88, 95, 90, 66}, new byte[]{}), ReportUtils.pickValueIfZeroOrTwo(rotation, widthPixels, heightPixels));
        } catch (Exception e) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(widthPixels));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(heightPixels));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(widthPixels));
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(heightPixels));
        }
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getNetworkType());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(30014));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The map is made unmodifiable, so the shared baseParams cannot change after construction.
        // buildReport copies it into a new JSONObject for each event.
        Map unmodifiableMap = Collections.unmodifiableMap(hashMap);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    /**
     * Every static report method reaches the instance here. The first call triggers
     * SingletonHolder's initialization and with it getDeviceInfo.
     */
    private static EventReporter3 obtainInstance() {
        long startTime = System.currentTimeMillis();
        EventReporter3 instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Reports an item request through sendLocal. The depth and the code decide which detail fields
     * appear, and the code itself is always written last.
     */
    public static void reportRequest(ItemRecord itemRecord) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            int code = itemRecord.getCode();
            boolean isSecondLevel = itemRecord.getDepth() == 2;
            putEventDetails(itemRecord, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getElapsed());
            // The active flag is reported only for records whose depth is not 2.
            if (!isSecondLevel) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.isActive());
            }
            // Details are only added for top-level records with code 2 or 4
            Object includeDetails = (isSecondLevel || !(code == 2 || code == 4)) ? null : 1;
            // Details are added only at depths other than 2 with code 2 or 4. For example, depth 1
            // with code 4 includes them, depth 2 with code 4 does not, and depth 1 with code 3
            // does not.
            if (includeDetails != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.formatValue(itemRecord.getLevel()));
                if (!TextUtils.isEmpty(itemRecord.getPrefix())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getPrefix());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getWeight());
                if (!TextUtils.isEmpty(itemRecord.getAlias())) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getAlias());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getCount());
            }
            if (!TextUtils.isEmpty(itemRecord.getTag())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemRecord.getTag());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        obtainInstance().sendLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016487L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the device id from DeviceIdGenerator. Only the timing guard is added around the
     * call.
     */
    public static String getIdentifier() {
        long startTime = System.currentTimeMillis();
        String identifier = DeviceIdGenerator.getDeviceId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016486L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return identifier;
    }
}
