/*
 * Lazily creates one shared AdSdk. getInstance uses double-checked locking on the volatile field,
 * and initInstance, called only while holding the lock, builds the SdkConfig2 module's service
 * class through its no-arg constructor. It falls back to a ReportListener when the config reports
 * not initialized, has no class, or construction throws. Each method also times itself and prints
 * the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

public class AdSdkProvider {
    /**
     * volatile so a thread that sees a non-null value in the unlocked check of getInstance also
     * sees the fully constructed object.
     */
    private static volatile AdSdk instance;

    private static void initInstance() {
        long startTime = System.currentTimeMillis();
        SdkConfig2 config = ModuleRegistry.getModule(SdkConfig2.class);
        if (config.isNotInitialized() || config.getServiceClass() == null) {
            instance = new ReportListener();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1708420016944L){
                System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        Class<? extends AdSdk> clazz = config.getServiceClass();
        try {
            instance = clazz.newInstance();
        } catch (Exception e) {
            instance = new ReportListener();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016944L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static AdSdk getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSdk.class) {
                try {
                    // The second check inside the lock stops a thread that waited on the lock from
                    // creating a second instance.
                    if (instance == null) {
                        initInstance();
                    }
                } catch (Throwable e) {
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1708420016944L){
                        System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    // If initInstance failed before assigning, instance stays null and the next
                    // call tries again.
                    throw e;
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1708420016944L){
            System.out.println(endTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }
}
