package unnamed;

import android.content.Intent;
import android.os.IBinder;

/**
 * 声明服务用到的生命周期方法
 */
public interface ServiceLifecycle {
    // 服务启动时回调
    void onStartCommand(Intent intent, int flags, int startId);

    // 服务停止时回调
    void onDestroy();

    // 服务绑定时回调
    IBinder onBind(Intent intent);
}
