/*
 * Tracks Android activity lifecycle callbacks to keep a weak reference to the most recently
 * created, started or resumed activity and to count started activities. When that count goes from
 * 0 to 1, a foreground LifecycleEvent(1) is posted; when it goes from 1 to 0, a background
 * LifecycleEvent(2) is posted. The reference is static and shared by every instance, while the
 * count belongs to each instance and stays balanced only if that instance sees every matching
 * start and stop. An optional SessionTracker, built from the config's note text, is notified on
 * create, start and stop. Each callback also times its own body and prints the elapsed
 * milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

/**
 * 应用生命周期追踪器
 * 负责监听 Activity 生命周期事件，维护当前 Activity 引用，
 * 并在应用切到前台或后台时触发相关逻辑。
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 当前 Activity 的弱引用。
     * 使用弱引用避免内存泄漏。
     */
    private static WeakReference<Activity> currentActivityRef;

    /**
     * 处于 started 状态的 Activity 数量。
     * 大于 0 表示应用处于前台，为 0 表示应用切到后台。
     */
    private int startedCount;

    /**
     * 标记是否为首次创建 Activity。
     */
    private boolean isFirstLaunch = true;

    /**
     * 会话监听器。
     * 仅在配置提供了非空文本时创建，否则为 null。
     */
    private final SessionTracker lifecycleListener;

    /**
     * 构造方法
     * 根据配置创建会话监听器（配置文本为空时不创建）
     */
    public ActivityLifecycleTracker(AdConfig7 config) {
        // A null config is handled like empty note text: TextUtils.isEmpty is true for both null
        // and "", so either way the listener stays null and every later notification is skipped.
        String noteText = config == null ? null : config.getAdNoteText();
        if (TextUtils.isEmpty(noteText)) {
            lifecycleListener = null;
        } else {
            lifecycleListener = new SessionTracker(noteText);
        }
    }

    /**
     * 获取当前 Activity 引用。
     *
     * @return 当前 Activity，如果不存在则返回 null
     */
    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        // Copying the static field to a local makes the null check and get() act on the same
        // reference object even if the field is reassigned in between.
        WeakReference<Activity> reference = currentActivityRef;
        // Returns null before any activity has been recorded, and also after the held activity was
        // cleared on destroy or garbage collected.
        Activity activity = reference == null ? null : reference.get();
        // 耗时超过阈值时输出
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    /**
     * 更新当前 Activity 引用。
     * 弱引用缓存目标 Activity 以避免内存泄漏。
     */
    private void updateCurrentActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        WeakReference<Activity> reference = currentActivityRef;
        // A different activity clears the old reference so that the next check sees null and
        // replaces it. Passing the same activity keeps the existing reference object.
        if (reference != null && reference.get() != activity) {
            currentActivityRef.clear();  // 清除旧的弱引用
        }
        WeakReference<Activity> latestReference = currentActivityRef;
        // A new WeakReference is created only when none exists or the old one is cleared. Example:
        // with A held and B passed, the check above clears A's reference, and this branch then
        // wraps B.
        if (latestReference == null || latestReference.get() == null) {
            currentActivityRef = new WeakReference<>(activity);  // 创建新的弱引用
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    /**
     * onActivityCreated 回调
     * Activity 创建时调用。
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // getLocalClassName is called on the argument, so the activity must be non-null. The tag
        // and the prefix both come from StringDecoder.
        LogUtil.infoLog(StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}) + activity.getLocalClassName());
        // Recording the activity at creation lets getCurrentActivity return it before
        // onActivityStarted runs.
        updateCurrentActivity(activity);  // 更新当前 Activity 引用

        // 通知会话监听器
        SessionTracker lifecycleListener = this.lifecycleListener;
        if (lifecycleListener != null) {
            // At creation the session listener is notified through its onActivityResumed method,
            // and only when note text was configured.
            lifecycleListener.onActivityResumed(activity);
        }
        // 标记已过首次启动
        if (isFirstLaunch) {
            isFirstLaunch = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    /**
     * onActivityDestroyed 回调
     * Activity 销毁时调用。
     */
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        // 如果销毁的是当前 Activity，清除引用
        WeakReference<Activity> reference = currentActivityRef;
        // The comparison is by identity, so only the activity currently held is cleared.
        // Destroying an older activity in the back stack leaves the current reference intact.
        if (reference != null && reference.get() == activity) {
            currentActivityRef.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    /**
     * onActivityPaused 回调
     * Activity 进入暂停状态时调用。
     */
    public void onActivityPaused(Activity activity) {
        // Pause does nothing beyond the timing check, so the current reference stays on the paused
        // activity until another activity is created, started or resumed.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    /**
     * onActivityResumed 回调
     * Activity 恢复为前台可见状态时调用。
     */
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoLog(StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}) + activity.getLocalClassName());
        // Recording again on resume makes an activity returned to from the back stack current
        // again.
        updateCurrentActivity(activity);  // 更新当前 Activity 引用
        // The resumed activity is already recorded, so getCurrentActivity returns it while
        // showIfNeeded runs.
        StandardChecklist.showIfNeeded(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    /**
     * onActivitySaveInstanceState 回调
     * Activity 需要保存状态时调用。
     */
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Only the timing check runs here; nothing is written to outState.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    /**
     * onActivityStarted 回调
     * Activity 开始运行（可见）时调用。
     * 核心逻辑：检测应用从后台切到前台的时机，触发应用级事件。
     */
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoLog(StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}) + activity.getLocalClassName());

        updateCurrentActivity(activity);  // 更新当前 Activity 引用
        // The increment comes before the comparison, so the first started activity sees 1.
        // Example: launch moves the count 0→1 and the foreground work runs; a second activity
        // starting on top moves it 1→2 and that work is skipped.
        startedCount++;  // 增加已启动的 Activity 计数

        // 如果这是第一个 Activity（从 0 到 1），说明应用从后台切到前台
        if (startedCount == 1) {
            // ======== 应用进入前台时的业务逻辑 ========

            StartupManager.getInstance().checkDailyRefresh();

            // 通知全局事件总线：应用进入前台
            EventBus.getInstance().post(new LifecycleEvent(1));

            // 刷新用户服务
            ModuleRegistry.getModule(UserService.class).logout();
        }

        // 通知会话监听器
        SessionTracker lifecycleListener = this.lifecycleListener;
        if (lifecycleListener != null) {
            // The listener receives the count after the increment, for example 1 for the first
            // visible activity.
            lifecycleListener.onActivityStarted(activity, startedCount);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    /**
     * onActivityStopped 回调
     * Activity 停止运行（完全不可见）时调用。
     * 核心逻辑：检测应用从前台切到后台的时机。
     */
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Each stop must pair with an earlier start on this instance. Example: A started then B
        // started gives 2; stopping A gives 1 and posts nothing, and stopping B gives 0 and posts
        // the background event.
        startedCount--;  // 减少已启动的 Activity 计数

        // 如果这是最后一个 Activity（从 1 到 0），说明应用从前台切到后台
        if (startedCount == 0) {
            // ======== 应用进入后台时的业务逻辑 ========

            // 通知全局事件总线：应用进入后台
            EventBus.getInstance().post(new LifecycleEvent(2));
        }

        // 通知会话监听器
        SessionTracker lifecycleListener = this.lifecycleListener;
        if (lifecycleListener != null) {
            // The listener receives the count after the decrement, so a value of 0 here marks the
            // switch to background.
            lifecycleListener.onActivityStopped(activity, startedCount);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016497L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
