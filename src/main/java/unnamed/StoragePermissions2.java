/*
 * Runs the runtime permission flow for two permission groups on behalf of an
 * IdiomCheckPermissionActivity. Each request method calls the activity's granted callback at once
 * if every permission is held, hands it a retry handle to show a rationale when Android says one
 * is due, and otherwise asks the system directly. The activity must forward its permission results
 * to onRequestPermissionsResult, which maps the request code back to a group and calls the
 * granted, never-ask-again or denied callback. The rationale handles hold the activity weakly, so
 * a pending dialog doesn't keep a finished activity alive.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

import com.syvetor.idiom.permission.IdiomCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions2 {
    private StoragePermissions2() {
    }

    /**
     * Request codes 0 and 1 tell the two groups apart when results come back; they must stay
     * distinct and match the cases in onRequestPermissionsResult.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final int PHONE_STATE_REQUEST_CODE = 1;

    /**
     * The getters return these arrays directly, so every caller shares the same arrays and must
     * not change them.
     */
    private static final String[] STORAGE_PERMISSIONS = {};
    private static final String[] PHONE_STATE_PERMISSIONS = {};

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStoragePermission(@NonNull IdiomCheckPermissionActivity target){
        final String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else {
            // A rationale is due when the user denied before without choosing never ask again; the
            // activity then decides whether to call execute or cancel on the handle.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                target.onStorageShowRationale(new StoragePermissionRequest(target));
            } else {
                // No rationale is needed, so the request goes straight to the system; the outcome
                // arrives through onRequestPermissionsResult with code 0.
                ActivityCompat.requestPermissions(target, permissions, STORAGE_REQUEST_CODE);
            }
        }
    }

    public static void requestPhoneStatePermission(@NonNull IdiomCheckPermissionActivity target){
        final String[] permissions = PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            // Granted path for the second group, the same callback the code 1 case below calls
            // after a successful request.
            target.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, permissions, PHONE_STATE_REQUEST_CODE);
            }
        }
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    public static void onRequestPermissionsResult(@NonNull IdiomCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                    return;
                }
                // After a denial, no rationale means the user chose never ask again, so later
                // requests would be refused without a dialog.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    // Never Ask Again
                    target.onStorageNeverAskAgain();
                    return;
                }
                // Otherwise it was a plain denial, and asking again later can still show the
                // system dialog.
                target.onStorageDenied();
                break;
            }
            case PHONE_STATE_REQUEST_CODE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                    return;
                }
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                    // Never Ask Again
                    target.onStorageNotPhoneStateNeverAskAgain();
                    return;
                }
                target.onStorageNotPhoneStateDenied();
                break;
            }
            // Unknown request codes are ignored, so the activity can route every permission result
            // here.
            default:
                break;
        }
    }

    /**
     * Given to the activity during the rationale step: execute resumes the storage request and
     * cancel reports a denial.
     */
    public final static class StoragePermissionRequest implements TaskHandle {
        private final WeakReference<IdiomCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull IdiomCheckPermissionActivity target) {
            // A weak reference, so the handle doesn't keep the activity alive; once it has been
            // collected, both execute and cancel do nothing.
            activityRef = new WeakReference<>(target);
        }

        @Override
        public void execute() {
            final IdiomCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            // Uses the same request code as the direct request, so the result lands in the same
            // case of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, StoragePermissions2.getStoragePermissions(), STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            final IdiomCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            target.onStorageDenied();
        }
    }

    /**
     * Same as the storage handle but for the second group, using request code 1 and that group's
     * denied callback.
     */
    public final static class PhoneStatePermissionRequest implements TaskHandle {
        private final WeakReference<IdiomCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull IdiomCheckPermissionActivity target) {
            activityRef = new WeakReference<>(target);
        }

        @Override
        public void execute() {
            final IdiomCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, StoragePermissions2.getPhoneStatePermissions(), PHONE_STATE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            final IdiomCheckPermissionActivity target = activityRef.get();
            if (target == null) return;
            target.onStorageNotPhoneStateDenied();
        }
    }

}
