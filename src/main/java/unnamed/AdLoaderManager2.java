/*
 * Fans ad events out to a fixed list of AdEcpmReporter implementations owned by a holder-class
 * singleton. The private constructor fills the list with six reporters in a set order. startAll
 * and loadAll hand one AsyncExecutor task per reporter, and each task calls requestEcpm or
 * reportEcpm. When a reporter answers, its id and result string are recorded with StartupManager.
 * Every method times itself and prints only past a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderManager2 implements LoaderGroup {
    /**
     * Filled once in the constructor and only read afterwards, so each startAll or loadAll call
     * iterates the same six reporters.
     */
    private final List<AdEcpmReporter> loaders = new ArrayList<>();

    /**
     * Runs inside an executor task. The callback's only effect is the recordAction call keyed by
     * this reporter's getId.
     */
    private void runLoader(AdEcpmReporter loader) {
        long start = System.currentTimeMillis();
        loader.requestEcpm(new AdEcpmReporter.Callback2() {
            @Override
            public void onResult(String success) {
                long callbackStart = System.currentTimeMillis();
                StartupManager.getInstance().recordAction(loader.getId(), success);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016517L) {
                    System.out.println("" + callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016517L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Delegates to Holder, whose static field is created when Holder is first initialized, so the
     * instance is built on first use without explicit locking.
     */
    public static AdLoaderManager2 getInstance() {
        long start = System.currentTimeMillis();
        AdLoaderManager2 ret = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016517L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return ret;
    }

    /**
     * Same flow as runLoader, but passes the caller's AdLoader to reportEcpm, so every reporter
     * receives the same loader object.
     */
    private void runLoaderWith(AdEcpmReporter loader, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        loader.reportEcpm(adLoader, new AdEcpmReporter.Callback2() {
            @Override
            public void onResult(String success) {
                long callbackStart = System.currentTimeMillis();
                StartupManager.getInstance().recordAction(loader.getId(), success);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708420016517L) {
                    System.out.println("" + callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016517L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public void startAll() {
        long start = System.currentTimeMillis();
        // Each reporter goes to AsyncExecutor.execute as its own task, so one call submits six
        // tasks; results come back only through the callbacks.
        for (AdEcpmReporter loader : loaders) {
            AsyncExecutor.execute(() -> runLoader(loader));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016517L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public void loadAll(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // A null loader is dropped here, so no reporter task is created and no callback fires.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016517L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }
        // The lambda captures adLoader, so every task carries the same reference.
        for (AdEcpmReporter loader : loaders) {
            AsyncExecutor.execute(() -> runLoaderWith(loader, adLoader));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708420016517L) {
            System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public static class Holder {
        /**
         * Created during Holder's class initialization, which the JVM runs once, giving a single
         * instance without locks.
         */
        private static final AdLoaderManager2 INSTANCE = new AdLoaderManager2();

        public static AdLoaderManager2 getInstance() {
            long start = System.currentTimeMillis();
            AdLoaderManager2 ret = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708420016517L) {
                System.out.println("" + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return ret;
        }

        private Holder() {
        }
    }

    /**
     * The order of these adds sets the order in which tasks are submitted. AdRevenueTracker is
     * shared through its own getInstance, while the other five are new objects held only by this
     * manager.
     */
    private AdLoaderManager2() {
        loaders.add(AdRevenueTracker.getInstance());
        loaders.add(new AdRevenueTracker2());
        loaders.add(new SdkAdHandler());
        loaders.add(new PriceReporter());
        loaders.add(new AdCounter());
        loaders.add(new AdShowCounter());
    }
}
