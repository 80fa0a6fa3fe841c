/*
 * Wraps the Bugly CrashReport SDK. initCrashReport builds a UserStrategy from the caller's
 * channel, device and version data. It forwards crash-start events to the caller's
 * CrashStartCallback, then starts the SDK with an app ID read from manifest meta-data.
 * readProcessName supplies the current process name so that uploading is enabled only in the main
 * process, or when the name cannot be read. The remaining methods force test crashes of each kind
 * or send a caught throwable.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashHelper {
    /**
     * Returns "" when the package lookup throws, null when PackageInfo is null, and otherwise the
     * manifest versionName.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    public static void initCrashReport(Context context, String appChannel, String udid, String deviceModel,String versionName,String versionCode, boolean debug, CrashStartCallback callback) {
        try {
            String packageName = context.getPackageName();
            // A null name (the read failed) counts as the main process, so upload stays on; a
            // process named, for example, "pkg:remote" differs from "pkg" and turns upload off.
            String processName = readProcessName(android.os.Process.myPid());
// 建议释放版本上传主进程的崩溃
            boolean isManulUpLoad = (processName == null || processName.equals(packageName));

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            strategy.setUploadProcess(isManulUpLoad);
            strategy.setDeviceID(udid);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(appChannel);
            // The app version shown in reports is a decoded format pattern filled with versionName
            // first and versionCode second.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{} , new byte[]{}), versionName,versionCode));
            strategy.setAppPackageName(packageName);
            // The synchronized handler lets concurrent crashes reach the caller's callback one at
            // a time; the map the caller returns becomes the handler's result.
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    return callback.onCrashStart(crashType, errorType, errorMessage, errorStack);
                }
            });
// 调用 initCrashReport 前设置好 strategy 参数
            CrashReport.initCrashReport(context, context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{} , new byte[]{})), debug, strategy);
        }catch (Exception e){
            // Any setup failure is only printed, leaving crash reporting uninitialised without
            // telling the caller.
            e.printStackTrace();
        }
    }

    public static void reportException(Throwable t) {
        CrashReport.postCatchedException(t);
    }

    /**
     * 根据 pid 读取进程名
     */
    public static String readProcessName(int pid) {
        // Builds the path from a decoded prefix, the pid and a decoded suffix, then returns the
        // first line trimmed. A null or empty line is returned untouched, any Throwable yields
        // null, and the reader is closed in every case.
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader( StringDecoder.decode(new byte[]{} , new byte[]{}) + pid
                                                                       + StringDecoder.decode(new byte[]{} , new byte[]{})));
            String processName = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Implemented by the caller of initCrashReport; invoked from the synchronized crash handler
     * with the SDK's crash details.
     */
    public interface CrashStartCallback {
        Map<String, String> onCrashStart(int crashType, String errorType, String errorMessage, String errorStack);
    }

    /**
     * anr检测
     */
    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }
}
