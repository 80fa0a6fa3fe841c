/*
 * Returns true only on API 21 or later, and only when a reflectively loaded class's static
 * no-argument method returns an instance whose second no-argument method returns Boolean.TRUE. Any
 * other outcome yields false: an older API, null results, a non-Boolean answer or any thrown
 * Throwable. The stack trace is printed only when DebugConfig.isDebug() is true.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectionSupportChecker {

    public static boolean isSupported() {
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }
        try {
            Class<?> class0 = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            Method method0 = class0.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (method0 == null) {
                return false;
            }
            // The null receiver means the first method is called as a static method.
            Object instance = method0.invoke(null);
            if (instance == null) {
                return false;
            }

            Method method1 = class0.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (method1 == null) {
                return false;
            }
            Object supported = method1.invoke(instance);
            // instanceof is false for null, so a null answer also gives false.
            return supported instanceof Boolean && (Boolean) supported;
        } catch (Throwable t) {
            if (DebugConfig.isDebug()) {
                t.printStackTrace();
            }
        }
        return false;
    }
}
