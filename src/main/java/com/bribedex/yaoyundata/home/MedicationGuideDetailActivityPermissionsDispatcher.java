/*
 * Drives the runtime request for both storage permissions on behalf of
 * MedicationGuideDetailActivity. getPermissionWithPermissionCheck does one of three things: it
 * calls getPermission at once, hands a request object to the rationale handler, or asks the
 * system. The activity must pass its onRequestPermissionsResult here. There, request code 6 routes
 * to getPermission, the never-ask-again handler, or the denied handler.
 */
package com.bribedex.yaoyundata.home;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MedicationGuideDetailActivityPermissionsDispatcher {
  /**
   * Identifies this request in onRequestPermissionsResult; any other request code is ignored.
   */
  private static final int REQUEST_GETPERMISSION = 6;

  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private MedicationGuideDetailActivityPermissionsDispatcher() {
  }

  static void getPermissionWithPermissionCheck(MedicationGuideDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
        target.showRationaleForLocation(new MedicationGuideDetailActivityGetPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(MedicationGuideDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getPermission();
      } else {
          // After a denial, a rationale that is no longer offered means the user chose not to be
          // asked again.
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

  private static final class MedicationGuideDetailActivityGetPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a destroyed activity alive; proceed and
     * cancel then do nothing.
     */
    private final WeakReference<MedicationGuideDetailActivity> weakTarget;

    private MedicationGuideDetailActivityGetPermissionPermissionRequest(MedicationGuideDetailActivity target) {
      this.weakTarget = new WeakReference<MedicationGuideDetailActivity>(target);
    }

    @Override
    public void proceed() {
      MedicationGuideDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }

    @Override
    public void cancel() {
      MedicationGuideDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
