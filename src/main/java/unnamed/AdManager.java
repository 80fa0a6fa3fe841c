/*
 * Keeps one shared manager that creates ad loader objects, stores them by string key and starts
 * them when asked. initInstance builds the manager, whose constructor runs loadAdapters: each
 * settings entry goes through registerAdapter, which makes a loader through AdLoaderCreator or
 * falls back to a TagConfig placeholder. Only real loaders get their uppercased key added to
 * loadedIds. initAdapters later adds loaders for repository source configs that are not yet in
 * loadedIds. initAdapter, initAll and startAdapter each take a per-key lock and check isActive
 * both before and inside it, so a loader is not loaded twice by racing callers.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdManager {
    private static AdManager instance;

    /**
     * Maps a platform key to the loader class that loadAdapter creates by reflection. It is
     * static, so every instance shares it.
     */
    private static final Map<String, Class<? extends AbstractAdLoader>> adapterClasses = new HashMap<>();

    /**
     * Holds source configs by their key, filled by registerConfig and read by getConfig. It is
     * also static and shared.
     */
    private static final Map<String, AdSourceInfo> sourceConfigs = new HashMap<>();

    private AdConfig7 settings;
    /**
     * Values are keyed by the registration key in addAdapter, but by the loader's resolveUnitId()
     * in loadAdapter and loadAdapterClass.
     */
    private Map<String, AbstractAdLoader> adapters;

    private final String[] sourceIds = {};

    private boolean finished = false;
    /**
     * Keys are stored uppercased. Callers match them exactly, so a lowercase key never counts as
     * loaded.
     */
    private Set<String> loadedIds;

    private AdManager(AdConfig7 settings) {
        this.settings = settings;
        loadedIds = new HashSet<>();
        loadAdapters();
    }

    // Lets loader callbacks report back through the private callback helper.
    public static void invokeCallbackTimed(AdManager manager, AbstractAdLoader.LoadCallback callback, boolean result, String message) {
        manager.invokeCallback(callback, result, message);
    }

    /**
     * Returns true as soon as one argument is null or empty. A null or zero-length array returns
     * false, so a call with no arguments counts as complete. For example, ("a", "") gives true and
     * () gives false.
     */
    private boolean anyEmpty(String... strings) {
        if (strings == null || strings.length == 0) {
            return false;
        }

        for (String str : strings) {
            if (TextUtils.isEmpty(str)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Loading may start only when the app config exists and the startup manager's cached mode is
     * off.
     */
    private boolean isReady() {
        if (AppBootstrap.getAppConfig() == null) {
            return false;
        }

        if (StartupManager.getInstance().isCachedEnabled()) {
            return false;
        }

        return true;
    }

    /**
     * Throws until initInstance has created the instance.
     */
    public static AdManager getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * A null callback is ignored, so callers may pass null.
     */
    private void invokeCallback(final AbstractAdLoader.LoadCallback callback, final boolean result, final String message) {
        if (callback == null) {
            return;
        }

        callback.onResult(result, message);
    }

    /**
     * Checks only in debug builds: if a stored version's target code is below the minimum built
     * for this key, it throws. Otherwise it returns true, so it either returns true or throws.
     */
    private boolean checkVersion(String priKey) {


        if (AppBootstrap.isDebug()) {
            AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(priKey);

            AdVersionRegistry.AdVersionInfo minimumVersionInfo = AdVersionRegistry.buildVersionInfo(priKey);

            if (versionInfo != null && versionInfo.getTargetCode() < minimumVersionInfo.getTargetCode()) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + priKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + minimumVersionInfo.getTargetName());
            }
        }


        return true;
    }

    /**
     * Null configs and configs with an empty key are dropped. A repeated key replaces the earlier
     * config.
     */
    public static void registerConfig(AdSourceInfo config) {
        if (config != null && !TextUtils.isEmpty(config.key)) {
            sourceConfigs.put(config.key, config);
        }
    }

    /**
     * Throws IllegalArgumentException when no class is registered for the key. When any id
     * argument is empty, it only logs a warning and creates nothing.
     */
    private void loadAdapter(String key, String... args) {
        Class<? extends AbstractAdLoader> clazz = adapterClasses.get(key);

        if (clazz == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (anyEmpty(args)) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AbstractAdLoader abstractAdLoader = null;

            try {
                // A failed reflective construction is logged, and the loader stays null, so
                // nothing is stored.
                abstractAdLoader = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.warn(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (abstractAdLoader != null) {
                adapters.put(abstractAdLoader.resolveUnitId(), abstractAdLoader);
                loadedIds.add(key.toUpperCase());
                LogUtil.infoLog(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + abstractAdLoader.getClass().getSimpleName());
            }
        }
    }

    /**
     * Double-checked creation: only the first call's settings are used, and later calls return the
     * existing instance unchanged.
     */
    public static AdManager initInstance(AdConfig7 settings) {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager(settings);
                }
            }
        }

        return instance;
    }

    /**
     * Clearing rather than replacing the map keeps any reference to it valid when this runs again.
     */
    private void loadAdapters() {
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }

        // Each entry is registered only when all its settings values are non-empty. An entry with
        // two values is skipped if either one is empty.
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdFlagFValue());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdPrefix());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdPort());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdKeyword(), settings.getAdNote());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdActivityClass());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdTitle2(), settings.getAdSecretKey());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdFlagBValue());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdFlagHValue());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdDefault());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.isAdFlagN(), settings.getAdFlagNValue());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdExtras());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdFlagF());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdFlagD());
        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdFlagE());

        registerAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.getAdFlagMValue(), settings.isAdFlagM());


        // Starts every loader immediately only when isReady allows it. Otherwise the loaders wait
        // for a later initAll or initAdapter call.
        if (isReady()) {
            initAll();
        }
    }

    /**
     * Works like loadAdapter but skips the argument check and the logging, and stores the loader
     * under its resolveUnitId().
     */
    private void loadAdapterClass(String key, Class<? extends AbstractAdLoader> clazz) {
        AbstractAdLoader abstractAdLoader = null;

        try {
            abstractAdLoader = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (abstractAdLoader != null) {
            adapters.put(abstractAdLoader.resolveUnitId(), abstractAdLoader);
            loadedIds.add(key.toUpperCase());
        }
    }

    @Nullable
    public static AdSourceInfo getConfig(String priKey) {

        return sourceConfigs.get(priKey);
    }

    /**
     * Stores the result under the key even when it is a TagConfig placeholder, so getAdapter finds
     * it. Returns false only for a placeholder.
     */
    private boolean addAdapter(String key) {
        AbstractAdLoader abstractAdLoader = createAdapter(key);

        adapters.put(key, abstractAdLoader);

        return !(abstractAdLoader instanceof TagConfig);
    }

    /**
     * Returns false without touching the map when any argument is empty. A placeholder is stored
     * but not added to loadedIds.
     */
    private boolean registerAdapter(String key, String... args) {
        if (anyEmpty(args)) {
            return false;
        } else {
            boolean add = addAdapter(key);

            if (add) {
                if (checkVersion(key)) {
                    loadedIds.add(key.toUpperCase());
                }
            }

            return add;
        }

    }

    /**
     * For each repository config not already loaded, collects the non-empty appId, appKey and
     * appSecret in that order. For example, "x", "" and "y" give ["x", "y"]. An empty list still
     * passes anyEmpty.
     */
    public void initAdapters() {
        final Map<String, AdSourceIDConfig> configMap = AdSourceRepository.getInstance().getSourceConfigs();
        for (String key : configMap.keySet()) {
            final AdSourceIDConfig adSourceIDConfig = configMap.get(key);
            if (!loadedIds.contains(key) && adSourceIDConfig != null) {
                List<String> arr = new ArrayList<>();
                if (!TextUtils.isEmpty(adSourceIDConfig.appId)) {
                    arr.add(adSourceIDConfig.appId);
                }

                if (!TextUtils.isEmpty(adSourceIDConfig.appKey)) {
                    arr.add(adSourceIDConfig.appKey);
                }

                if (!TextUtils.isEmpty(adSourceIDConfig.appSecret)) {
                    arr.add(adSourceIDConfig.appSecret);
                }

                String[] ids = arr.toArray(new String[0]);

                if (AppBootstrap.isDebug()) {
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + adSourceIDConfig.toString());
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + Arrays.toString(ids));
                }

                // This path uses the config's platform, not the map key, for the class lookup, so
                // loadAdapter throws if that platform has no registered class.
                if (adapterClasses.containsKey(key)) {
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadAdapter(adSourceIDConfig.platform, ids);
                } else {
                    LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    registerAdapter(adSourceIDConfig.platform, ids);
                }
            } else {
                LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes the flag to every stored loader, placeholders included. Does nothing beyond a warning
     * if the map was never created.
     */
    public void setDebugMode(final boolean debug) {
        if (adapters == null) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        for (AbstractAdLoader abstractAdLoader : adapters.values()) {
            abstractAdLoader.logStatus(debug);
        }

    }

    /**
     * Unlike initAll, this ignores isDisabled and loads any inactive loader it finds.
     */
    public void initAdapter(final String key) {
        final AbstractAdLoader abstractAdLoader = getAdapter(key);

        if (abstractAdLoader != null && !abstractAdLoader.isActive()) {
            synchronized (key) {
                if (!abstractAdLoader.isActive()) {
                    abstractAdLoader.load(AppBootstrap.getApplication(), AppBootstrap.getAppConfig());
                }
            }
        }

    }

    /**
     * Runs only once: finished is set after the loop even when nothing was loaded. Disabled
     * loaders are skipped.
     */
    public void initAll() {
        if (finished) {
            return;
        }

        for (String key : sourceIds) {
            final AbstractAdLoader abstractAdLoader = getAdapter(key);

            if (abstractAdLoader != null && !abstractAdLoader.isActive()) {
                synchronized (key) {
                    if (!abstractAdLoader.isActive() && !abstractAdLoader.isDisabled()) {
                        abstractAdLoader.load(AppBootstrap.getApplication(), AppBootstrap.getAppConfig());
                    }
                }
            }
        }

        finished = true;
    }


    /**
     * Reports false when no loader exists for the key, and true with an empty message when the
     * loader is already active, whether found before or inside the lock. Otherwise it calls loadAd
     * and passes the outcome back through invokeCallbackTimed.
     */
    public void startAdapter(String key, final AbstractAdLoader.LoadCallback callback) {
        final AbstractAdLoader abstractAdLoader = getAdapter(key);

        if (abstractAdLoader == null) {
            invokeCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (!abstractAdLoader.isActive()) {
                synchronized (key) {
                    if (!abstractAdLoader.isActive()) {
                        abstractAdLoader.loadAd(AppBootstrap.getApplication(), AppBootstrap.getAppConfig(), new AbstractAdLoader.LoadCallback() {

                            @Override
                            public void onResult(final boolean result, final String message) {
                                invokeCallbackTimed(AdManager.this, callback, result, message);
                            }
                        });
                    } else {
                        invokeCallback(callback, true, "");
                    }
                }
            } else {
                invokeCallback(callback, true, "");
            }
        }
    }

    /**
     * Returns null for an unknown key. Callers in this class check for that before use.
     */
    public AbstractAdLoader getAdapter(String key) {

        return adapters.get(key);
    }

    /**
     * Returns a new list, so a caller changing it does not change the stored loaders.
     */
    public List<AbstractAdLoader> getAdapters() {

        return new ArrayList<>(adapters.values());
    }



    /**
     * Never returns null: when AdLoaderCreator has nothing for the key, it logs an error and
     * returns a TagConfig for that key.
     */
    public AbstractAdLoader createAdapter(String configKey) {
        AbstractAdLoader abstractAdLoader = AdLoaderCreator.loadConfig(configKey);

        if (abstractAdLoader != null) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey);
        } else {
            LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            abstractAdLoader = new TagConfig(configKey);
        }

        return abstractAdLoader;
    }



    /**
     * Returns a read-only view, so later additions show through, but callers cannot change the
     * set.
     */
    public Set<String> getAdapterIds() {

        return Collections.unmodifiableSet(loadedIds);
    }
}
