package com.bribedex.yaoyundata.member;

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
import com.veldatec.creditmaster.retrofit.response.AliPayRes;
import com.veldatec.creditmaster.retrofit.response.WXPayParamRes;

/**
 * 支付成功：显示已支付订单的订单号与支付方式。"type" 为 "1" 时 "dataBean" 是 AliPayRes.DataBean，
 * 否则是 WXPayParamRes.OrderParamData。
 */
public class ConfirmSuccessActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ConfirmSuccessActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_success);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if ("1".equals(bundle.getString("type"))) {
                tvPayType.setText("支付宝支付");
                AliPayRes.DataBean dataBean = (AliPayRes.DataBean) bundle.getSerializable("dataBean");
                if (dataBean != null) {
                    tvOrderNumber.setText(dataBean.getOrderNo());
                }
            } else {
                tvPayType.setText("微信支付");
                WXPayParamRes.OrderParamData dataBean = (WXPayParamRes.OrderParamData) bundle.getSerializable("dataBean");
                if (dataBean != null) {
                    tvOrderNumber.setText(dataBean.getOrderNo());
                }
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_sure})
    public void onClickView(View view) {
        finish();
    }
}
