/*
 * Keeps one process-wide manager that loads content feeds through ContentSdk and remembers the
 * InfoLoader returned for each channel. loadInfo turns an InfoRequest into InfoParams with a fixed
 * timeout and page size, then starts the SDK load. When the SDK reports success, the listener
 * caches the loader under the request's channel id and then passes the feeds to the caller's
 * callback on BackgroundExecutor. On failure the callback receives null. getLoader later returns
 * the cached loader for a channel, or null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.info.InfoListener;
import com.talratra.guang.content.base.info.InfoLoader;
import com.talratra.guang.content.base.info.InfoParams;
import com.talratra.guang.content.core.ContentSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class InfoLoaderManager {
    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, and the JVM's
     * class initialization guarantees a single instance.
     */
    public static class InstanceHolder {
        private static final InfoLoaderManager INSTANCE = new InfoLoaderManager();

        private InstanceHolder() {}

        public static InfoLoaderManager getInstance() {
            return INSTANCE;
        }
    }

    public static InfoLoaderManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Keyed by channelId; a later successful load for the same channel replaces the earlier
     * loader.
     */
    private final Map<String, InfoLoader> loaders = new HashMap<>();

    /**
     * Returns the manager's live map, not a copy; the SDK listener writes to the cache through it.
     */
    public static Map getLoaders(InfoLoaderManager manager) {
        return manager.loaders;
    }

    /**
     * Returns null for any channel that has not completed a successful load yet.
     */
    public InfoLoader getLoader(String channelId) {
        if (!loaders.containsKey(channelId)) {
            return null;
        }
        return loaders.get(channelId);
    }

    public void loadInfo(@Nullable Context context,
                         InfoRequest infoRequest,
                         @Nullable Callback3<? super List<String>, InvokeResult> callback
    ) {
        InfoParams.Builder paramBuilder = InfoParams.newBuilder(infoRequest.channelId);
        paramBuilder.baiduSubChannelId(infoRequest.subChannelId);
        // Every call uses the same timeout of 5000 and page size of 20, whatever the request
        // holds.
        paramBuilder.requestTimeout(5000);
        paramBuilder.pageSize(20);
        InfoParams params = paramBuilder.listener(new InfoListener() {
            @Override
            public void onLoaded(
                    @NonNull InfoLoader loader,
                    @androidx.annotation.Nullable List<String> feeds
            ) {
                BackgroundExecutor.execute(() -> {
                    // The loader is cached before the callback runs, so a callback that calls
                    // getLoader for this channel already sees it.
                    getLoaders(InfoLoaderManager.this).put(infoRequest.channelId, loader);
                    if (callback != null) {
                        callback.invoke(feeds);
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                BackgroundExecutor.execute(() -> {
                    if (callback != null) {
                        // The callback gets null here, which is also what a successful load
                        // reporting null feeds produces.
                        callback.invoke(null);
                    }
                });
            }
        }).build();

        ContentSdk.api().load(context, params);
    }
}
