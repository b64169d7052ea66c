/*
 * Drives one screen in two modes chosen by the "type" extra: "1" registers an account by phone,
 * SMS code, role and optional inviter, and any other value sets a password by phone, SMS code and
 * a repeated password. onCreate picks the mode and shows or hides the matching views, and a single
 * click handler then routes every button. The send button requests an SMS code and, on a response
 * code of 1, starts a shared 60-second countdown that locks the button. The submit button checks
 * fields in a fixed order and then calls register or setPwd. Role choice, agreement tick and
 * countdown state live in fields that the handler and the network callbacks read.
 */
package com.bribedex.yaoyundata.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.WebViewActivity;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.utils.PhoneTool;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.img_customer)
    ImageView imgCustomer;
    @BindView(R.id.ll_line_tips)
    LinearLayout llLineTips;
    @BindView(R.id.tv_title_tips)
    TextView tvTitleTips;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.ll_select_role)
    LinearLayout llSelectRole;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.et_pwd_sure)
    EditText etPwdSure;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.img_choice)
    ImageView imgChoice;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;
    @BindView(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;


    /**
     * Whether the agreement box is ticked; starts false, flips on each tap of rl_choice, and is
     * checked only before registering.
     */
    private boolean isCheck;
    /**
     * "1", "2" or "3" from the three role buttons; null until one is tapped, which blocks
     * registration, and after registration it decides the next screen.
     */
    private String roleType;
    /**
     * True while the SMS countdown runs; onDestroy reads it to decide whether the timer must be
     * stopped.
     */
    private boolean isCountDown = false;
    /**
     * "1" for register, "2" for set password; set in onCreate from type and used by the submit
     * button to pick its checks.
     */
    private String jumpType = "1";

    /**
     * The bundle becomes the intent extras, so it should carry "type" to select the mode that
     * onCreate reads.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Raw mode value from the extras, defaulting to "1" when no extras arrive; the send button
     * picks its SMS request from this field, not from jumpType.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();

        // With no extras, type and jumpType stay "1" but no visibility is changed, so the layout's
        // defaults decide what shows.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            // Only "1" selects registration; any other string, such as "2", takes the password
            // branch.
            if (type.equals("1")) {
                //注册
                tvTitle.setText("快速注册");
                tvTitleTips.setText("注册");
                jumpType = "1";
                // Registration shows the role picker, inviter field and agreement row and hides
                // the password rows.
                llLineTips.setVisibility(View.VISIBLE);
                imgCustomer.setVisibility(View.VISIBLE);
                llPwd.setVisibility(View.GONE);
                tvLogin.setVisibility(View.VISIBLE);
                llInvite.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                llSelectRole.setVisibility(View.VISIBLE);
                llXieyi.setVisibility(View.VISIBLE);
            } else {
                //设置密码
                tvTitle.setText("设置密码");
                tvTitleTips.setText("设置密码");
                jumpType = "2";

                // Password mode hides everything used only by registration, so roleType and
                // isCheck are never needed on this path.
                llLineTips.setVisibility(View.GONE);
                imgCustomer.setVisibility(View.GONE);
                llInvite.setVisibility(View.GONE);
                llPwd.setVisibility(View.VISIBLE);
                tvLogin.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                llSelectRole.setVisibility(View.GONE);
                llXieyi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler for all bound clicks; a fresh bundle is built on each call but only the two
     * agreement links fill it.
     */
    @OnClick({R.id.img_customer, R.id.rl_back, R.id.tv_login, R.id.tv_personal, R.id.tv_agent, R.id.tv_enterprise, R.id.tv_policy, R.id.tv_private, R.id.tv_sure, R.id.tv_send, R.id.rl_choice})
    public void onClickView(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_customer:
                // With an empty customer phone the tap does nothing.
                if (TextUtils.isEmpty(CommonConstant.CUSTOMER_PHONE)) {
                    return;
                }
                PhoneTool.callPhone(this, CommonConstant.CUSTOMER_PHONE);
                break;
            // Back and the login link both just close this screen, returning to whatever opened
            // it.
            case R.id.rl_back:
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_personal:
                //个人
                roleType = "1";
                tvPersonal.setBackgroundResource(R.drawable.shape_select_role_bg);
                tvPersonal.setTextColor(getResources().getColor(R.color.white));
                tvAgent.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvAgent.setTextColor(getResources().getColor(R.color.color_707070));
                tvEnterprise.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvEnterprise.setTextColor(getResources().getColor(R.color.color_707070));
                break;
            case R.id.tv_agent:
                //经纪人
                roleType = "2";
                tvAgent.setBackgroundResource(R.drawable.shape_select_role_bg);
                tvAgent.setTextColor(getResources().getColor(R.color.white));
                tvPersonal.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvPersonal.setTextColor(getResources().getColor(R.color.color_707070));
                tvEnterprise.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvEnterprise.setTextColor(getResources().getColor(R.color.color_707070));
                break;
            case R.id.tv_enterprise:
                //企业
                roleType = "3";
                tvEnterprise.setBackgroundResource(R.drawable.shape_select_role_bg);
                tvEnterprise.setTextColor(getResources().getColor(R.color.white));
                tvAgent.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvAgent.setTextColor(getResources().getColor(R.color.color_707070));
                tvPersonal.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvPersonal.setTextColor(getResources().getColor(R.color.color_707070));
                break;
            case R.id.rl_choice:
                // Each tap flips the tick and swaps the icon to match, keeping isCheck and the
                // image in step.
                if (isCheck) {
                    isCheck = false;
                    imgChoice.setBackgroundResource(R.drawable.icon_pay_default);
                } else {
                    isCheck = true;
                    imgChoice.setBackgroundResource(R.drawable.icon_login_selected);
                }
                break;
            case R.id.tv_policy:
                //隐私保护政策
                bundle.putString("title", "隐私保护政策");
                // The page address is a fixed host plus a path from Env, opened in WebViewActivity
                // under the given title.
                bundle.putString("url", "https://app.example" + Env.PRIVATE_AGREEMENT);
                WebViewActivity.open(this, bundle);
                break;
            case R.id.tv_private:
                bundle.putString("title", "用户协议");
                bundle.putString("url", "https://app.example" + Env.USER_AGREEMENT);
                WebViewActivity.open(this, bundle);
                break;
            case R.id.tv_sure:
                // When noDoubleClick returns false the click is dropped before any check runs.
                if (!ClickDelayedUtil.noDoubleClick(view)) {
                    return;
                }
                // Checks stop at the first failure and show its toast, so their order decides
                // which message appears; for registration: role, phone present, phone length,
                // code, agreement.
                if ("1".equals(jumpType)) {
                    if (TextUtils.isEmpty(roleType)) {
                        ToastUtils.getInstance().show(this, "请选择身份");
                        return;
                    }
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入手机号");
                        return;
                    }
                    // Only the length is tested: "1380013800" (10 characters) fails, while any 11
                    // characters pass.
                    if (etPhone.getText().toString().length() != 11) {
                        ToastUtils.getInstance().show(this, "手机号格式不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入验证码");
                        return;
                    }
                    if (!isCheck) {
                        ToastUtils.getInstance().show(this, "请勾选协议");
                        return;
                    }
                    // Inviter text is passed as typed; register leaves it out of the request when
                    // empty.
                    register(etPhone.getText().toString(), etCode.getText().toString(), roleType, etInvite.getText().toString());
                } else if ("2".equals(jumpType)) {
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
                    // Length must be 6 to 16 inclusive: "12345" is rejected, a 16-character
                    // password passes, and 17 characters are rejected.
                    if (etPwd.getText().toString().length() < 6 || etPwd.getText().toString().length() > 16) {
                        ToastUtils.getInstance().show(this, "密码长度不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(etPwdSure.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请再次输入密码");
                        return;
                    }
                    // Compared only after both fields pass their own checks, so a mismatch message
                    // never replaces an empty-field message.
                    if (!etPwd.getText().toString().equals(etPwdSure.getText().toString())) {
                        ToastUtils.getInstance().show(this, "两次密码不一致");
                        return;
                    }
                    setPwd(etPhone.getText().toString(), etPwd.getText().toString(), etCode.getText().toString());
                }
                break;
            case R.id.tv_send:
                if (!ClickDelayedUtil.noDoubleClick(view)) {
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入手机号");
                    return;
                }
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.getInstance().show(this, "手机号格式不正确");
                    return;
                }
                // The request is chosen by type, not jumpType; a type other than "1" or "2" sends
                // nothing.
                if ("1".equals(type)) {
                    sendSms(etPhone.getText().toString());
                } else if ("2".equals(type)) {
                    sendSmsSetPwd(etPhone.getText().toString());
                }
                break;

        }
    }

    /**
     * One timer shared by both SMS requests: 60000 ms in total, ticking every 1000 ms.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isCountDown = true;
            // Integer division floors the remaining time, so 59500 ms left shows "重发(59s)".
            int second = (int) (millisUntilFinished / 1000);
            String time = String.valueOf(second);
            tvSend.setText("重发(" + time + "s)");
            // The button stays disabled for the whole count, so no second code can be requested
            // until onFinish.
            tvSend.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Resets the flag, label and enabled state; onDestroy also calls it directly to reuse
            // this reset.
            isCountDown = false;
            tvSend.setText("重新获取");
            tvSend.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks but does not invoke onFinish, so it is called by hand to
        // leave the flag and button reset.
        if (isCountDown) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    private void sendSms(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Code 1 means success and starts the countdown; any other code restores the send button.
        // The server's message is toasted in both cases.
        JlhbHttpMethods.getInstance().send(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                countDownTimer.start();
            } else {
                isCountDown = false;
                tvSend.setText("重新获取");
                tvSend.setEnabled(true);
            }
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, this, true, false), params);
    }

    private void sendSmsSetPwd(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Same flow as sendSms but through sendLogin, used when the screen sets a password.
        JlhbHttpMethods.getInstance().sendLogin(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 1) {
                countDownTimer.start();
            } else {
                isCountDown = false;
                tvSend.setText("重新获取");
                tvSend.setEnabled(true);
            }
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, this, true, false), params);
    }

    private void register(String phone, String code, String type, String inviter) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("type", type);
        // An empty inviter is left out of the request rather than sent as an empty value.
        if (!TextUtils.isEmpty(inviter)) {
            params.put("inviter", inviter);
        }
        JlhbHttpMethods.getInstance().register(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                // roleType is non-null here because the submit checks required it. Role "1" just
                // closes the screen; roles "2" and "3" open AuthInfoActivity with type "2" and the
                // phone, then close.
                if (!roleType.equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("phone", phone);
                    AuthInfoActivity.openActivity(this, bundle);
                    finish();
                } else {
                    finish();
                }

            } else {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, true, false), params);
    }

    private void setPwd(String phone, String pwd, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", pwd);
        params.put("code", code);
        JlhbHttpMethods.getInstance().setPwd(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            // On code 1 a fixed success toast is shown and the screen closes; otherwise the server
            // message is shown and the input stays for another try.
            if (response.getCode() == 1) {
                Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }, this, true, false), params);
    }

}
