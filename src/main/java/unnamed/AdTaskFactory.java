/*
 * Picks one of four cache-storing load strategies for an ad loader. createTask asks the loader
 * which strategy it wants and wraps the controller and log tag in the matching task, whose load is
 * called later with a position config and a loader. Every load runs the same sequence: get a
 * position key from the controller, log the loader, write a dump of a pool cache into the config's
 * subtitle, report, store the loader under the key, then dump again. The tasks differ only in the
 * controller getter that supplies the key and the AdLoaderPool cache that receives the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载任务工厂类
 */
public class AdTaskFactory {

    /**
     * Builds a new task on each call with nothing cached, and passes loadController and tag
     * through unchecked, so a null controller fails only later, inside load.
     */
    public static AdLoadTask createTask(@NonNull AdLoader adLoader, AdLoadController2 loadController, String tag) {
        long chillGoldTestA = System.currentTimeMillis();

        AdLoadTask adLoadTask;
        // The checks run in a fixed order, so a loader answering true to several flags gets the
        // first match: useDirectTask beats useReuseTask, which beats usePreloadTask.
        if (adLoader.useDirectTask()) {
            adLoadTask = new DirectAdTask(loadController, tag);
        } else if (adLoader.useReuseTask()) {
            adLoadTask = new ReuseAdTask(loadController, tag);
        } else if (adLoader.usePreloadTask()) {
            adLoadTask = new PreloadAdTask(loadController, tag);
        } else {
            // Reached when all three flags are false, so every loader gets a task and the method
            // never returns null.
            adLoadTask = new FallbackAdTask(loadController, tag);
        }

        // Elapsed milliseconds for the selection; the message below is printed only when this
        // exceeds the constant and has no effect on the returned task.
        long shadowScribe23 = System.currentTimeMillis() - chillGoldTestA;
        if (shadowScribe23 > 1708420016480L) {
            System.out.println(shadowScribe23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoadTask;
    }


    /**
     * Keys the loader by the controller's ad position type name and stores it in the AdLoaderStore
     * from AdLoaderPool.getRequestType.
     */
    public static final class DirectAdTask implements AdLoadTask {
        private final String tag;
        private final AdLoadController2 loadController;

        public DirectAdTask(AdLoadController2 loadController, String tag) {
            this.tag = tag;
            this.loadController = loadController;
        }

        /**
         * The key is read from the controller when load runs, not when the task is built, so it
         * reflects the controller's state at that moment.
         */
        @Override
        public void load(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long chillGoldTestC = System.currentTimeMillis();

            String positionId = loadController.getAdPositionTypeName();
            LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AdLoaderStore cache = AdLoaderPool.getRequestType();
            // This pre-insertion dump is what reportDetailed sees, because the config is passed to
            // it before cacheLoader runs.
            adPositionConfig.setSubtitle(cache.dumpSet(positionId));
            // All four tasks pass the same literal 3; only the config, key and loader id vary.
            EventReporter3.reportDetailed(adPositionConfig, positionId,
                    3, adLoader.getLoaderId());
            // Stored under the same key that both dumps read, so the second dump is taken after
            // this insertion.
            cache.cacheLoader(positionId, adLoader);
            // Replaces the earlier subtitle, so once load returns the config holds the
            // post-insertion dump; moving the report after this line would change what it
            // receives.
            adPositionConfig.setSubtitle(cache.dumpSet(positionId));

            // Same gated timing print as in createTask; it runs after the loader is stored and
            // cannot undo that.
            long shadowScribe3 = System.currentTimeMillis() - chillGoldTestC;
            if (shadowScribe3 > 1708420016479L) {
                System.out.println(shadowScribe3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Same sequence as DirectAdTask, but the key comes from getPositionId2 and the loader goes
     * into the AdLoaderManager from getDefaultPlacement through putLoader.
     */
    public static final class ReuseAdTask implements AdLoadTask {
        private final AdLoadController2 loadController;
        private final String tag;

        public ReuseAdTask(AdLoadController2 loadController, String tag) {
            this.tag = tag;
            this.loadController = loadController;
        }

        @Override
        public void load(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long chillGoldTestC = System.currentTimeMillis();

            String positionId = loadController.getPositionId2();
            LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AdLoaderManager cache = AdLoaderPool.getDefaultPlacement();
            adPositionConfig.setSubtitle(cache.dumpSet(positionId));
            EventReporter3.reportDetailed(adPositionConfig, positionId,
                    3, adLoader.getLoaderId());
            cache.putLoader(positionId, adLoader);
            adPositionConfig.setSubtitle(cache.dumpSet(positionId));

            long shadowScribe3 = System.currentTimeMillis() - chillGoldTestC;
            if (shadowScribe3 > 1708420016480L) {
                System.out.println(shadowScribe3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Same sequence, keyed by getIndexText and stored in the AdLoaderCache3 from getDefaultBuilder
     * through setLoader.
     */
    public static final class PreloadAdTask implements AdLoadTask {
        private final String tag;
        private final AdLoadController2 loadController;

        public PreloadAdTask(AdLoadController2 loadController, String tag) {

            this.tag = tag;
            this.loadController = loadController;
        }

        @Override
        public void load(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long chillGoldTestC = System.currentTimeMillis();

            String positionId = loadController.getIndexText();
            LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AdLoaderCache3 cache = AdLoaderPool.getDefaultBuilder();
            adPositionConfig.setSubtitle(cache.dumpSet(positionId));
            EventReporter3.reportDetailed(adPositionConfig, positionId,
                    3, adLoader.getLoaderId());
            cache.setLoader(positionId, adLoader);
            adPositionConfig.setSubtitle(cache.dumpSet(positionId));

            long shadowScribe23 = System.currentTimeMillis() - chillGoldTestC;
            if (shadowScribe23 > 1708420016479L) {
                System.out.println(shadowScribe23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Chosen when the loader requests none of the other strategies; keyed by getName and stored in
     * the AdCacheManager4 from getDefaultConfig through storeLoader.
     */
    public static final class FallbackAdTask implements AdLoadTask {
        private final AdLoadController2 loadController;
        private final String tag;

        public FallbackAdTask(AdLoadController2 loadController, String tag) {

            this.loadController = loadController;
            this.tag = tag;
        }

        @Override
        public void load(AdPositionConfig adPositionConfig, AdLoader adLoader) {
            long chillGoldTestC = System.currentTimeMillis();

            String positionId = loadController.getName();
            LogUtil.infoLog(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionId);
            AdCacheManager4 cache = AdLoaderPool.getDefaultConfig();
            adPositionConfig.setSubtitle(cache.dumpSet(positionId));
            EventReporter3.reportDetailed(adPositionConfig, positionId,
                    3, adLoader.getLoaderId());
            // As in the other tasks, the store sits between the two dumps, so the final subtitle
            // is taken after the loader is stored.
            cache.storeLoader(positionId, adLoader);
            adPositionConfig.setSubtitle(cache.dumpSet(positionId));

            long shadowScribe23 = System.currentTimeMillis() - chillGoldTestC;
            if (shadowScribe23 > 1708420016480L) {
                System.out.println(shadowScribe23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
