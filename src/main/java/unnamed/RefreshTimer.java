/*
 * Persists a timestamp in PrefsStore2 and keeps a copy in memory.
 */
package unnamed;

public class RefreshTimer {
    private static final int TIMEOUT_MS = 30 * 1000;
    private final PrefsStore2 store = new PrefsStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private long lastUpdated = 0;

    public void saveTimestamp(long ts) {
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), ts);
        this.lastUpdated = ts;
    }

    public long getRefreshInterval() {
        return TIMEOUT_MS;
    }

    public long getTimestamp() {
        // 距上次更新不超过 30 秒时直接使用内存中的值，否则重新从存储读取
        if (System.currentTimeMillis() - lastUpdated > TIMEOUT_MS) {
            lastUpdated = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastUpdated;
    }
}
