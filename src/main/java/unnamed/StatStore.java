/*
 * Declares a store of string keys that can be enabled or disabled, queried, added to in bulk and
 * removed from, together with four shared constants whose values come from StringDecoder when the
 * interface is initialized.
 */
package unnamed;

import java.util.Set;

public interface StatStore {
    String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tableName = StringDecoder.decode(new byte[]{}, new byte[]{});
    String prefsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String urlKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean contains2(String key);

    String getCacheName();

    void clear();

    void setEnabled(boolean enabled);

    void addAll(Set<String> keys);

    void remove(String key);

    int removeAll(Set<String> keys);

    boolean isEnabled();
}
