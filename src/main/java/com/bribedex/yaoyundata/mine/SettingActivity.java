/*
 * Settings screen. It binds its rows with ButterKnife, draws a dark-font status bar over the
 * statusBar view, and asks the server for the current user so the password row can read either set
 * or change password. Every bound click goes to onClickView, which drops clicks that
 * ClickDelayedUtil rejects and then branches on the view id. Depending on the id it closes the
 * screen, opens another screen, or opens an agreement page in WebViewActivity. The password row's
 * label is shared state: getUserInfo writes it, and onClickView reads it to choose between the
 * registration flow and the forgot-password flow.
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.WebViewActivity;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.login.ForgetPwdActivity;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.login.LoginCancelActivity;
import com.bribedex.yaoyundata.login.RegisterActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.UserInfoRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_mine_update)
    RelativeLayout rlMineUpdate;
    @BindView(R.id.rl_mine_about)
    RelativeLayout rlMineAbout;
    @BindView(R.id.rl_mine_opinion)
    RelativeLayout rlMineOpinion;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;

    @BindView(R.id.rl_vip_xy)
    RelativeLayout rlVipXy;
    @BindView(R.id.rl_private_xy)
    RelativeLayout rlPrivateXy;
    @BindView(R.id.rl_user_xy)
    RelativeLayout rlUserXy;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_login_cancel)
    RelativeLayout rlLoginOut;
    /**
     * Label of the password row. getUserInfo writes it, and onClickView compares it to choose the
     * flow, so its text acts as state and not only as display.
     */
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    /**
     * setContentView has to come before ButterKnife.bind, and bind before ImmersionBar and
     * getUserInfo, because both use bound views (statusBar and tvPwd).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        getUserInfo();
    }

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_back, R.id.rl_mine_update,R.id.rl_mine_about,R.id.rl_mine_opinion,R.id.tv_login_out,
            R.id.rl_vip_xy,R.id.rl_private_xy,R.id.rl_user_xy,R.id.rl_pwd,R.id.rl_login_cancel})
    public void onClickView(View view) {
        // This runs on top of the debouncing in the binding's listener. A click that
        // ClickDelayedUtil rejects returns here and does nothing.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        // A new Bundle is made for every click, but only the agreement rows and the set-password
        // branch fill it and pass it on.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.rl_mine_update://更新
                UpdateVersionActivity.open(this);
                break;
            case R.id.rl_mine_about://关于
                AboutUsActivity.open(this);
                break;
            case R.id.rl_mine_opinion://意见
                FeedBackActivity.open(this);
                break;
            // Opens the login screen and finishes settings, so the back action does not return
            // here.
            case R.id.tv_login_out://退出登录
                LoginActivity.openActivity(this);
                finish();
                break;

            // Each agreement row sends a title and a URL, built from a fixed host plus an Env
            // path, to WebViewActivity in the same Bundle.
            case R.id.rl_vip_xy:
                bundle.putString("title", "会员协议");
                bundle.putString("url", "https://pharma-portal.example" + Env.VIP_AGREEMENT);
                WebViewActivity.open(this,bundle);
                break;
            case R.id.rl_private_xy:
                bundle.putString("title", "隐私保护政策");
                bundle.putString("url", "https://pharma-portal.example" + Env.PRIVATE_AGREEMENT);
                WebViewActivity.open(this,bundle);
                break;
            case R.id.rl_user_xy:
                bundle.putString("title", "用户协议");
                bundle.putString("url", "https://pharma-portal.example" + Env.USER_AGREEMENT);
                WebViewActivity.open(this,bundle);
                break;
            case R.id.rl_pwd:
                // The current label decides the action. "设置密码" (set password) opens
                // RegisterActivity with type "2". "修改密码" (change password) opens
                // ForgetPwdActivity. Any other text matches neither branch, so the tap does
                // nothing.
                if(tvPwd.getText().equals("设置密码")){
                    bundle.putString("type", "2");
                    RegisterActivity.openActivity(this, bundle);
                }else if(tvPwd.getText().equals("修改密码")){
                    ForgetPwdActivity.openActivity(this);
                }
                break;
            case R.id.rl_login_cancel:
                LoginCancelActivity.openActivity(this);
                break;

        }
    }

    /**
     * 获取个人资料
     */
    private void getUserInfo() {
        // Only a response code of 1 changes tvPwd. The label becomes "修改密码" when the user has a
        // non-empty password, and "设置密码" when the password is empty or null or no user object came
        // back. Any other code leaves the label as it was.
        JlhbHttpMethods.getInstance().userInfo(new ProgressObserver<BaseResponse>(baseResponse -> {
            if (baseResponse.getCode() == 1) {
                UserInfoRes userInfoRes = (UserInfoRes) baseResponse.getData();
                UserInfoRes.DataBean user = userInfoRes.getUser();
                if (user != null) {
                    if(!TextUtils.isEmpty(user.getPassword())){
                        tvPwd.setText("修改密码");
                    }else{
                        tvPwd.setText("设置密码");
                    }
                }else{
                    tvPwd.setText("设置密码");
                }

            }
        }, this, false, false, new String[0]));
    }
}
