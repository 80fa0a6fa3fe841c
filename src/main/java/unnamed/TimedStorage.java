package unnamed;

/**
 * Stores and reads one string under a fixed key in a PrefsStore2 bound to the application. Each
 * call measures its elapsed milliseconds and prints them only when they exceed a fixed threshold.
 */
public class TimedStorage {
    /**
     * Built when each instance is constructed, so AppBootstrap.getApplication() must already
     * return the application by then.
     */
    private final PrefsStore2 storage = new PrefsStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public void store(String data) {
        long time = System.currentTimeMillis();
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        // Elapsed time is the difference of two currentTimeMillis readings taken around the write.
        time = System.currentTimeMillis() - time;
        if (time > 1708420016625L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String load() {
        long time = System.currentTimeMillis();
        String value = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        time = System.currentTimeMillis() - time;
        if (time > 1708420016625L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
