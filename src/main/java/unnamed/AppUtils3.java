/*
 * Static helpers over PackageManager, ActivityManager and NotificationManager. They cover package
 * lookups (icon, label, version, install state, archive validity), launching apps and activities,
 * foreground and task checks, process-name lookup and a notification that cancels itself. Many
 * lookups catch exceptions and return null, 0, an empty string or false instead of throwing, so
 * callers must read those values as "unknown". The class holds no fields. Only
 * getCurrentProcessName calls another helper here: it falls back to getReflectedProcessName.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils3 {

    public static Drawable getAppIcon(Context context, String packageName) {
        // A null context, an empty name or a package that cannot be found all give null instead of
        // an exception.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        final PackageManager packageManager = context.getPackageManager();
        try {
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(packageManager);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getReflectedProcessName() {
        try {
            // Loads a class by a decoded name without initializing it and invokes a static
            // no-argument method on it with a null receiver. Any Throwable, or a result that is
            // not a String, yields null.
            Class<?> activityThreadClass =
                    Class.forName(StringDecoder.decode(new byte[0], new byte[0]), false, Application.class.getClassLoader());
            Method method = activityThreadClass.getDeclaredMethod(StringDecoder.decode(new byte[0], new byte[0]));
            method.setAccessible(true);
            Object obj = method.invoke(null);
            if (obj instanceof String) {
                return (String) obj;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 判断指定路径的apk文件是否有效
     * @param apkFilePath apk路径
     */
    public static Boolean isApkFileValid(Context context, String apkFilePath) {
        // Starts empty so that an unparsable archive, a null PackageInfo or a thrown exception all
        // make the method return false.
        String packageName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(
                    apkFilePath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                packageName = packageInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
            // ignore
        }
        return !TextUtils.isEmpty(packageName);
    }

    public static String getTopActivityClassName(Context context) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        // Only the first 10 running tasks are considered.
        List<ActivityManager.RunningTaskInfo> appTask = manager.getRunningTasks(10);
        final String currPackageName = context.getPackageName();
        if (appTask == null || appTask.isEmpty()) {
            return null;
        }
        int size = appTask.size();
        int index = 0;
        // Picks the first task whose top or base activity belongs to this app. If no task matches,
        // index stays 0, and the top activity of the first task is returned even if it belongs to
        // another package.
        for (int i = 0; i < size; i++) {
            ActivityManager.RunningTaskInfo taskInfo = appTask.get(i);
            if (taskInfo.topActivity.getPackageName().equals(currPackageName) || taskInfo.baseActivity.getPackageName().equals(currPackageName)) {
                index = i;
                break;
            }
        }
        return appTask.get(index).topActivity.getClassName();
    }


    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        // Scans up to 50 tasks and moves forward the first one whose top activity is in this
        // package. If none matches, nothing happens.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo rti : taskList) {
            if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(rti.id, 0);
                break;
            }
        }
    }

    public static int getVersionCode(Context context, String packageName) {
        // 0 is returned when the package is missing or the lookup throws.
        int version = 0;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            version = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name returns false without querying PackageManager. A lookup
        // exception leaves pi null, which also yields false.
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageInfo pi = null;
            try {
                pi = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {

            }
            return pi != null;
        }
        return false;
    }

    public static String getVersionName(Context context, String packageName) {
        // Starts as an empty string, so a missing package or a failed lookup returns "" rather
        // than null.
        String name = "";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            name = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getAppLabel(Context context, String packageName) {
        // Any failure, including a package that does not exist, returns null.
        try {
            final PackageManager packageManager = context.getPackageManager();
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 安全启动activity
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
            // added. The flag is set on the caller's own Intent object.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            // True only when a process is at IMPORTANCE_FOREGROUND and its name equals this app's
            // main process name from ApplicationInfo, so a foreground secondary process with a
            // different name does not count.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean launchApp(Context context, String packageName) {
        try {
            // Any exception thrown while resolving or starting the launch intent is logged and
            // reported as false.
            final Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isAppRunningInTask(Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        final List<ActivityManager.RunningTaskInfo> appTask = am.getRunningTasks(50);
        final String packageName = context.getPackageName();
        // True if the top activity of any of the first 50 tasks is in this package. Unlike
        // getTopActivityClassName, base activities are not checked here.
        for (ActivityManager.RunningTaskInfo task : appTask) {
            if (task.topActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }

        return false;
    }

    public static String getCurrentProcessName(Context context) {
        // Tries three sources in order: Application.getProcessName on API 28 and above, then the
        // first line of a file whose path is built around the current pid, then ActivityManager's
        // running-process list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            File file = new File(StringDecoder.decode(new byte[0], new byte[0])
                    + android.os.Process.myPid()
                    + StringDecoder.decode(new byte[0], new byte[0]));
            BufferedReader localBufferedReader = new BufferedReader(new FileReader(file));
            // The line is trimmed before the emptiness check. A failed read or an empty line falls
            // through to the next source.
            String processName = localBufferedReader.readLine().trim();
            localBufferedReader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        List<ActivityManager.RunningAppProcessInfo> mRunningAppProcessInfo = mActivityManager.getRunningAppProcesses();
        // The reflection fallback runs only when the process list itself is null. A non-null list
        // with no entry for this pid returns null.
        if (mRunningAppProcessInfo != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : mRunningAppProcessInfo) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
            return null;
        }
        return getReflectedProcessName();
    }

    /**
     * 显示通知
     */
    public static void showNotification(@DrawableRes int iconId, Context context, String title, String content) {

        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
            // Built with high priority and auto-cancel, so the notification also goes away when
            // the user taps it.
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(iconId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            final String tag = context.getString(R.string.app_name);
            // The tag (the app name) and this fixed id together identify the notification. A later
            // call therefore replaces the one still showing, and the delayed cancel below removes
            // whichever is current.
            int id = 65670;
            notificationManager.notify(tag, id, notification);
            // Reports the posted notification to PushAutoTrackHelper with the same tag and id.
            PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);

            // A plain background thread sleeps 2000 ms and then cancels by the same tag and id. If
            // it is interrupted, it logs the interruption and cancels at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 2s 后自动删除通知
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), id);
                }
            }).start();
        } catch (Exception e) {

        }
    }


}
