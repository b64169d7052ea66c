/*
 * Receives WeChat's payment callback, maps the error code to a WXPayEvent status and closes
 * itself. Responses of other command types post nothing.
 */
package com.bribedex.yaoyundata.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.bribedex.yaoyundata.event.WXPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页：发出 WXPayEvent，"1" 成功(0)，"2" 失败(-1)，"3" 取消(-2)
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatUtil.APP_ID, false);
        // handleIntent reads the result from the launch intent and calls onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new WXPayEvent("1", baseResp.errStr));
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                EventBus.getDefault().post(new WXPayEvent("3", baseResp.errStr));
            } else {
                // Any code other than success or user cancel, not only -1, is reported as "2",
                // with the SDK's errStr as the message.
                EventBus.getDefault().post(new WXPayEvent("2", baseResp.errStr));
            }
        }
        // Closes after every response, whether paid or not.
        finish();
    }
}
