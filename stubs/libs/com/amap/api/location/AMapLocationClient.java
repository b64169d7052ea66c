// Stand-in for the AMap location SDK (needs a device and AMap's service): startLocation() reports, on
// the main thread, the last location Android's LocationManager knows (GPS, else network provider)
// with the address Android's Geocoder gives for it (province = admin area, city = locality,
// adCode = postal code, district = sub-locality, street = thoroughfare, address = first address
// line; empty when it gives none), or a fix with ERROR_CODE_NO_LOCATION when it knows no location.
// The client can be made only after updatePrivacyShow(.., true, true) and updatePrivacyAgree(.., true).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("the location privacy terms were not shown and agreed");
        }
        this.context = context.getApplicationContext();
        geocoder = new Geocoder(this.context, Locale.getDefault());
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        });
    }

    public void stopLocation() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    private AMapLocation locate() {
        Location known = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (known == null) {
                known = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // No location permission: reported below as no location.
        }
        if (known == null) {
            AMapLocation none = new AMapLocation("amap");
            none.setErrorCode(AMapLocation.ERROR_CODE_NO_LOCATION);
            none.setErrorInfo("no location known");
            return none;
        }
        AMapLocation fix = new AMapLocation(known);
        try {
            List<Address> addresses = geocoder.getFromLocation(known.getLatitude(), known.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                fix.setProvince(orEmpty(address.getAdminArea()));
                fix.setCity(orEmpty(address.getLocality()));
                fix.setAdCode(orEmpty(address.getPostalCode()));
                fix.setDistrict(orEmpty(address.getSubLocality()));
                fix.setStreet(orEmpty(address.getThoroughfare()));
                fix.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
            }
        } catch (IOException e) {
            // The geocoder is unavailable: the fix keeps empty address fields.
        }
        return fix;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
