/*
 * Untyped holder: callers read and replace a single Object value.
 */
package unnamed;

public interface ValueHolder {
    public abstract Object getValue();

    public abstract void setValue(Object value);

}
