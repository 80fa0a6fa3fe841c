/*
 * Builds JSON payloads of device, app and identifier data, plus the concatenated parameter and
 * signature-source strings that go with them. buildDeviceInfo assembles a new object on every call
 * until setCacheEnabled(true) is called; from then on it hands off to getCachedDeviceInfo, which
 * writes the stable fields into a static object once and refreshes only the changing fields on
 * later calls. Both paths put a timestamp in the payload and also hash a string made from
 * configValue44, optionally the value from getOaidValue, and that same timestamp, then store the
 * lowercased hash. getAppId picks the prefix for most built strings, from config or from
 * AppKeyValueStore depending on its flag. The static fields are shared by all callers, and only
 * getCachedDeviceInfo is synchronized.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    /**
     * Created lazily by getCachedDeviceInfo and kept for the life of the process. Its stable
     * fields are written only while it is null, so they keep the values read on the first cached
     * call.
     */
    private static JSONObject cachedInfo = null;
    private static StringBuilder sharedBuilder = null;
    /**
     * Encoded identifier reused by getCachedDeviceInfo. It starts as null, which TextUtils.isEmpty
     * treats the same as the empty string that resetOaidCache stores.
     */
    private static String oaidCache;
    /**
     * False by default, so buildDeviceInfo builds a fresh object on each call until
     * setCacheEnabled(true) switches every later call to the cached path.
     */
    private static boolean cacheEnabled = false;

    /**
     * True when the id that getAppId returns for the current debug state equals a fixed decoded
     * string; isOaidFallback and isOaidDefault below use the same comparison.
     */
    public static boolean isOaidMatched() {
        return getAppId(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * An empty string is enough to reset, because the check in getCachedDeviceInfo uses
     * TextUtils.isEmpty, so the next cached build re-encodes the identifier.
     */
    public static void resetOaidCache() {
        oaidCache = "";
    }

    /**
     * With z false the stored value is never read and configValue49 is returned. With z true, an
     * empty stored value also gives configValue49; otherwise the first substring test that matches
     * picks the result, so earlier tests win when the value contains several substrings, and
     * configValue49 is returned when none match.
     */
    public static String getOaidFromConfig(boolean z) {
        String result = ConfigKeys3.configValue49;
        if (z) {
            String obj = AppKeyValueStore.getInstance().getValue();
            if (!obj.isEmpty()) {
                if (obj.contains(StringDecoder.decode(new byte[]{},new byte[]{})))
                    return StringDecoder.decode(new byte[]{},new byte[]{});
                if (obj.contains(StringDecoder.decode(new byte[]{},new byte[]{})))
                    return StringDecoder.decode(new byte[]{},new byte[]{});
                result = obj.contains(StringDecoder.decode(new byte[]{},new byte[]{})) ? StringDecoder.decode(new byte[]{},new byte[]{}) : ConfigKeys3.configValue49;
            }
        }
        return result;
    }

    public static boolean isOaidFallback() {
        return getAppId(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isOaidDefault() {
        return getAppId(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Because the current time in milliseconds is appended last, two calls with the same i and str
     * give different keys whenever the clock has moved on.
     */
    public static String buildKey(int i, String str) {
        return getAppId(DebugConfig.isDebugEnabled()) + str + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + i + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * includeOaid adds the raw identifier field only when appIdOaidOrDefault is also true.
     * appIdOaidOrDefault alone controls the encoded field and whether the identifier enters the
     * hash source. For example, (true, false) writes neither field and hashes without the
     * identifier. A null context returns an empty object.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean includeOaid, boolean appIdOaidOrDefault) {

      // This is checked before any work, so enabling the cache sends every call to the cached
      // path, including calls with a null context.
      if (cacheEnabled){
          return getCachedDeviceInfo(context, includeOaid, appIdOaidOrDefault);

      }

        long elapsedRealtime = SystemClock.elapsedRealtime();
        JSONObject jSONObject = new JSONObject();
        if (context != null) {
            // A JSONException from any put skips the remaining puts, and the partly filled object
            // is still returned.
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), getSubscriberType());
                if (includeOaid && appIdOaidOrDefault) {
                    jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), getOaidValue(context));
                }

                if (appIdOaidOrDefault) {
                    try {
                        // If the provider's encode call throws, the catch stores the raw value
                        // under the same key, so the field is still written when
                        // appIdOaidOrDefault is true.
                        jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), ComponentManager.Companion.getInstance().getMdidProvider().encodeId(getOaidValue(context)));
                    } catch (Exception e) {
                        jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), getOaidValue(context));
                    }
                }

                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), ChannelUtils.getChannel(context));
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), ComponentManager.Companion.getInstance().getDeviceProvider().getDeviceId());
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.SDK_INT);
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.RELEASE);
                // These four fields are always written as -1 on this path and on the cached path.
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigKeys3.configValue44);
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo.getBuildInfo());
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo.getRomInfo());
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo3.getNetworkType(context));
//                        "UUID",
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), getUniqueId());
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo3.getOperatorName(context));
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo3.getSimState(context));

                // getMdidInfo may return null. Each of its two fields is added only when its own
                // value is non-null. The first field takes getOaid2, which yields an empty string
                // when the prefs flag is off, even if the provider has a value.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), getOaid2(context));

                    }
                    if (mdidInfo.getCdid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), mdidInfo.getCdid());

                    }
                }
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), ScreenHelper.getInstance().getScreenInfo(AppHelper.getContext().getResources()));
                // The time is read once so that the payload field and the hash source hold the
                // same value. Two separate reads could differ and break the pairing.
                long currentTimeMillis = System.currentTimeMillis();
                jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), currentTimeMillis);
                // Hash source order: decoded prefix, configValue44, separator, the identifier only
                // when appIdOaidOrDefault is true, separator, timestamp, then two decoded trailing
                // segments. getOaidValue is called again here rather than reusing the earlier
                // result.
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                sb.append(ConfigKeys3.configValue44);
                sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (appIdOaidOrDefault) {
                    sb.append(getOaidValue(context));
                }
                sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                sb.append(currentTimeMillis);
                sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                String lowerCase = HashUtils2.hash(sb.toString()).toLowerCase();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lowerCase);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[]{},new byte[]{});
        StringDecoder.decode(new byte[]{},new byte[]{});
        // Build duration in milliseconds, taken from elapsedRealtime, which keeps counting
        // monotonically and does not follow wall-clock changes.
        String elapsedText = StringDecoder.decode(new byte[]{},new byte[]{}) + (SystemClock.elapsedRealtime() - elapsedRealtime);

        return jSONObject;
    }

    public static String prependAppId(String str, boolean z) {
        return getAppId(z) + str;
    }

    /**
     * Unlike getAppId, a stored value equal to one decoded string is first replaced by another. An
     * empty result falls back to configValue48, not to a decoded default.
     */
    public static String getAppIdV2(boolean isOAID) {
        String str = ConfigKeys3.configValue48;
        if (isOAID) {
            String obj = AppKeyValueStore.getInstance().getValue();
            if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(obj)) {
                obj = StringDecoder.decode(new byte[]{},new byte[]{});
            }
            if (!obj.isEmpty()) {
                return obj;
            }
        }
        return str;
    }

    public static JSONObject getDeviceInfo(Context context) {
        // Passes includeOaid false and appIdOaidOrDefault true, so the encoded identifier and the
        // hash input carry the identifier, but the raw field is omitted.
        return getDeviceInfoWithOaid(context, false);
    }

    public static JSONObject getDeviceInfoWithOaid(Context context, boolean includeOaid) {
        return buildDeviceInfo(context, includeOaid, true);
    }

    /**
     * 缓存数据策略
     */
    public static synchronized JSONObject getCachedDeviceInfo(Context context, boolean withDeviceInfo, boolean appIdOaidOrDefault) {
        //        SystemClock.elapsedRealtime() 开机时间点
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With a null context nothing is updated, and a copy of whatever is already cached is
        // returned.
        if (context != null) {
            try {
                if (cachedInfo == null) {
                    cachedInfo = new JSONObject();
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), getSubscriberType());
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ChannelUtils.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.RELEASE);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ConfigKeys3.configValue44);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo.getBuildInfo());
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo.getRomInfo());
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo3.getNetworkType(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MANUFACTURER);
                }
                // The field is removed before the conditional put. Otherwise a call with
                // withDeviceInfo true followed by one with false would still carry the first
                // call's raw identifier.
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));

                if (withDeviceInfo && appIdOaidOrDefault) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), getOaidValue(context));
                }


                // Same reason: a call with appIdOaidOrDefault false must not return the encoded
                // value left by an earlier call.
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (appIdOaidOrDefault) {
                    String oaidValue2 = getOaidValue(context);
                    try {
                        // Encoding runs only when nothing is held yet and the raw value is
                        // non-empty. Later calls reuse the first encoded value even if
                        // getOaidValue changes, until resetOaidCache clears it.
                        if (TextUtils.isEmpty(oaidCache) && !TextUtils.isEmpty(oaidValue2)) {
                            oaidCache = ComponentManager.Companion.getInstance().getMdidProvider().encodeId(oaidValue2);
                        }
                        cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), oaidCache);
                    } catch (Exception unused) {
                        // oaidCache stays unchanged on failure, so the next call tries the
                        // encoding again.
                        cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), oaidValue2);
                    }
                }
                // These two ids stick: once a non-empty value is stored, the providers are not
                // asked again.
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ComponentManager.Companion.getInstance().getDeviceProvider().getDeviceId());
                }
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), getUniqueId());
                }

                // Operator name and SIM state are removed and written again, so each call reflects
                // the current state.
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo3.getOperatorName(context));
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfo3.getSimState(context));
                // Unlike the fields around it, these two keys are not removed first. A value from
                // an earlier call stays in place when the provider later returns null.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), mdidInfo.getCdid());
                    }
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ScreenHelper.getInstance().getScreenInfo(AppHelper.getContext().getResources()));
                // As on the fresh path, one time read feeds both the payload field and the hash
                // source.
                long currentTimeMillis = System.currentTimeMillis();
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), currentTimeMillis);
                // Same hash-source layout as the fresh path, except that one decoded segment
                // follows the timestamp where buildDeviceInfo appends two.
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{},new byte[]{}) + ConfigKeys3.configValue44 + StringDecoder.decode(new byte[]{},new byte[]{}));
                if (appIdOaidOrDefault) {
                    sb.append(getOaidValue(context));
                }
                sb.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(currentTimeMillis).append(StringDecoder.decode(new byte[]{},new byte[]{}));
                String lowerCase = HashUtils2.hash(sb.toString()).toLowerCase();
                cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), lowerCase);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Taken before the copy, so the measured time leaves out the serialization below.
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        JSONObject jSONObject;
        try {
            // The caller gets a reparsed copy, so its edits do not change the shared cache. If
            // reparsing fails, the shared object itself is returned.
            jSONObject = new JSONObject(cachedInfo.toString());
        } catch (JSONException unused) {
            return cachedInfo;
        }
        StringDecoder.decode(new byte[]{},new byte[]{});
        StringDecoder.decode(new byte[]{},new byte[]{});
        String elapsedText = StringDecoder.decode(new byte[]{},new byte[]{}) + (elapsedRealtime2 - elapsedRealtime);
        return jSONObject;
    }

    /**
     * 获取设备 udid
     */
    public static String getUniqueId() {
        return ComponentManager.Companion.getInstance().getDeviceProvider().getUdid();
    }


    /**
     * A null input is returned as null. An input that already contains the decoded marker is
     * returned unchanged. Otherwise a separator and the current milliseconds are appended.
     */
    public static String appendTimestamp(String str) {
        if (str == null || str.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            return str;
        }
        return str + StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis();
    }

    public static String getSubscriberType() {
        // Outside debug mode this returns configValue03. In debug mode it returns the stored
        // version from AppPrefs as a string.
        return !DebugConfig.isDebugEnabled() ? ConfigKeys3.configValue03 : String.valueOf(AppPrefs.getInstance().getStoredVersion());
    }

    /**
     * The second field is 1 when z is false and 0 when z is true. If any put throws, the input is
     * returned unwrapped, so callers can receive either shape.
     */
    public static JSONObject wrapResult(JSONObject jSONObject, boolean z) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            jSONObject2.put(StringDecoder.decode(new byte[]{},new byte[]{}), !z ? 1 : 0);
            jSONObject2.put(StringDecoder.decode(new byte[]{},new byte[]{}), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jSONObject;
        }
        return jSONObject2;
    }

    /**
     * Same layout and fallback as wrapResult, built with JsonWrapper instead of JSONObject.
     */
    public static JsonWrapper wrapResultObject(JsonWrapper jSONObject, boolean z) {
        JsonWrapper jSONObject2 = new JsonWrapper();
        try {
            jSONObject2.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
            jSONObject2.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), !z ? 1 : 0);
            jSONObject2.putObject(StringDecoder.decode(new byte[]{},new byte[]{}), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jSONObject;
        }
        return jSONObject2;
    }

    /**
     * Nests buildDeviceInfo(context, false, z) under one key, so the raw identifier field never
     * appears. If the put fails, an empty object is returned.
     */
    public static JSONObject buildWrappedInfo(Context context, boolean z) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), buildDeviceInfo(context, false, z));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public static JSONObject getDeviceInfoWrapped(Context context) {
        return buildWrappedInfo(context, true);
    }

    /**
     * Order: str, appId, str2, a separator, 1 if adOpen is false else 0, a separator, a literal 0,
     * a separator, then the current milliseconds. For example, buildSignedParam("x", "y", true)
     * produces getAppId(true) + "y" + "x" + sep + 0 + sep + 0 + sep + millis, because it passes
     * its arguments in shifted positions.
     */
    public static String buildSign(String str, String str2, String appId, boolean adOpen) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(appId);
        sb.append(str2);
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(!adOpen ? 1 : 0);
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append("0");
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    public static String buildSignature(int i, String str, boolean z) {
        // Uses getAppId(z) as the prefix; the two methods below differ only in the prefix they
        // pass.
        return buildRawParam(i, str, getAppId(z), z);
    }

    public static String buildParamWithEmptyPrefix(int i, String str, boolean z) {
        // getEmptyKey ignores z, so the prefix is the same decoded constant either way.
        return buildRawParam(i, str, getEmptyKey(z), z);
    }

    public static String buildParamWithSign(int i, String str, boolean z) {
        // Prefix from getOaidFromConfig, which reads the key-value store only when z is true.
        return buildRawParam(i, str, getOaidFromConfig(z), z);
    }

    public static String buildSignedParam(String str, String str2, boolean z) {
        return buildSign(getAppId(z), str, str2, z);
    }

    /**
     * Layout: str2 + str + two decoded segments + i + decoded + flag (1 when z is false) + decoded
     * + literal 0 + decoded + millis. For i=5 and z=true, the numeric parts read 5, 0, 0 and then
     * the time.
     */
    public static String buildRawParam(int i, String str, String str2, boolean z) {
        return str2 + str + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + i + StringDecoder.decode(new byte[]{},new byte[]{}) + (!z ? 1 : 0) + StringDecoder.decode(new byte[]{},new byte[]{}) + "0" + StringDecoder.decode(new byte[]{},new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * With z false the store is not read. With z true an empty stored value falls back to a
     * decoded default.
     */
    public static String getAppId(boolean z) {
        if (!z) {
            return ConfigKeys3.configValue48;
        }
        String value = AppKeyValueStore.getInstance().getValue();
        return !value.isEmpty() ? value : StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public static String getEmptyKey(boolean z) {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public static void setCacheEnabled(boolean z) {
        // This is global, and turning it off does not clear cachedInfo, so turning it on again
        // reuses the stable fields frozen earlier.
        cacheEnabled = z;
    }

    /**
     * An empty string is returned whenever the prefs flag is off, even in debug mode. In debug
     * mode a non-empty stored override wins. Otherwise DeviceInfo.getDeviceId supplies the value.
     */
    public static String getOaidValue(Context context) {
        if (!AppPrefs.getInstance().isSpFlagOn()) {
            return "";
        }
        if (DebugConfig.isDebugEnabled()) {
            String string = StorageSettings.getInstance().getString(StringDecoder.decode(new byte[]{},new byte[]{}),null);
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        }
        return DeviceInfo.getDeviceId(context);
    }

    /**
     * Same gating and debug override as getOaidValue, but the fallback is the provider's OAID. The
     * callers in this class reach it only after getMdidInfo has returned a non-null object.
     */
    public static String getOaid2(Context context) {
        if (!AppPrefs.getInstance().isSpFlagOn()) {
            return "";
        }
        if (DebugConfig.isDebugEnabled()) {
            String string = StorageSettings.getInstance().getString(StringDecoder.decode(new byte[]{},new byte[]{}),null);
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        }
        return ComponentManager.Companion.getInstance().getMdidProvider().getMdidInfo().getOaid();
    }
}
