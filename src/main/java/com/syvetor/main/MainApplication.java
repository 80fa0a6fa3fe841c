/*
 * Starts the app's framework in two stages. attachBaseContext registers this object with
 * AppContextHolder2 and AppBootstrap and builds the event bus. onCreate then starts the utility
 * library, MMKV, ARouter, the activity stack, the module registry, image loading, the web cache,
 * statistics, the launcher and finally crash reporting. This object also answers the framework's
 * queries for the application, the root directory name and the config keys.
 */
package com.syvetor.main;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBusException;

import unnamed.ActivityStackManager;
import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppContextHolder2;
import unnamed.AppLauncher;
import unnamed.BusBuilder;
import unnamed.ClassMappingRegistry;
import unnamed.EventTracker3;
import unnamed.ImageLoaderHelper;
import unnamed.LaunchConfig;
import unnamed.ModuleRegistry;
import unnamed.StringDecoder;
import unnamed.SubscriberIndex;
import unnamed.SubscriberIndex2;
import unnamed.WebClientFactory;
import unnamed.WebEventDispatcher;

/**
 * The app: holds itself and its build values for the framework (AppContextHolder2, AppBootstrap), starts the
 * router, the activity stack, the framework's modules and the launcher. The ad sources were registered before
 * (androidx.startup's InitializationProvider runs their initializers before onCreate).
 */
public class MainApplication extends Application implements AppContextHolder2.ApplicationHolder,
        AppContextHolder2.Config, AppContextHolder2.AppConfig {

    /**
     * Computed on each call from the package manager, so the answers reflect the installed
     * package.
     */
    private final AppContextHolder2.ConfigKeys configKeys = new AppContextHolder2.ConfigKeys() {
        /**
         * The product key the framework files logs, device reports and the statistics identity under, and that the
         * main service tells other products by: this app's package name (the build's own value is not in the sources).
         */
        @Override
        public String configValue44() {
            return getPackageName();
        }

        /** The build number: the app's version code. */
        @Override
        public int configValue10() {
            try {
                // Takes the int versionCode; if the package lookup fails, 0 is returned.
                return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before onCreate, so code that runs earlier than Application.onCreate, such as
        // content providers' onCreate, can already reach the application.
        AppContextHolder2.init(this);
        AppBootstrap.init(this);
        try {
            // the process's event bus, with the app's subscriber indexes, before anything posts on it
            new BusBuilder().addIndex(new SubscriberIndex()).addIndex(new SubscriberIndex2()).build();
        } catch (EventBusException installedBefore) {
            // a host that makes the application again in the same process (the test runner) keeps the first bus
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // the utility library starts itself from its own provider in a merged manifest; this build merges none
        Utils.init(this);
        // the framework's context holder, with the storage paths it sets
        AppContextHolder.setApplication(this);
        // the settings store first: the modules open their MMKV stores when they attach
        com.tencent.mmkv.MMKV.initialize(this);
        // Set up before ModuleRegistry.initModules and the launcher, so route lookups made from
        // them find the router ready.
        ARouter.init(this);
        ActivityStackManager.getInstance().init(this);
        ClassMappingRegistry.registerMappings();
        ModuleRegistry.initModules(this);
        // the image loader the ad templates show their pictures with
        ImageLoaderHelper.initImageLoader(this);
        // the web pages' cache handler, which the page dispatcher (WebEventDispatcher) forwards to
        WebEventDispatcher.getInstance().setDelegate(() -> new WebClientFactory(this));
        // the statistics writer and its event filter
        EventTracker3.getInstance(this).reportDeviceInfo();
        // startup is called before startApp, and both act on the single AppLauncher instance.
        AppLauncher.getInstance().startup();
        AppLauncher.getInstance().startApp(new LaunchConfig());
        // crash reports: saved on a crash, sent at the next start (the framework's ReportSetup, as the app sets it)
        new unnamed.ReportSetup().init(this);
    }

    @Override
    public Application getApplication() {
        return this;
    }

    @Override
    public String getRootDirName() {
        // The name is decoded again on every call.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AppContextHolder2.ConfigKeys getConfigKeys() {
        // Returns the same keys object every time.
        return configKeys;
    }
}
