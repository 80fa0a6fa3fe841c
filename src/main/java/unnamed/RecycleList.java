/*
 * Typed holder of KeyValuePair values that passes its three constructors straight to ValueHolder2.
 */
package unnamed;

public class RecycleList extends ValueHolder2<KeyValuePair> {

    public static final int DEFAULT_INDEX = 0;

    public RecycleList() {
        super();
    }

    public RecycleList(int index) {
        super(index);
    }

    public RecycleList(int index, KeyValuePair keyValuePair) {
        super(index, keyValuePair);
    }
}
