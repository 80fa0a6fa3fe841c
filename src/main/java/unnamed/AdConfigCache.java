/*
 * Keeps a per-user ad loading delay and a cached interval, both backed by one MMKV store.
 * updateFromJson parses a JSON array of strategy configs, applies the one matching the current
 * user to delayMs, and saves the raw JSON on a background task. getDelayMs reparses that saved
 * JSON lazily while delayMs is still unset, and falls back to a 12-second default. One shared
 * instance is created through a holder class on the first getInstance call.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class AdConfigCache {

    private static final String UNUSED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_AD_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final  String CACHE_NAME          = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final         MMKV   store;
    /**
     * 12 * 1000 = 12000 ms, returned by getDelayMs when no config has matched.
     */
    private static final int DEFAULT_DELAY_MS = 12 * 1000;
    private static final String KEY_CACHED_INTERVAL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AdConfigCache() {
        store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AdConfigCache getInstance() {
        return SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        /**
         * The JVM initializes this field on first access to SingletonHolder, so the store is
         * opened once, lazily, without explicit locking.
         */
        private static final AdConfigCache INSTANCE = new AdConfigCache();

        private SingletonHolder() {
        }

        public static AdConfigCache getInstance() {
            return INSTANCE;
        }
    }

    /**
     * -1 means no matching config has been applied yet, and getDelayMs uses it as the signal to
     * reload from the store.
     */
    private int delayMs = -1;

    private void saveConfigJson(String json) {
        try {
            store.encode(KEY_AD_LIST, json);
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty input returns before saving, so the previously stored JSON is kept. Parse errors are
     * swallowed, but the raw string is still queued for saving, so a later cold getDelayMs
     * reparses it.
     */
    public void updateFromJson(String strategyJson) {
        if (TextUtils.isEmpty(strategyJson)) {
            return;
        }
        try {
            List<AdLoadManager3.AdStrategyConfig> configs = JSON.parseArray(strategyJson,
                                                                           AdLoadManager3.AdStrategyConfig.class);
            if (configs != null) {
                applyConfigs(configs);
            }
        } catch (Exception ignored) {
        }
        TaskExecutor2.getInstance().execute(() -> saveConfigJson(strategyJson));
    }

    // Loaded lazily from the store on first read
    private Integer cachedInterval = null;

    /**
     * Updates both the in-memory copy and the store, so getCachedInterval skips decoding
     * afterwards.
     */
    public void setCachedInterval(int i) {
        cachedInterval = i;
        store.encode(KEY_CACHED_INTERVAL, i);
    }

    /**
     * The first call caches whatever the store holds, including the -1 default, so the field is
     * never null again and the store is read only once.
     */
    public int getCachedInterval() {
        if (cachedInterval == null) {
            cachedInterval = store.decodeInt(KEY_CACHED_INTERVAL, -1);
        }
        return cachedInterval;
    }

    public int getDelayMs() {
        if (delayMs == -1) {
            String cached = store.decodeString(KEY_AD_LIST, "");
            if (!TextUtils.isEmpty(cached)) {
                try {
                    List<AdLoadManager3.AdStrategyConfig> configs = JSON.parseArray(cached,
                                                                                   AdLoadManager3.AdStrategyConfig.class);
                    if (configs != null) {
                        applyConfigs(configs);
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // delayMs is still -1 here when nothing is stored, parsing failed, or no user group
        // matched.
        if (delayMs == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_DELAY_MS;
        }

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        return delayMs;
    }

    /**
     * For each config, scans its user groups and stops at the first one
     * TokenUtils.containsCurrentId accepts. The break only leaves the inner loop, so a later
     * matching config overwrites delayMs and the last match wins; timeout 5 gives 5000 ms. If
     * nothing matches, delayMs keeps its previous value.
     */
    private void applyConfigs(List<AdLoadManager3.AdStrategyConfig> configs) {
        for (AdLoadManager3.AdStrategyConfig config : configs) {
            String[] groups = config.splitUserGroups();
            for (String group : groups) {
                if (TokenUtils.containsCurrentId(group)) {
                    delayMs = config.timeout * 1000;
                    break;
                }
            }
        }
    }
}
