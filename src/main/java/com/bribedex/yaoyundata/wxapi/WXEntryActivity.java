/*
 * Receives WeChat's callback for login authorization and for shares, turns a successful result
 * into a WXRespTypeEvent on EventBus, and closes itself. Failed or cancelled results post nothing,
 * so listeners see only successes.
 */
package com.bribedex.yaoyundata.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.bribedex.yaoyundata.event.WXRespTypeEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录授权与分享的回调页：授权成功发出 WXRespTypeEvent("1", code)，分享成功发出 "2"
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatUtil.APP_ID, false);
        // The callback arrives in the launch intent, and handleIntent decodes it and calls onReq
        // or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                // For a login, the authorization code travels in the event. Share events carry an
                // empty string instead.
                EventBus.getDefault().post(new WXRespTypeEvent("1", ((SendAuth.Resp) baseResp).code));
            } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                EventBus.getDefault().post(new WXRespTypeEvent("2", ""));
            }
        }
        // Finishes for every response, successful or not.
        finish();
    }
}
