/*
 * Shows a membership order for confirmation, takes the user through paying it with Alipay or
 * WeChat, then reports the outcome to the server. onCreate reads the order id, pay type and
 * display values from the launching Intent's extras. Tapping confirm, once the agreement box is
 * ticked, fetches pay parameters for that type. For Alipay, payInfo runs the SDK on a worker
 * thread and hands the result map to handler on the main thread; for WeChat, the request goes
 * through the shared MainApplication.mWXApi and the outcome comes back as a WXPayEvent. Both paths
 * end in updatePayResult, which on success opens ConfirmSuccessActivity, using the orderNo and
 * order bean saved from the parameter responses.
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

public class MemberConfirmActivity extends BaseActivity {
  /**
   * Message.what tag that marks a message as an Alipay result posted from payInfo's worker thread.
   */
  private static final int MSG_WHAT_SDK_PAY_FLAG = 2;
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
  @BindView(R.id.tv_xieyi)
  TextView tvXieyi;
  @BindView(R.id.tv_sure)
  TextView tvSure;
  /**
   * Built with the no-argument constructor while the activity is created on the main thread, so it
   * runs on the main looper. This lets the worker thread's result drive toasts and network calls
   * from the main thread.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case MSG_WHAT_SDK_PAY_FLAG: {
          // The cast is unchecked because payInfo puts the Map returned by payV2 into msg.obj.
          @SuppressWarnings("unchecked")
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultInfo = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultInfo, "9000")) {
            // On "9000", a fresh Handler, also on the main thread since handleMessage runs there,
            // waits one second before reporting status "1".
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                updatePayResult(orderNo,"1","支付成功");
              }
            }, 1*1000);
          } else if (TextUtils.equals(resultInfo, "6001")) {
            // Status "3" is sent both for "6001" and for every other code that is not "9000". Only
            // the toast and the errorMsg text differ between them.
            errorMsg = "取消支付";
            ToastUtils.getInstance().show(MemberConfirmActivity.this, "取消支付");
            updatePayResult(orderNo,"3",errorMsg);
          } else {
            // 判断resultStatus 为非9000则代表可能支付失败
            errorMsg = "支付失败";
            ToastUtils.getInstance().show(MemberConfirmActivity.this, "支付失败");
            updatePayResult(orderNo,"3",errorMsg);
          }
          break;
        }
        default:
          break;
      }
    }
  };
  /**
   * orderNo is filled by whichever pay-parameter response arrives and stays null until then. id,
   * payType and the display strings come from the Intent extras.
   */
  private String errorMsg,orderNo,name,phone,duration,payPrice,id;
  /**
   * Order details kept from the parameter response and passed to ConfirmSuccessActivity. Only the
   * one that matches payType is sent.
   */
  private AliPayRes.DataBean dataBeanAli;
  private WXPayParamRes.OrderParamData dataBeanWX;
  /**
   * onCreate overwrites this with the "payType" extra, so it becomes null when a bundle exists
   * without that key.
   */
  private String payType = "1";//1-支付宝 2-微信
  /**
   * State of the agreement checkbox, toggled by img_choice. Confirm refuses to go on while it is
   * false.
   */
  private boolean isCheck = false;

  /**
   * The bundle should carry the keys onCreate reads: id, payType, userName, phone, duration and
   * payPrice.
   */
  public static void open(Context context, Bundle bundle) {
    Intent intent = new Intent(context, MemberConfirmActivity.class);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_confirm_order);
    ButterKnife.bind(this);
    ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
    // Paired with the unregister in onDestroy. WeChat results reach Event only while this activity
    // is registered.
    EventBus.getDefault().register(this);

    Bundle bundle = getIntent().getExtras();
    // With no extras, the fields keep their defaults, payType stays "1", and the text views are
    // not filled.
    if (bundle != null) {
      id = bundle.getString("id");
      payType = bundle.getString("payType");
      name = bundle.getString("userName");
      phone = bundle.getString("phone");
      duration = bundle.getString("duration");
      payPrice = bundle.getString("payPrice");

      tvUserName.setText(name +phone);
      tvLongTime.setText(duration + "个月");
      tvPrice.setText("¥ " + payPrice);
    }
  }

  @OnClick({R.id.img_choice, R.id.rl_back, R.id.tv_sure, R.id.tv_xieyi})
  public void onClickView(View view) {
    // Returns early when ClickDelayedUtil rejects the tap as a repeat, on top of the debouncing
    // done by the binding's listeners.
    if (!ClickDelayedUtil.noDoubleClick(view)) {
      return;
    }

    switch (view.getId()) {
      case R.id.img_choice:
        if (!isCheck) {
          isCheck = true;
          imgChoice.setBackgroundResource(R.drawable.icon_pay_selected);
        } else {
          isCheck = false;
          imgChoice.setBackgroundResource(R.drawable.icon_pay_default);
        }
        break;
      case R.id.rl_back:
        finish();
        break;
      case R.id.tv_sure:
        if (!isCheck) {
          ToastUtils.getInstance().show(MemberConfirmActivity.this, "请勾选协议");
          return;
        }

        // Any payType other than "1" or "2", including null, falls through without sending a
        // request.
        if ("1".equals(payType)) {
          getPayParam(id);
        } else if ("2".equals(payType)) {
          getWXPayParam(id);
        }
        break;
      case R.id.tv_xieyi:
        Bundle bundle = new Bundle();
        bundle.putString("title", "会员协议");
        // Opens the agreement page in WebViewActivity, using a base address joined with
        // Env.VIP_AGREEMENT as the url extra.
        bundle.putString("url", "https://portal.example" + Env.VIP_AGREEMENT);
        WebViewActivity.open(MemberConfirmActivity.this, bundle);
        break;
      default:
        break;
    }
  }

  /**
   * Asks the server for Alipay parameters for the order id with payMethod "1". On code 1 it stores
   * the order number and bean when an order is present, then starts payment only if the params
   * string is non-empty. Any other code shows the server message and nothing else happens.
   */
  private void getPayParam(String orderId) {
    Map<String, String> map = new HashMap<>();
    map.put("id", orderId);
    map.put("payMethod", "1");
    JlhbHttpMethods.getInstance().getPayParam(new ProgressObserver<BaseResponse>(response -> {
      if (response.getCode() == 1) {
        AliPayRes.DataBean orderData = ((AliPayRes)response.getData()).getOrder();
        if (orderData != null) {
          orderNo = orderData.getOrderNo();
          dataBeanAli = orderData;
        }
        if (!TextUtils.isEmpty(((AliPayRes) response.getData()).getParams())){
          payInfo(((AliPayRes)response.getData()).getParams());
        }
      } else {
        ToastUtils.getInstance().show(MemberConfirmActivity.this, response.getMsg());
      }
    }, MemberConfirmActivity.this, false,false), map);
  }

  /**
   * WeChat counterpart of getPayParam, sending payMethod "2". Payment starts only when the params
   * object is non-null.
   */
  private void getWXPayParam(String orderId) {
    Map<String, String> map = new HashMap<>();
    map.put("id", orderId);
    map.put("payMethod", "2");
    JlhbHttpMethods.getInstance().getWXPayParam(new ProgressObserver<BaseResponse>(response -> {
      if (response.getCode() == 1) {
        WXPayParamRes.OrderParamData orderData = ((WXPayParamRes)response.getData()).getOrder();
        if (orderData != null) {
          orderNo = orderData.getOrderNo();
          dataBeanWX = orderData;
        }
        WXPayParamRes.DataBean bean = ((WXPayParamRes) response.getData()).getParams();
        if (bean != null){
          weiXinPayInfo(bean);
        }
      } else {
        ToastUtils.getInstance().show(MemberConfirmActivity.this, response.getMsg());
      }
    }, MemberConfirmActivity.this, false,false), map);
  }

  /**
   * Sends the order number with status "1" from the success paths or "3" from the failure and
   * cancel paths. The callback checks only the payStatus it was given, not the response, so
   * whenever it runs with "1" it opens ConfirmSuccessActivity with the bean for the current
   * payType and closes this screen.
   */
  private void updatePayResult(String orderNo, String payStatus, String payMsg) {
    Map<String, String> map = new HashMap<>();
    map.put("orderNo", orderNo);
    map.put("payStatus", payStatus);
    map.put("payMsg", payMsg);
    JlhbHttpMethods.getInstance().updatePayResult(new ProgressObserver<BaseResponse>(response -> {
      if ("1".equals(payStatus)) {
        Bundle bundle = new Bundle();
        bundle.putString("type", payType);
        if ("1".equals(payType)) {
          bundle.putSerializable("dataBean", dataBeanAli);
        } else {
          bundle.putSerializable("dataBean", dataBeanWX);
        }
        ConfirmSuccessActivity.open(MemberConfirmActivity.this, bundle);

        finish();
      }
    }, MemberConfirmActivity.this, false,false), map);
  }

  /**
   * payV2 is a blocking call, so it runs on a new thread. Its result map is wrapped in a Message
   * tagged MSG_WHAT_SDK_PAY_FLAG and sent to handler.
   */
  public void payInfo(String orderInfo) {
    //orderInfo为调用远程接口返回的结果
    final String orderInfoPay = orderInfo;
    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(MemberConfirmActivity.this);
        Map<String, String> result = alipay.payV2(orderInfoPay, true);
        Message msg = new Message();
        msg.what = MSG_WHAT_SDK_PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
      }
    };
    // 在子线程中调起支付宝支付，结果交给 handler 处理
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  public void weiXinPayInfo(WXPayParamRes.DataBean data) {
     //微信支付代码
    if (MainApplication.mWXApi == null) {
      MainApplication.mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }
    // The partner, prepay id, nonce, timestamp and signature all come from the server's params
    // object. packageValue is the fixed value that WeChat app-pay requests use.
    PayReq req = new PayReq();
    req.appId = "YOUR_WECHAT_APP_ID";
    req.partnerId = data.getPartnerid();
    req.prepayId = data.getPrepayid();
    req.packageValue = "Sign=WXPay";
    req.nonceStr = data.getNoncestr();
    req.timeStamp = data.getTimestamp();
    req.sign = data.getSign();
    // sendReq only hands the request off to WeChat. The payment outcome arrives later as a
    // WXPayEvent.
    MainApplication.mWXApi.sendReq(req);
  }

  /**
   * Runs on the main thread. Type "1" reports success. Type "2" shows the error and reports status
   * "3". Type "3" only shows the error and tells the server nothing. Other types do nothing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(WXPayEvent event) {
    errorMsg = event.getErrStr();
    if (event.getType().equals("1")) {
      updatePayResult(orderNo, "1", "支付成功");
    } else if (event.getType().equals("2")) {
      ToastUtils.getInstance().show(this, errorMsg);
      updatePayResult(orderNo, "3", errorMsg);
    } else if (event.getType().equals("3")) {
      ToastUtils.getInstance().show(this, errorMsg);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Once unregistered, EventBus no longer holds this destroyed activity or delivers events to
    // it.
    EventBus.getDefault().unregister(this);
  }
}
