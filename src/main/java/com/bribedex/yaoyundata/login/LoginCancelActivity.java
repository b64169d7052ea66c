/*
 * Shows an account cancellation explanation and lets the user confirm cancellation. onCreate binds
 * views, tints the status bar, then fetches common app data and puts its cancel explanation into
 * tvInfo. Confirming sends a cancel request; on a success code it clears the saved token, opens
 * SelectRoleActivity and closes this screen.
 */
package com.bribedex.yaoyundata.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.SelectRoleActivity;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.AppCommonDataRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

/**
 * 注销说明页面
 */
public class LoginCancelActivity extends BaseActivity {
  @BindView(R.id.status_bar)
  View statusBar;
  @BindView(R.id.rl_back)
  RelativeLayout rlBack;
  @BindView(R.id.tv_info)
  TextView tvInfo;
  @BindView(R.id.tv_sure)
  TextView tvSure;


  /**
   * Starts the screen with no extras, so callers pass nothing but a context.
   */
  public static void openActivity(Context context) {
    Intent intent = new Intent(context, LoginCancelActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_cancel);
    // Binding must follow setContentView because the lookups search the inflated layout, and the
    // ImmersionBar call below needs statusBar already set.
    ButterKnife.bind(this);

    ImmersionBar.with(this)
            .statusBarView(statusBar)
            .statusBarDarkFont(true)
            .init();

    getData();
  }

  @OnClick({R.id.rl_back, R.id.tv_sure})
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.rl_back:
        finish();
        break;
      case R.id.tv_sure:
        // A second guard on top of the binding's debounced listener; when it rejects the click, no
        // cancel request is sent.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
          return;
        }
        loginCancel();
        break;
    }
  }

  private void getData() {
    JlhbHttpMethods.getInstance().commonData(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse<AppCommonDataRes>>() {
      @Override
      public void onNext(BaseResponse<AppCommonDataRes> res) {
        // Only code 1 with non-null data updates the text; any other reply leaves tvInfo as it
        // was.
        if (res.getCode() == 1) {
          if (res.getData() != null) {
            tvInfo.setText(res.getData().getCancelExplain());
          }
        }
      }
    }, getApplicationContext(), false, false));
  }

  private void loginCancel() {
    JlhbHttpMethods.getInstance().cancelLogin(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
      @Override
      public void onNext(BaseResponse res) {
        // On code 1 the token is overwritten with an empty string before leaving; any other code
        // keeps the user here with the token unchanged.
        if (res.getCode() == 1) {
          SpEditor.getInstance(getApplicationContext()).saveStringInfo("token", "");
          SelectRoleActivity.open(LoginCancelActivity.this);
          // Called right after starting the next activity so these animations replace the default
          // transition.
          overridePendingTransition(R.anim.activity_move_in, R.anim.activity_move_out);
          finish();
        }
      }
    }, this, false, false));
  }
}
