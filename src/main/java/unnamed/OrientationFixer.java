/*
 * On Android 8.0 (API 26) only, resets an activity's requested screen orientation to unspecified
 * when a reflective check on its styled attributes returns true. shouldUnlockOrientation loads a
 * styleable array from a class and field named by StringDecoder output, obtains those attributes
 * from the activity, and passes them to a static ActivityInfo method also named that way. Only a
 * true result leads to unlockOrientation, which writes SCREEN_ORIENTATION_UNSPECIFIED into the
 * activity's ActivityInfo field. Reflection failures are printed and count as false.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {
    private static boolean unlockOrientation(Activity activity) {
        try {
            Field activityInfoField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activityInfoField.setAccessible(true);
            // 获取 ActivityInfo
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean shouldUnlockOrientation(Activity activity) {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class
                .forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getField(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get(null);
            // 获取样式属性
            TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        TypedArray.class);
            m.setAccessible(true);
            // 反射调用 ActivityInfo 的静态方法
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void fixOrientation(Activity activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && shouldUnlockOrientation(activity)) {
            unlockOrientation(activity);
        }
    }
}
