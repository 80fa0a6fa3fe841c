/*
 * A mutable pair of a value and an int index. The fields are public, so direct reads and writes
 * bypass the accessors. The accessors only copy the field and run the same elapsed-time check,
 * which prints only past a fixed limit.
 */
package unnamed;

public class ValueHolder2<T> {
    public T value;
    public int index;

    /**
     * Leaves value null and index 0, the field defaults.
     */
    public ValueHolder2() {
    }

    public T getValue() {
        long startTime = System.currentTimeMillis();
        T t = this.value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016228L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return t;
    }

    public void setValue(T t) {
        long startTime = System.currentTimeMillis();
        this.value = t;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016228L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public void setIndex(int i) {
        long startTime = System.currentTimeMillis();
        this.index = i;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int i = this.index;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016228L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return i;
    }

    /**
     * Delegates with a null value; for example, new ValueHolder2<>(3) holds index 3 and a null
     * value.
     */
    public ValueHolder2(int i) {
        this(i, null);
    }

    public ValueHolder2(int i, T t) {
        // The constructors write the fields directly, without the timing check.
        this.index = i;
        this.value = t;
    }

}
