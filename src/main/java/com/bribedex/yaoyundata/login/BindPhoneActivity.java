/*
 * Lets a user bind a phone number to the openId passed in the launch extras. The send button
 * requests an SMS code and runs a 60-second countdown on itself. The confirm button validates the
 * inputs and posts phone, code, openId and role. If the bind succeeds and the server's role equals
 * the "role" extra, the role and token are saved, then a user-info request stores dueTime, userId
 * and phone and opens MainActivity. isCountDown is shared by the timer callbacks, the click
 * handler and onDestroy so that any of them can stop a running countdown and restore the button.
 */
package com.bribedex.yaoyundata.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.MainActivity;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.UserInfoRes;
import com.veldatec.creditmaster.retrofit.response.WxLoginRes;
import com.veldatec.creditmaster.retrofit.response.WxSendBindRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private String roleType;
    private String openId;

    /**
     * The bundle should carry "role" and "openId"; onCreate reads both back from the intent, and
     * bindPhone later sends them to the server.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * True from the first onTick until onFinish runs; the confirm click and onDestroy use it to
     * tell whether the timer must be stopped.
     */
    private boolean isCountDown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();
        // The role picked on the login screen is sent as "type" when binding, and later compared
        // with the role the server returns.
        roleType = getIntent().getStringExtra("role");
        // With no extras openId stays null, and the bind request then carries a null "openId"
        // value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            openId = bundle.getString("openId");
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_send, R.id.tv_sure})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_send:
                // A click rejected by noDoubleClick ends here, before any validation or request.
                if (!ClickDelayedUtil.noDoubleClick(v))
                    return;
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入手机号");
                    return;
                }
                // Only the length is checked, so any 11-character entry reaches sendSms, while a
                // 10-character one gets the format toast.
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.getInstance().show(this, "手机号格式不正确");
                    return;
                }
                sendSms(etPhone.getText().toString());
                break;
            case R.id.tv_sure:
                if (!ClickDelayedUtil.noDoubleClick(v))
                    return;
                // cancel() on an Android CountDownTimer does not call onFinish, so onFinish is
                // called by hand to re-enable the send button and clear isCountDown. This happens
                // before validation, so the countdown resets even when a check below fails.
                if (isCountDown) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入手机号");
                    return;
                }
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.getInstance().show(this, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入验证码");
                    return;
                }
                bindPhone(etPhone.getText().toString(), etCode.getText().toString(), openId, roleType);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onTick no longer updates tvSend after the activity is
        // destroyed.
        if (isCountDown) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * Runs for 60 s with a tick each second; the label uses whole seconds rounded down, e.g. 59400
     * ms left gives "重发(59s)". The button stays disabled until onFinish.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            isCountDown = true;
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            tvSend.setText("重发" + "(" + time + "s" + ")");
            tvSend.setEnabled(false);
        }

        @Override
        public void onFinish() {
            isCountDown = false;
            tvSend.setText("重新获取");
            tvSend.setEnabled(true);
        }
    };

    /**
     * On code 1 the countdown starts; if the data says isNeedChange, LoginActivity is opened on
     * top of this screen, otherwise the server message is shown. On any other code the send button
     * is restored exactly as onFinish would do it.
     */
    private void sendSms(String phone) {
        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("phone", phone);
        JlhbHttpMethods.getInstance().sendBindSms(new ProgressObserver(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse bean) {
                if (bean.getCode() == 1) {
                    countDownTimer.start();
                    // Assumes the data of a successful reply is a WxSendBindRes; any other type
                    // throws ClassCastException.
                    if (((WxSendBindRes) (bean.getData())).isNeedChange()) {
                        LoginActivity.openActivity(BindPhoneActivity.this);
                    } else {
                        ToastUtils.getInstance().show(BindPhoneActivity.this, bean.getMsg());
                    }
                } else {
                    isCountDown = false;
                    tvSend.setText("重新获取");
                    tvSend.setEnabled(true);
                    Toast.makeText(BindPhoneActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this, true, false), codeMap);
    }

    /**
     * roleType must be non-null here, because the response handler calls roleType.equals on it.
     */
    private void bindPhone(String phone, String code, String openId, String roleType) {
        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("phone", phone);
        codeMap.put("code", code);
        codeMap.put("openId", openId);
        codeMap.put("type", roleType);
        JlhbHttpMethods.getInstance().wxBindPhone(new ProgressObserver(new ObserverOnNextListener<BaseResponse>() {

            @Override
            public void onNext(BaseResponse respone) {
                // The data is cast before the code is checked, so even a failure reply must carry
                // a WxLoginRes or null.
                final WxLoginRes loginRes = (WxLoginRes) respone.getData();
                if (respone.getCode() == 1) {
                    if (loginRes != null) {
                        if (loginRes == null) return;
                        // A reply without a user ends here, with nothing saved and no message
                        // shown.
                        if (loginRes.getUser() == null) return;
                        String type = loginRes.getUser().getType();
                        // When the server's role differs from the one picked at login, only a
                        // dialog is shown. Nothing is saved and no token is stored.
                        if (!roleType.equals(type)) {
                            DialogFragmentHelper.showLoginErrorTipsDialog(BindPhoneActivity.this, type);
                        } else {
                            SpEditor.getInstance(BindPhoneActivity.this).saveStringInfo("role", loginRes.getUser().getType());
                            SpEditor.getInstance(getApplicationContext()).saveStringInfo("token", loginRes.getToken());
                            // User info is requested only after the role and token are stored, and
                            // it is this step that opens MainActivity.
                            getUserInfo();
                        }
                    }
                } else {
                    Toast.makeText(BindPhoneActivity.this, respone.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this, true, false), codeMap);
    }

    /**
     * On code 1 with a non-null user it stores dueTime, userId and phone, opens MainActivity with
     * an empty bundle and finishes. Any other outcome leaves the user on this screen with the
     * token already saved.
     */
    private void getUserInfo() {
        JlhbHttpMethods.getInstance().userInfo(new ProgressObserver(new ObserverOnNextListener<BaseResponse>() {

            @Override
            public void onNext(BaseResponse bean) {
                if (bean.getCode() == 1) {
                    UserInfoRes.DataBean userInfo = ((UserInfoRes) (bean.getData())).getUser();
                    if (userInfo != null) {
                        SpEditor.getInstance(BindPhoneActivity.this).saveStringInfo("dueTime", userInfo.getDueTime());
                        SpEditor.getInstance(BindPhoneActivity.this).saveStringInfo("userId", userInfo.getId());
                        SpEditor.getInstance(BindPhoneActivity.this).saveStringInfo("phone", userInfo.getPhone());
                        MainActivity.openActivity(BindPhoneActivity.this, new Bundle());
                        finish();
                    }
                }
            }
        }, this, false, false));
    }
}
