/*
 * Base for AdSdk implementations that looks up SdkConfig2 through ModuleRegistry.
 */
package unnamed;

public abstract class ServiceHolder implements AdSdk {
    public SdkConfig2 getService() {
        return ModuleRegistry.getModule(SdkConfig2.class);
    }
}
