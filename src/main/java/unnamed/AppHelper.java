/*
 * Static Android helpers that work from one application object taken from AppContextHolder2. They
 * launch intents to install a file, share text and open this app's settings screen; they check
 * runtime permissions, show permission dialogs, read device identifiers and installed app labels,
 * and keep a stored generated id. The four has…Permission methods all pass through
 * checkPermissionState, where a debug build can answer from stored values before the real system
 * check. The permission dialog's positive button ends in openAppSettings, and getDeviceUuid saves
 * its id to PrefsStore on first use so later calls return the same value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper {
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private AppHelper() {}

    /**
     * Builds an intent for the file at path, hands intent and file to
     * FileIntentUtils.setFileDataAndType, then starts it through AppUtils3.startActivitySafely;
     * the path is not checked for existence here.
     */
    public static void installApk(String path, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // NEW_TASK is required when the context passed in is not an activity, for example the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        FileIntentUtils.setFileDataAndType(context, intent, StringDecoder.decode(new byte[]{},
                new byte[]{}), file, false);

        AppUtils3.startActivitySafely(context, intent);
    }

    /**
     * Returns whether permission is granted. When DebugConfig.isDebug() is true, a stored value
     * for one of four recognised permissions can force true or false; any other stored value falls
     * through to the real check. In debug mode a null permission throws at hashCode.
     */
    public static boolean checkPermissionState(Context context, String permission) {
        if (DebugConfig.isDebug()) {
            // Match the permission by hash first, then by equality
            int index = -1;
            // Two strings can share a hashCode, so each case also confirms with equals; index
            // stays -1 when no case matches.
            switch (permission.hashCode()) {
                case -973170826:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }

            String state;
            // Each recognised index reads its own StorageSettings entry; index -1 uses "" as the
            // state.
            switch (index) {
                case 0:
                    state = StorageSettings.getInstance().getString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    break;
                case 1:
                    state = StorageSettings.getInstance().getString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    break;
                case 2:
                    state = StorageSettings.getInstance().getString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    break;
                case 3:
                    state = StorageSettings.getInstance().getString(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    break;
                default:
                    state = "";
                    break;
            }

            // The true override is tested before the false override; a state matching neither
            // leaves the debug block.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                return true;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)) {
                return false;
            }
        }

        // Reached when not in debug mode or when no override matched.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks one fixed permission against the application context, so the debug overrides in
     * checkPermissionState apply here as well.
     */
    public static boolean hasStatePermission() {
        return checkPermissionState(
                getApplication(), StringDecoder.decode(new byte[]{},
                        new byte[]{})
        );
    }

    /**
     * The helpers that take no context get the application through this lookup on
     * AppContextHolder2.
     */
    public static Application getApplication() {
        return AppContextHolder2.getInstance().getApplicationHolder().getApplication();
    }

    /**
     * Same object as getApplication, returned as a Context.
     */
    public static Context getContext() {
        return getApplication();
    }

    /**
     * Shows a two-button dialog that passes the user's choice to PermissionUtils' ShouldRequest:
     * the positive button calls again(true) and the negative calls again(false). The dialog stays
     * cancelable, so closing it with back or an outside touch calls neither.
     */
    public static void showRationaleDialog(
            Activity activity, String message,
            final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        // trackDialog reports the click to the Sensors Data analytics SDK and goes
                        // with the @SensorsDataInstrumented annotation on the listener.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }


    /**
     * Returns a two-slot array with the device id at 0 and the MAC at 1. Both slots stay null for
     * a null context, and if the MAC lookup throws, the id already read is kept while slot 1 stays
     * null.
     */
    public static String[] getDeviceIdAndMac(Context context) {
        String[] array = new String[2];
        try {
            if (context != null) {
                array[0] = DeviceConfig.getDeviceId(context);
                array[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception ignored) {
        }
        return array;
    }

    /**
     * Maps package name to visible label for installed packages, keeping only those that pass the
     * flag test and whose label differs from their package name; a null context gives an empty
     * map.
     */
    public static Map<String, String> getUserAppLabels(Context context) {

        Map<String, String> map = new HashMap<>();
        if (null != context) {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                // Bit 1 of applicationInfo.flags is ApplicationInfo.FLAG_SYSTEM.
                if ((packageInfo.applicationInfo.flags & 1) <= 0) {//这是第三方app
                    String packageName = packageInfo.packageName;//包名
                    CharSequence text = pm.getApplicationLabel(packageInfos.get(i).applicationInfo);
                    // getApplicationLabel falls back to the package name when an app has no label,
                    // so such entries are left out.
                    if (!text.equals(packageName)) {
                        String label = String.valueOf(text);
                        map.put(packageName, label);
                    }
                }
            }
        }
        return map;
    }

    public static boolean hasCameraPermission() {
        return checkPermissionState(getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Both buttons dismiss the dialog and, when finishActivity is true, finish the activity behind
     * context if ActivityUtils finds one; only the positive button then opens the settings screen.
     */
    public static void showPermissionDialog(final Context context, String message, final boolean finishActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);

        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (null != activity) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finishActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (null != activity) {
                        activity.finish();
                    }
                }
                // openAppSettings starts from the application context with NEW_TASK, so it does
                // not depend on the activity finished just above.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        // Not cancelable, so the user must pick a button and the finish and settings steps cannot
        // be skipped by pressing back.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Same dialog without finishing any activity; its positive button still opens the app
     * settings.
     */
    public static void showMessageDialog(Context context, String message) {
        showPermissionDialog(context, message, false);
    }

    public static boolean hasLocationPermission(Context context) {
        return checkPermissionState(getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Builds an id from the current time in milliseconds followed by five random digits from 0 to
     * 9. For example, a time of 1000 and the digits 0, 7, 3, 3 and 9 give "100007339". Ids made in
     * the same millisecond differ only in those digits.
     */
    private static String generateUniqueId() {
        StringBuilder uniqueId = new StringBuilder();
        uniqueId.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            int number = random.nextInt(10);
            uniqueId.append(number);
        }
        return uniqueId.toString();
    }

    /**
     * Reads the id from PrefsStore.openFirstPrefs; when it is absent or empty, it generates one
     * with generateUniqueId and stores it under the same key, so later calls return the stored
     * value.
     */
    public static String getDeviceUuid() {
        Application application = getApplication();
        PrefsStore prefs = PrefsStore.openFirstPrefs(application);
        String uuid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateUniqueId();
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
            prefs.commitAsync();
        }
        return uuid;
    }

    /**
     * Wraps the subject and text intent in a system chooser with no title and starts it from the
     * application context.
     */
    public static void shareText(String text, String subject) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), subject);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent shareIntent = Intent.createChooser(intent, null);
        // The flag goes on the chooser because the chooser is the intent actually started from a
        // non-activity context.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(shareIntent);
    }

    /**
     * Builds the settings intent's data URI by appending this app's package name to a fixed
     * prefix, then starts it from the application context with NEW_TASK.
     */
    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Checks another fixed permission through checkPermissionState with the application context.
     */
    public static boolean hasReadPermission() {
        return checkPermissionState(getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

}
