/*
 * Runs the storage-permission check in front of MyInviteActivity.getPermission.
 * getPermissionWithPermissionCheck calls getPermission at once when both permissions are held.
 * Otherwise it either hands a PermissionRequest to the activity's rationale method or asks the
 * system directly. The activity forwards the system answer to onRequestPermissionsResult, which
 * matches it by REQUEST_GETPERMISSION and calls the granted, denied or never-ask-again method.
 */
package com.bribedex.yaoyundata.mine;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MyInviteActivityPermissionsDispatcher {
    private static final String[] PERMISSION_GETPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code used by both request paths and checked in onRequestPermissionsResult; a result
     * carrying another code is ignored.
     */
    private static final int REQUEST_GETPERMISSION = 7;

    private MyInviteActivityPermissionsDispatcher() {
    }

    static void getPermissionWithPermissionCheck(MyInviteActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
            target.getPermission();
        } else {
            // On the rationale path nothing is requested yet; the activity decides by calling
            // proceed or cancel on the request object.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
                target.showRationaleForLocation(new MyInviteActivityGetPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(MyInviteActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPERMISSION:
                // verifyPermissions needs every entry granted, so granting read but not write
                // counts as a refusal.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getPermission();
                } else {
                    // No rationale after a refusal means the user chose not to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.onLocationPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class MyInviteActivityGetPermissionPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a pending request does not keep a finished activity alive; proceed
         * and cancel do nothing once it is gone.
         */
        private final WeakReference<MyInviteActivity> weakTarget;

        private MyInviteActivityGetPermissionPermissionRequest(MyInviteActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MyInviteActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
            }

        }

        @Override
        public void cancel() {
            MyInviteActivity target = this.weakTarget.get();
            if (target != null) {
                target.onLocationPermissionDenied();
            }

        }
    }
}
