/*
 * Holds a flat set of static values that are read once, when the class is initialized. The first
 * nine come from StringDecoder.decode over pairs of byte arrays, and the rest come from getters on
 * the object returned by AppContextHolder2.getAppConfig().getConfigKeys(). Java runs these
 * initializers in textual order on the first active use of the class, so the app config must
 * already be reachable at that point. Every value comes from a method call, so none is a
 * compile-time constant. Callers always read the stored field, and a later change in the config is
 * not seen. The nested Defaults class is initialized separately.
 */
package unnamed;

// Constants resolved once, at class load, from the application config.
public class ConfigKeys3 {

    /**
     * Computed at class init from two byte-array arguments. The result depends only on what
     * StringDecoder does with them, and it stays fixed for as long as the class remains loaded.
     * Editing the literals changes the value for every reader.
     */
    public static final String configValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue04 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String configValue05 = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String configValue06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * From here on, each field makes its own getAppConfig().getConfigKeys() call. If any step
     * throws or yields null, the static initializer fails with ExceptionInInitializerError. After
     * that, every later use of ConfigKeys3 fails with NoClassDefFoundError, not the original
     * cause.
     */
    public static final int configValue10 = AppContextHolder2.getAppConfig().getConfigKeys().configValue10();
    /**
     * The getters run one after another in declaration order. A field here may read any field
     * declared above it. A forward reference to one declared below it is rejected by the compiler,
     * or sees the default value if it is qualified by the class name.
     */
    public static final String configValue11 = AppContextHolder2.getAppConfig().getConfigKeys().configValue11();
    public static final String configValue12 = AppContextHolder2.getAppConfig().getConfigKeys().configValue12();
    public static final String configValue13 = AppContextHolder2.getAppConfig().getConfigKeys().configValue13();
    public static final String configValue14 = AppContextHolder2.getAppConfig().getConfigKeys().configValue14();
    public static final String configValue15 = AppContextHolder2.getAppConfig().getConfigKeys().configValue15();
    public static final String configValue16 = AppContextHolder2.getAppConfig().getConfigKeys().configValue16();
    public static final String configValue17 = AppContextHolder2.getAppConfig().getConfigKeys().configValue17();
    public static final String configValue18 = AppContextHolder2.getAppConfig().getConfigKeys().configValue18();
    public static final String configValue19 = AppContextHolder2.getAppConfig().getConfigKeys().configValue19();
    public static final String configValue20 = AppContextHolder2.getAppConfig().getConfigKeys().configValue20();
    public static final String configValue21 = AppContextHolder2.getAppConfig().getConfigKeys().configValue21();
    public static final String configValue22 = AppContextHolder2.getAppConfig().getConfigKeys().configValue22();
    public static final String configValue23 = AppContextHolder2.getAppConfig().getConfigKeys().configValue23();
    public static final String configValue24 = AppContextHolder2.getAppConfig().getConfigKeys().configValue24();
    public static final String configValue25 = AppContextHolder2.getAppConfig().getConfigKeys().configValue25();
    public static final String configValue26 = AppContextHolder2.getAppConfig().getConfigKeys().configValue26();
    public static final String configValue27 = AppContextHolder2.getAppConfig().getConfigKeys().configValue27();
    public static final String configValue28 = AppContextHolder2.getAppConfig().getConfigKeys().configValue28();
    public static final String configValue29 = AppContextHolder2.getAppConfig().getConfigKeys().configValue29();
    public static final String configValue30 = AppContextHolder2.getAppConfig().getConfigKeys().configValue30();
    public static final String configValue31 = AppContextHolder2.getAppConfig().getConfigKeys().configValue31();
    public static final String configValue32 = AppContextHolder2.getAppConfig().getConfigKeys().configValue32();
    public static final String configValue33 = AppContextHolder2.getAppConfig().getConfigKeys().configValue33();
    public static final String configValue34 = AppContextHolder2.getAppConfig().getConfigKeys().configValue34();
    public static final String configValue35 = AppContextHolder2.getAppConfig().getConfigKeys().configValue35();
    public static final String configValue36 = AppContextHolder2.getAppConfig().getConfigKeys().configValue36();
    /**
     * This is one of the few numeric fields: int at configValue10, configValue45 and
     * configValue69, and long here. No cast is written, so the getter must return a long or a type
     * that widens to it.
     */
    public static final long configValue37 = AppContextHolder2.getAppConfig().getConfigKeys().configValue37();
    public static final String configValue38 = AppContextHolder2.getAppConfig().getConfigKeys().configValue38();
    public static final String configValue39 = AppContextHolder2.getAppConfig().getConfigKeys().configValue39();
    public static final String configValue40 = AppContextHolder2.getAppConfig().getConfigKeys().configValue40();
    public static final String configValue41 = AppContextHolder2.getAppConfig().getConfigKeys().configValue41();
    public static final String configValue42 = AppContextHolder2.getAppConfig().getConfigKeys().configValue42();
    public static final String configValue43 = AppContextHolder2.getAppConfig().getConfigKeys().configValue43();
    public static final String configValue44 = AppContextHolder2.getAppConfig().getConfigKeys().configValue44();
    public static final int configValue45 = AppContextHolder2.getAppConfig().getConfigKeys().configValue45();
    public static final String configValue46 = AppContextHolder2.getAppConfig().getConfigKeys().configValue46();
    public static final String configValue47 = AppContextHolder2.getAppConfig().getConfigKeys().configValue47();
    public static final String configValue48 = AppContextHolder2.getAppConfig().getConfigKeys().configValue48();
    public static final String configValue49 = AppContextHolder2.getAppConfig().getConfigKeys().configValue49();
    public static final String configValue50 = AppContextHolder2.getAppConfig().getConfigKeys().configValue50();
    public static final String configValue51 = AppContextHolder2.getAppConfig().getConfigKeys().configValue51();
    public static final String configValue52 = AppContextHolder2.getAppConfig().getConfigKeys().configValue52();
    public static final String configValue53 = AppContextHolder2.getAppConfig().getConfigKeys().configValue53();
    public static final String configValue54 = AppContextHolder2.getAppConfig().getConfigKeys().configValue54();
    public static final String configValue55 = AppContextHolder2.getAppConfig().getConfigKeys().configValue55();
    public static final String configValue56 = AppContextHolder2.getAppConfig().getConfigKeys().configValue56();
    public static final String configValue57 = AppContextHolder2.getAppConfig().getConfigKeys().configValue57();
    public static final String configValue58 = AppContextHolder2.getAppConfig().getConfigKeys().configValue58();
    public static final String configValue59 = AppContextHolder2.getAppConfig().getConfigKeys().configValue59();
    public static final String configValue60 = AppContextHolder2.getAppConfig().getConfigKeys().configValue60();
    public static final String configValue61 = AppContextHolder2.getAppConfig().getConfigKeys().configValue61();
    public static final String configValue62 = AppContextHolder2.getAppConfig().getConfigKeys().configValue62();
    public static final String configValue63 = AppContextHolder2.getAppConfig().getConfigKeys().configValue63();
    public static final String configValue64 = AppContextHolder2.getAppConfig().getConfigKeys().configValue64();
    public static final String configValue65 = AppContextHolder2.getAppConfig().getConfigKeys().configValue65();
    public static final String configValue66 = AppContextHolder2.getAppConfig().getConfigKeys().configValue66();
    public static final String configValue67 = AppContextHolder2.getAppConfig().getConfigKeys().configValue67();
    public static final String configValue68 = AppContextHolder2.getAppConfig().getConfigKeys().configValue68();
    public static final int configValue69 = AppContextHolder2.getAppConfig().getConfigKeys().configValue69();
    /**
     * This is the last outer field, so any field added below it is initialized after every lookup
     * above has already run.
     */
    public static final String configValue70 = AppContextHolder2.getAppConfig().getConfigKeys().configValue70();

    /**
     * This static nested class has its own initializer. Initializing ConfigKeys3 does not run
     * these two lookups. They run only when Defaults is first used, so a config failure here
     * surfaces at that later point and leaves the outer class usable.
     */
    public static class Defaults {
        /**
         * Fetched through the same config chain as the outer fields, but only at Defaults' own
         * initialization.
         */
        public static final String defaultName = AppContextHolder2.getAppConfig().getConfigKeys().getDefaultName();
        /**
         * This runs after defaultName in the same pass. The field is an int, so the getter's
         * result must fit an int without a cast.
         */
        public static final int defaultIndex = AppContextHolder2.getAppConfig().getConfigKeys().getDefaultIndex();
    }

}
