/*
 * Build constants for this SDK, and as static final primitives and string literals they are
 * compile-time constants that javac inlines into the code that reads them.
 */
package unnamed;

/**
 * SDK 构建配置常量。
 */
public final class SdkBuildConfig {

    public static final boolean DEBUG = false;

    /** SDK 发布版本名称 */
    public static final String SDK_JAR_NAME = "1.0.0.12.jar";

    public static final String BUILD_TYPE = "release";

    /** SDK 构建版本号 */
    public static final int SDK_VERSION_CODE = 13;

    public static final String EMPTY_SUFFIX = "";

    public static final String VIVO_IDENTIFIER_PACKAGE = "com.vivo.identifier";
}
