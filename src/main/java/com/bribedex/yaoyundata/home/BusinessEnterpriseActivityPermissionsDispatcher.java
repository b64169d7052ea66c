/*
 * Asks for the storage read and write permissions before running
 * BusinessEnterpriseActivity.getPermission, and routes every other outcome to the activity's
 * rationale, denial and never-ask-again callbacks. getPermissionWithPermissionCheck starts the
 * flow. The system answers later through onRequestPermissionsResult, which the activity must
 * forward with the same request code. A PermissionRequest passed to the rationale callback lets
 * the user's choice either resume the request or report a denial.
 */
package com.bribedex.yaoyundata.home;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BusinessEnterpriseActivityPermissionsDispatcher {
	/**
	 * Request code that ties the permission prompt to its result; onRequestPermissionsResult
	 * ignores any other code.
	 */
	private static final int REQUEST_GETPERMISSION = 1;

	private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};

	private BusinessEnterpriseActivityPermissionsDispatcher() {
	}

	static void getPermissionWithPermissionCheck(@NonNull BusinessEnterpriseActivity target) {
		// When both permissions are already granted, the action runs at once with no prompt.
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
			target.getPermission();
		} else  if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
			// After an earlier denial the activity shows its rationale first, then continues
			// through proceed or cancel on the request object.
			target.showRationaleForLocation(new BusinessEnterpriseActivityGetPermissionPermissionRequest(target));
		} else {
			ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
		}
	}

	static void onRequestPermissionsResult(@NonNull BusinessEnterpriseActivity target, int requestCode,
			@NonNull int[] grantResults) {
		switch (requestCode) {
			case REQUEST_GETPERMISSION:
			if (PermissionUtils.verifyPermissions(grantResults)) {
					target.getPermission();
				} else {
				// A denial with no rationale to show means the system will not prompt again, so
				// the never-ask-again path is taken instead of the plain denial.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
						target.onLocationNeverAskAgain();
					} else {
					target.onLocationPermissionDenied();
				}
			}
			default:
			break;
		}
	}

	private static final class BusinessEnterpriseActivityGetPermissionPermissionRequest implements PermissionRequest {
		/**
		 * Held weakly so a pending rationale does not keep a finished activity alive; proceed and
		 * cancel do nothing once the activity has been collected.
		 */
		private final WeakReference<BusinessEnterpriseActivity> weakTarget;

		private BusinessEnterpriseActivityGetPermissionPermissionRequest(BusinessEnterpriseActivity target) {
			this.weakTarget = new WeakReference<BusinessEnterpriseActivity>(target);
		}

		@Override
		public void proceed() {
			BusinessEnterpriseActivity target = weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
		}

		@Override
		public void cancel() {
			BusinessEnterpriseActivity target = weakTarget.get();
			if (target == null) return;
		target.onLocationPermissionDenied();
		}
	}
}
