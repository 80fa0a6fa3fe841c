/*
 * Runs one bidding round for an ad session. It walks the session's chain of loaders to collect the
 * best price per source, reports the top price, and sends those prices in a config request whose
 * callback is this object. A timeout task posted on the session's load handler turns an unanswered
 * request into an error after POST_DELAY_MS. onSuccess hands a non-empty config to the session's
 * AbstractAdSequence dispatcher and onError sends a detailed event; both end in dismiss, which
 * either completes the dispatcher or resets the session and starts background loading again. The
 * running flag lets refresh start at most one round per instance, and finished silences callbacks
 * that arrive after a timeout.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BiddingAdController implements AdOverlayHost, AdLoadCallback {
    /**
     * Delay in milliseconds before timeoutTask fails a config request that has not been answered.
     */
    public static final int POST_DELAY_MS = 5000;
    private final AbstractAdController session;
    private final String tag;
    private final AdLoadController2 reporter;
    /**
     * Set by refresh and never cleared in this class, so one controller sends at most one bid
     * request.
     */
    private final AtomicBoolean running;
    /**
     * Built once so that the same Runnable instance can be both posted to and removed from
     * session.loadHandler.
     */
    private final Runnable timeoutTask;
    /**
     * Assigned from session.placementId in isVisible; log lines written before that call start
     * with null.
     */
    private String messagePrefix;
    /**
     * Set by onTimeout after its error is handled; once true, onSuccess only logs and onError
     * returns before reporting.
     */
    private volatile boolean finished;
    /**
     * Set in onSuccess just before dismiss, which reads it to choose between completing the
     * dispatcher and reloading the session.
     */
    private volatile boolean bidReceived;
    /**
     * Uptime when the config request was sent, or 0 if no request was sent; used as the deadline
     * in error events and to compute the load duration.
     */
    private long requestStartTime;

    public BiddingAdController(AbstractAdController session) {
        this.session = session;
        this.tag = session.logTag;
        // reporter and session.config are the same object, which refresh later clears through a
        // ManagerProxy.
        this.reporter = session.config;
        running = new AtomicBoolean(false);
        finished = false;
        timeoutTask = () -> onTimeout();
    }

    /**
     * Runs on the load handler after POST_DELAY_MS. onError runs while finished is still false, so
     * the timeout itself is reported and dismissed; only later callbacks are silenced.
     */
    private void onTimeout() {
        long currentTime = System.currentTimeMillis();

        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finished = true;

        // Each method measures its own wall-clock time and prints it only when it exceeds this
        // fixed threshold.
        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only loaders that have finished loading, whether they succeeded or failed, contribute. A
     * loader counts with its eCPM if it is ready or cached, and with -1 otherwise. For repeated
     * source names the highest price wins: loaders of source A at 3.0 and then at -1 leave A=3.0.
     */
    private Map<String, Double> collectBidPrices() {
        long currentTime = System.currentTimeMillis();

        Map<String, Double> bidPrices = new HashMap<>();
        AdLoader current = session.head;
        double topPrice = 0;
        String topName = StringDecoder.decode(new byte[]{}, new byte[]{});

        while (current != null) {
            if (current.isLoadSucceeded() || current.isLoadFailed()) {
                AdLoadController2 r = current.getLoadController();
                String name = current.getSourceName();
                double price;
                if (current.isReady() || current.hasCache) {
                    price = current.getEcpm();
                } else {
                    price = -1.0d;
                }

                if (!bidPrices.containsKey(name)) {
                    bidPrices.put(name, Double.valueOf(price));
                } else {
                    Double p = bidPrices.get(name);
                    double np = -1.0d;
                    if (p != null) {
                        np = p.doubleValue();
                    }
                    if (price > np) {
                        bidPrices.put(name, Double.valueOf(price));
                    }
                }

                // topPrice starts at 0, so only a positive price becomes the top; if there is
                // none, the report carries 0 and the initial name.
                if (price > topPrice) {
                    topPrice = price;
                    topName = name;
                }
            }
            current = current.getNextLoader();
        }

        // The best price is reported once per walk, before the map is returned.
        reportBestPrice(topPrice, topName, session.adKey);

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidPrices;
    }

    /**
     * Returns JSON only when the map is non-null and logging is enabled, otherwise an empty
     * string, so no serialization happens when logging is off.
     */
    private String serializeMap(Map<?, ?> map) {
        long currentTime = System.currentTimeMillis();

        if (map != null) {
            if (LogUtil.isEnabled()) {
                String json = JSON.toJSONString(map);
                long time = System.currentTimeMillis() - currentTime;
                if (time > 1708420016449L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return json;
            }
        }

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    private void reportBestPrice(double price, String reporterName, String adKey) {
        long currentTime = System.currentTimeMillis();

        // A new ManagerProxy wraps reporter on every call.
        new AdLoadController2.ManagerProxy(reporter).reportBid(price, reporterName, adKey);

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets both session flags to true; called from isVisible and from dismiss's reload path.
     */
    private void markSessionReady() {
        long currentTime = System.currentTimeMillis();

        session.hasBackupLoader = true;
        session.allowFallback = true;

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of the task from getTask: sets session.disabled2 and then calls refresh, which does
     * nothing if a round has already started.
     */
    private void onLoadRequested() {
        long currentTime = System.currentTimeMillis();

        session.disabled2 = true;
        LogUtil.infoLog(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        refresh();

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isBidReceived() {
        long currentTime = System.currentTimeMillis();
        boolean received = bidReceived;
        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return received;
    }

    /**
     * The timeout is removed unconditionally first, so any error callback cancels the pending
     * timeout. Reporting and dismissing are skipped when finished is set, when reporter is null,
     * or when reporter is still loading.
     */
    @Override
    public void onError(int code, String message) {
        long currentTime = System.currentTimeMillis();

        LogUtil.debugAll(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        session.loadHandler.removeCallbacks(timeoutTask);

        if (finished || reporter == null || reporter.isLoading()) {
            long time = System.currentTimeMillis() - currentTime;
            if (time > 1708420016449L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The event carries both the request start and the current uptime, so the interval between
        // them spans the request.
        long uptimeMillis = SystemClock.uptimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setPriority2(reporter.hashCode());
        config.setModuleId(session.adKey);
        config.setPositionId(reporter.getPositionId());
        config.setDeadline(requestStartTime);
        config.setCheckpoint(uptimeMillis);
        config.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.setQuality(code);
        config.setTitle2(message);
        config.setSessionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.setFlagString(reporter.getFlagString());
        config.setPort(4);

        EventReporter3.reportDetailed(config);
        // bidReceived is false on every error path in this class, so dismiss normally takes its
        // reload branch here.
        dismiss();

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getTask() {
        long currentTime = System.currentTimeMillis();
        Runnable task = () -> {
            onLoadRequested();
        };
        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    @Override
    public void dismiss() {
        long currentTime = System.currentTimeMillis();

        // With a dispatcher and a received bid, completion is passed to the dispatcher and the
        // session flags are left untouched.
        if (session.dispatcher != null && isBidReceived()) {
            LogUtil.debugAll(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((AbstractAdSequence) session.dispatcher).onLoadComplete();
        } else {
            // A received bid without a dispatcher only changes the log message; the session is
            // still reset and reloaded.
            if (!isBidReceived()) {
                LogUtil.infoLog(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.infoLog(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            session.isLoaded = false;
            markSessionReady();
            // Reloads with runInBackground when the session preloads, and with loadAdsInBackground
            // otherwise.
            if (session.preload) {
                session.runInBackground();
            } else {
                session.loadAdsInBackground();
            }
        }

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh() {
        long currentTime = System.currentTimeMillis();

        // Only the first call ever gets past this compareAndSet; later calls return at once.
        if (!running.compareAndSet(false, true)) {
            long time = System.currentTimeMillis() - currentTime;
            if (time > 1708420016449L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Prices are collected, and the best one reported, before ManagerProxy.clear runs on the
        // same config object.
        Map<String, Double> prices = collectBidPrices();
        new AdLoadController2.ManagerProxy(session.config).clear();

        // Fail the request if no config arrives before the timeout.
        session.loadHandler.postDelayed(timeoutTask, POST_DELAY_MS);
        // The timeout is posted before dispatching, so a callback that runs synchronously inside
        // requestConfig can still remove it.
        dispatchBidRequest(prices, this);

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(PositionConfigBean bean) {
        long currentTime = System.currentTimeMillis();

        LogUtil.debugAll(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        session.loadHandler.removeCallbacks(timeoutTask);

        // A config that arrives after the timeout is dropped. A config that is null or has an
        // empty ad config list, or a dispatcher that is not an AbstractAdSequence, becomes error
        // -500.
        if (finished) {
            LogUtil.debugAll(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (bean != null && bean.getAdConfig() != null && bean.getAdConfig().size() != 0) {
            if (!(session.dispatcher instanceof AbstractAdSequence)) {
                LogUtil.debugAll(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.debugAll(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Set before dismiss so that dismiss completes through the dispatcher instead of
                // reloading.
                bidReceived = true;
                // For example, a request sent at uptime 10000 and answered at 10350 gives a load
                // duration of 350 ms.
                long duration = SystemClock.uptimeMillis() - requestStartTime;
                AbstractAdSequence loader = (AbstractAdSequence) session.dispatcher;
                loader.setLoadDuration(duration);
                loader.applyConfig(bean);
                dismiss();
            }
        } else {
            LogUtil.debugAll(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAttach() {
        long currentTime = System.currentTimeMillis();

        // If findBestLoader2 returns null, the session is marked not loaded and its loader head is
        // cleared; in both cases background loading then runs.
        AdLoader best = session.findBestLoader2();
        session.isLoaded = best != null;
        if (!session.isLoaded) {
            session.clearHead(true);
        }
        session.runInBackground();

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDetach() {
        long currentTime = System.currentTimeMillis();

        // session.isBidding guards the session, so only the first detach that finds it false
        // starts a refresh.
        if (!session.isBidding) {
            session.isBidding = true;
            LogUtil.debugAll(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            refresh();
        }

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchBidRequest(Map<String, Double> bids, AdLoadCallback callback) {
        long currentTime = System.currentTimeMillis();

        // The prices are serialized only when the app is in debug mode and logging is enabled.
        if (AppBootstrap.isDebug()) {
            LogUtil.debugAll(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + serializeMap(bids));
        }

        // The item carries the per-source prices as attributes and this callback as its kind; the
        // config manager is expected to answer through onSuccess or onError.
        Item item = Item.newBuilder()
                .withName(session.spaceName)
                .withCategory(session.adSpace)
                .withTitle(session.adKey)
                .withWeight(session.config.getEcpm())
                .withStatus(1)
                .withAttributes(bids)
                .withKind(callback)
                .build();

        // The start time is taken just before the request, so the measured duration excludes
        // building the item.
        requestStartTime = SystemClock.uptimeMillis();
        AdConfigManager2.getInstance(session.context).requestConfig(item);

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isVisible() {
        long currentTime = System.currentTimeMillis();

        // Set first so that every later log line in this round carries the placement id.
        messagePrefix = session.placementId;
        if (session.dispatcher == null) {
            markSessionReady();
        }
        LogUtil.debugAll(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // An empty session ends the round at once: the flags are set, dismiss reloads (no bid has
        // been received), and false is returned.
        if (session.isEmpty()) {
            LogUtil.infoLog(tag, messagePrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markSessionReady();
            dismiss();
            long time = System.currentTimeMillis() - currentTime;
            if (time > 1708420016449L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long time = System.currentTimeMillis() - currentTime;
        if (time > 1708420016449L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
