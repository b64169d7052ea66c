/*
 * Receives the locations converted by AMapLocationCallBack.
 */
package com.valletec.lbs.amap;

public interface AMapLocationCallbackWrapper {

    void onLocationChanged(Location Location);
}
