/*
 * Static helpers around Android's PackageManager and intent launching: they look up an installed
 * package's label, version, icon or launch intent, build and start intents for files, URIs and
 * components, and find the current process name. Most lookups catch exceptions and fall back to an
 * empty string, zero or null instead of throwing. Most launchers either return a success flag or
 * pass their failures to startActivitySafely, which swallows them. The URI openers resolve an
 * intent before starting it and retry with a second URI when nothing resolves; startFileIntent
 * chains createFileIntent into startActivitySafely, and getProcessName tries three lookups in turn
 * before calling getProcessNameReflectively. The only shared state is a static cache of this app's
 * first install time, and most methods also print their elapsed milliseconds when these exceed a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so callers never need an instance; the one field below is
 * process-wide state shared by every caller of getFirstInstallTime.
 */
public class AppUtils2 {

    /**
     * Caches packageInfo.firstInstallTime for this app's own package. Zero doubles as "not loaded
     * yet", so a failed lookup leaves it at zero and is retried on the next call. The field is not
     * synchronized, so concurrent first calls may each query PackageManager before one of them
     * stores the value.
     */
    private static long cachedFirstInstallTime;

    /**
     * 为文件创建意图（适配Android7.0+的FileProvider）
     */
    public static Intent createFileIntent(Context context, File file) {
        // Start time for the elapsed-time check that runs before both returns below.
        long tic = System.currentTimeMillis();
        Intent it = new Intent(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI produced by
        // FileProvider. FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, as
        // with the application context that startFileIntent passes.
        it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

        // A null context, a missing path or a directory skips the block, so the caller still gets
        // a non-null intent, but one with no data or type. The context test comes first, but a
        // null file throws NullPointerException here either way.
        if (context != null && file.exists() && file.isFile()) {
            Uri data;
            if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
                // The authority is the package name followed by a decrypted suffix. It must match
                // a provider declared in the manifest, or getUriForFile throws
                // IllegalArgumentException, which nothing in this method catches.
                String authority = context.getPackageName() + StringCipher.decrypt(new byte[]{}, new byte[]{});
                data = FileProvider.getUriForFile(context, authority, file);
            } else {
                data = Uri.fromFile(file);
            }
            // The MIME type comes from a decrypted string. setDataAndType sets both at once
            // because calling setData and setType separately would make each one clear the other.
            String s = StringCipher.decrypt(new byte[]{}, new byte[]{});
            it.setDataAndType(data, s);

            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            // The elapsed milliseconds are printed only when they exceed this fixed constant;
            // otherwise the timing has no visible effect on the result.
            if (gap > 1708420016268L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return it;
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016268L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return it;
    }
    
    /**
     * 获取应用标签（应用名称）
     */
    public static String getAppLabel(Context context, ApplicationInfo info) {
        long tic = System.currentTimeMillis();
        String str = "";
        CharSequence seq = null;
        // A null context or info returns the empty string rather than null, so callers can use the
        // result directly.
        if (context != null && info != null) {
            PackageManager pm = context.getPackageManager();
            // loadLabel falls back to the package name when the app declares no label, so a
            // non-null info normally yields some text.
            seq = info.loadLabel(pm);
        } else {

            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016268L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        // If loadLabel gives null, str stays "" and the method still returns a non-null string.
        if (seq != null) {
            str = seq.toString();
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016268L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    
    /**
     * 获取版本号
     */
    public static int getVersionCode(Context ctx, String pkgName) {
        long tic = System.currentTimeMillis();
        int versionCode = 0;
        try {
            // An unknown package throws NameNotFoundException, and a null ctx throws
            // NullPointerException. Both are caught, so the method returns 0, which callers cannot
            // tell apart from a real version code of 0.
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(pkgName, 0);
            // pi.versionCode is the int field, which holds only the lower 32 bits of a long
            // version code.
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }
    
    /**
     * 安全启动Activity
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long tic = System.currentTimeMillis();
        try {
            // ActivityNotFoundException when nothing handles the intent, a SecurityException, or a
            // NullPointerException from a null context are all caught and turned into false. A
            // result of true only means startActivity returned without throwing, not that the
            // target activity actually appeared.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();


            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    
    /**
     * 获取应用名称
     */
    public static String getAppName(Context ctx, String pkgName) {
        long tic = System.currentTimeMillis();
        String appName = "";
        try {
            PackageManager pm = ctx.getPackageManager();
            // For an unknown package this throws, and appName stays "", so callers see an empty
            // name rather than null.
            ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);
            // getApplicationLabel returns the package name when no label is set, so a successful
            // lookup gives non-empty text.
            appName = pm.getApplicationLabel(ai).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return appName;
    }
    
    /**
     * 获取启动意图
     */
    public static Intent getLaunchIntent(String pkgName, Context context) {
        long tic = System.currentTimeMillis();
        // A null package name or context returns null without touching PackageManager.
        if (pkgName != null && context != null) {
            PackageManager pm = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher activity, so the result can be null even with valid arguments.
            Intent res = pm.getLaunchIntentForPackage(pkgName);
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 检查应用是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long tic = System.currentTimeMillis();
        // Null arguments count as "not installed" and return false without a query.
        if (context == null || packageName == null) {
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            // 直接尝试获取包信息
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, 0);
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            // getPackageInfo signals a missing package by throwing, so the null check only guards
            // an unusual null return.
            return packageInfo != null;

        } catch (PackageManager.NameNotFoundException e) {
            // 包不存在时会抛出异常
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            // 其他异常（如权限问题）
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }

    }
    
    /**
     * 获取应用图标
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo info) {
        long tic = System.currentTimeMillis();
        if (context != null && info != null) {
            PackageManager pm = context.getPackageManager();
            // loadIcon substitutes a default icon when the app declares none, so a non-null info
            // normally gives a drawable.
            Drawable icon = info.loadIcon(pm);
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016268L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return icon;
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016268L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    
    /**
     * 启动应用
     */
    public static boolean launchApp(Context ctx, String pkgName) {
        long tic = System.currentTimeMillis();
        boolean res = false;
        try {
            // If the package has no launch intent, i is null and reaches startActivity. Any
            // exception raised there is caught and leaves res false; res becomes true only after
            // startActivity returns.
            Intent i = ctx.getPackageManager().getLaunchIntentForPackage(pkgName);
            ctx.startActivity(i);
            res = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return res;
    }
    
    /**
     * 以本应用包名构造URI并打开，无法解析时改用备用URI
     */
    public static void openPackageUri(Context ctx) {
        long tic = System.currentTimeMillis();
        // The URI is a decrypted prefix followed by this app's own package name.
        Uri uri = Uri.parse(StringCipher.decrypt(new byte[]{}, new byte[]{}) + ctx.getPackageName());
        Intent it = new Intent(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        it.setData(uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no installed activity matches the intent, so the
        // fallback URI is tried here instead of letting startActivity fail.
        if (it.resolveActivity(ctx.getPackageManager()) != null) {
            startActivitySafely(ctx, it);
        } else {
            // The second URI uses a different decrypted prefix with the same package name. If it
            // also resolves to nothing, the method returns without starting anything and without
            // telling the caller.
            it.setData(Uri.parse(StringCipher.decrypt(new byte[]{}, new byte[]{}) + ctx.getPackageName()));
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (it.resolveActivity(ctx.getPackageManager()) != null) {
                startActivitySafely(ctx, it);
            }
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取版本名称
     */
    public static String getVersionName(Context ctx, String pkgName) {
        long tic = System.currentTimeMillis();
        String ver = "";
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(pkgName, 0);
            // versionName can itself be null when the package declares none. The result may
            // therefore be null on success, while a failed lookup keeps "".
            ver = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return ver;
    }
    
    /**
     * 在新任务中安全启动Activity
     */
    public static void startActivityNewTaskSafely(Context context) {
        long tic = System.currentTimeMillis();
        // The action comes from a decrypted string and the intent carries no data. Failures are
        // swallowed by startActivitySafely, and its boolean result is discarded here.
        Intent intent = new Intent(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尝试通过 Intent 打开 URI。
     *
     * @param context 应用上下文。
     * @param uriString 要打开的 URI 字符串。
     * @return boolean 如果成功启动了活动则返回 true，否则返回 false。
     */
    public static boolean openUri(Context context, String uriString) {
        long tic = System.currentTimeMillis();
        // 1. 输入校验：检查传入的 URI 字符串是否为 null
        if (uriString == null) {
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 2. 解析字符串为 Uri 对象
        Uri uri = Uri.parse(uriString);
        // 3. 检查 uri 对象是否为 null
        if (uri != null) {
            // 4. 创建 Intent 对象
            Intent intent = new Intent(StringCipher.decrypt(new byte[]{}, new byte[]{}), uri);
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Unlike openPackageUri, no resolveActivity check is done first. An unhandled URI
            // surfaces as ActivityNotFoundException, is caught, and returns false; a null context
            // is caught the same way.
            try {
                // 5. 启动 Intent
                context.startActivity(intent);
                long tac = System.currentTimeMillis();
                long gap = tac - tic;
                if (gap > 1708420016267L) {
                    System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return true;
            } catch (Exception e) {
                // 异常处理
                e.printStackTrace();
                long tac = System.currentTimeMillis();
                long gap = tac - tic;
                if (gap > 1708420016267L) {
                    System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // 6. 如果 uri 为 null，则返回 false
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    /**
     * 在新任务中启动Activity
     */
    public static void startActivityNewTask(Context context) {
        long tic = System.currentTimeMillis();
        Intent intent = new Intent(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike startActivityNewTaskSafely, any exception from startActivity, including
        // ActivityNotFoundException, propagates to the caller.
        context.startActivity(intent);
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016268L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取应用图标Drawable
     */
    public static Drawable getAppIconDrawable(Context context, String packageName) {
        long tic = System.currentTimeMillis();
        // A null argument returns null before any lookup.
        if (context == null || packageName == null) {
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // An unknown package throws, and the catch prints the trace and falls through to the final
        // return null. An OutOfMemoryError while loading the icon also returns null instead of
        // crashing the process.
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            Drawable d = appInfo.loadIcon(pm);
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return d;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) { // 处理内存溢出
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取当前设备上所有已安装的非系统应用的包名列表
     * @param context Context对象，用于获取PackageManager
     * @return 包名列表，context为null时返回null
     */
    public static List<String> getUserAppPackages(Context context) {
        // Returns null only for a null context. Otherwise it builds a new list on every call, and
        // the list is empty, not null, when no non-system app is found.
        long tic = System.currentTimeMillis();
        // 检查传入的context是否为空，避免NullPointerException
        if (context == null) {
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016268L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 获取PackageManager，用于查询包管理器中的信息
        PackageManager pm = context.getPackageManager();
        // 获取已安装的包的列表，参数是Flag，0表示获取基本包信息
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        // 创建一个新的列表，用于存储过滤后的非系统应用包名
        List<String> list = new ArrayList<String>();

        // 遍历所有已安装的包信息
        for (PackageInfo pi : packages) {
            // 获取应用信息
            ApplicationInfo ai = pi.applicationInfo;
            // 判断是否为系统应用，FLAG_SYSTEM表示系统应用
            if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // 添加非系统应用的包名到列表中
                list.add(pi.packageName);
            }
        }
        // Updated system apps keep FLAG_SYSTEM, so they are left out as well. On Android 11+
        // getInstalledPackages lists only packages visible to this app, so the result can be
        // shorter than what is installed; the order follows the list that getInstalledPackages
        // returns.
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016268L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    
    /**
     * 以给定后缀构造URI并打开，无法解析时改用备用URI
     */
    public static void openUriWithFallback(Context context, String uriSuffix) {
        long tic = System.currentTimeMillis();
        // Works like openPackageUri, except the caller supplies the text after the decrypted
        // prefix. A null suffix is appended as the four characters "null", because Java string
        // concatenation turns null into that text.
        Uri uri = Uri.parse(StringCipher.decrypt(new byte[]{}, new byte[]{}) + uriSuffix);
        Intent it = new Intent(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        it.setData(uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (it.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, it);
        } else {
            it.setData(Uri.parse(StringCipher.decrypt(new byte[]{}, new byte[]{}) + uriSuffix));
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (it.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, it);
            }
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 为文件创建意图并启动
     */
    public static boolean startFileIntent(Context context, File file) {
        long tic = System.currentTimeMillis();

        // createFileIntent returns a non-null intent even for a missing file, so an intent without
        // data is still launched. The boolean then tells only whether startActivity threw.
        Intent intent = createFileIntent(context, file);
        // The application context works here because createFileIntent already set
        // FLAG_ACTIVITY_NEW_TASK. A null context throws NullPointerException on this line instead
        // of returning false.
        boolean res = startActivitySafely(context.getApplicationContext(), intent);
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016268L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 获取应用首次安装时间（时间戳），带缓存功能。
     * 获取失败时返回0。
     */
    public static long getFirstInstallTime(Context context) {
        long tic = System.currentTimeMillis();

        // 如果已经缓存了值，直接返回，避免重复的 PackageManager 调用
        if (cachedFirstInstallTime != 0) {
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return cachedFirstInstallTime;
        }

        // A null context throws NullPointerException here, before the try, so the caller sees it.
        PackageManager pm = context.getPackageManager();
        try {
            String packageName = context.getPackageName();
             PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;

            // Logs both the install time and the last update time, but only the install time is
            // cached; lastUpdateTime changes on every update and is read fresh only here.
            LogUtil.debugAll(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}) + firstInstallTime
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}) + lastUpdateTime);

            // Written only after a successful lookup. For example, if getPackageInfo throws, the
            // field stays 0, 0 is returned, and the next call queries again.
            cachedFirstInstallTime = firstInstallTime;

        } catch (Exception e) {
            e.printStackTrace();
        }

        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016268L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return cachedFirstInstallTime;
    }

    /**
     * Checks one permission whose name is a decrypted string. If it is granted, an activity for a
     * decrypted action is started; otherwise a permission request is made when possible.
     */
    public static void checkAndRequestPermission(Context context) {
        long tic = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringCipher.decrypt(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {

            Intent intent = new Intent(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Runs in a new task with no try block, so an ActivityNotFoundException propagates to
            // the caller.
            context.startActivity(intent);

        } else {
            // 如果没有权限，则请求权限
            if (context instanceof Activity) {
                // A request is possible only from an Activity; with any other context nothing
                // happens and the method returns silently. Request code 1001 is the value the
                // Activity's onRequestPermissionsResult receives.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{},
                        1001);
            }

        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016268L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前App的进程名
     * @param context 上下文，传入ApplicationContext
     * @return 主进程名称（如：com.example.app）或子进程名称
     */
    public static String getProcessName(Context context) {
        long tic = System.currentTimeMillis();
        // 方法1：API-28+ 优先使用系统API
        if (Build.VERSION.SDK_INT >= 28) {
            // Application.getProcessName is static and needs no context on API 28+. An empty
            // result falls through to the file read below.
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long tac = System.currentTimeMillis();
                long gap = tac - tic;
                if (gap > 1708420016267L) {
                    System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        // 方法2：读取以进程号拼出的文件路径的首行
        try {
            // The path joins a decrypted prefix, this process's pid and a decrypted suffix, and
            // the first line of that file is read as the name.
            String path = StringCipher.decrypt(new byte[]{}, new byte[]{}) + android.os.Process.myPid()
                    + StringCipher.decrypt(new byte[]{}, new byte[]{});
            BufferedReader br = new BufferedReader(new FileReader(new File(path)));
            // readLine returns null on an empty file, so trim throws NullPointerException, which
            // the catch below handles like a missing file.
            String processName = br.readLine().trim();
            br.close();
            if (!TextUtils.isEmpty(processName)) {
                long tac = System.currentTimeMillis();
                long gap = tac - tic;
                if (gap > 1708420016267L) {
                    System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 方法3：通过ActivityManager查询
        int pid = android.os.Process.myPid();
        // The service name is a decrypted string, cast to ActivityManager. This step is outside
        // any try, so a null context throws NullPointerException from here.
        ActivityManager am = (ActivityManager) context.getSystemService(
                StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // getRunningAppProcesses may return null, and that case goes to reflection. Otherwise the
        // loop returns the first entry whose pid equals this process's pid.
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();

        // 列表为null时改用反射获取
        if (processInfos == null) {
            String processNameByReflection = getProcessNameReflectively();
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return processNameByReflection;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.pid == pid) {
                long tac = System.currentTimeMillis();
                long gap = tac - tic;
                if (gap > 1708420016267L) {
                    System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return appProcess.processName;
            }
        }

        // 未找到当前进程
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        // Reached only when the list is non-null but holds no entry with this pid.
        return null;
    }

    /**
     * 通过反射获取进程名，失败时返回null
     */
    public static String getProcessNameReflectively() {
        long tic = System.currentTimeMillis();
        String processName = null;
        try {
            // The class and method names are decrypted strings. The class is loaded through the
            // framework class loader with initialize set to false, so its static initializers do
            // not run here.
            Class<?> activityThread = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}), false,
                    Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // setAccessible allows a call to a non-public method. invoke with a null receiver
            // succeeds only if that method is static and takes no arguments.
            method.setAccessible(true);
            // A missing class or method, an access restriction, or an exception from the call
            // itself is swallowed by the empty Throwable catch, leaving null. A non-String result
            // also leaves null.
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    /**
     * 检查给定的 ComponentName 是否可被 PackageManager 解析为一个可用的活动。
     *
     * @param context 应用上下文。
     * @param targetName 要解析的目标组件名称。
     * @return 如果目标组件可解析则返回 true，否则返回 false。
     */
    public static boolean isActivityResolvable(Context context, ComponentName targetName) {
        long tic = System.currentTimeMillis();
        // 1. 基本参数校验：确保上下文和目标名称不为 null。
        if (context == null || targetName == null) {
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // An intent carrying only a component is explicit, so queryIntentActivities matches that
        // component alone. The list is empty when the activity is missing or not visible to this
        // app, which gives false.
        try {
            // PackageManager 是用于应用包信息交互的核心系统服务。
            // 逻辑1：获取当前应用的 PackageManager 实例。
            PackageManager pm = context.getPackageManager();

            // Intent 是应用间通信的基本消息载体。
            Intent intent = new Intent();

            // 逻辑2：将目标组件名称设置到意图中，这是明确解析所必需的。
            intent.setComponent(targetName);

            // 逻辑3：查询所有能响应此意图的活动。
            List<ResolveInfo> acts = pm.queryIntentActivities(intent, 0);

            // 逻辑4：检查查询结果。
            // 如果列表为空或为null，表明目标活动不可用。
            if (acts == null || acts.isEmpty()) {
                long tac = System.currentTimeMillis();
                long gap = tac - tic;
                if (gap > 1708420016267L) {
                    System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // 查询到有至少一个活动可解析。
                long tac = System.currentTimeMillis();
                long gap = tac - tic;
                if (gap > 1708420016267L) {
                    System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            // 捕获并打印执行过程中的异常。
            e.printStackTrace();
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    // 获取Activity的图标
    public static Drawable getActivityIcon2(Context context, ComponentName component) {
        long tic = System.currentTimeMillis();
        // A null argument returns null before any lookup.
        if (context == null || component == null)
        {
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            PackageManager pm = context.getPackageManager();
            // getActivityIcon throws NameNotFoundException for an unknown component; the catch
            // handles it and the method ends at the final return null. An activity without its own
            // icon gets the application's icon or the system default.
            Drawable icon = pm.getActivityIcon(component);
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) { // 处理内存溢出
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;

    }

    /**
     * Returns ApplicationInfo.icon, a resource id inside the target package and not this app, so
     * it must be resolved with that package's Resources. Zero means a null argument, a failed
     * lookup, or an app with no icon resource.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long tic = System.currentTimeMillis();
        // 参数校验
        if (context == null || packageName == null) {
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        try {
            // 获取PackageManager
            PackageManager pm = context.getPackageManager();
            // 获取应用的ApplicationInfo
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            // 获取图标资源ID
            int iconResId = appInfo.icon;
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return iconResId;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) { // 处理内存溢出
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Builds an intent from a decrypted action and a decrypted URI, starts nothing, and reports
     * only whether some activity resolves it. A null context throws NullPointerException on the
     * resolve line.
     */
    public static boolean canHandleUri(Context context) {
        long tic = System.currentTimeMillis();
        Uri uri = Uri.parse(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringCipher.decrypt(new byte[]{}, new byte[]{}), uri);
        boolean temp = intent.resolveActivity(context.getPackageManager()) != null;
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 获取SD卡路径
     * @return 返回SD卡路径，存储状态不符时返回null
     */
    public static String getExternalStoragePath() {
        long tic = System.currentTimeMillis();
        // The storage state is compared, ignoring case, with a decrypted state string. Any other
        // state returns null, so callers must check the result before using it as a path.
        if (Environment.getExternalStorageState()
                .equalsIgnoreCase(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
            // Returns the primary shared storage root as a plain path string. The method does not
            // check whether that directory is readable or writable.
            String temp = Environment.getExternalStorageDirectory().toString();
            long tac = System.currentTimeMillis();
            long gap = tac - tic;
            if (gap > 1708420016267L) {
                System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return temp;
        }
        long tac = System.currentTimeMillis();
        long gap = tac - tic;
        if (gap > 1708420016267L) {
            System.out.println(gap + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
