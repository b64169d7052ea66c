// Stand-in for the WeChat open SDK (the WeChat app is absent here): the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands a request to WeChat, whose answer comes back to the app's wxapi callback screen. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the intent that started a callback screen; false if it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
