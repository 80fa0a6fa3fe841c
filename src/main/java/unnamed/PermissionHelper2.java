/*
 * Lazily created singleton that gates one runtime permission request. It caches two timestamps
 * from a preferences store, keeps them in sync as requests are recorded, and schedules a tip
 * through PermissionTipScheduler while the system request is pending. requestPermission grants at
 * once if the permission is already held. If a settings prompt was recorded within the last day,
 * it sends the user to this app's settings. Otherwise it records the time, shows the tip, asks
 * through PermissionUtils and cancels the tip on either outcome. Each public method times itself
 * and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class PermissionHelper2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 86,400,000 ms, which fits in an int and widens to long when compared with timestamps.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    private static PermissionHelper2 instance;

    /**
     * In-memory copies of two stored timestamps. They are loaded once in the constructor and later
     * updated only by recordRequest.
     */
    private long lastRequestTime;
    private long lastSettingsPromptTime;

    private PermissionTipScheduler permissionRecord;

    /**
     * Reads the store through AppBootstrap's application, so the first getInstance call needs that
     * application to be available.
     */
    private PermissionHelper2() {
        PrefsStore2 prefs = new PrefsStore2(AppBootstrap.getApplication(), StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        lastRequestTime = prefs.getLong(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        lastSettingsPromptTime = prefs.getLong(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        permissionRecord = new PermissionTipScheduler();
    }

    /**
     * Double-checked locking makes the first caller create the instance. Later calls return it
     * without locking.
     */
    public static PermissionHelper2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PermissionHelper2.class) {
                if (instance == null) {
                    instance = new PermissionHelper2();
                }
            }
        }
        PermissionHelper2 result = instance;
        long executionTime = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold. Ordinary calls
        // print nothing, and the same check ends each public method here.
        if (executionTime > 1708420016633L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Persists the current time under any key. The time is mirrored into a cached field only when
     * the key equals one of two fixed keys; other keys are stored without touching the fields.
     */
    public void recordRequest(String key) {
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        new PrefsStore2(AppBootstrap.getApplication(), StringDecoder.decode(
                new byte[]{}, new byte[]{})).putLong(key,
                currentTime);

        // The first fixed key updates lastRequestTime and the second updates
        // lastSettingsPromptTime. The else-if means a key can update at most one of them.
        if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(key)) {
            lastRequestTime = currentTime;
        } else if (StringDecoder.decode(
                new byte[]{},
                new byte[]{}).equals(key)) {
            lastSettingsPromptTime = currentTime;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708420016633L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Schedules the tip message. resetRecords is the matching call that cancels it once the
     * request is answered.
     */
    public void recordPermission(String message) {
        long startTime = System.currentTimeMillis();
        permissionRecord.scheduleShow(message);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708420016633L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetRecords() {
        long startTime = System.currentTimeMillis();
        permissionRecord.cancelScheduled();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708420016633L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the startup stage by platform level. Below API 23 there are no runtime permissions,
     * so it logs and schedules stage 1; otherwise it schedules stage 2.
     */
    public void updateRequestState(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogUtil.errorLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            StartupManager.getInstance().scheduleStage(1);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708420016633L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StartupManager.getInstance().scheduleStage(2);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708420016633L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads straight from the store on each call, so it can return values for keys the cached
     * fields do not track.
     */
    public long getRecordedTime(String key) {
        long startTime = System.currentTimeMillis();
        long result = new PrefsStore2(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{})).getLong(key);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708420016633L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * On each path exactly one of grantCallback or rejectCallback runs. On the request path, which
     * one runs is decided later by the library's callback rather than before this method returns.
     */
    public void requestPermission(Activity activity, String plusMessage, Runnable grantCallback,
                                  Runnable rejectCallback) {
        long startTime = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(
                new byte[]{},
                new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // An already-held permission returns at once, without recording a time or scheduling a
            // tip.
            grantCallback.run();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708420016633L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Prompted within the last day: send the user to the app settings instead of asking again
        if (lastSettingsPromptTime != 0 &&
                (System.currentTimeMillis() - lastSettingsPromptTime) < ONE_DAY_MILLIS) {
            // Reached only when lastSettingsPromptTime is nonzero and less than a day old, with
            // zero treated as never recorded. For example, a prompt stored 3 hours ago lands here,
            // and one stored 25 hours ago falls through to a new request.
            LogUtil.errorLog(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            // rejectCallback runs before the settings screen opens. No timestamp is written on
            // this path, so it repeats until the day has passed.
            rejectCallback.run();
            ToastUtils.showLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Builds an intent with a package URI for this app. FLAG_ACTIVITY_NEW_TASK is added
            // before starting it.
            Intent intent =
                    new Intent(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708420016633L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The request time is saved before asking. Then the tip is scheduled, and an empty or null
        // plusMessage is replaced by a fixed default text.
        recordRequest(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        recordPermission(TextUtils.isEmpty(plusMessage) ? StringDecoder.decode(
                new byte[]{},
                new byte[]{}) : plusMessage);

        // Captured just before the library request so onDenied can measure how quickly the denial
        // arrived.
        final long start = System.currentTimeMillis();
        PermissionUtils.permission(
                PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{},
                        new byte[]{})))
                .rationale((activity1, shouldRequest) -> {
                    long startTime1 = System.currentTimeMillis();
                    // The rationale step always answers again(true), so the request continues with
                    // no explanation screen of its own.
                    shouldRequest.again(true);
                    long executionTime1 = System.currentTimeMillis() - startTime1;
                    if (executionTime1 > 1708420016632L) {
                        System.out.println(executionTime1 + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        long startTime2 = System.currentTimeMillis();
                        // Cancels the pending tip before notifying the caller, the same as on the
                        // denied path.
                        resetRecords();
                        grantCallback.run();
                        long executionTime2 = System.currentTimeMillis() - startTime2;
                        if (executionTime2 > 1708420016632L) {
                            System.out.println(executionTime2 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        long startTime3 = System.currentTimeMillis();
                        resetRecords();
                        boolean isDeniedForeverNotEmpty =
                                permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean isDeniedNotEmpty =
                                permissionsDenied != null && permissionsDenied.size() > 0;
                        // The settings redirect needs both lists to be non-empty. A denial with
                        // only one of them non-empty just runs rejectCallback.
                        if (isDeniedForeverNotEmpty && isDeniedNotEmpty) {
                            // Denied almost instantly, so no dialog was shown: open the app settings
                            if (System.currentTimeMillis() - start < 500) {
                                // A denial within 500 ms of the start means the user had no time
                                // to see a dialog. For example, 120 ms opens the settings screen,
                                // while 2000 ms does not.
                                ToastUtils.showLong(
                                        StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                Intent intent = new Intent(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}));
                                intent.setData(Uri.fromParts(StringDecoder.decode(
                                                new byte[]{}, new byte[]{}), activity.getPackageName(),
                                        null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                        }
                        // Runs on every denial, whether or not the settings screen was opened.
                        rejectCallback.run();
                        long executionTime3 = System.currentTimeMillis() - startTime3;
                        if (executionTime3 > 1708420016632L) {
                            System.out.println(executionTime3 + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                        }
                    }
                }).theme(ScreenUtils::setFullScreen).request();
        // request() only issues the request and the callbacks fire later, so this timing covers
        // only starting it.
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708420016633L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
