/*
 * Checks whether the app's notifications are allowed and opens its notification settings, choosing
 * per API level between framework calls and reflection on names produced by StringDecoder.
 * isChannelEnabled builds on areNotificationsEnabled3, so a channel counts as enabled only while
 * app-wide notifications are on. openNotificationSettings picks a settings intent by device model
 * and API level, and falls back to the app details screen when the launch throws. All methods are
 * static and share no mutable state.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * Fetches a system service and calls a no-argument collapse method on it by reflection. If the
     * service is unavailable, the method returns without doing anything.
     */
    public static void collapseStatusBar(Context context) {
        Object statusBarManager = context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (statusBarManager == null) {
            return;
        }
        try {
            Class<?> statusBarManagerClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Method collapse;
            // The method name differs by platform level: API 16 and below look up one name, later
            // levels another.
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarManagerClass.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                collapse = statusBarManagerClass.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarManager);
        } catch (Exception ex) {
            // Any reflection failure is printed and swallowed, so callers get no sign that nothing
            // happened.
            ex.printStackTrace();
        }
    }

    /**
     * 判断用户是否禁用了指定渠道的通知
     */
    public static boolean isChannelEnabled(Context context, String pushChannelId) {
        // The app-wide check runs first, so an app with notifications turned off reports false for
        // every channel id.
        if (!areNotificationsEnabled3(context)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = ((NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getNotificationChannel(pushChannelId);
            // A channel id with no matching channel counts as enabled. Before Android O, only the
            // app-wide result decides.
            if (channel == null) {
                return true;
            }
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Below KitKat this always returns true. API 19 to 23 call AppOpsManager.checkOpNoThrow by
     * reflection and require MODE_ALLOWED. Nougat and later ask NotificationManagerCompat. For
     * example, on API 21 the reflection path runs, and any exception there yields false.
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled3(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpNoThrowMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opPostNotificationField);

                // The op code is read from the reflected field, then passed with the app uid and
                // package name.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Names used by the reflection in areNotificationsEnabled3, decoded once when the class is
     * initialized.
     */
    private static final String checkOpNoThrowMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opPostNotificationField = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isSpecialDevice() {
        // True only when Build.MODEL matches the decoded string exactly, case included.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the activity start even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The special model, and API 21 and below, name the package through a data URI. API 22 and
        // later pass the package name and uid as extras instead.
        if (isSpecialDevice()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If launching the chosen intent throws, this opens the app details settings screen
            // for the same package instead.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }
}
