/*
 * Lazily creates one IWXAPI for the app ID and answers whether WeChat is installed.
 */
package com.bribedex.yaoyundata.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信工具：应用ID与是否安装微信
 */
public class WeChatUtil {

    /**
     * MainApplication 向微信注册的应用ID
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    private static WeChatUtil instance;

    private IWXAPI api;

    private WeChatUtil(Context context) {
        // The application context is used so that the cached instance does not hold the first
        // caller's activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, false);
    }

    public static WeChatUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatUtil(context);
        }
        return instance;
    }

    public boolean isWeiXinAppInstall() {
        return api.isWXAppInstalled();
    }
}
