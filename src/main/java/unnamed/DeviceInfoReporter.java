/*
 * Assembles a JSON payload that describes the device, the app and the current user, and provides
 * helpers that nest JSON values inside wrapper objects and build strings from a base URL. Values
 * come from the SdkConfig2 and UserService modules looked up through ModuleRegistry, from
 * DeviceInfo2 and AppUtils2, and from the android.os.Build constants. Identifiers are passed
 * through StringCodec.encrypt or Convert.encode before they are stored. appendDeviceInfo calls
 * buildDeviceInfo and then wrapJsonObject, so the caller's object ends up one level inside a new
 * wrapper. Every method is static, the class keeps no state between calls, and every JSON key and
 * URL suffix comes from StringDecoder.decode.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and holds no fields beyond the two constants, so results depend only on
 * the modules and device state read during each call.
 */
public class DeviceInfoReporter {
    @Deprecated
    public static final int LEGACY_FLAG_NONE = 0;
    /**
     * Both flag constants equal 0, so a comparison against either one gives the same result; only
     * FLAG_NONE lacks the deprecation marker.
     */
    public static final int FLAG_NONE = 0;

    /**
     * Returns the identifier stored in the SdkConfig2 module, or the one DeviceInfo2 derives from
     * the context when the stored one is null or empty.
     */
    public static String getDeviceId(Context context) {
        // Each method here records its start time and, before returning, prints the elapsed
        // milliseconds only when they exceed a fixed threshold; the print never changes the
        // returned value.
        long startMillis = System.currentTimeMillis();
        String savedId = ModuleRegistry.getModule(SdkConfig2.class).getDeviceId();
        // The fallback value is not written back to SdkConfig2, so every call made while no
        // identifier is stored queries DeviceInfo2 again.
        String uniqueId = !TextUtils.isEmpty(savedId) ? savedId : DeviceInfo2.getUniqueId(context);
        long currentTimeMillis = System.currentTimeMillis() - startMillis;
        if (currentTimeMillis > 1708420016243L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return uniqueId;
    }

    /**
     * Despite its name, this returns HostConfig.getBaseUrl() followed by a decoded suffix, and the
     * suffix is chosen by the profile's getMinSdkVersion value.
     */
    public static String getNetworkStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        SdkConfig2 deviceProfile = getDeviceProfile();
        // Only 0, 2 and 3 have their own branches; any other value, for example 1 or 5, takes the
        // final else branch. getMinSdkVersion is called again for each comparison that is reached.
        if (deviceProfile.getMinSdkVersion() == 0) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016243L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 2) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016243L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 3) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708420016243L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1708420016243L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        }
    }

    /**
     * Looks up the SdkConfig2 module without a null check. Callers call getMinSdkVersion on the
     * result directly, so a missing module surfaces as a NullPointerException in the caller.
     */
    private static SdkConfig2 getDeviceProfile() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkConfig2 profile = ModuleRegistry.getModule(SdkConfig2.class);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016243L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return profile;
    }

    /**
     * Builds a new object holding encrypted identifiers, app and channel data, build properties,
     * the user agent and the user id. A null context yields an empty object. Failures are printed
     * and never thrown, so callers always receive an object, possibly only partly filled.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        // Neither module is checked here: a null profile throws at the first use inside the try
        // and is caught by the outer handler, while a null userService is tolerated further down.
        SdkConfig2 profile = ModuleRegistry.getModule(SdkConfig2.class);
        UserService userService = ModuleRegistry.getModule(UserService.class);
        // With a null context the whole block is skipped and the empty object is returned.
        if (context != null) {
            try {
                String uniqueId;
                // Anonymous mode replaces the real identifier with a decoded string and skips both
                // the stored id and DeviceInfo2.
                if (profile.isAnonymous()) {
                    uniqueId = StringDecoder.decode(new byte[0], new byte[0]);
                } else {
                    uniqueId = profile.getDeviceId();
                    // Same fallback as getDeviceId: an empty stored id is replaced by the one
                    // DeviceInfo2 derives.
                    if (TextUtils.isEmpty(uniqueId)) {
                        uniqueId = DeviceInfo2.getUniqueId(context);
                    }
                }
                // This inner try keeps a failure in either encoder from aborting the rest of the
                // payload; both puts share it, so if encrypt throws, the Convert.encode entry is
                // also skipped.
                try {
                    // The same identifier goes out in two forms, StringCodec.encrypt here and
                    // Convert.encode on the next line. An empty id is stored as "" rather than
                    // passed to either encoder.
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), TextUtils.isEmpty(uniqueId) ? "" : StringCodec.encrypt(uniqueId));
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), TextUtils.isEmpty(uniqueId) ? "" : Convert.encode(uniqueId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The IMEI read has its own try so that an exception from DeviceInfo2 or the
                    // encryption leaves out only this entry; an empty result is stored as "".
                    String imei = DeviceInfo2.getImei(context);
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), TextUtils.isEmpty(imei) ? "" : StringCodec.encrypt(imei));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // These puts sit outside any inner try. An exception in any of them jumps to the
                // outer handler and leaves out every later field, including the user agent, build
                // data and user id.
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), profile.getAppId());
                // getChannelName is stored four times, here, on the next line and twice below.
                // Whether these land under distinct keys depends only on what StringDecoder
                // returns.
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), profile.getChannelName());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), profile.getChannelName());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), profile.getSdkVersionName());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), profile.getSDKVersionCode());
                // Reads the version name of the host app itself, since the package name passed is
                // the context's own.
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), AppUtils2.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), profile.getChannelName());
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), profile.getChannelName());
                try {
                    // The advertising id is added only when non-empty, so when missing its key is
                    // absent instead of holding "" as the id and IMEI entries do.
                    String advertisingId = profile.getOaid();
                    if (!TextUtils.isEmpty(advertisingId)) {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), StringCodec.encrypt(advertisingId));
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                try {
                    String userAgent = profile.getUserAgent();
                    // The user agent is URL-encoded with a charset name from StringDecoder; an
                    // unknown charset raises UnsupportedEncodingException, which the second catch
                    // below handles.
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), TextUtils.isEmpty(userAgent) ? "" : URLEncoder.encode(userAgent, StringDecoder.decode(new byte[0], new byte[0])));
                    // Brand, manufacturer, model and OS release are copied as-is from
                    // android.os.Build, with no encryption.
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.BRAND);
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), context.getPackageName());
                    // getUuid is called twice; the entry is written only when the first call
                    // returned a non-empty value.
                    if (!TextUtils.isEmpty(profile.getUuid())) {
                        jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), profile.getUuid());
                    }
                    // The user id is added only when both the UserService module and its current
                    // UserInfo exist; otherwise the payload has no user entry.
                    if (userService != null) {
                        UserInfo userInfo = userService.getUserInfo();
                        if (userInfo != null) {
                            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), userInfo.getUserId());
                        }
                    }
                    // Written last, so any failure earlier in this try leaves it out.
                    jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), profile.getEmptyString());
                } catch (JSONException e4) {
                    e4.printStackTrace();
                } catch (UnsupportedEncodingException e5) {
                    e5.printStackTrace();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            } catch (JSONException e7) {
                e7.printStackTrace();
            } catch (Exception e9) {
                e9.printStackTrace();
            }
        }
        // This check also runs when the context was null, because it lies outside the context
        // check.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016243L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    /**
     * Adds the result of buildDeviceInfo to the caller's object, which is changed in place, and
     * then returns a new wrapper that holds that object. A null jSONObject throws a
     * NullPointerException, since only JSONException is caught.
     */
    public static JSONObject appendDeviceInfo(JSONObject jSONObject, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // If this put fails, the caller's object is still wrapped, just without the device
            // entry.
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Called after the device entry is added, so the wrapper holds the completed object.
        JSONObject wrapJsonObject = wrapJsonObject(jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016243L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return wrapJsonObject;
    }

    /**
     * Returns a new object holding the argument under one decoded key, so the result is one level
     * deeper than the input.
     */
    public static JSONObject wrapJsonObject(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(new byte[0], new byte[0]), jSONObject);
        } catch (Exception unused) {
            // On any failure the argument itself is returned unwrapped, so callers cannot tell
            // from the type whether wrapping happened.
            jSONObject2 = jSONObject;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016243L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject2;
    }

    /**
     * Returns the nested object stored under a decoded key, or null when the argument is null or
     * the key is absent.
     */
    @Nullable
    public static JSONObject optChildObject(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // optJSONObject returns null both when the key is missing and when its value is not a JSON
        // object, so a null result does not tell which case occurred.
        JSONObject optJSONObject = jSONObject == null ? null : jSONObject.optJSONObject(StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016243L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return optJSONObject;
    }

    /**
     * Stores the array under a decoded key in a new object; any exception is swallowed, leaving
     * the object empty.
     */
    public static JSONObject wrapArray(JSONArray jSONArray) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), jSONArray);
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016243L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    /**
     * Concatenates the three arguments, adds one of two decoded strings depending on whether a
     * decoded marker already occurs, then adds another decoded string and the current epoch
     * milliseconds. Null arguments are appended as the text "null" by StringBuilder.
     */
    public static String buildSignature(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        // The check covers the combined text of all three arguments, so a marker contributed by
        // any one of them selects the else branch.
        if (sb.indexOf(StringDecoder.decode(new byte[0], new byte[0])) == -1) {
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        }
        // A fresh System.currentTimeMillis() is appended, so two calls with the same arguments
        // return different strings unless they run within the same millisecond.
        String sb2 = sb.append(StringDecoder.decode(new byte[0], new byte[0])).append(System.currentTimeMillis()).toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708420016243L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sb2;
    }

    /**
     * Builds its string the same way as getNetworkStatus: HostConfig.getBaseUrl() plus a decoded
     * suffix picked by getMinSdkVersion being 0, 2, 3 or anything else. Nothing network-related is
     * read.
     */
    public static String getNetworkName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        SdkConfig2 deviceProfile = getDeviceProfile();
        // A profile value of 1 or any value above 3 reaches the final else branch.
        if (deviceProfile.getMinSdkVersion() == 0) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016243L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 2) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016243L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 3) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708420016243L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1708420016243L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        }
    }

    /**
     * Same scheme as getNetworkStatus: the base URL from HostConfig plus a decoded suffix chosen
     * by the profile's getMinSdkVersion; no operator data is read.
     */
    public static String getOperatorName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        SdkConfig2 deviceProfile = getDeviceProfile();
        if (deviceProfile.getMinSdkVersion() == 0) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016243L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 2) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016243L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 3) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708420016243L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1708420016243L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        }
    }

    /**
     * Returns the base URL plus a decoded suffix chosen by getMinSdkVersion, not Build.MODEL; the
     * device model is only read inside buildDeviceInfo.
     */
    public static String getDeviceModel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        SdkConfig2 deviceProfile = getDeviceProfile();
        if (deviceProfile.getMinSdkVersion() == 0) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016243L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 2) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016243L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 3) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708420016243L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1708420016243L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        }
    }

    /**
     * Builds the base URL plus a decoded suffix picked by getMinSdkVersion; each of the four
     * branches prints the elapsed time under the same threshold before returning.
     */
    public static String getCarrierName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        SdkConfig2 deviceProfile = getDeviceProfile();
        if (deviceProfile.getMinSdkVersion() == 0) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016243L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 2) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016243L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 3) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708420016243L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1708420016243L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        }
    }

    /**
     * Returns HostConfig.getBaseUrl() followed by a decoded suffix chosen by getMinSdkVersion; it
     * does not call AppUtils2, unlike buildDeviceInfo.
     */
    public static String getVersionName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        SdkConfig2 deviceProfile = getDeviceProfile();
        if (deviceProfile.getMinSdkVersion() == 0) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016243L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 2) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016243L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 3) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708420016243L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1708420016243L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        }
    }

    /**
     * Returns the base URL plus a decoded suffix chosen by getMinSdkVersion, not
     * profile.getChannelName(), which only buildDeviceInfo reads.
     */
    public static String getChannelName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        SdkConfig2 deviceProfile = getDeviceProfile();
        // As in the other URL builders, getDeviceProfile throws if the SdkConfig2 module is
        // missing, before any branch runs.
        if (deviceProfile.getMinSdkVersion() == 0) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016243L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 2) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708420016243L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else if (deviceProfile.getMinSdkVersion() == 3) {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1708420016243L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        } else {
            str = HostConfig.getBaseUrl() + StringDecoder.decode(new byte[0], new byte[0]);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1708420016243L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return str;
        }
    }
}
