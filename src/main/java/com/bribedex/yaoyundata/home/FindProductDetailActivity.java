/*
 * Shows one product's detail screen. onCreate reads an id from the launching Bundle, getData
 * fetches the record and fills the bound views, and getCommonData then turns the stored industry
 * and department ids into labels. Each flag field arrives as a code string and sets one row, plus
 * its paired view, to visible with a label or to gone. A masked contact number leads through
 * getIntegralData and, after a points confirmation, getRealPhone. Fields set by getData (title,
 * contactNumber, phoneEncrypt, userId, productPath) are later read by the click handlers, and the
 * image and phone taps return early until the fields they need are set.
 */
package com.bribedex.yaoyundata.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.event.WXRespTypeEvent;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.mine.ShowImageActivity;
import com.bribedex.yaoyundata.utils.MyStringUtils;
import com.bribedex.yaoyundata.utils.PhoneTool;
import com.bribedex.yaoyundata.wxapi.WxShareUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.IndustryTypesRes;
import com.veldatec.creditmaster.retrofit.response.ProductDetailRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sharing goes through the inherited doShare, and share results come back as WXRespTypeEvent
 * through EventBus, handled in wxLogin.
 */
public class FindProductDetailActivity extends BaseActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate and stay null before that call, so any
     * code touching them must run after setContentView and bind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_drags)
    TextView tvDrags;
    @BindView(R.id.tv_production_enterprises)
    TextView tvProductionEnterprises;
    @BindView(R.id.tv_department_classification)
    TextView tvDepartmentClassification;
    @BindView(R.id.tv_industry_classification)
    TextView tvIndustryClassification;
    @BindView(R.id.img_back)
    ImageView imageIcon;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_production_company)
    TextView tvProductionCompany;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_packaging_conversion)
    TextView tvPackagingConversion;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_investment_scope)
    TextView tvInvestmentScope;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_dosage)
    TextView tvDosage;
    @BindView(R.id.tv_approval_number)
    TextView tvApprovalNumber;
    @BindView(R.id.tv_exclusive)
    TextView tvExclusive;
    @BindView(R.id.tv_western_medicine)
    TextView tvWesternMedicine;
    @BindView(R.id.tv_chinese_medicine)
    TextView tvChineseMedicine;
    @BindView(R.id.tv_biologics)
    TextView tvBiologics;
    @BindView(R.id.tv_medical_insurance)
    TextView tvMedicalInsurance;
    @BindView(R.id.tv_self_funded)
    TextView tvSelfFounded;
    @BindView(R.id.tv_low_price)
    TextView tvLowPrice;
    @BindView(R.id.tv_lack)
    TextView tvLack;
    @BindView(R.id.tv_first_aid)
    TextView tvFirstAid;
    @BindView(R.id.tv_spirit)
    TextView tvSpirit;
    @BindView(R.id.tv_narcotism)
    TextView tvNarcotism;
    @BindView(R.id.tv_base_drag)
    TextView tvBaseDrag;
    @BindView(R.id.tv_national_talks)
    TextView tvNationalTalks;
    @BindView(R.id.tv_otc)
    TextView tvOtc;
    @BindView(R.id.tv_ethno_medicine)
    TextView tvEthnoMedicine;
    @BindView(R.id.tv_volume_procurement)
    TextView tvVolumeProcurement;
    @BindView(R.id.tv_cmProtection)
    TextView tvCmProtection;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_other)
    TextView tvOther;
    /**
     * Each ll row holds one flag's label and value; getData hides the row when the flag code is
     * absent or not one it maps.
     */
    @BindView(R.id.ll_exclusive)
    LinearLayout llExclusive;
    @BindView(R.id.ll_western_medicine)
    LinearLayout llWesternMedicine;
    @BindView(R.id.ll_chinese_medicine)
    LinearLayout llChineseMedicine;
    @BindView(R.id.ll_biologics)
    LinearLayout llBiologics;
    @BindView(R.id.ll_medical_insurance)
    LinearLayout llMedicalInsurance;
    @BindView(R.id.ll_self_funded)
    LinearLayout llSelfFounded;
    @BindView(R.id.ll_low_price)
    LinearLayout llLowPrice;
    @BindView(R.id.ll_lack)
    LinearLayout llLack;
    @BindView(R.id.ll_first_aid)
    LinearLayout llFirstAid;
    @BindView(R.id.ll_spirit)
    LinearLayout llSpirit;
    @BindView(R.id.ll_narcotism)
    LinearLayout llNarcotism;
    @BindView(R.id.ll_base_drag)
    LinearLayout llBaseDrag;
    @BindView(R.id.ll_national_talks)
    LinearLayout llNationalTalks;
    @BindView(R.id.ll_otc)
    LinearLayout llOtc;
    @BindView(R.id.ll_ethno_medicine)
    LinearLayout llEthnoMedicine;
    @BindView(R.id.ll_volume_procurement)
    LinearLayout llVolumeProcurement;
    @BindView(R.id.ll_cmProtection)
    LinearLayout llCmProtection;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    /**
     * Each view_ item pairs with the ll row of the same name, and getData sets it to the same
     * visibility as that row in every branch.
     */
    @BindView(R.id.view_exclusive)
    View viewExclusive;
    @BindView(R.id.view_base_drag)
    View viewBaseDrag;
    @BindView(R.id.view_biologics)
    View viewBiologics;
    @BindView(R.id.view_chinese_medicine)
    View viewChineseMedicine;
    @BindView(R.id.view_cmProtection)
    View viewCmProtection;
    @BindView(R.id.view_ethno_medicine)
    View viewEthnoMedicine;
    @BindView(R.id.view_evaluate)
    View viewEvaluate;
    @BindView(R.id.view_first_aid)
    View viewFirstAid;
    @BindView(R.id.view_lack)
    View viewLack;
    @BindView(R.id.view_low_price)
    View viewLowPrice;
    @BindView(R.id.view_medical_insurance)
    View viewMedicalInsurance;
    @BindView(R.id.view_narcotism)
    View viewNarcotism;
    @BindView(R.id.view_national_talks)
    View viewNationalTalks;
    @BindView(R.id.view_otc)
    View viewOtc;
    @BindView(R.id.view_other)
    View viewOther;
    @BindView(R.id.view_self_funded)
    View viewSelfFounded;
    @BindView(R.id.view_spirit)
    View viewSpirit;
    @BindView(R.id.view_volume_procurement)
    View viewVolumeProcurement;
    @BindView(R.id.view_western_medicine)
    View viewWesternMedicine;
    /**
     * Handed to ImmersionBar in onCreate as the status bar view.
     */
    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * Product id from the launching Bundle; sent to the detail call and reused as relatedId when
     * revealing the contact number.
     */
    private String id;
    /**
     * Number shown in the contact field. It is null until the detail response sets it, holds
     * whatever form that response sent, and is replaced by the data of a successful reveal call.
     */
    private String contactNumber;
    /**
     * Logged-in user's phone, read from SpEditor once in onCreate and compared with contactNumber
     * to stop the user calling themselves.
     */
    private String userPhone;
    /**
     * Saved login token, read only in onCreate; an empty or null value sends the share tap to the
     * login screen instead of the share dialog.
     */
    private String token;
    /**
     * Product name from the detail response, used as the share title.
     */
    private String title;
    /**
     * Points cost from a code-2 reply of the check call; it is overwritten on each such reply and
     * read only inside that callback.
     */
    private String integral = "0";
    /**
     * Encrypted contact value from the detail response, passed unchanged to both reveal calls.
     */
    private String phoneEncrypt;
    /**
     * User id from the detail response, sent as detailUserId when paying to reveal the number.
     */
    private String userId;
    /**
     * Full image URL, GLIDE_PREFIX plus the photo path; it stays null when the product has no
     * photo.
     */
    private String productPath;

    /**
     * Callers must put the product id under the key "id", since onCreate reads only that key from
     * the extras.
     */
    public static void openActivity(Context activity, Bundle bundle) {
        Intent intent = new Intent(activity, FindProductDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_product_detail);
        // Binding must follow setContentView so the views exist, and both come before getData so
        // its callback can write to them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        // Both values are read only here, so a login made elsewhere while this screen stays open
        // is not seen by it.
        userPhone = SpEditor.getInstance(this).loadStringInfo("phone");
        token = SpEditor.getInstance(this).loadStringInfo("token");

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent and every field keeps its layout default.
        if (bundle != null) {
            id = bundle.getString("id");
            getData(id);
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_share, R.id.tv_contact_phone, R.id.img_back})
    public void onClickView(View view) {
        // ClickDelayedUtil.noDoubleClick decides whether this tap counts; when it returns false no
        // branch runs.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        int i = view.getId();
        // A Bundle is built on every tap, but only the image branch fills and uses it.
        Bundle bundle = new Bundle();
        switch (i) {
            case R.id.img_back:
                // productPath is set only after a detail response that had a photo, so before
                // that, or for a product without one, the tap is ignored.
                if (TextUtils.isEmpty(productPath)) {
                    return;
                }
                bundle.putString("imgUrl", productPath);
                ShowImageActivity.open(this, bundle);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:
                if (TextUtils.isEmpty(token)) {
                    //去登录
                    LoginActivity.openActivity(this);
                } else {
                    //去分享
                    DialogFragmentHelper.showWXShareDialog(getSupportFragmentManager(), object -> {
                        // The dialog hands back the chosen share target as an Integer; it is
                        // unboxed and passed through to doShare as is.
                        int shareType = (int) object;
                        // If the WeChat app is not installed, the choice is dropped and this code
                        // shows no message.
                        if (WxShareUtil.getInstance(FindProductDetailActivity.this).isWeiXinAppInstall()) {
                            //分享
                            CommonConstant.WX_SHARE_ENUM = "FindProductDetail";
                            String url = "https://drugsite.example" + Env.SHARE_LINK;
                            // title is still null if the detail response has not arrived yet.
                            doShare(FindProductDetailActivity.this, url, title, "示例应用", shareType);
                        }
                    }, false);
                }
                break;
            case R.id.tv_contact_phone:
                //拨打电话或查看联系方式
                if (contactNumber == null) {
                    return;
                }
                // A match means the listed contact is the viewer, so calling is refused with a
                // toast.
                if (userPhone.equals(contactNumber)) {
                    ToastUtils.getInstance().show(this, "不能给自己拨打电话！");
                    return;
                }
                // An asterisk marks a masked number. An unmasked number opens the call dialog,
                // while a value such as one containing "****" starts the points check with the
                // stored phoneEncrypt.
                if (!contactNumber.contains("*")) {
                    // The confirm callback gets the number back from the dialog and dials it
                    // through PhoneTool.
                    DialogFragmentHelper.showCallPhoneDialog(getSupportFragmentManager(), contactNumber, object -> {
                        String telNumber = (String) object;
                        PhoneTool.callPhone(FindProductDetailActivity.this, telNumber);
                    }, false);
                } else {
                    getIntegralData(id, phoneEncrypt);
                }
                break;
        }
    }

    /**
     * The ProgressObserver flags here are true, false, whereas the other three requests pass
     * false, false.
     */
    private void getData(String id) {
        JlhbHttpMethods.getInstance().productDetail(new ProgressObserver<BaseResponse>(response -> {
            // Code 1 renders the data and code 216 closes the screen; any other code leaves the
            // screen as laid out and shows no message.
            if (response.getCode() == 1) {
                ProductDetailRes productDetailRes = (ProductDetailRes) response.getData();
                if (productDetailRes != null) {
                    // Only a non-empty photo path loads the image and sets productPath; otherwise
                    // imageIcon keeps what the layout gave it.
                    if (!TextUtils.isEmpty(productDetailRes.getProductPhoto())) {
                        //显示图片
                        Glide.with(this).load(Env.GLIDE_PREFIX + productDetailRes.getProductPhoto()).into(imageIcon);
                        productPath = Env.GLIDE_PREFIX + productDetailRes.getProductPhoto();
                    }
                    // The name fills the title bar, the name field and the share title, and the
                    // enterprise name likewise fills two views.
                    title = productDetailRes.getProductName();
                    tvTitle.setText(productDetailRes.getProductName());
                    tvProductName.setText(productDetailRes.getProductName());
                    tvProductionCompany.setText(productDetailRes.getEnterpriseName());
                    tvProductionEnterprises.setText(productDetailRes.getEnterpriseName());
                    tvDrags.setText(productDetailRes.getNorms());
                    tvDosage.setText(productDetailRes.getDosage());
                    tvApprovalNumber.setText(productDetailRes.getApprovalNo());
                    // With no price the field keeps its layout text; a price of "12.5" shows as
                    // "¥12.5".
                    if (!TextUtils.isEmpty(productDetailRes.getPrice()))
                        tvPrice.setText("¥" + productDetailRes.getPrice());
                    // The ratio arrives as a decimal string and the cast truncates toward zero, so
                    // "10.0" shows 10 and "2.9" shows 2; an empty value shows 0. A non-numeric
                    // value makes parseDouble throw NumberFormatException.
                    if (!TextUtils.isEmpty(productDetailRes.getPackConversionRatio())) {
                        int ratio = (int) Double.parseDouble(productDetailRes.getPackConversionRatio());
                        tvPackagingConversion.setText(String.valueOf(ratio));
                    } else {
                        tvPackagingConversion.setText("0");
                    }
                    tvInstructions.setText(productDetailRes.getContent());
                    tvInvestmentScope.setText(productDetailRes.getInvestmentScopeName());
                    tvContactName.setText(MyStringUtils.makeContactsStr(productDetailRes.getContacts()));
                    tvContactPhone.setText(productDetailRes.getContactNumber());
                    // The number is kept exactly as sent, masked or not, along with its encrypted
                    // form, and the contact tap uses both to choose between dialing and revealing.
                    contactNumber = productDetailRes.getContactNumber();
                    phoneEncrypt = productDetailRes.getContactNumberEncrypt();
                    //独家 -- 1 是 2 否
                    if ("1".equals(productDetailRes.getExclusive())) {
                        llExclusive.setVisibility(View.VISIBLE);
                        viewExclusive.setVisibility(View.VISIBLE);
                        tvExclusive.setText("是");
                    } else if ("2".equals(productDetailRes.getExclusive())) {
                        llExclusive.setVisibility(View.VISIBLE);
                        viewExclusive.setVisibility(View.VISIBLE);
                        tvExclusive.setText("否");
                    } else {
                        llExclusive.setVisibility(View.GONE);
                        viewExclusive.setVisibility(View.GONE);
                    }
                    //西药
                    if ("1".equals(productDetailRes.getWesternMedicine())) {
                        llWesternMedicine.setVisibility(View.VISIBLE);
                        viewWesternMedicine.setVisibility(View.VISIBLE);
                        tvWesternMedicine.setText("是");
                    } else if ("2".equals(productDetailRes.getWesternMedicine())) {
                        llWesternMedicine.setVisibility(View.VISIBLE);
                        viewWesternMedicine.setVisibility(View.VISIBLE);
                        tvWesternMedicine.setText("否");
                    } else {
                        llWesternMedicine.setVisibility(View.GONE);
                        viewWesternMedicine.setVisibility(View.GONE);
                    }
                    //中药
                    if ("1".equals(productDetailRes.getChineseMedicine())) {
                        llChineseMedicine.setVisibility(View.VISIBLE);
                        viewChineseMedicine.setVisibility(View.VISIBLE);
                        tvChineseMedicine.setText("是");
                    } else if ("2".equals(productDetailRes.getChineseMedicine())) {
                        llChineseMedicine.setVisibility(View.VISIBLE);
                        viewChineseMedicine.setVisibility(View.VISIBLE);
                        tvChineseMedicine.setText("否");
                    } else {
                        llChineseMedicine.setVisibility(View.GONE);
                        viewChineseMedicine.setVisibility(View.GONE);
                    }
                    //生物制品
                    if ("1".equals(productDetailRes.getBiologics())) {
                        llBiologics.setVisibility(View.VISIBLE);
                        viewBiologics.setVisibility(View.VISIBLE);
                        tvBiologics.setText("是");
                    } else if ("2".equals(productDetailRes.getBiologics())) {
                        llBiologics.setVisibility(View.VISIBLE);
                        viewBiologics.setVisibility(View.VISIBLE);
                        tvBiologics.setText("否");
                    } else {
                        llBiologics.setVisibility(View.GONE);
                        viewBiologics.setVisibility(View.GONE);
                    }
                    //医保 --- 1 甲 2 乙 3 丙 4 否
                    if ("1".equals(productDetailRes.getMedicalInsurance())) {
                        llMedicalInsurance.setVisibility(View.VISIBLE);
                        viewMedicalInsurance.setVisibility(View.VISIBLE);
                        tvMedicalInsurance.setText("是 (甲)");
                    } else if ("2".equals(productDetailRes.getMedicalInsurance())) {
                        llMedicalInsurance.setVisibility(View.VISIBLE);
                        viewMedicalInsurance.setVisibility(View.VISIBLE);
                        tvMedicalInsurance.setText("是 (乙)");
                    } else if ("3".equals(productDetailRes.getMedicalInsurance())) {
                        llMedicalInsurance.setVisibility(View.VISIBLE);
                        viewMedicalInsurance.setVisibility(View.VISIBLE);
                        tvMedicalInsurance.setText("是 (丙)");
                    } else if ("4".equals(productDetailRes.getMedicalInsurance())) {
                        llMedicalInsurance.setVisibility(View.VISIBLE);
                        viewMedicalInsurance.setVisibility(View.VISIBLE);
                        tvMedicalInsurance.setText("否");
                    } else {
                        llMedicalInsurance.setVisibility(View.GONE);
                        viewMedicalInsurance.setVisibility(View.GONE);
                    }
                    //自费
                    if ("1".equals(productDetailRes.getSelfFunded())) {
                        llSelfFounded.setVisibility(View.VISIBLE);
                        viewSelfFounded.setVisibility(View.VISIBLE);
                        tvSelfFounded.setText("是");
                    } else if ("2".equals(productDetailRes.getSelfFunded())) {
                        llSelfFounded.setVisibility(View.VISIBLE);
                        viewSelfFounded.setVisibility(View.VISIBLE);
                        tvSelfFounded.setText("否");
                    } else {
                        llSelfFounded.setVisibility(View.GONE);
                        viewSelfFounded.setVisibility(View.GONE);
                    }
                    //低价
                    if ("1".equals(productDetailRes.getLowPrice())) {
                        llLowPrice.setVisibility(View.VISIBLE);
                        viewLowPrice.setVisibility(View.VISIBLE);
                        tvLowPrice.setText("是");
                    } else if ("2".equals(productDetailRes.getLowPrice())) {
                        llLowPrice.setVisibility(View.VISIBLE);
                        viewLowPrice.setVisibility(View.VISIBLE);
                        tvLowPrice.setText("否");
                    } else {
                        llLowPrice.setVisibility(View.GONE);
                        viewLowPrice.setVisibility(View.GONE);
                    }
                    //缺货
                    if ("1".equals(productDetailRes.getLack())) {
                        llLack.setVisibility(View.VISIBLE);
                        viewLack.setVisibility(View.VISIBLE);
                        tvLack.setText("是");
                    } else if ("2".equals(productDetailRes.getLack())) {
                        llLack.setVisibility(View.VISIBLE);
                        viewLack.setVisibility(View.VISIBLE);
                        tvLack.setText("否");
                    } else {
                        llLack.setVisibility(View.GONE);
                        viewLack.setVisibility(View.GONE);
                    }
                    //急救
                    if ("1".equals(productDetailRes.getFirstAid())) {
                        llFirstAid.setVisibility(View.VISIBLE);
                        viewFirstAid.setVisibility(View.VISIBLE);
                        tvFirstAid.setText("是");
                    } else if ("2".equals(productDetailRes.getFirstAid())) {
                        llFirstAid.setVisibility(View.VISIBLE);
                        viewFirstAid.setVisibility(View.VISIBLE);
                        tvFirstAid.setText("否");
                    } else {
                        llFirstAid.setVisibility(View.GONE);
                        viewFirstAid.setVisibility(View.GONE);
                    }
                    //精神
                    if ("1".equals(productDetailRes.getSpirit())) {
                        llSpirit.setVisibility(View.VISIBLE);
                        viewSpirit.setVisibility(View.VISIBLE);
                        tvSpirit.setText("是");
                    } else if ("2".equals(productDetailRes.getSpirit())) {
                        llSpirit.setVisibility(View.VISIBLE);
                        viewSpirit.setVisibility(View.VISIBLE);
                        tvSpirit.setText("否");
                    } else {
                        llSpirit.setVisibility(View.GONE);
                        viewSpirit.setVisibility(View.GONE);
                    }
                    //麻醉
                    if ("1".equals(productDetailRes.getNarcotism())) {
                        llNarcotism.setVisibility(View.VISIBLE);
                        viewNarcotism.setVisibility(View.VISIBLE);
                        tvNarcotism.setText("是");
                    } else if ("2".equals(productDetailRes.getNarcotism())) {
                        llNarcotism.setVisibility(View.VISIBLE);
                        viewNarcotism.setVisibility(View.VISIBLE);
                        tvNarcotism.setText("否");
                    } else {
                        llNarcotism.setVisibility(View.GONE);
                        viewNarcotism.setVisibility(View.GONE);
                    }
                    //基药
                    if ("1".equals(productDetailRes.getBaseDrug())) {
                        llBaseDrag.setVisibility(View.VISIBLE);
                        viewBaseDrag.setVisibility(View.VISIBLE);
                        tvBaseDrag.setText("是");
                    } else if ("2".equals(productDetailRes.getBaseDrug())) {
                        llBaseDrag.setVisibility(View.VISIBLE);
                        viewBaseDrag.setVisibility(View.VISIBLE);
                        tvBaseDrag.setText("否");
                    } else {
                        llBaseDrag.setVisibility(View.GONE);
                        viewBaseDrag.setVisibility(View.GONE);
                    }
                    //国谈
                    if ("1".equals(productDetailRes.getNationalTalks())) {
                        llNationalTalks.setVisibility(View.VISIBLE);
                        viewNationalTalks.setVisibility(View.VISIBLE);
                        tvNationalTalks.setText("是");
                    } else if ("2".equals(productDetailRes.getNationalTalks())) {
                        llNationalTalks.setVisibility(View.VISIBLE);
                        viewNationalTalks.setVisibility(View.VISIBLE);
                        tvNationalTalks.setText("否");
                    } else {
                        llNationalTalks.setVisibility(View.GONE);
                        viewNationalTalks.setVisibility(View.GONE);
                    }
                    //otc
                    if ("1".equals(productDetailRes.getOtc())) {
                        llOtc.setVisibility(View.VISIBLE);
                        viewOtc.setVisibility(View.VISIBLE);
                        tvOtc.setText("是");
                    } else if ("2".equals(productDetailRes.getOtc())) {
                        llOtc.setVisibility(View.VISIBLE);
                        viewOtc.setVisibility(View.VISIBLE);
                        tvOtc.setText("否");
                    } else {
                        llOtc.setVisibility(View.GONE);
                        viewOtc.setVisibility(View.GONE);
                    }
                    //民族药
                    if ("1".equals(productDetailRes.getEthnoMedicine())) {
                        llEthnoMedicine.setVisibility(View.VISIBLE);
                        viewEthnoMedicine.setVisibility(View.VISIBLE);
                        tvEthnoMedicine.setText("是 (藏药)");
                    } else if ("2".equals(productDetailRes.getEthnoMedicine())) {
                        llEthnoMedicine.setVisibility(View.VISIBLE);
                        viewEthnoMedicine.setVisibility(View.VISIBLE);
                        tvEthnoMedicine.setText("是 (苗药)");
                    } else if ("3".equals(productDetailRes.getEthnoMedicine())) {
                        llEthnoMedicine.setVisibility(View.VISIBLE);
                        viewEthnoMedicine.setVisibility(View.VISIBLE);
                        tvEthnoMedicine.setText("是 (维药)");
                    } else if ("4".equals(productDetailRes.getEthnoMedicine())) {
                        llEthnoMedicine.setVisibility(View.VISIBLE);
                        viewEthnoMedicine.setVisibility(View.VISIBLE);
                        tvEthnoMedicine.setText("否");
                    } else {
                        llEthnoMedicine.setVisibility(View.GONE);
                        viewEthnoMedicine.setVisibility(View.GONE);
                    }
                    //量采
                    if ("1".equals(productDetailRes.getProcure())) {
                        llVolumeProcurement.setVisibility(View.VISIBLE);
                        viewVolumeProcurement.setVisibility(View.VISIBLE);
                        tvVolumeProcurement.setText("是");
                    } else if ("2".equals(productDetailRes.getProcure())) {
                        llVolumeProcurement.setVisibility(View.VISIBLE);
                        viewVolumeProcurement.setVisibility(View.VISIBLE);
                        tvVolumeProcurement.setText("否");
                    } else {
                        llVolumeProcurement.setVisibility(View.GONE);
                        viewVolumeProcurement.setVisibility(View.GONE);
                    }
                    //保护
                    if ("1".equals(productDetailRes.getCmProtection())) {
                        llCmProtection.setVisibility(View.VISIBLE);
                        viewCmProtection.setVisibility(View.VISIBLE);
                        tvCmProtection.setText("是");
                    } else if ("2".equals(productDetailRes.getCmProtection())) {
                        llCmProtection.setVisibility(View.VISIBLE);
                        viewCmProtection.setVisibility(View.VISIBLE);
                        tvCmProtection.setText("否");
                    } else {
                        llCmProtection.setVisibility(View.GONE);
                        viewCmProtection.setVisibility(View.GONE);
                    }
                    //评价
                    if ("1".equals(productDetailRes.getEvaluate())) {
                        llEvaluate.setVisibility(View.VISIBLE);
                        viewEvaluate.setVisibility(View.VISIBLE);
                        tvEvaluate.setText("是");
                    } else if ("2".equals(productDetailRes.getEvaluate())) {
                        llEvaluate.setVisibility(View.VISIBLE);
                        viewEvaluate.setVisibility(View.VISIBLE);
                        tvEvaluate.setText("否");
                    } else {
                        llEvaluate.setVisibility(View.GONE);
                        viewEvaluate.setVisibility(View.GONE);
                    }
                    //其他
                    if ("1".equals(productDetailRes.getOther())) {
                        llOther.setVisibility(View.VISIBLE);
                        viewOther.setVisibility(View.VISIBLE);
                        tvOther.setText("是");
                    } else if ("2".equals(productDetailRes.getOther())) {
                        llOther.setVisibility(View.VISIBLE);
                        viewOther.setVisibility(View.VISIBLE);
                        tvOther.setText("否");
                    } else {
                        llOther.setVisibility(View.GONE);
                        viewOther.setVisibility(View.GONE);
                    }

                    // The classification lookup runs only after a code-1 response with non-null
                    // data, since it needs the ids from that response.
                    userId = productDetailRes.getUserId();
                    // Both getters give comma-separated id strings, which getCommonData matches
                    // against the option lists to get labels.
                    getCommonData(productDetailRes.getIndustryTypes(), productDetailRes.getDepartmentTypes());
                }
            } else if (response.getCode() == 216) {
                finish();
            }
        }, FindProductDetailActivity.this, true, false), id);
    }

    /**
     * 获取积分判断 是否能够查看
     */
    private void getIntegralData(String relatedId, String encrypt) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("relatedId", relatedId);
        map.put("encrypt", encrypt);
        JlhbHttpMethods.getInstance().checkRealPhone(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 2) {
                integral = (String) response.getData();
                //展示积分消费dialog
                if (!TextUtils.isEmpty(integral) && Integer.parseInt(integral) > 0) {
                    DialogFragmentHelper.showTipsDialog(FindProductDetailActivity.this, "确定消耗" + integral + "积分查看吗？", object -> {
                        // The reveal call reuses the same encrypt and relatedId as this check,
                        // plus the userId from the detail response.
                        getRealPhone(encrypt, "1", userId, relatedId);
                    });
                }
            } else if (response.getCode() == 1) {
                //已查看 直接返回真实联系方式
                contactNumber = (String) response.getData();
                tvContactPhone.setText(contactNumber);
            } else {
                ToastUtils.getInstance().show(FindProductDetailActivity.this, response.getMsg());
            }
        }, FindProductDetailActivity.this, false, false), map);
    }

    /**
     * 根据encrypt 获取真实的用户信息
     *
     * @param encrypt 加密信息
     */
    private void getRealPhone(String encrypt, String type, String userId, String msgId) {
        Map<String, String> map = new HashMap<>();
        map.put("encrypt", encrypt);
        map.put("type", type);
        // The map keys differ from the parameter names: userId is sent as detailUserId and msgId
        // as relatedId.
        map.put("detailUserId", userId);
        map.put("relatedId", msgId);
        JlhbHttpMethods.getInstance().getRealPhoneNumber(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 1) {
                //查看联系方式
                contactNumber = (String) response.getData();
                // On failure the field keeps its previous, masked text and only the server message
                // is shown.
                tvContactPhone.setText(contactNumber);
            } else {
                ToastUtils.getInstance().show(FindProductDetailActivity.this, response.getMsg());
            }
        }, FindProductDetailActivity.this, false, false), map);
    }

    /**
     * Fetches the shared option lists with no arguments. A non-1 code leaves both classification
     * fields untouched.
     */
    private void getCommonData(String industryTypeId, String departmentTypeId) {
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<BaseResponse>(response -> {
            if (response.getCode() == 1) {
                // The response data is cast to SelectDataRes once for each list.
                List<DepartmentTypesRes> departmentTypesRes = ((SelectDataRes) response.getData()).getDepartmentTypes();
                // A null or empty list leaves that field with its current text.
                if (departmentTypesRes != null && departmentTypesRes.size() > 0) {
                    //查找部门title
                    String departmentTitle = getDepartmentTitle(departmentTypeId, departmentTypesRes);
                    tvDepartmentClassification.setText(departmentTitle);
                }
                List<IndustryTypesRes> industryTypesRes = ((SelectDataRes) response.getData()).getIndustryTypes();
                if (industryTypesRes != null && industryTypesRes.size() > 0) {
                    //查找行业title
                    String industryTitle = getIndustryTitle(industryTypeId, industryTypesRes);
                    tvIndustryClassification.setText(industryTitle);
                }
            }
        }, FindProductDetailActivity.this, false, false));
    }

    /**
     * 获取部门的title
     *
     * @param departmentTypeId 部门id集合
     * @param departmentTypesRes 原数据集合
     */
    private String getDepartmentTitle(String departmentTypeId, List<DepartmentTypesRes> departmentTypesRes) {
        List<String> list = getIDSFromString(departmentTypeId);
        if (departmentTypesRes.size() == 0)
            return "";
        if (TextUtils.isEmpty(departmentTypeId))
            return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (String id : list) {
            for (DepartmentTypesRes typesRes : departmentTypesRes) {
                if (id.equals(typesRes.getValue())) {
                    stringBuilder.append(typesRes.getLabel()).append(",");
                }
            }
        }
        // Cuts the trailing comma; a builder of length one holds only the comma after an empty
        // label, so the result is empty.
        if (TextUtils.isEmpty(stringBuilder.toString()) || stringBuilder.length() <= 1)
            return "";
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * 获取行业的title
     *
     * @param industryTypeId 行业id
     * @param industryTypesRes 原数据集合
     */
    private String getIndustryTitle(String industryTypeId, List<IndustryTypesRes> industryTypesRes) {
        List<String> list = getIDSFromString(industryTypeId);
        if (industryTypesRes.size() == 0)
            return "";
        if (TextUtils.isEmpty(industryTypeId))
            return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (String id : list) {
            for (IndustryTypesRes typesRes : industryTypesRes) {
                if (id.equals(typesRes.getValue())) {
                    stringBuilder.append(typesRes.getLabel()).append(",");
                }
            }
        }
        if (TextUtils.isEmpty(stringBuilder.toString()) || stringBuilder.length() <= 1)
            return "";
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * 将字符串的集合转为 list
     *
     * @param s 原字符集合
     */
    private List<String> getIDSFromString(String s) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            return list;
        }
        if (s.contains(",")) {
            String[] split = s.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
        } else {
            list.add(s);
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each WXRespTypeEvent; only type "2", while the shared marker
     * still names this screen, calls the inherited shareGetIntegral.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WXRespTypeEvent wxLoginCodeEvent) {
        if ("2".equals(wxLoginCodeEvent.getType()) && "FindProductDetail".equals(CommonConstant.WX_SHARE_ENUM)) {
            shareGetIntegral();
        }
    }
}
