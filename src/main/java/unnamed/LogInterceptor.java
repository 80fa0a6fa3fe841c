/*
 * Subclasses decide line by line from the priority and a tag that may be null, and they can
 * consult config.
 */
package unnamed;

import androidx.annotation.Nullable;

/** Decides which lines the app log (Logger3) writes. */
public abstract class LogInterceptor {
    protected final LogConfig config;

    public LogInterceptor(LogConfig config) {
        this.config = config;
    }

    /**
     * Returning true lets Logger3 print the line, and false drops it.
     */
    public abstract boolean shouldLog(int priority, @Nullable String tag);
}
