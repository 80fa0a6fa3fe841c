/*
 * Loads ad strategy data through a single shared manager that connects a strategy cache, a
 * download manager and a network client. Strategy files are fetched through the download manager,
 * and a successful fetch is applied to the cache. An Inventory can be loaded three ways: from a
 * file protobuf, a strategy protobuf, or JSON. Only the strategy-protobuf path changes the load
 * state and flushes callbacks queued by addCallback. The file and JSON paths combine groups listed
 * directly with groups the cache resolves asynchronously, then notify their listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static boolean LOGGING_ENABLED = false;

    /**
     * Load state moves from idle to loaded or failed. A success always sets loaded, while a
     * failure only replaces idle, so a failure never overrides an earlier success.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;

    private final AdStrategyClient strategyCache = new AdStrategyClient(AppBootstrap.getApplication());
    private final DownloadManager2 requestManager;
    private final AdStrategyManager2 cache;

    private final List<Callback2<Boolean>> pendingCallbacks = new ArrayList<>();
    private int loadState = STATE_IDLE;


    /**
     * The order matters: the cache registers this manager as its downloader before the download
     * manager is built around that cache.
     */
    public AdStrategyManager() {
        cache = AdStrategyManager2.getInstance();
        cache.setDownloader(this);
        requestManager = new DownloadManager2(cache);
    }


    public static AdStrategyManager2 getCacheOf(AdStrategyManager adStrategyManager){
        return adStrategyManager.cache;
    }

    public static AdStrategyManager getInstance() {
        return AdStrategyManager.SingletonHolder.getInstance();
    }


    /**
     * On success the downloaded string itself is not used; the cache applies the strategy using
     * the same fileName and url.
     */
    public void fetchStrategy(String fileName, String url) {


        requestManager.fetch(fileName, url, new ResultCallback4<String>() {
            public void applyResult(String result) {

                getCacheOf(AdStrategyManager.this).applyStrategy(fileName, url);
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onSuccess(String result) {
                applyResult(result);
            }
        });
    }

    /**
     * Returns true in both the loaded and failed states, meaning any loadStrategy response has
     * arrived, not necessarily a successful one.
     */
    public boolean isLoaded() {

        return loadState != STATE_IDLE;
    }

    public void storeValue(String key, String value) {

        requestManager.prefetch(key, value);
    }


    public void requestString(String key, String target, ResultCallback4<String> callback) {

        requestManager.fetch(key, target, callback);
    }


    /**
     * The state is read once. While idle, the callback is queued until dispatchCallbacks runs.
     * Otherwise it runs immediately on the caller's thread, receiving true only for the loaded
     * state.
     */
    public void addCallback(Callback2<Boolean> callback) {

        int state = loadState;
        if (state == STATE_IDLE) {
            synchronized (this.pendingCallbacks) {
                LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.pendingCallbacks.add(callback);
            }
            return;
        }
        callback.accept(state == STATE_LOADED);
    }

    public void removeCallback(Callback2<Boolean> callback) {

        synchronized (this.pendingCallbacks) {
            this.pendingCallbacks.remove(callback);
        }
    }


    public void loadStrategyFile(final Callbacks.SuccessListener<Inventory> listener, Callbacks.ErrorListener errorListener) {

        strategyCache.requestAdAutoStrategyFile(response -> handleFileResponse(listener, response), errorListener);
    }

    /**
     * This is the only loader that updates loadState and releases the queued callbacks.
     */
    public void loadStrategy(ResultCallback4<Inventory> callback) {

        strategyCache.requestAdAutoStrategy(response -> handleSuccess(callback, response), error -> handleError(callback, error));
    }

    public void loadFromJson(final Callbacks.SuccessListener<Inventory> listener, Callbacks.ErrorListener errorListener) {

        strategyCache.requestStrategy(response -> parseStrategies(listener, response), errorListener);
    }

    /**
     * Top-level groups are saved to the cache and copied into the combined list. Archived groups
     * are resolved by the cache, and the combined list replaces the archived groups. For example,
     * 2 top-level groups plus 3 resolved items give an archived list of 5.
     */
    private void handleFileResponse(Callbacks.SuccessListener<Inventory> listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        Inventory sorted = AdStrategyEncoder.parseResponse(response);
        ArrayList<Inventory.Group> groups = new ArrayList<>();
        List<Inventory.Group> archived = sorted.getGroups();
        groups.addAll(archived);
        for (Inventory.Group group : archived) {
            cache.saveItem(group);
        }
        cache.resolveItems(sorted.getArchivedGroups(), items -> {
            groups.addAll(items);

            sorted.setArchivedGroups(groups);
            if (null != listener) listener.onSuccess(sorted);
        });
    }

    private void parseStrategies(final Callbacks.SuccessListener<Inventory> listener, JSONObject response) {

        // The list is attached before resolution, so items appended later in the cache callback
        // show up in the same Inventory the listener receives.
        final Inventory sorted = new Inventory();
        final ArrayList<Inventory.Group> groups = new ArrayList<>();
        sorted.setArchivedGroups(groups);
        String fi = StringDecoder.decode(new byte[]{}, new byte[]{});
        groups.addAll(JSON.parseArray(response.optJSONArray(fi).toString(), Inventory.Group.class));
        String si = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONArray archived = response.optJSONArray(si);
        cache.resolveJsonItems(archived, items -> {

            groups.addAll(items);

            if (listener != null) {
                listener.onSuccess(sorted);
            }
        });
    }

    private void handleSuccess(ResultCallback4<Inventory> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {

        // The state is set before the callback runs, so callbacks added inside onSuccess are
        // answered immediately instead of being queued.
        loadState = STATE_LOADED;
        Inventory result = StrategyDumpUtils.parseResponse(response);

        callback.onSuccess(result);

        dispatchCallbacks(true);
    }

    private void dispatchCallbacks(boolean success) {
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (final Callback2<Boolean> callback : pendingCallbacks) {
                // each pending callback is handed to the task runner instead of being invoked inline
                ThreadDispatcher.runOnMainThread(() -> callback.accept(success), true);
            }
            // Posting and clearing happen under one lock, so each queued callback is delivered
            // once and later additions see a non-idle state.
            pendingCallbacks.clear();
        }
    }

    private void handleError(ResultCallback4<Inventory> callback, VolleyError error) {

        callback.onFailure(error.getMessage());

        // The check keeps an earlier loaded state from being overwritten by a later failure.
        if (loadState == 0) {
            loadState = STATE_FAILED;
        }

        dispatchCallbacks(false);
    }


    /**
     * The JVM creates INSTANCE during class initialization on the first getInstance call, which
     * guarantees a single construction.
     */
    public static final class SingletonHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private SingletonHolder() {}

        public static AdStrategyManager getInstance() {
            return INSTANCE;
        }
    }
}
