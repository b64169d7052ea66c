/*
 * Routes the activity's storage permission request. getPermissionWithPermissionCheck either calls
 * getPermission straight away, shows the rationale, or asks the system.
 * onRequestPermissionsResult, called from the activity, maps the reply to getPermission,
 * onLocationNeverAskAgain or onLocationPermissionDenied. Read and write storage permissions are
 * requested and checked together under one request code.
 */
package com.bribedex.yaoyundata.home;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BiddingInformationDetailActivityPermissionsDispatcher {
  /**
   * Request code 0 must match the case in onRequestPermissionsResult; any other code falls to
   * default and is ignored.
   */
  private static final int REQUEST_GETPERMISSION = 0;

  private static final String[] PERMISSION_GETPERMISSION = new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private BiddingInformationDetailActivityPermissionsDispatcher() {
  }

  static void getPermissionWithPermissionCheck(BiddingInformationDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      // A rationale is offered when the system asks for one; the request object lets the activity
      // go on to the system request or cancel later.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
        target.showRationaleForLocation(new BiddingInformationDetailActivityGetPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(BiddingInformationDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
      // verifyPermissions needs every entry granted, so a single denial fails the check.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getPermission();
      } else {
        // When a rationale is no longer offered after a denial, the user chose not to be asked
        // again.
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

  private static final class BiddingInformationDetailActivityGetPermissionPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a pending request does not keep a destroyed activity alive; proceed and
     * cancel do nothing once the activity is collected.
     */
    private final WeakReference<BiddingInformationDetailActivity> weakTarget;

    private BiddingInformationDetailActivityGetPermissionPermissionRequest(BiddingInformationDetailActivity target) {
      this.weakTarget = new WeakReference<BiddingInformationDetailActivity>(target);
    }

    @Override
    public void proceed() {
      BiddingInformationDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }

    @Override
    public void cancel() {
      BiddingInformationDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
