/*
 * Drives runtime permission requests for two permission groups on an IdiomCheckPermissionActivity,
 * using PermissionUtils. Each request method calls the activity's success callback when every
 * permission is held. When a rationale should be shown, it hands the activity a request object
 * instead; otherwise it asks the system with its own request code. The activity must pass its
 * permission results to onRequestPermissionsResult, which uses that code to pick the group and
 * reports a grant, a denial or never-ask-again. The nested request objects let the activity resume
 * or abandon a request after showing its rationale.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

import com.syvetor.idiom.permission.IdiomCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions {

    private StoragePermissions() {
    }

    /**
     * getStoragePermissions returns this shared array itself, not a copy.
     */
    private static final String[] STORAGE_PERMISSIONS = new String[]{};

    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{};

    /**
     * onRequestPermissionsResult tells the two flows apart only by request codes 0 and 1, so the
     * two values must differ.
     */
    private static final int REQUEST_STORAGE = 0;

    private static final int REQUEST_PHONE_STATE = 1;

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStoragePermission(@NonNull IdiomCheckPermissionActivity target) {
        String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            // The rationale comes before any system prompt; the activity decides whether to call
            // execute or cancel on the request object.
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, REQUEST_STORAGE);
        }
    }

    public static void requestPhoneStatePermission(@NonNull IdiomCheckPermissionActivity target) {
        String[] permissions = PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, REQUEST_PHONE_STATE);
        }
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    /**
     * Request codes other than REQUEST_STORAGE and REQUEST_PHONE_STATE fall through to default and
     * are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull IdiomCheckPermissionActivity target,int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                // Takes the success branch only when verifyPermissions accepts grantResults as
                // granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // After a denial, a false rationale flag on Android means the user chose not
                    // to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, StoragePermissions.STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case REQUEST_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    // Uses the same split for the phone-state group.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, StoragePermissions.PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a pending rationale does not keep it alive. Once the activity
     * is collected, execute and cancel do nothing.
     */
    public static final class StoragePermissionRequest implements TaskHandle {
        private final WeakReference<IdiomCheckPermissionActivity> activityRef;

        @Override
        public void execute() {
            IdiomCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Repeats the system request with REQUEST_STORAGE, so the result reaches the storage
            // branch of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, StoragePermissions.getStoragePermissions(),
                    StoragePermissions.REQUEST_STORAGE);

        }

        @Override
        public void cancel() {
            IdiomCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Cancelling is reported as an ordinary denial, not as never-ask-again.
            activity.onStorageDenied();
        }

        private StoragePermissionRequest(@NonNull IdiomCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }
    }

    /**
     * Follows the same pattern as StoragePermissionRequest for the phone-state group and reports
     * through the phone-state callbacks.
     */
    public static final class PhoneStatePermissionRequest implements TaskHandle {
        private final WeakReference<IdiomCheckPermissionActivity> activityRef;

        @Override
        public void execute() {
            IdiomCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Uses REQUEST_PHONE_STATE, so the result is routed to the phone-state branch.
            ActivityCompat.requestPermissions(activity,
                    StoragePermissions.getPhoneStatePermissions(),
                    StoragePermissions.REQUEST_PHONE_STATE);

        }

        @Override
        public void cancel() {
            IdiomCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        private PhoneStatePermissionRequest(@NonNull IdiomCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }
    }
}
