/*
 * Callback receiving float load progress, then the finished NativeAdBase.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(float progress);

    void onComplete(NativeAdBase<?> nativeAdBase);
}
