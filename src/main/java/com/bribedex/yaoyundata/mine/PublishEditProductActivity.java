/*
 * Lets a user create a new product listing or edit an existing one, then sends it to the server as
 * a multipart form. onCreate reads the launch bundle: type "1" loads the saved product through
 * getData, which fills the inputs, redraws the marks and copies each choice into the shared
 * ProductRequest; any other type only loads the category and department options through
 * getCommonData. Each yes/no tap in onClickView changes both the on-screen mark and the matching
 * ProductRequest field, so the request carries the current choices. The submit tap validates the
 * inputs, copies the text fields into that same request and passes it with the photo file to
 * addProduct or editProduct. The photo comes from the picker after Luban compression or, in edit
 * mode, from a background download of the saved image.
 */
package com.bribedex.yaoyundata.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribedex.yaoyundata.R;
import com.bribedex.yaoyundata.base.BaseActivity;
import com.bribedex.yaoyundata.dialog.DialogFragmentHelper;
import com.bribedex.yaoyundata.model.PublishTabModel;
import com.bribedex.yaoyundata.model.SelectionModel;
import com.bribedex.yaoyundata.publish.PublishSelectionAdapter;
import com.bribedex.yaoyundata.utils.FileProviderUtils;
import com.bribedex.yaoyundata.utils.ListDataSave;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldatec.creditmaster.retrofit.constant.Env;
import com.veldatec.creditmaster.retrofit.encrypt.SpEditor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.request.ProductRequest;
import com.veldatec.creditmaster.retrofit.response.BaseResponse;
import com.veldatec.creditmaster.retrofit.response.DepartmentTypesRes;
import com.veldatec.creditmaster.retrofit.response.IndustryTypesRes;
import com.veldatec.creditmaster.retrofit.response.ProductDetailRes;
import com.veldatec.creditmaster.retrofit.response.ProvinceModelRes;
import com.veldatec.creditmaster.retrofit.response.SelectDataRes;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;
import com.veldatec.creditmaster.utils.ToastUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Form state lives in the bound views plus one ProductRequest; the marks and the request stay in
 * step because each click handler and getData set both together, so a change to one side of a pair
 * has to be made in the click case, the getData mirror block and the copy-back step alike.
 */
public class PublishEditProductActivity extends BaseActivity {

    /**
     * Spacer view that ImmersionBar sizes to the status bar height in onCreate, which is why it
     * must be bound before that call.
     */
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_upload_file)
    TextView tvUpload;
    /**
     * Shows the statusMsg passed in the bundle in edit mode; it is hidden when that message is
     * empty.
     */
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    /**
     * Preview of the current product photo; it swaps visibility with tvUpload, so exactly one of
     * the upload button and the preview with its delete icon is on screen after each photo change.
     */
    @BindView(R.id.img_product)
    RoundedImageView imgProduct;

    @BindView(R.id.et_agent_name)
    EditText etAgentName;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.rv_industry_category)
    RecyclerView rvIndustryCategory;
    @BindView(R.id.rv_product_department)
    RecyclerView rvProductDepartment;

    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_product_gg)
    EditText etProductSize;
    @BindView(R.id.et_product_dosage)
    EditText etProductDosage;
    @BindView(R.id.et_approval_no)
    EditText etApprovalNumber;
    @BindView(R.id.et_product_price)
    EditText etProductPrice;
    @BindView(R.id.et_product_advantage)
    EditText etProductAdvantage;
    @BindView(R.id.tv_investment_scope)
    TextView tvInvestmentScope;

    /**
     * Each yes/no pair of ImageViews shows its answer only through its background drawable:
     * icon_login_selected marks the chosen side and icon_chioce_default the other. The request
     * field set in the same handler is what gets submitted; the drawables are never read back.
     */
    @BindView(R.id.img_single_yes)
    ImageView imgSingleYes;
    @BindView(R.id.img_single_no)
    ImageView imgSingleNo;
    @BindView(R.id.img_western_medicine_yes)
    ImageView imgWesternMedicineYes;
    @BindView(R.id.img_western_medicine_no)
    ImageView imgWesternMedicineNo;
    @BindView(R.id.img_chinese_medicine_yes)
    ImageView imgChineseMedicineYes;
    @BindView(R.id.img_chinese_medicine_no)
    ImageView imgChineseMedicineNo;
    @BindView(R.id.img_pharmaceuticals_yes)
    ImageView imgPharmaceuticalsYes;
    @BindView(R.id.img_pharmaceuticals_no)
    ImageView imgPharmaceuticalsNo;
    @BindView(R.id.img_medical_insurance_yes)
    ImageView imgMedicalInsuranceYes;
    @BindView(R.id.img_medical_insurance_no)
    ImageView imgMedicalInsuranceNo;
    /**
     * Three-way marks for the medical insurance subtype; they share the medicalInsurance request
     * field with the yes/no pair above them.
     */
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.img_yi)
    ImageView imgYi;
    @BindView(R.id.img_bing)
    ImageView imgBing;
    @BindView(R.id.img_low_priced_yes)
    ImageView imgLowPricedYes;
    @BindView(R.id.img_low_priced_no)
    ImageView imgLowPricedNo;
    @BindView(R.id.img_self_funded_yes)
    ImageView imgSelfFundedYes;
    @BindView(R.id.img_self_funded_no)
    ImageView imgSelfFundedNo;
    @BindView(R.id.img_scarce_yes)
    ImageView imgScarceYes;
    @BindView(R.id.img_scarce_no)
    ImageView imgScarceNo;
    @BindView(R.id.img_first_aid_yes)
    ImageView imgFirstAidYes;
    @BindView(R.id.img_first_aid_no)
    ImageView imgFirstAidNo;
    @BindView(R.id.img_psychotropic_yes)
    ImageView imgPsychotropicYes;
    @BindView(R.id.img_psychotropic_no)
    ImageView imgPsychotropicNo;
    @BindView(R.id.img_narcotic_yes)
    ImageView imgNarcoticYes;
    @BindView(R.id.img_narcotic_no)
    ImageView imgNarcoticNo;
    @BindView(R.id.img_base_yes)
    ImageView imgBaseYes;
    @BindView(R.id.img_base_no)
    ImageView imgBaseNo;
    @BindView(R.id.img_national_talks_yes)
    ImageView imgNationalTalksYes;
    @BindView(R.id.img_national_talks_no)
    ImageView imgNationalTalksNo;
    @BindView(R.id.img_otc_yes)
    ImageView imgOTCYes;
    @BindView(R.id.img_otc_no)
    ImageView imgOTCNo;
    @BindView(R.id.img_ethnomedicine_yes)
    ImageView imgEthnoMedicineYes;
    @BindView(R.id.img_ethnomedicine_no)
    ImageView imgEthnoMedicineNo;
    /**
     * Three-way marks for the ethnic medicine subtype; they share the ethnoMedicine request field
     * with its yes/no pair.
     */
    @BindView(R.id.img_zang)
    ImageView imgZang;
    @BindView(R.id.img_miao)
    ImageView imgMiao;
    @BindView(R.id.img_wei)
    ImageView imgWei;
    @BindView(R.id.img_volume_procurement_yes)
    ImageView imgVolumeProcurementYes;
    @BindView(R.id.img_volume_procurement_no)
    ImageView imgVolumeProcurementNo;
    @BindView(R.id.img_save_chinese_yes)
    ImageView imgSaveChineseYes;
    @BindView(R.id.img_save_chinese_no)
    ImageView imgSaveChineseNo;
    @BindView(R.id.img_consistency_evaluation_yes)
    ImageView imgConsistencyEvaluationYes;
    @BindView(R.id.img_consistency_evaluation_no)
    ImageView imgConsistencyEvaluationNo;
    /**
     * Single checkbox mark whose state is tracked in the other field rather than in a yes/no pair.
     */
    @BindView(R.id.img_other)
    ImageView imgOther;

    /**
     * Click targets for the marks above; onClickView maps each id to a drawable swap and a
     * ProductRequest value, so adding a new pair needs its id in the OnClick list as well as a
     * case in the switch.
     */
    @BindView(R.id.ll_single_yes)
    LinearLayout llSingleYes;
    @BindView(R.id.ll_single_no)
    LinearLayout llSingleNo;
    @BindView(R.id.ll_western_medicine_yes)
    LinearLayout llWesternMedicineYes;
    @BindView(R.id.ll_western_medicine_no)
    LinearLayout llWesternMedicineNo;
    @BindView(R.id.ll_chinese_medicine_yes)
    LinearLayout llChineseMedicineYes;
    @BindView(R.id.ll_chinese_medicine_no)
    LinearLayout llChineseMedicineNo;
    @BindView(R.id.ll_pharmaceuticals_yes)
    LinearLayout llPharmaceuticalsYes;
    @BindView(R.id.ll_pharmaceuticals_no)
    LinearLayout llPharmaceuticalsNo;
    @BindView(R.id.ll_medical_insurance_yes)
    LinearLayout llMedicalInsuranceYes;
    @BindView(R.id.ll_medical_insurance_no)
    LinearLayout llMedicalInsuranceNo;
    @BindView(R.id.ll_jia)
    LinearLayout llJia;
    @BindView(R.id.ll_yi)
    LinearLayout llYi;
    @BindView(R.id.ll_bing)
    LinearLayout llBing;
    @BindView(R.id.ll_low_priced_yes)
    LinearLayout llLowPricedYes;
    @BindView(R.id.ll_low_priced_no)
    LinearLayout llLowPricedNo;
    @BindView(R.id.ll_self_funded_yes)
    LinearLayout llSelfFundedYes;
    @BindView(R.id.ll_self_funded_no)
    LinearLayout llSelfFundedNo;
    @BindView(R.id.ll_scarce_yes)
    LinearLayout llScarceYes;
    @BindView(R.id.ll_scarce_no)
    LinearLayout llScarceNo;
    @BindView(R.id.ll_first_aid_yes)
    LinearLayout llFirstAidYes;
    @BindView(R.id.ll_first_aid_no)
    LinearLayout llFirstAidNo;
    @BindView(R.id.ll_psychotropic_yes)
    LinearLayout llPsychotropicYes;
    @BindView(R.id.ll_psychotropic_no)
    LinearLayout llPsychotropicNo;
    @BindView(R.id.ll_narcotic_yes)
    LinearLayout llNarcoticYes;
    @BindView(R.id.ll_narcotic_no)
    LinearLayout llNarcoticNo;
    @BindView(R.id.ll_base_yes)
    LinearLayout llBaseYes;
    @BindView(R.id.ll_base_no)
    LinearLayout llBaseNo;
    @BindView(R.id.ll_national_talks_yes)
    LinearLayout llNationalTalksYes;
    @BindView(R.id.ll_national_talks_no)
    LinearLayout llNationalTalksNo;
    @BindView(R.id.ll_otc_yes)
    LinearLayout llOTCYes;
    @BindView(R.id.ll_otc_no)
    LinearLayout llOTCNo;
    @BindView(R.id.ll_ethnomedicine_yes)
    LinearLayout llEthnoMedicineYes;
    @BindView(R.id.ll_ethnomedicine_no)
    LinearLayout llEthnoMedicineNo;
    @BindView(R.id.ll_zang)
    LinearLayout llZang;
    @BindView(R.id.ll_miao)
    LinearLayout llMiao;
    @BindView(R.id.ll_wei)
    LinearLayout llWei;
    @BindView(R.id.ll_volume_procurement_yes)
    LinearLayout llVolumeProcurementYes;
    @BindView(R.id.ll_volume_procurement_no)
    LinearLayout llVolumeProcurementNo;
    @BindView(R.id.ll_save_chinese_yes)
    LinearLayout llSaveChineseYes;
    @BindView(R.id.ll_save_chinese_no)
    LinearLayout llSaveChineseNo;
    @BindView(R.id.ll_consistency_evaluation_yes)
    LinearLayout llConsistencyEvaluationYes;
    @BindView(R.id.ll_consistency_evaluation_no)
    LinearLayout llConsistencyEvaluationNo;
    @BindView(R.id.ll_other_yes)
    LinearLayout llOtherYes;

    /**
     * Submit button; its case in onClickView runs validation and then addProduct or editProduct.
     */
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Container for the ll_zang, ll_miao and ll_wei rows; shown when ethnic medicine is answered
     * yes and hidden when answered no.
     */
    @BindView(R.id.ll_ethnomedicine_choice)
    LinearLayout llEthnoMedicineChoice;
    /**
     * Shown when medical insurance is answered yes or getData finds a saved subtype of 1, 2 or 3;
     * hidden for no.
     */
    @BindView(R.id.ll_self_funded)
    LinearLayout llSelfFunded;
    @BindView(R.id.ll_investment_scope)
    LinearLayout llInvestmentScope;

    /**
     * On open, "1" selects the edit loading path; on submit, "0" selects addProduct and any other
     * value selects editProduct.
     */
    private String type;
    /**
     * Identifier of the product being edited; sent to productDetail and copied into the request,
     * from where editProduct posts it as the "id" part.
     */
    private String id;

    /**
     * Adapter for the industry grid; it is built over industryCategoryLists, so refilling that
     * list and calling notifyDataSetChanged is how new options appear.
     */
    private PublishSelectionAdapter industryCategoryAdapter;
    /**
     * Holds every industry option shown in the grid, rebuilt by getCommonData from the server
     * response.
     */
    private List<PublishTabModel> industryCategoryLists;
    /**
     * Chosen subset of industryCategoryLists, holding the same model instances; submit requires at
     * least one entry and turns the codes into a comma string.
     */
    private List<PublishTabModel> industryCategorySelectLists;
    private PublishSelectionAdapter productDepartmentAdapter;
    /**
     * Department options and their chosen subset, kept in the same way as the industry pair above.
     */
    private List<PublishTabModel> productDepartmentLists;
    private List<PublishTabModel> productDepartmentSelectLists;
    /**
     * Request code passed to the image picker; onActivityResult only reacts to results carrying
     * it.
     */
    private final int ISNAV_REQUEST_LIST_CODE = 404;
    /**
     * File sent as the "productPhotoFile" part. It is set by a compressed pick or by the
     * downloaded copy in edit mode, set to null on delete, and stays null when no photo exists
     * yet.
     */
    private File productPhotoFile;
    /**
     * Path of the latest compressed pick; the delete tap resets it to an empty string.
     */
    private String productPhotoPath;
    /**
     * Becomes true when the user deletes the shown photo and is not reset in this class. From then
     * on, edit submit requires a new picked file and the background download no longer writes
     * productPhotoFile.
     */
    private boolean isEditPicture;

    /**
     * Accumulates every form value before upload; created in onCreate before any network call so
     * click handlers and response callbacks always have an object to write into.
     */
    private ProductRequest productRequest;
    /**
     * Reads the province list cached as JSON under the "mc_yun_city" store; used only by
     * initProvince.
     */
    private ListDataSave listDataSave;

    /**
     * Phone number loaded from SpEditor under the "phone" key, used to prefill the contact phone
     * input.
     */
    private String phone;
    /**
     * Reason text passed by the caller and shown in tvReason when the screen opens in edit mode.
     */
    private String statusMsg;
    /**
     * Mirrors the single checkbox as "1" for checked and "2" for unchecked; it starts at "2", so
     * the first tap checks it unless getData restored "1".
     */
    private String other = "2";

    /**
     * Starts the screen with the caller's extras; onCreate reads the keys "type", "id" and
     * "statusMsg" from them.
     */
    public static void openActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PublishEditProductActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_edit_product);
        // Binding has to come before ImmersionBar and initRecycleView because both use the bound
        // views.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        // Creates the option lists and adapters; this must run before getCommonData or getData,
        // whose callbacks clear and refill those lists.
        initRecycleView();

        // The store name ties this screen to city data cached elsewhere; initProvince reads the
        // "city_list_json" entry from it when the province dialog opens.
        listDataSave = new ListDataSave(getApplicationContext(), "mc_yun_city");

        // Prefills the contact phone from the saved value; in edit mode the detail response later
        // overwrites it with the product's stored number.
        phone = SpEditor.getInstance(this).loadStringInfo("phone");
        if (!TextUtils.isEmpty(phone)) {
            etContactPhone.setText(phone);
        }

        // Created before the bundle branch so that setId below and every later callback have a
        // request to write into.
        productRequest = new ProductRequest();
        Bundle bundle = getIntent().getExtras();
        // Without extras no data is loaded and type stays null.
        if (null != bundle) {
            type = bundle.getString("type");
            id = bundle.getString("id");
            statusMsg = bundle.getString("statusMsg");
            // Edit mode: the detail request runs asynchronously, while setId happens at once;
            // getData calls getCommonData with the saved ids once the detail arrives, so the grids
            // come up with the product's choices selected.
            if ("1".equals(type)) {
                getData(id);
                productRequest.setId(id);
                if (!TextUtils.isEmpty(statusMsg)) {
                    tvReason.setText(statusMsg);
                    tvReason.setVisibility(View.VISIBLE);
                } else {
                    tvReason.setVisibility(View.GONE);
                }
            } else {
                // New product: empty id strings make isSelected return false for each option, so
                // both grids start with nothing chosen.
                getCommonData("", "");
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_upload_file, R.id.img_delete, 2131230996, R.id.ll_single_yes, R.id.ll_single_no,
            R.id.ll_western_medicine_yes, R.id.ll_western_medicine_no, R.id.ll_chinese_medicine_yes, R.id.ll_chinese_medicine_no,
            R.id.ll_pharmaceuticals_yes, R.id.ll_pharmaceuticals_no, R.id.ll_medical_insurance_yes, R.id.ll_medical_insurance_no,
            R.id.ll_jia, R.id.ll_yi, R.id.ll_bing, R.id.ll_low_priced_yes, R.id.ll_low_priced_no, R.id.ll_self_funded_yes,
            R.id.ll_self_funded_no, R.id.ll_scarce_yes, R.id.ll_scarce_no, R.id.ll_first_aid_yes, R.id.ll_first_aid_no,
            R.id.ll_psychotropic_yes, R.id.ll_psychotropic_no, R.id.ll_narcotic_yes, R.id.ll_narcotic_no, R.id.ll_base_yes,
            R.id.ll_base_no, R.id.ll_national_talks_yes, R.id.ll_national_talks_no, R.id.ll_otc_yes, R.id.ll_otc_no,
            R.id.ll_ethnomedicine_yes, R.id.ll_ethnomedicine_no, R.id.ll_zang, R.id.ll_miao, R.id.ll_wei, R.id.ll_volume_procurement_yes,
            R.id.ll_volume_procurement_no, R.id.ll_save_chinese_yes, R.id.ll_save_chinese_no, R.id.ll_consistency_evaluation_yes,
            R.id.ll_consistency_evaluation_no, R.id.tv_sure, R.id.ll_other_yes, R.id.ll_investment_scope})
    public void onClickView(View view) {
        // When noDoubleClick rejects the view, for example on a rapid repeat, the whole tap is
        // dropped, including a submit.
        if (!ClickDelayedUtil.noDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_investment_scope:
                // Province dialog built from initProvince; the chosen title is shown and its code
                // stored as investmentScope. Showing a title replaces the "请选择" placeholder, which
                // is what the submit check looks for, and the colour change marks the field as
                // filled.
                DialogFragmentHelper.showSelectProvinceDialog(getSupportFragmentManager(), "选择省份", initProvince(), o -> {
                    SelectionModel model = (SelectionModel) o;
                    tvInvestmentScope.setText(model.getTitle());
                    productRequest.setInvestmentScope(model.getCode());
                    tvInvestmentScope.setTextColor(getResources().getColor(R.color.color_313F51));
                }, false);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_upload_file:
                selectPicture();
                break;
            case R.id.img_delete:
                // Deleting puts the upload button back and drops both path and file; setting
                // isEditPicture makes edit submit wait for a newly picked file and stops a pending
                // download from restoring the old photo.
                isEditPicture = true;
                tvUpload.setVisibility(View.VISIBLE);
                imgProduct.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                productPhotoPath = "";
                productPhotoFile = null;
                break;
            // Yes/no pairs: yes writes "1" and no writes "2" to the matching request field while
            // swapping the two marks. The same pattern repeats for every pair below except medical
            // insurance and ethnic medicine.
            case R.id.ll_single_yes:
                imgSingleYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgSingleNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setExclusive("1");
                break;
            case R.id.ll_single_no:
                imgSingleYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgSingleNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setExclusive("2");
                break;
            case R.id.ll_western_medicine_yes:
                imgWesternMedicineYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgWesternMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setWesternMedicine("1");
                break;
            case R.id.ll_western_medicine_no:
                imgWesternMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgWesternMedicineNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setWesternMedicine("2");
                break;
            case R.id.ll_chinese_medicine_yes:
                imgChineseMedicineYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgChineseMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setChineseMedicine("1");
                break;
            case R.id.ll_chinese_medicine_no:
                imgChineseMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgChineseMedicineNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setChineseMedicine("2");
                break;
            case R.id.ll_pharmaceuticals_yes:
                imgPharmaceuticalsYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgPharmaceuticalsNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setBiologics("1");
                break;
            case R.id.ll_pharmaceuticals_no:
                imgPharmaceuticalsYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgPharmaceuticalsNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setBiologics("2");
                break;
            // Yes alone is not a complete answer here: it writes "-1" and shows llSelfFunded, and
            // submit refuses "-1" until ll_jia, ll_yi or ll_bing replace it. No writes "4" and
            // hides the block.
            case R.id.ll_medical_insurance_yes:
                imgMedicalInsuranceYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgMedicalInsuranceNo.setBackgroundResource(R.drawable.icon_chioce_default);
                llSelfFunded.setVisibility(View.VISIBLE);
                productRequest.setMedicalInsurance("-1");
                break;
            case R.id.ll_medical_insurance_no:
                imgMedicalInsuranceYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgMedicalInsuranceNo.setBackgroundResource(R.drawable.icon_login_selected);
                llSelfFunded.setVisibility(View.GONE);
                productRequest.setMedicalInsurance("4");
                break;
            // The three subtypes write 1, 2 or 3 into the same medicalInsurance field and clear
            // the other two subtype marks, leaving the yes mark as it was. Example: tapping yes
            // then ll_yi leaves "2", which passes the "-1" check at submit.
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
            case R.id.ll_low_priced_yes:
                imgLowPricedYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgLowPricedNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setLowPrice("1");
                break;
            case R.id.ll_low_priced_no:
                imgLowPricedYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgLowPricedNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setLowPrice("2");
                break;
            case R.id.ll_self_funded_yes:
                imgSelfFundedYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgSelfFundedNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setSelfFunded("1");
                break;
            case R.id.ll_self_funded_no:
                imgSelfFundedYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgSelfFundedNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setSelfFunded("2");
                break;
            case R.id.ll_scarce_yes:
                imgScarceYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgScarceNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setLack("1");
                break;
            case R.id.ll_scarce_no:
                imgScarceYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgScarceNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setLack("2");
                break;
            case R.id.ll_first_aid_yes:
                imgFirstAidYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgFirstAidNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setFirstAid("1");
                break;
            case R.id.ll_first_aid_no:
                imgFirstAidYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgFirstAidNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setFirstAid("2");
                break;
            case R.id.ll_psychotropic_yes:
                imgPsychotropicYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgPsychotropicNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setSpirit("1");
                break;
            case R.id.ll_psychotropic_no:
                imgPsychotropicYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgPsychotropicNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setSpirit("2");
                break;
            case R.id.ll_narcotic_yes:
                imgNarcoticYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgNarcoticNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setNarcotism("1");
                break;
            case R.id.ll_narcotic_no:
                imgNarcoticYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgNarcoticNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setNarcotism("2");
                break;
            case R.id.ll_base_yes:
                imgBaseYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgBaseNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setBaseDrug("1");
                break;
            case R.id.ll_base_no:
                imgBaseYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgBaseNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setBaseDrug("2");
                break;
            case R.id.ll_national_talks_yes:
                imgNationalTalksYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgNationalTalksNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setNationalTalks("1");
                break;
            case R.id.ll_national_talks_no:
                imgNationalTalksYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgNationalTalksNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setNationalTalks("2");
                break;
            case R.id.ll_otc_yes:
                imgOTCYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgOTCNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setOtc("1");
                break;
            case R.id.ll_otc_no:
                imgOTCYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgOTCNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setOtc("2");
                break;
            // Same scheme for ethnoMedicine: yes writes "-1" and shows llEthnoMedicineChoice, no
            // writes "4" and hides it, and ll_zang, ll_miao and ll_wei below write 1, 2 and 3.
            case R.id.ll_ethnomedicine_yes:
                imgEthnoMedicineYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgEthnoMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                llEthnoMedicineChoice.setVisibility(View.VISIBLE);
                productRequest.setEthnoMedicine("-1");
                break;
            case R.id.ll_ethnomedicine_no:
                imgEthnoMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgEthnoMedicineNo.setBackgroundResource(R.drawable.icon_login_selected);
                llEthnoMedicineChoice.setVisibility(View.GONE);
                productRequest.setEthnoMedicine("4");
                break;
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
            case R.id.ll_volume_procurement_yes:
                imgVolumeProcurementYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgVolumeProcurementNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setProcure("1");
                break;
            case R.id.ll_volume_procurement_no:
                imgVolumeProcurementYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgVolumeProcurementNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setProcure("2");
                break;
            case R.id.ll_save_chinese_yes:
                imgSaveChineseYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgSaveChineseNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setCmProtection("1");
                break;
            case R.id.ll_save_chinese_no:
                imgSaveChineseYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgSaveChineseNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setCmProtection("2");
                break;
            case R.id.ll_consistency_evaluation_yes:
                imgConsistencyEvaluationYes.setBackgroundResource(R.drawable.icon_login_selected);
                imgConsistencyEvaluationNo.setBackgroundResource(R.drawable.icon_chioce_default);
                productRequest.setEvaluate("1");
                break;
            case R.id.ll_consistency_evaluation_no:
                imgConsistencyEvaluationYes.setBackgroundResource(R.drawable.icon_chioce_default);
                imgConsistencyEvaluationNo.setBackgroundResource(R.drawable.icon_login_selected);
                productRequest.setEvaluate("2");
                break;
            case R.id.ll_other_yes:
                // Toggles between the only two values ever assigned to other, so each tap flips
                // the mark and the request value together; "2" becomes "1" and back.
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
            case R.id.tv_sure:
                // Type "0" is the add path; any other type, including "1", takes the edit branch.
                // In both branches the checks run in screen order and stop at the first failure
                // with a toast naming the missing field.
                if (type.equals("0")) {
                    if (TextUtils.isEmpty(etAgentName.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入企业名称");
                        return;
                    }
                    if (TextUtils.isEmpty(etContact.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入联系人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入联系电话");
                        return;
                    }
                    // The chosen lists are filled by grid taps or by getCommonData restoring saved
                    // ids, so an empty list means no option is currently marked.
                    if (industryCategorySelectLists.size() == 0) {
                        ToastUtils.getInstance().show(this, "请选择行业分类");
                        return;
                    }
                    if (productDepartmentSelectLists.size() == 0) {
                        ToastUtils.getInstance().show(this, "请选择产品科室");
                        return;
                    }
                    if (TextUtils.isEmpty(etProductName.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入产品名称");
                        return;
                    }
                    if (TextUtils.isEmpty(etProductSize.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入规格");
                        return;
                    }
                    if (TextUtils.isEmpty(etProductDosage.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入剂型");
                        return;
                    }
                    // "-1" means yes was tapped without choosing a subtype; a pair that was never
                    // tapped keeps whatever value the request already held.
                    if (productRequest.getMedicalInsurance().equals("-1")) {
                        ToastUtils.getInstance().show(this, "请选择医保类型");
                        return;
                    }
                    if (productRequest.getEthnoMedicine().equals("-1")) {
                        ToastUtils.getInstance().show(this, "请选择民族药类型");
                        return;
                    }
                    // The placeholder text is compared literally; once the province dialog or
                    // getData puts a name there, this check passes.
                    if ("请选择".equals(tvInvestmentScope.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请选择招商范围");
                        return;
                    }

                    // Text inputs are copied into the request only after every check passes; in
                    // add mode the approval number and advantage text may still be empty and are
                    // sent as they are.
                    productRequest.setEnterpriseName(etAgentName.getText().toString());
                    productRequest.setContacts(etContact.getText().toString());
                    productRequest.setContactNumber(etContactPhone.getText().toString());
                    // Chosen codes are joined with commas by getStringByList, for example codes
                    // "3" and "7" become "3,7".
                    productRequest.setIndustryTypes(getStringByList(industryCategorySelectLists));
                    productRequest.setDepartmentTypes(getStringByList(productDepartmentSelectLists));
                    productRequest.setProductName(etProductName.getText().toString());
                    productRequest.setNorms(etProductSize.getText().toString());
                    productRequest.setApprovalNo(etApprovalNumber.getText().toString());
                    // A blank price leaves any price already in the request in place; addProduct
                    // and editProduct add the price part only when it is non-empty.
                    if (!TextUtils.isEmpty(etProductPrice.getText().toString())) {
                        productRequest.setPrice(etProductPrice.getText().toString());
                    }
                    productRequest.setDosage(etProductDosage.getText().toString());
                    productRequest.setContent(etProductAdvantage.getText().toString());
                    // The photo is optional for a new product; addProduct adds the file part only
                    // when productPhotoFile is not null.
                    addProduct(productRequest, productPhotoFile);
                } else {
                    if (TextUtils.isEmpty(etAgentName.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入企业名称");
                        return;
                    }
                    if (TextUtils.isEmpty(etContact.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入联系人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入联系电话");
                        return;
                    }
                    if (industryCategorySelectLists.size() == 0) {
                        ToastUtils.getInstance().show(this, "请选择行业分类");
                        return;
                    }
                    if (productDepartmentSelectLists.size() == 0) {
                        ToastUtils.getInstance().show(this, "请选择产品科室");
                        return;
                    }
                    if (TextUtils.isEmpty(etProductName.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入产品名称");
                        return;
                    }
                    if (TextUtils.isEmpty(etProductSize.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入规格");
                        return;
                    }
                    if (TextUtils.isEmpty(etProductDosage.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入剂型");
                        return;
                    }
                    // Edit mode additionally requires an approval number before anything is sent.
                    if (TextUtils.isEmpty(etApprovalNumber.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请输入批准文号");
                        return;
                    }
                    if (productRequest.getMedicalInsurance().equals("-1")) {
                        ToastUtils.getInstance().show(this, "请选择医保类型");
                        return;
                    }
                    if (productRequest.getEthnoMedicine().equals("-1")) {
                        ToastUtils.getInstance().show(this, "请选择民族药类型");
                        return;
                    }
                    if ("请选择".equals(tvInvestmentScope.getText().toString())) {
                        ToastUtils.getInstance().show(this, "请选择招商范围");
                        return;
                    }
                    productRequest.setEnterpriseName(etAgentName.getText().toString());
                    productRequest.setContacts(etContact.getText().toString());
                    productRequest.setContactNumber(etContactPhone.getText().toString());
                    productRequest.setIndustryTypes(getStringByList(industryCategorySelectLists));
                    productRequest.setDepartmentTypes(getStringByList(productDepartmentSelectLists));
                    productRequest.setProductName(etProductName.getText().toString());
                    productRequest.setNorms(etProductSize.getText().toString());
                    productRequest.setApprovalNo(etApprovalNumber.getText().toString());
                    if (!TextUtils.isEmpty(etProductPrice.getText().toString())) {
                        productRequest.setPrice(etProductPrice.getText().toString());
                    }
                    productRequest.setDosage(etProductDosage.getText().toString());
                    productRequest.setContent(etProductAdvantage.getText().toString());
                    // After a delete, submit needs a newly compressed pick; without one the toast
                    // shows and nothing is sent. Without a delete, the current file goes out as it
                    // is: the downloaded copy, a new pick, or null if neither has arrived, in
                    // which case no photo part is sent.
                    if (isEditPicture) {
                        if (productPhotoFile == null) {
                            ToastUtils.getInstance().show(this, "正在获取文件信息");
                        } else {
                            editProduct(productRequest, productPhotoFile);
                        }
                    } else {
                        editProduct(productRequest, productPhotoFile);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up two grids of four columns each over the option lists. A tap toggles the option's
     * membership in the chosen list together with its selected flag, and notifyDataSetChanged
     * redraws the grid so the flag is shown.
     */
    private void initRecycleView() {
        industryCategoryLists = new ArrayList<>();
        industryCategorySelectLists = new ArrayList<>();
        industryCategoryAdapter = new PublishSelectionAdapter(industryCategoryLists);
        rvIndustryCategory.setLayoutManager(new GridLayoutManager(this, 4));
        rvIndustryCategory.setAdapter(industryCategoryAdapter);
        industryCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The chosen list holds the same model instances as the full list, so a model that is
            // already chosen is found and removed there on the second tap.
            if (industryCategorySelectLists.contains(industryCategoryLists.get(position))) {
                industryCategorySelectLists.remove(industryCategoryLists.get(position));
                industryCategoryLists.get(position).setSelected(false);
            } else {
                industryCategorySelectLists.add(industryCategoryLists.get(position));
                industryCategoryLists.get(position).setSelected(true);
            }
            industryCategoryAdapter.notifyDataSetChanged();
        });

        productDepartmentLists = new ArrayList<>();
        productDepartmentSelectLists = new ArrayList<>();
        productDepartmentAdapter = new PublishSelectionAdapter(productDepartmentLists);
        rvProductDepartment.setLayoutManager(new GridLayoutManager(this, 4));
        rvProductDepartment.setAdapter(productDepartmentAdapter);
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
     * Opens the picker capped at one image by maxNum despite multiSelect; the result comes back to
     * onActivityResult under ISNAV_REQUEST_LIST_CODE as a list of paths.
     */
    private void selectPicture() {
        ISListConfig config = new ISListConfig.Builder()
                // 多选
                .multiSelect(true)
                // 不记住之前选择过的图片
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(getResources().getColor(R.color.color_378CFE))
                // “确定”按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(getResources().getColor(R.color.color_378CFE))
                // 标题
                .title("图片选择")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(getResources().getColor(R.color.color_378CFE))
                // 不裁剪
                .needCrop(false)
                // 显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, ISNAV_REQUEST_LIST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from this screen's own picker request with data is used. Cancelling the
        // picker does nothing.
        if (requestCode == ISNAV_REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen paths under the "result" key; they are handed straight
            // to Luban for compression.
            ArrayList<String> images = data.getStringArrayListExtra("result");
            makeCompressFile(images);
        } else if (requestCode == ISNAV_REQUEST_LIST_CODE && resultCode == RESULT_OK) {
            // An OK result without data shows this toast.
            ToastUtils.getInstance().show(this, "添加图片出错，请重试");
        }
    }

    /**
     * Compresses the picked images with Luban. Only one image can be picked, so onSuccess sets the
     * photo once. A compression error shows the retry toast and leaves the previous photo state
     * in place.
     */
    private void makeCompressFile(List<String> photoList) {
        Luban.with(this)
                .load(photoList)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File productPhotoFile) {
                        tvUpload.setVisibility(View.GONE);
                        imgProduct.setVisibility(View.VISIBLE);
                        imgDelete.setVisibility(View.VISIBLE);
                        // Swaps the upload button for the preview, records the compressed path and
                        // shows the compressed file in the preview.
                        productPhotoPath = productPhotoFile.getPath();
                        // The callback parameter shadows the field of the same name, so the
                        // qualified this is needed to store the file; a plain assignment would
                        // only change the parameter and submit would send the old file.
                        PublishEditProductActivity.this.productPhotoFile = productPhotoFile;
                        Glide.with(PublishEditProductActivity.this).load(productPhotoFile).into(imgProduct);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.getInstance().show(PublishEditProductActivity.this, "添加图片出错，请重试");
                    }
                }).launch();
    }

    /**
     * Builds the province dialog entries from the cached JSON list, with "全国" under code "0"
     * placed first. Example: a stored list with one province A under code 11 yields "全国"/"0"
     * followed by A/11.
     */
    private List<SelectionModel> initProvince() {
        List<SelectionModel> lists = new ArrayList<>();
        String json = listDataSave.getDataJson("city_list_json");
        Type cityType = new TypeToken<List<ProvinceModelRes>>() {
        }.getType();
        // Gson needs the TypeToken to produce a List of ProvinceModelRes rather than untyped maps.
        List<ProvinceModelRes> cityModels = new Gson().fromJson(json, cityType);
        lists.add(new SelectionModel("全国", "0"));
        for (int i = 0; i < cityModels.size(); i++) {
            lists.add(new SelectionModel(cityModels.get(i).getName(), cityModels.get(i).getCode()));
        }
        return lists;
    }

    /**
     * Joins the codes of the chosen models with commas. Example: codes "3", "7", "12" build
     * "3,7,12," and the substring drops the trailing comma to give "3,7,12". A null or empty list
     * gives an empty string.
     */
    private String getStringByList(List<PublishTabModel> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (null != list && list.size() != 0) {
            for (PublishTabModel model : list) {
                stringBuilder.append(model.getCode());
                stringBuilder.append(",");
            }
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Fetches the product by id. On code 1 with data it fills the text inputs, rebuilds the grids
     * with the saved ids, shows the saved image and starts downloading a local copy, then redraws
     * every mark from the saved values and copies them into productRequest so untouched choices
     * are resubmitted unchanged.
     */
    private void getData(String id) {
        JlhbHttpMethods.getInstance().productDetail(new ProgressObserver<>((ObserverOnNextListener<BaseResponse<ProductDetailRes>>) response -> {
            if (response.getCode() == 1) {
                ProductDetailRes detailRes = response.getData();
                if (null != detailRes) {
                    etAgentName.setText(detailRes.getEnterpriseName());
                    etContact.setText(detailRes.getContacts());
                    etContactPhone.setText(detailRes.getContactNumber());
                    // The grids are built here rather than in onCreate so the saved industry and
                    // department ids are known when isSelected marks them.
                    getCommonData(detailRes.getIndustryTypes(), detailRes.getDepartmentTypes());
                    etProductName.setText(detailRes.getProductName());
                    etProductSize.setText(detailRes.getNorms());
                    etProductDosage.setText(detailRes.getDosage());
                    etApprovalNumber.setText(detailRes.getApprovalNo());
                    if (!TextUtils.isEmpty(detailRes.getPrice())) {
                        etProductPrice.setText(detailRes.getPrice());
                    }
                    etProductAdvantage.setText(detailRes.getContent());
                    // Shows the saved scope name, which also satisfies the "请选择" check at submit;
                    // the matching code is copied into the request at the end.
                    tvInvestmentScope.setText(detailRes.getInvestmentScopeName());
                    tvInvestmentScope.setTextColor(getResources().getColor(R.color.color_313F51));


                    tvUpload.setVisibility(View.GONE);
                    imgProduct.setVisibility(View.VISIBLE);
                    imgDelete.setVisibility(View.VISIBLE);
                    // Preview loaded from the saved photo path joined to Env.GLIDE_PREFIX; the
                    // local copy below is what the upload can send.
                    Glide.with(this).load(Env.GLIDE_PREFIX + detailRes.getProductPhoto()).into(imgProduct);
                    // 下载已有图片并保存为本地文件，以便编辑时重新上传
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // submit().get() blocks until Glide has decoded the bitmap, which
                                // is why it runs on a new thread. Saving then moves to the UI
                                // thread, so the isEditPicture check and the write to
                                // productPhotoFile happen on the same thread as the click
                                // handlers.
                                Bitmap bitmap = Glide.with(PublishEditProductActivity.this)
                                        .asBitmap().load(Env.GLIDE_PREFIX + detailRes.getProductPhoto()).submit().get();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A photo deleted meanwhile is not brought back.
                                        if (isEditPicture) {
                                            return;
                                        }
                                        try {
                                            productPhotoFile = saveFile(PublishEditProductActivity.this, bitmap, "temp.jpg");
                                        } catch (IOException e) {
                                            // A failed save leaves no downloaded copy.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (ExecutionException e) {
                                // A failed download leaves productPhotoFile as it was; an edit
                                // without a new pick then sends no photo part.
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag on the worker thread, which then
                                // ends without saving.
                                Thread.currentThread().interrupt();
                            }
                        }
                    }).start();

                    // Each pair mirrors the saved value: "1" marks yes, "2" marks no, and anything
                    // else, null included, leaves both unmarked. The same rule holds for every
                    // pair below.
                    if ("1".equals(detailRes.getExclusive())) {
                        imgSingleYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgSingleNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getExclusive())) {
                        imgSingleYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgSingleNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgSingleYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgSingleNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getWesternMedicine())) {
                        imgWesternMedicineYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgWesternMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getWesternMedicine())) {
                        imgWesternMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgWesternMedicineNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgWesternMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgWesternMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getChineseMedicine())) {
                        imgChineseMedicineYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgChineseMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getChineseMedicine())) {
                        imgChineseMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgChineseMedicineNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgChineseMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgChineseMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getBiologics())) {
                        imgPharmaceuticalsYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgPharmaceuticalsNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getBiologics())) {
                        imgPharmaceuticalsYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgPharmaceuticalsNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgPharmaceuticalsYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgPharmaceuticalsNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    // Saved values 1, 2 and 3 mean insurance yes with one subtype: they show
                    // llSelfFunded and mark yes plus ll_jia, ll_yi or ll_bing. "4" marks no and
                    // hides the block, and any other value hides it with both marks cleared; in
                    // those two cases the subtype marks are not touched.
                    if ("1".equals(detailRes.getMedicalInsurance())) {
                        llSelfFunded.setVisibility(View.VISIBLE);
                        imgMedicalInsuranceYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgMedicalInsuranceNo.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgJia.setBackgroundResource(R.drawable.icon_login_selected);
                        imgYi.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgBing.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getMedicalInsurance())) {
                        llSelfFunded.setVisibility(View.VISIBLE);
                        imgMedicalInsuranceYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgMedicalInsuranceNo.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgJia.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgYi.setBackgroundResource(R.drawable.icon_login_selected);
                        imgBing.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("3".equals(detailRes.getMedicalInsurance())) {
                        llSelfFunded.setVisibility(View.VISIBLE);
                        imgMedicalInsuranceYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgMedicalInsuranceNo.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgJia.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgYi.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgBing.setBackgroundResource(R.drawable.icon_login_selected);
                    } else if ("4".equals(detailRes.getMedicalInsurance())) {
                        llSelfFunded.setVisibility(View.GONE);
                        imgMedicalInsuranceYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgMedicalInsuranceNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        llSelfFunded.setVisibility(View.GONE);
                        imgMedicalInsuranceYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgMedicalInsuranceNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getSelfFunded())) {
                        imgSelfFundedYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgSelfFundedNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getSelfFunded())) {
                        imgSelfFundedYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgSelfFundedNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgSelfFundedYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgSelfFundedNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getLowPrice())) {
                        imgLowPricedYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgLowPricedNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getLowPrice())) {
                        imgLowPricedYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgLowPricedNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgLowPricedYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgLowPricedNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getLack())) {
                        imgScarceYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgScarceNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getLack())) {
                        imgScarceYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgScarceNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgScarceYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgScarceNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getFirstAid())) {
                        imgFirstAidYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgFirstAidNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getFirstAid())) {
                        imgFirstAidYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgFirstAidNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgFirstAidYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgFirstAidNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getSpirit())) {
                        imgPsychotropicYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgPsychotropicNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getSpirit())) {
                        imgPsychotropicYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgPsychotropicNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgPsychotropicYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgPsychotropicNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getNarcotism())) {
                        imgNarcoticYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgNarcoticNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getNarcotism())) {
                        imgNarcoticYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgNarcoticNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgNarcoticYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgNarcoticNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getBaseDrug())) {
                        imgBaseYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgBaseNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getBaseDrug())) {
                        imgBaseYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgBaseNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgBaseYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgBaseNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getNationalTalks())) {
                        imgNationalTalksYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgNationalTalksNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getNationalTalks())) {
                        imgNationalTalksYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgNationalTalksNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgNationalTalksYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgNationalTalksNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getOtc())) {
                        imgOTCYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgOTCNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getOtc())) {
                        imgOTCYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgOTCNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgOTCYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgOTCNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    // Same mapping for ethnic medicine: 1, 2 and 3 show llEthnoMedicineChoice with
                    // ll_zang, ll_miao or ll_wei marked, "4" marks no, and other values clear both
                    // marks.
                    if ("1".equals(detailRes.getEthnoMedicine())) {
                        llEthnoMedicineChoice.setVisibility(View.VISIBLE);
                        imgEthnoMedicineYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgEthnoMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgZang.setBackgroundResource(R.drawable.icon_login_selected);
                        imgMiao.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgWei.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getEthnoMedicine())) {
                        llEthnoMedicineChoice.setVisibility(View.VISIBLE);
                        imgEthnoMedicineYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgEthnoMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgZang.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgMiao.setBackgroundResource(R.drawable.icon_login_selected);
                        imgWei.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("3".equals(detailRes.getEthnoMedicine())) {
                        llEthnoMedicineChoice.setVisibility(View.VISIBLE);
                        imgEthnoMedicineYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgEthnoMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgZang.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgMiao.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgWei.setBackgroundResource(R.drawable.icon_login_selected);
                    } else if ("4".equals(detailRes.getEthnoMedicine())) {
                        llEthnoMedicineChoice.setVisibility(View.GONE);
                        imgEthnoMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgEthnoMedicineNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        llEthnoMedicineChoice.setVisibility(View.GONE);
                        imgEthnoMedicineYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgEthnoMedicineNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getProcure())) {
                        imgVolumeProcurementYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgVolumeProcurementNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getProcure())) {
                        imgVolumeProcurementYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgVolumeProcurementNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgVolumeProcurementYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgVolumeProcurementNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getCmProtection())) {
                        imgSaveChineseYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgSaveChineseNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getCmProtection())) {
                        imgSaveChineseYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgSaveChineseNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgSaveChineseYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgSaveChineseNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    if ("1".equals(detailRes.getEvaluate())) {
                        imgConsistencyEvaluationYes.setBackgroundResource(R.drawable.icon_login_selected);
                        imgConsistencyEvaluationNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else if ("2".equals(detailRes.getEvaluate())) {
                        imgConsistencyEvaluationYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgConsistencyEvaluationNo.setBackgroundResource(R.drawable.icon_login_selected);
                    } else {
                        imgConsistencyEvaluationYes.setBackgroundResource(R.drawable.icon_chioce_default);
                        imgConsistencyEvaluationNo.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    // Only "1" changes the other field; in every other case it keeps its starting
                    // "2", so the next tap toggles from the state just drawn.
                    if ("1".equals(detailRes.getOther())) {
                        other = "1";
                        imgOther.setBackgroundResource(R.drawable.icon_login_selected);
                    } else if ("2".equals(detailRes.getOther())) {
                        imgOther.setBackgroundResource(R.drawable.icon_chioce_default);
                    } else {
                        imgOther.setBackgroundResource(R.drawable.icon_chioce_default);
                    }

                    // Copying the saved values keeps the request in step with the marks just
                    // drawn; without it, submit would send the request's initial values for every
                    // pair the user did not tap. A saved subtype of 1 to 4 also passes the "-1"
                    // checks.
                    productRequest.setExclusive(detailRes.getExclusive());
                    productRequest.setWesternMedicine(detailRes.getWesternMedicine());
                    productRequest.setChineseMedicine(detailRes.getChineseMedicine());
                    productRequest.setBiologics(detailRes.getBiologics());
                    productRequest.setMedicalInsurance(detailRes.getMedicalInsurance());
                    productRequest.setSelfFunded(detailRes.getSelfFunded());
                    productRequest.setLowPrice(detailRes.getLowPrice());
                    productRequest.setLack(detailRes.getLack());
                    productRequest.setFirstAid(detailRes.getFirstAid());
                    productRequest.setSpirit(detailRes.getSpirit());
                    productRequest.setNarcotism(detailRes.getNarcotism());
                    productRequest.setBaseDrug(detailRes.getBaseDrug());
                    productRequest.setNationalTalks(detailRes.getNationalTalks());
                    productRequest.setOtc(detailRes.getOtc());
                    productRequest.setEthnoMedicine(detailRes.getEthnoMedicine());
                    productRequest.setProcure(detailRes.getProcure());
                    productRequest.setCmProtection(detailRes.getCmProtection());
                    productRequest.setEvaluate(detailRes.getEvaluate());
                    productRequest.setOther(detailRes.getOther());
                    // The scope code goes into the request here, while the name was shown earlier
                    // for the placeholder check.
                    productRequest.setInvestmentScope(detailRes.getInvestmentScope());
                }
            }
        }, this, false, false), id);
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into a "temp" folder under
     * FileProviderUtils.getFileRoot. The fixed name means each call overwrites the previous copy,
     * for example "temp.jpg" from getData. mkdir creates only the last folder level, so the root
     * must already exist; stream errors propagate as IOException to the caller.
     */
    public File saveFile(Context context, Bitmap bitmap, String fileName) throws IOException {
        String filePath = FileProviderUtils.getFileRoot(context) + "/temp";
        File dirFile = new File(filePath);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(filePath + "/" + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    /**
     * Fetches the option lists and rebuilds a grid only when its server list is non-empty; an
     * empty or null list keeps the current options and choices. Each rebuild clears the chosen
     * list first, so a second call does not duplicate choices, and marks options whose value
     * appears in the given comma string.
     */
    private void getCommonData(String industry_id, String department_id) {
        JlhbHttpMethods.getInstance().selectData(new ProgressObserver<>((ObserverOnNextListener<BaseResponse<SelectDataRes>>) response -> {
            if (response.getCode() == 1) {
                List<IndustryTypesRes> industryTypesResList = response.getData().getIndustryTypes();
                if (null != industryTypesResList && industryTypesResList.size() > 0) {
                    industryCategoryLists.clear();
                    industryCategorySelectLists.clear();
                    for (int i = 0; i < industryTypesResList.size(); i++) {
                        PublishTabModel model = new PublishTabModel();
                        model.setTitle(industryTypesResList.get(i).getLabel());
                        model.setCode(industryTypesResList.get(i).getValue());
                        // Saved ids are compared against the option's value, the same field that
                        // becomes the code sent by getStringByList, so a restored choice submits
                        // the same code it was loaded with.
                        if (isSelected(industry_id, industryTypesResList.get(i).getValue())) {
                            model.setSelected(true);
                            industryCategorySelectLists.add(model);
                        }
                        industryCategoryLists.add(model);
                    }
                    industryCategoryAdapter.notifyDataSetChanged();
                }

                List<DepartmentTypesRes> departmentTypesResList = response.getData().getDepartmentTypes();
                if (null != departmentTypesResList && departmentTypesResList.size() > 0) {
                    productDepartmentLists.clear();
                    productDepartmentSelectLists.clear();
                    for (int i = 0; i < departmentTypesResList.size(); i++) {
                        PublishTabModel model = new PublishTabModel();
                        model.setTitle(departmentTypesResList.get(i).getLabel());
                        model.setCode(departmentTypesResList.get(i).getValue());
                        if (isSelected(department_id, departmentTypesResList.get(i).getValue())) {
                            model.setSelected(true);
                            productDepartmentSelectLists.add(model);
                        }
                        productDepartmentLists.add(model);
                    }
                    productDepartmentAdapter.notifyDataSetChanged();
                }
            }
        }, this, false, false));
    }

    /**
     * Tests whether code is one whole entry of a comma string. Example: ids "3,7,12" with code "7"
     * or "12" gives true, while code "1" gives false because whole tokens are compared. A single
     * id such as "7" is compared directly, and an empty or null ids string gives false.
     */
    private boolean isSelected(String ids, String code) {
        if (TextUtils.isEmpty(ids)) {
            return false;
        }
        if (ids.contains(",")) {
            String[] arrays = ids.split(",");
            for (int i = 0; i < arrays.length; i++) {
                if (arrays[i].equals(code)) {
                    return true;
                }
            }
            return false;
        } else {
            return ids.equals(code);
        }
    }

    /**
     * Builds the form with fixed part names taken from the request, adds price only when non-empty
     * and the photo part only when a file exists, then posts the parts. On code 1 it shows the
     * server message and closes the screen; otherwise the message is shown and the screen stays
     * open for a retry.
     */
    private void addProduct(ProductRequest productRequest, File file) {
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
        if (!TextUtils.isEmpty(productRequest.getPrice())) {
            builder.addFormDataPart("price", productRequest.getPrice());
        }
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
        builder.addFormDataPart("other", productRequest.getOther());
        builder.addFormDataPart("westernMedicine", productRequest.getWesternMedicine());
        builder.addFormDataPart("selfFunded", productRequest.getSelfFunded());
        if (null != file) {
            // The photo part carries the file's own name, so a downloaded copy is sent as
            // "temp.jpg" and a Luban result under its compressed name.
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("productPhotoFile", file.getName(), imageBody);
        }
        // The builder is used only to create the parts; the list, not the built body, is what goes
        // to the network layer.
        List<MultipartBody.Part> parts = builder.build().parts();
        JlhbHttpMethods.getInstance().addProduct(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, false, false), parts);
    }

    /**
     * Same form as addProduct plus a leading "id" part taken from the request, set in onCreate,
     * which tells the server which product to update; the response is handled in the same way.
     */
    private void editProduct(ProductRequest productRequest, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("id", productRequest.getId());
        builder.addFormDataPart("enterpriseName", productRequest.getEnterpriseName());
        builder.addFormDataPart("contacts", productRequest.getContacts());
        builder.addFormDataPart("contactNumber", productRequest.getContactNumber());
        builder.addFormDataPart("industryTypes", productRequest.getIndustryTypes());
        builder.addFormDataPart("departmentTypes", productRequest.getDepartmentTypes());
        builder.addFormDataPart("productName", productRequest.getProductName());
        builder.addFormDataPart("norms", productRequest.getNorms());
        builder.addFormDataPart("dosage", productRequest.getDosage());
        builder.addFormDataPart("approvalNo", productRequest.getApprovalNo());
        if (!TextUtils.isEmpty(productRequest.getPrice())) {
            builder.addFormDataPart("price", productRequest.getPrice());
        }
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
        builder.addFormDataPart("other", productRequest.getOther());
        builder.addFormDataPart("westernMedicine", productRequest.getWesternMedicine());
        builder.addFormDataPart("selfFunded", productRequest.getSelfFunded());
        // With no file, because nothing was picked and the download has not been saved, the form
        // goes out without a photo part.
        if (null != file) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("productPhotoFile", file.getName(), imageBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        // Success is judged by code 1, matching the other requests on this screen; any other code
        // leaves the inputs as they are so the user can correct them and submit again.
        JlhbHttpMethods.getInstance().editProduct(new ProgressObserver<>((ObserverOnNextListener<BaseResponse>) response -> {
            if (response.getCode() == 1) {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, false, false), parts);
    }
}
