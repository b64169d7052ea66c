/*
 * Shows the points explanation text. onCreate binds the views and then calls getData, which
 * fetches the points settings and puts their integralExplain into tv_info. rl_back closes the
 * screen with no double-click check.
 */
package com.bribedex.yaoyundata.mine;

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
import com.bribedex.yaoyundata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;

/**
 * 积分说明：显示积分设置里的 integralExplain。
 */
public class IntegralInfoActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    public static void open(Context context) {
        Intent intent = new Intent(context, IntegralInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_info);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        // getData runs after ButterKnife.bind because its callback writes to tvInfo.
        getData();
    }

    @OnClick({R.id.rl_back})
    public void onClickView(View view) {
        // rl_back is the only id bound to this handler, so the check always matches for bound
        // clicks.
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    private void getData() {
        JlhbHttpMethods.getInstance().integralSetting(new ProgressObserver<>(response -> {
            // The text is set only on code 1 with non-null data; otherwise tv_info keeps whatever
            // it showed before.
            if (response.getCode() == 1 && response.getData() != null) {
                tvInfo.setText(response.getData().getIntegralExplain());
            }
        }, this, false, false));
    }
}
