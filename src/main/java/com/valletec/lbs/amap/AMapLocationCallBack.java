/*
 * Acts as one shared listener for AMap location updates. It copies each update into the app's own
 * Location and hands it to the registered AMapLocationCallbackWrapper. The wrapper is held through
 * a SoftReference, so the garbage collector may clear it; later updates are then dropped and
 * lastLocation is not recorded. setCallbackWrapper replaces any earlier wrapper, and
 * AMapLocationClientHelper installs getInstance() as its client's listener.
 */
package com.valletec.lbs.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import java.lang.ref.SoftReference;

public class AMapLocationCallBack implements AMapLocationListener {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile AMapLocationCallBack instance = null;

    private AMapLocationCallBack() {
    }

    public static AMapLocationCallBack getInstance() {
        if (instance == null) {
            synchronized (AMapLocationCallBack.class) {
                if (instance == null) {
                    instance = new AMapLocationCallBack();
                }
            }
        }
        return instance;
    }

    private SoftReference<AMapLocationCallbackWrapper> mSoftLocationCallback;

    public void setCallbackWrapper(AMapLocationCallbackWrapper wrapper) {
        mSoftLocationCallback = new SoftReference<>(wrapper);
    }


    private Location lastLocation;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Read once into a local, so a concurrent setCallbackWrapper cannot swap the reference
        // between the null check and get.
        SoftReference<AMapLocationCallbackWrapper> softCallback = mSoftLocationCallback;
        AMapLocationCallbackWrapper wrapper = softCallback != null ? softCallback.get() : null;
        if (wrapper != null) {
            Location location = new Location();
            location.setProvince(aMapLocation.getProvince());
            location.setCity(aMapLocation.getCity());
            // cityCode is filled from the ad code, not from the city code.
            location.setCityCode(aMapLocation.getAdCode());
            location.setDistrict(aMapLocation.getDistrict());
            location.setLatitude(aMapLocation.getLatitude());
            location.setLongitude(aMapLocation.getLongitude());
            location.setAddress(aMapLocation.getAddress());
            location.setStreet(aMapLocation.getStreet());

            lastLocation = location;
            wrapper.onLocationChanged(location);
        }
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }
}
