/*
 * Sets up an ad SDK and a device-ID helper for the app, and reports which platform codes it
 * handles. load checks the app ID first, gives WebView a per-process data directory, starts the
 * SDK and calls activate() only in processes whose name starts with the package name, and then
 * asks the helper for the OAID. attachActivity then applies SDK permission flags for the first
 * attached activity, but only while enabled is set. The isSupported, isBlocked and resolveUnitId
 * answers do not depend on any state.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.List;

public class AdInitializer extends AbstractAdLoader {
    /**
     * Preference key that records whether the app-list permission flag has already been applied,
     * so it persists across runs.
     */
    private static final String appListRequestedKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Fixed value handed back by resolveUnitId on every call.
     */
    private static final String sourceTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Walks the running-process list and returns the name of the entry whose pid equals this
     * process's pid; it returns null for a null context or when no entry matches.
     */
    private String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016028L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == android.os.Process.myPid()) {
                String result = info.processName;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708420016028L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void initAdSdk(Context context, AdConfig7 config) {
        long startTime = System.currentTimeMillis();
        // The builder receives the application context, not the caller's context, so the SDK does
        // not hold a reference to a short-lived activity.
        BDAdConfig bdConfig = new BDAdConfig.Builder()
                .setAppName(config.getAppName())
                .setAppsid(config.getAppId())
                .build(context.getApplicationContext());
        bdConfig.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback from the device-ID helper; it logs the OAID only when a supplier is given and does
     * not look at the success flag.
     */
    private static void onOaidObtained(boolean success, IdSupplier supplier) {
        long startTime = System.currentTimeMillis();
        if (supplier != null) {
            String oaid = supplier.getOAID();
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A checkSelfPermission result other than 0 (PERMISSION_GRANTED) means the permission is
        // missing; each missing permission switches on the matching SDK flag.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // Either of the two checks being not granted is enough to set the location flag.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0 ||
                activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        PrefsStore2 prefs = new PrefsStore2(activity,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        // The app list permission is only granted once, on the first run
        if (!prefs.getBooleanOrDefault(appListRequestedKey, false)) {
            // The flag is stored before the SDK setting is applied, so later calls, even in later
            // runs, skip this branch.
            prefs.putBoolean(appListRequestedKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(Context context, AdConfig7 config) {
        long startTime = System.currentTimeMillis();
        // With no app ID nothing else runs: no WebView setup, no SDK start and no OAID request.
        if (TextUtils.isEmpty(config.getAppId())) {
            LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1708420016028L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String processName = AppUtils2.getProcessName(context);
        // WebView needs its own data directory in secondary processes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && processName != null && !context.getPackageName().equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }

        // A null name or a name outside the package prefix leaves the SDK uninitialised and skips
        // activate(); the OAID request below still runs.
        if (processName == null || !processName.startsWith(context.getPackageName())) {
        } else {
            initAdSdk(context, config);
            activate();
        }

        // Throwable is caught so that a failure inside the device-ID library, including errors
        // from its native code, cannot abort load; the returned status code is logged.
        try {
            int result = MdidSdkHelper.InitSdk(AppBootstrap.getApplication(), true, (success, idSupplier) ->
                    onOaidObtained(success, idSupplier));
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // super runs first, and then the permission step runs once at most: enabled is cleared
        // afterwards whether or not the step ran, so later activities skip it.
        super.attachActivity(activity);
        // Runtime permission checks exist only from API 23 (M) onward, which matches the
        // @TargetApi(23) on requestPermissions.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        enabled = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int platformCode) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every platform code is reported as supported.
        return true;
    }

    @Override
    public boolean isBlocked(int platformCode) {
        long startTime = System.currentTimeMillis();
        // Only codes 5 and 6 are blocked; for example, 5 gives true and 4 gives false.
        boolean result = platformCode == 6 || platformCode == 5;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String resolveUnitId() {
        long startTime = System.currentTimeMillis();
        String result = sourceTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708420016028L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
