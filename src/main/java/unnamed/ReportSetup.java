/*
 * Turns crash reporting on or off from a boolean in the default SharedPreferences, which defaults
 * to true. init reads the flag and registers this object as a listener. When the flag is on,
 * CrashReporter is given a URI, NOTIFICATION mode and extras, then registered and started; when it
 * is off, init only logs. A later flip of the flag starts reporting again or restores the default
 * handler. context and preferences stay null until init runs, so init must come first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String LOG_TAG   = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_SCHEME      = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String URL_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String REPORT_MODE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String REPORT_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ROOT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String QUERY_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PACKAGE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CLOSE_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String SEPARATOR = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String END_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PREF_KEY_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context = null;
    public SharedPreferences preferences = null;

    /**
     * Reads context, so it works only after init. All configuration is passed to the reporter
     * before it is registered with the application context and its thread is started.
     */
    private void startReporting() {
        Logger4.d(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashReporter reporter = CrashReporter.getInstance();
        reporter.setReportUri(buildUri());
        reporter.setInteractionMode(getInteractionMode());
        reporter.setExtras(createExtras());
        reporter.register(context.getApplicationContext());
        reporter.startReportThread();
    }

    /**
     * createExtras, buildUri, getInteractionMode and getAppPath are public and non-final, so
     * subclasses can override what startReporting sends.
     */
    public Bundle createExtras() {
        return new Bundle();
    }

    public void init(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // After registration, changes to the flag reach onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this);
        // getBoolean throws ClassCastException when the stored value is not a boolean; enabled
        // then stays false and reporting is skipped.
        boolean enabled = false;
        try {
            enabled = preferences.getBoolean(PREF_KEY_ENABLED, true);
        } catch (Exception e) {
            // ignore
        }
        if (enabled) {
            startReporting();
        } else {
            Logger4.d(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The target is a fixed prefix, then getAppPath(), then a fixed suffix, so overriding
     * getAppPath changes only the middle segment.
     */
    public Uri buildUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppPath() + StringDecoder.decode(new byte[]{},
                          new byte[]{}));
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public String getAppPath() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Ignores every other key, and reads the flag from this.preferences rather than the
        // passed-in instance.
        if (!PREF_KEY_ENABLED.equals(key)) return;
        // A read failure leaves FALSE, so a bad stored value restores the default handler. The
        // Boolean is auto-unboxed in the if below.
        Boolean enabled = Boolean.FALSE;
        try {
            enabled = preferences.getBoolean(PREF_KEY_ENABLED, true);
        } catch (Exception e) {
            // ignore
        }
        // Each change to true calls startReporting again, which registers the reporter again.
        if (enabled) {
            startReporting();
        } else {
            CrashReporter.getInstance().restoreDefaultHandler();
        }
    }
}
