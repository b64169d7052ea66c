/*
 * Gates the activity's getPermission call behind the two external-storage permissions.
 * getPermissionWithPermissionCheck runs it at once when both are already held. Otherwise it either
 * hands the activity a request object for its rationale UI or asks the system directly. The
 * activity must forward its permission result to onRequestPermissionsResult, which matches request
 * code 5 and either runs getPermission or reports a denial, telling a permanent refusal apart by
 * whether a rationale would still be shown.
 */
package com.bribedex.yaoyundata.home;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MedicalStructureActivityPermissionsDispatcher {

	/**
	 * Request code that ties the system's result callback back to this permission group;
	 * onRequestPermissionsResult ignores any other code.
	 */
	private static final int REQUEST_GETPERMISSION = 5;

	private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

	private MedicalStructureActivityPermissionsDispatcher() {
	}

	static void getPermissionWithPermissionCheck(MedicalStructureActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
			target.getPermission();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
				// The request object holds the activity only weakly, so a rationale dialog
				// answered after the activity is gone does nothing.
				target.showRationaleForLocation(new MedicalStructureActivityGetPermissionPermissionRequest(target));
			} else {
				ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
			}
		}
	}

	static void onRequestPermissionsResult(MedicalStructureActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_GETPERMISSION:
				// Both permissions must be granted for getPermission to run; a partial grant goes
				// down the denial path.
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.getPermission();
				} else {
					// After a denial, no rationale to show means the user chose not to be asked
					// again, so that case goes to onLocationNeverAskAgain instead of the plain
					// denial callback.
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

	private static final class MedicalStructureActivityGetPermissionPermissionRequest implements PermissionRequest {
		private final WeakReference<MedicalStructureActivity> weakTarget;

		private MedicalStructureActivityGetPermissionPermissionRequest(MedicalStructureActivity target) {
			this.weakTarget = new WeakReference<MedicalStructureActivity>(target);
		}

		@Override
		public void proceed() {
			MedicalStructureActivity target = weakTarget.get();
			// Null once the activity has been collected, and then the user's answer is dropped.
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
		}

		@Override
		public void cancel() {
			MedicalStructureActivity target = weakTarget.get();
			if (target == null) return;
			target.onLocationPermissionDenied();
		}
	}
}
