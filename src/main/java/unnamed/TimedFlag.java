/*
 * Wraps one boolean set in the constructor; isEnabled returns that same value on every call, since
 * the field is final and nothing else assigns it.
 */
package unnamed;

public class TimedFlag {
    private final boolean getEnabled;


    public TimedFlag(boolean getEnabled) {
        this.getEnabled = getEnabled;
    }

    public boolean isEnabled() {
        long enter = System.currentTimeMillis();
        boolean result = getEnabled;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1708420016300L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
