/*
 * Runs the storage-permission flow for CommonPdfActivity. getPermissionWithPermissionCheck calls
 * getPermission at once, shows the rationale with a pending request, or asks the system.
 * onRequestPermissionsResult turns the system's answer into getPermission or one of the two denial
 * toasts, and request code 2 ties each request to its result.
 */
package com.bribedex.yaoyundata.home;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({ "unused", "deprecation" })
final class CommonPdfActivityPermissionsDispatcher {


  private static final int REQUEST_GETPERMISSION = 2;

  // Both permissions must be granted before getPermission runs.
  private static final String[] PERMISSION_GETPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private CommonPdfActivityPermissionsDispatcher() {
  }

  static void getPermissionWithPermissionCheck(CommonPdfActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSION)) {
      target.getPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSION)) {
        target.showRationaleForLocation(new CommonPdfActivityGetPermissionPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(CommonPdfActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSION:
        // verifyPermissions succeeds only when every result entry is granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getPermission();
        } else {
          // After a denial, no rationale means the user chose not to be asked again.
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

  private static final class CommonPdfActivityGetPermissionPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a finished activity alive; proceed and cancel
     * do nothing once it is gone.
     */
    private final WeakReference<CommonPdfActivity> weakTarget;

    private CommonPdfActivityGetPermissionPermissionRequest(CommonPdfActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      CommonPdfActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSION, REQUEST_GETPERMISSION);
    }

    @Override
    public void cancel() {
      CommonPdfActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
