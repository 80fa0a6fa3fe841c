/*
 * Singleton clock whose millisecond value comes only from TimeSync.getServerTime. now wraps that
 * same value in a Date, so the two always agree.
 */
package unnamed;

import java.util.Date;

/**
 * The app's clock: the server time when the server has told it (TimeSync), else the device time.
 */
public final class TimeSource {

    private static final TimeSource INSTANCE = new TimeSource();

    private TimeSource() {
    }

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    public long getTimeMillis() {
        return TimeSync.getServerTime();
    }

    public Date now() {
        return new Date(getTimeMillis());
    }
}
