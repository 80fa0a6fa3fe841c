/*
 * Opens files from the app's packaged assets for URLs, optionally under a base asset folder. One
 * shared instance comes from getInstance with double-checked locking, though the public
 * constructor also allows separate instances. init must run before preload or openFile, because it
 * supplies the Context and creates the set of known asset paths. With caching off, openFile maps
 * the URL path straight to an asset path. With caching on, preload fills the set on a background
 * thread, and openFile opens the first known path that the URL path ends with; release stops that
 * scan and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetResolver {
    private static volatile AssetResolver instance;
    private String basePath = "";
    private Context context;
    private boolean released = false;
    /**
     * When true, openFile only opens paths already in assetFiles, so nothing resolves until
     * preload has found them.
     */
    private boolean useCache = false;
    /**
     * Holds asset paths relative to basePath; it is a copy-on-write set so the scan thread can add
     * while openFile iterates a snapshot.
     */
    private CopyOnWriteArraySet<String> assetFiles;

    public static AssetResolver getInstance() {
        if (instance == null) {
            synchronized (AssetResolver.class) {
                if (instance == null) {
                    instance = new AssetResolver();
                }
            }
        }
        return instance;
    }

    public AssetResolver() {

    }

    /**
     * Returns the URL's path, or "" when the string is not a valid URL, which makes openFile
     * return null; if the path starts with the prefix checked below, its first character is
     * dropped unless the path is that single character.
     */
    private String normalizePath(String str) {
        URL url;
        String substring = "";
        try {
            url = new URL(str);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
        }
        if (url != null) {
            substring = url.getPath();
            if (substring.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (substring.length() == 1) {
                    return substring;
                }
                substring = substring.substring(1);
            }
        }
        return substring;
    }



    /**
     * Stores a path relative to basePath by cutting everything up to and including the first
     * "basePath/"; for example with basePath "web", "web/css/a.css" is stored as "css/a.css".
     */
    private void addAssetFile(String str) {
        String str2 = this.basePath + File.separator;
        if (!TextUtils.isEmpty(this.basePath)) {
            int indexOf = str.indexOf(str2);
            if (indexOf >= 0) {
                str = str.substring(indexOf + str2.length());
            }
        }
        this.assetFiles.add(str);
    }

    /**
     * Walks the asset tree breadth-first, using the list as a queue of directories; any entry
     * whose listing is empty counts as a file, so an empty directory is recorded too.
     */
    private AssetResolver scanDirectory(String str) {
        try {
            LinkedList linkedList = new LinkedList();
            for (String str2 : this.context.getAssets().list(str)) {
                String str3 = TextUtils.isEmpty(str) ? str2 : str + File.separator + str2;
                if (this.context.getAssets().list(str3).length == 0) {
                    addAssetFile(str3);
                } else {
                    linkedList.add(str3);
                }
            }
            // Checking released lets release() end a scan still running on the preload thread.
            while (!linkedList.isEmpty() && !this.released) {
                String str4 = (String) linkedList.removeFirst();
                String[] list = this.context.getAssets().list(str4);
                if (list.length == 0) {
                    addAssetFile(str4);
                } else {
                    for (String str5 : list) {
                        if (this.context.getAssets().list(str4 + File.separator + str5).length == 0) {
                            addAssetFile(str4 + File.separator + str5);
                        } else {
                            linkedList.add(str4 + File.separator + str5);
                        }
                    }
                }
            }
            return this;
        } catch (IOException e) {
            return this;
        }
    }

    /**
     * Returns null for an unparsable URL, when caching is on but init was not called, or when no
     * known path matches.
     */
    public InputStream openFile(String fullPath) {
        InputStream openAssetStream;
        String normalizePath = normalizePath(fullPath);
        if (TextUtils.isEmpty(normalizePath)) {
            return null;
        }
        if (!this.useCache) {
            if (TextUtils.isEmpty(this.basePath)) {
                return openAssetStream(normalizePath);
            }
            return openAssetStream(this.basePath + File.separator + normalizePath);
        } else if (this.assetFiles == null) {
            return null;
        } else {
            Iterator it = this.assetFiles.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String str = (String) it.next();
                // A suffix match: with basePath "web" and "css/a.css" stored, a URL whose path
                // ends in css/a.css opens "web/css/a.css"; the first match in set order wins.
                if (normalizePath.endsWith(str)) {
                    if (TextUtils.isEmpty(this.basePath)) {
                        openAssetStream = openAssetStream(str);
                    } else {
                        openAssetStream = openAssetStream(this.basePath + File.separator + str);
                    }
                    return openAssetStream;
                }
            }
        }
        return null;
    }

    public AssetResolver setBasePath(String str) {
        this.basePath = str;
        return this;
    }

    public AssetResolver init(Context context) {
        this.context = context;
        this.assetFiles = new CopyOnWriteArraySet();
        this.released = false;
        return this;
    }

    public void release() {
        this.released = true;
        CopyOnWriteArraySet<String> copyOnWriteArraySet = this.assetFiles;
        if (copyOnWriteArraySet != null && copyOnWriteArraySet.size() > 0) {
            this.assetFiles.clear();
        }
    }

    public AssetResolver setUseCache(boolean z) {
        this.useCache = z;
        return this;
    }

    /**
     * Scans only when caching is on and the set is still empty; it returns at once, so openFile
     * may run before the scan has finished.
     */
    public AssetResolver preload() {
        if (!this.useCache) {
            return this;
        }
        if (this.assetFiles.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetResolver assetResolver = AssetResolver.this;
                    scanDirectory(assetResolver.basePath);
                }
            }).start();
        }
        return this;
    }

    /**
     * Returns null instead of throwing when the asset is missing or unreadable.
     */
    public InputStream openAssetStream(String str) {
        try {
            return this.context.getAssets().open(str);
        } catch (IOException e) {
            return null;
        }
    }
}
