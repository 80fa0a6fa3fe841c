/*
 * Loads and shows ads for one ad position. The public start methods clear flagBits, set one or
 * more mode bits and call startLoad2. startLoad2 then does one of three things: reuses an attached
 * or pooled loader, hands the work to a main-thread method fed by a stored item, or requests the
 * position config with an AdLoadStarter as the callback. AdLoadStarter.onSuccess tries queued,
 * preloaded and pooled loaders first; otherwise it builds a waterfall through startAdRequest and
 * posts a timeout on mainHandler that onLoadTimeout handles. Results come back through the
 * AdListenerGroup built in attachListener, whose onAdLoaded and onAdFailed call resetState and so
 * drop that timeout. Showing runs through showAd2 on the main thread or through showAdForPosition,
 * and per-request SessionRecord objects live in cacheKeyMapping behind getOrCreateSession and its
 * many aliases.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import org.json.JSONObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import android.app.Activity;
import android.os.SystemClock;
import com.blankj.utilcode.util.ToastUtils;
import android.text.TextUtils;
import android.widget.Toast;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 广告位加载控制器：从高价池、共享池和缓存中选出可用的广告加载器并完成绑定。
 */
public class AdLoadController2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
        new byte[]{});

    public static long defaultTimeoutMillis = 5000L;
    private long lastRequestTime;

    /**
     * FLAG_8 is the bit attachLoader adds; the other mode bits tested through hasFlag use the same
     * powers of two, mostly written as literals, for example 64 in hasBannerFlag and 2048 in
     * hasCacheFlag.
     */
    private static final int FLAG_1 = 0x1;
    private static final int FLAG_2 = 0x2;
    private static final int FLAG_4 = 0x4;
    private static final int FLAG_8 = 0x8;
    private static final int FLAG_CACHE_ONLY = 0x10;
    private static final int FLAG_64 = 0x40;
    private static final int FLAG_BIT_256 = 0x100;
    private static final int FLAG_BIT_512 = 0x200;
    private static final int FLAG_BIT_1024 = 0x400;
    private static final int BUFFER_SIZE = 0x80;
    private static final int BATCH_SIZE = 0x20;
    /**
     * Holds the config's VAdPosId once a config has been seen. getDisplayId prefers it over
     * positionId when it is non-empty, and getTag2 and getSlotName return it as is, including
     * null.
     */
    private String requestId;
    private static final int CACHE_CAPACITY = 0x800;
    /**
     * Copied from the position config. Its decimal string, from getPositionId2 or getIndexText, is
     * the key into the high-eCPM and shared placement pools, and getPriorityLevel sends the raw
     * number as the count of config requests.
     */
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * Created lazily by getCachedLoader from the mode bits and adPosition2 as they are at the
     * first call, then returned unchanged by later calls even if a later load sets other bits.
     */
    private LoaderSource cacheHandler;
    /**
     * Cleared by startLoad2 once a load gets past the init and shutdown checks. It is set back to
     * true only in onAdFailed, and only when the failure message equals one fixed string.
     */
    public volatile boolean ready;
    /**
     * Trace lines collected by appendLog in debug builds; getLogText hands the whole text to the
     * stored session report as track info.
     */
    private StringBuilder logBuffer;
    /**
     * The TextHolder's text when AdConfig2 knows it as a position, otherwise null; in the first
     * case positionId is resolved from this text.
     */
    private final String adPosition;
    private final String positionId;
    private long requestStartTime;
    private long loadStartTime;
    /**
     * Extra callbacks added through addItem. The AdListenerGroup is built with this list, and a
     * copy-on-write list lets callbacks be added while events are being sent.
     */
    private List<AdCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by bindLoader, both on this controller and on the controller that owns the bound loader.
     * The instance isLoaded() returns this field, while the static isLoaded(controller) returns
     * loaded.
     */
    private boolean loaded2;
    /**
     * Key under which getCachedLoader creates this controller's loader source and dispatchLoader
     * registers it. AdLoadStarter.onSuccess sets it to getDisplayId() for normal loads, and to the
     * position type string for pre-requests (512) and background loads (64).
     */
    public String adPosition2;
    private Context context;
    /**
     * Request identifier taken from EventReporter3.getIdentifier() on each startLoad2 that gets
     * far enough. It is the session key for selectBestLoader lookups and is copied into reports.
     */
    private String cacheKey;
    /**
     * False while a waterfall started by AdLoadStarter.onSuccess is pending; resetState sets it
     * true when a result or failure arrives. While it is false, notifyReleased cancels the request
     * queued in AdLoadManager2, and showAdForPosition does not take its fast path.
     */
    private boolean loaded;
    /**
     * Set true only in handleLoadTimeout, which destroy and scheduleLoadTimeout reach. Once it is
     * set, startLoad2, showAdForPosition, showAd2 and both AdLoadStarter callbacks return early,
     * and isDestroyed reports true.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean();
    /**
     * Per-position controller created with positionId in the constructor. It receives the
     * strategy, timing and result calls from both the load path and the show path.
     */
    private final AdPositionController adManager;
    /**
     * Set true by onAdClosed through setLoading, and cleared when startAdRequest cancels the old
     * waterfall. While it is false, a debug build warns and toasts if an unconsumed loader is
     * about to be discarded.
     */
    private boolean hasPendingRequest;
    /**
     * Guard for the attach-loader path of startLoad2: compareAndSet(false, true) lets one such
     * load through. resetState and notifyReleased set it back to false, and onLoaderReady reads it
     * to decide whether to post a 500 record.
     */
    private final AtomicBoolean pendingFlag;
    /**
     * Uptime of the last startLoad2 that got past the early exits and the 64 and 1024 branches. It
     * is passed as the waterfall's request time and used as the checkpoint of pre-request reports.
     */
    private long lastLoadTime;
    /**
     * Set when showAdForPosition picks a loader to show. While it is true, getLoader re-runs
     * selectBestLoader whenever the waterfall head is null or expired; startLoad2 clears it for
     * every new load.
     */
    private boolean active = false;
    private ViewStateHolder requestParams;
    /**
     * Config item handed in by startHighEcpmLoad. doLoad turns it into an AdLoadStarter success or
     * error, so no config request is sent.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Main-looper handler that carries the waterfall timeout posted in AdLoadStarter.onSuccess.
     * resetState, and onSuccess just before posting, remove every callback and message on it.
     */
    private final Handler mainHandler;
    /**
     * Source of the position text, also put into each LoadRequest as its listener. recreate passes
     * it on to the new instance.
     */
    private TextHolder adEventListener;
    /**
     * Listener group built in attachListener; all load and show outcomes in this class are
     * reported through it, and handleLoadTimeout sets its delegate to null.
     */
    private AdListenerGroup adListener;
    /**
     * Current waterfall, replaced by startAdRequest, bindLoader and prepareAndLoad. getLoader
     * reads its head first, and countNodes walks its parent chain to size the timeout.
     */
    private AdWaterfall adShower;
    /**
     * Loader given to attachLoader. startLoad2 binds it with prepareAndLoad when the INIT bit (1)
     * is set and a position config exists, so it can serve a later start() without a config
     * request.
     */
    private AdLoader adLoader;
    /**
     * Bit set for the current load mode. Each start method clears it with resetRetryCount and then
     * ORs in its own bits, so preloadAds, for example, leaves 512|32 = 544. All mode tests go
     * through hasFlag.
     */
    private int flagBits = 0;
    private final Map<String, SessionRecord> loaderCacheKey = new ConcurrentHashMap<String, SessionRecord>();
    private String logTag;

    /**
     * Loader most recently chosen for display by showAdForPosition. requestAd(String) may credit
     * it instead of the waterfall head, and showLoadedAd gives it the waterfall and its result.
     */
    private AdLoader currentLoader = null;

    /**
     * State supplied with setParent (bit 4). Its score becomes getEcpm, the weight of config
     * requests, and its timestamp is the base of the timeout values reported by requestAd(String).
     */
    private AdInfo2 loadState;

    /**
     * Passes null for both the request params and the listener proxy, so the listener group starts
     * without an outer callback.
     */
    public AdLoadController2(Context context, @NonNull TextHolder adLoadListener) {
        this(context, adLoadListener, null, null);
    }

    /**
     * Reached on every load result through resetAdState. Removing all handler messages cancels the
     * pending waterfall timeout, releasing pendingFlag lets a later attach-loader load pass its
     * guard, and loaded = true marks the load as finished for showAdForPosition and
     * notifyReleased.
     */
    private void resetState() {
        long methodStart = System.currentTimeMillis();

        mainHandler.removeCallbacksAndMessages(null);
        pendingFlag.compareAndSet(true, false);
        loaded = true;
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016504L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gathers up to three ready loaders: one from the high-eCPM pool keyed by position type, one
     * from the shared placement pool, and, when the config enables cache, one from the default
     * pool keyed by getDisplayId. Returns the highest-scoring one after marking it used, or null
     * when no source yields one.
     */
    private AdLoader loadAdFromSources(PositionConfigBean configBean) {
        long methodStart = System.currentTimeMillis();

        String displayKey = this.getDisplayId();
        String loaderKey = this.getPositionId2();
        String placementKey = this.getPositionId2();
        AdLoader bestLoader = null;
        // A request whose params report pinned never takes from the high-eCPM pool; the other two
        // sources are still read.
        int pinned = (this.getConfig() != null && this.getConfig().getPinned()) ? 1 : 0;
        AdLoader highEcpmLoader = null;
        AdLoader cachedLoader = null;
        // The high-eCPM pool is read only when HighEcpmAdCache allows this position and config.
        // When the pool gives nothing, reloadPosition is called for the same type key, and this
        // request goes on with the other sources.
        if(pinned == 0 && HighEcpmAdCache.getInstance().isSourceAllowed(this.positionId, configBean)) {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            highEcpmLoader = AdLoaderPool.getRequestType().pollLoader(loaderKey, false);
            if(highEcpmLoader != null) {
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getDescription());
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmLoader.getEcpm());
            }
            else {
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                HighEcpmAdCache.getInstance().reloadPosition(loaderKey);
            }
        }
        else if(pinned != 0) {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The fetched loader and the hasLoader check are kept separately; the no-source test below
        // looks at the check, not at the fetched loader.
        AdLoader placementLoader = AdLoaderPool.getDefaultPlacement().fetchLoader(placementKey, this.getPositionId(), this.getTag2(), false);
        boolean containsPlacement = AdLoaderPool.getDefaultPlacement().hasLoader(placementKey, this.getPositionId(), this.getTag2());
        if(placementLoader != null) {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementLoader.getDescription());
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementLoader.getEcpm());
        }
        else {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The default cache pool is read only when the position config enables cache, and its key
        // is getDisplayId(), meaning requestId or else positionId.
        if(configBean.isEnableCache()) {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdLoaderPool.getDefaultConfig().createLoader(displayKey, false);
            if(cachedLoader != null) {
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getDescription());
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            }
            else {
                LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // selectBetterLoader keeps its first argument unless the second is non-null and scores
        // strictly higher, so on a tie the high-eCPM loader beats the placement one and the cached
        // loader beats both. Example: high 5, placement 5, cached 3 gives high from the inner call
        // (5 < 5 is false), then the outer call replaces cached because 3 < 5.
        AdLoader selectedLoader = this.selectBetterLoader(cachedLoader, this.selectBetterLoader(highEcpmLoader, placementLoader));
        // Nothing is returned only when all three sources came up empty. If the placement pool
        // reported an entry, the selected loader is taken even when it is null, and null is then
        // returned through the same path.
        if(highEcpmLoader == null && cachedLoader == null && !containsPlacement) {
            LogUtil.debugAll(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            bestLoader = selectedLoader;
        }

        if(bestLoader != null) {
            if(highEcpmLoader != null && bestLoader != highEcpmLoader) {
                // 高价池加载器未被选中时，记录自身与胜出者的 ecpm
                highEcpmLoader.getStatistics().setOwnEcpm(highEcpmLoader.getEcpm());
                double winnerEcpm = bestLoader.getEcpm();
                highEcpmLoader.getStatistics().setWinnerEcpm(winnerEcpm);
            }

            LogUtil.infoLog(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getDescription());
            // The winner is marked used before it is returned. A losing high-eCPM loader only gets
            // the statistics written above and stays otherwise untouched here.
            bestLoader.markUsed();
            if(bestLoader.isFromHighEcpmPool()) {
                this.adPosition2 = loaderKey;
            }

            if(bestLoader.isFromSharedPool()) {
                this.adPosition2 = placementKey;
            }

            this.adPosition2 = displayKey;
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1708420016503L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return bestLoader;
        }
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016503L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Clears every mode bit at once. Each start method calls it before adding its own bits, so
     * bits left by an earlier load do not mix with the new mode.
     */
    private void resetRetryCount() {
        long methodStart = System.currentTimeMillis();
        flagBits = 0;
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016503L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that lets the listener group and AdLoadStarter reach the private tag.
     */
    public static String getLogTag(AdLoadController2 adLoadController2) {
        long methodStart = System.currentTimeMillis();

        String tag = adLoadController2.logTag;
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016504L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Wraps a pool loader in a new ChainedAdLoader2 waterfall and starts it at once. The Settings2
     * carry this controller, the position, listener, context, params, strategy id, position type
     * and request key, and count is 0 only for cache type 0.
     */
    private void bindLoader(PositionConfigBean adStgConfigBean, AdLoader loader, String logMsg) {
        long methodStart = System.currentTimeMillis();

        Settings2 settings = new Settings2();
        settings.setHeader(this);
        settings.setSubtitle(this.positionId);
        settings.setBinding(this.adListener);
        settings.setContext(this.context);
        settings.setSummary(this.requestParams);
        settings.setLabel(adStgConfigBean.getStgId());
        settings.setHeight(adStgConfigBean.getAdPositionType());
        settings.setAuthor(logMsg);
        settings.setCount(loader.getCacheType() == 0 ? 0 : 1);
        // The bound loader's owning controller, which can differ from this one, gets loaded2 set.
        // Only when that controller has bit 64 are this config's module and position fields copied
        // into the loader statistics. With neither bit 4 nor 64, an alias is chosen by whether the
        // config is a local-cache config.
        AdLoadController2 loadController = loader.getController();
        if(loadController != null) {
            loadController.loaded2 = true;
            if(loadController.isFlag4SetAlt() || loadController.hasBannerFlag()) {
                if(loadController.hasBannerFlag()) {
                    loader.getStatistics().setNote2(adStgConfigBean.getModuleId());
                    loader.getStatistics().setModuleName(adStgConfigBean.getModuleName());
                    loader.getStatistics().setAdPosName(adStgConfigBean.getAdPosName());
                    loader.getStatistics().setAdPositionType(adStgConfigBean.getAdPositionType());
                    loader.getStatistics().setAdPositionTypeName(adStgConfigBean.getAdPositionTypeName());
                }
            }
            else if(adStgConfigBean.isLocalCacheConfig()) {
                loader.getStatistics().setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else {
                loader.getStatistics().setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        this.adShower = ChainedAdLoader2.create(settings, loader);
        this.loaded2 = true;
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheType());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription());
        // The auto strategy is applied before onLoadComplete starts the chain. prepareAndLoad
        // follows the same order but calls applyConfig instead.
        this.adManager.applyAutoStrategy(adStgConfigBean);
        this.adShower.onLoadComplete();
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016503L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyLoader(AdLoadController2 adLoadController, PositionConfigBean adStgConfigBean, AdLoader loader) {
        long methodStart = System.currentTimeMillis();

        adLoadController.prepareAndLoad(adStgConfigBean, loader);
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016504L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes adPositionTypeName, not adPosition, and returns the given value;
     * AdLoadStarter.onSuccess calls it with the config's type name.
     */
    public static String setAdPosition(AdLoadController2 adLoadController2, String str) {
        long methodStart = System.currentTimeMillis();

        adLoadController2.adPositionTypeName = str;
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1708420016504L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    private final Map<String, SessionRecord> loaderCache =
            new ConcurrentHashMap<>();

    /**
     * Builds the waterfall for a config. A config with no ad config that is not a bid strategy is
     * ignored, and adShower is left as it was. Otherwise the old waterfall is cancelled before
     * AdLoadManager4.loadAds returns the new one built from a LoadRequest.
     */
    private void startAdRequest(String key, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        if (bean.getAdConfig() == null && !bean.isBidStrategy()) {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            return;
        } else {
            // A debug build shows a warning and a toast when the old waterfall still has an
            // unconsumed head and no close event has set hasPendingRequest; hasPendingRequest is
            // then cleared in every build.
            if (this.adShower != null) {
                if (AppBootstrap.isDebug()) {
                    AdLoader loader = this.getLoader();
                    if (loader != null && !loader.isConsumed() && !this.hasPendingRequest) {
                        LogUtil.errorLog(this.logTag,
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                )
                        );
                        LogUtil.errorLog(this.logTag, StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                        ToastUtils.showShort(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }

                this.hasPendingRequest = false;
                this.adShower.cancel();
            }

            long sinceLastLoad = SystemClock.uptimeMillis() - this.lastLoadTime;
            // The request bids when any of bits 2, 4, 8, 32 or 64 is set. Example: start() sets
            // only 1 and does not bid; updateState sets 2|128 and bids because of bit 2.
            int flagged = (this.isFlagTwoSet() || this.isFlag4SetAlt() || (this.isFlag32Set())
                    || this.hasBannerFlag() || (this.isFlag8Set())
                    ? 1 : 0);
            AdLoadManager4.LoadRequest request = new AdLoadManager4.LoadRequest();
            request.sceneId = key;
            request.slotKey = this.adPosition;
            request.bidding = flagged != 0;
            request.context = this.context;
            request.config = this;
            request.positionConfig = bean;
            request.listener = this.adEventListener;
            // The time of the startLoad2 call, not the time of this request, is passed on as the
            // request time.
            request.requestTime = this.lastLoadTime;
            this.adShower = AdLoadManager4.loadAds(request);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    /**
     * Clears only the given bits and keeps the rest, e.g. clearing 32 from 544 leaves 512.
     */
    private void clearStateFlags(int flags) {
        long startTime = System.currentTimeMillis();
        this.flagBits = (~flags) & flagBits;
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Shows an ad for a config when the controller is not shut down and some mode bit is set. A
     * finished load with a waterfall head is shown through showAd. Otherwise selectBestLoader
     * picks a loader, which is copied if it came from cache and then shown directly. If nothing
     * usable remains, a 701 report is sent and onAdShowFailed gets code 701.
     */
    private void showAdForPosition(Activity activity, int type,
                                   PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        LogUtil.infoLog(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), new StringBuilder().append(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )).append(this.positionId).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )).append(this.adShower != null).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )).append(this.loaded).
                append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )).append(this).toString());
        // flagBits is 0 before any start method has run, so there is nothing to show; isLoading
        // here means the controller has been shut down. Both cases return without any callback.
        if (!this.isLoading() && this.flagBits != 0) {
            if (bean == null) {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1708420016504L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }

                return;
            }

            AdLoader loader = this.getLoader();
            // loaded is true once resetState has run after a result, so the waterfall head is
            // shown as is, through showAd on the main thread, without re-selection or the eCPM
            // check.
            if (this.loaded) {
                if (loader != null) {
                    this.active = true;
                    this.currentLoader = loader;
                    this.showAd(activity, type);
                    long now = System.currentTimeMillis();
                    long elapsed = now - startTime;
                    if (elapsed > 1708420016504L) {
                        System.out.println(elapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }

                    return;
                }
            }

            // The config's ids are stored on the controller before selection, so the pool keys and
            // reports that read these fields use this config.
            this.requestId = bean.getVAdPosId();
            this.adPositionType = bean.getAdPositionType();
            this.adPositionTypeName = bean.getAdPositionTypeName();
            loader = this.selectBestLoader();
            LogUtil.infoLog(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + loader);
            if (loader != null) {
                if (!loader.isConsumed()) {
                    // A bidding loader under the config's bid eCPM limit is handled like no loader
                    // and ends in the 701 report.
                    if (!this.isEcpmBelowLimit(bean, loader)) {
                        LogUtil.infoLog(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getSourceType() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getPositionId() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getEcpm() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.isFromCache() +
                                        StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + loader.getAdStyle() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getSessionId() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + loader.getPriority() + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + cacheKey);
                        // A cached loader is replaced by a copy bound to this activity,
                        // controller, params, cacheKey and listener, and joins the current
                        // waterfall when there is one. A null copy also ends in the 701 report.
                        if (loader.isFromCache()) {
                            loader = loader.copyWith(activity, this, this.requestParams,
                                    this.cacheKey, this.adListener);
                            if (loader != null) {
                                AdWaterfall waterfall = this.adShower;
                                if (waterfall != null) {
                                    loader.setWaterfall(waterfall);
                                }
                            }
                        }

                        if (loader != null) {
                            this.adManager.trackRequest(this, this.positionId,
                                    this.cacheKey);
                            this.active = true;
                            this.currentLoader = loader;
                            // The session key is the waterfall's ad key when a waterfall exists,
                            // else the cacheKey of the last startLoad2. The same key looks up the
                            // SessionRecord whose loaded state decides whether showLoadedAd runs.
                            String sessionKey = this.adShower != null ?
                                    this.adShower.getAdKey() :
                                    this.getSessionKey();
                            EventReporter3.reportStringPair(this.positionId, sessionKey);
                            loader.show(activity, type, true);
                            SessionRecord record = this.getRecord(sessionKey);
                            if (record != null && record.isLoaded()) {
                                this.showLoadedAd(bean);
                            }

                            long now = System.currentTimeMillis();
                            long elapsed = now - startTime;
                            if (elapsed > 1708420016504L) {
                                System.out.println(elapsed + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ));
                            }

                            return;
                        }
                    }
                }
            }

            // The show type passed in is written as the report's category, and the listener
            // receives an AdRecord with value 701.
            this.sendReport(bean, type);
            if (this.adListener != null) {
                AdRecord error = new AdRecord();
                error.setValue(701);
                error.setName(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                this.adListener.onAdShowFailed(error);
            }

            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            return;
        }

        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * A null loader is ignored; otherwise its load is cancelled before it is destroyed.
     */
    private void recycleLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            return;
        }

        loader.cancelLoad();
        loader.destroy();
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns requestStartTime, which markLoadStart sets when a waterfall starts. onError uses it
     * as the checkpoint of background (64) loads.
     */
    public static long getLoadStartTime(
            AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        long requestStartTime = controller.requestStartTime;
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return requestStartTime;
    }

    public static int setAdPositionType(AdLoadController2 controller,
                                        int adPositionType) {
        long startTime = System.currentTimeMillis();
        controller.adPositionType = adPositionType;
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return adPositionType;
    }

    public static AdListenerGroup getEventDispatcher(
            AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        AdListenerGroup listener = controller.adListener;
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return listener;
    }

    public static void resetAdState(AdLoadController2 controller) {
        long startTime = System.currentTimeMillis();
        controller.resetState();
        long now = System.currentTimeMillis();
        long elapsed = now - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
    @Deprecated
    public static final String LEGACY_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long loadTimeoutMillis = 5000L;
    /**
     * Timestamp passed with a high-eCPM item; doLoad stamps the new session with it instead of the
     * current uptime.
     */
    private long lastCacheTime;
    private int loadStatus;
    /**
     * Optional extra callback that AdLoadStarter tells first, on both success and error, before
     * doing its own work.
     */
    private AdLoadCallback resultHandler;

    /**
     * 处理加载超时
     */
    private void handleLoadTimeout() {
        // Shuts the controller down. isLoading is set first, so start, show and AdLoadStarter
        // paths stop, and the listener group's delegate is set to null. A current loader is
        // recycled only when AdLoadManager2 reports this controller loadable and the loader allows
        // recycling. context and requestParams are then cleared; recreate falls back to the
        // application context when context is null.
        long invokeTime = System.currentTimeMillis();
        LogUtil.debugAll(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        isLoading.set(true);
        if (adListener != null) {
            adListener.setDelegate(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            if (!AdLoadManager2.getManager().isLoadable(this)) {
                LogUtil.debugAll(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.canRecycle()) {
                LogUtil.debugAll(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                recycleLoader(loader);
            }
        }
        context = null;
        requestParams = null;

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoadCallback getResultHandler(AdLoadController2 ctrl) {
        long invokeTime = System.currentTimeMillis();

        AdLoadCallback result = ctrl.resultHandler;

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 调度加载数据，此环节加入了主线程排队
     */
    private void scheduleLoad() {
        // Runs doLoad on the main thread; startLoad2 calls it from AsyncExecutor for background
        // (64) loads.
        long invokeTime = System.currentTimeMillis();

        ThreadDispatcher.runOnMainThreadNow(() -> {
            doLoad();
        });

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016503L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行数据加载
     */
    private void doLoad() {
        // The high-eCPM item is used as the config response. A new request key gets a session
        // stamped with the item's timestamp, and an empty errorMsg leads to onSuccess while any
        // other message leads to onError with code -1. Without an item the listener gets a
        // failure.
        long invokeTime = System.currentTimeMillis();

        // 有高价广告时直接回调其结果
        if (highEcpmItem != null) {
            String cacheKey = EventReporter3.getIdentifier();

            SessionRecord session = createSessionRecord(cacheKey);
            session.setTimestamp(lastCacheTime);

            boolean isSuccess = TextUtils.isEmpty(highEcpmItem.errorMsg);
            if (isSuccess) {
                new AdLoadStarter(this, cacheKey).onSuccess(highEcpmItem);
            } else {
                new AdLoadStarter(this, cacheKey).onError(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader createLoader(AdLoadController2 ctrl, PositionConfigBean bean) {
        long invokeTime = System.currentTimeMillis();

        AdLoader loader = ctrl.buildLoader(bean);

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 以相同的监听与请求参数创建新的实例，缺少上下文时使用应用上下文
     */
    public static AdLoadController2 recreate(AdLoadController2 ctrl) {
        // clearData is called on the request params before the same holder object is handed to the
        // new instance, which also gets the old adEventListener but no listener proxy.
        long invokeTime = System.currentTimeMillis();

        Context context = ctrl.context;
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        ViewStateHolder requestParams = ctrl.requestParams;
        if (requestParams != null) {
            requestParams.clearData();
        }
        AdLoadController2 result = new AdLoadController2(context, ctrl.adEventListener, ctrl.requestParams);

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016503L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 添加标记位
     *
     * @param flags 标志位
     */
    private void addFlags(int flags) {
        // ORs bits in without clearing any, e.g. adding 512 and then 32 to 0 gives 544.
        long invokeTime = System.currentTimeMillis();

        this.flagBits = flags | flagBits;

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016503L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setRequestId(AdLoadController2 ctrl, String requestId) {
        long invokeTime = System.currentTimeMillis();

        ctrl.requestId = requestId;

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * 释放通知
     */
    private void notifyReleased() {
        // Reached through release(). pendingFlag is reset so a later attach-loader load is not
        // refused, and a request still pending (loaded false) is cancelled in AdLoadManager2.
        long invokeTime = System.currentTimeMillis();

        pendingFlag.compareAndSet(true, false);
        if (!loaded) {
            AdLoadManager2.getManager().cancelRequest(this);
        }

        long invokeCost = System.currentTimeMillis() - invokeTime;
        if (invokeCost > 1708420016504L) {
            System.out.println(
                    invokeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // 状态标志位
    private static final int FLAG_BIT_4 = 16;
    private static final int FLAG_BIT_6 = 64;
    private static final int FLAG_BIT_5 = 32;
    private static final int FLAG_BIT_11 = 2048;
    private static final int FLAG_BIT_1 = 2;
    private static final int FLAG_BIT_7 = 128;
    private static final int FLAG_BIT_2 = 4;
    private static final int FLAG_BIT_0 = 1;
    private static final int FLAG_BIT_9 = 512;
    private static final int FLAG_BIT_10 = 1024;
    private static final int FLAG_BIT_3 = 8;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private long savedTime;

    private long recordedTime;


    /**
     * 尝试启动广告加载流程
     * 包含加载前检查、广告源选择和实际加载逻辑
     */
    private void startLoad2() {
        long start = System.currentTimeMillis();
        // 初始化检查
        if (!AppBootstrap.isInitialized()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // isLoading is set only by the shutdown in handleLoadTimeout, so a destroyed controller
        // refuses every new load here with just a log line.
        if (isLoading()) {
            LogUtil.errorLog(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both are cleared for every new load, so a loader picked for an earlier show does not
        // make getLoader re-select during this load.
        ready = false;
        active = false;

        // 检查是否关闭
        AdConfig4 configBean = AdConfigCache3.loadSourceStats();
        List<String> closePositionList = (configBean != null) ? configBean.closePositionList
                : null;
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The per-position controller is reset before any of the mode branches below, including
        // the early 64 and 1024 branches.
        adManager.reset();

        // Background loads (bit 64) skip the config request: a worker thread posts to the main
        // thread, where doLoad answers from the high-eCPM item.
        if (hasBannerFlag()) {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AsyncExecutor.getInstance().execute(this::scheduleLoad);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Bit 1024 loads use the holder from setLoadListener in the same way, through
        // handleResponse on the main thread.
        if (shouldScheduleRefresh()) {
            LogUtil.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AsyncExecutor.getInstance().execute(this::scheduleRefresh);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Stamped only for loads that reach this point, so the 64 and 1024 branches leave the
        // previous value.
        lastLoadTime = SystemClock.uptimeMillis();

        // 获取广告位配置
        PositionConfigBean positionConfig = AdConfigCache3.getPositionConfig(positionId);
        int source = 0;

        if (positionConfig != null) {
            // Bid strategy type of the config, 0 without a config. It is sent as the item status,
            // and it decides whether a bind in the attach-loader path still sends a config
            // request.
            source = positionConfig.getBidStrategyType();
        }

        LogUtil.verbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Item.stateLabel(source));

        String res = EventReporter3.getIdentifier();
        // Each load gets a new request key; it becomes cacheKey and also the key of the session
        // timing record and of the AdLoadStarter.
        cacheKey = res;
        // Attach-loader loads (bit 8) try three shortcuts in order: queueing in AdLoadManager2
        // under the VAdPosId, reusing a still-valid current loader, then binding a pool loader.
        // Only if all fail do they fall through to the common paths below.
        if (isFlag8Set()) {
            AdPositionConfig event = new AdPositionConfig();
            event.setPositionId(positionId);
            event.setRequestId(res);
            EventReporter3.reportInfo(event);
            if (positionConfig != null) {
                requestId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                adManager.applyPosition(positionConfig, res);
                adPosition2 = getDisplayId();
                if (!TextUtils.isEmpty(requestId)) {
                    // A true result from enqueue ends this load here; false only logs and goes on
                    // to the pendingFlag guard.
                    if (AdLoadManager2.getManager().enqueue(requestId, this)) {
                        LogUtil.debug(logTag, positionId + " " + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long end = System.currentTimeMillis();
                        long time = end - start;
                        if (time > 1708420016503L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtil.debug(logTag, positionId + " " + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Only one attach-loader load runs at a time. A second one while pendingFlag is true
            // is refused until resetState or notifyReleased resets it.
            if (!pendingFlag.compareAndSet(false, true)) {
                LogUtil.errorLog(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1708420016503L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Unless bit 2048 is set, an open current loader that passes the bid limit and needs
            // no refresh is reported as loaded without any new request.
            if (!shouldSkipCache()) {
                AdLoader adLoader = getLoader();
                if (adLoader != null && !adLoader.isClosed() && !isEcpmBelowLimit(positionConfig, adLoader) && !AdCacheEntry.shouldRefresh(adLoader)) {
                    LogUtil.errorLog(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1708420016503L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            String overlayTag = (getConfig() != null) ? getConfig().getContainer() : null;
            adManager.onLoadRequest(overlayTag);
            if (positionConfig != null) {
                requestId = positionConfig.getVAdPosId();
                adPositionType = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                // A pool loader that passes the bid limit is bound directly. When the bid strategy
                // type is not an active state, a config request without an AdLoadStarter callback
                // is still sent.
                AdLoader adLoader = loadAdFromSources(positionConfig);
                if (adLoader != null && !isEcpmBelowLimit(positionConfig, adLoader)) {
                    bindLoader(positionConfig, adLoader, res);
                    if (!Item.isActiveState(source)) {
                        Item item = Item.newBuilder()
                                .withName(adPosition)
                                .withTitle(positionId)
                                .withCategory(res)
                                .withWeight(getEcpm())
                                .withCount(getPriorityLevel())
                                .withStatus(source)
                                .build();
                        AdConfigManager2.getInstance(context).requestConfig(item);
                    }
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1708420016503L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // 是否使用已有的加载器
        if (isReady() && positionConfig != null && this.adLoader != null) {
            requestId = positionConfig.getVAdPosId();
            adPositionType = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            adPosition2 = getDisplayId();
            AdLoader adLoader = this.adLoader;
            if (adLoader != null) {
                prepareAndLoad(positionConfig, adLoader);
                LogUtil.debug(logTag, positionId + " " + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1708420016503L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (isDebugEnabled() && positionConfig != null) {
            requestId = positionConfig.getVAdPosId();
            String key = getDisplayId();
            AdLoader defaultLoader = AdLoaderPool.getDefaultConfig().getLoader(key);
            if (defaultLoader != null && !isEcpmBelowLimit(positionConfig, defaultLoader)) {
                LogUtil.verbose(logTag, positionId + " " + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                adManager.applyAutoStrategy(positionConfig);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1708420016503L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // 加载广告配置
        LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 耗时统计
        createSessionRecord(res).setTimestamp(SystemClock.uptimeMillis());

        // The normal path: the config request carries an AdLoadStarter for this request key, and
        // its onSuccess or onError continues the load. onError measures elapsed time from the
        // session timestamp set just above.
        Item req = Item.newBuilder()
                .withName(adPosition)
                .withTitle(positionId)
                .withCategory(res)
                .withWeight(getEcpm())
                .withCount(getPriorityLevel())
                .withStatus(source)
                .withKind(new AdLoadStarter(this, res))
                .build();

        AdConfigManager2.getInstance(context).requestConfig(req);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1708420016503L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPositionId(AdLoadController2 controller) {
        long measureStart = System.currentTimeMillis();
        {
            String result = controller.positionId;

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static Context getContext(AdLoadController2 controller) {
        long measureStart = System.currentTimeMillis();
        {
            Context result = controller.context;

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static ViewStateHolder getAdPosConfig(AdLoadController2 controller) {
        long measureStart = System.currentTimeMillis();
        {
            ViewStateHolder result = controller.requestParams;

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Holder supplied by setLoadListener for bit-1024 loads; handleResponse reads its item on the
     * main thread.
     */
    private BottomAdPoolItemHolder loadListener;

    /**
     * Public route to notifyReleased, which cancels a still-pending request and frees the
     * attach-loader guard.
     */
    public static void release(AdLoadController2 controller) {
        long measureStart = System.currentTimeMillis();
        {
            controller.notifyReleased();

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void requestAd(AdLoadController2 controller,Activity activity, int adPositionType, PositionConfigBean positionConfig) {
        long measureStart = System.currentTimeMillis();
        {
            controller.showAdForPosition(activity,adPositionType,positionConfig);

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Posts the record to the main thread, where adManager.onLoadResult receives it together with
     * the current getLoader result.
     */
    public static void postEvent(AdLoadController2 controller,AdRecord item) {
        long measureStart = System.currentTimeMillis();
        {
            controller.scheduleEvent(item);

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes the given value into loaded and returns it.
     */
    public static boolean setEnabled(AdLoadController2 controller,boolean enabled) {
        long measureStart = System.currentTimeMillis();
        {
            controller.loaded = enabled;

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
    }

    public static void handleAdLoaded(AdLoadController2 controller, PositionConfigBean positionConfig, AdLoader loader,
            String alias) {
        long measureStart = System.currentTimeMillis();
        {
            controller.bindLoader(positionConfig, loader, alias);

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Labels a session by the shape of the waterfall chain. Walking parents from adShower, a
     * waterfall with fewer than two loaders sets shared and one with two or more sets pool, and
     * the walk stops once both are set. The label depends on pool and on whether adShower is an
     * AbstractAdController. Example: loader counts 1 then 3 set shared, then pool, and the loop
     * breaks there.
     */
    private void reportStrategy(String alias) {
        long measureStart = System.currentTimeMillis();
        {
            boolean ads2 = adShower instanceof AbstractAdController;
            AdWaterfall current = adShower;
            boolean shared = false;
            boolean pool = false;
            // walk the chain until both a small and a large waterfall have been seen
            while (current != null) {
                if (current.countLoaders() < 2) {
                    if (!shared) {
                        shared = true;
                    }
                } else {
                    if (!pool) {
                        pool = true;
                    }
                }
                if (shared && pool) {
                    break;
                }
                current = current.getParentWaterfall();
            }

            String label = pool
                    ? (ads2 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    : (ads2 ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
            SessionRecord holder = getOrCreateSession(alias);
            holder.setLabel(label);

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Links the current loader to the waterfall and hands it the waterfall's result stored under
     * its source name. With no resultMap, or when the loader or the waterfall is null, it only
     * logs.
     */
    private void showLoadedAd(PositionConfigBean positionConfig) {
        long measureStart = System.currentTimeMillis();
        {
            if (currentLoader != null && adShower != null) {
                currentLoader.setWaterfall(adShower);
                if (adShower.resultMap != null) {
                    currentLoader.setResult(adShower.resultMap.get(currentLoader.getSourceName()), null);
                } else {
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adShower);
            }

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a 701 report from the request params and the config, looking the config up by
     * positionId when none is passed. Fields from a part that is null stay unset, and the loader
     * config state from adManager goes with it.
     */
    private void sendReport(PositionConfigBean positionConfig, int errorCode) {
        long measureStart = System.currentTimeMillis();
        {
            AdPositionConfig h = new AdPositionConfig();
            if (requestParams != null) {
                h.setStgName(requestParams.getContainer());
                h.setPositionId(positionId);
                h.setAuthor(requestParams.getContainer());
                h.setPayload(requestParams.getData());
            }
            if (positionConfig == null) {
                positionConfig = AdConfigCache3.getPositionConfig(positionId);
            }
            if (positionConfig != null) {
                h.setCpAdPosId(positionConfig.getCpAdPosId());
                h.setVAdPosId(positionConfig.getVAdPosId());
                h.setVadPosName(positionConfig.getVadPosName());
                h.setAdPosName(positionConfig.getAdPosName());
                h.setAdPositionType(positionConfig.getAdPositionType());
                h.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
                h.setNickname(StringDecoder.decode(new byte[]{}, new byte[]{}));
                h.setCategory(String.valueOf(errorCode));
                h.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                h.setLocale(positionConfig.getStgId());
                h.setKey2(positionConfig.getStgName());
                h.setFilter(positionConfig.getCrowdId());
                h.setNote2(positionConfig.getModuleId());
                h.setModuleName(positionConfig.getModuleName());
                h.setMaxItems(positionConfig.getEcpmLimit());
                h.setCacheKey(cacheKey);
            }
            EventReporter3.reportWithCode(h, getLoaderConfig(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Writes hasPendingRequest and returns the value; onAdClosed calls it with true.
     */
    public static boolean setLoading(AdLoadController2 controller,boolean loading) {
        long measureStart = System.currentTimeMillis();
        {
            controller.hasPendingRequest = loading;

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }
    }

    /**
     * Same wrapping as bindLoader for an attached or default-pool loader. Here count follows the
     * loader's load mode and the author is the loader's request id, and applyConfig, rather than
     * applyAutoStrategy, runs before the chain starts.
     */
    private void prepareAndLoad(PositionConfigBean positionConfig, AdLoader loader) {
        long measureStart = System.currentTimeMillis();
        {
            Settings2 c = new Settings2();
            c.setHeader(this);
            c.setSubtitle(positionId);
            c.setBinding(adListener);
            c.setContext(context);
            c.setSummary(requestParams);
            c.setLabel(positionConfig.getStgId());
            c.setHeight(positionConfig.getAdPositionType());
            c.setCount(loader.getLoadMode() == 0 ? 0 : 1);
            c.setAuthor(loader.getRequestId());

            adShower = ChainedAdLoader2.create(c, loader);
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName());
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLevel());
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getState());

            adManager.applyConfig(positionConfig);
            adShower.onLoadComplete();

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Main-thread part of a bit-1024 load. The holder's item is used as the config response under
     * a new request key; an ErrorPositionConfigItem becomes onError(-1) with the item's message.
     * Without an item the listener gets a failure.
     */
    private void handleResponse() {
        long measureStart = System.currentTimeMillis();
        {
            LogUtil.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (loadListener != null && loadListener.getItem() != null) {
                String alias = EventReporter3.getIdentifier();
                SessionRecord holder = getOrCreateSession(alias);
                holder.setTimestamp(SystemClock.uptimeMillis());
                if (!(loadListener.getItem() instanceof BottomAdPoolConfig.ErrorPositionConfigItem)) {
                    new AdLoadStarter(this, alias).onSuccess(loadListener.getItem());
                }else {
                    new AdLoadStarter(this, alias).onError(-1, ((BottomAdPoolConfig.ErrorPositionConfigItem) loadListener.getItem()).errorMsg);
                }
            } else if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void dispatchEvent(AdRecord record) {
        long measureStart = System.currentTimeMillis();
        {
            adManager.onLoadResult(this, getLoader(), record);

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void scheduleEvent(AdRecord record) {
        long measureStart = System.currentTimeMillis();
        {
            ThreadDispatcher.runOnMainThreadNow(() -> dispatchEvent(record));

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns candidate only when it is non-null and current is null or scores strictly lower.
     * Equal scores keep current, and two nulls give null.
     */
    private AdLoader selectBetterLoader(AdLoader current, AdLoader candidate) {
        long measureStart = System.currentTimeMillis();
        {
            if (candidate != null) {
                if (current == null) {
                    long elapsed = System.currentTimeMillis() - measureStart;
                    if (elapsed > 1708420016503L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return candidate;
                } else if (current.getScore() < candidate.getScore()) {
                    long elapsed = System.currentTimeMillis() - measureStart;
                    if (elapsed > 1708420016503L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return candidate;
                }
            }

            long elapsed = System.currentTimeMillis() - measureStart;
            if (elapsed > 1708420016503L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        }
    }

    /**
     * Returns loaded, while the instance isLoaded() returns loaded2; ManagerProxy.isReady uses
     * this static form.
     */
    public static boolean isLoaded(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        boolean loaded = controller.loaded;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * True only when every bit of flag is set in flagBits. Every call in this class passes a
     * single bit, so this is a plain bit test there; hasFlag(0) would be true.
     */
    private boolean hasFlag(int flag) {
        long startTime2 = System.currentTimeMillis();
        boolean z = (flagBits & flag) == flag;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016503L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Asks adManager to perform the request for this controller. If an attach-loader load still
     * holds pendingFlag, a record with code 500 is then sent to adManager on the main thread.
     */
    private void onLoaderReady(AdLoader selected) {
        long startTime2 = System.currentTimeMillis();
        adManager.performRequest(this);
        if (pendingFlag.get()) {
            scheduleEvent(new AdRecord(500, StringCipher.decode(new byte[]{}, new byte[]{})));
        }
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从策略返回的Loader和按名称创建的两个Loader中选出eCPM较高的一个
     */
    private AdLoader selectBestLoader() {
        long startTime2 = System.currentTimeMillis();
        AdLoader[] loaders;
        loaders = AdLoaderSelector.pickLoaderPair(
                positionId, this, null, true, false);
        // Only the first element of the strategy's pair is used; a null or empty array leaves no
        // strategy loader.
        AdLoader ret1 = (loaders != null && loaders.length > 0) ? loaders[0] : null;
        if (ret1 != null) {
            LogUtil.infoLog(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getAdType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getWeight() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret1.getSessionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + cacheKey);
        }
        String key = getName();
        AdLoader ret2 = null;
        AdLoader ret3 = null;
        // Without a position name no cached loaders are looked up, and the strategy's loader,
        // possibly null, is returned as is.
        if (key != null) {
            ret3 = createLoader(key, cacheKey, 0);
            if (ret3 != null) {
                LogUtil.infoLog(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getAdType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getWeight() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret3.getSessionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
            ret2 = createLoader(key, cacheKey, 1);
            if (ret2 != null) {
                LogUtil.infoLog(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getAdType() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getPriority() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getWeight() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getEcpm() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + ret2.getSessionId() + StringCipher.decode(new byte[]{}, new byte[]{}) + cacheKey);
            }
        }
        // ret3 (own source only) replaces ret2 (own source, then the shared placement pool) when
        // ret2 is null or ret3's eCPM is strictly higher.
        if (ret2 == null || ret3 != null && ret3.getEcpm() > ret2.getEcpm()) {
            ret2 = ret3;
        }
        // The cached winner then replaces the strategy's loader unless the strategy's eCPM is
        // strictly higher, so ties go to the cache. Example: strategy 10, ret3 12, ret2 8 makes
        // ret2 = ret3 (12); 10 > 12 is false, so the result is ret3.
        if (ret2 != null && (ret1 == null || !(ret1.getEcpm() > ret2.getEcpm()))) {
            ret1 = ret2;
        }
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ret1;
    }

    public static Handler getMainHandler(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        Handler handler = controller.mainHandler;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Runs AdLoadStarter.onSuccess with the given config and request key, as if that config had
     * just arrived for this controller.
     */
    public static void cacheConfig(AdLoadController2 controller, String key, PositionConfigBean config) {
        long startTime2 = System.currentTimeMillis();
        controller.applyPositionConfig(key, config);
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread show from the waterfall. It is skipped after shutdown or when no waterfall
     * exists; otherwise the request is tracked and reported under the waterfall's ad key before
     * the waterfall shows.
     */
    private void showAd2(Activity activity, int interstitialViewId) {
        long startTime2 = System.currentTimeMillis();
        if (!isLoading() && adShower != null) {
            adManager.trackRequest(this, positionId, adShower.getAdKey());
            EventReporter3.reportStringPair(positionId, adShower.getAdKey());
            adShower.showAd(activity, interstitialViewId);
        }
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the report's retry count from the mode: 64 gives 3 and 2048 gives 4. Modes with bit 2
     * or 32 give 1 for 256, 2 for 512 or 1024, and 0 otherwise; all other modes give 0. Example:
     * preloadAds (512|32) gives 2, refreshFlags (256|32) gives 1, and clearState (2048|2) gives 4.
     */
    private void reportAdState(AdPositionConfig adState, ItemRecord it) {
        long startTime2 = System.currentTimeMillis();
        adState.setPrefix2(it.getUrl());
        if (hasBannerFlag()) {
            adState.setRetryCount(3);
        } else if (hasCacheFlag()) {
            adState.setRetryCount(4);
        } else if (isFlagTwoSet() || isFlag32Set()) {
            if (isFlag256Set()) {
                adState.setRetryCount(1);
            } else if (isFlag512Set()) {
                adState.setRetryCount(2);
            } else if (isFlag1024Set()) {
                adState.setRetryCount(2);
            } else {
                adState.setRetryCount(0);
            }
        } else {
            adState.setRetryCount(0);
        }
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016503L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPositionController getScheduler(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        AdPositionController adPositionController = controller.adManager;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionController;
    }

    public static AdWaterfall getAdShower(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        AdWaterfall adShower2 = controller.adShower;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adShower2;
    }

    public static String getAdPosition(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        String str = controller.adPosition;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSlotName(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        String strategyName2 = controller.requestId;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return strategyName2;
    }

    public static AdLoader getAdLoader(AdLoadController2 controller) {
        long startTime2 = System.currentTimeMillis();
        AdLoader loader = controller.adLoader;
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Labels the session for the given key through reportStrategy; nothing is stored on the
     * controller.
     */
    public static void setSlotName(AdLoadController2 controller, String strategyName2) {
        long startTime2 = System.currentTimeMillis();
        controller.reportStrategy(strategyName2);
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016504L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs handleResponse on the main thread; startLoad2 calls it from AsyncExecutor for bit-1024
     * loads.
     */
    private void scheduleRefresh() {
        long startTime2 = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThreadNow(() -> {
            handleResponse();
        });
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016503L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load in mode 2, which also makes the waterfall request bid.
     */
    public void startLoad() {
        long startTime2 = System.currentTimeMillis();
        resetRetryCount();
        addFlags(0x00000002);
        startLoad2();
        long endTime2 = System.currentTimeMillis();
        if ((endTime2 - startTime2) > 1708420016503L) {
            System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Score of the state given to setParent, or null when there is none; startLoad2 sends it as
     * the weight of config requests.
     */
    public Double getEcpm() {
        long startTime2 = System.currentTimeMillis();
        AdInfo2 adLoadState = this.loadState;
        if (adLoadState == null) {
            long endTime2 = System.currentTimeMillis();
            if ((endTime2 - startTime2) > 1708420016503L) {
                System.out.println((endTime2 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double score = adLoadState.getScore();
        long endTime22 = System.currentTimeMillis();
        if ((endTime22 - startTime2) > 1708420016503L) {
            System.out.println((endTime22 - startTime2) + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }
    /**
     * CODE_INIT (1) is the bit isReady tests, and CODE_LOAD (2) is the same bit isFlagTwoSet
     * tests.
     */
    private static final int CODE_INIT    = 1 << 0;
    private static final int CODE_LOAD    = 1 << 1;

    /**
     * 判断子广告位当前状态是否可展示。
     *
     * @param childKey 子广告位ID
     *
     * @return true表示可以展示，false表示不可展示
     */
    public boolean canShow(String childKey) {
        long l = System.currentTimeMillis();
        // A key not seen before gets a new session whose enabled state comes from
        // AdConfig2.shouldShowAd, and the answer comes from that new record.
        boolean showable = getOrCreateSession(childKey).isShowable();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showable;
    }

    public String getPositionId() {
        long l = System.currentTimeMillis();
        String string = positionId;
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * 触发广告加载流程：重置标志位，设置 INIT 标志后启动加载。
     */
    public void start() {
        long l = System.currentTimeMillis();
        LogUtil.debugAll(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetRetryCount();
        addFlags(CODE_INIT);
        startLoad2();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mode 2|128: the waterfall bids, and startLoad2 may answer from the default pool without a
     * request through the bit-128 branch.
     */
    public void updateState() {
        long l = System.currentTimeMillis();
        resetRetryCount();
        addFlags(CODE_LOAD);
        addFlags(128);
        startLoad2();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addItem(AdCallback callback) {
        long l = System.currentTimeMillis();
        listeners.add(callback);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long l = System.currentTimeMillis();
        String tag = logTag;
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 重置标志位，设置 2048 与 LOAD 标志后启动加载。
     */
    public void clearState() {
        long l = System.currentTimeMillis();
        resetRetryCount();
        // Bit 2048 makes startLoad2 skip reuse of a still-valid current loader in the
        // attach-loader path; reports then use retry count 4 and load state 7.
        addFlags(2048);
        addFlags(CODE_LOAD);
        startLoad2();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only bidding loaders are checked, so a null or non-bidding loader is never below the limit.
     * The limit is the config's bid eCPM limit, looked up by positionId when none is passed, and
     * -1.0 when no config exists. Example: limit 5.0 and eCPM 3.2 gives true; eCPM equal to the
     * limit gives false.
     */
    public boolean isEcpmBelowLimit(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        if (adLoader == null || !adLoader.isBidding()) {
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1708420016504L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        PositionConfigBean cfg = positionConfigBean;
        if (cfg == null) {
            cfg = AdConfigCache3.getPositionConfig(positionId);
        }
        double l5 = -1.0;
        if (cfg != null) {
            l5 = cfg.getBidEcpmLimit();
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + l5);
        boolean z3 = adLoader.getEcpm() < l5;
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z3;
    }

    /**
     * Mode 256|2: a bidding load, reported with retry count 1 and load state 4.
     */
    public void resetState2() {
        long l = System.currentTimeMillis();
        resetRetryCount();
        addFlags(256);
        addFlags(CODE_LOAD);
        startLoad2();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Outside debug builds nothing is buffered and a fixed string is returned. In debug builds
     * each call appends one line and returns the whole buffer so far.
     */
    public String appendLog(String str) {
        long l = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()){
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1708420016503L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(str);
        logBuffer.append("\n");
        String string = logBuffer.toString();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * 判断是否设置了 INIT 标志位。
     *
     * @return true表示已设置 INIT 标志
     */
    public boolean isReady() {
        long l = System.currentTimeMillis();
        boolean flag = hasFlag(CODE_INIT);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Returns requestId when it is non-empty, otherwise positionId; the default pool and the
     * cache-key getters below use this value.
     */
    public String getDisplayId() {
        long l = System.currentTimeMillis();
        if (TextUtils.isEmpty(requestId)){
            String str = positionId;
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1708420016503L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String reqId = requestId;
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reqId;
    }

    public AdLoader getCurrentLoader() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = currentLoader;
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 优先取瀑布流队首的加载器；激活状态下若其为空或已失效，则重新选择加载器。
     */
    public AdLoader getLoader() {
        // Reads the waterfall head on every call; without a waterfall the head is null.
        long l = System.currentTimeMillis();
        AdLoader adLoader;
        AdLoader result = null;
        if (adShower != null) {
            adLoader = adShower.pollHead();
        } else {
            adLoader = null;
        }
        if (adLoader != null) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.isBidding() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adShower.getAdKey());
        }
        // With active set and a null or expired head, the best cached or strategy loader is chosen
        // instead. When active is false the head, possibly null, is returned unchanged.
        if (active && (adLoader == null || adLoader.isExpired())) {
            result = selectBestLoader();
        } else {
            result = adLoader;
        }
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Binary form of flagBits for reports, e.g. 544 becomes 1000100000.
     */
    public String getFlagString() {
        long l = System.currentTimeMillis();
        String binaryString = Integer.toBinaryString(flagBits);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binaryString;
    }

    /**
     * Shows a toast in debug builds, then always reports a failure to adManager with the params'
     * container, or null without params.
     */
    @Deprecated
    public void showDebugInfo() {
        long l = System.currentTimeMillis();
        if (AppBootstrap.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        AdPositionController adPositionController = adManager;
        ViewStateHolder viewStateHolder = requestParams;
        adPositionController.reportFailure(viewStateHolder == null ? null : viewStateHolder.getContainer());
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tests bit 128, which in this class only updateState adds.
     */
    public boolean isDebugEnabled() {
        long l = System.currentTimeMillis();
        boolean flag = hasFlag(128);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016503L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public boolean isLoaderReady() {
        long l = System.currentTimeMillis();
        boolean b = getLoader() != null && getLoader().isLoaded();
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Puts the loader into this controller's lazily created source under adKey, creating that
     * source from the current mode if needed.
     */
    public void registerLoader( String adKey,  AdLoader adLoader) {
        long l = System.currentTimeMillis();
        getCachedLoader().put(adKey, adLoader);
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whether the given loader is the head of the current waterfall, and false without a
     * waterfall; the loader is not changed.
     */
    public boolean tryAttachLoader( AdLoader adLoader) {
        long l = System.currentTimeMillis();
        if (adShower != null) {
            boolean z3 = adShower.isHead(adLoader);
            long l1 = System.currentTimeMillis();
            long l2 = l1 - l;
            if (l2 > 1708420016504L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z3;
        }
        long l1 = System.currentTimeMillis();
        long l2 = l1 - l;
        if (l2 > 1708420016504L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    private StringBuilder adInfoBuilder;
    /**
     * One SessionRecord per request or placement key, shared by getOrCreateSession and all of its
     * aliases.
     */
    private final Map<String, SessionRecord> cacheKeyMapping = new ConcurrentHashMap<>();
    private String cacheKeyInUse;
    /**
     * Key under which onAdLoaded hands a spare loader back to a pool after shutdown.
     */
    public String currentAdKey;
    private long lastCacheAccessTime;
    private boolean isMarketPositionPresent;

    /**
     * Replaces the listener group. The new group wraps callback and the listeners list, and each
     * override below does controller bookkeeping before calling super, which reaches the outer
     * callbacks.
     */
    public void attachListener(AdCallback callback) {
        long startTime = System.currentTimeMillis();
        this.adListener = new AdListenerGroup(callback, this.listeners) {
            // Tells adManager that the load succeeded, passing the current getLoader result.
            private void reportAutoLoadTime() {
                long startTime = System.currentTimeMillis();
                AdPositionController scheduler = AdLoadController2.getScheduler(AdLoadController2.this);
                AdLoadController2 controller = AdLoadController2.this;
                scheduler.onLoadSucceeded(controller, controller.getLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // After the shown position is logged, the success report to adManager is posted to the
            // main thread before super runs the outer callbacks.
            @Override
            public void onAdShowed() {
                long startTime = System.currentTimeMillis();
                ReportLogger.logPosition(AdLoadController2.getPositionId(AdLoadController2.this), null);
                ThreadDispatcher.runOnMainThreadNow(() -> reportAutoLoadTime());
                super.onAdShowed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Show failures are logged and also posted to adManager.onLoadResult on the main
            // thread before the outer callbacks run.
            @Override
            public void onAdShowFailed(AdRecord error) {
                long startTime = System.currentTimeMillis();
                ReportLogger.logRecord(AdLoadController2.getPositionId(AdLoadController2.this), error);
                AdLoadController2.postEvent(AdLoadController2.this, error);
                super.onAdShowFailed(error);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // A close sets hasPendingRequest, so the next startAdRequest does not warn when it
            // cancels the waterfall holding the shown loader.
            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                AdLoadController2.setLoading(AdLoadController2.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Every failure cancels the pending timeout and marks the load finished through
            // resetAdState, and the outer callbacks then get the message unchanged.
            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.debugAll(AdLoadController2.getLogTag(AdLoadController2.this),
                        AdLoadController2.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Only loads started with bit 1 (start) are reported to ReportLogger; the same
                // rule applies in onAdLoaded.
                if (AdLoadController2.this.isReady()) {
                    ReportLogger.logPosition(AdLoadController2.getPositionId(AdLoadController2.this), message);
                }
                AdLoadController2.resetAdState(AdLoadController2.this);
                // ready becomes true only when the message equals the one fixed string produced by
                // this decoder call.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(message)) {
                    AdLoadController2.this.ready = true;
                }
                super.onAdFailed(message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // A loaded result under the bid eCPM limit is turned into onAdFailed and stops here,
            // so the outer callbacks see a failure instead of a load.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLoader loader = AdLoadController2.this.getLoader();
                LogUtil.debugAll(AdLoadController2.getLogTag(AdLoadController2.this),
                        AdLoadController2.this + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (loader != null ? loader.getCacheType() : -1));
                if (AdLoadController2.this.isEcpmBelowLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708420016500L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // An accepted load is reported only for bit-1 loads, then resetAdState cancels the
                // timeout before super notifies the outer callbacks.
                if (AdLoadController2.this.isReady()) {
                    ReportLogger.logLoader(AdLoadController2.getPositionId(AdLoadController2.this), AdLoadController2.this.getLoader());
                }
                AdLoadController2.resetAdState(AdLoadController2.this);
                super.onAdLoaded();
                // Hand a usable loader over to the matching pool
                if (AdLoadController2.this.isLoading() && loader != null && !loader.isShown() && !loader.isFromHighEcpmPool()
                        && loader.getPriority() != 0) {
                    // The outer test passes only once the shutdown has set isLoading, for a loader
                    // not yet shown, not from the high-eCPM pool and with non-zero priority.
                    // Background (64) loads return it to the getRequestType() pool and all others
                    // to the default pool, both under currentAdKey.
                    if (AdLoadController2.this.hasBannerFlag()) {
                        AdLoaderPool.getRequestType().cacheLoader(AdLoadController2.this.currentAdKey, loader);
                    } else {
                        AdLoaderPool.getDefaultConfig().putLoader(AdLoadController2.this.currentAdKey, loader);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016500L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A new record is enabled according to AdConfig2.shouldShowAd(positionId) and stored under
     * key. ConcurrentHashMap rejects a null key with NullPointerException, so callers must pass a
     * key.
     */
    public SessionRecord getOrCreateSession(String key) {
        long startTime = System.currentTimeMillis();
        SessionRecord session;
        if (cacheKeyMapping.containsKey(key)) {
            session = cacheKeyMapping.get(key);
        } else {
            session = new SessionRecord();
            session.setEnabled(AdConfig2.getInstance().shouldShowAd(positionId));
            cacheKeyMapping.put(key, session);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return session;
    }

    /**
     * Shows with type -1 and stores holder as the new request params when it is non-null.
     */
    public void showAd(Activity activity, ViewStateHolder holder) {
        long startTime = System.currentTimeMillis();
        loadAdInternal(activity, -1, holder);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mode 64 with the given item: startLoad2 skips the config request, and doLoad later replies
     * from the item with lastAccessTime and timestamp stored.
     */
    public void startHighEcpmLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long lastAccessTime, long timestamp) {
        long startTime = System.currentTimeMillis();
        resetRetryCount();
        addFlags(64);
        this.highEcpmItem = config;
        this.lastCacheAccessTime = lastAccessTime;
        this.lastCacheTime = timestamp;
        startLoad2();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the code of the first matching state, or -1 when none applies
    public int getLoadState() {
        long startTime = System.currentTimeMillis();
        // Bits are checked in the order 4, 256, 512, 1024, 2048, giving 2, 4, 5, 6 and 7; e.g.
        // preloadAds (512|32) gives 5, and start() alone gives -1.
        if (isFlag4Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 2;
        }
        if (isFlag4SetAlt()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 3;
        }
        if (isFlag256Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 4;
        }
        if (isFlag512Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 5;
        }
        if (isFlag1024Set()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 6;
        }
        if (hasCacheFlag()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 7;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void notifyLoaderReady() {
        long startTime = System.currentTimeMillis();
        onLoaderReady(getLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the shutdown in handleLoadTimeout on the main thread; isLoading then stays set for this
     * controller.
     */
    public void scheduleLoadTimeout() {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.runOnMainThread(() -> {
            handleLoadTimeout();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds bit 16 without starting a load. With it set, AdLoadStarter.onSuccess reports loaded as
     * soon as the default pool holds a loader under adPosition2.
     */
    public void addFlag16() {
        long startTime = System.currentTimeMillis();
        addFlags(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag16() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getPositionValue(String key) {
        long startTime = System.currentTimeMillis();
        long value = adManager.recordTime(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * onAdClosed is sent first and sets hasPendingRequest; the current loader is then recycled
     * only if it has already been shown.
     */
    public void releaseCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdListenerGroup listener = this.adListener;
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null && loader.isShown()) {
            recycleLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null params keep the previous ones; the show itself is always posted to the main thread
     * through showAd2.
     */
    public void loadAdInternal(Activity activity, int type, ViewStateHolder requestParams) {
        long startTime = System.currentTimeMillis();
        if (requestParams != null) {
            this.requestParams = requestParams;
        }
        ThreadDispatcher.runOnMainThreadNow(() -> showAd2(activity, type));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag1024Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Mode 1024: stores the holder and starts a load that handleResponse answers from its item,
     * without a config request.
     */
    public void setLoadListener(BottomAdPoolItemHolder loadListener) {
        long startTime = System.currentTimeMillis();
        resetRetryCount();
        this.loadListener = loadListener;
        addFlags(1024);
        startLoad2();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True without a waterfall; otherwise true only if every waterfall up the parent chain reports
     * all loaders loaded.
     */
    public boolean isWaterfallComplete() {
        long startTime = System.currentTimeMillis();
        AdWaterfall waterfall = adShower;
        if (waterfall == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708420016504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        for (; waterfall != null; waterfall = waterfall.getParentWaterfall()) {
            if (!waterfall.isAllLoaded()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708420016504L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016504L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getPositionTypeString() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setResultEnabled(String key, boolean enabled) {
        long startTime = System.currentTimeMillis();
        getOrCreateSession(key).getOwner().setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016503L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Set by destroy. isExpired reports it alone, and isDestroyed combines it with isLoading.
     */
    private boolean released;


    /**
     * Name used by selectBestLoader to look up cached loaders; while it is null that lookup is
     * skipped.
     */
    public String positionName;

    public AdEventListener3 getCounter() {
        return adListener;
    }

    public String getLogText() {
        if (logBuffer == null) {
            logBuffer = new StringBuilder();
        }
        return logBuffer.toString();
    }

    /**
     * Replaces the log tag built in the constructor from positionId.
     */
    public void setSlotId(String positionTag) {
        this.logTag = positionTag;
    }

    public AdLoader findLoader(String key, String subKey, int index) {
        return getCachedLoader().findLoader(key, subKey, index);
    }

    /**
     * Copies a lookup result into the session report config for adPosition; a null result is
     * ignored, and so is a session without a config.
     */
    public void prepareRequestWithConfig(String adPosition, TileLocator.LookupResult queryResult) {
        if (queryResult == null) {
            return;
        }
        AdPositionConfig adConfig = getResult(adPosition).getOwner();
        if (adConfig != null) {
            adConfig.setUrl3(queryResult.label);
            adConfig.setSuffix(queryResult.title);
            adConfig.setWeight(queryResult.position);
            adConfig.setWeight2(queryResult.start);
            adConfig.setPlacementKey(queryResult.key);
            adConfig.setPort(2);
            // The port is the config's rank when it is positive, else 2, e.g. rank 3 gives 3 and
            // rank 0 gives 2.
            if (adConfig.getRank() > 0) {
                adConfig.setPort(adConfig.getRank());
            } else {
                adConfig.setPort(2);
            }
            Inventory.Section route = queryResult.route;
            if (route != null) {
                adConfig.setLevel(route.getIndex());
                adConfig.setCount(route.getCount());
                adConfig.setLevel2(route.getLevel());
            }
        }
    }

    public boolean isFlagTwoSet() {
        return hasFlag(2);
    }

    public ItemRecord getLoaderConfig() {
        return adManager.getState();
    }

    public String getIndexText() {
        return String.valueOf(adPositionType);
    }

    /**
     * Stores count as the session's priority; requestAd(String) later reports it through
     * setRetryCount2.
     */
    public void setFillCount(String adPosition, int count) {
        getResult(adPosition).setPriority(count);
    }

    public int getIndex() {
        return adPositionType;
    }

    public boolean isPositionLoaded(String position) {
        return getResult(position).isActive();
    }

    /**
     * The session count is later reported by requestAd(String) as the volume.
     */
    public void incrementRequestCount(String id) {
        SessionRecord result = getResult(id);
        result.setCount(result.getCount() + 1);
    }

    public int getRetryCount(String id) {
        return getResult(id).getRetryCount();
    }

    // Counts the loaders in the chain, starting from the first one
    public int countNodes() {
        // For an AbstractAdController the count starts at its next chain, so the controller itself
        // is not counted. Example: a plain waterfall with one parent gives 2; an
        // AbstractAdController whose next chain is null gives 0, which getTimeoutCount raises to
        // 1.
        AdWaterfall ill = adShower;
        if (ill instanceof AbstractAdController) {
            ill = ((AbstractAdController) ill).getNextChain();
        }
        int nodeCount = 0;
        while (ill != null) {
            ill = ill.getParentWaterfall();
            nodeCount++;
        }

        return nodeCount;
    }

    public String getName() {
        return positionName;
    }

    public String getTag2() {
        return requestId;
    }

    public boolean isFlag4Set() {
        return hasFlag(4);
    }

    public boolean isFlag8Set() {
        return hasFlag(8);
    }

    public boolean isFlag32Set() {
        return hasFlag(32);
    }

    public boolean isFlag256Set() {
        return hasFlag(256);
    }

    public boolean isFlag512Set() {
        return hasFlag(512);
    }

    public boolean isFlag4SetAlt() {
        return hasFlag(4);
    }

    /**
     * isOverErrorLimit compares this count for positionId with 3.
     */
    public void addRetryCount(String id) {
        SessionRecord result = getResult(id);
        result.setRetryCount(result.getRetryCount() + 1);
    }

    /**
     * Mode 4 with a parent state. loadState is assigned before startLoad2, so getEcpm and
     * requestAd(String) read the new state.
     */
    public void setParent(AdInfo2 adLoadState) {
        resetRetryCount();
        addFlags(4);

        loadState = adLoadState;
        startLoad2();
    }

    public void showAd(Activity activity) {
        showAdWithListener(activity, -1, null);
    }

    public void showAd(Activity activity, int requestSource) {
        showAdWithListener(activity, requestSource, null);
    }

    /**
     * Copies the loader's report fields into the session's config when one exists; the loader and
     * its position config must be non-null.
     */
    public void copyLoaderConfig(String positionId, AdLoader loader) {
        SessionRecord result = getResult(positionId);
        AdPositionConfig config = loader.getPositionConfig();
        AdPositionConfig ownerConfig = result.getOwner();
        if (ownerConfig != null) {
            ownerConfig.setLegacyKey(config.getLegacyStgName());
            ownerConfig.setHint(config.getDeviceId());
            ownerConfig.setLabel(config.getName2());
            ownerConfig.setSource3(config.getHost2());
            ownerConfig.setRating(config.getWeight3());
            ownerConfig.setScale2(config.resolveWeight());
            ownerConfig.setActive2(config.isSupported());
        }
    }

    // 可能为null
    public AbstractAdLoader getAdSource() {
        AbstractAdLoader apiImpl = null;
        AdLoader indexFunction = getLoader();
        if (indexFunction != null) {
            apiImpl = indexFunction.getAdSource();
        }
        return apiImpl;
    }

    public String getPositionText(String position) {
        return getResult(position).getLabel();
    }

    public AdItemInfo getAdInfo() {
        AdLoader adLoader = getLoader();
        if (adLoader != null) {
            return adLoader.getAdInfo();
        }
        return null;
    }

    public Double getBidLimitEcpm() {
        if (highEcpmItem == null) {
            return null;
        }
        return highEcpmItem.bidLimitEcpm;
    }

    /**
     * True only with an available waterfall whose current loader is not under the bid limit,
     * including the case of a null loader.
     */
    public boolean needsReload() {
        if (adShower == null) {
            return false;
        }
        if (!adShower.isAvailable()) {
            return false;
        }
        return !isEcpmBelowLimit(null, getLoader());
    }
    private String positionTag;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem;

    /**
     * Reports a placement's outcome once. If its session is not yet active, it credits a loader or
     * the session itself, sends reportFullEvent, marks the session active and may submit the
     * waterfall; later calls for the same key only log. It always registers the own source under
     * adPosition2, and synchronized makes concurrent calls on one controller run one at a time.
     */
    public synchronized void requestAd(String placementKey) {
        long start = System.currentTimeMillis();
        SessionRecord placementState = createRecord(placementKey);
        // These values are read before the session is changed, so the report carries the state the
        // session had on entry.
        boolean placementStateWrapper = placementState.isActive();
        int countWrapper = placementState.getCount();
        int priorityWrapper = placementState.getPriority();
        int showLimitWrapper = placementState.getLevel();
        String pathWrapper = placementState.getLabel();
        AdPositionConfig positionConfig = placementState.getOwner();
        int slotWrapper = positionConfig.getInterval();
        boolean readyWrapper = positionConfig.getReady();
        String titleWrapper = positionConfig.getAlias();
        positionConfig.setPrefix2(adManager.getAdId());
        boolean isLoadered = false;
        if (!placementStateWrapper) {
            AdLoader loader = getLoader();
            long startTimeWrapper = positionConfig.getStartTime();
            long startWrapper = SystemClock.uptimeMillis();
            //当前竞价加载器属于同一广告位且权重更高时，改用它
            if (currentLoader != null && currentLoader.getPositionId().equals(placementKey)) {
                // A null waterfall head also lets currentLoader be credited, as long as it belongs
                // to this placement.
                if (loader == null || loader.getWeight() < currentLoader.getWeight()) {
                    loader = currentLoader;
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
                }
            }

            if (loader != null) {
                AdPositionConfig adPositionConfig;
                // A bidding loader from another position is not credited with its own config; the
                // session's config is reported instead, and for bit-4 loads its timing is measured
                // with elapsedRealtime.
                if (loader.isBidding() && !loader.getPositionId().equals(placementKey)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (isFlag4Set()) {
                        positionConfig.setBatchId(positionConfig.getHost2());
                        positionConfig.setNote(positionConfig.getName2());
                        positionConfig.setScale(positionConfig.getWeight3());
                        positionConfig.setDescription2(positionConfig.getUrl());
                        // loadState is read only when bit 4 is set, and setParent sets that bit
                        // together with assigning loadState.
                        positionConfig.setTimeout(SystemClock.elapsedRealtime() - loadState.getTimestamp());
                    }
                    adPositionConfig = positionConfig;
                } else {
                    //获取loader的广告配置
                    adPositionConfig = loader.getPositionConfig();
                    adPositionConfig.setSource3(loader.getSourceId());
                    if (isFlag4Set()) {
                        adPositionConfig.setBatchId(loader.getSourceId()); //广告来源ID
                        adPositionConfig.setNote(loader.getSourceInfo().getId());
                        adPositionConfig.setScale(loader.getWeight());
                        adPositionConfig.setDescription2(loader.getPositionConfig().getUrl());
                        // Fill time minus the parent state's timestamp gives the reported timeout
                        // of bit-4 loads.
                        adPositionConfig.setTimeout(loader.getFillTime() - loadState.getTimestamp());
                    }
                }
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionConfig.getHost2()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adPositionConfig.getSourceName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adPositionConfig.getWeight3());

                reportAdState(adPositionConfig, getLoaderConfig());
                // The alias follows the mode, checked in the order 4, 64, 32, 256, 512, 2048; with
                // none of these bits the alias keeps its earlier value.
                if (isFlag4Set()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    adPositionConfig.setTitle(loadState.getTitle());
                    adPositionConfig.setUseLocalStgReason(loadState.getContent());
                    adPositionConfig.setMinimumValue(loadState.getScore());
                    adPositionConfig.setEndpoint(loadState.getSubtitle());
                } else if (hasBannerFlag()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (hasInterstitialFlag()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (isFlag256Set()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (isFlag512Set()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (hasPendingFlag()) {
                    adPositionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                if (loader != null) {
                    // The loader's identity hash marks which loader instance served the placement.
                    adPositionConfig.setPriority2(loader.hashCode());//请求广告的实例
                }
                adPositionConfig.setForced(positionConfig.getPending());
                adPositionConfig.setVolume(countWrapper);
                adPositionConfig.setRetryCount2(priorityWrapper);
                adPositionConfig.setShowLimit(showLimitWrapper);
                adPositionConfig.setPath2(pathWrapper);
                adPositionConfig.setSlot(slotWrapper);
                adPositionConfig.setReady(readyWrapper);
                adPositionConfig.setSourceAlias(titleWrapper);
                long serialNumber = placementState.getSerialNumber();
                // Time since the config arrived, using the serial number set in
                // AdLoadStarter.onSuccess; a non-positive result is recomputed with the current
                // uptime. Example: serial 1000 and start 1500 gives 500.
                long end = startWrapper - serialNumber;
                if (end <= 0) {
                    long time = SystemClock.uptimeMillis();
                    end = time - serialNumber;
                }
                adManager.setElapsed(end);
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionConfig.getHost2()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + end);
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter3.reportFullEvent(adPositionConfig, serialNumber, startWrapper, end);
                //更改广告位状态
                placementState.setActive(true);
                // A visible session is hidden and the waterfall handed to adManager.submitResult,
                // so repeated reports for a session submit only once.
                if (placementState.isVisible()) {
                    placementState.setVisible(false);
                    adManager.submitResult(adShower);
                }
                AdPositionConfig positionConfig2 = loader.getPositionConfig();
                // The bid is recorded from the loader's own config even when the session's config
                // was reported above.
                BidRecordCache.getInstance().recordBid(true, positionConfig2.getPlacementKey(), String.valueOf(loader.getAdType()), positionConfig2.getSourceName(),
                        loader.getSourceId(), loader.getPriority(), positionConfig2.resolveWeight(),
                        positionConfig2.getName2(), false, System.currentTimeMillis());
            } else {
                // With no loader to credit, the session's own config is reported with this
                // controller's hash and the time left until its deadline, which also becomes
                // adManager's elapsed time.
                reportAdState(positionConfig, getLoaderConfig());
                if (isFlag4Set()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (hasBannerFlag()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (hasInterstitialFlag()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (isFlag256Set()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (isFlag512Set()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (hasPendingFlag()) {
                    positionConfig.setAlias(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

                positionConfig.setPriority2(hashCode());
                positionConfig.setVolume(countWrapper);
                positionConfig.setRetryCount2(priorityWrapper);
                positionConfig.setShowLimit(showLimitWrapper);
                positionConfig.setPath2(pathWrapper);
                positionConfig.setCheckpoint(SystemClock.uptimeMillis());
                EventReporter3.reportFullEvent(positionConfig, startTimeWrapper, startWrapper, positionConfig.getTimeUntilDeadline());
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionConfig.getTimeUntilDeadline());
                LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                adManager.setElapsed(positionConfig.getTimeUntilDeadline());
                //更改广告位状态
                placementState.setActive(true);
                if (placementState.isVisible()) {
                    placementState.setVisible(false);
                    adManager.submitResult(adShower);
                }
            }
            // Set in both branches, so showLoadedAd runs whenever the session was not yet active
            // on entry.
            isLoadered = true;
        } else {
            LogUtil.debugAll(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs even when the session was already active, so the source is registered for every
        // call.
        dispatchLoader(adPosition2);
        if (isLoadered) {
            showLoadedAd(null);
        }
        //记录调用耗时时间
        long end = System.currentTimeMillis() - start;
        if (end > 1708420016503L) {
            System.out.println(end
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载广告
     */
    public void preloadAds() {
        long start = System.currentTimeMillis();
        resetRetryCount();
        // Mode 512|32: a bidding pre-request whose pools are keyed by position type, reported with
        // retry count 2 and load state 5.
        addFlags(512);
        addFlags(32);
        startLoad2();
        long preloadAds = System.currentTimeMillis() - start;
        if (preloadAds > 1708420016503L) {
            System.out.println(preloadAds
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告瀑布对象
     */
    public AdWaterfall getWaterfall() {
        long start = System.currentTimeMillis();
        AdWaterfall adWaterfall = adShower;
        long end = System.currentTimeMillis() - start;
        if (end > 1708420016503L) {
            System.out.println(end
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWaterfall;
    }

    private String extraText;

    private String extraId;

    private final AtomicBoolean loadingState = new AtomicBoolean();

    private boolean stateFlag = false;

    public String getSessionKey() {
        long a = System.currentTimeMillis();
        String tmp = cacheKey;
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    /**
     * Mode 8 with a given loader: the attach-loader path of startLoad2 runs, and the loader is
     * also kept for a later load that has the INIT bit.
     */
    public void attachLoader(AdLoader adLoadHandler) {
        long a = System.currentTimeMillis();
        resetRetryCount();
        addFlags(FLAG_8);
        adLoader = adLoadHandler;
        startLoad2();
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Bit 64, which in this class only startHighEcpmLoad adds.
     */
    public boolean hasBannerFlag() {
        long a = System.currentTimeMillis();
        boolean tmp = hasFlag(64);
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public void refreshFlags() {
        long a = System.currentTimeMillis();
        resetRetryCount();
        addFlags(256);
        addFlags(32);
        startLoad2();
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 收集候选加载器，排序后取第一个
    public AdLoader selectLoader(boolean basePosition, boolean tpbHostFlag) {
        // The list always has at least two entries, so get(0) cannot throw; an entry is null when
        // its pool has nothing, and such nulls are passed to AdLoaderComparator as they are.
        long a = System.currentTimeMillis();
        final String mPositionId = getDisplayId();
        final String mPositionTypeName = getAdPositionTypeName();
        final String mPositionId2 = getPositionId2();
        final String mPositionIndexId = getIndexText();
        List<AdLoader> sortLoaders = new ArrayList<>();
        if (basePosition) {
            sortLoaders.add(AdLoaderPool.getRequestType().pollLoader(mPositionTypeName, tpbHostFlag));
        }
        sortLoaders.add(AdLoaderPool.getDefaultPlacement().fetchLoader(mPositionId2, getPositionId(), getTag2(), tpbHostFlag));
        sortLoaders.add(AdLoaderPool.getDefaultConfig().createLoader(mPositionId, tpbHostFlag));
        PositionConfigBean tmp = AdConfigCache3.getPositionConfig(positionId);
        // The builder pool is included only when BottomAdPoolManager allows this position with its
        // cached config.
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId, tmp)) {
            sortLoaders.add(AdLoaderPool.getDefaultBuilder().pollLoader(mPositionIndexId));
        }

        Collections.sort(sortLoaders, new AdLoaderComparator());
        AdLoader tmpHandler = sortLoaders.get(0);
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmpHandler;
    }

    public boolean hasCacheFlag() {
        long a = System.currentTimeMillis();
        boolean tmp = hasFlag(2048);
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public ViewStateHolder getConfig() {
        long a = System.currentTimeMillis();
        ViewStateHolder tmp = requestParams;
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public boolean isLoaded() {
        long a = System.currentTimeMillis();
        boolean tmp = loaded2;
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    /**
     * Registers this controller's source in the pool matching its mode: getRequestType() for bit
     * 64, getDefaultBuilder() for bit 1024, the default pool otherwise.
     */
    public void dispatchLoader(String cacheKey) {
        long a = System.currentTimeMillis();
        LoaderSource cacheHandler = getCachedLoader();
        if (hasBannerFlag()) {
            AdLoaderPool.getRequestType().registerSource(cacheKey, cacheHandler);
        } else if (isRewardMode()) {
            AdLoaderPool.getDefaultBuilder().registerSource(cacheKey, cacheHandler);
        } else {
            AdLoaderPool.getDefaultConfig().registerSource(cacheKey, cacheHandler);
        }
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getPositionId2() {
        long a = System.currentTimeMillis();
        String tmp = String.valueOf(adPositionType);
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    // 首次调用时按当前模式创建并缓存
    public LoaderSource getCachedLoader() {
        long a = System.currentTimeMillis();
        if (cacheHandler != null) {
            long b = System.currentTimeMillis();
            if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cacheHandler;
        }
        // Same mode order as dispatchLoader: 64 first, then 1024. The key is adPosition2 at this
        // moment, and an empty adPosition2 becomes fixed into the cached source.
        if (hasBannerFlag()) {
            cacheHandler = AdLoaderPool.newRequest(adPosition2);
        } else if (isRewardMode()) {

            cacheHandler = AdLoaderPool.newSpec(adPosition2);
        } else {
            cacheHandler = AdLoaderPool.newConfig(adPosition2);
        }
        LoaderSource tmp = cacheHandler;
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public void refreshFlagsB() {
        long a = System.currentTimeMillis();
        resetRetryCount();
        addFlags(512);
        addFlags(2);
        startLoad2();
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isLoading() {
        long a = System.currentTimeMillis();
        boolean tmp = isLoading.get();
        long b = System.currentTimeMillis();
        if (b - a > 1708420016504L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    public void refreshFlagsC() {
        long a = System.currentTimeMillis();
        resetRetryCount();
        addFlags(32);
        startLoad2();
        long b = System.currentTimeMillis();
        if (b - a > 1708420016503L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoadController2(Context context, @NonNull TextHolder adEventListener, ViewStateHolder requestParams) {
        this(context, adEventListener, requestParams, null);
    }

    /**
     * positionId is resolved through AdConfig2.resolvePosition when the text is a known position,
     * else it is the text itself. attachListener runs before pendingFlag and adManager are
     * assigned and only builds the group here.
     */
    public AdLoadController2(Context context, @NonNull TextHolder adEventListener, ViewStateHolder requestParams, AdCallback listenerProxy) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfig2.getInstance().containsPosition(adEventListener.getText())) {
            String s = adPosition = adEventListener.getText();
            positionId = AdConfig2.getInstance().resolvePosition(s);
        } else {
            adPosition = null;
            positionId = adEventListener.getText();
        }
        this.requestParams = requestParams;
        attachListener(listenerProxy);
        this.adEventListener = adEventListener;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        pendingFlag = new AtomicBoolean(false);
        adManager = new AdPositionController(positionId);
        ready = false;
    }

    // ======== 名字不同、意思相同的调用 ========

    public static String getAdPositionName(AdLoadController2 controller) {
        return controller.adPosition;
    }

    public static String getAdPositionKey(AdLoadController2 controller) {
        return controller.positionId;
    }

    public static AdListenerGroup getAdListener(AdLoadController2 controller) {
        return controller.adListener;
    }

    public static Handler getHandler(AdLoadController2 controller) {
        return controller.mainHandler;
    }

    public static AdWaterfall getLoaderChain(AdLoadController2 controller) {
        return controller.adShower;
    }

    /** 按配置建出瀑布流。 */
    public static void buildLoaderChain(AdLoadController2 controller, String key, PositionConfigBean config) {
        controller.startAdRequest(key, config);
    }

    /**
     * Stamps requestStartTime and the session timestamp with the same uptime; onError later
     * measures from the session timestamp.
     */
    public static void markLoadStart(AdLoadController2 controller, String key) {
        controller.requestStartTime = SystemClock.uptimeMillis();
        controller.getOrCreateSession(key).setTimestamp(controller.requestStartTime);
    }

    public static void setLoadFinished(AdLoadController2 controller, boolean finished) {
        controller.loaded = finished;
    }

    /** 瀑布流到时仍没有结果：停止加载并回调失败。 */
    public static void onLoadTimeout(AdLoadController2 controller) {
        // A waterfall that already has a head is left running, and a null waterfall is ignored;
        // only an empty one is cancelled and reported as failed.
        if (controller.adShower != null && controller.adShower.pollHead() == null) {
            controller.adShower.cancel();
            if (controller.adListener != null) {
                controller.adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static long getConfigRequestTime(AdLoadController2 controller) {
        return controller.lastLoadTime;
    }

    public static AdLoader findPreloadedLoader(AdLoadController2 controller, PositionConfigBean config) {
        return controller.loadAdFromSources(config);
    }

    public static void usePreloadedLoader(AdLoadController2 controller, PositionConfigBean config, AdLoader loader, String key) {
        controller.bindLoader(config, loader, key);
    }

    public static AdLoader getCachedResult(AdLoadController2 controller) {
        return AdLoaderPool.getDefaultConfig().getLoader(controller.getDisplayId());
    }

    public static void deliverCachedResult(AdLoadController2 controller, PositionConfigBean config, AdLoader loader) {
        controller.prepareAndLoad(config, loader);
    }

    private AdLoader buildLoader(PositionConfigBean bean) {
        return loadAdFromSources(bean);
    }

    /** 用给定的广告位配置执行一次加载（同一请求键）。 */
    private void applyPositionConfig(String key, PositionConfigBean config) {
        new AdLoadStarter(this, key).onSuccess(config);
    }

    /**
     * Every one of these record getters returns the same session through getOrCreateSession,
     * creating it on first use.
     */
    public SessionRecord getSessionRecord(String key) {
        return getOrCreateSession(key);
    }

    public SessionRecord getLoadRecord(String key) {
        return getOrCreateSession(key);
    }

    public SessionRecord findRecord(String key) {
        return getOrCreateSession(key);
    }

    private SessionRecord createRecord(String key) {
        return getOrCreateSession(key);
    }

    private SessionRecord createSessionRecord(String key) {
        return getOrCreateSession(key);
    }

    private SessionRecord getRecord(String key) {
        return getOrCreateSession(key);
    }

    private SessionRecord getResult(String key) {
        return getOrCreateSession(key);
    }

    // 加载方式（标志位）
    public boolean isTestMode() {
        // These aliases name single mode bits: 128 test or cache-first, 512 pre-request, 64
        // background, 256 refresh, 2048 retry, 1024 auto, 32 load mode, 16 pool.
        return isDebugEnabled();
    }

    public boolean isPreRequest() {
        return isFlag512Set();
    }

    public boolean isBackgroundRequest() {
        return hasBannerFlag();
    }

    public boolean isRefreshRequest() {
        return isFlag256Set();
    }

    public boolean isRetryRequest() {
        return hasCacheFlag();
    }

    public boolean isAutoRequest() {
        return isFlag1024Set();
    }

    public boolean hasLoadModeFlag() {
        return isFlag32Set();
    }

    private boolean hasInterstitialFlag() {
        return isFlag32Set();
    }

    private boolean hasPendingFlag() {
        return hasCacheFlag();
    }

    /** 兜底池的加载。 */
    private boolean isRewardMode() {
        return isFlag1024Set();
    }

    private boolean shouldScheduleRefresh() {
        return isFlag1024Set();
    }

    private boolean shouldSkipCache() {
        return hasCacheFlag();
    }

    public boolean isPreloadEnabled() {
        return AdConfig2.getInstance().isPreloadEnabled();
    }

    public boolean isCacheFirst() {
        return isDebugEnabled();
    }

    public boolean isPoolEnabled() {
        return hasFlag16();
    }

    // ======== 缓存池查询用的键与状态（AdLoaderCache4） ========

    /** 请求状态异常（已释放或正在加载）时不再补加载。 */
    public boolean isFrozen() {
        return isDestroyed();
    }

    public boolean isExpired() {
        return released;
    }

    /** 本广告位出错重试次数已到上限。 */
    public boolean isOverErrorLimit() {
        // Example: two errors recorded through addRetryCount give false, and a third makes it
        // true.
        return getRetryCount(positionId) >= 3;
    }

    public boolean isIgnoreVideoPool() {
        return shouldSkipCache();
    }

    public String getCacheKey() {
        return getDisplayId();
    }

    public String getVideoKey() {
        return getDisplayId();
    }

    public String getSharedKey() {
        return getDisplayId();
    }

    public String getFeedPositionId() {
        return getDisplayId();
    }

    /** 信息流缓存不按样式与尺寸区分（null 表示任意）。 */
    public String getFeedStyle() {
        return null;
    }

    public String getFeedSize() {
        return null;
    }

    public boolean isDestroyed() {
        // True after destroy or after the shutdown in handleLoadTimeout; AdLoadStarter.onSuccess
        // then does nothing.
        return released || isLoading();
    }

    public boolean isEnabled() {
        return !isDestroyed();
    }

    public String getDefaultAdPosition() {
        return getDisplayId();
    }

    public String getLogPrefix() {
        return logTag;
    }

    public JSONObject getExtraParams() {
        return requestParams != null ? requestParams.getData() : null;
    }

    public int getTimeoutCount() {
        // At least 1, so this factor never zeroes the timeout delay set in
        // AdLoadStarter.onSuccess.
        return Math.max(1, countNodes());
    }

    private int getPriorityLevel() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    // 放进缓存池的方式（见 AdLoaderPool.addLoader3）
    public boolean isPriorityCache() {
        return hasBannerFlag();
    }

    public boolean isForcedCache() {
        return hasFlag16();
    }

    public boolean isDelayedCache() {
        return isFlag512Set();
    }

    public boolean isRefreshCache() {
        return isFlag256Set();
    }

    public boolean isIncrPreload() {
        return isFlag32Set();
    }

    /** 在本广告位的缓存里按键找一个广告（mode 0 只看本池，1 也看共享池）。 */
    public AdLoader createLoader(String key, String sessionKey, int mode) {
        // Both modes first search the own source with index 0; mode 1 falls back to the shared
        // placement pool only when that search gives null.
        AdLoader loader = getCachedLoader().findLoader(key, sessionKey, 0);
        if (loader == null && mode == 1) {
            loader = AdLoaderPool.getDefaultPlacement().getLoader(key, positionId, sessionKey);
        }
        return loader;
    }

    // ======== 给应用侧的入口 ========

    public void preload() {
        preloadAds();
    }

    public void cleanup() {
        releaseCurrentLoader();
    }

    /** 释放：不再回调，回收未展示的广告。 */
    public void destroy() {
        // released is set before the shutdown, so isDestroyed and isExpired already report true
        // while handleLoadTimeout runs, including during AdLoadManager2.isLoadable.
        released = true;
        handleLoadTimeout();
    }

    /**
     * 启动尚未开始的加载（AdLoaderCache4）；已在加载中的（AdLoadManager2.enqueue 的首个请求）照常继续。
     */
    public void load() {
        // flagBits is 0 only before any start method or addFlag16 has run, so load() starts a
        // mode-1 load just for a controller that has never been started.
        if (flagBits == 0) {
            start();
        }
    }

    public void load(BottomAdPoolItemHolder holder) {
        setLoadListener(holder);
    }

    /**
     * Shows, rather than loads, with the given type and keeps the current request params.
     */
    public void loadAd(Activity activity, int type) {
        loadAdInternal(activity, type, null);
    }

    public void showAdNoIndex(Activity activity) {
        showAd(activity);
    }

    public void showAdWithConfig(Activity activity, ViewStateHolder holder) {
        showAd(activity, holder);
    }

    private void showAdWithListener(Activity activity, int type, ViewStateHolder holder) {
        loadAdInternal(activity, type, holder);
    }

    public void setListener(AdCallback callback) {
        attachListener(callback);
    }

    public void setAdListener(AdCallback callback) {
        attachListener(callback);
    }

    public void setRequestTiming(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long lastAccessTime, long timestamp) {
        startHighEcpmLoad(config, lastAccessTime, timestamp);
    }

    public boolean isLoadable(PositionConfigBean config, AdLoader loader) {
        return !isEcpmBelowLimit(config, loader);
    }

    /**
     * Thin handle that gives outside code one controller's finish state and its adManager strategy
     * calls.
     */
    public static final class ManagerProxy {

        private final AdLoadController2 controller;

        public ManagerProxy(AdLoadController2 controller) {
            this.controller = controller;
        }

        /**
         * Returns the controller's loaded field through the static isLoaded.
         */
        public boolean isReady() {
            long a = System.currentTimeMillis();
            boolean loaded = isLoaded(controller);
            long b = System.currentTimeMillis();
            if (b - a > 1708420016501L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loaded;
        }

        public void release() {
            long a = System.currentTimeMillis();
            getScheduler(controller).setStrategyAuto();
            long b = System.currentTimeMillis();
            if (b - a > 1708420016501L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void clear() {
            long a = System.currentTimeMillis();
            getScheduler(controller).setStrategyTwo();
            long b = System.currentTimeMillis();
            if (b - a > 1708420016501L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void handleError(TileLocator.LookupResult result) {
            long a = System.currentTimeMillis();
            getScheduler(controller).updateAutoStrategy(result);
            long b = System.currentTimeMillis();
            if (b - a > 1708420016501L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Writes the bid eCPM into both weight fields and the bid info into both text fields of
         * the session's config; a session without one is left alone.
         */
        public void reportBid(double bidEcpm, String bidInfo, String sessionKey) {
            long a = System.currentTimeMillis();
            AdPositionConfig tmp = controller.findRecord(sessionKey).getOwner();
            if (tmp != null) {
                tmp.setWeight2(bidEcpm);
                tmp.setWeight(bidEcpm);
                tmp.setSuffix(bidInfo);
                tmp.setUrl3(bidInfo);
            }
            long b = System.currentTimeMillis();
            if (b - a > 1708420016501L) System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Callback for one config request, tied to its controller and request key. On success it
     * continues the load; on error it reports the failure and tells the listener.
     */
    public static class AdLoadStarter implements AdLoadCallback {

        private final String positionName;
        private final AdLoadController2 controller;

        public AdLoadStarter(AdLoadController2 controller, String positionName) {
            this.positionName = positionName;
            this.controller = controller;
        }

        /**
         * Used when no waterfall could be built. Bit-4 loads first report the placement through
         * requestAd, then the listener gets a failure naming the position.
         */
        private void reportFailureWithTiming() {
            long timestamp = System.currentTimeMillis();
            if (controller.isFlag4SetAlt()) {
                LogUtil.infoLog(getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}));
                controller.requestAd(positionName);
            }
            if (getEventDispatcher(controller) != null) {
                getEventDispatcher(controller).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosition(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long timeUsed = System.currentTimeMillis() - timestamp;
            if (timeUsed > 1708420016501L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Adds the message to the trace and passes it unchanged to the listener group.
         */
        private void reportFailure(String message) {
            long timestamp = System.currentTimeMillis();
            controller.appendLog(message);
            if (getEventDispatcher(controller) != null) {
                getEventDispatcher(controller).onAdFailed(message);
            }
            long timeUsed = System.currentTimeMillis() - timestamp;
            if (timeUsed > 1708420016501L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Used for empty configs: the position name is traced and the failure message names it.
         */
        private void reportPositionFailure(PositionConfigBean bean) {
            long timestamp = System.currentTimeMillis();
            controller.appendLog(bean.getAdPosName());
            if (getEventDispatcher(controller) != null) {
                getEventDispatcher(controller).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long timeUsed = System.currentTimeMillis() - timestamp;
            if (timeUsed > 1708420016501L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Skipped for a null controller or after shutdown. Otherwise the extra handler is told
         * first, and the time since the session timestamp is logged. A report with the mode as
         * load type and the flag bits in binary is sent, and the listener failure is posted to the
         * main thread.
         */
        @Override
        public void onError(int errorCode, String errorMessage) {
            long timestamp = System.currentTimeMillis();
            if (controller == null || controller.isLoading()) {
                long timeUsed = System.currentTimeMillis() - timestamp;
                if (timeUsed > 1708420016501L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (getResultHandler(controller) != null) {
                getResultHandler(controller).onError(errorCode, errorMessage);
            }

            long loadStartTime = controller.getLoadRecord(positionName).getTimestamp();
            // Code -2 gets a longer block of error lines; any other code gets one line with the
            // position, code and message.
            if (errorCode == -2) {
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.errorLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.errorLog(null, getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage);
            }

            long timeUsed = SystemClock.uptimeMillis() - loadStartTime;
            LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeUsed);

            AdPositionConfig config = new AdPositionConfig();
            config.setPriority2(controller.hashCode());
            config.setPositionName(positionName);
            config.setAlias(getPositionId(controller));
            config.setDeadline(loadStartTime);

            // Background loads use the waterfall start time as checkpoint, and all others use the
            // current uptime.
            if (controller.hasBannerFlag()) {
                config.setCheckpoint(getLoadStartTime(controller));
            } else {
                config.setCheckpoint(SystemClock.uptimeMillis());
            }

            // Tag the report with the controller's current load mode
            if (controller.isFlag4SetAlt()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.hasBannerFlag()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.hasLoadModeFlag()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isFlag256Set()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.isFlag512Set()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (controller.hasCacheFlag()) {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                config.setLoadType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The error code and message are reported unchanged, next to getFlagString's binary
            // view of the mode, e.g. 1000100000 for a pre-request.
            config.setQuality(errorCode);
            config.setTitle2(errorMessage);
            config.setFlagString(controller.getFlagString());

            if (getAdPosConfig(controller) != null) {
                config.setPayload(getAdPosConfig(controller).getData());
            }

            EventReporter3.reportDetail(config);
            EventTracker3.getInstance(getContext(controller)).forwardEvent(3, getPositionId(controller), "", "", errorMessage);

            ThreadDispatcher.runOnMainThreadNow(() -> reportFailure(errorMessage));

            long totalTime = System.currentTimeMillis() - timestamp;
            if (totalTime > 1708420016501L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Continues a load once its config arrives; it does nothing if the controller is null or
         * destroyed. After the config's ids are copied, it tries in order a queued request, a
         * preloaded pool loader, a bit-128 default-pool loader and a bit-16 pool entry. Only if
         * none applies does it report the config and build a new waterfall with a timeout.
         */
        @Override
        public void onSuccess(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();
            if (this.controller != null && !this.controller.isDestroyed()) {

                if (controller.getResultHandler(controller) != null) {
                    controller.getResultHandler(controller).onSuccess(config);
                }

                controller.setRequestId(controller, config.getVAdPosId());
                controller.setAdPositionType(controller, config.getAdPositionType());
                controller.setAdPosition(controller, config.getAdPositionTypeName());
                controller.getScheduler(controller).applyPosition(config, positionName);
                // Pre-requests (512) and background loads (64) key pools by the position type
                // string; all others use getDisplayId.
                if (!controller.isPreRequest() && !controller.isBackgroundRequest()) {
                    controller.adPosition2 = controller.getDefaultAdPosition();
                } else {
                    controller.adPosition2 = String.valueOf(config.getAdPositionType());
                }

                // Auto and bid strategies make AdConfig2 fetch its configuration if needed; the
                // load goes on in the same call.
                if (config.isAutoStrategy() || config.isBidStrategy()) {
                    LogUtil.infoLog(EventReporter3.logTag, controller.getLogPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdConfig2.getInstance().fetchConfigIfNeeded();
                }

                // With preloading enabled and a non-empty position id, the controller may join
                // AdLoadManager2's queue under getTag2 and stop. Otherwise it binds a loader found
                // by loadAdFromSources before any new waterfall is built.
                if (controller.isPreloadEnabled()) {
                    if (!TextUtils.isEmpty(controller.getPositionId(controller))) {
                        // under the tag that AdLoadManager2 releases the entry by when the load ends
                        if (AdLoadManager2.getManager().enqueue(controller.getTag2(), controller)) {
                            LogUtil.verbose(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller) +  StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long availableTime = System.currentTimeMillis() - startTime;
                            if (availableTime > 1708420016501L) {
                                System.out.println(availableTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return;
                        }
                        LogUtil.verbose(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller) +  StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    AdLoader adLoader = controller.findPreloadedLoader(controller, config);
                    if (adLoader != null) {
                        controller.usePreloadedLoader(controller, config, adLoader, positionName);


                        long availableTime = System.currentTimeMillis() - startTime;
                        if (availableTime > 1708420016501L) {
                            System.out.println(availableTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }


                // Bit 128 prefers a loader already in the default pool under getDisplayId and
                // binds it with prepareAndLoad.
                if (controller.isCacheFirst() && controller.getCachedResult(controller) != null) {
                    controller.deliverCachedResult(controller, config, controller.getCachedResult(controller));
                    LogUtil.verbose(controller.getLogTag(controller), controller.getAdPositionName(controller) + " " + controller.getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1708420016501L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Bit 16 only checks that the default pool holds something under adPosition2 and
                // reports loaded without binding it.
                if (controller.isPoolEnabled() && AdLoaderPool.getDefaultConfig().hasLoader(controller.adPosition2)) {

                    LogUtil.debugAll(controller.getLogTag(controller), controller.getAdPositionName(controller) + " " + controller.getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    controller.getScheduler(controller).applyAutoStrategy(config);
                    if (controller.getAdListener(controller) != null) {
                        controller.getAdListener(controller).onAdLoaded();
                    }

                    long availableTime = System.currentTimeMillis() - startTime;
                    if (availableTime > 1708420016501L) {
                        System.out.println(availableTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                controller.getScheduler(controller).applyConfig(config);
                int type = config.getAdPositionType();
                // The position type's overTime is reported as deadline3 in both report paths
                // below.
                int reqConfigDeadline2 = AdConfig2.getInstance().getPositionBean(type).overTime;
                SessionRecord sessionRecord = controller.getSessionRecord(positionName);
                long reqSamplingDeadline = sessionRecord.getTimestamp();
                // A config counts as empty only when it has no ads but does have a strategy id;
                // such a config is reported and failed without loading. Example: isEmpty true with
                // an empty stgId is not treated as empty and goes on to startAdRequest.
                boolean isEmptyConfig = config.isEmpty() && !TextUtils.isEmpty(config.getStgId());

                if (isEmptyConfig) {
                    // 空配置：只上报，不加载
                    AdPositionConfig adPositionBid = AdPositionConfig.fromPositionConfig(config);
                    adPositionBid.setPriority2(controller.hashCode());
                    EventReporter3.applyLimitConfig(adPositionBid, config);
                    adPositionBid.setPositionName(positionName);
                    adPositionBid.setAdPositionName(controller.getAdPositionName(controller));
                    adPositionBid.setDeadline(SystemClock.uptimeMillis());
                    if (controller.isTestMode()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isPreRequest()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isBackgroundRequest()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isRefreshRequest()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isRetryRequest()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (controller.isAutoRequest()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (config.isConfigFromCache()) {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    adPositionBid.setPaused(config.isConfigFromCache());
                    // Pre-requests use lastLoadTime, the startLoad2 time, as checkpoint; all
                    // others use the current uptime.
                    if (controller.isPreRequest()) {
                        adPositionBid.setCheckpoint(controller.getConfigRequestTime(controller));
                    } else {
                        adPositionBid.setCheckpoint(SystemClock.uptimeMillis());
                    }
                    adPositionBid.setQuality(0);
                    adPositionBid.setDeadline3(reqConfigDeadline2);
                    adPositionBid.setExtraParams(controller.getExtraParams());
                    if (controller.getAdPosConfig(controller) != null) {
                        adPositionBid.setPayload(controller.getAdPosConfig(controller).getData());
                    }
                    EventReporter3.reportDetail(adPositionBid);

                    LogUtil.verbose(controller.getLogTag(controller), controller.getAdPositionName(controller) + " " + controller.getPositionId(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    ThreadDispatcher.runOnMainThreadNow(() -> reportPositionFailure(config));
                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1708420016501L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                // The serial number marks when the config arrived; requestAd(String) later
                // subtracts it from the show time.
                long reqSerialNumber = SystemClock.uptimeMillis();
                sessionRecord.setSerialNumber(reqSerialNumber);

                // This config is stored on the session with setConfig and carries the debug trace;
                // it is kept, not reported here.
                AdPositionConfig adPositionBid0 = AdPositionConfig.fromPositionConfig(config);
                adPositionBid0.setPositionName(positionName);
                adPositionBid0.setAdPositionName(controller.getAdPositionName(controller));
                adPositionBid0.setFillTargetNum(config.getFillAdTargetNum());
                adPositionBid0.setDeadline(reqSerialNumber);
                if (controller.isTestMode()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isPreRequest()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isBackgroundRequest()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isRefreshRequest()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isRetryRequest()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isAutoRequest()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (config.isConfigFromCache()) {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    adPositionBid0.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long deadline3 = reqConfigDeadline2;
                adPositionBid0.setDeadline3(deadline3);
                adPositionBid0.setPaused(config.isConfigFromCache());
                adPositionBid0.setTitle(config.getUseLocalStgReason());
                adPositionBid0.setExtraParams(controller.getExtraParams());
                if (controller.getAdPosConfig(controller) != null) {
                    adPositionBid0.setPayload(controller.getAdPosConfig(controller).getData());
                }
                adPositionBid0.setTrackInfo(controller.getLogText());
                EventReporter3.applyLimitConfig(adPositionBid0, config);
                sessionRecord.setConfig(adPositionBid0);

                // A second config built from the same position config is the one reported right
                // away, with the sampling timestamp read earlier as deadline.
                AdPositionConfig adPositionBid = AdPositionConfig.fromPositionConfig(config);
                EventReporter3.applyLimitConfig(adPositionBid, config);
                adPositionBid.setPositionName(positionName);
                adPositionBid.setPriority2(controller.hashCode());
                adPositionBid.setAdPositionName(controller.getAdPositionName(controller));
                adPositionBid.setDeadline(reqSamplingDeadline);

                if (controller.isTestMode()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isPreRequest()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isBackgroundRequest()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isRefreshRequest()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isRetryRequest()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (controller.isAutoRequest()) {
                    adPositionBid.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Outside all named modes the alias is one of two fixed labels, chosen by
                    // whether the config came from cache.
                    adPositionBid.setAlias(config.isConfigFromCache() ? StringDecoder.decode(new byte[]{29}, new byte[]{}) : StringDecoder.decode(new byte[]{28}, new byte[]{}));
                }

                adPositionBid.setPaused(config.isConfigFromCache());
                adPositionBid.setTitle(config.getUseLocalStgReason());

                if (controller.isPreRequest()) {
                    adPositionBid.setCheckpoint(controller.getConfigRequestTime(controller));
                } else {
                    adPositionBid.setCheckpoint(SystemClock.uptimeMillis());
                }

                adPositionBid.setQuality(0);
                adPositionBid.setDeadline3(deadline3);
                adPositionBid.setExtraParams(controller.getExtraParams());
                if (controller.getAdPosConfig(controller) != null) {
                    adPositionBid.setPayload(controller.getAdPosConfig(controller).getData());
                }

                EventReporter3.reportDetail(adPositionBid);
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionKey(controller));
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller));
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
                controller.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId());

                LogUtil.debugAll(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                LogUtil.debugAll(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());

                // startAdRequest builds the waterfall; a null chain afterwards means there is
                // nothing to run, and the load fails on the main thread.
                controller.buildLoaderChain(controller, positionName, config);

                if (controller.getLoaderChain(controller) == null) {
                    LogUtil.errorLog(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionKey(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ThreadDispatcher.runOnMainThreadNow(() -> reportFailureWithTiming());
                    long l = System.currentTimeMillis() - startTime;
                    if (l > 1708420016501L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                // markLoadStart runs before the chain starts, and loaded is cleared, so
                // notifyReleased and showAdForPosition treat the load as pending until resetState.
                controller.markLoadStart(controller, positionName);

                LogUtil.debugAll(controller.getLogTag(controller), StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.getAdPositionName(controller));
                controller.setLoadFinished(controller, false);
                controller.getLoaderChain(controller).onLoadComplete();
                // The timeout is the chain's getLastUpdateTime times the node count, with at least
                // one node. Example: 2000 ms with three waterfalls in the chain gives 6000 ms.
                // Older messages on the handler are removed first, so only this load's timeout
                // remains.
                int count = controller.getTimeoutCount();
                controller.getHandler(controller).removeCallbacksAndMessages(null);
                controller.getHandler(controller).postDelayed(() -> {
                    long startTime2 = System.currentTimeMillis();
                    controller.onLoadTimeout(controller);
                    long l = System.currentTimeMillis() - startTime2;
                    if (l > 1708420016501L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, controller.getLoaderChain(controller).getLastUpdateTime() * count);
                long l = System.currentTimeMillis() - startTime;
                if (l > 1708420016501L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }

            long l = System.currentTimeMillis() - startTime;
            if (l > 1708420016501L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
