/*
 * Lets the user pick a role, saves it under "role" in SpEditor, opens LoginActivity with the same
 * value as its "role" extra, and closes. Both exits, a pick or back, post a ClickTypeEvent
 * carrying the current CommonConstant.MAIN_SELECT so MainTwoActivity moves its pager. With no
 * token, a MAIN_SELECT of 3 or 5 lands it on home. finish always plays the activity_move_out exit
 * animation.
 */
package com.bribedex.yaoyundata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.login.LoginActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.event.ClickTypeEvent;

import org.greenrobot.eventbus.EventBus;

public class SelectRoleActivity extends AppCompatActivity {

    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * Defaults to "1" and is overwritten by each click before it is used.
     */
    private String roleType = "1";

    public static void open(Context context) {
        Intent intent = new Intent(context, SelectRoleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_role);
        ButterKnife.bind(this);
        initImmersionBar();
    }

    private void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).init();
    }

    @OnClick({R.id.tv_personal, R.id.tv_agent, R.id.tv_business})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Personal maps to "1", agent to "2" and business to "3". MainTwoActivity shows the
            // business tab for "1" and "2" and the publish tab otherwise.
            case R.id.tv_personal://普通用户
                roleType = "1";
                startActivity(new Intent(this, LoginActivity.class).putExtra("role", roleType));
                // MainTwoActivity compares this value with its own copy on its next onResume and
                // rebuilds its tabs if the value changed.
                SpEditor.getInstance(SelectRoleActivity.this).saveStringInfo("role", roleType);
                // A plain, non-sticky event; MainTwoActivity stays registered from its onCreate to
                // its onDestroy, so it receives it while behind this screen.
                EventBus.getDefault().post(new ClickTypeEvent(CommonConstant.MAIN_SELECT));
                finish();
                break;
            case R.id.tv_agent://业务员
                roleType = "2";
                startActivity(new Intent(this, LoginActivity.class).putExtra("role", roleType));
                SpEditor.getInstance(SelectRoleActivity.this).saveStringInfo("role", roleType);
                EventBus.getDefault().post(new ClickTypeEvent(CommonConstant.MAIN_SELECT));
                finish();
                break;
            case R.id.tv_business://公司
                roleType = "3";
                startActivity(new Intent(this, LoginActivity.class).putExtra("role", roleType));
                SpEditor.getInstance(SelectRoleActivity.this).saveStringInfo("role", roleType);
                EventBus.getDefault().post(new ClickTypeEvent(CommonConstant.MAIN_SELECT));
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Posted on back too, so the main screen realigns its pager to the last selected tab even
        // when no role was picked.
        EventBus.getDefault().post(new ClickTypeEvent(CommonConstant.MAIN_SELECT));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so closing uses activity_move_out and no enter animation for
        // the screen below.
        overridePendingTransition(0, R.anim.activity_move_out);
    }
}
