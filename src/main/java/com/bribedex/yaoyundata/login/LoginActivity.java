/*
 * Runs the login screen, which offers phone plus password, phone plus SMS code, or WeChat
 * authorization, always for a role the user picks first. onCreate blanks the stored session keys,
 * clears the cache and fetches the WeChat scope and state that the WeChat button needs. A
 * successful phone login (login) or WeChat login (doWxLogin) stores role and token, then
 * getUserInfo stores the profile fields, opens MainActivity and finishes. The WeChat flow is
 * asynchronous: loginWX hands a request to the WeChat SDK, and the result comes back as a
 * WXRespTypeEvent on EventBus, which is why the activity registers in onCreate and unregisters in
 * onDestroy.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.MainActivity;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.WebViewActivity;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.event.WXRespTypeEvent;
import com.bribedex.yaoyundata.wxapi.WeChatUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.event.ClickTypeEvent;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.LoginRes;
import com.veldatec.creditmaster.retrofit.response.UserInfoRes;
import com.veldatec.creditmaster.retrofit.response.WXParamRes;
import com.veldatec.creditmaster.retrofit.response.WxLoginRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.DataCleanManager;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.rl_sms)
    RelativeLayout rlSms;
    @BindView(R.id.tv_set_pwd)
    TextView tvSetPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.img_choice)
    ImageView imgChoice;
    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.status_bar)
    View statusBar;
    /**
     * True only between a successful SMS send and the timer's finish; onDestroy reads it to decide
     * whether the timer still needs stopping.
     */
    private boolean isCountDown = false;
    /**
     * Mirrors the agreement checkbox toggled by rl_choice; password, SMS and WeChat logins each
     * refuse to continue while it is false.
     */
    private boolean isCheck;
    private String loginType = "2";  //1 账号密码登录    2 验证码登录
    /**
     * Set to "1", "2" or "3" by the personal, agent and enterprise buttons and empty until one is
     * tapped; it is sent as "type" and later compared with the user type the server returns.
     */
    private String roleType;
    /**
     * state and scope are filled only by a successful getWXParam response; while either is empty
     * the WeChat button does nothing and shows no message.
     */
    private String state;
    private String scope;

    /**
     * Counts down 60 seconds in 1 second ticks for the resend button; e.g. 45300 ms left gives
     * (int)(45300 / 1000) = 45, so the label shows 45s and the button stays disabled.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isCountDown = true;
            String time = String.valueOf((int) (millisUntilFinished / 1000));
            tvSend.setText("重发(" + time + "s)");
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
     * Starts the screen with no extras, so the "role" extra read in onCreate is null and no role
     * is preselected.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).init();
        // Blanks role, token, dueTime, userId and phone before anything else, so none of the
        // previous session's values remain stored while login and getUserInfo write them again.
        SpEditor.getInstance(this).saveStringInfo("role", "");
        SpEditor.getInstance(this).saveStringInfo("token", "");
        SpEditor.getInstance(this).saveStringInfo("dueTime", "");
        SpEditor.getInstance(this).saveStringInfo("userId", "");
        SpEditor.getInstance(this).saveStringInfo("phone", "");
        // A failure to clear the cache is only printed, so the screen still opens.
        try {
            DataCleanManager.clearAllCache(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Preselects a role from the launching intent: "1" picks personal, "2" picks agent and any
        // other non-null value picks enterprise. It goes through onClickView so the role value and
        // the button styling are set exactly as a tap would set them.
        String role = getIntent().getStringExtra("role");
        if (role != null) {
            onClickView("1".equals(role) ? tvPersonal : "2".equals(role) ? tvAgent : tvEnterprise);
        }

        // Requested at startup because the WeChat button stays inert until scope and state arrive.
        getWXParam();
    }

    @OnClick({R.id.tv_send, R.id.tv_login, R.id.tv_login_type, R.id.tv_set_pwd, R.id.tv_forget_pwd,
            R.id.rl_choice, R.id.tv_private, R.id.tv_policy, R.id.tv_register, R.id.tv_agent, R.id.tv_enterprise,
            R.id.tv_personal, R.id.img_wechat})
    public void onClickView(View view) {
        // The register and set-password links both open RegisterActivity, told apart only by the
        // "type" extra, "1" or "2".
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_register:
                bundle = new Bundle();
                bundle.putString("type", "1");
                RegisterActivity.openActivity(this, bundle);
                break;
            case R.id.tv_send:
                // A click that noDoubleClick rejects is dropped, so a fast double tap does not
                // send two SMS requests.
                if (!ClickDelayedUtil.noDoubleClick(view)) {
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.getInstance().show(this, "请输入手机号");
                    return;
                }
                // Only the length is checked: "1380013800" with 10 digits is rejected, but any 11
                // characters pass.
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.getInstance().show(this, "手机号格式不正确");
                    return;
                }
                // The button is not disabled here; only a successful response starts the timer
                // that disables it.
                sendSms(etPhone.getText().toString());
                break;
            case R.id.tv_login:
                if (!ClickDelayedUtil.noDoubleClick(view)) {
                    return;
                }
                // The checks run in order role, phone, phone length, password or code, then
                // agreement, and the first failure shows a toast and stops the click.
                if ("1".equals(loginType)) {
                    if (TextUtils.isEmpty(roleType)) {
                        ToastUtils.getInstance().show(this, "请选则身份");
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
                    if (TextUtils.isEmpty(etPwd.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入密码");
                        return;
                    }
                    if (!isCheck) {
                        ToastUtils.getInstance().show(this, "请勾选协议");
                        return;
                    }
                    // The code is passed as null so login leaves "code" out of the request.
                    login(etPhone.getText().toString(), loginType, null, etPwd.getText().toString(), roleType);
                } else if ("2".equals(loginType)) {
                    if (TextUtils.isEmpty(roleType)) {
                        ToastUtils.getInstance().show(this, "请选则身份");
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
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入验证码");
                        return;
                    }
                    if (!isCheck) {
                        ToastUtils.getInstance().show(this, "请勾选协议");
                        return;
                    }
                    // The password is passed as null so only "code" is sent with the phone.
                    login(etPhone.getText().toString(), loginType, etCode.getText().toString(), null, roleType);
                }
                break;
            case R.id.tv_login_type:
                // Switching to SMS mode clears the typed password. Switching to password mode
                // cancels the countdown and resets the resend button through onFinish, so the
                // button is enabled again when the user comes back to SMS mode.
                if ("1".equals(loginType)) {
                    etPwd.setText("");
                    loginType = "2";
                    etPwd.setVisibility(View.GONE);
                    rlSms.setVisibility(View.VISIBLE);
                    tvSetPwd.setVisibility(View.GONE);
                    tvLoginType.setText("账号密码登录");
                } else if ("2".equals(loginType)) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }
                    loginType = "1";
                    etCode.setText("");
                    etPwd.setVisibility(View.VISIBLE);
                    rlSms.setVisibility(View.GONE);
                    tvSetPwd.setVisibility(View.VISIBLE);
                    tvLoginType.setText("验证码登录");
                }
                break;
            case R.id.tv_set_pwd:
                bundle = new Bundle();
                bundle.putString("type", "2");
                RegisterActivity.openActivity(this, bundle);
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdActivity.openActivity(this);
                break;
            case R.id.rl_choice:
                // Flips the agreement flag and swaps the checkbox image to match.
                if (isCheck) {
                    isCheck = false;
                    imgChoice.setBackgroundResource(R.drawable.icon_pay_default);
                } else {
                    isCheck = true;
                    imgChoice.setBackgroundResource(R.drawable.icon_login_selected);
                }
                break;
            case R.id.tv_private:
                // Both agreement links open WebViewActivity with a title and a page built from a
                // fixed base plus an Env path constant.
                bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", "https://portal.example" + Env.USER_AGREEMENT);
                WebViewActivity.open(this, bundle);
                break;
            case R.id.tv_policy:
                bundle = new Bundle();
                bundle.putString("title", "隐私保护政策");
                bundle.putString("url", "https://portal.example" + Env.PRIVATE_AGREEMENT);
                WebViewActivity.open(this, bundle);
                break;
            // Each of the three role cases highlights its own button with the selected background
            // and white text and resets the other two, so exactly one role appears chosen.
            case R.id.tv_agent:
                roleType = "2";
                tvAgent.setBackgroundResource(R.drawable.shape_select_role_bg);
                tvAgent.setTextColor(getResources().getColor(R.color.white));
                tvPersonal.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvPersonal.setTextColor(getResources().getColor(R.color.color_707070));
                tvEnterprise.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvEnterprise.setTextColor(getResources().getColor(R.color.color_707070));
                break;
            case R.id.tv_enterprise:
                roleType = "3";
                tvEnterprise.setBackgroundResource(R.drawable.shape_select_role_bg);
                tvEnterprise.setTextColor(getResources().getColor(R.color.white));
                tvAgent.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvAgent.setTextColor(getResources().getColor(R.color.color_707070));
                tvPersonal.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvPersonal.setTextColor(getResources().getColor(R.color.color_707070));
                break;
            case R.id.tv_personal:
                roleType = "1";
                tvPersonal.setBackgroundResource(R.drawable.shape_select_role_bg);
                tvPersonal.setTextColor(getResources().getColor(R.color.white));
                tvAgent.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvAgent.setTextColor(getResources().getColor(R.color.color_707070));
                tvEnterprise.setBackgroundResource(R.drawable.shape_select_role_default_bg);
                tvEnterprise.setTextColor(getResources().getColor(R.color.color_707070));
                break;
            case R.id.img_wechat:
                if (!ClickDelayedUtil.noDoubleClick(view)) {
                    return;
                }
                // The WeChat button checks role, agreement, the presence of scope and state, and
                // whether WeChat is installed, and only then starts authorization.
                if (TextUtils.isEmpty(roleType)) {
                    ToastUtils.getInstance().show(this, "请选则身份");
                    return;
                }
                if (!isCheck) {
                    ToastUtils.getInstance().show(this, "请勾选协议");
                    return;
                }
                if (TextUtils.isEmpty(scope) || TextUtils.isEmpty(state)) {
                    return;
                }
                boolean isInstalled = WeChatUtil.getInstance(this).isWeiXinAppInstall();
                if (!isInstalled) {
                    ToastUtils.getInstance().show(this, "请先安装微信");
                    return;
                }
                // Nothing comes back from this call; the authorization code arrives later through
                // the wxLogin event handler.
                loginWX(this, scope, state);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in onCreate. Stopping a running timer
        // keeps its callbacks from touching the views of a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (isCountDown) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }


    /**
     * Asks the server to send a login SMS. Result code 1 starts the 60 second countdown; any other
     * code leaves the resend button enabled. The server's message is shown as a toast in both
     * cases.
     */
    private void sendSms(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        JlhbHttpMethods.getInstance().sendLogin(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                countDownTimer.start();
            } else {
                isCountDown = false;
                tvSend.setText("重新获取");
                tvSend.setEnabled(true);
            }
            Toast.makeText(LoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, this, true, false), map);
    }

    /**
     * Builds the request from phone, login type and role, adding code or password only when not
     * blank. On code 1 the returned user type must equal the selected role before role and token
     * are stored and getUserInfo runs. Other codes show the server message.
     */
    private void login(String phone, String loginType, String code, String password, String roleType) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("loginType", loginType);
        map.put("type", roleType);
        if (!TextUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (!TextUtils.isEmpty(password))
            map.put("password", password);
        JlhbHttpMethods.getInstance().login(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                LoginRes bean = (LoginRes) response.getData();
                if (bean == null) {
                    return;
                }
                if (bean.getUser() == null) {
                    return;
                }
                String type = bean.getUser().getType();
                // e.g. the user chose agent ("2") but the server reports type "1": a dialog shows
                // the returned type, nothing is stored and the user stays on this screen.
                if (!roleType.equals(type)) {
                    DialogFragmentHelper.showLoginErrorTipsDialog(LoginActivity.this, type);
                    return;
                }
                // The token has to be saved before getUserInfo, since that request sends no
                // parameters of its own.
                SpEditor.getInstance(this).saveStringInfo("role", type);
                SpEditor.getInstance(getApplicationContext()).saveStringInfo("token", bean.getToken());
                getUserInfo();
            } else {
                Toast.makeText(LoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, true, false), map);
    }

    /**
     * Fetches the profile of the user who just logged in and stores dueTime, userId and phone. It
     * then opens MainActivity, posts MAIN_SELECT and finishes this screen. A non-1 response gets
     * no toast here and leaves the user on the login screen.
     */
    private void getUserInfo() {
        JlhbHttpMethods.getInstance().userInfo(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                UserInfoRes result = (UserInfoRes) response.getData();
                UserInfoRes.DataBean bean = result.getUser();
                if (null == bean) {
                    return;
                }
                SpEditor.getInstance(this).saveStringInfo("dueTime", bean.getDueTime());
                SpEditor.getInstance(this).saveStringInfo("userId", bean.getId());
                SpEditor.getInstance(this).saveStringInfo("phone", bean.getPhone());

                Bundle bundle = new Bundle();
                MainActivity.openActivity(this, bundle);
                EventBus.getDefault().post(new ClickTypeEvent(CommonConstant.MAIN_SELECT));
                finish();
            }
        }, this, false, false));
    }

    /**
     * Fetches the scope and state strings that loginWX puts into the authorization request; an
     * error code shows the server message and leaves both fields empty.
     */
    private void getWXParam() {
        JlhbHttpMethods.getInstance().getWXParam(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                WXParamRes bean = (WXParamRes) response.getData();
                if (bean == null) return;
                scope = bean.getScope();
                state = bean.getState();
            } else {
                Toast.makeText(LoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, false, false));
    }

    /**
     * Exchanges the WeChat authorization code for a login. Code 1 follows the same role check and
     * storage steps as login. Code 225 opens BindPhoneActivity with the returned openId and the
     * chosen role, then finishes. Other codes show the server message.
     */
    private void doWxLogin(String wxCode, String roleType) {

        Map<String, String> map = new HashMap<>();
        map.put("wxCode", wxCode);
        JlhbHttpMethods.getInstance().wxLogin(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) response -> {
            // Read before the code check because both the success branch and the 225 branch use
            // the response data.
            WxLoginRes result = (WxLoginRes) response.getData();

            if (response.getCode() == 1) {
                if (result == null) {
                    return;
                }
                if (result.getUser() == null) {
                    return;
                }
                String type = result.getUser().getType();

                if (!roleType.equals(type)) {
                    DialogFragmentHelper.showLoginErrorTipsDialog(LoginActivity.this, type);
                    return;
                }
                SpEditor.getInstance(this).saveStringInfo("role", type);
                SpEditor.getInstance(getApplicationContext()).saveStringInfo("token", result.getToken());
                getUserInfo();
            } else if ((response.getCode() == 225)) {
                if (result == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("openId", result.getOpenId());
                bundle.putString("role", roleType);
                BindPhoneActivity.openActivity(LoginActivity.this, bundle);
                finish();
            } else {
                Toast.makeText(LoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, true, false), map);
    }


    /**
     * 授权登录
     */
    private void loginWX(Context context, String scope, String state) {
        // The app id must be registered with the SDK before sendReq; the request carries the scope
        // and state obtained from getWXParam.
        IWXAPI wXapi = WXAPIFactory.createWXAPI(context, null);
        wXapi.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = scope;
        req.state = state;
        wXapi.sendReq(req);
    }

    // 异步通知主线程更新UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WXRespTypeEvent event) {
        if ("1".equals(event.getType())) {
            doWxLogin(event.getCode(), roleType);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        EventBus.getDefault().post(new ClickTypeEvent(CommonConstant.MAIN_SELECT));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_move_out);
    }
}
