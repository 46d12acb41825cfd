/*
 * Runs the storage read permission flow in front of the file picker. When the permission is
 * already held, the fragment's picker opens at once; otherwise a rationale dialog or the system
 * request is shown. The result handler then opens the picker or shows a denied or never-ask-again
 * message. Request code 0 links each request to its result.
 */
package app.addpost.media;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;
import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;
abstract class FilePermissionHelper {

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    static void requestStoragePermission(AddUserPostFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        // Checks the held permission first, so a granted app skips both the dialog and the system
        // request.
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            fragment.launchPicker();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS)) {
            fragment.showPermissionRationale(new PermissionRetryCallback(fragment));
        } else {
            fragment.requestPermissions(STORAGE_PERMISSIONS, 0);
        }
    }

    static void onStoragePermissionResult(AddUserPostFragment fragment, int requestCode
            , int[] grantResults) {
        if (requestCode != 0) return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.launchPicker();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, STORAGE_PERMISSIONS)) {
            fragment.showPermissionNeverAskAgain();
        } else {
            fragment.showPermissionDenied();
        }
    }

    /**
     * Holds the fragment weakly so a dialog that outlives it does not keep it alive; both actions
     * do nothing once it is gone.
     */
    private static final class PermissionRetryCallback implements PermissionRequest {

        private final WeakReference<AddUserPostFragment> fragmentRef;

        private PermissionRetryCallback(AddUserPostFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            AddUserPostFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            // Uses request code 0 like the first request, so the result reaches
            // onStoragePermissionResult.
            fragment.requestPermissions(getStoragePermissions(), 0);
        }

        @Override
        public void cancel() {
            AddUserPostFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            fragment.showPermissionDenied();
        }
    }
}
