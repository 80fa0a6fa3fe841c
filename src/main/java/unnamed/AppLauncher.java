/*
 * Coordinates app start-up in two phases, with analytics and ad services brought up around the
 * user's privacy consent. startup() prepares storage, pre-initialises Umeng without collecting,
 * and sets up logging and foreground tracking. startApp(config) stores the launch config,
 * registers the ad and promotion services and Sensors super properties, and runs the
 * consent-dependent analytics only if the consent flag is already stored. Otherwise
 * onPrivacyAgreed() runs that path later. The static initialized flag lets onPrivacyAgreed()
 * return early once either route has run. Both routes read launchConfig, so startApp must be
 * called before onPrivacyAgreed.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * apps入口启动辅助类
 */
public class AppLauncher {

    /**
     * Filled from the holder's instance when this class is initialised, so it and
     * SingletonHolder.getInstance() return the same object.
     */
    private static final AppLauncher instance = SingletonHolder.getInstance();

    private final Application application;

    private static boolean initialized = false;

    /**
     * Reads the application from AppHelper at construction, so AppHelper must already hold it when
     * the singleton is first touched.
     */
    private AppLauncher() {
        application = AppHelper.getApplication();
    }

    public static class SingletonHolder {
        private static final AppLauncher instance = new AppLauncher();

        private SingletonHolder() {
        }

        public static AppLauncher getInstance() {
            return instance;
        }
    }

    private LaunchConfig launchConfig;

    /**
     * Builds a non-debug log config and installs an interceptor whose shouldLog ignores priority
     * and tag and follows DebugConfig.isDebug() alone.
     */
    private void initSdkConfig() {
        LogConfig logConfig = LogConfig.builder().setDebug(false)
                .setType(0)
                .setLevel(7)
                .setSecret(StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        Logger3.setup(new LogInterceptor(logConfig) {
            @Override
            public boolean shouldLog(int priority, @Nullable String tag) {
                return DebugConfig.isDebug();
            }
        });
    }

    /**
     * Runs only after consent, through initAppAndAnalytics, unlike the preInit done in startup().
     */
    private void initUmengSdk() {
        String channel = String.valueOf(ChannelUtils.getChannel(AppHelper.getApplication()));
        String versionCode = Integer.toString(AppUtils3.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        String versionName = AppUtils3.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        // Debug builds report the stored version as the build number, while release builds use a
        // fixed config value.
        String buildNumber = Integer.toString(DebugConfig.isDebug() ? AppPrefs.getInstance().getStoredVersion() : ConfigKeys3.configValue10);
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //1.正式初始化
        UMConfigure.init(AppHelper.getApplication(), appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, ConfigKeys3.configValue64);
        //2.设置App版本号与App构建版本号
        UMCrash.setAppVersion(versionName, buildNumber, versionCode);
        // The crash callback's text embeds the build number computed above, so crash reports carry
        // the same value passed to setAppVersion.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + buildNumber;
            }
        });
        LogFileWriter2.getInstance().uploadLog(channel, versionName, buildNumber);
    }

    /**
     * Requires launchConfig to be non-null because it writes activityClass into it. startApp
     * assigns it just before calling this.
     */
    private void registerComponents() {
        // 设置集成sdk是否使用intent匹配启动预览
        ComponentManager.Companion.getInstance().getAdService().setUseIntentLaunch(application, true);
        // 初始化广告sdk
        new SdkInitializer().initialize();
        // 设置广告点击后跳转
        launchConfig.activityClass = MainActivity.class;
        // The config's activityClass is set first, so ad clicks open MainActivity.
        ComponentManager.Companion.getInstance().getAdService().init(application, launchConfig);
        // 获取oaid（开启预览页需要）
        if (DebugConfig.isDebug()) { ComponentManager.Companion.getInstance().getAdService().setOaid(DeviceInfoHelper.getOaidValue(application)); }
        //初始化联盟与投放sdk
        ComponentManager.Companion.getInstance().getPromotionService().init(application);
    }

    public static AppLauncher getInstance() {
        return instance;
    }

    private void initModules() {
        ComponentManager.Companion.getInstance().getModuleService().init();
    }

    /**
     * Falls back to the channel from ChannelUtils when the channel service has no channel id. A
     * track failure is only printed, and the rest still runs.
     */
    private void trackLaunch() {
        String  channelId = ComponentManager.Companion.getInstance().getChannelService().getChannelId();
        if (TextUtils.isEmpty(channelId)) {
            channelId = ChannelUtils.getChannel(AppHelper.getApplication());
        }
        //调用sdk的track方法上报自定义事件
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Switches off the intent-matched launch that registerComponents enabled, now that consent
        // is given.
        ComponentManager.Companion.getInstance().getAdService().setUseIntentLaunch(application, false);
        // 设置广告点击后跳转
        launchConfig.activityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getAdService().initAfterAgreement(application, launchConfig);
        //切面分析
        ComponentManager.Companion.getInstance().getAspectService().init(AppHelper.getApplication());
        // The promotion service is started only at the end of this consent-gated path.
        startMainFlow();
    }

    /**
     * Reached from startApp when the consent flag is already stored, or from onPrivacyAgreed. The
     * order matters: the launch event and main flow come before Umeng is fully initialised.
     */
    private void initAppAndAnalytics() {
        trackLaunch();
        initUmengSdk();
        // Refreshes A/B tests only when an attribution value exists and shouldRefreshDate() is
        // false. openApp() below runs either way.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getChannelService().getAttribution()) && !AppPrefs.getInstance().shouldRefreshDate()) {
            ComponentManager.Companion.getInstance().getAbTestService().refresh();
        }
        // ab测试
        ComponentManager.Companion.getInstance().getAbTestService().openApp();
        // 广告预览工具
        ComponentManager.Companion.getInstance().getPreviewService().init();
        //身份注册
        String oaid = DeviceInfoHelper.getOaidValue(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance().identify(ConfigKeys3.configValue44 + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        JSONObject givenProperties = new JSONObject();
        try {
            if (!TextUtils.isEmpty(oaid)) {
                // Uses only the last OAID character, lowercased, together with two values
                // TokenUtils derives from it and the full OAID. An empty OAID skips all three
                // properties.
                char codeLastChar = oaid.charAt(oaid.length() - 1);
                char lowerCaseCodeLastChar = Character.toLowerCase(codeLastChar);
                int charModulo8 = TokenUtils.charModulo8(lowerCaseCodeLastChar);
                int codeIndex = TokenUtils.codeIndex(oaid);
                givenProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lowerCaseCodeLastChar);
                givenProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), charModulo8);
                givenProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeIndex);
            }
            // The manufacturer is added outside the OAID check, so it is set even without an OAID.
            // Any exception here is swallowed.
            givenProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            WebViewSetup.setProfile(givenProperties, true);
        } catch (Exception e) {
            //ignore
        }
        //开始记录页面时长
        ComponentManager.Companion.getInstance().getPageTimeService().start(application);
    }

    /**
     * Pre-init sets the Umeng key and channel before consent. UMConfigure.init in initUmengSdk
     * follows after consent.
     */
    private void preInitUmeng() {
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channelId = String.valueOf(ChannelUtils.getChannel(application));
        UMConfigure.preInit(application, appKey, channelId);
        // 开启页面自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Called first, before startApp. MMKV is initialised ahead of everything else here.
     */
    public void startup() {
        com.tencent.mmkv.MMKV.initialize(AppHelper.getApplication());
        // 预初始化友盟统计
        preInitUmeng();
        // 初始化日志系统
        initSdkConfig();
        // 前后台监测
        AppForegroundMonitor.getInstance().registerLifecycleCallbacks(application);
    }

    public void startMainFlow() {
        ComponentManager.Companion.getInstance().getPromotionService().start();
    }

    /**
     * Returns immediately when initialized is already set, either by an earlier call or by
     * startApp finding the consent flag. The flag is set before the work starts.
     */
    public void onPrivacyAgreed() {
        if (initialized) { return; }
        initialized = true;
        AppPrefs.getInstance().markSpEnabled();
        initAppAndAnalytics();
        SensorsDataAPI.sharedInstance().enableDataCollect(); // 开启神策打点
        // Repeats the identify done in initAppAndAnalytics, now after data collection has been
        // enabled.
        SensorsDataAPI.sharedInstance().identify(ConfigKeys3.configValue44 + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper.getOaidValue(AppHelper.getApplication())); //身份注册
    }

    /**
     * The config must be non-null: registerComponents and trackLaunch both write to it.
     */
    public void startApp(LaunchConfig config) {
        launchConfig = config;
        //ab测试
        ComponentManager.Companion.getInstance().getAbTestService().openApp();
        // 应用尺寸适配
        DimensionUtils.init(application);
        // 初始化神策分析
        WebViewSetup.initSensors(application);
        // 子线程执行轻量级初始化
        BackgroundExecutor.execute(() -> {
            //防止阻塞主线程
            BackgroundExecutor.submit(() -> ComponentManager.Companion.getInstance().getChannelService().preload());

            // 预加载存储
            PrefsStore.openAllPrefs();
        });
        //注册需要的sdk
        registerComponents();
        //设置广告sdk版本号（神策上报）
        //调用sdk的registerSuperProperties方法，注册各事件的公共属性，此方法仅需调用一次。此后触发的并上报到神策分析的所有事件中都将包含这个属性，示例如下：
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ComponentManager.Companion.getInstance().getAdService().getSDKVersionCode());
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAdService().getSdkVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
            //ignore
        }
        // 用户同意隐私政策之后，才可以获取设备信息
        if (AppPrefs.getInstance().isSpFlagOn()) {
            // Marks the app initialized so a later onPrivacyAgreed call returns without running
            // the analytics path a second time.
            initialized = true;
            initAppAndAnalytics();
        }
        // 初始化其它模块
        initModules();
    }

}
