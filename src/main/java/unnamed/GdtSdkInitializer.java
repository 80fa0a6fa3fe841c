/*
 * Initializes the GDT ad SDK as one AbstractAdLoader implementation and answers platform queries
 * for it. load resolves an app id, taking it first from the config and otherwise from the first
 * value stored under a fixed key, then applies GDT global settings, initializes the SDK and calls
 * activate(); with no id it only logs an error. attachActivity also asks for up to three runtime
 * permissions on API 23 and above, and logStatus forwards the privacy-consent flag to GDT. Each
 * method wraps its work in a timing check that prints the elapsed time only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkInitializer extends AbstractAdLoader {

    /**
     * Set by load and returned by getAppId; it stays null until load runs and can remain null or
     * empty when no id is found.
     */
    private String appId;

    /**
     * Collects only the permissions not yet granted and requests them in one batch with request
     * code 1024; when all three are already granted, no request is made. attachActivity guards
     * this call with an SDK check, matching the TargetApi annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(Activity activity) {
        long startTimeInit = System.currentTimeMillis();
        List<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        if (permissions.size() > 0) {
            String[] permissionArray = new String[permissions.size()];
            permissions.toArray(permissionArray);
            activity.requestPermissions(permissionArray, 1024);
        }

        long elapsed = System.currentTimeMillis() - startTimeInit;
        if (elapsed > 1708420016068L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int platform) {
        long startTimeInit = System.currentTimeMillis();
        // Only platform 6 is supported by this loader.
        boolean isSupported = platform == 6;
        long elapsed = System.currentTimeMillis() - startTimeInit;
        if (elapsed > 1708420016068L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return isSupported;
    }

    @Override
    public void load(Context context, AdConfig7 adConfigModel) {
        long startTimeInit = System.currentTimeMillis();
        String unitId = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.appId = adConfigModel.getAppId();
        if (TextUtils.isEmpty(this.appId)) {
            // Fallback: the first value stored under the fixed key replaces a missing config id; a
            // null or empty list leaves appId unset.
            List<String> appIds = adConfigModel.getValuesByKey(unitId);
            if (appIds != null && appIds.size() > 0) {
                this.appId = appIds.get(0);
            }
        }
        if (!TextUtils.isEmpty(this.appId)) {
            // Collection of app install status is turned off before init and multi-process mode is
            // set after it; activate() from the base class runs only on this path.
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            GDTAdSdk.init(context, this.appId);
            MultiProcessFlag.setMultiProcess(true);
            activate();
            long elapsed = System.currentTimeMillis() - startTimeInit;
            if (elapsed > 1708420016068L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            // Without an app id the SDK is never initialized and activate() is not called.
            LogUtil.errorLog(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTimeInit;
            if (elapsed > 1708420016068L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isBlocked(int platform) {
        long startTimeInit = System.currentTimeMillis();
        // Platforms 6 and 12 count as blocked, so platform 6 is both supported and blocked.
        boolean isBlocked = platform == 6 || platform == 12;
        long elapsed = System.currentTimeMillis() - startTimeInit;
        if (elapsed > 1708420016068L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return isBlocked;
    }


    @Override
    public String resolveUnitId() {
        long startTimeInit = System.currentTimeMillis();
        String unitId = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTimeInit;
        if (elapsed > 1708420016068L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    @Override
    public int getErrorCode() {
        long startTimeInit = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTimeInit;
        if (elapsed > 1708420016068L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed code 30002 on every call.
        return 30002;
    }

    public String getAppId() {
        long startTimeInit = System.currentTimeMillis();
        // Logs the unit id together with the app id; the field is returned as is, so it is null
        // before load has run.
        LogUtil.infoLog(null, resolveUnitId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId);
        String result = appId;
        long elapsed = System.currentTimeMillis() - startTimeInit;
        if (elapsed > 1708420016068L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void attachActivity(Activity activity) {
        long startTimeInit = System.currentTimeMillis();
        // The base class handles the activity first; the permission request follows only on API 23
        // or newer.
        super.attachActivity(activity);
        if (Build.VERSION.SDK_INT >= 23) {
            requestMissingPermissions(activity);
        }
        long elapsed = System.currentTimeMillis() - startTimeInit;
        if (elapsed > 1708420016068L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getErrorMessage() {
        long startTimeInit = System.currentTimeMillis();
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTimeInit;
        if (elapsed > 1708420016068L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    @Override
    public void logStatus(boolean status) {
        long startTimeInit = System.currentTimeMillis();
        // Passes the flag to GDT's privacy-consent setting, then logs it as a warning together
        // with the unit id.
        GlobalSetting.setAgreePrivacyStrategy(status);
        LogUtil.warn(null, resolveUnitId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + status);
        long elapsed = System.currentTimeMillis() - startTimeInit;
        if (elapsed > 1708420016068L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
