/*
 * Lets the user pick one integral package from a server-loaded list and a payment method, then
 * hands the choice to IntegralConfirmActivity. onCreate binds the views, reads the token, sets up
 * the three-column grid and starts two requests: the package list (only when a token is stored)
 * and the user profile. The list callback and the grid click listener both write payPrice,
 * integral and id, so whichever ran last decides what is sent. The profile callback fills userName
 * and phone, and the confirm button packs all of these with payType into a Bundle for the next
 * screen.
 */
package com.bribedex.yaoyundata.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.IntegralConfigRes;
import com.veldatec.creditmaster.retrofit.response.UserInfoRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralBuyActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.img_wechat_choice)
    ImageView imgWechatChoice;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.img_alipay_choice)
    ImageView imgAlipayChoice;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Read from shared preferences in onCreate; it only decides whether the package list is
     * requested.
     */
    private String token;
    /**
     * The same list object is given to the adapter, and this class only changes it in place
     * (clear, addAll, setSelect) before calling notifyDataSetChanged.
     */
    private List<IntegralConfigRes.DataBean> dataBeanListS;
    private IntegralConfigAdapter integralConfigAdapter;
    /**
     * Starts at "0", which the confirm button rejects like an empty value; it changes only when a
     * package becomes selected.
     */
    private String payPrice = "0";
    /**
     * Switched between "1" and "2" by the two payment rows and passed on unchanged.
     */
    private String payType = "2";  //'1 支付宝支付，2 微信支付',
    /**
     * integral and id are written together with payPrice and stay null until a package is
     * selected.
     */
    private String integral;
    private String id;

    /**
     * Nickname, or the phone number when the nickname is empty; both stay null if the profile
     * request does not succeed.
     */
    private String userName;
    private String phone;


    public static void open(Context context) {
        Intent intent = new Intent(context, IntegralBuyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_integral);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        token = SpEditor.getInstance(this).loadStringInfo("token");
        initRecycleView();
        // Without a token the grid stays empty and payPrice stays "0", so confirm can only show
        // the error toast.
        if (!TextUtils.isEmpty(token)) {
            getMemberConfigList("2");
        }

        // Requested whether or not a token exists; its callback may close this screen.
        getUserInfo();
    }

    private void initRecycleView() {
        dataBeanListS = new ArrayList<>();
        integralConfigAdapter = new IntegralConfigAdapter(dataBeanListS);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(integralConfigAdapter);

        // Single selection: clear every flag, set the tapped one, then redraw the whole grid so
        // the old card loses its highlight. For example, tapping position 2 leaves only item 2
        // selected and copies its price, integral and id into the fields.
        integralConfigAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (IntegralConfigRes.DataBean bean : dataBeanListS) {
                bean.setSelect(false);
            }
            dataBeanListS.get(position).setSelect(true);
            integralConfigAdapter.notifyDataSetChanged();
            tvPrice.setText(dataBeanListS.get(position).getPrice());
            payPrice = dataBeanListS.get(position).getPrice(); //支付金额
            integral = dataBeanListS.get(position).getIntegral();
            id = dataBeanListS.get(position).getId();
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_wechat, R.id.rl_alipay, R.id.tv_sure})
    public void onClickView(View v) {
        // Repeated clicks rejected by ClickDelayedUtil are ignored before any branch runs.
        if (!ClickDelayedUtil.noDoubleClick(v)) return;
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_wechat:
                payType = "2";
                imgWechatChoice.setBackgroundResource(R.drawable.icon_pay_selected);
                imgAlipayChoice.setBackgroundResource(R.drawable.icon_pay_default);
                break;
            case R.id.rl_alipay:
                payType = "1";
                imgWechatChoice.setBackgroundResource(R.drawable.icon_pay_default);
                imgAlipayChoice.setBackgroundResource(R.drawable.icon_pay_selected);
                break;
            case R.id.tv_sure:
                // Blocks the next screen until a real price is selected.
                if (TextUtils.isEmpty(payPrice) || "0".equals(payPrice)) {
                    ToastUtils.getInstance().show(this, "数据异常");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("payType", payType);
                bundle.putString("payPrice", payPrice);
                bundle.putString("integral", integral);
                bundle.putString("userName", userName);
                bundle.putString("phone", phone);

                IntegralConfirmActivity.open(this, bundle);
                break;
        }
    }

    /**
     * The callback acts only on code 1 with non-null data; it clears the list first, so an empty
     * result empties the grid but leaves the previously chosen price, integral and id in place.
     */
    private void getMemberConfigList(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        JlhbHttpMethods.getInstance().integralConfigList(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    if (response.getData() != null) {
                        dataBeanListS.clear();
                        List<IntegralConfigRes.DataBean> data = ((IntegralConfigRes) response.getData()).getData();
                        if (data != null && data.size() > 0) {
                            dataBeanListS.addAll(data);
                            // The first package is preselected so the price label and fields match
                            // the highlighted card before any tap.
                            dataBeanListS.get(0).setSelect(true);
                            tvPrice.setText(dataBeanListS.get(0).getPrice());
                            payPrice = dataBeanListS.get(0).getPrice(); //支付金额
                            integral = dataBeanListS.get(0).getIntegral();
                            id = dataBeanListS.get(0).getId();
                        }
                        // Runs even when the new list is empty, so the grid is cleared too.
                        integralConfigAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, this, false, false), map);
    }


    private void getUserInfo() {
        JlhbHttpMethods.getInstance().userInfo(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 1) {
                    if (response.getData() != null) {
                        UserInfoRes.DataBean user = ((UserInfoRes) response.getData()).getUser();
                        if (user != null) {
                            // For example, an empty nickname and phone "555" give userName "555".
                            userName = TextUtils.isEmpty(user.getNickName()) ? user.getPhone() : user.getNickName();
                            phone = user.getPhone();
                        }
                    }
                } else if (response.getCode() == 216) {
                    finish();
                }
            }
        }, this, false, false));
    }

}
