package unnamed;
import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    public static String logTag = StringCipher.decode(new byte[]{}, new byte[]{});
    private static final Map<Integer, String> cachedValues = new HashMap<>();
    private final Map<String, Object> baseParams = getDeviceInfo();

    static {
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
        cachedValues.put(200, "");
    }

    private JSONObject buildReport(String n, JSONObject extras) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject jo = new JSONObject(baseParams);
        String networkTypeName = NetworkTypeUtil.getNetworkTypeName(AppBootstrap.getApplication());
        jo.put(StringCipher.decode(new byte[]{},
                new byte[]{}), networkTypeName);
        UserService userService = ModuleRegistry.getModule(UserService.class);
        UserInfo userInfo = userService.getUserInfo();
        String cityName = userInfo != null ? userInfo.getCurrentCity() : null;
        jo.put(StringCipher.decode(new byte[]{},
                new byte[]{}), cityName);
        jo.put(StringCipher.decode(new byte[]{}, new byte[]{}),
                new Timestamp(System.currentTimeMillis()).toString());
        ReportUtils.copyJson(extras, jo);
        boolean matchesExpected = networkTypeName.equals(StringCipher.decode(new byte[]{},
                new byte[]{}));
        jo.put(StringCipher.decode(new byte[]{},
                new byte[]{}), matchesExpected);
        jo.put(StringCipher.decode(new byte[]{},
                new byte[]{}), networkTypeName);
        jo.put(StringCipher.decode(new byte[]{},
                new byte[]{}), true);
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
        if ((endTime - startTime) > 1708420016486L) {
            System.out.println((endTime - startTime)
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return jo;
    }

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
            putCommonFields(adPositionConfig, jo);
            jo.put(StringCipher.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime());
            jo.put(StringCipher.decode(new byte[]{}, new byte[]{}), adPositionConfig.getStartTime3());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getTimeUntilDeadline());
            addExtras(jo, adPositionConfig);
            EventReporter3 instance = obtainInstance();
            instance.sendReport(StringCipher.decode(new byte[]{}, new byte[]{}), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708420016486L) {
            System.out.println((endTime - startTime)
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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
                    new byte[]{}), UserStageUtil.getInstance().getUserTag());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), AppBootstrap.getAppConfig().getErrorCount());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getStatusCode());
            if (!TextUtils.isEmpty(adPositionConfig.getLegacyStgName())) {
                jo.put(StringCipher.decode(new byte[]{},
                        new byte[]{}), adPositionConfig.getLegacyStgName());
            }
            if (!TextUtils.isEmpty(adPositionConfig.getDeviceId())) {
                jo.put(StringCipher.decode(new byte[]{}, new byte[]{}), adPositionConfig.getDeviceId());
            }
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
            if (adPositionConfig.getTag() != null) {
                jo.put(StringCipher.decode(new byte[]{},
                        new byte[]{}), adPositionConfig.getTag());
            }
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getElapsed());
            jo.put(StringCipher.decode(new byte[]{},
                    new byte[]{}), adPositionConfig.getFinished());
            addExtras(jo, adPositionConfig);
            EventReporter3 instance = obtainInstance();
            instance.sendReport(StringCipher.decode(new byte[]{}, new byte[]{}), jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1708420016486L) {
            System.out.println((endTime - startTime)
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
