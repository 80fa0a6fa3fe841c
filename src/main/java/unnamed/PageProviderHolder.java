/*
 * Keeps a single lambda provider. Each getMainPage call builds a new PageInfo, joining
 * HostConfig's base URL with a decoded path for the remote address and decoding the local address
 * separately.
 */
package unnamed;

/**
 * The app's page provider: the main H5 page on the server (HostConfig) and bundled with the app; its paths
 * are hidden strings like every literal of the app.
 */
public class PageProviderHolder {

    private static final PageProvider PROVIDER = () -> new PageInfo(
            HostConfig.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    private PageProviderHolder() {
    }

    public static PageProvider get() {
        return PROVIDER;
    }
}
