/*
 * Collects the components one request needs, each behind a fluent setter and a getter that falls
 * back to the AdConfig8 factory's default. Most getters store that default on first use, so later
 * factory changes no longer reach this builder, while a setter always overwrites the field.
 * Listener and callbacks live in a ListenerHub seeded from the factory, and getCallbacks and
 * getListener both expose that hub. dispatch hands the builder to AdTaskLauncher;
 * dispatchWithDelay first attaches the cache restarter with the delay and marks the builder
 * dispatched, which finishIfDispatched relies on to detach.
 */
package unnamed;

public class RequestBuilder2 {
   private ResponseParser reader;
   private FileCallbackBase storage;
   private ShareTask sink;
   private RequestTask logger;
   private AdConfig8 factory;
   private FileTask config;
   private HttpRequestBuilder requestName;
   private FileCacheBase executor;
   private DaemonRestarter cache;
   private Class<? extends BaseRequestExecutor> responseType;
   private Class<? extends DownloadTask> fallbackType;
   private AdShowTask encoder;
   private BaseDialogController serializer;
   private ListenerHub hub;
   private boolean dispatched;
   private CachePolicy scheduler;

   /**
    * Private, so instances come from create or fromFactory; the hub starts with the factory's
    * listener and analyzer, so it has defaults before any setter runs.
    */
   private RequestBuilder2(AdConfig8 factory) {
      this.factory = factory;
      this.hub = new ListenerHub();
      this.hub.setListener(factory.getListener());
      this.hub.setCallbacks(factory.getAnalyzer());
   }

   public static RequestBuilder2 create() {
      return fromFactory(AdConfig8.getInstance());
   }

   public static RequestBuilder2 fromFactory(AdConfig8 factory) {
      return new RequestBuilder2(factory);
   }

   public RequestBuilder2 setConfig(FileTask config) {
      this.config = config;
      return this;
   }

   public void dispatch() {
      // Sets neither the cache nor the dispatched flag, so after this path finishIfDispatched does
      // nothing unless dispatchWithDelay also ran.
      AdTaskLauncher.getInstance().executeSimple(this);
   }

   public HttpRequestBuilder getRequestBuilder() {
      if (this.requestName == null) {
         this.requestName = this.factory.getCheckEntity();
      }

      return this.requestName;
   }

   public RequestBuilder2 setFallbackType(Class<? extends DownloadTask> fallbackType) {
      this.fallbackType = fallbackType;
      return this;
   }

   public Class<? extends BaseRequestExecutor> getResponseType() {
      if (this.responseType == null) {
         this.responseType = this.factory.getHandlerClass();
      }

      return this.responseType;
   }

   public RequestBuilder2 setReader(ResponseParser reader) {
      this.reader = reader;
      return this;
   }

   public void finishIfDispatched() {
      if (this.dispatched) {
         // dispatched is set only by dispatchWithDelay after getCache has filled cache, so this
         // detaches the restarter that was attached, unless setCache replaced it since.
         this.cache.detachListener();
      }

   }

   public RequestBuilder2 setEncoder(AdShowTask encoder) {
      this.encoder = encoder;
      return this;
   }

   public RequestBuilder2 setRequestName(String url) {
      // Replaces any builder given to setRequestBuilder, since both write requestName.
      this.requestName = new HttpRequestBuilder().setUrl(url);
      return this;
   }

   public BaseDialogController getSerializer() {
      if (this.serializer == null) {
         this.serializer = this.factory.getLoader();
      }

      return this.serializer;
   }

   public FileTask getConfig() {
      // Unlike the other factory-backed getters, the fallback is not stored, so each call asks the
      // factory again while config is null.
      FileTask config = this.config;
      if (config == null) {
         config = this.factory.getImageLoader();
      }

      return config;
   }

   public RequestBuilder2 setSerializer(BaseDialogController serializer) {
      this.serializer = serializer;
      return this;
   }

   public RequestBuilder2 setSink(ShareTask sink) {
      this.sink = sink;
      return this;
   }

   public RequestBuilder2 setLogger(RequestTask logger) {
      this.logger = logger;
      return this;
   }

   public RequestBuilder2 setCallbacks(DownloadListener callbacks) {
      // Null restores the factory's analyzer instead of clearing the hub's callbacks.
      if (callbacks == null) {
         this.hub.setCallbacks(this.factory.getAnalyzer());
      } else {
         this.hub.setCallbacks(callbacks);
      }

      return this;
   }

   public CachePolicy getScheduler() {
      if (this.scheduler == null) {
         this.scheduler = this.factory.getTracker();
      }

      return this.scheduler;
   }

   public final AdConfig8 getFactory() {
      return this.factory;
   }

   public RequestBuilder2 setListener(AdCallback2 listener) {
      if (listener == null) {
         this.hub.setListener(this.factory.getListener());
      } else {
         this.hub.setListener(listener);
      }

      return this;
   }

   public FileCallbackBase getStorage() {
      if (this.storage == null) {
         this.storage = this.factory.getRequestBuilder();
      }

      return this.storage;
   }

   public boolean isDispatched() {
      return this.dispatched;
   }

   public void dispatchWithDelay(long delay) {
      // The restarter is attached with the delay, registered with the hub and the flag set, all
      // before the builder is handed to AdTaskLauncher.
      DaemonRestarter restarter = this.getCache();
      restarter.attachListener(this, delay);
      this.hub.setRestarter(restarter);
      this.dispatched = true;
      AdTaskLauncher.getInstance().executeSimple(this);
   }

   public RequestTask getLogger() {
      if (this.logger == null) {
         this.logger = this.factory.getCacheStore();
      }

      return this.logger;
   }

   public ResponseParser getReader() {
      if (this.reader == null) {
         this.reader = this.factory.getUpdateParser();
      }

      return this.reader;
   }

   public RequestBuilder2 setExecutor(FileCacheBase executor) {
      this.executor = executor;
      return this;
   }

   public RequestBuilder2 setCache(DaemonRestarter cache) {
      this.cache = cache;
      return this;
   }

   public ShareTask getSink() {
      if (this.sink == null) {
         this.sink = this.factory.getNetwork();
      }

      return this.sink;
   }

   public DaemonRestarter getCache() {
      if (this.cache == null) {
         // With no cache set, a MemoryCache is created here rather than taken from the factory.
         this.cache = new MemoryCache();
      }

      return this.cache;
   }

   public AdShowTask getEncoder() {
      if (this.encoder == null) {
         this.encoder = this.factory.getReporter();
      }

      return this.encoder;
   }

   public RequestBuilder2 setStorage(FileCallbackBase storage) {
      this.storage = storage;
      return this;
   }

   public RequestBuilder2 setScheduler(CachePolicy scheduler) {
      this.scheduler = scheduler;
      return this;
   }

   public RequestBuilder2 setRequestBuilder(HttpRequestBuilder requestBuilder) {
      this.requestName = requestBuilder;
      return this;
   }

   public Class<? extends DownloadTask> getFallbackType() {
      if (this.fallbackType == null) {
         this.fallbackType = this.factory.getAdViewClass();
      }

      return this.fallbackType;
   }

   public DownloadListener getCallbacks() {
      // Returns the same ListenerHub as getListener, typed as a DownloadListener;
      // CompositeUploadListener.bind reads it here.
      return this.hub;
   }

   public AdCallback2 getListener() {
      return this.hub;
   }

   public RequestBuilder2 setResponseType(Class<? extends BaseRequestExecutor> responseType) {
      this.responseType = responseType;
      return this;
   }

   public FileCacheBase getExecutor() {
      if (this.executor == null) {
         this.executor = this.factory.getGateway();
      }

      return this.executor;
   }
}
