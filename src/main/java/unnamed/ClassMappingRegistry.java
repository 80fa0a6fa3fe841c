/*
 * Registers a fixed set of interface-to-implementation pairs with ModuleRegistry, so that an
 * interface's canonical name can later be resolved to its implementing class. registerMappings
 * must run before anything looks those names up. Each pair goes through registerMapping, which
 * times itself the same way as registerMappings.
 */
package unnamed;

/**
 * 模块类映射注册器
 */
public class ClassMappingRegistry {
    
    /**
     * 注册模块间的类映射关系
     */
    public static void registerMappings() {
        long startTime = System.currentTimeMillis();
        
        // 注册模块映射
        registerMapping(SdkConfig2.class, SdkProviderImpl.class);
        // Pairs are registered one after another in the order written.
        registerMapping(AdSdkApi.class, AdSdkConfig.class);
        registerMapping(CallbackHolder.class, TargetEventC.class);
        registerMapping(UserService.class, UserAccountAdapter.class);
        registerMapping(PayService.class, AlipayPlugin.class);
        registerMapping(OrderService.class, WxAuthPayManager.class);
        registerMapping(InnerBuyService.class, PurchaseServiceImpl.class);

        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016584L) {
            System.out.println(elapsed + 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 注册单个映射关系
     * @param interfaceClass 接口类
     * @param implementClass 实现类
     */
    private static void registerMapping(Class<?> interfaceClass, Class<?> implementClass) {
        long startTime = System.currentTimeMillis();
        
        String interfaceName = interfaceClass.getCanonicalName();
        String implementName = implementClass.getCanonicalName();
        
        // The key is the first class's canonical name, and the value is the second class object
        // itself, not its name.
        ModuleRegistry.registerModule(interfaceName, implementClass);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708420016584L) {
            System.out.println(elapsed + 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
