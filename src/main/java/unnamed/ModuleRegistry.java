/*
 * Static registry that maps module names to classes, creates each class reflectively in
 * initModules, attaches it to the Application and stores the instance under the same name.
 * registerModule must run before initModules for a class to be created.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {

    private static final Map<String, Class<?>> moduleClasses = new HashMap<>();

    /**
     * 各模块实例
     */
    private static final Map<String, AppLifecycle> moduleInstances = new HashMap<>();

    /**
     * 获取对应的模块实例(可能为null)
     */
    @Nullable
    public static <T extends AppLifecycle> T getModule(Class<T> cls) {
        // Looks up by canonical class name, so a hit requires the module to have been registered
        // under exactly that name; otherwise the result is null. The cast is unchecked.
        return (T) moduleInstances.get(cls.getCanonicalName());
    }

    /**
     * 注册模块名和模块类
     *
     * @param className 每个模块都有的本初始化类
     */
    public static void registerModule(String moduleName, Class<?> className) {
        moduleClasses.put(moduleName, className);
    }

    /**
     * 初始化每个模块
     */
    public static void initModules(Application application) {
        // Any stored instance means initialization already happened, so later calls return at
        // once; if every class failed to instantiate, the map stays empty and a repeat call tries
        // again.
        if (!moduleInstances.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Class<?>> entry : moduleClasses.entrySet()) {
            // 遍历 Class 并实例化
            AppLifecycle appLifecycle = null;
            try {
                // Class.newInstance needs an accessible no-arg constructor; any failure here,
                // including a ClassCastException for a class that is not an AppLifecycle, is
                // logged and that entry is skipped.
                appLifecycle = (AppLifecycle) entry.getValue().newInstance();
            } catch (Exception e) {
                LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (appLifecycle == null) {
                continue;
            }
            // 调用每个模块的初始化方法
            appLifecycle.attach(application);
            moduleInstances.put(entry.getKey(), appLifecycle);
        }
    }
}
