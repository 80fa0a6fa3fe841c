/*
 * Process-wide singleton holding three views of one application object, all set together by init
 * and read through static and instance getters. The generic bound on init makes the compiler
 * require an Application that also implements ApplicationHolder, Config and AppConfig, so after
 * init all three fields refer to the same object. Until init runs the fields are null:
 * getApplication then returns null, and getAppConfig, getApplicationHolder and getConfig return
 * null too, so callers must check. ConfigKeys supplies a default for every key, so an implementer
 * overrides only the values it sets.
 */
package unnamed;

import android.app.Application;

/**
 * Holds the application and the build-time configuration it supplies (ConfigKeys3 reads its values once,
 * at class load). The application registers itself with init() before anything else runs.
 */
public class AppContextHolder2 {

    /** Hands out the application. */
    public interface ApplicationHolder {
        /**
         * AppContextHolder2.getApplication hands this result out unchanged once init has run.
         */
        Application getApplication();
    }

    /** Where the app keeps its files. */
    public interface Config {
        /**
         * Name of the root directory the app keeps its files under.
         */
        String getRootDirName();
    }

    /** The app's build-time values; hidden strings are empty, like every literal of the app. */
    public interface ConfigKeys {
        /**
         * Numeric keys default to 0 and string keys to the result of StringDecoder, so an
         * implementer that overrides nothing gets these values from every key.
         */
        default int configValue10() {
            return 0;
        }
        default String configValue11() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue12() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue13() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue14() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue15() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue16() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue17() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue18() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue19() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue20() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue21() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue22() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue23() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue24() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue25() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue26() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue27() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue28() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue29() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue30() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue31() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue32() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue33() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue34() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue35() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue36() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        /**
         * The only long key; its default is 0L when not overridden.
         */
        default long configValue37() {
            return 0;
        }
        default String configValue38() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue39() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue40() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue41() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue42() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue43() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue44() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        /**
         * Int key with a default of 0, like configValue10 and configValue69.
         */
        default int configValue45() {
            return 0;
        }
        default String configValue46() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue47() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue48() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue49() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue50() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue51() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue52() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue53() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue54() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue55() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue56() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue57() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue58() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue59() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue60() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue61() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue62() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue63() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue64() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue65() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue66() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue67() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default String configValue68() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default int configValue69() {
            return 0;
        }
        default String configValue70() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        /**
         * getDefaultName and getDefaultIndex follow the same defaults as the numbered keys: a
         * decoded string and 0.
         */
        default String getDefaultName() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        default int getDefaultIndex() {
            return 0;
        }
    }

    /** The app's configuration. */
    public interface AppConfig {
        /**
         * getAppConfig hands callers this object; they call this method to reach the key values.
         */
        ConfigKeys getConfigKeys();
    }

    /**
     * Created eagerly at class load, so getInstance never returns null, though its fields stay
     * null until init.
     */
    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    /**
     * The three fields below are written only by init and, after it, refer to the same application
     * object.
     */
    private ApplicationHolder applicationHolder;
    private Config config;
    private AppConfig appConfig;

    /**
     * Private, so INSTANCE is the only holder there is.
     */
    private AppContextHolder2() {
    }

    /** Registers the application; it supplies its holder, file config and build config. */
    public static <T extends Application & ApplicationHolder & Config & AppConfig> void init(T app) {
        // A second init call replaces all three references at once; nothing here prevents repeated
        // calls.
        INSTANCE.applicationHolder = app;
        INSTANCE.config = app;
        INSTANCE.appConfig = app;
    }

    /**
     * Returns the eager singleton; its instance getters still return null before init.
     */
    public static AppContextHolder2 getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null before init, so a caller chaining getConfigKeys() at that point would throw
     * NullPointerException.
     */
    public static AppConfig getAppConfig() {
        return INSTANCE.appConfig;
    }

    /** The application, or null before init(). */
    public static Application getApplication() {
        // Checks only the holder: after init the result is whatever the application's
        // getApplication returns.
        return INSTANCE.applicationHolder == null ? null : INSTANCE.applicationHolder.getApplication();
    }

    /**
     * Null before init; otherwise the same object that init registered.
     */
    public ApplicationHolder getApplicationHolder() {
        return applicationHolder;
    }

    /**
     * Null before init; after it, the application acting as its own file config.
     */
    public Config getConfig() {
        return config;
    }
}
