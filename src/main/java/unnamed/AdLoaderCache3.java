/*
 * Declares keyed storage for AdLoader instances on top of LoaderSource: lookup, insert, replace,
 * remove, poll, index lookup and get-or-put by key, with optional creation of missing loaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按 key 存取 {@link AdLoader}。
 */
public interface AdLoaderCache3 extends LoaderSource {

    /**
     * Key constant produced by StringDecoder when the interface is first initialized.
     */
    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaderArray(String key, @Nullable AdLoader request, boolean autoCreate);

    int getLoaderIndex(String key, boolean autoInit);

    void addLoader(String key, AdLoader value);

    boolean hasLoader(String key, boolean includeDefault);

    AdLoader getLoader(String key);

    void setLoader(String key, AdLoader value);

    void removeLoader(String key);

    AdLoader pollLoader(String key);

    AdLoader getOrPutLoader(String key, @Nullable AdLoader request, boolean autoCreate);
}
