/*
 * Runs the membership purchase screen. It fetches the user's profile, the membership packages, the
 * integral packages and the VIP text, then lets the user pick one package and a payment method and
 * passes that choice to a confirmation screen. The two grids share one selection state: buyType,
 * payPrice and id hold whatever was picked last, and a tap in either grid clears the marks in
 * both. The profile request leads into the wallet request, whose grade sets the membership badge
 * and the button label. The package and settings requests run only when a saved token exists, but
 * the profile request always runs.
 */
package com.bribedex.yaoyundata.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.glide.Glide4Engine;
import com.bribedex.yaoyundata.mine.IntegralInfoActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.IntegralConfigRes;
import com.veldatec.creditmaster.retrofit.response.MemberConfigRes;
import com.veldatec.creditmaster.retrofit.response.UserInfoRes;
import com.veldatec.creditmaster.retrofit.response.UserWalletRes;
import com.veldatec.creditmaster.retrofit.response.VipSettingRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.DateUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：购买会员
 */
public class MemberBuyActivity extends BaseActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.img_back)
    RoundedImageView imgBack;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_vip_explain)
    TextView tvVipExplain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_high)
    RecyclerView recyclerViewHigh;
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
    @BindView(R.id.ll_vip_tag)
    LinearLayout llVipTag;
    @BindView(R.id.img_vip_tag)
    ImageView imgVipTag;
    @BindView(R.id.tv_vip_tag)
    TextView tvVipTag;
    @BindView(R.id.tv_dueTime)
    TextView tvDueTime;

    /**
     * Starts as "2"; the rl_wechat and rl_alipay clicks change it and swap the two check icons to
     * match.
     */
    private String payType = "2";//1-支付宝支付 2-微信支付
    /**
     * Chooses which confirmation screen tv_sure opens; the last grid tapped sets it, and it starts
     * as "1".
     */
    private String buyType = "1";//购买类型 1：购买会员 2：购买积分
    private String token;
    /**
     * Starts as "0", which tv_sure rejects just like an empty value, so nothing can be confirmed
     * until a package price is set.
     */
    private String payPrice = "0";
    private String duration;//套餐时长
    /**
     * Both grids write to it, so it holds the id of whichever package was preselected or tapped
     * last.
     */
    private String id;//购买id
    private MemberConfigAdapter memberConfigAdapter;
    /**
     * These lists belong to this activity and are handed to the adapters, so they are changed in
     * place and followed by notifyDataSetChanged instead of being replaced.
     */
    private List<MemberConfigRes.DataBean> dataBeanListS;
    private List<IntegralConfigRes.DataBean> dataBeanHighListS;
    private IntegralConfigAdapter integralConfigAdapter;
    /**
     * Set by getUserInfo; if that response has not arrived, these stay null and are passed to the
     * confirmation screen as null.
     */
    private String phone;
    private String userName;
    private String integral;

    /**
     * Adds no extras; everything the screen shows is loaded from the server after creation.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MemberBuyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_member);
        // Binding must follow setContentView so the @BindView fields resolve against this layout;
        // the statusBar view used next comes from it.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        Glide.with(this).load(R.drawable.icon_auth_banner).into(imgBack);
        // Read once here. An empty token skips the package and settings requests below, which
        // leaves both grids empty and payPrice at "0".
        token = SpEditor.getInstance(this).loadStringInfo("token");

        // The lists, adapters and click listeners are built before any request starts, so the
        // response callbacks always find them set.
        initRecycleView();
        // Always runs; a response code of 216 closes the screen.
        getUserInfo();
        if (!TextUtils.isEmpty(token)) {
            getMemberConfigList();
            // Loads the integral packages through the overload that takes a type, not the
            // membership list.
            getMemberConfigList("2");
            getVIPSettings();
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_info, R.id.rl_wechat, R.id.rl_alipay, R.id.tv_sure})
    public void onClickView(View view) {
        // Ignores the click when ClickDelayedUtil reports it as coming too soon after an earlier
        // one.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_info:
                IntegralInfoActivity.open(this);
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
                // Blocks confirmation before any package is loaded or chosen, for example when
                // payPrice is still "0" because the token was empty.
                if (TextUtils.isEmpty(payPrice) || "0".equals(payPrice)) {
                    ToastUtils.getInstance().show(this, "数据异常");
                    return;
                }
                // The membership path sends duration and the integral path sends integral; both
                // send id, payType, payPrice, userName and phone.
                if (buyType.equals("1")) {
                    bundle.putString("id", id);//购买id
                    bundle.putString("payType", payType);//1-支付宝支付 2-微信支付
                    bundle.putString("payPrice", payPrice);//支付价格
                    bundle.putString("duration", duration);//套餐时长
                    bundle.putString("userName", userName);
                    bundle.putString("phone", phone);
                    MemberConfirmActivity.open(this, bundle);
                } else if (buyType.equals("2")) {
                    bundle.putString("id", id);//购买id
                    bundle.putString("payType", payType);//1-支付宝支付 2-微信支付
                    bundle.putString("payPrice", payPrice);//支付价格
                    bundle.putString("integral", integral);//积分
                    bundle.putString("userName", userName);
                    bundle.putString("phone", phone);
                    IntegralConfirmActivity.open(this, bundle);
                }
                break;
        }

    }

    /**
     * Builds both three-column grids. Each click handler unchecks every item in both lists, marks
     * the tapped item and copies its price and id into the shared fields, so a later tap in either
     * grid replaces the earlier choice. Example: tap membership item 1, then integral item 0.
     * buyType becomes "2" and payPrice and id come from integral item 0. duration keeps the
     * membership value, but the integral branch of tv_sure does not read it.
     */
    private void initRecycleView() {
        //月数配置
        dataBeanListS = new ArrayList<>();
        memberConfigAdapter = new MemberConfigAdapter(dataBeanListS);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(memberConfigAdapter);
        memberConfigAdapter.setOnItemClickListener((adapter, view, position) -> {
            // dataBeanHighListS is assigned further down in this method, but the lambda reads the
            // field only when a click happens, and by then it is set.
            for (IntegralConfigRes.DataBean dataBean : dataBeanHighListS) {
                dataBean.setSelect(false);
            }
            integralConfigAdapter.notifyDataSetChanged();
            for (MemberConfigRes.DataBean bean : dataBeanListS) {
                bean.setChecked(false);
            }
            buyType = "1";
            dataBeanListS.get(position).setChecked(true);
            memberConfigAdapter.notifyDataSetChanged();

            // The label and payPrice come from the same getter, so the amount shown matches the
            // amount sent on.
            tvPrice.setText(dataBeanListS.get(position).getPrice());
            payPrice = dataBeanListS.get(position).getPrice();
            duration = dataBeanListS.get(position).getDuration();
            id = dataBeanListS.get(position).getId();
        });

        //积分配置
        dataBeanHighListS = new ArrayList<>();
        integralConfigAdapter = new IntegralConfigAdapter(dataBeanHighListS);
        recyclerViewHigh.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewHigh.setAdapter(integralConfigAdapter);
        // Mirrors the membership handler with the roles swapped and uses setSelect instead of
        // setChecked.
        integralConfigAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (MemberConfigRes.DataBean dataBean : dataBeanListS) {
                dataBean.setChecked(false);
            }
            memberConfigAdapter.notifyDataSetChanged();
            for (IntegralConfigRes.DataBean dataBean : dataBeanHighListS) {
                dataBean.setSelect(false);
            }
            buyType = "2";
            dataBeanHighListS.get(position).setSelect(true);
            integralConfigAdapter.notifyDataSetChanged();

            tvPrice.setText(dataBeanHighListS.get(position).getPrice());

            tvPrice.setText(dataBeanHighListS.get(position).getPrice());
            payPrice = dataBeanHighListS.get(position).getPrice();
            integral = dataBeanHighListS.get(position).getIntegral();
            id = dataBeanHighListS.get(position).getId();
        });
    }

    /**
     * member_config_list
     */
    private void getMemberConfigList() {
        // A successful response replaces the membership list and preselects the first package,
        // setting price, duration and id as if it had been tapped. An empty list clears the grid
        // and leaves the earlier price fields unchanged.
        JlhbHttpMethods.getInstance().memberConfigList(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 1) {
                    MemberConfigRes data = (MemberConfigRes) baseResponse.getData();
                    if (data != null) {
                        // Clearing before adding keeps the list from doubling if the request runs
                        // again.
                        dataBeanListS.clear();

                        List<MemberConfigRes.DataBean> dataBeans = data.getData();
                        if (dataBeans != null && dataBeans.size() > 0) {
                            dataBeanListS.addAll(dataBeans);
                            // Only this list gets a default choice, so tv_sure works on a
                            // membership package without any tap.
                            dataBeanListS.get(0).setChecked(true);
                            tvPrice.setText(dataBeanListS.get(0).getPrice());
                            payPrice = dataBeanListS.get(0).getPrice();
                            duration = dataBeanListS.get(0).getDuration();
                            id = dataBeanListS.get(0).getId();
                        }
                    }
                    memberConfigAdapter.notifyDataSetChanged();
                }
            }
        }, this, false, false));
    }

    /**
     * integral_config_list
     */
    private void getMemberConfigList(String dataType) {
        // Loads integral packages despite sharing the membership loader's name, and sends dataType
        // as the "type" parameter. No item is preselected, so an integral package is chosen only
        // by tapping it.
        Map<String, Object> params = new HashMap<>();
        params.put("type", dataType);
        JlhbHttpMethods.getInstance().integralConfigList(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 1) {
                    IntegralConfigRes data = (IntegralConfigRes) baseResponse.getData();
                    if (data != null) {
                        dataBeanHighListS.clear();
                        dataBeanHighListS.addAll(data.getData());
                        integralConfigAdapter.notifyDataSetChanged();
                    }
                }
            }

        }, this, false, false), params);
    }

    /**
     * getUserInfo
     */
    private void getUserInfo() {
        // On success, shows the avatar, name and phone, stores userName and phone for the
        // confirmation bundle, then requests the wallet with the profile's due time. Any code
        // other than 1 or 216 is ignored.
        JlhbHttpMethods.getInstance().userInfo(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 1) {

                    UserInfoRes userInfoRes = (UserInfoRes) baseResponse.getData();
                    UserInfoRes.DataBean dataBean = userInfoRes.getUser();
                    if (dataBean == null) {
                        return;
                    }
                    Glide4Engine.loadDefaultCircleImage(MemberBuyActivity.this, dataBean.getHeadImg(), imgHead);

                    // Falls back to the phone number when the nickname is empty.
                    if (!TextUtils.isEmpty(dataBean.getNickName())) {
                        tvName.setText(dataBean.getNickName());
                    } else {
                        tvName.setText(dataBean.getPhone());
                    }
                    // Read back from the TextView, so userName holds exactly whichever of the two
                    // is displayed.
                    userName = tvName.getText().toString();
                    phone = dataBean.getPhone();
                    tvPhone.setText(dataBean.getPhone());
                    getIntegralNumbers(dataBean.getDueTime());
                } else if (baseResponse.getCode() == 216) {
                    finish();
                }
            }

        }, this, false, false));
    }

    /**
     * getVipSetting 获取购买vip页面文件
     */
    private void getVIPSettings() {
        // Fills only the two text views and leaves the selection state untouched.
        JlhbHttpMethods.getInstance().getVipSetting(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 1) {
                    VipSettingRes vipSettingRes = (VipSettingRes) baseResponse.getData();
                    tvVipExplain.setText(vipSettingRes.getVipExplain());
                    tvTips.setText(vipSettingRes.getVipSynopsis());
                }
            }

        }, this, false, false));
    }

    /**
     * user_wallet获取等级
     */
    private void getIntegralNumbers(String saveDueTime) {
        // Sets the membership badge from the wallet grade. Grades "1" to "4" share the tag icon
        // and the renew label and hide the due date; only the background and title differ. For
        // grade "0", a due time is saved, shown and compared with now, and without one the
        // ordinary style and the open label are used. Any other grade leaves the badge as the
        // layout defines it.
        JlhbHttpMethods.getInstance().myUserWallet(new ProgressObserver<>(new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCode() == 1) {
                    UserWalletRes userWalletRes = (UserWalletRes) baseResponse.getData();
                    String grade = userWalletRes.getGrade();

                    if ("4".equals(grade)) {//4-钻石会员
                        llVipTag.setBackgroundResource(R.drawable.shape_vip_zuan_bg);
                        imgVipTag.setBackgroundResource(R.drawable.icon_confirm_vip_tag);
                        tvVipTag.setText("钻石会员");
                        tvSure.setText("立即续费");
                        tvDueTime.setVisibility(View.GONE);
                    } else if ("3".equals(grade)) {//3-铂金会员
                        llVipTag.setBackgroundResource(R.drawable.shape_vip_bo_bg);
                        imgVipTag.setBackgroundResource(R.drawable.icon_confirm_vip_tag);
                        tvVipTag.setText("铂金会员");
                        tvSure.setText("立即续费");
                        tvDueTime.setVisibility(View.GONE);
                    } else if ("2".equals(grade)) {//2-金卡会员
                        llVipTag.setBackgroundResource(R.drawable.shape_vip_jin_bg);
                        imgVipTag.setBackgroundResource(R.drawable.icon_confirm_vip_tag);
                        tvVipTag.setText("金卡会员");
                        tvSure.setText("立即续费");
                        tvDueTime.setVisibility(View.GONE);
                    } else if ("1".equals(grade)) {//1-银卡会员
                        llVipTag.setBackgroundResource(R.drawable.shape_vip_yin_bg);
                        imgVipTag.setBackgroundResource(R.drawable.icon_confirm_vip_tag);
                        tvVipTag.setText("银卡会员");
                        tvSure.setText("立即续费");
                        tvDueTime.setVisibility(View.GONE);
                    } else if ("0".equals(grade)) {//0-普通会员或VIP会员
                        if (!TextUtils.isEmpty(saveDueTime)) {
                            // Saved under "dueTime" whenever it is non-empty, whether or not it
                            // has expired.
                            SpEditor.getInstance(MemberBuyActivity.this).saveStringInfo("dueTime", saveDueTime);
                            //判断用户vip有效期是否大于当前时间
                            String nowDataYmdhms = DateUtil.getNowDataYmdhms();
                            // The same dash-separated string is used for parsing, display and
                            // comparison below.
                            String s = saveDueTime.replace("/", "-");
                            String dateString = DateUtil.getDateString(DateUtil.getDate(s));
                            // The due text is set in both branches but is made visible only in the
                            // valid one.
                            tvDueTime.setText(dateString + "到期");
                            if (DateUtil.compare(nowDataYmdhms, s)) {
                                llVipTag.setBackgroundResource(R.drawable.shape_vip_bg);
                                imgVipTag.setBackgroundResource(R.drawable.icon_confirm_vip_tag);
                                tvVipTag.setText("VIP会员");
                                tvSure.setText("立即续费");
                                tvDueTime.setVisibility(View.VISIBLE);
                            } else {
                                //vip失效
                                llVipTag.setBackgroundResource(R.drawable.shape_normal_vip_bg);
                                // An expired member keeps the renew label, unlike a user with no
                                // due time, who gets the open label in the last branch.
                                imgVipTag.setBackgroundResource(R.drawable.icon_normal_vip_tag);
                                tvVipTag.setText("普通会员");
                                tvSure.setText("立即续费");
                                tvDueTime.setVisibility(View.GONE);
                            }
                        } else {//没有有效期
                            llVipTag.setBackgroundResource(R.drawable.shape_normal_vip_bg);
                            imgVipTag.setBackgroundResource(R.drawable.icon_normal_vip_tag);
                            tvVipTag.setText("普通会员");
                            tvSure.setText("立即开通");
                            tvDueTime.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, this, false, false));
    }
}
