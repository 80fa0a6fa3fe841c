/*
 * Opens this app's system notification settings and reports whether notifications are enabled,
 * choosing the approach by device model and SDK level. openNotificationSettings builds an Intent
 * whose action, extras and data all come from StringDecoder. It has one branch for the model
 * matched by isSpecialModel and three chosen by SDK_INT. areNotificationsEnabled2 returns true
 * below SDK 19, queries AppOpsManager by reflection for SDK 19 to 23, and asks
 * NotificationManagerCompat from SDK 24. Every method repeats the clock-gap print check, which
 * does not affect results.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public class NotificationSettingsHelper {

    /**
     * Name of the AppOpsManager method looked up by reflection, which must take (int, int, String)
     * to match paramTypes below.
     */
    private static final String OP_CHECK_METHOD = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of a static AppOpsManager field whose Integer value is passed as the op code, the first
     * argument.
     */
    private static final String OP_FIELD = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isSpecialModel() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when Build.MODEL equals the decoded text exactly, case included; equals is
        // called on the decoded string, so a null MODEL simply gives false.
        boolean isSpecial = StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(Build.MODEL);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016535L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSpecial;
    }

    public static void openNotificationSettings(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isSpecialModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{},
                    new byte[]{}), context.getPackageName(), null));
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            // SDK 26 and up and SDK 22 to 25 both pass the package name and uid as extras. SDK 21
            // and lower fall through to a data-URI form like the special-model branch.
            if (sdkInt >= 26) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), context.getApplicationInfo().uid);
            } else if (sdkInt > 21) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{},
                        new byte[]{}), context.getPackageName(), null));
            }
        }
        // startActivity throws ActivityNotFoundException if no activity handles the intent, and
        // nothing here catches it.
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016535L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        int sdkInt = Build.VERSION.SDK_INT;
        boolean isOpen = true;
        // Below SDK 19 nothing is checked, so notifications are assumed enabled.
        if (sdkInt < 19) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016534L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        if (sdkInt < 24) {
            // The cast assumes the decoded service name yields an AppOpsManager.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            int mode;
            try {
                // Reflectively query the app op mode for this package
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                String methodName = OP_CHECK_METHOD;
                Class[] paramTypes = new Class[3];
                // Signature (int, int, String), filled below as op code, uid and package name.
                paramTypes[1] = paramTypes[0] = int.class;
                paramTypes[2] = String.class;
                // get(Integer.class) reads a static field, so its argument object is ignored.
                mode = (Integer) appOpsClass.getMethod(methodName, paramTypes)
                        .invoke(mAppOps, ((Integer) appOpsClass.getDeclaredField(OP_FIELD).get(Integer.class)).intValue(),
                        uid, pkg);
            } catch (Exception e) {
                // Any reflection failure, such as a missing method or field, makes the method
                // report notifications as disabled.
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708420016535L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            // Mode 0 (MODE_ALLOWED) counts as enabled, and any other mode means notifications are
            // off.
            if (mode != 0) {
                isOpen = false;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708420016535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return isOpen;
        }
        // From SDK 24 the compat library answers directly, with no reflection.
        boolean isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708420016535L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNotificationEnabled;
    }
}
