/*
 * Process-wide singleton that forwards listener registration and removal to HighEcpmAdCache and
 * loader queries to AdLoaderSelector. The instance lives in a holder class whose static
 * initializer the JVM runs once on first access, so no locking is needed.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TaskManager {
    private final List<HighEcpmListener<AdInfo3>> pendingItems = new ArrayList<>();

    /**
     * Goes through the holder, so the instance is created only when this is first called.
     */
    public static TaskManager getInstance(){
        long j = System.currentTimeMillis();
        TaskManager instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1708420016520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static final class SingletonHolder {
        /**
         * Initialized when SingletonHolder is first loaded, which the JVM does once and
         * thread-safely.
         */
        private static final TaskManager instance  = new TaskManager();

        private SingletonHolder() {
        }

        public static TaskManager getInstance() {
            long j = System.currentTimeMillis();
            TaskManager instance = SingletonHolder.instance;
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1708420016520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    public void add(HighEcpmListener<AdInfo3> request) {
        long j = System.currentTimeMillis();
        // Registration is delegated to the shared HighEcpmAdCache instance; this method keeps no
        // reference to the listener.
        HighEcpmAdCache.getInstance().addListener(request);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1708420016520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<AdInfo3> queryItems(@NonNull String name, int type) {
        long j = System.currentTimeMillis();
        // The list comes from AdLoaderSelector for the given name and type and is returned as
        // received, in the order the selector gives.
        List<AdInfo3> list = AdLoaderSelector.getSortedLoaders(name, type);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1708420016520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public boolean remove(HighEcpmListener<AdInfo3> request) {
        long j = System.currentTimeMillis();
        // The result is whatever HighEcpmAdCache reports for the removal, passed back unchanged.
        boolean ret = HighEcpmAdCache.getInstance().removeListener(request);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1708420016520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

}
