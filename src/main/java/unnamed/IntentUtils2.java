/*
 * Wraps Android activity launches so that a failure to start is caught, its stack trace printed,
 * and reported as false instead of thrown. openAppStore, openDeepLink and openUrl build an Intent
 * from strings supplied by StringDecoder or from the caller's URI and send it through
 * startIntentSafe. openAppStore falls back to openDeepLink when its first launch fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {

    /**
     * Calls StringDecoder once and discards the result, so its only effect is whatever that call
     * does; prepare has the same body.
     */
    public static void warmUp() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void prepare() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true as soon as the activity accepts the start request; any exception, such as no
     * activity matching the intent, is printed and turns into false.
     */
    public static boolean startActivityForResultSafe(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean launchApp(Context context, String packageName) {
        try {
            // Unknown packages are not checked for separately; any exception from these three
            // calls lands in the catch and the method returns false.
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void openAppStore(Context context) {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(str));
        // Only when the first start fails does it retry through openDeepLink, which puts its own
        // decoded prefix in front of the given text and adds FLAG_ACTIVITY_NEW_TASK.
        if (!startIntentSafe(context, intent)) {
            openDeepLink(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean openDeepLink(Context context, String uri) {
        // Returns false without launching when context is null or uri is null or empty; otherwise
        // the URI is the decoded prefix followed by uri.
        if (context != null) {
            if (!TextUtils.isEmpty(uri)) {
                Uri uriData = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + uri);
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uriData);
                // NEW_TASK allows the launch to start from a non-Activity context such as the
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return startIntentSafe(context, intent);
            }
        }
        return false;
    }

    public static boolean openUrl(Context context, String url) {
        if (context != null) {
            if (!TextUtils.isEmpty(url)) {
                Uri uriData = Uri.parse(url);
                if (uriData != null) {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uriData);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    return startIntentSafe(context, intent);
                }
            }
        }
        return false;
    }

    public static boolean startIntentSafe(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void buildShareUrl(String uid, String promoCode, boolean isVip, boolean hasWithdrawn, boolean isNewUser, boolean hasRecharged, boolean isPaejangIdentified) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The charset name comes from StringDecoder; an unsupported name raises an exception
            // that the empty catch absorbs.
            String param = URLEncoder.encode(uid, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String.format(format, param, promoCode, isVip, hasWithdrawn, isNewUser, hasRecharged, isPaejangIdentified);
        } catch (Exception e) {
        }
    }


}
