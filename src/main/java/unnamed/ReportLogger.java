/*
 * Writes diagnostic log lines through LogUtil about ad positions, app config, loaders, error and
 * result codes, privacy state and switches, but only while AppBootstrap.isDebug() returns true;
 * every public method returns early otherwise. Each message is built by joining decoded string
 * fragments with values from the arguments, AdConfigCache3, AppBootstrap, AdVersionRegistry and
 * DeviceInfo2. The one piece of shared state is loggedUnits, which logLoad creates lazily and uses
 * to report each unit id once. logAdConfig also posts two delayed checks to the main thread. Each
 * method times its own run and prints the duration only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * All members are static and no method returns a value, so callers use the class only for its
 * logging side effects; loggedUnits is the only state kept between calls.
 */
public class ReportLogger {

    // Unit ids that have already been logged, so each one is reported only once
    public static HashSet<String> loggedUnits;

    /**
     * Builds one info line from a prefix, the position, the position's strategy id when a config
     * exists, and the message, then appends at most one suffix chosen from the message's contents.
     * In debug mode message must not be null, because contains is called on it.
     */
    public static void logPosition(String position, String message) {
        // Start time for the elapsed-time check that runs before each return, the early non-debug
        // one included.
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            // The duration is printed to standard output only when it is greater than the fixed
            // threshold; the same pattern comes before every return in this class.
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016543L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null result means the position has no cached config; the strategy-id segment is then
        // left out, and the rest of the line is still built.
        PositionConfigBean positionConfig = AdConfigCache3.getPositionConfig(position);
        if (positionConfig != null) {
            logInfo = logInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId();
        }
        logInfo = logInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
        // Only the first matching branch of this chain adds a suffix, so a message that contains
        // markers from several groups gets just one suffix, and reordering the branches changes
        // the output; a message with no marker gets none.
        if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logInfo = logInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logInfo = logInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logInfo = logInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logInfo = logInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The line is written once, after all optional parts are added, so the whole message
        // appears as a single log entry.
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), logInfo);
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016543L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the request code and readiness, the ad pool and device id, a flag, and whether the
     * channel matches the Android id, then schedules two delayed checks. A null config returns
     * before anything is logged or scheduled.
     */
    public static void logAdConfig(AdConfig7 adConfig) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016542L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adConfig == null) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016542L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two ternaries pick the fragments: one depends on whether the request code is exactly 1,
        // the other on isReady().
        String logCache = StringDecoder.decode(new byte[]{}, new byte[]{}) +
            (adConfig.getAdRequestCode() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
            + (adConfig.isReady() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The info level is used only for request code 1 with isReady() false. Every other case
        // goes to the error log with an extra suffix: for example code 1 and ready, or code 0 and
        // not ready.
        if (adConfig.getAdRequestCode() == 1 && !adConfig.isReady()) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), logCache);
        } else {
            LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), logCache + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String currentDeviceId = AppBootstrap.getCurrentDeviceId();
        // equals is called on the decoded constant, so a null device id does not throw; the
        // trailing fragment is added only when the id differs from that constant.
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getAdPool()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDeviceId
            + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(currentDeviceId) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (adConfig.isAdFlagE() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        String channelId = AppBootstrap.resolveChannel(AppBootstrap.getApplication());
        String androidId = DeviceInfo2.getAndroidId(AppBootstrap.getApplication());
        // equals is called on channelId, so resolveChannel must return non-null here. A mismatch
        // logs both values at error level; a match logs the channel once at info level.
        if (!channelId.equals(androidId)) {
            LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
        }
        // The runnable runs on the main thread 5000 ms later and reads the checklist state at that
        // moment, not at the time logAdConfig is called.
        ThreadDispatcher.postMainDelayed(() -> {
            long stt2 = System.currentTimeMillis();
            // Reports an error if checklist item 0 is still not done when the delay ends; nothing
            // is logged when it is done.
            if (!StandardChecklist.isItemDone(0)) {
                LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endDuration2 = System.currentTimeMillis() - stt2;
            if (endDuration2 > 1708420016543L) {
                System.out.println(endDuration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // Second check, 60000 ms later, which logs an error if AdPreloadManager has not yet
        // requested its config.
        ThreadDispatcher.postMainDelayed(() -> {
            long stt2 = System.currentTimeMillis();
            if (!AdPreloadManager.getInstance().isConfigRequested()) {
                LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endDuration2 = System.currentTimeMillis() - stt2;
            if (endDuration2 > 1708420016543L) {
                System.out.println(endDuration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        // Measured after both tasks are only posted, so the duration covers the synchronous work
        // and not the delayed checks.
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016542L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On success, logs the ad pool read from the app config at call time; on failure, logs a fixed
     * error line with no values.
     */
    public static void logUserState(boolean success) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016543L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (success) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getAppConfig().getAdPool());
        } else {
            LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016543L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps six known codes to a tag and picks the log level from the flags. isReport wins over
     * isLogin: true gives an error line. Only isReport false with isLogin true gives an info line,
     * and both false give an error line with its own prefix. For example, code 10029 with isReport
     * false and isLogin true logs at info level with that code's tag.
     */
    public static void logErrorCode(int code, String msg, boolean isReport, boolean isLogin) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016543L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String msgTag;
        if (5 == code) {
            msgTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            msgTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            msgTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            msgTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == code) {
            msgTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == code) {
            msgTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Codes outside the six, such as 404, get an empty tag, so the line still carries the
            // code and msg.
            msgTag = "";
        }
        if (isReport) {
            LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + msgTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isLogin) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + msgTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + msgTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016543L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the unit id and either its version target name or the loader's error message, at most
     * once per unit id. A null loader still creates the set but logs nothing.
     */
    public static void logLoad(AbstractAdLoader loader) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016543L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loggedUnits == null) {
            loggedUnits = new HashSet<>();
        }
        if (loader != null) {
            // Checked before adding, so the second and later calls for the same unit id return
            // here without logging.
            if (loggedUnits.contains(loader.getUnitId())) {
                long endDuration = System.currentTimeMillis() - stt;
                if (endDuration > 1708420016543L) {
                    System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The id is recorded before the lookup and log call, so if they fail, this unit is
            // still not reported again.
            loggedUnits.add(loader.getUnitId());
            AdVersionRegistry.AdVersionInfo adVersionInfo = AdVersionRegistry.loadVersionInfo(loader.getUnitId());
            // When AdVersionRegistry has no info for the unit, the loader's error message is
            // logged in place of the target name.
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adVersionInfo != null ? adVersionInfo.getTargetName() : loader.getErrorMessage()));
        }
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016543L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes up to two separate lines, which do not depend on each other: scenes only when
     * TextUtils.isEmpty reports it is neither null nor empty, and the auth response's id, type,
     * source and tag only when it is non-null. Either, both or neither may be logged.
     */
    public static void logPositionInfo(AuthResponse authResponse, String scenes) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016542L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!TextUtils.isEmpty(scenes)) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + scenes);
        }
        if (authResponse != null) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authResponse.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + authResponse.type + StringDecoder.decode(new byte[]{}, new byte[]{}) + authResponse.source + StringDecoder.decode(new byte[]{}, new byte[]{}) + authResponse.tag);
        }
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016542L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one fixed info line in debug mode and nothing else.
     */
    public static void logInit() {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016543L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016543L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Embeds configName in an info line on success and in an error line on failure; the two use
     * different surrounding fragments.
     */
    public static void logSwitch(String configName, boolean success) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016543L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (success) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016543L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the code string between two fixed fragments in a single info line; a null code is
     * concatenated as text and does not throw.
     */
    public static void logMessage(String code) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016543L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016543L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as logMessage, with different fragments around the given text.
     */
    public static void logText(String text) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016543L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016543L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The record's value and name are appended only when adRecord is non-null; otherwise the line
     * holds just the key and its fragments.
     */
    public static void logRecord(String key, AdRecord adRecord) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016543L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adRecord != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adRecord.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRecord.getName() : ""));
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016543L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs at info level when success is true or PrivacyManager reports being logged out; the
     * error line is written only when both are false.
     */
    public static void logPrivacy(boolean success) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016542L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The getter is reached only when success is false, since || stops at the first true
        // operand.
        if (success || PrivacyManager.getInstance().isLoggedOut()) {
            LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.errorLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016542L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds extra text for two specific codes. For 183002 it also includes which fragment matches
     * the current request code: one for exactly 1, another for any other value. For 183004 it adds
     * a fixed fragment, and every other code adds nothing.
     */
    public static void logResultCode(int code, String msg) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016543L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String extra = "";
        if (code == 183002) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (AppBootstrap.getAppConfig().getAdRequestCode() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (code == 183004) {
            extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + extra);
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016543L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the config name and, when available, the ad id of the loader's position item.
     */
    public static void logLoader(String configName, AdLoader adLoader) {
        long stt = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long endDuration = System.currentTimeMillis() - stt;
            if (endDuration > 1708420016543L) {
                System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String stg = StringDecoder.decode(new byte[]{}, new byte[]{}) + configName + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Both null checks come before getAdId(), and && stops at the first false one, so a null
        // loader or a loader with no position item logs only the config name.
        if (adLoader != null && adLoader.getPositionItem() != null) {
            stg = stg + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionItem().getAdId();
        }
        LogUtil.infoLog(StringDecoder.decode(new byte[]{}, new byte[]{}), stg);
        long endDuration = System.currentTimeMillis() - stt;
        if (endDuration > 1708420016543L) {
            System.out.println(endDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
