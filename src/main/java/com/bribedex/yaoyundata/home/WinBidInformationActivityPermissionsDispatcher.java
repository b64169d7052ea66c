/*
 * Gates the activity's getPermission() call behind the read and write external-storage
 * permissions. It follows the same pattern as the location gate, using request code 9. The check
 * entry point runs the action directly, offers a rationale through the activity's
 * showRationaleForLocation, or asks the system. Results forwarded by the activity go through
 * onRequestPermissionsResult. That method calls getPermission() on a full grant and one of two
 * denial callbacks otherwise.
 */
package com.bribedex.yaoyundata.home;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WinBidInformationActivityPermissionsDispatcher {
  private static final int REQUEST_GETPERMISSION = 9;

  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private WinBidInformationActivityPermissionsDispatcher() {
  }

  /**
   * Both storage permissions must already be granted for getPermission() to run without a prompt.
   */
  static void getPermissionWithPermissionCheck(WinBidInformationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
      target.showRationaleForLocation(new WinBidInformationActivityGetPermissionPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }
  }

  static void onRequestPermissionsResult(WinBidInformationActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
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

  private static final class WinBidInformationActivityGetPermissionPermissionRequest implements PermissionRequest {
    /**
     * Weak reference, so proceed or cancel arriving after the activity is gone is a no-op rather
     * than a call on a dead screen.
     */
    private final WeakReference<WinBidInformationActivity> weakTarget;

    private WinBidInformationActivityGetPermissionPermissionRequest(WinBidInformationActivity target) {
      this.weakTarget = new WeakReference<WinBidInformationActivity>(target);
    }

    @Override
    public void proceed() {
      WinBidInformationActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }

    @Override
    public void cancel() {
      WinBidInformationActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
