// Stand-in for the AMap location SDK (needs a device and AMap's service): told each location fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
