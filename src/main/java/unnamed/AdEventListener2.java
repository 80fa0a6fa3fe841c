/*
 * Two public fields and no behaviour; callers set and read them directly.
 */
package unnamed;

/**
 * A toggle of a config block: whether it is on, and since when.
 */
public class AdEventListener2 {

    public boolean rewarded;
    public long timestamp;
}
