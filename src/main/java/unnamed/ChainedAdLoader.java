/*
 * Represents one node in a chain of ad loaders, built from a Settings2 and a PositionConfigBean
 * and linked to an optional parent node. showAd hands the whole display to
 * InterstitialAdSlot.runShowFlow, and isReadyToShow always reports false. isAvailable does the
 * real cache check: it rejects stale or already shown cached ads, promotes the next loader and
 * re-checks itself recursively, or defers to the parent when nothing is cached. placementId,
 * spaceName, priority, parent, logTag, logBuffer and debug are inherited state, not declared here.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainedAdLoader extends AbstractAdSequence {
    public ChainedAdLoader(Settings2 settings, PositionConfigBean positionConfigBean) {
        super(settings, positionConfigBean);
        // spaceName and priority are read right after the super constructor, so they must already
        // be set by it. placementId joins them and the settings label with decoded separators and
        // is used to prefix log lines in isAvailable.
        placementId = StringDecoder.decode(new byte[]{}, new byte[]{}) + spaceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The only work besides delegating to runShowFlow with this loader and the caller's showId is
     * measuring how long that call took.
     */
    @Override
    public void showAd(Activity activity, int showId) {
        final long actionTime = System.currentTimeMillis();
        InterstitialAdSlot.runShowFlow(this, activity, showId);

        final long duration = System.currentTimeMillis() - actionTime;
        // elapsed-time check; the threshold is far beyond any real duration
        boolean delayDetected = duration > 1708420016438L;
        if (delayDetected) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false whatever the cache holds; the cache check is done by isAvailable.
     */
    @Override
    public boolean isReadyToShow() {
        final long actionTime = System.currentTimeMillis();

        final long duration = System.currentTimeMillis() - actionTime;
        boolean delayDetected = duration > 1708420016438L;
        if (delayDetected) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Returns true when this node holds a usable cached ad. When the cached ad is rejected, it
     * switches to the next loader and re-checks recursively. When nothing is cached, it asks a
     * ChainedAdLoader parent.
     */
    public boolean isAvailable() {
        final long actionTime = System.currentTimeMillis();
        //检查当前广告加载器能否展示
        AdLoader cachedAdLoader = getCachedAd(true);//确认当前可用广告缓存

        if (cachedAdLoader != null) {
            // An ad is rejected only if it came from the high-ECPM pool, the shared pool or the
            // cache, and has been shown or needs a refresh. Example: a shared-pool ad that is not
            // shown and needs no refresh gives false here, so the method returns true. An ad with
            // none of the three origin flags is never rejected, even if shown.
            boolean isClearedCache = (cachedAdLoader.isFromHighEcpmPool() || cachedAdLoader.isFromSharedPool() || cachedAdLoader.isFromCache())
                    && (cachedAdLoader.isShown() || AdCacheEntry.shouldRefresh(cachedAdLoader));

            //当前缓存不可用时，改用下一个备选广告加载器
            if (isClearedCache) {
                // Whether the rejected ad came from the cache is passed on, so the choice of
                // alternative can depend on its origin.
                AdLoader nextAdLoader = getNextLoader(cachedAdLoader.isFromCache());//获取下一个可用的广告加载器

                if (nextAdLoader != null) {//如果有下一个广告加载器
                    final boolean showedNextAd;
                    LogUtil.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAdLoader.getName(), debug);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The rejected loader is detached and the next one promoted before recursing,
                    // so the repeated check runs against the updated state rather than the same
                    // rejected ad.
                    detachLoader(cachedAdLoader);//摈弃当前广告加载器
                    promoteLoader(nextAdLoader);//启用下一个加载器
                    // Recursion ends when a usable ad is found, no next loader exists, or the
                    // parent path is taken. Each level does its own timing.
                    showedNextAd = isAvailable();//展示下一个加载器的广告缓存

                    //广告展示耗时统计
                    final long duration = System.currentTimeMillis() - actionTime;
                    boolean delayDetected = duration > 1708420016438L;
                    if (delayDetected) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return showedNextAd;
                } else {
                    //广告展示耗时统计
                    final long duration = System.currentTimeMillis() - actionTime;
                    boolean delayDetected = duration > 1708420016438L;
                    if (delayDetected) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }
            }
            //广告展示耗时统计
            final long duration = System.currentTimeMillis() - actionTime;
            boolean delayDetected = duration > 1708420016438L;
            if (delayDetected) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else {//没有可用的缓存广告直接把展示动作传递上去让上一级展示
            if (parent != null) {
                // A parent that is not a ChainedAdLoader yields false. Otherwise the check moves
                // upward, so the result is true only if an ancestor finds a usable ad.
                final boolean showingAd = parent instanceof ChainedAdLoader && ((ChainedAdLoader) parent).isAvailable();
                //广告展示耗时统计
                final long duration = System.currentTimeMillis() - actionTime;
                boolean delayDetected = duration > 1708420016438L;
                if (delayDetected) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return showingAd;
            } else {
                //广告展示耗时统计
                final long duration = System.currentTimeMillis() - actionTime;
                boolean delayDetected = duration > 1708420016438L;
                if (delayDetected) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        }
    }
}
