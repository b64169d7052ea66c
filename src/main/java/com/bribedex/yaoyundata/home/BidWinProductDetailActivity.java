/*
 * Shows one winning-bid product, loaded by the id passed in the launch Bundle, and offers
 * collect/uncollect and WeChat sharing through a pop-up menu. onCreate binds views, reads the
 * stored token and registers with EventBus, then calls getData only when extras exist. getData
 * fills the text views and records the collected flag and the share title. The menu callback sends
 * the user to login when the token is empty; otherwise it calls doCollect or removeCollect
 * depending on isCollect, or opens a share dialog. A share sets CommonConstant.WX_SHARE_ENUM so
 * that the later WXRespTypeEvent handler reacts only to shares started here.
 */
package com.bribedex.yaoyundata.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.event.WXRespTypeEvent;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.widget.ShowCollectSharePopWindow;
import com.bribedex.yaoyundata.wxapi.WxShareUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.BidProductDetailRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BidWinProductDetailActivity extends BaseActivity {
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_detail_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_dosage)
    TextView tvDosage;
    @BindView(R.id.tv_packaging_conversion)
    TextView tvPackagingConversion;
    @BindView(R.id.tv_production_enterprises)
    TextView tvProductionEnterprises;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Created once in onCreate; its click listener is replaced each time the more button opens it.
     */
    private ShowCollectSharePopWindow showCollectSharePopWindow;
    /**
     * Starts from the server's collected flag in getData and changes only when a collect or remove
     * call returns code 1; it decides which of the two calls the menu makes.
     */
    private boolean isCollect;
    /**
     * Read once in onCreate; while it is empty, every menu option opens the login screen instead.
     */
    private String token;
    /**
     * id comes from the launch extras and keys the detail, collect and remove requests; shareTitle
     * stays null until getData succeeds and is passed to doShare as it stands.
     */
    private String id,shareTitle;

    /**
     * The activity reads the product id from the "id" extra; onCreate skips loading entirely when
     * no extras arrive.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BidWinProductDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_product_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        showCollectSharePopWindow = new ShowCollectSharePopWindow(this);
        token = SpEditor.getInstance(this).loadStringInfo("token");
        // Pairs with the unregister in onDestroy; wxLogin receives events only between the two.
        EventBus.getDefault().register(this);

        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            id=bundle.getString("id");
            getData(id);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_more})
    public void onClickView(View view) {
        // Returns early when ClickDelayedUtil rejects the click as a repeat, so a quick second tap
        // is ignored.
        if (!ClickDelayedUtil.noDoubleClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_more:
                showCollectSharePopWindow.showPopWindow(view);
                // Syncs the menu with the latest collected state before the user picks an option.
                showCollectSharePopWindow.setCollect(isCollect);
                showCollectSharePopWindow.setOnPopWindowClickLister(type -> {
                    // No token means the user is sent to the login screen, whichever option was
                    // picked.
                    if (TextUtils.isEmpty(token)){
                        LoginActivity.openActivity(BidWinProductDetailActivity.this);
                    }else {
                        // Type "1" toggles the collection; every other type opens the share
                        // dialog.
                        if (type.equals("1")) {
                            if (isCollect) {
                                removeCollect(id);
                            } else {
                                doCollect(id);
                            }
                        } else {
                            DialogFragmentHelper.showWXShareDialog(getSupportFragmentManager(), o -> {
                                // The dialog hands back the chosen WeChat scene as an Integer,
                                // which is passed straight to doShare.
                                int scene = (Integer) o;
                                // When WeChat is not installed, the choice is dropped and no
                                // feedback is shown.
                                if (WxShareUtil.getInstance(BidWinProductDetailActivity.this).isWeiXinAppInstall()) {
                                    // Set before sharing so wxLogin can tell the result of this
                                    // screen's share from shares started elsewhere.
                                    CommonConstant.WX_SHARE_ENUM = "BidWinProductDetail";
                                    doShare(BidWinProductDetailActivity.this,"https://app.example" + Env.SHARE_LINK,shareTitle,"\u836f\u4e91\u6570\u636e",scene);
                                }

                            }, false);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Requests the detail for id. Code 1 fills the screen, code 216 closes the activity, and any
     * other code shows the server message as a toast.
     */
    private void getData(String id){
        JlhbHttpMethods.getInstance().bidProductDetail(new ProgressObserver<>((ObserverOnNextListener<BaseResponse<BidProductDetailRes>>) response -> {
            if (response.getCode() == 1) {
                BidProductDetailRes bidProductDetailRes=response.getData();
                if (bidProductDetailRes!= null){
                    isCollect=bidProductDetailRes.isCollected();
                    tvTitle.setText(bidProductDetailRes.getName());
                    shareTitle=bidProductDetailRes.getName();
                    tvPrice.setText("¥"+bidProductDetailRes.getPrice());
                    tvSize.setText(bidProductDetailRes.getNorms());
                    tvDosage.setText(bidProductDetailRes.getDosage());
                    // The ratio arrives as a decimal string and is shown truncated toward zero, so
                    // "12.9" shows 12; an empty value shows 0.
                    if (!TextUtils.isEmpty(bidProductDetailRes.getPackConversionRatio())) {
                        int packConversionRatio = (int) Double.parseDouble(bidProductDetailRes.getPackConversionRatio());
                        tvPackagingConversion.setText(String.valueOf(packConversionRatio));
                    }else {
                        tvPackagingConversion.setText("0");
                    }
                    tvProductionEnterprises.setText(bidProductDetailRes.getEnterpriseName());
                    tvLocation.setText(bidProductDetailRes.getProvinceName());
                    // A time written with slashes is parsed as if it were written with dashes,
                    // then reformatted by DateUtil for display.
                    Date createTime = DateUtil.getDate(bidProductDetailRes.getCreateTime().replace("/", "-"));
                    tvPublishTime.setText(DateUtil.getDateString(createTime));
                }

            } else if (response.getCode() == 216) {
                finish();
            } else {
                Toast.makeText(BidWinProductDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, true, false), id);
    }


    /**
     * Adds this id to the user's collection as relation type "3". Only code 1 sets isCollect, but
     * the server message is toasted either way.
     */
    private void doCollect(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("relationId", id);

        JlhbHttpMethods.getInstance().doCollect(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                isCollect = true;
            }
            Toast.makeText(BidWinProductDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, this, false, false), map);
    }

    /**
     * Sends the same parameters as doCollect to the remove call; only code 1 clears isCollect, and
     * the message is toasted either way.
     */
    private void removeCollect(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("relationId", id);

        JlhbHttpMethods.getInstance().removeCollect(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                isCollect = false;
            }
            Toast.makeText(BidWinProductDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, this, false, false), map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WXRespTypeEvent loginEvent) {
        if ("2".equals(loginEvent.getType())){
            if ("BidWinProductDetail".equals(CommonConstant.WX_SHARE_ENUM)){
                shareGetIntegral();
            }
        }
    }
}
