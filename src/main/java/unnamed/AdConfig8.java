/*
 * Holds the pluggable components that other code reads from one configuration object. There is a
 * shared instance from getInstance and separate ones from create, and each is configured through
 * chained setters that return the same object. Most getters create a default implementation on
 * first use and keep it, so a component left unset, or set to null, gets its default on the next
 * read. The check request and the response parser have no default, so their getters throw until
 * they are set. getListener and getAnalyzer simply return null when unset.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdConfig8 {

    private static AdConfig8 instance;

    private FileCacheBase gateway;

    private AdShowTask reporter;
    private BaseDialogController loader;
    private RequestTask cacheStore;
    private FileTask imageLoader;
    private ShareTask network;
    private Class<? extends BaseRequestExecutor> handlerClass;
    private Class<? extends DownloadTask> adViewClass;
    private ExecutorService executor;
    private DownloadListener analyzer;
    private AdCallback2 listener;
    private HttpRequestBuilder checkEntity;
    private ResponseParser updateParser;
    private CachePolicy tracker;
    private FileCallbackBase requestBuilder;

    /**
     * Writes a static flag on PluginLog, so it affects every instance, including ones made by
     * create.
     */
    public static void setTestMode(boolean enabled) {
        PluginLog.enabled = enabled;
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, so
     * all callers that configure it see each other's settings.
     */
    public static AdConfig8 getInstance() {
        if (instance == null) {
            instance = new AdConfig8();
        }
        return instance;
    }

    /**
     * Returns a new, unshared instance whose fields all start null, so its getters fall back to
     * defaults or throw exactly as a fresh shared instance would.
     */
    public static AdConfig8 create() {
        return new AdConfig8();
    }

    public AdConfig8 setHandlerClass(Class<? extends BaseRequestExecutor> clazz) {
        this.handlerClass = clazz;
        return this;
    }

    public AdConfig8 setRequestBuilder(FileCallbackBase builder) {
        this.requestBuilder = builder;
        return this;
    }

    public AdConfig8 setReporter(AdShowTask report) {
        this.reporter = report;
        return this;
    }

    /**
     * Returns null until setListener is called; no default is created.
     */
    public AdCallback2 getListener() {
        return listener;
    }

    /**
     * Defaults to HttpRequestExecutor. The class is returned, not an instance, so creating the
     * executor is left to the caller.
     */
    public Class<? extends BaseRequestExecutor> getHandlerClass() {
        if (handlerClass == null) {
            handlerClass = HttpRequestExecutor.class;
        }
        return handlerClass;
    }

    public AdConfig8 setUrl(String url) {
        // Replaces any check entity set earlier, including one passed to setCheckEntity, so
        // whichever of the two is called last wins.
        this.checkEntity = new HttpRequestBuilder().setUrl(url);
        return this;
    }


    public AdConfig8 setLoader(BaseDialogController loader) {
        this.loader = loader;
        return this;
    }

    public ShareTask getNetwork() {
        if (network == null) {
            network = new InstallDialog();
        }
        return network;
    }

    public FileCallbackBase getRequestBuilder() {
        if (requestBuilder == null) {
            requestBuilder = new DefaultRequestBuilder();
        }
        return requestBuilder;
    }

    public DownloadListener getAnalyzer() {
        return analyzer;
    }

    public AdShowTask getReporter() {
        if (reporter == null) {
            reporter = new ApkDownloadController();
        }
        return reporter;
    }

    public CachePolicy getTracker() {
        if (tracker == null) {
            tracker = new WifiOnlyGate();
        }
        return tracker;
    }

    public HttpRequestBuilder getCheckEntity() {
        // Fails when no entity was set or its URL is null or empty. For example, setCheckEntity
        // with a builder whose URL was never set throws here instead of returning the builder.
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return checkEntity;
    }

    /**
     * There is no default parser, so setUpdateParser must run before this is read.
     */
    public ResponseParser getUpdateParser() {
        if (updateParser == null) {
            throw new IllegalStateException("update parser is null");
        }
        return updateParser;
    }

    public RequestTask getCacheStore() {
        if (cacheStore == null) {
            cacheStore = new VersionFilter();
        }
        return cacheStore;
    }

    public FileCacheBase getGateway() {
        if (gateway == null) {
            gateway = new DiskCacheFileNameGenerator();
        }
        return gateway;
    }

    public FileTask getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ApkVerifier();
        }
        return imageLoader;
    }

    public BaseDialogController getLoader() {
        if (loader == null) {
            loader = new UpdateDialog();
        }
        return loader;
    }

    public Class<? extends DownloadTask> getAdViewClass() {
        if (adViewClass == null) {
            adViewClass = DefaultAdView.class;
        }
        return adViewClass;
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            // The two-thread pool is created lazily and kept, and there is no setter, so every
            // caller shares it. With both threads busy, a third submitted task waits in the queue.
            executor = Executors.newFixedThreadPool(2);
        }
        return executor;
    }

    public AdConfig8 setAdViewClass(Class<? extends DownloadTask> adViewClass) {
        this.adViewClass = adViewClass;
        return this;
    }

    public AdConfig8 setAnalyzer(DownloadListener analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public AdConfig8 setListener(AdCallback2 listener) {
        this.listener = listener;
        return this;
    }

    public AdConfig8 setCheckEntity(HttpRequestBuilder checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public AdConfig8 setUpdateParser(ResponseParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public AdConfig8 setCacheStore(RequestTask cacheStore) {
        this.cacheStore = cacheStore;
        return this;
    }

    public AdConfig8 setGateway(FileCacheBase gateway) {
        this.gateway = gateway;
        return this;
    }

    public AdConfig8 setImageLoader(FileTask imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public AdConfig8 setTracker(CachePolicy tracker) {
        this.tracker = tracker;
        return this;
    }

    public AdConfig8 setNetwork(ShareTask network) {
        this.network = network;
        return this;
    }
}
