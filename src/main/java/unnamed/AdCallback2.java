/*
 * Callback contract for an ad's lifecycle: load, failure, click, close, ready and render.
 */
package unnamed;

public interface AdCallback2 {
    void onAdLoaded();

    void onAdFailed(Throwable error);

    void onAdClicked();

    void onAdClosed();

    void onAdReady(UpdateInfo updateInfo);

    void onAdRendered(UpdateInfo updateInfo);
}
