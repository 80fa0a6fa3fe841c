/*
 * Gathers objects into one growing list, either one at a time or in bulk from arrays, collections,
 * iterables and iterators, and copies them out as an array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ItemCollector {
    private final ArrayList<Object> items;

    public ItemCollector(int count) {
        this.items = new ArrayList<>(count);
    }

    public void add(Object item) {
        this.items.add(item);
    }

    public int size() {
        return this.items.size();
    }

    public Object[] toArray(Object[] arr) {
        // Follows List.toArray: if arr is large enough it is filled and returned; otherwise a new
        // array of arr's runtime type is returned.
        return this.items.toArray(arr);
    }

    /**
     * Checks run in a set order: Object arrays first, then Collection before the general Iterable
     * so the bulk addAll is used, then an Iterator, which is consumed. Null and empty arrays add
     * nothing. Anything else, including primitive arrays, throws with the class name.
     */
    public void addAll(Object collector) {
        if (collector == null) {
            return;
        }
        if (collector instanceof Object[]) {
            Object[] arr = (Object[]) collector;
            if (arr.length > 0) {
                this.items.ensureCapacity(this.items.size() + arr.length);
                Collections.addAll(this.items, arr);
                return;
            }
            return;
        }
        if (collector instanceof Collection) {
            this.items.addAll((Collection) collector);
            return;
        }
        if (collector instanceof Iterable) {
            for (Object item : (Iterable) collector) {
                this.items.add(item);
            }
            return;
        }
        if (collector instanceof Iterator) {
            Iterator<Object> iterator = (Iterator) collector;
            while (iterator.hasNext()) {
                this.items.add(iterator.next());
            }
        } else {
            throw new UnsupportedOperationException("" + collector.getClass());
        }
    }
}
