/*
 * Plain public-field record with no validation; each field stays null or 0 until the initializer
 * fills it.
 */
package unnamed;

/**
 * An ad source as its initializer registers it with AdManager: its key (the source name), the SDK adapter
 * class (an AbstractAdLoader), the loader factory class (an AdLoaderProvider) and the SDK version it targets.
 */
public class AdSourceInfo {
    public String key;
    public Class<?> configClass;
    public Class<?> loaderClass;
    public int targetCode;
    public String targetName;
}
