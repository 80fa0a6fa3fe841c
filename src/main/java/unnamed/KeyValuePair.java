/*
 * Mutable pair of a key string and a value string, with plain getters and setters that each time
 * their own body and print the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

public class KeyValuePair {

    // 键名，默认为空字符串
    private String key  = "";

    // 键值，默认为空字符串
    private String value = "";

    // 构造函数，初始化键和值
    public KeyValuePair(String key,String value) {
        // This is the only constructor, so the empty-string field defaults are always replaced by
        // the arguments, null included.
        this.key = key;
        this.value = value;
    }

    // 获取值
    public String getValue() {
        long startTime = System.currentTimeMillis();
        String value = this.value;
        // 耗时超过阈值时输出
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed covers a single field read, and the message prints only when it exceeds the
        // threshold.
        if (elapsed > 1708420016540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // 设置值
    public void setValue(String value) {
        long startTime = System.currentTimeMillis();
        this.value = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置键
    public void setKey(String key) {
        long startTime = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取键
    public String getIndex() {
        // getIndex returns the key, not a position; it reads the same field that setKey writes.
        long startTime = System.currentTimeMillis();
        String key = this.key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016540L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
