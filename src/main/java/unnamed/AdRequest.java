/*
 * Public-field holder with no behaviour; fields left unset keep Java's defaults of false, 0 and
 * null.
 */
package unnamed;

/**
 * The app's request settings for the ad SDK configuration (AdConfigManager4.getAdConfig): video ads, clickable
 * ads, the layout count and the log options (null: the default log tags).
 */
public class AdRequest {
    public boolean adVideo;
    public boolean clickable;
    public int count;
    public LogOptions options;
}
