package com.bribedex.yaoyundata.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.login.AuthInfoActivity;
import com.bribedex.yaoyundata.login.LoginActivity;
import com.bribedex.yaoyundata.mine.MyProductActivity;
import com.bribedex.yaoyundata.model.PublishTabModel;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.event.ClickTypeEvent;
import com.veldatec.creditmaster.retrofit.event.FreshPublishFragmentEvent;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.request.ProductRequest;
import com.veldatec.creditmaster.retrofit.response.AuthInfoRes;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.IndustryTypesRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishFragment extends Fragment {

    /**
     * Placeholder view handed to ImmersionBar in onCreateView so the layout leaves room under the
     * status bar.
     */
    @BindView(R.id.status_bar)
    View statusBar;
    /**
     * Submit button; its click runs the auth gate, the required-field checks and then addProduct.
     */
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.et_agent_name)
    EditText etAgentName;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_product_dosage)
    EditText etProductDosage;
    @BindView(R.id.et_approval_number)
    EditText etApprovalNumber;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.et_product_size)
    EditText etProductSize;
    @BindView(R.id.et_product_price)
    EditText etProductPrice;
    @BindView(R.id.et_product_advantage)
    EditText etProductAdvantage;
    @BindView(R.id.ll_investment_scope)
    LinearLayout llInvestmentScope;
    @BindView(R.id.tv_investment_scope)
    TextView tvInvestmentScope;


    /**
     * Icons for the jia, yi and bing rows, a three-way group where selecting one resets the other
     * two and writes "1", "2" or "3" as the medical insurance value.
     */
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.img_bing)
    ImageView imgBing;
    @BindView(R.id.img_yi)
    ImageView imgYi;
    /**
     * The yes/no rows of medical insurance. Yes only reveals the self-funded row and stores the
     * "-1" placeholder; the actual value comes from the jia, yi or bing row.
     */
    @BindView(R.id.ll_medical_insurance_yes)
    LinearLayout llMedicalInsuranceYes;
    @BindView(R.id.img_medical_insurance_yes)
    ImageView imgMedicalInsuranceYes;
    @BindView(R.id.ll_medical_insurance_no)
    LinearLayout llMedicalInsuranceNo;
    @BindView(R.id.img_medical_insurance_no)
    ImageView imgMedicalInsuranceNo;

    /**
     * From here on, most choices come as a pair of LinearLayout rows that take the clicks and a
     * pair of ImageView icons that show which side is chosen; the icons are only redrawn, never
     * read back, so the request field is the single record of the choice.
     */
    @BindView(R.id.img_low_priced_yes)
    ImageView imgLowPricedYes;
    @BindView(R.id.img_low_priced_no)
    ImageView imgLowPricedNo;
    @BindView(R.id.ll_low_priced_no)
    LinearLayout llLowPricedNo;
    @BindView(R.id.ll_low_priced_yes)
    LinearLayout llLowPricedYes;

    @BindView(R.id.img_scarce_yes)
    ImageView imgScarceYes;
    @BindView(R.id.img_scarce_no)
    ImageView imgScarceNo;
    @BindView(R.id.ll_scarce_no)
    LinearLayout llScarceNo;
    @BindView(R.id.ll_scarce_yes)
    LinearLayout llScarceYes;

    @BindView(R.id.img_otc_no)
    ImageView imgOTCNo;
    @BindView(R.id.img_otc_yes)
    ImageView imgOTCYes;
    @BindView(R.id.ll_otc_no)
    LinearLayout llOTCNo;
    @BindView(R.id.ll_otc_yes)
    LinearLayout llOTCYes;
    @BindView(R.id.img_pharmaceuticals_no)
    ImageView imgPharmaceuticalsNo;
    @BindView(R.id.img_pharmaceuticals_yes)
    ImageView imgPharmaceuticalsYes;
    @BindView(R.id.ll_pharmaceuticals_no)
    LinearLayout llPharmaceuticalsNo;
    @BindView(R.id.ll_pharmaceuticals_yes)
    LinearLayout llPharmaceuticalsYes;
    @BindView(R.id.img_first_aid_no)
    ImageView imgFirstAidNo;
    @BindView(R.id.img_first_aid_yes)
    ImageView imgFirstAidYes;
    @BindView(R.id.ll_first_aid_no)
    LinearLayout llFirstAidNo;
    @BindView(R.id.ll_first_aid_yes)
    LinearLayout llFirstAidYes;
    @BindView(R.id.img_psychotropic_no)
    ImageView imgPsychotropicNo;
    @BindView(R.id.img_psychotropic_yes)
    ImageView imgPsychotropicYes;
    @BindView(R.id.ll_psychotropic_no)
    LinearLayout llPsychotropicNo;
    @BindView(R.id.ll_psychotropic_yes)
    LinearLayout llPsychotropicYes;
    @BindView(R.id.img_narcotic_no)
    ImageView imgNarcoticNo;
    @BindView(R.id.img_narcotic_yes)
    ImageView imgNarcoticYes;
    @BindView(R.id.ll_narcotic_no)
    LinearLayout llNarcoticNo;
    @BindView(R.id.ll_narcotic_yes)
    LinearLayout llNarcoticYes;
    @BindView(R.id.img_base_no)
    ImageView imgBaseNo;
    @BindView(R.id.img_base_yes)
    ImageView imgBaseYes;
    @BindView(R.id.ll_base_yes)
    LinearLayout llBaseYes;
    @BindView(R.id.ll_base_no)
    LinearLayout llBaseNo;
    @BindView(R.id.img_national_talks_no)
    ImageView imgNationalTalksNo;
    @BindView(R.id.img_national_talks_yes)
    ImageView imgNationalTalksYes;
    @BindView(R.id.ll_national_talks_yes)
    LinearLayout llNationalTalksYes;
    @BindView(R.id.ll_national_talks_no)
    LinearLayout llNationalTalksNo;
    @BindView(R.id.img_chinese_medicine_no)
    ImageView imgChineseMedicineNo;
    @BindView(R.id.img_chinese_medicine_yes)
    ImageView imgChineseMedicineYes;
    @BindView(R.id.ll_chinese_medicine_no)
    LinearLayout llChineseMedicineNo;
    @BindView(R.id.ll_chinese_medicine_yes)
    LinearLayout llChineseMedicineYes;
    @BindView(R.id.img_single_no)
    ImageView imgSingleNo;
    @BindView(R.id.img_single_yes)
    ImageView imgSingleYes;
    @BindView(R.id.ll_single_no)
    LinearLayout llSingleNo;
    @BindView(R.id.ll_single_yes)
    LinearLayout llSingleYes;
    @BindView(R.id.img_western_medicine_no)
    ImageView imgWesternMedicineNo;
    @BindView(R.id.img_western_medicine_yes)
    ImageView imgWesternMedicineYes;
    @BindView(R.id.ll_western_medicine_no)
    LinearLayout llWesternMedicineNo;
    @BindView(R.id.ll_western_medicine_yes)
    LinearLayout llWesternMedicineYes;
    @BindView(R.id.ll_self_funded_no)
    LinearLayout llSelfFundedNo;
    @BindView(R.id.ll_self_funded_yes)
    LinearLayout llSelfFundedYes;
    @BindView(R.id.img_self_funded_no)
    ImageView imgSelfFundedNo;
    @BindView(R.id.img_self_funded_yes)
    ImageView imgSelfFundedYes;
    @BindView(R.id.ll_volume_procurement_no)
    LinearLayout llVolumeProcurementNo;
    @BindView(R.id.ll_volume_procurement_yes)
    LinearLayout llVolumeProcurementYes;
    @BindView(R.id.img_volume_procurement_no)
    ImageView imgVolumeProcurementNo;
    @BindView(R.id.img_volume_procurement_yes)
    ImageView imgVolumeProcurementYes;
    @BindView(R.id.ll_save_chinese_no)
    LinearLayout llSaveChineseNo;
    @BindView(R.id.ll_save_chinese_yes)
    LinearLayout llSaveChineseYes;
    @BindView(R.id.img_save_chinese_no)
    ImageView imgSaveChineseNo;
    @BindView(R.id.img_save_chinese_yes)
    ImageView imgSaveChineseYes;
    @BindView(R.id.ll_consistency_evaluation_no)
    LinearLayout llConsistencyEvaluationNo;
    @BindView(R.id.ll_consistency_evaluation_yes)
    LinearLayout llConsistencyEvaluationYes;
    @BindView(R.id.img_consistency_evaluation_no)
    ImageView imgConsistencyEvaluationNo;
    @BindView(R.id.img_consistency_evaluation_yes)
    ImageView imgConsistencyEvaluationYes;
    /**
     * Single toggle icon rather than a yes/no pair; its state is tracked in the field other, not
     * read from the icon.
     */
    @BindView(R.id.img_other)
    ImageView imgOther;
    @BindView(R.id.ll_other_yes)
    LinearLayout llOtherYes;
    @BindView(R.id.ll_bing)
    LinearLayout llBing;
    @BindView(R.id.ll_jia)
    LinearLayout llJia;
    @BindView(R.id.ll_yi)
    LinearLayout llYi;
    /**
     * Four-column grids of industry categories and product departments, filled by getCommonData
     * and toggled item by item in initRecycleView.
     */
    @BindView(R.id.rv_industry_category)
    RecyclerView rvIndustryCategory;
    @BindView(R.id.rv_product_department)
    RecyclerView rvProductDepartment;

    /**
     * Container of the self-funded rows, shown only while medical insurance "yes" is chosen.
     */
    @BindView(R.id.ll_self_funded)
    LinearLayout llSelfFunded;
    @BindView(R.id.ll_ethnomedicine_no)
    LinearLayout llEthnoMedicineNo;
    @BindView(R.id.ll_ethnomedicine_yes)
    LinearLayout llEthnoMedicineYes;
    @BindView(R.id.img_ethnomedicine_no)
    ImageView imgEthnoMedicineNo;
    @BindView(R.id.img_ethnomedicine_yes)
    ImageView imgEthnoMedicineYes;
    /**
     * Container of the zang, miao and wei rows, shown only while ethnomedicine "yes" is chosen.
     */
    @BindView(R.id.ll_ethnomedicine_choice)
    LinearLayout llEthnoMedicineChoice;
    @BindView(R.id.ll_zang)
    LinearLayout llZang;
    @BindView(R.id.ll_miao)
    LinearLayout llMiao;
    @BindView(R.id.ll_wei)
    LinearLayout llWei;
    @BindView(R.id.img_zang)
    ImageView imgZang;
    @BindView(R.id.img_miao)
    ImageView imgMiao;
    @BindView(R.id.img_wei)
    ImageView imgWei;
    /**
     * Preview of the compressed photo. It is visible exactly when tvUpload is hidden and imgDelete
     * is shown; every handler that changes one of the three changes all of them.
     */
    @BindView(R.id.img_product)
    RoundedImageView imgProduct;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_publish)
    TextView tvPublish;

    /**
     * Local store opened under the name "mc_yun_city" in onViewCreated; initProvince reads the
     * province JSON from it.
     */
    private ListDataSave listDataSave;
    /**
     * One request object shared by all click handlers and reused for every submission. Handlers
     * write choice codes into it as they happen, and tv_sure adds the text fields just before
     * upload, so values not touched since the last reset are sent as they stand.
     */
    private ProductRequest productRequest;
    /**
     * Login token; empty means tv_publish opens the login screen. Loaded in onViewCreated and
     * reloaded in freshClickChange.
     */
    private String token;
    /**
     * Saved phone number, used once to prefill the contact phone field.
     */
    private String phone;

    /**
     * Industry categories the user has picked, in click order. Each entry is also an element of
     * industryCategoryLists, and the click listener keeps that element's selected flag in step
     * with membership here.
     */
    private List<PublishTabModel> industryCategorySelectLists;
    /**
     * Options shown in the industry grid. getCommonData clears and refills this same list, and the
     * adapter is then notified, so the adapter's list and this field stay one object.
     */
    private List<PublishTabModel> industryCategoryLists;
    /**
     * Adapter built over industryCategoryLists; it draws each item from its selected flag, which
     * is why every toggle ends in notifyDataSetChanged.
     */
    private PublishSelectionAdapter industryCategoryAdapter;
    /**
     * Product departments picked by the user, kept in the same way as industryCategorySelectLists.
     */
    private List<PublishTabModel> productDepartmentSelectLists;
    private List<PublishTabModel> productDepartmentLists;
    private PublishSelectionAdapter productDepartmentAdapter;

    /**
     * Path of the current compressed photo, assigned together with productPhotoFile and cleared
     * together with it.
     */
    private String productPhotoPath;
    /**
     * Compressed photo to upload; null means no photo, and addProduct then adds no file part.
     */
    private File productPhotoFile;
    /**
     * Request code used both to launch the picker and to recognise its result in onActivityResult.
     */
    private final int ISNAV_REQUEST_LIST_CODE = 404;

    /**
     * Toggle state of the "other" row, "2" for off and "1" for on. It mirrors productRequest.other
     * except after initInputView, which sets this back to "2" but writes "0" into the request.
     */
    private String other = "2";

    /**
     * Starts false and only becomes true when getAuthInfo receives status "1". While false,
     * tv_sure shows the auth dialog instead of submitting.
     */
    private boolean isHaveAuth = false;
    /**
     * Saved role; freshClickChange skips the auth check when it equals "1".
     */
    private String role;


    /**
     * Creates the fragment with an empty arguments Bundle; no argument key is read by this class.
     */
    public static PublishFragment newInstance() {
        PublishFragment fragment = new PublishFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frgment_publish, container, false);
        // Binding has to come before the next line, because ImmersionBar is given the bound
        // statusBar view.
        ButterKnife.bind(this, rootView);
        // Dark status bar icons on a light background, with statusBar used as the padding view.
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        return rootView;
    }

    /**
     * Unregisters from EventBus when the view goes away, pairing with the registration in
     * onViewCreated, so a recreated view registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check keeps a second unregister from being attempted.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Sets up the form in a fixed order: event registration, grids, stored values, then the
     * network fetch that fills the grids.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // freshClickChange is a sticky subscriber, so an event posted before this point is
        // delivered during register; that handler reads token and role itself and does not rely on
        // the lines below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before getCommonData, whose response clears and fills the lists and notifies
        // the adapters created here.
        initRecycleView();
        // The store name chosen here must match the one that wrote "city_list_json", or
        // initProvince finds no province data.
        listDataSave = new ListDataSave(getActivity().getApplicationContext(), "mc_yun_city");
        productRequest = new ProductRequest();
        // token, phone and role are read once here; only token and role are refreshed later by
        // freshClickChange.
        token = SpEditor.getInstance(getActivity()).loadStringInfo("token");
        phone = SpEditor.getInstance(getActivity()).loadStringInfo("phone");
        role = SpEditor.getInstance(getActivity()).loadStringInfo("role");
        // An empty saved phone leaves the contact phone field blank for the user to fill in.
        if (!TextUtils.isEmpty(phone)) {
            etContactPhone.setText(phone);
        }
        // Loads the grid options; both grids stay empty until the response arrives.
        getCommonData();
    }

    /**
     * One handler for every clickable row and button of the form, dispatched by view id.
     */
    @OnClick({R.id.ll_jia, R.id.ll_bing, R.id.ll_yi, R.id.ll_medical_insurance_yes, R.id.ll_medical_insurance_no,
            R.id.ll_low_priced_yes, R.id.ll_low_priced_no, R.id.ll_scarce_yes, R.id.ll_scarce_no,
            R.id.ll_investment_scope, R.id.ll_other_yes, R.id.ll_otc_yes, R.id.ll_otc_no,
            R.id.ll_pharmaceuticals_yes, R.id.ll_pharmaceuticals_no,
            R.id.ll_first_aid_yes, R.id.ll_first_aid_no, R.id.ll_psychotropic_yes, R.id.ll_psychotropic_no,
            R.id.ll_narcotic_yes, R.id.ll_narcotic_no,
            R.id.ll_base_yes, R.id.ll_base_no, R.id.ll_self_funded_yes, R.id.ll_self_funded_no,
            R.id.ll_national_talks_yes, R.id.ll_national_talks_no,
            R.id.ll_ethnomedicine_yes, R.id.ll_ethnomedicine_no, R.id.ll_zang, R.id.ll_miao, R.id.ll_wei,
            R.id.ll_save_chinese_no, R.id.ll_save_chinese_yes, R.id.ll_consistency_evaluation_no,
            R.id.ll_consistency_evaluation_yes, R.id.ll_volume_procurement_no, R.id.ll_volume_procurement_yes,
            R.id.img_delete, R.id.tv_publish, R.id.tv_sure, R.id.tv_upload, R.id.ll_single_no, R.id.ll_single_yes,
            R.id.ll_western_medicine_no, R.id.ll_western_medicine_yes,
            R.id.ll_chinese_medicine_no, R.id.ll_chinese_medicine_yes})
    public void onClickView(View view) {
        // ClickDelayedUtil reports quick repeated clicks as false, and those are dropped before
        // any state changes, so one tap cannot submit or toggle twice.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        // Choice pairs write "1" for yes and "2" for no. Several request fields carry other names
        // than their rows: pharmaceuticals goes to biologics, psychotropic to spirit, narcotic to
        // narcotism, base to baseDrug, scarce to lack, single to exclusive, volume procurement to
        // procure, save chinese to cmProtection and consistency evaluation to evaluate.
        switch (view.getId()) {
            // Puts the upload prompt back and drops the photo, so the next submission carries no
            // file part.
            case R.id.img_delete:
                tvUpload.setVisibility(View.VISIBLE);
                imgProduct.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                productPhotoPath = "";
                productPhotoFile = null;
                break;
            // The jia, yi and bing rows replace whatever medical insurance value was stored,
            // including the "-1" placeholder, with "1", "2" or "3". They do not touch the yes/no
            // icons.
            case R.id.ll_jia:
                imgJia.setBackgroundResource(R.drawable.icon_login_selected);
                imgYi.setBackgroundResource(R.drawable.icon_chioce_default);
                imgBing.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setMedicalInsurance("1");
                break;
            case R.id.ll_yi:
                imgYi.setBackgroundResource(R.drawable.icon_login_selected);
                imgJia.setBackgroundResource(R.drawable.icon_chioce_default);
                imgBing.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setMedicalInsurance("2");

                break;
            case R.id.ll_bing:
                imgBing.setBackgroundResource(R.drawable.icon_login_selected);
                imgJia.setBackgroundResource(R.drawable.icon_chioce_default);
                imgYi.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setMedicalInsurance("3");
                break;
            // "-1" marks that one of jia, yi or bing still has to be picked; tv_sure refuses to
            // submit while the value is "-1".
            case R.id.ll_medical_insurance_yes:
                imgMedicalInsuranceYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgMedicalInsuranceNo.setBackgroundResource(R.drawable.icon_chioce_default);
                // Reveals the self-funded rows that belong to the insured case.
                llSelfFunded.setVisibility(View.VISIBLE);
                productRequest.setMedicalInsurance("-1");
                break;
            // Stores "4" and hides the self-funded rows. A self-funded value chosen earlier stays
            // in the request and is still uploaded.
            case R.id.ll_medical_insurance_no:
                imgMedicalInsuranceNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgMedicalInsuranceYes.setBackgroundResource(R.drawable.icon_chioce_default);
                llSelfFunded.setVisibility(View.GONE);
                productRequest.setMedicalInsurance("4");
                break;
            // Example of a pair: tapping yes and then no leaves the no icon selected, the yes icon
            // default and lowPrice at "2".
            case R.id.ll_low_priced_yes:
                imgLowPricedYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgLowPricedNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setLowPrice("1");
                break;
            case R.id.ll_low_priced_no:
                imgLowPricedNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgLowPricedYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setLowPrice("2");
                break;
            case R.id.ll_scarce_yes:
                imgScarceYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgScarceNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setLack("1");
                break;
            case R.id.ll_scarce_no:
                imgScarceNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgScarceYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setLack("2");
                break;
            // Province choice for the investment scope. The dialog list comes from initProvince,
            // and the callback stores the chosen code in the request and shows its title.
            case R.id.ll_investment_scope:
                // The trailing false is passed on to DialogFragmentHelper unchanged; the callback
                // receives the picked item as an Object.
                DialogFragmentHelper.showSelectProvinceDialog(getActivity().getSupportFragmentManager(), "选择省份", initProvince(), data -> {
                    // The list handed to the dialog holds only SelectionModel items, so the cast
                    // matches the items offered.
                    SelectionModel model = (SelectionModel) data;
                    tvInvestmentScope.setText(model.getTitle());
                    productRequest.setInvestmentScope(model.getCode());
                    // The darker text colour marks a chosen province; initInputView restores the
                    // grey colour together with the "请选择" text.
                    tvInvestmentScope.setTextColor(getResources().getColor(R.color.color_313F51));
                }, false);
                break;
            // A single row that toggles instead of pairing. Tapping it while off sets "1"; tapping
            // it while on sets "2".
            case R.id.ll_other_yes:
                // Any other value of other matches neither branch and the click does nothing; only
                // "1" and "2" are ever assigned, so both branches stay reachable.
                if (other.equals("2")) {
                    other = "1";
                    imgOther.setBackgroundResource(R.drawable.icon_login_selected);
                    productRequest.setOther("1");
                } else if (other.equals("1")) {
                    other = "2";
                    imgOther.setBackgroundResource(R.drawable.icon_chioce_default);
                    productRequest.setOther("2");
                }
                break;
            // Pharmaceuticals rows write the biologics field.
            case R.id.ll_pharmaceuticals_yes:
                imgPharmaceuticalsYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgPharmaceuticalsNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setBiologics("1");
                break;
            case R.id.ll_pharmaceuticals_no:
                imgPharmaceuticalsNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgPharmaceuticalsYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setBiologics("2");
                break;
            case R.id.ll_otc_yes:
                imgOTCYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgOTCNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setOtc("1");
                break;
            case R.id.ll_otc_no:
                imgOTCNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgOTCYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setOtc("2");
                break;
            case R.id.ll_first_aid_yes:
                imgFirstAidYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgFirstAidNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setFirstAid("1");
                break;
            case R.id.ll_first_aid_no:
                imgFirstAidNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgFirstAidYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setFirstAid("2");
                break;
            // Psychotropic rows write the spirit field.
            case R.id.ll_psychotropic_yes:
                imgPsychotropicYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgPsychotropicNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setSpirit("1");
                break;
            case R.id.ll_psychotropic_no:
                imgPsychotropicNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgPsychotropicYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setSpirit("2");
                break;
            // Narcotic rows write the narcotism field.
            case R.id.ll_narcotic_yes:
                imgNarcoticYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgNarcoticNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setNarcotism("1");
                break;
            case R.id.ll_narcotic_no:
                imgNarcoticNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgNarcoticYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setNarcotism("2");
                break;
            // Base rows write the baseDrug field.
            case R.id.ll_base_yes:
                imgBaseYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgBaseNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setBaseDrug("1");
                break;
            case R.id.ll_base_no:
                imgBaseNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgBaseYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setBaseDrug("2");
                break;
            case R.id.ll_national_talks_yes:
                imgNationalTalksYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgNationalTalksNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setNationalTalks("1");
                break;
            case R.id.ll_national_talks_no:
                imgNationalTalksNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgNationalTalksYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setNationalTalks("2");
                break;
            case R.id.ll_self_funded_yes:
                imgSelfFundedYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgSelfFundedNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setSelfFunded("1");
                break;
            case R.id.ll_self_funded_no:
                imgSelfFundedNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgSelfFundedYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setSelfFunded("2");
                break;
            // Volume procurement rows write the procure field.
            case R.id.ll_volume_procurement_yes:
                imgVolumeProcurementYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgVolumeProcurementNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setProcure("1");
                break;
            case R.id.ll_volume_procurement_no:
                imgVolumeProcurementNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgVolumeProcurementYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setProcure("2");
                break;
            // Save chinese rows write the cmProtection field.
            case R.id.ll_save_chinese_yes:
                imgSaveChineseYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgSaveChineseNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setCmProtection("1");
                break;
            case R.id.ll_save_chinese_no:
                imgSaveChineseNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgSaveChineseYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setCmProtection("2");
                break;
            // Consistency evaluation rows write the evaluate field.
            case R.id.ll_consistency_evaluation_yes:
                imgConsistencyEvaluationYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgConsistencyEvaluationNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setEvaluate("1");
                break;
            case R.id.ll_consistency_evaluation_no:
                imgConsistencyEvaluationNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgConsistencyEvaluationYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setEvaluate("2");
                break;
            // Same placeholder scheme as medical insurance: yes stores "-1" and shows the zang,
            // miao and wei rows, one of which must then set "1", "2" or "3" before tv_sure accepts
            // the form.
            case R.id.ll_ethnomedicine_yes:
                imgEthnoMedicineYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgEthnoMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                llEthnoMedicineChoice.setVisibility(View.VISIBLE);
                // Until one of the three rows is picked, tv_sure stops with the ethnomedicine
                // toast.
                productRequest.setEthnoMedicine("-1");
                break;
            case R.id.ll_ethnomedicine_no:
                imgEthnoMedicineNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgEthnoMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                llEthnoMedicineChoice.setVisibility(View.GONE);
                productRequest.setEthnoMedicine("4");
                break;
            // The zang, miao and wei rows form a three-way group; each selects its own icon,
            // resets the other two and writes its code, replacing "-1".
            case R.id.ll_zang:
                imgZang.setBackgroundResource(R.drawable.icon_login_selected);
                imgMiao.setBackgroundResource(R.drawable.icon_chioce_default);
                imgWei.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setEthnoMedicine("1");
                break;
            case R.id.ll_miao:
                imgMiao.setBackgroundResource(R.drawable.icon_login_selected);
                imgZang.setBackgroundResource(R.drawable.icon_chioce_default);
                imgWei.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setEthnoMedicine("2");
                break;
            case R.id.ll_wei:
                imgWei.setBackgroundResource(R.drawable.icon_login_selected);
                imgZang.setBackgroundResource(R.drawable.icon_chioce_default);
                imgMiao.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setEthnoMedicine("3");
                break;
            // Single rows write the exclusive field.
            case R.id.ll_single_yes:
                imgSingleYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgSingleNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setExclusive("1");
                break;
            case R.id.ll_single_no:
                imgSingleNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgSingleYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setExclusive("2");
                break;
            case R.id.ll_western_medicine_yes:
                imgWesternMedicineYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgWesternMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setWesternMedicine("1");
                break;
            case R.id.ll_western_medicine_no:
                imgWesternMedicineNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgWesternMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setWesternMedicine("2");
                break;
            case R.id.ll_chinese_medicine_yes:
                imgChineseMedicineYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgChineseMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setChineseMedicine("1");
                break;
            case R.id.ll_chinese_medicine_no:
                imgChineseMedicineNo.setBackgroundResource(R.drawable.icon_login_selected);
                imgChineseMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setChineseMedicine("2");
                break;
            // Without a token this opens the login screen; with one it opens the user's product
            // list. The early return and the break end the handler alike.
            case R.id.tv_publish:
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.openActivity(getActivity());
                    return;
                }
                MyProductActivity.openActivity(getActivity());
                break;
            // Submission runs its checks in a fixed order and stops at the first failure, so only
            // one toast appears. Example: company name filled but contact name empty shows
            // "请输入联系人姓名", and the later checks are not reached.
            case R.id.tv_sure:
                // The auth gate runs before any field check. isHaveAuth is only set by
                // getAuthInfo, so until a sticky refresh event has triggered that call, every
                // submission ends here.
                if (!isHaveAuth) {
                    // The same dialog as in getAuthInfo, but here only result "1" is handled, by
                    // opening AuthInfoActivity with type "1"; any other result just closes it.
                    DialogFragmentHelper.showAuthDialog(getActivity(), data -> {
                        String auth_state = (String) data;
                        if ("1".equals(auth_state)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            AuthInfoActivity.openActivity(getActivity(), bundle);
                        }
                    });
                    return;
                }
                // The text checks only reject empty strings, so a field holding spaces passes.
                if (TextUtils.isEmpty(etAgentName.getText().toString())) {
                    ToastUtils.getInstance().show(getActivity(), "请输入企业名称");
                    return;
                }
                if (TextUtils.isEmpty(etContact.getText().toString())) {
                    ToastUtils.getInstance().show(getActivity(), "请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
                    ToastUtils.getInstance().show(getActivity(), "请输入联系电话");
                    return;
                }
                // Both grids need at least one picked item. These lists are cleared whenever
                // getCommonData reloads its options and after each successful upload.
                if (industryCategorySelectLists.size() == 0) {
                    ToastUtils.getInstance().show(getActivity(), "请选择行业分类");
                    return;
                }
                if (productDepartmentSelectLists.size() == 0) {
                    ToastUtils.getInstance().show(getActivity(), "请选择产品科室");
                    return;
                }
                if (TextUtils.isEmpty(etProductName.getText().toString())) {
                    ToastUtils.getInstance().show(getActivity(), "请输入产品名称");
                    return;
                }
                if (TextUtils.isEmpty(etProductSize.getText().toString())) {
                    ToastUtils.getInstance().show(getActivity(), "请输入规格");
                    return;
                }
                if (TextUtils.isEmpty(etProductDosage.getText().toString())) {
                    ToastUtils.getInstance().show(getActivity(), "请输入剂型");
                    return;
                }
                if (TextUtils.isEmpty(etApprovalNumber.getText().toString())) {
                    ToastUtils.getInstance().show(getActivity(), "请输入批准文号");
                    return;
                }
                // "-1" is the placeholder stored by ll_medical_insurance_yes; codes "1" to "4" and
                // the "0" written by initInputView all pass.
                if (productRequest.getMedicalInsurance().equals("-1")) {
                    ToastUtils.getInstance().show(getActivity(), "请选择医保类型");
                    return;
                }
                // Same check for the ethnomedicine placeholder stored by ll_ethnomedicine_yes.
                if (productRequest.getEthnoMedicine().equals("-1")) {
                    ToastUtils.getInstance().show(getActivity(), "请选择民族药类型");
                    return;
                }
                // The scope check compares the label text, not the stored code, because
                // initInputView resets the label but leaves the old code in the request; the user
                // must pick a province again after each upload.
                if ("请选择".equals(tvInvestmentScope.getText().toString())) {
                    ToastUtils.getInstance().show(getActivity(), "请选择招商范围");
                    return;
                }
                // Text fields are copied into the request only here, after every check has passed,
                // so a failed check leaves the request's text values from the last submission.
                productRequest.setEnterpriseName(etAgentName.getText().toString());
                productRequest.setContacts(etContact.getText().toString());
                productRequest.setContactNumber(etContactPhone.getText().toString());
                // Codes are joined in click order. Example: picking items with codes "3" and then
                // "7" sends industryTypes "3,7".
                productRequest.setIndustryTypes(getStringByList(industryCategorySelectLists));
                productRequest.setDepartmentTypes(getStringByList(productDepartmentSelectLists));
                productRequest.setProductName(etProductName.getText().toString());
                productRequest.setNorms(etProductSize.getText().toString());
                productRequest.setApprovalNo(etApprovalNumber.getText().toString());
                // Price is optional. An empty field leaves the price unset (initInputView clears
                // it after each product).
                if (!TextUtils.isEmpty(etProductPrice.getText().toString())) {
                    productRequest.setPrice(etProductPrice.getText().toString());
                }
                // The product advantage text is optional and is copied even when empty.
                productRequest.setDosage(etProductDosage.getText().toString());
                // Content is never cleared by initInputView, so the same advantage text carries
                // over to the next product unless edited.
                productRequest.setContent(etProductAdvantage.getText().toString());
                // Passes the current photo, which may be null when none was chosen or it was
                // deleted.
                addProduct(productRequest, productPhotoFile);
                break;
            // Opens the picker; the rest of the photo flow continues in onActivityResult.
            case R.id.tv_upload:
                selectPicture();
                break;
        }
    }

    /**
     * Joins the codes of the given items with commas, or returns "" for a null or empty list.
     */
    private String getStringByList(List<PublishTabModel> data) {
        String result = "";
        StringBuilder stringBuilder = new StringBuilder();
        // Returning early matters: with an empty builder the substring below would be asked for an
        // end index of -1 and throw.
        if (data == null || data.size() == 0) return result;
        for (PublishTabModel model : data) {
            stringBuilder.append(model.getCode());
            stringBuilder.append(",");
        }
        // Drops the trailing comma. Example: codes "a" and "b" build "a,b," of length 4, and
        // substring(0, 3) gives "a,b".
        int lastIndex = stringBuilder.length();
        result = stringBuilder.substring(0, lastIndex - 1);
        return result;
    }

    /**
     * Creates both grids with empty backing lists and attaches tap listeners that toggle an item
     * in or out of its picked list.
     */
    private void initRecycleView() {
        industryCategoryLists = new ArrayList<>();
        industryCategorySelectLists = new ArrayList<>();
        industryCategoryAdapter = new PublishSelectionAdapter(industryCategoryLists);
        // Four columns per row; the item layout comes from PublishSelectionAdapter.
        rvIndustryCategory.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvIndustryCategory.setAdapter(industryCategoryAdapter);
        // A tap flips membership: already picked means remove and unselect, otherwise add and
        // select, so the picked list and the selected flags change together.
        industryCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // contains and remove go through PublishTabModel equality; the entries in both lists
            // are the same objects, so a tapped item is always found when picked.
            if (industryCategorySelectLists.contains(industryCategoryLists.get(position))) {
                industryCategorySelectLists.remove(industryCategoryLists.get(position));
                industryCategoryLists.get(position).setSelected(false);
            } else {
                industryCategorySelectLists.add(industryCategoryLists.get(position));
                industryCategoryLists.get(position).setSelected(true);
            }
            // The whole grid is redrawn so the tapped item's selected flag shows.
            industryCategoryAdapter.notifyDataSetChanged();
        });

        productDepartmentLists = new ArrayList<>();
        productDepartmentSelectLists = new ArrayList<>();
        productDepartmentAdapter = new PublishSelectionAdapter(productDepartmentLists);
        rvProductDepartment.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvProductDepartment.setAdapter(productDepartmentAdapter);
        // Same toggle logic for the department grid; here the flag is set before the list changes,
        // which has the same end result.
        productDepartmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (productDepartmentSelectLists.contains(productDepartmentLists.get(position))) {
                productDepartmentLists.get(position).setSelected(false);
                productDepartmentSelectLists.remove(productDepartmentLists.get(position));
            } else {
                productDepartmentLists.get(position).setSelected(true);
                productDepartmentSelectLists.add(productDepartmentLists.get(position));
            }
            productDepartmentAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Builds the province choices for the scope dialog from the JSON stored under
     * "city_list_json".
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> data = new ArrayList<>();
        // The stored string is expected to be a JSON array of provinces; Gson maps each element to
        // a ProvinceModelRes through the TypeToken below.
        String provinceList = listDataSave.getDataJson("city_list_json");
        Type type = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        // A TypeToken is needed because a generic List type cannot be passed to Gson as a plain
        // class.
        List<ProvinceModelRes> provinceModelList = new Gson().fromJson(provinceList, type);
        // "全国" with code "0" is always the first choice, ahead of every stored province.
        data.add(new SelectionModel("全国", "0"));
        for (ProvinceModelRes provinceModel : provinceModelList) {
            SelectionModel model = new SelectionModel(provinceModel.getName(), provinceModel.getCode());
            data.add(model);
        }
        return data;
    }

    /**
     * Fetches the option lists for both grids and replaces their contents when the response
     * succeeds.
     */
    private void getCommonData() {
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<BaseResponse>((ObserverOnNextListener<BaseResponse>) baseResponse -> {
            // Only code 1 is treated as success; any other code leaves both grids as they were.
            if (baseResponse.getCode() == 1) {
                // getData is cast to SelectDataRes, which carries both option lists.
                List<IndustryTypesRes> industryTypes = ((SelectDataRes) baseResponse.getData()).getIndustryTypes();
                // A missing or empty list keeps the current options, so one empty half of the
                // response does not wipe out its grid.
                if (industryTypes != null && industryTypes.size() > 0) {
                    industryCategoryLists.clear();
                    // The picked list is cleared with the options, since its items would no longer
                    // be in the grid.
                    industryCategorySelectLists.clear();
                    for (IndustryTypesRes typesRes : industryTypes) {
                        PublishTabModel publishTabModel = new PublishTabModel();
                        publishTabModel.setTitle(typesRes.getLabel());
                        publishTabModel.setCode(typesRes.getValue());
                        industryCategoryLists.add(publishTabModel);
                    }
                    industryCategoryAdapter.notifyDataSetChanged();
                }
                // Departments follow the same replace-if-non-empty rule as industries.
                List<DepartmentTypesRes> departmentTypes = ((SelectDataRes) baseResponse.getData()).getDepartmentTypes();
                if (departmentTypes != null && departmentTypes.size() > 0) {
                    productDepartmentLists.clear();
                    productDepartmentSelectLists.clear();
                    for (DepartmentTypesRes typesRes : departmentTypes) {
                        PublishTabModel publishTabModel = new PublishTabModel();
                        publishTabModel.setTitle(typesRes.getLabel());
                        publishTabModel.setCode(typesRes.getValue());
                        productDepartmentLists.add(publishTabModel);
                    }
                    productDepartmentAdapter.notifyDataSetChanged();
                }
            }
        }, getActivity(), false, false));

    }

    /**
     * Opens the image picker with camera support and no cropping, limited to one photo.
     */
    private void selectPicture() {
        // multiSelect is on but maxNum is 1, so the result list holds at most one path.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(getResources().getColor(R.color.color_378CFE))
                .btnTextColor(Color.WHITE)
                .statusBarColor(getResources().getColor(R.color.color_378CFE))
                .title("图片选择")
                .titleColor(Color.WHITE)
                .titleBgColor(getResources().getColor(R.color.color_378CFE))
                .needCrop(false)
                .needCamera(true)
                .maxNum(1)
                .build();
        // The picker is launched from the host activity with the request code matched in
        // onActivityResult.
        ISNav.getInstance().toListActivity(getActivity(), config, ISNAV_REQUEST_LIST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picker's request code with data goes on to compression. An OK
        // result without data shows the retry toast. A cancel, or a result the host forwards for
        // another request, does nothing.
        if (requestCode == ISNAV_REQUEST_LIST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Paths chosen in the picker come under the "result" extra; with maxNum 1 there is at
            // most one.
            ArrayList<String> photoList = data.getStringArrayListExtra("result");
            // Compression runs asynchronously; the preview is updated only in onSuccess.
            makeCompressFile(photoList);
        } else if (requestCode == ISNAV_REQUEST_LIST_CODE && resultCode == Activity.RESULT_OK) {
            ToastUtils.getInstance().show(getActivity(), "添加图片出错，请重试");
        }
    }

    /**
     * Compresses the picked images with Luban and makes each compressed file the current product
     * photo.
     */
    private void makeCompressFile(List<String> photoList) {
        Luban.with(getContext())
                .load(photoList)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    // Called per compressed file; with one path, once. The file replaces any
                    // earlier photo and the upload prompt gives way to the preview and delete
                    // icon.
                    @Override
                    public void onSuccess(File file) {
                        tvUpload.setVisibility(View.GONE);
                        imgProduct.setVisibility(View.VISIBLE);
                        imgDelete.setVisibility(View.VISIBLE);
                        // Path and file are always set together here and cleared together by
                        // img_delete and initInputView.
                        productPhotoPath = file.getPath();
                        productPhotoFile = file;
                        // Glide loads the compressed file, not the original, so the preview shows
                        // what will be uploaded.
                        Glide.with(getActivity()).load(productPhotoFile).into(imgProduct);
                    }

                    // On a compression failure the retry toast shows; the previous photo, or none,
                    // stays in place.
                    @Override
                    public void onError(Throwable e) {
                        if (getActivity() != null) {
                            ToastUtils.getInstance().show(getActivity(), "添加图片出错，请重试");
                        }
                    }
                }).launch();
    }

    /**
     * Turns the request into multipart form parts under the server's field names and sends them.
     * The server's message is shown either way; only code 1 resets the form.
     */
    private void addProduct(ProductRequest productRequest, File productPhotoFile) {
        // FORM type makes every part a form-data field.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("enterpriseName", productRequest.getEnterpriseName());
        builder.addFormDataPart("contacts", productRequest.getContacts());
        builder.addFormDataPart("contactNumber", productRequest.getContactNumber());
        builder.addFormDataPart("industryTypes", productRequest.getIndustryTypes());
        builder.addFormDataPart("departmentTypes", productRequest.getDepartmentTypes());
        builder.addFormDataPart("productName", productRequest.getProductName());
        builder.addFormDataPart("norms", productRequest.getNorms());
        builder.addFormDataPart("dosage", productRequest.getDosage());
        builder.addFormDataPart("approvalNo", productRequest.getApprovalNo());
        // Price is left out when empty; after initInputView it is null, and the guard keeps that
        // null out of addFormDataPart.
        if (!TextUtils.isEmpty(productRequest.getPrice())) {
            builder.addFormDataPart("price", productRequest.getPrice());
        }
        // investmentScope still holds the last province code; tv_sure's label check makes sure a
        // province was picked since the last reset.
        builder.addFormDataPart("investmentScope", productRequest.getInvestmentScope());
        builder.addFormDataPart("content", productRequest.getContent());
        builder.addFormDataPart("medicalInsurance", productRequest.getMedicalInsurance());
        builder.addFormDataPart("chineseMedicine", productRequest.getChineseMedicine());
        builder.addFormDataPart("biologics", productRequest.getBiologics());
        builder.addFormDataPart("baseDrug", productRequest.getBaseDrug());
        builder.addFormDataPart("nationalTalks", productRequest.getNationalTalks());
        builder.addFormDataPart("otc", productRequest.getOtc());
        builder.addFormDataPart("ethnoMedicine", productRequest.getEthnoMedicine());
        builder.addFormDataPart("procure", productRequest.getProcure());
        builder.addFormDataPart("cmProtection", productRequest.getCmProtection());
        builder.addFormDataPart("evaluate", productRequest.getEvaluate());
        builder.addFormDataPart("lowPrice", productRequest.getLowPrice());
        builder.addFormDataPart("lack", productRequest.getLack());
        builder.addFormDataPart("firstAid", productRequest.getFirstAid());
        builder.addFormDataPart("spirit", productRequest.getSpirit());
        builder.addFormDataPart("narcotism", productRequest.getNarcotism());
        builder.addFormDataPart("exclusive", productRequest.getExclusive());
        // Sends the request's other value, which is "0" after a reset until the row is tapped.
        builder.addFormDataPart("other", productRequest.getOther());
        builder.addFormDataPart("westernMedicine", productRequest.getWesternMedicine());
        builder.addFormDataPart("selfFunded", productRequest.getSelfFunded());
        // The photo is optional: with no file the form carries only text fields.
        if (productPhotoFile != null) {
            // The file part is sent under the field name productPhotoFile with the compressed
            // file's own name.
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), productPhotoFile);
            builder.addFormDataPart("productPhotoFile", productPhotoFile.getName(), fileBody);
        }
        // The built body's parts are passed to the service call instead of the body.
        List<MultipartBody.Part> parts = builder.build().parts();
        // Success is decided by response code 1 alone; both branches show the server's message.
        JlhbHttpMethods.getInstance().addProduct(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            // After a successful upload the form is reset for the next product.
            if (response.getCode() == 1) {
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                initInputView();
            } else {
                // On failure the inputs stay as they were so the user can correct them and submit
                // again.
                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, getActivity(), false, false), parts);
    }

    /**
     * Returns the form to its neutral state after a successful upload. Every choice icon is
     * cleared and each choice field is set to "0", which the "-1" checks in "tv_sure" do not
     * reject. Contact phone and product advantage are not cleared.
     */
    private void initInputView() {
        etAgentName.setText("");
        etContact.setText("");
        etProductName.setText("");
        etProductSize.setText("");
        etProductDosage.setText("");
        etApprovalNumber.setText("");
        etProductPrice.setText("");
        // Null rather than "" so that an empty price field next time leaves the request without a
        // price, matching the guards in tv_sure and addProduct.
        productRequest.setPrice(null);
        productPhotoPath = "";
        productPhotoFile = null;
        tvUpload.setVisibility(View.VISIBLE);
        imgProduct.setVisibility(View.GONE);
        imgDelete.setVisibility(View.GONE);
        imgSingleYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgSingleNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setExclusive("0");
        imgWesternMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgWesternMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setWesternMedicine("0");
        imgChineseMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgChineseMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setChineseMedicine("0");
        imgPharmaceuticalsYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgPharmaceuticalsNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setBiologics("0");
        imgMedicalInsuranceYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgMedicalInsuranceNo.setBackgroundResource(R.drawable.icon_chioce_default);
        imgJia.setBackgroundResource(R.drawable.icon_chioce_default);
        imgYi.setBackgroundResource(R.drawable.icon_chioce_default);
        imgBing.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setMedicalInsurance("0");
        imgSelfFundedYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgSelfFundedNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setSelfFunded("0");
        imgLowPricedYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgLowPricedNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setLowPrice("0");
        imgScarceYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgScarceNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setLack("0");
        imgFirstAidYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgFirstAidNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setFirstAid("0");
        imgPsychotropicYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgPsychotropicNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setSpirit("0");
        imgNarcoticYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgNarcoticNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setNarcotism("0");
        imgBaseYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgBaseNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setBaseDrug("0");
        imgNationalTalksNo.setBackgroundResource(R.drawable.icon_chioce_default);
        imgNationalTalksYes.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setNationalTalks("0");
        imgOTCYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgOTCNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setOtc("0");
        imgEthnoMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgEthnoMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
        imgZang.setBackgroundResource(R.drawable.icon_chioce_default);
        imgMiao.setBackgroundResource(R.drawable.icon_chioce_default);
        imgWei.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setEthnoMedicine("0");
        imgVolumeProcurementYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgVolumeProcurementNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setProcure("0");
        imgSaveChineseYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgSaveChineseNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setCmProtection("0");
        imgConsistencyEvaluationYes.setBackgroundResource(R.drawable.icon_chioce_default);
        imgConsistencyEvaluationNo.setBackgroundResource(R.drawable.icon_chioce_default);
        productRequest.setEvaluate("0");
        imgOther.setBackgroundResource(R.drawable.icon_chioce_default);
        // other goes back to "2" so the next tap on ll_other_yes selects it, while the request
        // holds "0" until that tap.
        other = "2";
        productRequest.setOther("0");
        // "请选择" is the text tv_sure checks to require a new province choice.
        tvInvestmentScope.setText("请选择");
        tvInvestmentScope.setTextColor(getResources().getColor(R.color.color_CFCFCF));
        // Picked items are cleared and their flags reset, but the option lists are kept, so no new
        // fetch is needed.
        industryCategorySelectLists.clear();
        for (PublishTabModel model : industryCategoryLists) {
            model.setSelected(false);
        }
        industryCategoryAdapter.notifyDataSetChanged();
        productDepartmentSelectLists.clear();
        for (PublishTabModel model : productDepartmentLists) {
            model.setSelected(false);
        }
        productDepartmentAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server for the user's auth status and sets isHaveAuth. Status "1" means
     * authenticated; any other status, or no data, clears the flag and shows the auth dialog.
     */
    private void getAuthInfo() {
        // The answer is judged from getData alone; the response code is not checked.
        JlhbHttpMethods.getInstance().getAuthInfo(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) baseResponse -> {
            // A null data object is handled by the final else branch, which treats it as not
            // authenticated.
            AuthInfoRes authInfo = (AuthInfoRes) baseResponse.getData();
            if (authInfo != null) {
                String authStatus = authInfo.getStatus();
                // Any status other than "1" counts as unauthenticated, including a missing status.
                if (!"1".equals(authStatus)) {
                    isHaveAuth = false;
                    // Dialog result "1" opens AuthInfoActivity with type "1"; result "2" posts
                    // ClickTypeEvent with MAIN_SELECT for other parts of the app to handle; other
                    // results do nothing.
                    DialogFragmentHelper.showAuthDialog(getActivity(), data -> {
                        String auth_state = (String) data;
                        if ("1".equals(auth_state)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            AuthInfoActivity.openActivity(getActivity(), bundle);
                        } else if ("2".equals(auth_state)) {
                            EventBus.getDefault().post(new ClickTypeEvent(CommonConstant.MAIN_SELECT));
                        }
                    });
                } else {
                    // Only this branch allows tv_sure to go past its auth gate.
                    isHaveAuth = true;
                }
            } else {
                // Same handling as an unauthenticated status, including both dialog results.
                isHaveAuth = false;
                DialogFragmentHelper.showAuthDialog(getActivity(), data -> {
                    String auth_state = (String) data;
                    if ("1".equals(auth_state)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        AuthInfoActivity.openActivity(getActivity(), bundle);
                    } else if ("2".equals(auth_state)) {
                        EventBus.getDefault().post(new ClickTypeEvent(CommonConstant.MAIN_SELECT));
                    }
                });
            }
        }, getActivity(), false, false));
    }

    /**
     * Sticky and run on the main thread: an event posted before registration is delivered when
     * onViewCreated registers, and because the event is not removed here, each new view's
     * registration receives it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void freshClickChange(FreshPublishFragmentEvent message) {
        // token and role are reread because they may have changed since onViewCreated; phone is
        // not.
        token = SpEditor.getInstance(getActivity()).loadStringInfo("token");
        role = SpEditor.getInstance(getActivity()).loadStringInfo("role");
        // The auth check runs only for a logged-in user whose role is not "1"; otherwise
        // isHaveAuth keeps its current value.
        if (!TextUtils.isEmpty(token) && !"1".equals(role)) {
            getAuthInfo();
        }
    }
}
