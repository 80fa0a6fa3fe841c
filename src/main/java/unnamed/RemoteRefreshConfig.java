/*
 * The current value is volatile, so a value set from another thread is seen at once by readers.
 */
package unnamed;

/**
 * 服务端下发的缓存刷新间隔（分钟）；没有下发时 {@link #current()} 为 null，用广告自身的缓存时长。
 */
public class RemoteRefreshConfig {
    private static volatile RemoteRefreshConfig current;

    public int intervalMinutes;

    public static RemoteRefreshConfig current() {
        return current;
    }
}
