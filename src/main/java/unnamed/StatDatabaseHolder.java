/*
 * Creates one Room statistics database per app process, named from a decoded prefix plus the
 * process name after two decoded pattern replacements. Callers use only the static getters, and
 * the first call builds the singleton.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * 统计数据
 * </p>
 * 数据的存储和查询 {@link StatDao} {@link StatDatabase}
 *
 */
public class StatDatabaseHolder {

    private static volatile StatDatabaseHolder instance;

    private final StatDatabase database;

    private StatDatabaseHolder() {
        Context context = ModuleRegistry.getModule(SdkConfig2.class).getContext();
        String processName = AppUtils2.getProcessName(context);
        // If the process name can't be resolved, the package name is used instead, so the name is
        // never null when the replacements run.
        if (processName == null) {
            processName = context.getPackageName();
        }
        processName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dbName = StringDecoder.decode(new byte[]{}, new byte[]{}) + processName;
        // 初始化统计数据库
        database = Room.databaseBuilder(context, StatDatabase.class, dbName).build();
    }

    public static StatDao getStatDao() {
        return getDatabase().statDao();
    }

    public static StatDatabase getDatabase() {
        // 懒加载，同步锁优化，双重校验
        if (instance == null) {
            synchronized (StatDatabaseHolder.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database, and volatile makes the finished instance visible to
                // other threads.
                if (instance == null) {
                    instance = new StatDatabaseHolder();
                }
            }
        }
        return instance.database;
    }
}
