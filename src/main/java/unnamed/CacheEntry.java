/*
 * Holds a string key and a long timestamp that are set only in the constructor. The class has no
 * setters, so the two getters return exactly the values passed in, each read wrapped in the same
 * elapsed-time check.
 */
package unnamed;

public class CacheEntry {
    private String key;
    private long timestamp;

    public CacheEntry(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    /**
     * Returns the timestamp unchanged; its unit is whatever the caller supplied.
     */
    public long getTimestamp() {
        final long __start = System.currentTimeMillis();
        long result = timestamp;
        final long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016495L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Returns the key as stored, which may be null if null was passed in.
     */
    public String getKey() {
        final long __start = System.currentTimeMillis();
        String result = key;
        final long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1708420016495L) { System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }
}
