/*
 * Resets a password by phone. The send button requests an SMS code and runs a 60-second countdown
 * on itself; the confirm button checks phone, code and a 6–16 character password before posting
 * them. A phone saved earlier under "phone" is filled in and locked when the screen opens.
 * isCountDown is shared by the timer callbacks, the click handler and onDestroy so a running
 * countdown can be stopped and the button restored. A successful reset shows the server message
 * and closes the screen; a failure only shows the message.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity {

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
    @BindView(R.id.et_pwd)
    EditText etPwd;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    private boolean isCountDown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // "phone" is the key BindPhoneActivity writes after loading user info. When it holds a
        // value the field is disabled, so the reset can target only that number.
        String phone = SpEditor.getInstance(this).loadStringInfo("phone");
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setEnabled(false);
        } else {
            etPhone.setEnabled(true);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_send, R.id.tv_sure})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_send:
                if (!ClickDelayedUtil.noDoubleClick(v))
                    return;
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入手机号");
                    return;
                }
                // Only the length is checked; any 11 characters pass.
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.getInstance().show(this, "手机号格式不正确");
                    return;
                }
                sendSms(etPhone.getText().toString());
                break;
            case R.id.tv_sure:
                if (!ClickDelayedUtil.noDoubleClick(v))
                    return;
                // cancel() does not invoke onFinish, so onFinish is called directly to clear
                // isCountDown and re-enable the send button before the checks run.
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
                if (TextUtils.isEmpty(etPwd.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入密码");
                    return;
                }
                // Both bounds are inclusive: 6 and 16 characters pass, while 5 or 17 get the
                // length toast.
                if (etPwd.getText().toString().length() < 6 || etPwd.getText().toString().length() > 16) {
                    ToastUtils.getInstance().show(this, "密码长度不正确");
                    return;
                }
                findPwd(etPhone.getText().toString(), etCode.getText().toString(), etPwd.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer writes to tvSend after the activity is destroyed.
        if (isCountDown) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * 60 s total with one tick per second; e.g. 42800 ms left shows "重发(42s)" on a disabled
     * button.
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
     * Uses the sendLogin request rather than the bind-SMS one. On code 1 it starts the countdown;
     * otherwise it restores the button the same way onFinish does. The server message is shown in
     * both cases.
     */
    private void sendSms(String phone) {
        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("phone", phone);
        JlhbHttpMethods.getInstance().sendLogin(new ProgressObserver(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse bean) {
                if (bean.getCode() == 1) {
                    countDownTimer.start();
                    ToastUtils.getInstance().show(ForgetPwdActivity.this, bean.getMsg());
                } else {
                    isCountDown = false;
                    tvSend.setText("重新获取");
                    tvSend.setEnabled(true);
                    ToastUtils.getInstance().show(ForgetPwdActivity.this, bean.getMsg());
                }
            }
        }, this, true, false), codeMap);
    }

    /**
     * The password travels as typed under "password". The screen closes only when the reply code
     * is 1.
     */
    private void findPwd(String phone, String code, String pwd) {
        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("phone", phone);
        codeMap.put("code", code);
        codeMap.put("password", pwd);
        JlhbHttpMethods.getInstance().findPwd(new ProgressObserver(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse bean) {
                if (bean.getCode() == 1) {
                    ToastUtils.getInstance().show(ForgetPwdActivity.this, bean.getMsg());
                    finish();
                } else {
                    ToastUtils.getInstance().show(ForgetPwdActivity.this, bean.getMsg());
                }
            }
        }, this, true, false), codeMap);
    }
}
