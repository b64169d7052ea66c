// Stand-in for the WeChat open SDK: the WeChat app is absent here, so the IWXAPI made here plays its
// part. WeChat counts as installed. sendReq answers at once by starting the app's callback screen
// <app package>.wxapi.WXEntryActivity (login: a SendAuth.Resp with errCode 0 and a fresh auth code
// "<WeChat user>.<random>", one WeChat user per app install, kept in its preferences; share: a
// SendMessageToWX.Resp with errCode 0) or <app package>.wxapi.WXPayEntryActivity (pay: a PayResp
// with errCode -2, cancelled, so nothing is ever paid); handleIntent rebuilds that answer from the
// intent's extras and gives it to the screen's onResp.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

/**
 * Both createWXAPI overloads ignore appId and checkSignature and give a WXApi bound to the
 * context. sendReq packs the request type, the transaction and its made-up answer into intent
 * extras under wxstub_ keys, and handleIntent reads those same extras back, so it refuses any
 * intent that lacks the wxstub_type extra.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context);
    }

    private static class WXApi implements IWXAPI {

        private static final String EXTRA_TYPE = "wxstub_type";
        private static final String EXTRA_ERR_CODE = "wxstub_err_code";
        private static final String EXTRA_ERR_STR = "wxstub_err_str";
        private static final String EXTRA_TRANSACTION = "wxstub_transaction";
        private static final String EXTRA_CODE = "wxstub_code";
        private static final String EXTRA_STATE = "wxstub_state";
        private static final String EXTRA_PREPAY_ID = "wxstub_prepay_id";

        private final Context context;

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // The real SDK checks whether the WeChat app is on the device; this one answers true
            // even when WeChat is absent.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            String appPackage = context.getPackageName();
            Intent intent = new Intent()
                    .putExtra(EXTRA_TYPE, req.getType())
                    .putExtra(EXTRA_TRANSACTION, req.transaction);
            if (req instanceof PayReq) {
                intent.setClassName(appPackage, appPackage + ".wxapi.WXPayEntryActivity")
                        .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL)
                        .putExtra(EXTRA_ERR_STR, "用户取消")
                        .putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
            } else {
                intent.setClassName(appPackage, appPackage + ".wxapi.WXEntryActivity")
                        .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                if (req instanceof SendAuth.Req) {
                    SharedPreferences prefs = context.getSharedPreferences("wxstub", Context.MODE_PRIVATE);
                    if (!prefs.contains("user")) {
                        prefs.edit().putString("user", UUID.randomUUID().toString().replace("-", "")).commit();
                    }
                    intent.putExtra(EXTRA_CODE, prefs.getString("user", "") + "." + UUID.randomUUID().toString().replace("-", ""))
                            .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
                }
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp;
            switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(EXTRA_CODE);
                    auth.state = intent.getStringExtra(EXTRA_STATE);
                    resp = auth;
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    PayResp pay = new PayResp();
                    pay.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
                    resp = pay;
                    break;
                default:
                    resp = new SendMessageToWX.Resp();
                    break;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
