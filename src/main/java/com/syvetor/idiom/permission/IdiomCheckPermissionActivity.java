/*
 * Shows a permission-explanation screen and requests external storage permissions, plus phone
 * state when the app still needs it, then reports the outcome to a statically held callback.
 * Callers check needRequestPermission, then call requestPermission, which stores the callback and
 * starts this activity. onCreate either rejects at once when a denial was recorded within the last
 * day, or fills the statement layout and starts the request. Results are passed to
 * StoragePermissions, and the annotated handlers end in allowAndFinish or rejectAndFinish; both
 * close the activity through the overridden finish before notifying the callback. Analytics stages
 * and phases are reported along the way.
 */
package com.syvetor.idiom.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.idiom.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AnalyticsReporter;
import unnamed.AppHelper;
import unnamed.AppPrefs;
import unnamed.OrientationFixer;
import permissions.dispatcher.PermissionUtils;
import unnamed.PrefsStore;
import unnamed.StoragePermissions;
import unnamed.StringDecoder;
import unnamed.TaskHandle;

/**
 * 成语权限中间页
 */
@RuntimePermissions
public class IdiomCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static so that the caller and the activity instance started later share it; it is never
     * cleared in this class, so it stays referenced after the result is delivered.
     */
    public static PermissionCallback mIdiomPermissionCallback; //权限处理的回调监听

    /**
     * 回调权限处理结果
     */
    public interface PermissionCallback {
        void onAllowed();//用户同意授权

        void onRejected();//用户拒绝授权
    }

    /**
     * 记录拒绝
     */
    private static void saveDenied() {
        PrefsStore sp = PrefsStore.openFirstPrefs(AppHelper.getApplication());
        // Stores the current time in milliseconds; hasDenied reads it back with the same decode
        // call to suppress new requests for a day.
        sp.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        sp.commitAsync();
    }

    /**
     * 24小时内拒绝
     */
    private static boolean hasDenied() {
        // The default of 0 when nothing was saved makes the difference roughly the current epoch
        // time, far above one day, so a missing record counts as not denied.
        long lastDeniedTime = PrefsStore.openFirstPrefs(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // The window is 24 * 60 * 60 * 1000 = 86,400,000 ms; a denial saved 3 hours ago gives
        // 10,800,000, which is below it, so this returns true.
        return System.currentTimeMillis() - lastDeniedTime < 24 * 60 * 60 * 1000L;
    }

    /**
     * 是否需要请求授权
     */
    public static boolean needRequestPermission(Context context) {
        // Never-ask-again results do not save a timestamp, so only an ordinary denial can make
        // this return false while permissions are missing.
        return !hasPermission(context) && !hasDenied();
    }

    /**
     * 判断是否已经获得必要权限
     */
    public static boolean hasPermission(Context context) {
        // Two permissions are checked when phone state is not needed and three otherwise, matching
        // the two @NeedsPermission sets below.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.hasSelfPermissions(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.hasSelfPermissions(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 请求权限
     */
    public static void requestPermission(PermissionCallback idiomPermissionCallback) {
        // Must be assigned before the start so the new activity instance can reach it when a
        // result arrives.
        mIdiomPermissionCallback = idiomPermissionCallback;
        Intent intent = new Intent(AppHelper.getApplication(), IdiomCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Granted path for the three-permission request; both the storage and phone-state phases are
     * reported as granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        AnalyticsReporter.reportPhase211(true);
        AnalyticsReporter.reportPhase221(true);
        allowAndFinish();
    }

    /**
     * Granted path when phone state is not requested; only the storage phase is reported.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsReporter.reportPhase211(true);
        allowAndFinish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // A denial recorded in the last 24 hours closes the screen without showing the layout and
        // reports rejection to the callback.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.idiom_permission_statement);
            TextView tvTitle = findViewById(R.id.title);
            tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

            final TextView tvStorage = findViewById(R.id.permission_storage);
            final SpannableString ssStorageReason = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // the bold label is the first 5 (8) characters of the hidden text: no longer than the text
            ssStorageReason.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(5, ssStorageReason.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvStorage.setText(ssStorageReason);

            final TextView tvPhoneState = findViewById(R.id.permission_phonestate);
            final SpannableString ssPhoneStateReason = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ssPhoneStateReason.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(8, ssPhoneStateReason.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvPhoneState.setText(ssPhoneStateReason);
            // When phone state is not needed its explanation row is hidden, and only stage 21 is
            // reported; the other branch also reports stage 22.
            if (isNotNeedImeiPermission()) {
                tvPhoneState.setVisibility(View.GONE);
                StoragePermissions.requestPhoneStatePermission(this);
                AnalyticsReporter.reportStage21();
            } else {
                StoragePermissions.requestStoragePermission(this);
                AnalyticsReporter.reportStage21();
                AnalyticsReporter.reportStage22();
            }
        }

    }

    private static boolean isNotNeedImeiPermission() {
        // True on API 29 (Q) or later, or when AppPrefs has no valid token; for example API 28
        // with a valid token gives false, so phone state is also required.
        boolean notNeed = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && AppPrefs.getInstance().hasValidToken());
        if (notNeed) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return notNeed;
    }

    /**
     * Unlike the denied handlers this records no timestamp, and it reports each group's actual
     * state, since some permissions may have been granted.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        AnalyticsReporter.reportPhase211(hasStoragePermission());
        AnalyticsReporter.reportPhase221(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Saves the denial time first so hasDenied blocks repeat prompts for a day, then reports which
     * groups were actually granted.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        saveDenied();
        AnalyticsReporter.reportPhase211(hasStoragePermission());
        AnalyticsReporter.reportPhase221(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * Storage-only variant; the storage phase is reported as false without checking the current
     * state.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        AnalyticsReporter.reportPhase211(false);
        rejectAndFinish();
    }

    /**
     * Storage-only never-ask-again path; like the three-permission one it records no denial time.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsReporter.reportPhase211(false);
        rejectAndFinish();
    }

    /**
     * Continues the request at once without showing an extra dialog; the explanation is already on
     * the statement layout.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final TaskHandle request) {
        request.execute();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final TaskHandle request) {
        request.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results, but not the permission names, to
        // StoragePermissions along with this activity.
        StoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Checked against the application context; used only for reporting in the denial and
     * never-ask-again handlers.
     */
    private boolean hasPhoneStatePermission() {
        return PermissionUtils.hasSelfPermissions(AppHelper.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean hasStoragePermission() {
        return PermissionUtils.hasSelfPermissions(AppHelper.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 拒绝权限，结束自己
     */
    public void rejectAndFinish() {
        // finish runs first, so the overridden finish reports stage 3 and clears the transition
        // before onRejected fires while the activity is already finishing.
        finish();
        if (mIdiomPermissionCallback != null) {
            mIdiomPermissionCallback.onRejected();
        }
    }

    /**
     * 同意权限，结束自己
     */
    public void allowAndFinish() {
        // Same order as rejectAndFinish: close first, then call onAllowed only if a callback was
        // registered.
        finish();
        if (mIdiomPermissionCallback != null) {
            mIdiomPermissionCallback.onAllowed();
        }
    }

    @Override
    public void finish() {
        // Each exit, whether granted or rejected, passes through here, so stage 3 is reported with
        // true in both cases.
        AnalyticsReporter.reportStage3(true);
        super.finish();
        overridePendingTransition(0, 0);//去除转屏动画
    }
}
