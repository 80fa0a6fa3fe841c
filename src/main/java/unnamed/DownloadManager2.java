/*
 * Downloads files over HTTP into a local cache keyed by string, and lets only one download per key
 * run at a time. fetch returns an existing cached file at once, or starts a download and reports
 * the resulting path. prefetch refreshes a key in the background: it deletes the current copy
 * first and limits how often each key can be attempted. Both methods add the key to the shared
 * inProgress set before calling download, and their wrapped callbacks remove it again. Those
 * callbacks run on OkHttp's callback threads after download has written the response body to the
 * file the cache manager supplies.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class DownloadManager2 {

    /**
     * Supplies the file to write each key to and the cached file to look up for it, and deletes
     * stale copies before a prefetch.
     */
    private final AdStrategyManager2 cache;
    /**
     * Holds the keys with a download in flight. It is synchronized because keys are added on the
     * caller's thread and removed from OkHttp callback threads.
     */
    private final Set<String> inProgress;
    /**
     * Maps each key to the wall-clock time in milliseconds when its last prefetch started. In this
     * class entries are only added or overwritten, never removed.
     */
    private final Map<String, Long> lastAttempt;

    /**
     * 5 * 60 * 1000 = 300,000 ms, the minimum gap between two prefetch attempts for the same key.
     */
    public static final int MIN_INTERVAL_MS = 5 * 60 * 1000; // 5 minutes

    public DownloadManager2(AdStrategyManager2 cache) {
        this.cache = cache;
        this.inProgress = Collections
                .synchronizedSet(new HashSet<String>());
        this.lastAttempt = new HashMap<String, Long>();

    }

    /**
     * On a cache hit the callback is called synchronously and must be non-null. On a miss it is
     * called later from an OkHttp thread, and a null callback is tolerated there.
     */
    public void fetch(final String key, final String url,
                      final ResultCallback4<String> callback) {
        long start = System.currentTimeMillis();

        // A hit skips the network entirely and reports the cached file's absolute path.
        File cached = cache.getCachedFile(key);
        if (cached != null) {
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(cached.getAbsolutePath());
            // Measures the time spent here and prints it only when it exceeds a fixed threshold;
            // the same pattern repeats throughout the class.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // If a fetch or prefetch for this key is already running, the method returns without
        // invoking the callback at all, so this caller is never notified. This also happens while
        // a prefetch has deleted the old copy and is re-downloading it.
        if (inProgress.contains(key)) {
            LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Marking the key before starting the download makes later calls for the same key take the
        // early return above.
        inProgress.add(key);

        download(key, url, new ResultCallback4<String>() {
            @Override
            public void onSuccess(String result) {
                long callbackStart = System.currentTimeMillis();
                // The key is removed before the caller is notified, so a new fetch started from
                // inside the callback is not rejected as in progress.
                DownloadManager2.getInProgress(DownloadManager2.this).remove(key);
                if (callback != null)
                    callback.onSuccess(result);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1708420016307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long callbackStart = System.currentTimeMillis();
                DownloadManager2.getInProgress(DownloadManager2.this).remove(key);
                if (callback != null)
                    callback.onFailure(error);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1708420016307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike fetch, this always goes to the network when allowed and reports no result to anyone.
     */
    public void prefetch(final String key, final String url) {
        long start = System.currentTimeMillis();

        if (inProgress.contains(key)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Long last = lastAttempt.get(key);
        // A key that has never been attempted counts as time 0, so the gap equals the current
        // epoch milliseconds and easily passes the interval check.
        long lastTime = last != null ? last.longValue() : 0;

        // skip if the last attempt for this key was too recent
        if (System.currentTimeMillis() - lastTime < MIN_INTERVAL_MS) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The time is recorded before the download starts, so a failed attempt also blocks retries
        // for the full interval.
        lastAttempt.put(key, System.currentTimeMillis());

        inProgress.add(key);

        File existing = cache.getCachedFile(key);

        // The stale copy is removed up front, so until the new download finishes, fetch for this
        // key finds no cached file.
        if (existing != null) {
            cache.deleteFile(existing);
        }

        download(key, url, new ResultCallback4<String>() {
            @Override
            public void onSuccess(String result) {
                long callbackStart = System.currentTimeMillis();
                DownloadManager2.getInProgress(DownloadManager2.this).remove(key);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1708420016307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String error) {
                long callbackStart = System.currentTimeMillis();
                DownloadManager2.getInProgress(DownloadManager2.this).remove(key);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1708420016307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Issues an asynchronous GET and returns immediately. Exactly one method of resultCallback
     * runs later on an OkHttp thread, either with the file's absolute path or with an error
     * message.
     */
    private void download(final String key, final String url,
                          final ResultCallback4<String> resultCallback) {
        long start = System.currentTimeMillis();

        Request request = new Request.Builder()
                .url(url)
                .build();

        HttpClientHolder.client()
                .newCall(request)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        long callbackStart = System.currentTimeMillis();
                        if (resultCallback != null)
                            resultCallback.onFailure(e.getMessage());
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1708420016308L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response)
                            throws IOException {
                        long callbackStart = System.currentTimeMillis();

                        File file = cache.getStrategyFile(key);
                        BufferedSink sink = null;
                        // success becomes true only after the whole body has been written and the
                        // sink closed without an exception.
                        boolean success = false;
                        String failureReason = null;

                        LogUtil.debugAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());

                        try {
                            // Okio.sink opens the file for writing, replacing any previous
                            // content, and writeAll streams the entire response body into it.
                            sink = Okio.buffer(Okio.sink(file));
                            sink.writeAll(response.body().source());
                            sink.close();
                            success = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            failureReason = e.getMessage();
                        } finally {
                            // Closes the sink on the failure path too, whenever it was opened.
                            if (sink != null) {
                                sink.close();
                            }
                        }

                        if (resultCallback != null) {
                            if (success) {
                                resultCallback.onSuccess(file.getAbsolutePath());
                            } else {
                                // The failure message is a fixed prefix followed by the
                                // exception's message, which may be null.
                                resultCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + failureReason);
                            }
                        }

                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1708420016308L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the manager's live in-progress set, not a copy, so the anonymous callbacks can
     * remove their key from it. The raw return type means callers get an unchecked Set.
     */
    public static Set getInProgress(DownloadManager2 manager) {
        long start = System.currentTimeMillis();
        Set<String> set = manager.inProgress;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Returns the cache manager this instance was constructed with.
     */
    public static AdStrategyManager2 getCache(DownloadManager2 manager) {
        long start = System.currentTimeMillis();
        AdStrategyManager2 strategyCache = manager.cache;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyCache;
    }
}
