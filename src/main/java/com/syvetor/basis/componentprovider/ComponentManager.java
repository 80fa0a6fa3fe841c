/*
 * Resolves each service type through ARouter first. Only when no route is registered for that type
 * does it use a per-type fallback, which is built once and kept for the process. The route lookup
 * runs on every call, so a route that becomes available later wins over a fallback already made.
 * Getters in the first group pass no fallback and can return null. The rest always return an
 * object: either the routed one, or an anonymous implementation that answers with its nested
 * interface's defaults, which call into AppBootstrap, ModuleRegistry and ChannelUtils through the
 * shared Application.
 */
package com.syvetor.basis.componentprovider;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ad.IAdService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.page.IPageService;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import unnamed.AdComponent;
import unnamed.AdInstance;
import unnamed.AppBootstrap;
import unnamed.ChannelUtils;
import unnamed.DeviceInfo2;
import unnamed.ModuleRegistry;
import unnamed.UserInfo2;
import unnamed.UserService;

/**
 * The component registry: hands out the app's services. A service is the route (ARouter) that implements its
 * type; a type no route implements answers as the app does without that module (the defaults below: no
 * attribution, A/B-test, preview, page-time or aspect SDK is in the app).
 */
public class ComponentManager {

    /** Kotlin-style access: ComponentManager.Companion.getInstance(). */
    public static final class CompanionHolder {
        private CompanionHolder() {
        }

        public ComponentManager getInstance() {
            // Returns the same object as the static getInstance(); the private constructor makes
            // Companion the only holder.
            return INSTANCE;
        }
    }

    /**
     * Created eagerly during class initialisation, before Companion, so both access paths see it
     * from the first use of the class.
     */
    private static final ComponentManager INSTANCE = new ComponentManager();
    public static final CompanionHolder Companion = new CompanionHolder();

    /**
     * Fallback objects keyed by service type, guarded by the map's own monitor in service(); may
     * hold null values for types given no fallback.
     */
    private final Map<Class<?>, Object> fallbacks = new HashMap<>();

    private ComponentManager() {
    }

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    /**
     * A routed implementation is returned as is and never cached here. Otherwise the type's
     * fallback is looked up and, if absent, built and stored while the lock is held, so two
     * threads racing on one type share a single instance.
     */
    private <T> T service(Class<T> type, Supplier<T> fallback) {
        T routed = ARouter.getInstance().navigation(type);
        if (routed != null) {
            return routed;
        }
        synchronized (fallbacks) {
            Object made = fallbacks.get(type);
            if (made == null) {
                // With no supplier, null is stored; get cannot tell a stored null from a missing
                // key, so such types take this branch on every call and keep returning null.
                made = fallback == null ? null : fallback.get();
                fallbacks.put(type, made);
            }
            // Class.cast passes null through unchanged for types stored as null.
            return type.cast(made);
        }
    }

    /**
     * Used by the interface defaults below; nested interfaces may call private members of the
     * enclosing class.
     */
    private static Application app() {
        return AppBootstrap.getApplication();
    }

    // ---- services found through their routes ----

    public IMainBusinessService getMainService() {
        // These five routed getters have no fallback: without a registered route they return null,
        // so callers need a null check.
        return service(IMainBusinessService.class, null);
    }

    public IPushService getPushService() {
        return service(IPushService.class, null);
    }

    public IPageService getPageService() {
        return service(IPageService.class, null);
    }

    public IAdService getAdService() {
        return service(IAdService.class, null);
    }

    public IAdProvider getAdProvider() {
        return service(IAdProvider.class, null);
    }

    // ---- services the app answers itself when no route implements them ----

    public IMainComponent getMainComponent() {
        // Each fallback is an anonymous class with an empty body, so every method answers with its
        // interface default; it is built only the first time the type lacks a route.
        return service(IMainComponent.class, () -> new IMainComponent() {
        });
    }

    public IModuleService getModuleService() {
        return service(IModuleService.class, () -> new IModuleService() {
        });
    }

    public IChannelService getChannelService() {
        return service(IChannelService.class, () -> new IChannelService() {
        });
    }

    public IAppProvider getAppProvider() {
        return service(IAppProvider.class, () -> new IAppProvider() {
        });
    }

    public IAppComponent getAppComponent() {
        return service(IAppComponent.class, () -> new IAppComponent() {
        });
    }

    public IAccountProvider getAccountProvider() {
        return service(IAccountProvider.class, () -> new IAccountProvider() {
        });
    }

    public IDeviceProvider getDeviceProvider() {
        return service(IDeviceProvider.class, () -> new IDeviceProvider() {
        });
    }

    public IMdidProvider getMdidProvider() {
        return service(IMdidProvider.class, () -> new IMdidProvider() {
        });
    }

    public IEventComponent getEventComponent() {
        return service(IEventComponent.class, () -> new IEventComponent() {
        });
    }

    public IPromotionService getPromotionService() {
        return service(IPromotionService.class, () -> new IPromotionService() {
        });
    }

    public IAbTestService getAbTestService() {
        return service(IAbTestService.class, () -> new IAbTestService() {
        });
    }

    public IPreviewService getPreviewService() {
        return service(IPreviewService.class, () -> new IPreviewService() {
        });
    }

    public IPageTimeService getPageTimeService() {
        return service(IPageTimeService.class, () -> new IPageTimeService() {
        });
    }

    public IAspectService getAspectService() {
        return service(IAspectService.class, () -> new IAspectService() {
        });
    }

    public IDebugProvider getDebugProvider() {
        return service(IDebugProvider.class, () -> new IDebugProvider() {
        });
    }

    public IUserProvider getUserProvider() {
        return service(IUserProvider.class, () -> new IUserProvider() {
        });
    }

    public IRewardProvider getRewardProvider() {
        return service(IRewardProvider.class, () -> new IRewardProvider() {
        });
    }

    public IMainProvider getMainProvider() {
        return service(IMainProvider.class, () -> new IMainProvider() {
        });
    }

    public IValueProvider getProvider() {
        return service(IValueProvider.class, () -> new IValueProvider() {
        });
    }

    public IContextProvider getContext() {
        return service(IContextProvider.class, () -> new IContextProvider() {
        });
    }

    public IConfigProvider getConfigProvider() {
        return service(IConfigProvider.class, () -> new IConfigProvider() {
        });
    }

    public IAdConfig getAdConfig() {
        return service(IAdConfig.class, () -> new IAdConfig() {
        });
    }

    // ---- the service types ----

    /** Makes the app-facing ad objects (the ad framework's implementation is routed). */
    public interface IAdProvider {
        AdComponent loadAd(unnamed.AdParams params, unnamed.AdListener listener);

        AdComponent loadSizedAd(android.app.Activity activity, JSONObject params, unnamed.AdListener listener);

        AdComponent createAdComponent(unnamed.AdParams params);

        AdComponent createAd(unnamed.AdParams params);

        /**
         * Unlike the other factories, this returns an AdInstance; AdProviderService answers with a
         * ComponentInstance around the component.
         */
        AdInstance createAd(unnamed.AdRequestBuilder config, unnamed.AdListener listener);

        void showAd(android.app.Activity activity, JSONObject params, AdComponent component);

        /**
         * id is an ad position id; AdProviderService consults only that position's latest
         * component.
         */
        boolean isAdValid(String id);
    }

    /** The error code with which an ad tells the page to run its own task instead. */
    public interface IAdConfig {
        default int getFallbackErrorCode() {
            return unnamed.AdState.StatusCodes.FAILURE;
        }
    }

    /** The app's main activity. */
    public interface IMainComponent {
        default String getMainActivityName() {
            // Names the class itself, so the value follows a rename; SensorMainBusinessService
            // keeps running activities of exactly this class.
            return com.syvetor.main.MainActivity.class.getName();
        }
    }

    /** The framework's modules (ModuleRegistry, mapped by ClassMappingRegistry). */
    public interface IModuleService {
        default void init() {
            ModuleRegistry.initModules(app());
        }
    }

    /** The install channel: the APK's own channel; no attribution SDK is in the app. */
    public interface IChannelService {
        default String getChannelId() {
            // Both getters return null, so callers must handle having no channel id and no
            // attribution.
            return null;
        }

        default String getAttribution() {
            return null;
        }

        default void preload() {
            // The result is dropped, so only what ChannelUtils.getChannel does while reading the
            // channel matters here.
            ChannelUtils.getChannel(app());
        }
    }

    /** App values the SDK reads. */
    public interface IAppProvider {
        default String getChannel() {
            // The same channel value the preload call reads.
            return ChannelUtils.getChannel(app());
        }

        /** The app keeps no provider state of its own to reset. */
        default void reset() {
        }
    }

    /** The app's foreground / background hooks and its account mode (the idiom app has none). */
    public interface IAppComponent {
        default void onAppForeground() {
        }

        default void onAppBackground() {
        }

        default boolean isAccountMode() {
            return false;
        }
    }

    /** The signed-in account, from the user module. */
    public interface IAccountProvider {
        default UserInfo user() {
            // getUserInfo's result is passed through as is, so a missing module or user reaches
            // the callers below as null.
            UserService users = ModuleRegistry.getModule(UserService.class);
            return users == null ? null : users.getUserInfo();
        }

        default String getUserId() {
            UserInfo user = user();
            return user == null ? null : user.getUserId();
        }

        default String getAccountId() {
            // Same value as getUserId; this default has no separate account id.
            return getUserId();
        }

        default String getAccountInfo() {
            UserInfo user = user();
            // Serialises the whole UserInfo with fastjson, so every property its getters expose
            // ends up in the text.
            return user == null ? null : JSON.toJSONString(user);
        }

        default String getTokenKey() {
            return null;
        }

        default String getDeviceId() {
            // Same source as IDeviceProvider.getDeviceId, so both interfaces report one id.
            return AppBootstrap.getCurrentDeviceId();
        }
    }

    /** Device ids. */
    public interface IDeviceProvider {
        default String getDeviceId() {
            return AppBootstrap.getCurrentDeviceId();
        }

        default String getUdid() {
            return DeviceInfo2.getUniqueId(app());
        }
    }

    /** The MSA ids found at start (the OAID the framework cached). */
    public interface IMdidProvider {
        default MdidInfoBean getMdidInfo() {
            // Only the OAID is filled; the second field of MdidInfoBean stays null.
            return new MdidInfoBean(AppBootstrap.getCache().getOaid(), null);
        }

        default String encodeId(String id) {
            // Identity: ids pass through unencoded.
            return id;
        }
    }

    /** SDK events meant for the app: reported to the statistics. */
    public interface IEventComponent {
        default void onEvent(String topic, JSONObject params) {
            AppBootstrap.reportEventWithData(topic, params);
        }
    }

    /** Promotion / attribution SDK: none in the app. */
    public interface IPromotionService {
        default void init(Application application) {
        }

        default void start() {
        }
    }

    /** A/B test SDK: none in the app. */
    public interface IAbTestService {
        default void openApp() {
        }

        default void refresh() {
        }
    }

    /** Ad preview tool: none in the app. */
    public interface IPreviewService {
        default void init() {
        }
    }

    /** Page-time statistics SDK: none in the app. */
    public interface IPageTimeService {
        default void start(Application application) {
        }
    }

    /** Aspect statistics SDK: none in the app. */
    public interface IAspectService {
        default void init(Application application) {
        }
    }

    /** The debug panel's extra model: none in the app. */
    public interface IDebugProvider {
        default DebugModel getDebugModel() {
            return null;
        }
    }

    /** The user record of the ad limits (none before the server gave one). */
    public interface IUserProvider {
        default UserInfo2 getUserInfo() {
            return unnamed.AppConfigManager.getInstance().getConfig();
        }
    }

    /** The app's reward page: none in the idiom app. */
    public interface IRewardProvider {
        default void finishReward() {
        }

        default void updateRewardStatus(boolean isEnd, boolean isSuccess) {
        }
    }

    /** The app's main page refresh after a reward round: the idiom page refreshes itself. */
    public interface IMainProvider {
        default void refresh() {
        }
    }

    /** The ad image value of the SDK config: none. */
    public interface IValueProvider {
        default Object getValue() {
            return null;
        }
    }

    /** The component key of the device report: none. */
    public interface IContextProvider {
        default String getComponentKey() {
            return null;
        }
    }

    /** Remote switches: none given, so the callers' local rules apply. */
    public interface IConfigProvider {
        /**
         * Boxed so null can mean no remote value, distinct from false; unboxing a null result
         * throws NullPointerException.
         */
        default Boolean getRestrictedFlag() {
            return null;
        }

        default Boolean getRemoteFlag() {
            return null;
        }
    }
}
