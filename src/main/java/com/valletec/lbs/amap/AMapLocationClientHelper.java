/*
 * Creates an AMap location client and sets the privacy flags before building it. It then
 * configures the client for one high-accuracy fix, with AMapLocationCallBack as listener, and
 * starts it at once. getInstance builds the shared instance on the first call that has a non-null
 * context; with a null context it returns null until a later call supplies one. start and stop do
 * nothing if the client failed to build.
 */
package com.valletec.lbs.amap;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public class AMapLocationClientHelper {

    private static volatile AMapLocationClientHelper instance = null;

    public AMapLocationClientHelper(Context context) {
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        try {
            mLocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mLocationClient != null) {
            mLocationClient.setLocationListener(AMapLocationCallBack.getInstance());
            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Once mode gives one fix per startLocation, so start must be called again to get a
            // fresh location.
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // Starting here means the first getInstance call already requests a location.
            start();
        }

    }

    public static AMapLocationClientHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AMapLocationClientHelper.class) {
                if (instance == null) {
                    if (context != null) {
                        instance = new AMapLocationClientHelper(context);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Assigned in the constructor; null when building the client failed.
     */
    private AMapLocationClient mLocationClient;

    public void start() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }


}
