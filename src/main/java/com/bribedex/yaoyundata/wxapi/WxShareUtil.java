/*
 * Shares web pages to WeChat through the API object held in MainApplication.mWXApi. The instance
 * keeps no state of its own.
 */
package com.bribedex.yaoyundata.wxapi;

import android.content.Context;

import com.bribedex.yaoyundata.MainApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 微信分享：网页分享到好友（scene 0）或朋友圈（scene 1），经 MainApplication 注册的 mWXApi 发出，结果由 WXEntryActivity 回调
 */
public class WxShareUtil {

    private static WxShareUtil instance;

    public static WxShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WxShareUtil();
        }
        return instance;
    }

    public boolean isWeiXinAppInstall() {
        return MainApplication.mWXApi.isWXAppInstalled();
    }

    public void shareWebPage(String url, String title, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond time makes the transaction string differ between calls, so responses can
        // be told apart.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Scene 1 goes to the timeline, and any other number, not only 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // The result comes back later through WXEntryActivity, which posts a type "2" event on
        // success.
        MainApplication.mWXApi.sendReq(req);
    }
}
