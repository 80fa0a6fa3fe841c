package unnamed;

/** Makes the web pages' clients; a client's delegate hands over the cache handler the page dispatchers forward to. */
public final class WebClientFactory {
    private WebClientFactory() {
    }

    public interface ClientDelegate {
        WebCacheHandler getCacheHandler();
    }
}
