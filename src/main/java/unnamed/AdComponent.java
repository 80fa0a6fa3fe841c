/*
 * Abstract base that keeps the AdParams it was built with; subclasses implement load, show and
 * teardown, and the concrete methods at the end each forward to one abstract method so either name
 * may be called.
 */
package unnamed;

import android.app.Activity;

/**
 * 应用侧的一个广告：按参数加载、展示、关闭与释放；事件通过参数里的 {@link AdListener} 回给应用。
 */
public abstract class AdComponent {
    private final AdParams params;

    public AdComponent(AdParams params) {
        this.params = params;
    }

    public AdParams getParams() {
        return params;
    }

    public abstract void load();

    /** 加载好后展示。 */
    public abstract void showAsync();

    public abstract void show(Activity activity);

    public abstract void loadAd(Activity activity);

    public abstract void loadAdWithParams(Activity activity, AdParams params);

    public abstract void preload();

    public abstract void resume();

    public abstract void cleanup();

    public abstract void destroy();

    public abstract boolean isReady();

    /** 展示的广告的信息（平台、价格、广告形式）。 */
    public abstract HistoryItem getAdInfo();

    // ---- 名字不同、意思相同的调用 ----

    public void setAdListener(AdListener listener) {
        // Both listener setters write into the shared params rather than a field here, so the
        // later call replaces the earlier listener.
        params.setListener(listener);
    }

    public void setListener(AdListener listener) {
        params.setListener(listener);
    }

    public void start() {
        load();
    }

    public void show() {
        showAsync();
    }

    public void open(Activity activity) {
        show(activity);
    }

    public void attach(Activity activity) {
        loadAd(activity);
    }

    /**
     * Note the mapping: expose forwards to resume and close to cleanup; destroy is reached through
     * release.
     */
    public void expose() {
        resume();
    }

    public void close() {
        cleanup();
    }

    public void release() {
        destroy();
    }

    public HistoryItem getResult() {
        return getAdInfo();
    }
}
