/*
 * setEnabled returns a boolean whose meaning each implementation defines.
 */
package unnamed;

/**
 * A stored on/off setting.
 */
public interface Switchable {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
