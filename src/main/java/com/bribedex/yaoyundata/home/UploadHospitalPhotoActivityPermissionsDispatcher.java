/*
 * Gates the activity's location() call behind the fine and coarse location permissions.
 * locationWithPermissionCheck runs location() at once when both are already held. When the
 * platform asks for a rationale, it hands the activity a request object to show one. Otherwise it
 * asks the system directly with request code 8. The activity must forward its permission results
 * to onRequestPermissionsResult, which routes them to location(), the denied callback or the
 * never-ask-again callback.
 */
package com.bribedex.yaoyundata.home;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UploadHospitalPhotoActivityPermissionsDispatcher {
    private static final int REQUEST_LOCATION = 8;

    private static final String[] PERMISSION_LOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private UploadHospitalPhotoActivityPermissionsDispatcher() {
    }

    /**
     * hasSelfPermissions passes only when every listed permission is granted, so holding coarse
     * location alone still leads to a prompt.
     */
    static void locationWithPermissionCheck(UploadHospitalPhotoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
            target.location();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
            target.showRationaleForLocation(new UploadHospitalPhotoActivityLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, 8);
        }
    }

    /**
     * Any request code other than REQUEST_LOCATION matches no case and is ignored.
     */
    static void onRequestPermissionsResult(UploadHospitalPhotoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.location();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationPermissionDenied();
                }
                break;
        }
    }

    private static final class UploadHospitalPhotoActivityLocationPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
         * cancel do nothing once it has been collected.
         */
        private final WeakReference<UploadHospitalPhotoActivity> weakTarget;

        private UploadHospitalPhotoActivityLocationPermissionRequest(UploadHospitalPhotoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            UploadHospitalPhotoActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, 8);
            }
        }

        public void cancel() {
            UploadHospitalPhotoActivity target = this.weakTarget.get();
            if (target != null) {
                target.onLocationPermissionDenied();
            }
        }
    }
}
