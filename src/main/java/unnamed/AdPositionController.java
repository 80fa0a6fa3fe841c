/*
 * Tracks one ad position's request lifecycle in a shared ItemRecord and reports it through
 * EventReporter3 at three points: request start (reportSummary), load attempt (reportRequest) and
 * final outcome (reportSession). trackRequest goes through ensureLoaded, doLoad and
 * performRequest, and onLoadSucceeded or onLoadResult then finishes through finishRequest and
 * commitResult. Two atomic flags hold the request's progress: loadStarted is set once an id has
 * been generated, and loadFinished is set once performRequest passes its checks. Both are cleared
 * only when a result is committed, so the next trackRequest begins a new request with a new id.
 * The apply and reset methods fill or clear the record's configuration fields between requests.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单个广告位的请求状态记录与上报。
 */
public class AdPositionController {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * In this mode reportResult only sets the app config flag. reportFailure uses it.
     */
    public static final int MODE_NORMAL = 0;
    /**
     * In this mode reportResult also starts a request through onLoadRequest when no id exists yet.
     * performRequest uses it.
     */
    public static final int MODE_FORCE = 1;

    /**
     * 广告位置标识。
     */
    private final String positionId;
    /**
     * 单一广告位的请求状态调试信息。
     */
    private final ItemRecord state;
    /**
     * 是否已为本次请求生成标识。
     */
    private final AtomicBoolean loadStarted;
    /**
     * 是否已进入本次请求的上报流程。
     */
    private final AtomicBoolean loadFinished;
    /**
     * Uptime in milliseconds of the first trackRequest since construction or reset. A null value
     * means no tracked request has started, and recordTime then falls back to the current uptime.
     */
    private Long startTime;

    /**
     * The record's message starts as the position id. Both flags start false, so the first
     * trackRequest goes through beginLoading and generates an id.
     */
    public AdPositionController(String positionId) {
        this.positionId = positionId;
        state = new ItemRecord();
        state.setMessage(positionId);
        loadStarted = new AtomicBoolean(false);
        loadFinished = new AtomicBoolean(false);
    }

    /**
     * Works only when AppBootstrap returns a config and reports itself initialized. If the app is
     * not initialized, nothing happens in either mode, and performRequest then stops at its
     * null-id check.
     */
    private void reportResult(int mode, String positionName) {
        long l = System.currentTimeMillis();
        AdConfig7 appConfig = AppBootstrap.getAppConfig();
        if (appConfig != null && AppBootstrap.isInitialized()) {
            // The flag is set on every successful call, whatever the mode.
            appConfig.setAdFlagK(true);
            // 强制模式下，尚未生成请求标识时补发一次请求记录
            if (mode == MODE_FORCE && TextUtils.isEmpty(state.getUrl())) {
                onLoadRequest(positionName);
            }
        }
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from the unwrapped node up through parent waterfalls and returns a code: -1 for a null
     * input, -2 when unwrapping yields null, 0 for an empty node, or a priority. For example, if
     * the start node is logging and has a parent P, and P is not filled, not logging, has an
     * invalid chain, is not disabled and has priority 3, the walk moves to P and returns 3.
     */
    private int resolveResultCode(AdWaterfall waterfall) {
        long l = System.currentTimeMillis();
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fallback = -1;
        if (waterfall == null) {
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1708420016496L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdWaterfall node = unwrapNode(waterfall);
        // The -2 stays as the result when the loop stops on a filled node, or on a root whose
        // chain is valid.
        int result = -2;
        if (node == null) {
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1708420016496L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        // 沿链向上查找第一个能给出结果的节点
        while (true) {
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPriority());
            boolean filled = node.isFilled();
            boolean logging = node.isLogging();
            if (filled) {
                LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getPriority());
                break;
            }
            // Logging nodes are skipped upward. If such a node has no parent, node becomes null
            // and the null check below returns -2.
            if (logging) {
                if (node.getParentWaterfall() == null) {
                    LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                node = node.getParentWaterfall();
            } else {
                boolean chainInvalid = !node.checkChainValid();
                // Note that the disabled test reads the original argument, not the current node.
                if (node.isEmpty() && (waterfall.isDisabled() || node instanceof AbstractAdSequence)) {
                    result = 0;
                    LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                // When the chain is invalid, a node that is not disabled gives its own priority. A
                // disabled node gives the priority of its first available loader, or -2 if there
                // is none.
                if (chainInvalid) {
                    if (!node.isDisabled()) {
                        result = node.getPriority();
                        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }
                    AdLoader loader = node.getFirstAvailable();
                    if (loader != null) {
                        result = loader.getPriority();
                    }
                    LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                }
                // A root with a valid chain ends the walk with -2. Otherwise the parent is known
                // to be non-null before the walk moves to it.
                if (node.getParentWaterfall() == null) {
                    LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                node = node.getParentWaterfall();
            }
            // Only the logging branch can leave node null here.
            if (node == null) {
                result = fallback;
                break;
            }
        }
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * A node with priority 0 that is an AbstractAdController is replaced by its next chain. That
     * chain may be null, and both callers map a null to -2.
     */
    private AdWaterfall unwrapNode(AdWaterfall waterfall) {
        long l = System.currentTimeMillis();
        if (waterfall.getPriority() == 0 && waterfall instanceof AbstractAdController) {
            waterfall = ((AbstractAdController) waterfall).getNextChain();
        }
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waterfall;
    }

    /**
     * Stores computeResult's code as the result code and sends the session report. It does not
     * touch the flags; finishRequest clears them before calling this.
     */
    private void commitResult(AdWaterfall waterfall) {
        long l = System.currentTimeMillis();
        state.setResultCode(computeResult(waterfall));

        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter3.reportSession(state);
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the holder is null. reportResult then passes null to onLoadRequest, which
     * leaves the host unchanged.
     */
    private String getTagOf(ViewStateHolder config) {
        long l = System.currentTimeMillis();
        String tag = null;
        if (config != null) {
            tag = config.getContainer();
        }
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Replaces any previous id with a new one from DeviceIdGenerator and marks the request as
     * started. Every caller that reaches this step ends up with a new id.
     */
    private void beginLoading() {
        long l = System.currentTimeMillis();

        state.setUrl(DeviceIdGenerator.generateId());
        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getUrl());
        loadStarted.set(true);
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not started: an id is generated, then the load runs. Started but not finished: only the load
     * runs. Both set: nothing happens, so repeated trackRequest calls do not send duplicate
     * request reports.
     */
    private void ensureLoaded(AdLoadController2 loadCtrl) {
        long l = System.currentTimeMillis();
        boolean started = loadStarted.get();
        boolean finished = loadFinished.get();
        if (!started || !finished) {
            if (!started) {
                LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                beginLoading();
            } else {
                LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            doLoad(loadCtrl);
        }
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a log entry, then delegates to performRequest.
     */
    private void doLoad(AdLoadController2 loadCtrl) {
        long l = System.currentTimeMillis();
        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        performRequest(loadCtrl);
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared by both load callbacks. It records resolveResultCode as the min size and commits the
     * result, unless the index-500 rule below holds the commit back.
     */
    private void finishRequest(AdLoadController2 loadCtrl) {
        long l = System.currentTimeMillis();

        boolean commit = true;
        // When the index is 500 and the description (the key set by applyPosition) is non-empty,
        // an inactive session is only marked visible. The flags stay set and no session report is
        // sent.
        if (state.getIndex() == 500) {
            // 500 且会话尚未激活时，只标记会话，不提交结果
            String adKey = state.getDescription();
            if (!TextUtils.isEmpty(adKey)) {
                SessionRecord session = loadCtrl.getSessionRecord(adKey);
                if (!session.isActive()) {
                    session.setVisible(true);
                    commit = false;
                }
            }
        }
        // Computed even when the commit is held back, so the record always carries the latest walk
        // result.
        state.setMinSize(resolveResultCode(loadCtrl.getWaterfall()));
        if (commit) {
            // Clearing both flags before the report means the next trackRequest generates a new id
            // and runs the load again.
            loadFinished.set(false);
            loadStarted.set(false);
            commitResult(loadCtrl.getWaterfall());
        } else {
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first tracked start time, or the current uptime if none is recorded, and logs it
     * with the position id and key.
     */
    public long recordTime(String key) {
        long l = System.currentTimeMillis();
        long time;
        time = startTime != null ? startTime : SystemClock.uptimeMillis();
        LogUtil.debug(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + time);

        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }


    /**
     * Failure callback. An error value of 701 is dropped. Otherwise the loader's statistics, a
     * hidden state, the classified status and the error name are written, and the request is
     * finished.
     */
    public void onLoadResult(AdLoadController2 loadCtrl, AdLoader loader, AdRecord error) {
        long l = System.currentTimeMillis();
        if (error != null && error.getValue() == 701) {
            l = System.currentTimeMillis() - l;
            if (l > 1708420016496L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without an id, or with the app config disabled, there is no request to finish, so
        // nothing is recorded.
        if (state.getUrl() == null || !AppBootstrap.getAppConfig().isEnabled()) {
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1708420016496L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loader != null) {
            state.setRatio(loader.getStatistics().getRatio());
            state.setScore(loader.getStatistics().getScore());
        }
        state.setVisible(false);
        // The error code is mapped into the record by classifyStatus. finishRequest reads the
        // index and may hold back the commit when it is 500.
        state.classifyStatus(error.getValue());
        state.setOwner(error.getName());
        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finishRequest(loadCtrl);

        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback. It has the same gating as onLoadResult, then writes a fixed success state
     * before finishing the request.
     */
    public void onLoadSucceeded(AdLoadController2 loadCtrl, AdLoader loader) {
        long l = System.currentTimeMillis();
        if (state.getUrl() == null || !AppBootstrap.getAppConfig().isEnabled()) {
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1708420016496L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loader != null) {
            state.setRatio(loader.getStatistics().getRatio());
            state.setScore(loader.getStatistics().getScore());
        }
        // The index 200 never triggers the index-500 hold in finishRequest, so a success always
        // commits unless the callback returned early.
        state.setVisible(true);
        state.setType(0);
        state.setIndex(200);
        state.setOwner("");

        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        finishRequest(loadCtrl);
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets depth 0 and the auto strategy id and type. The count is 1 when the config list is
     * non-empty and 2 when it is null or empty.
     */
    public void applyConfig(PositionConfigBean cfg) {
        long l = System.currentTimeMillis();
        state.setDepth(0);
        state.setTag(cfg.getAutoStrategyId());
        state.setCode(cfg.getAutoStrategyType());
        boolean autoStrategy = cfg.getAdConfig() != null && cfg.getAdConfig().size() > 0;
        if (autoStrategy) {
            setStrategyAuto();
        } else {
            setStrategyTwo();
        }
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs reportResult in normal mode, which never starts a request, then logs.
     */
    public void reportFailure(String positionName) {

        long l = System.currentTimeMillis();
        reportResult(MODE_NORMAL, positionName);

        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Commits a result directly. Unlike finishRequest, it leaves both flags unchanged.
     */
    public void submitResult(AdWaterfall waterfall) {
        long l = System.currentTimeMillis();
        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        commitResult(waterfall);
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a tracked request. When the app config is enabled, it ensures an id and a
     * load have happened, then records the start time the first time only.
     */
    public void trackRequest(AdLoadController2 loadCtrl, String label, String detail) {
        long l = System.currentTimeMillis();
        AdConfig7 appConfig = AppBootstrap.getAppConfig();
        if (!appConfig.isEnabled()) {
            l = System.currentTimeMillis() - l;
            if (l > 1708420016496L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ensureLoaded(loadCtrl);
        // Later calls only log the current uptime next to the saved start, so startTime stays at
        // the first tracked call until reset.
        if (startTime == null) {
            long time = SystemClock.uptimeMillis();
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + label +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + detail +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
            // 只记录第一次的开始时间
            startTime = time;
        } else {
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + label +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + detail + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        }
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fills the record for a load attempt and sends the request report. It needs an id and a
     * non-empty waterfall ad key; a null waterfall gives an empty key and ends the call early.
     */
    public void performRequest(AdLoadController2 loadCtrl) {
        long l = System.currentTimeMillis();
        AdLoader loader = loadCtrl.getLoader();
        ViewStateHolder config = loadCtrl.getConfig();
        String adKey = loadCtrl.getWaterfall() != null ? loadCtrl.getWaterfall().getAdKey() : "";

        // May generate the id through onLoadRequest when none exists yet.
        reportResult(MODE_FORCE, getTagOf(config));
        // The id is still null when the app was not initialized or the config is disabled. The
        // call stops before setting loadFinished, so ensureLoaded will retry later.
        if (state.getUrl() == null) {
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1708420016496L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(adKey)) {
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            l = System.currentTimeMillis() - l;
            if (l > 1708420016496L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Set only after both checks pass. From here on, ensureLoaded skips this method until a
        // commit clears the flag.
        loadFinished.set(true);
        long time = SystemClock.uptimeMillis();

        state.setTimestamp(time);
        // The start time is kept from the first attempt after reset, while the timestamp moves on
        // each attempt.
        if (state.getStartTime() == null) {
            state.setStartTime(time);
        }
        long delta = state.getTimestamp() - state.getBaseTime();
        long remain = state.remainingTime();
        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delta +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + remain);
        // Session owner data, when it has a title, overrides the ratio and score copied earlier.
        // Without it, a count of 1 (auto strategy) gets weight -1 and empty strings, and any other
        // count gets weight 0.
        AdPositionConfig siteItem = loadCtrl.getSessionRecord(adKey).getOwner();
        if (siteItem == null || TextUtils.isEmpty(siteItem.getTitle())) {
            if (state.getCount() == 1) {
                state.setWeight(-1.0);
                state.setAlias("");
                state.setPrefix("");
            } else {
                state.setWeight(0.0);
            }
        } else {
            state.setRatio(siteItem.getWeight3());
            state.setScore(siteItem.getMultiplier());
            state.setWeight(siteItem.getHeight());
            state.setAlias(siteItem.getTitle());
            state.setPrefix(siteItem.getDescription());
        }
        state.setActive(false);

        // When the proxy reports ready, the count becomes 4 with a loader or 3 without one, and
        // the level is -2. Otherwise the level comes from the waterfall walk, which is timed here.
        boolean ready = new AdLoadController2.ManagerProxy(loadCtrl).isReady();
        if (ready) {
            if (loader != null) {
                state.setActive(true);
                state.setCount(4);
            } else {
                state.setCount(3);
            }
            state.setLevel(-2);
        } else {
            // delta is reused here to time resolveResultCode.
            delta = System.currentTimeMillis();
            state.setLevel(resolveResultCode(loadCtrl.getWaterfall()));
            delta = System.currentTimeMillis() - delta;

            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getLevel() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + delta
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Enabled is fixed by the first attempt after reset, which sets it back to null.
        if (state.getEnabled() == null) {
            state.setEnabled(state.isActive());
        }
        // Generates a new id only if none was started. An id from ensureLoaded or onLoadRequest is
        // kept.
        if (loadStarted.compareAndSet(false, true)) {
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            beginLoading();
        }
        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter3.reportRequest(state);

        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Count 1 marks the auto strategy, which performRequest checks for when no owner title exists.
     */
    public void setStrategyAuto() {
        long l = System.currentTimeMillis();
        state.setCount(1);
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live record, so changes the caller makes are seen by this controller and by
     * later reports.
     */
    public ItemRecord getState() {
        long l = System.currentTimeMillis();
        ItemRecord record = state;
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    /**
     * Count 2 is the value used when the config list is empty.
     */
    public void setStrategyTwo() {
        long l = System.currentTimeMillis();
        state.setCount(2);
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A non-empty owner becomes the host, even when the config is disabled. When the config is
     * enabled, the request time is stamped, a new id is generated and the summary report is sent.
     */
    public void onLoadRequest(String owner) {
        long l = System.currentTimeMillis();
        if (!TextUtils.isEmpty(owner)) {
            state.setHost(owner);
        }
        if (!AppBootstrap.getAppConfig().isEnabled()) {
            LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            l = System.currentTimeMillis() - l;
            if (l > 1708420016496L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        state.setRequestTime(SystemClock.uptimeMillis());
        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        beginLoading();

        EventReporter3.reportSummary(state);
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing changes when the feedback or its key is null or empty. Otherwise the tag is replaced
     * unless the key equals the current owner value.
     */
    public void updateAutoStrategy(TileLocator.LookupResult feedback) {
        long l = System.currentTimeMillis();

        String forced = feedback != null ? feedback.key : null;
        if (TextUtils.isEmpty(forced)) {
            l = System.currentTimeMillis() - l;
            if (l > 1708420016496L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (TextUtils.isEmpty(state.getOwner()) || !forced.equals(state.getOwner())) {
            state.setTag(forced);
        }
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears per-request fields and the tracked start time, and sets depth 2 and count 0. The id
     * and both flags are left as they are.
     */
    public void reset() {
        long l = System.currentTimeMillis();

        state.setEndTime(0L);
        startTime = null;

        state.setDepth(2);
        state.setEnabled(null);
        state.setStartTime(null);
        state.setMinSize(-1);
        state.setRatio(0.0);
        state.setScore(0.0);
        state.setWeight(-1.0);
        state.setPrefix("");
        state.setAlias("");

        state.setCount(0);
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the position's descriptive fields into the record. desc becomes the description,
     * which finishRequest uses as the session key.
     */
    public void applyPosition(PositionConfigBean item, String desc) {
        long l = System.currentTimeMillis();
        state.setMessage(positionId);
        state.setText(item.getAdPosName());
        state.setSize(item.getAdPositionType());
        state.setLabel(item.getAdPositionTypeName());
        state.setSummary(item.getVAdPosId());
        state.setKey(item.getVadPosName());
        state.setStgId(item.getStgId());
        state.setStgName(item.getStgName());
        state.setCrowdId(item.getCrowdId());
        state.setDescription(desc);
        // 取配置列表中的最后一项
        PositionConfigBean.PositionConfigItem last = item.getAdConfig() != null && item.getAdConfig().size() > 0 ?
                item.getAdConfig().get(item.getAdConfig().size() - 1) : null;
        // Takes the priority of the last config item, or 0 when the list is null or empty.
        int pri = last != null ? last.getPriorityS() : 0;
        state.setPriority(pri);
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same as applyConfig, except that depth is 1.
     */
    public void applyAutoStrategy(PositionConfigBean item) {
        long l = System.currentTimeMillis();
        state.setDepth(1);
        state.setTag(item.getAutoStrategyId());
        state.setCode(item.getAutoStrategyType());
        boolean autoStrategy = item.getAdConfig() != null && item.getAdConfig().size() > 0;
        if (autoStrategy) {
            setStrategyAuto();
        } else {
            setStrategyTwo();
        }
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the id generated by beginLoading, or null before any request has started.
     */
    public String getAdId() {
        long l = System.currentTimeMillis();
        String adId = state.getUrl();
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns a priority or -1, and -2 only when unwrapping yields null. For example, if node A is
     * not ready, not filled and has a parent, the walk moves to B, and if B is ready with priority
     * 2 it returns 2.
     */
    public int computeResult(AdWaterfall waterfall) {
        long l = System.currentTimeMillis();
        int result = -1;
        LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (waterfall == null) {
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = -1;
        } else if ((waterfall = unwrapNode(waterfall)) == null) {
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = -2;
        } else if (waterfall instanceof ChainedAdLoader2) {
            LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = -1;
        } else {
            while (true) {
                LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + waterfall.getPriority());
                if (waterfall.isReady()) {
                    result = waterfall.getPriority();
                    LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                }
                boolean noParent = waterfall.getParentWaterfall() == null;
                boolean init = waterfall.isInitialized();
                // An initialized root that is not ready gives -1 before its filled state is
                // checked.
                if (noParent && init) {
                    LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = -1;
                    break;
                }
                if (waterfall.isFilled()) {
                    result = waterfall.getPriority();
                    LogUtil.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                } else {
                    // Running out of parents leaves result at its initial -1.
                    waterfall = waterfall.getParentWaterfall();
                    if (waterfall == null) {
                        break;
                    }
                }
            }
        }
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the elapsed value as the end time. reset sets it back to 0.
     */
    public void setElapsed(long elapsed) {
        long l = System.currentTimeMillis();
        state.setEndTime(elapsed);
        l = System.currentTimeMillis() - l;
        if (l > 1708420016496L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
