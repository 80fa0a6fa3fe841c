/*
 * Keeps views under string keys through weak references, so an entry does not stop its view from
 * being garbage collected. get returns null when a key is absent, its view has been collected, or
 * the cache has been cleared. clear drops the map itself, after which put does nothing and get
 * returns null, so the instance cannot be reused. None of the methods is synchronized.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakViewCache {

    /**
     * Set to null by clear, which every method checks before using it.
     */
    private Map<String, WeakReference<? extends View>> entries = new HashMap();

    /**
     * The stored reference is replaced unless it already points to this same live view.
     */
    public <T extends View> void put(String key, T view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.entries == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016297L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        WeakReference weakReference = (WeakReference) this.entries.get(key);
        if (weakReference == null || weakReference.get() == null || weakReference.get() != view) {
            this.entries.put(key, new WeakReference(view));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016297L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null both for a key that was never stored and for a view that has been collected.
     */
    public View get(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        View view = null;
        if (this.entries == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016297L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        WeakReference weakReference = (WeakReference) this.entries.get(key);
        if (weakReference != null) {
            view = (View) weakReference.get();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016297L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Clears each reference before dropping the map; a second call finds the map null and does
     * nothing.
     */
    public void clear() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.entries != null && !this.entries.isEmpty()) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : this.entries.entrySet()) {
                if (entry.getValue() != null) {
                    ((WeakReference) entry.getValue()).clear();
                }
            }
            this.entries.clear();
            this.entries = null;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708420016297L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708420016297L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
