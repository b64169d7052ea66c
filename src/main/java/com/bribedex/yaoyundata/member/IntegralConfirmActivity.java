/*
 * Shows the chosen package and, once the agreement box is ticked, pays through Alipay or WeChat
 * depending on payType. Either branch first asks the server for order parameters, keeps orderNo
 * and the order bean, then launches the payment SDK. Alipay runs payV2 on a worker thread and
 * posts its result map to handler; WeChat results arrive as a WXPayEvent through EventBus,
 * registered in onCreate and unregistered in onDestroy. Success and failure both call
 * updatePayResult, and only success opens ConfirmSuccessActivity with the stored order bean and
 * closes this screen.
 */
package com.bribedex.yaoyundata.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bribedex.yaoyundata.MainApplication;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.WebViewActivity;
import com.bribedex.yaoyundata.alipay.PayResult;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.event.WXPayEvent;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.AliPayRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.WXPayParamRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralConfirmActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_long_time)
    TextView tvLongTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_choice)
    ImageView imgChoice;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    /**
     * Replaced from the extras; if the extras lack it, Bundle.getString returns null and confirm
     * starts neither payment.
     */
    private String payType = "1";
    private String id;
    private String name;
    private String phone;
    private String integral;
    private String payPrice;
    /**
     * Agreement tick state; confirm refuses to start a payment while it is false.
     */
    private boolean isCheck = false;

    /**
     * Shared by payInfo and handler to mark an Alipay result message.
     */
    private static final int MSG_WHAT_SDK_PAY_FLAG = 2;
    /**
     * Set by the latest successful order request; both result paths send it to the server, so it
     * stays null if the response carried no order.
     */
    private String orderNo;
    /**
     * Only the bean matching payType is filled; updatePayResult chooses which one to pass on by
     * payType.
     */
    private WXPayParamRes.OrderParamData dataBeanWX;
    private AliPayRes.DataBean dataBeanAli;

    private String errorMsg;

    /**
     * Created on the main thread, so handleMessage runs there and may show toasts for results that
     * payInfo's worker thread sends.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();

                    // Status "9000" is treated as success and reported after a one-second delay;
                    // "6001" only shows the cancel toast with no server update; any other status
                    // shows the failure toast and reports payStatus "3".
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //判断支付结果
                        new Handler().postDelayed(() ->
                                        updatePayResult(orderNo, "1", "支付成功")
                                , 1000);
                    }  else if (TextUtils.equals(resultStatus, "6001")) {
                        errorMsg = "取消支付";
                        ToastUtils.getInstance().show(IntegralConfirmActivity.this, "取消支付");
                    } else {
                        errorMsg = "支付失败";
                        ToastUtils.getInstance().show(IntegralConfirmActivity.this, "支付失败");
                        updatePayResult(orderNo, "3", errorMsg);
                    }

                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Copies every entry of the bundle into the intent extras.
     */
    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, IntegralConfirmActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_integral_order);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        //注册EventBus，接收微信支付结果
        EventBus.getDefault().register(this);
        // With no extras the labels keep their layout text; otherwise name and phone are joined
        // with no separator, for example "Amy" and "555" give "Amy555", and a null part prints as
        // "null".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            payType = bundle.getString("payType");
            name = bundle.getString("userName");
            phone = bundle.getString("phone");
            integral = bundle.getString("integral");
            payPrice = bundle.getString("payPrice");

            tvUserName.setText(name + phone);
            tvLongTime.setText(integral);
            tvPrice.setText("¥ " + payPrice);
        }
    }

    @OnClick({R.id.rl_back, R.id.img_choice, R.id.tv_sure, R.id.tv_xieyi})
    public void onClickView(View v) {
        // Clicks rejected by ClickDelayedUtil do nothing.
        if (!ClickDelayedUtil.noDoubleClick(v)) return;
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_choice:
                // Toggles the agreement flag and swaps the checkbox image to match.
                if (!isCheck) {
                    isCheck = true;
                    imgChoice.setBackgroundResource(R.drawable.icon_pay_selected);
                } else {
                    isCheck = false;
                    imgChoice.setBackgroundResource(R.drawable.icon_pay_default);
                }
                break;
            case R.id.tv_xieyi:
                // Opens the agreement page in WebViewActivity, with the address built from
                // Env.VIP_AGREEMENT.
                Bundle bundle = new Bundle();
                bundle.putString("title", "会员协议");
                bundle.putString("url", "https://app.example" + Env.VIP_AGREEMENT);
                WebViewActivity.open(this, bundle);
                break;
            case R.id.tv_sure:
                if (!isCheck) {
                    ToastUtils.getInstance().show(this, "请勾选协议");
                    return;
                }
                // A payType other than "1" or "2" launches nothing.
                if ("1".equals(payType)) {
                    getPayParam(id);
                } else if ("2".equals(payType)) {
                    getWXPayParam(id);
                }
                break;
        }
    }

    /**
     * 获取订单数据
     */
    private void getPayParam(String id) {
        // On code 1 it keeps the order and starts Alipay only if the params string is non-empty;
        // any other code shows the server message.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("payMethod", "1"); //1 支付宝支付，2 微信支付
        JlhbHttpMethods.getInstance().getPayIntegralParam(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    AliPayRes.DataBean order = ((AliPayRes) response.getData()).getOrder();
                    if (order != null) {
                        orderNo = order.getOrderNo();
                        dataBeanAli = order;
                    }
                    // getData is cast without a null check, so a success response must carry data.
                    String params = ((AliPayRes) response.getData()).getParams();
                    if (!TextUtils.isEmpty(params)) {
                        //调起支付宝支付
                        payInfo(((AliPayRes) response.getData()).getParams());
                    }
                } else {
                    ToastUtils.getInstance().show(IntegralConfirmActivity.this, response.getMsg());
                }
            }
        }, this, false, false), map);
    }

    /**
     * 获取微信订单数据
     */
    private void getWXPayParam(String id) {
        // Same flow as the Alipay request, but the server returns structured params and a null
        // params object launches nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("payMethod", "2");
        JlhbHttpMethods.getInstance().getWXPayIntegralParam(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    WXPayParamRes.OrderParamData order = ((WXPayParamRes) response.getData()).getOrder();
                    if (order != null) {
                        orderNo = order.getOrderNo();
                        dataBeanWX = order;
                    }
                    WXPayParamRes.DataBean params = ((WXPayParamRes) response.getData()).getParams();
                    if (params != null) {
                        weiXinPayInfo(params);
                    }
                } else {
                    ToastUtils.getInstance().show(IntegralConfirmActivity.this, response.getMsg());
                }
            }
        }, this, false, false), map);
    }


    /**
     * 更新支付结果
     */
    private void updatePayResult(String orderNo, String payStatus, String payMsg) {
        // The callback checks only payStatus, not the response code: "1" opens the success page
        // and closes this screen, while "3" just sends the report.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("payStatus", payStatus);
        map.put("payMsg", payMsg);
        JlhbHttpMethods.getInstance().updatePayResult(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if ("1".equals(payStatus)) {
                    Bundle bundle = new Bundle();
                    // The success page gets the type plus the order bean that matches it, stored
                    // under "dataBean".
                    bundle.putString("type", payType);
                    if ("1".equals(payType)) {
                        bundle.putSerializable("dataBean", dataBeanAli);
                    } else {
                        bundle.putSerializable("dataBean", dataBeanWX);
                    }

                    //跳转成功页面
                    ConfirmSuccessActivity.open(IntegralConfirmActivity.this, bundle);
                    // Closing here prevents a return to an order that has already been paid.
                    finish();
                }
            }
        }, this, false, false), map);
    }


    /**
     * 支付宝支付
     * info 是服务端生成的支付信息字符串
     */
    public void payInfo(String info) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread instead of the
        // main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(info, true);
            Message msg = new Message();
            msg.what = MSG_WHAT_SDK_PAY_FLAG;
            msg.obj = result;
            // sendMessage carries the result map back to the main thread for handleMessage.
            handler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    public void weiXinPayInfo(WXPayParamRes.DataBean data) {
        // Creates the shared WeChat API object if MainApplication has not done so yet.
        if (MainApplication.mWXApi == null) {
            MainApplication.mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        }
        // Every field comes from the server's prepay response except appId and packageValue, which
        // are fixed here; the outcome comes back later as a WXPayEvent.
        PayReq request = new PayReq();

        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        MainApplication.mWXApi.sendReq(request);
    }


    /**
     * 接收微信结果订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WXPayEvent event) {
        // errorMsg is taken from every event before branching; types other than "1", "2" and "3"
        // are ignored, and a null type would throw at equals.
        errorMsg = event.getErrStr();
        if (event.getType().equals("1")) {
            //如果支付成功
            updatePayResult(orderNo, "1", "支付成功");
        } else if (event.getType().equals("2")) {
            //如果支付失败
            ToastUtils.getInstance().show(this, errorMsg);
            updatePayResult(orderNo, "3", errorMsg);
        } else if (event.getType().equals("3")) {
            //如果取消支付
            ToastUtils.getInstance().show(this, errorMsg);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; after this no WXPayEvent reaches the destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
