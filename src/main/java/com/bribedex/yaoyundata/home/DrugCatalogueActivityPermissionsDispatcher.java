/*
 * Guards the catalogue activity's getPermission call behind the external storage read and write
 * permissions. getPermissionWithPermissionCheck runs it at once when both are held. When the
 * platform says to explain, it hands the activity's rationale handler a request that can be
 * retried, and otherwise it asks the system with request code 4. The activity must forward its
 * permission results to onRequestPermissionsResult. That method reruns getPermission on a full
 * grant, or sends a denial to one of two callbacks depending on whether the system would still
 * show a rationale.
 */
package com.bribedex.yaoyundata.home;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class DrugCatalogueActivityPermissionsDispatcher {
    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code fall to
     * the default branch and are ignored.
     */
    private static final int REQUEST_GETPERMISSION = 4;

    private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private DrugCatalogueActivityPermissionsDispatcher() {
    }

    static void getPermissionWithPermissionCheck(DrugCatalogueActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
            target.getPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
            target.showRationaleForLocation(new DrugCatalogueActivityGetPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
        }
    }

    static void onRequestPermissionsResult(DrugCatalogueActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPERMISSION:
                // verifyPermissions needs every result granted, so denying either of the two
                // permissions leads to the denial branches.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class DrugCatalogueActivityGetPermissionPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale prompt does not keep a finished activity alive; both
         * proceed and cancel quietly do nothing once it has been collected.
         */
        private final WeakReference<DrugCatalogueActivity> weakTarget;

        private DrugCatalogueActivityGetPermissionPermissionRequest(DrugCatalogueActivity target) {
            this.weakTarget = new WeakReference<DrugCatalogueActivity>(target);
        }

        @Override
        public void proceed() {
            DrugCatalogueActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
        }

        @Override
        public void cancel() {
            DrugCatalogueActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onLocationPermissionDenied();
        }
    }
}
