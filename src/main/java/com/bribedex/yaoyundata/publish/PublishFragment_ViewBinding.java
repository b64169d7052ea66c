/*
 * Connects the views of a product publishing form to the fields of PublishFragment, and sends
 * every tap on the form's clickable views to the fragment's one onClickView handler. The
 * constructor finds each view in the source hierarchy by resource id, casts it to the type the
 * fragment field expects, and stores it on the fragment. For clickable views it also keeps its own
 * reference and attaches a DebouncingOnClickListener. unbind undoes this in a fixed order: it
 * clears the target, nulls every fragment field, then detaches and forgets each listener. The
 * constructor must run before the fragment reads any bound field, and unbind can succeed only once
 * per instance.
 */
package com.bribedex.yaoyundata.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object as an Unbinder and
 * release every binding through one unbind call without knowing the individual fields. One
 * instance serves one fragment and one inflated view tree; binding a newly inflated tree needs a
 * new instance.
 */
public class PublishFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bindings are live and becomes null once unbind starts. unbind uses
   * the null value to tell that the bindings are already gone and to refuse a second call.
   */
  private PublishFragment target;

  /**
   * Each ...Click field keeps the raw View that received a listener. This is separate from the
   * fragment's typed field because unbind nulls the fragment's fields first and still needs these
   * views afterwards to detach their listeners. Every field declared from here to tvSureClick is
   * assigned in the constructor, and for each one unbind clears its listener and then nulls it.
   */
  private View tvPublishClick;
  private View llSingleYesClick;
  private View llSingleNoClick;
  private View llWesternMedicineYesClick;
  private View llWesternMedicineNoClick;
  private View llChineseMedicineYesClick;
  private View llChineseMedicineNoClick;
  private View llPharmaceuticalsYesClick;
  private View llPharmaceuticalsNoClick;
  private View llMedicalInsuranceYesClick;
  private View llMedicalInsuranceNoClick;
  /**
   * The llJia, llYi and llBing rows form a group of three options rather than a yes/no pair. Each
   * still gets its own click field, and all three route to the same handler.
   */
  private View llJiaClick;
  private View llYiClick;
  private View llBingClick;
  private View llSelfFundedYesClick;
  private View llSelfFundedNoClick;
  private View llLowPricedYesClick;
  private View llLowPricedNoClick;
  private View llScarceYesClick;
  private View llScarceNoClick;
  private View llFirstAidYesClick;
  private View llFirstAidNoClick;
  private View llPsychotropicYesClick;
  private View llPsychotropicNoClick;
  private View llNarcoticYesClick;
  private View llNarcoticNoClick;
  private View llBaseYesClick;
  private View llBaseNoClick;
  private View llNationalTalksYesClick;
  private View llNationalTalksNoClick;
  private View llOtcYesClick;
  private View llOtcNoClick;
  private View llEthnomedicineYesClick;
  private View llEthnomedicineNoClick;
  /**
   * The llZang, llMiao and llWei rows are a second three-option group. In the constructor they sit
   * after the ethnomedicine yes/no pair and its llEthnoMedicineChoice container.
   */
  private View llZangClick;
  private View llMiaoClick;
  private View llWeiClick;
  private View llVolumeProcurementYesClick;
  private View llVolumeProcurementNoClick;
  private View llSaveChineseYesClick;
  private View llSaveChineseNoClick;
  private View llConsistencyEvaluationYesClick;
  private View llConsistencyEvaluationNoClick;
  /**
   * llOtherYesClick has no matching "No" field, unlike the paired options above it, so unbind has
   * exactly one listener to remove for this option.
   */
  private View llOtherYesClick;
  /**
   * The click fields for the upload text, the delete image, the investment-scope row and the
   * confirm text belong to views that are not yes/no options. Their listeners are wired and
   * removed exactly like the option rows.
   */
  private View tvUploadClick;
  private View imgDeleteClick;
  private View llInvestmentScopeClick;
  private View tvSureClick;

  /**
   * Binds every field in one pass, in layout-field order. The target parameter is final because
   * each anonymous listener below captures it directly and calls onClickView on it. If any id is
   * missing from source, or a view has an unexpected type, the library call throws. The views
   * bound before that point keep their fields and listeners, and no Unbinder is returned to undo
   * them.
   */
  public PublishFragment_ViewBinding(final PublishFragment target, View source) {
    this.target = target;

    // A single scratch variable is reused for every clickable view, so that view is looked up only
    // once and is then shared by the cast, the click field and the listener.
    View view;
    // statusBar goes through findRequiredView with no cast, so the fragment receives the plain
    // View as found. It gets no listener and therefore has no click field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // The quoted description names both the field and the handler method. ButterKnife uses it in
    // its error message if the lookup fails, so a maintainer can tell which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClickView'");
    // castView checks the looked-up view against TextView before assigning it. A layout that
    // reuses the tv_publish id on another widget type fails here rather than later inside the
    // fragment.
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    // Saving the uncast view lets unbind call setOnClickListener(null) even after target.tvPublish
    // has been set to null.
    tvPublishClick = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops a click arriving while an
    // earlier debounced click is still pending. This keeps a rapid double tap on publish from
    // reaching the handler twice in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this class forwards the clicked View unchanged to the same onClickView
        // method. The fragment must therefore tell the sources apart itself, for example by the
        // clicked view's id.
        target.onClickView(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step. It is used for views
    // the fragment only reads or updates, which is why no click field or listener follows.
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'etAgentName'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    // Both RecyclerViews are bound as plain fields only. Nothing here attaches item listeners to
    // them, so taps on their items never pass through this class to onClickView.
    target.rvIndustryCategory = Utils.findRequiredViewAsType(source, R.id.rv_industry_category, "field 'rvIndustryCategory'", RecyclerView.class);
    target.rvProductDepartment = Utils.findRequiredViewAsType(source, R.id.rv_product_department, "field 'rvProductDepartment'", RecyclerView.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.etProductSize = Utils.findRequiredViewAsType(source, R.id.et_product_size, "field 'etProductSize'", EditText.class);
    target.etProductDosage = Utils.findRequiredViewAsType(source, R.id.et_product_dosage, "field 'etProductDosage'", EditText.class);
    target.etApprovalNumber = Utils.findRequiredViewAsType(source, R.id.et_approval_number, "field 'etApprovalNumber'", EditText.class);
    // etProductPrice is bound as an EditText like the other text inputs. Nothing in this class
    // constrains what the user types into it.
    target.etProductPrice = Utils.findRequiredViewAsType(source, R.id.et_product_price, "field 'etProductPrice'", EditText.class);
    // The single option is the first yes/no pair. Each side is a clickable LinearLayout row
    // followed by an ImageView field that is bound without a listener, so only the row is wired to
    // onClickView.
    view = Utils.findRequiredView(source, R.id.ll_single_yes, "field 'llSingleYes' and method 'onClickView'");
    target.llSingleYes = Utils.castView(view, R.id.ll_single_yes, "field 'llSingleYes'", LinearLayout.class);
    llSingleYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The image for the "yes" side gets only a typed field and no click field, which is why it
    // never appears in the listener-removal section of unbind.
    target.imgSingleYes = Utils.findRequiredViewAsType(source, R.id.img_single_yes, "field 'imgSingleYes'", ImageView.class);
    // The "no" row has its own listener and click field, separate from the "yes" row. A tap
    // reaches onClickView with whichever row was pressed, and choosing between the two is left to
    // the fragment.
    view = Utils.findRequiredView(source, R.id.ll_single_no, "field 'llSingleNo' and method 'onClickView'");
    target.llSingleNo = Utils.castView(view, R.id.ll_single_no, "field 'llSingleNo'", LinearLayout.class);
    llSingleNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgSingleNo = Utils.findRequiredViewAsType(source, R.id.img_single_no, "field 'imgSingleNo'", ImageView.class);
    // Each remaining pair, starting with western medicine, repeats the same four steps in order:
    // look up the row, cast it, save it as a click field and attach a listener, then bind the
    // row's image.
    view = Utils.findRequiredView(source, R.id.ll_western_medicine_yes, "field 'llWesternMedicineYes' and method 'onClickView'");
    target.llWesternMedicineYes = Utils.castView(view, R.id.ll_western_medicine_yes, "field 'llWesternMedicineYes'", LinearLayout.class);
    llWesternMedicineYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgWesternMedicineYes = Utils.findRequiredViewAsType(source, R.id.img_western_medicine_yes, "field 'imgWesternMedicineYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_western_medicine_no, "field 'llWesternMedicineNo' and method 'onClickView'");
    target.llWesternMedicineNo = Utils.castView(view, R.id.ll_western_medicine_no, "field 'llWesternMedicineNo'", LinearLayout.class);
    llWesternMedicineNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgWesternMedicineNo = Utils.findRequiredViewAsType(source, R.id.img_western_medicine_no, "field 'imgWesternMedicineNo'", ImageView.class);
    // The Chinese medicine pair binds ids ll_chinese_medicine_yes and ll_chinese_medicine_no.
    // Their click fields are cleared in the same relative order inside unbind.
    view = Utils.findRequiredView(source, R.id.ll_chinese_medicine_yes, "field 'llChineseMedicineYes' and method 'onClickView'");
    target.llChineseMedicineYes = Utils.castView(view, R.id.ll_chinese_medicine_yes, "field 'llChineseMedicineYes'", LinearLayout.class);
    llChineseMedicineYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgChineseMedicineYes = Utils.findRequiredViewAsType(source, R.id.img_chinese_medicine_yes, "field 'imgChineseMedicineYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chinese_medicine_no, "field 'llChineseMedicineNo' and method 'onClickView'");
    target.llChineseMedicineNo = Utils.castView(view, R.id.ll_chinese_medicine_no, "field 'llChineseMedicineNo'", LinearLayout.class);
    llChineseMedicineNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgChineseMedicineNo = Utils.findRequiredViewAsType(source, R.id.img_chinese_medicine_no, "field 'imgChineseMedicineNo'", ImageView.class);
    // The pharmaceuticals pair uses the same row, listener and image pattern as the earlier yes/no
    // pairs.
    view = Utils.findRequiredView(source, R.id.ll_pharmaceuticals_yes, "field 'llPharmaceuticalsYes' and method 'onClickView'");
    target.llPharmaceuticalsYes = Utils.castView(view, R.id.ll_pharmaceuticals_yes, "field 'llPharmaceuticalsYes'", LinearLayout.class);
    llPharmaceuticalsYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgPharmaceuticalsYes = Utils.findRequiredViewAsType(source, R.id.img_pharmaceuticals_yes, "field 'imgPharmaceuticalsYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pharmaceuticals_no, "field 'llPharmaceuticalsNo' and method 'onClickView'");
    target.llPharmaceuticalsNo = Utils.castView(view, R.id.ll_pharmaceuticals_no, "field 'llPharmaceuticalsNo'", LinearLayout.class);
    llPharmaceuticalsNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgPharmaceuticalsNo = Utils.findRequiredViewAsType(source, R.id.img_pharmaceuticals_no, "field 'imgPharmaceuticalsNo'", ImageView.class);
    // The medical insurance pair is the last pair bound before llSelfFunded, which is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.ll_medical_insurance_yes, "field 'llMedicalInsuranceYes' and method 'onClickView'");
    target.llMedicalInsuranceYes = Utils.castView(view, R.id.ll_medical_insurance_yes, "field 'llMedicalInsuranceYes'", LinearLayout.class);
    llMedicalInsuranceYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgMedicalInsuranceYes = Utils.findRequiredViewAsType(source, R.id.img_medical_insurance_yes, "field 'imgMedicalInsuranceYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_medical_insurance_no, "field 'llMedicalInsuranceNo' and method 'onClickView'");
    target.llMedicalInsuranceNo = Utils.castView(view, R.id.ll_medical_insurance_no, "field 'llMedicalInsuranceNo'", LinearLayout.class);
    llMedicalInsuranceNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgMedicalInsuranceNo = Utils.findRequiredViewAsType(source, R.id.img_medical_insurance_no, "field 'imgMedicalInsuranceNo'", ImageView.class);
    // llSelfFunded is found as a LinearLayout but gets no listener, unlike the clickable
    // llSelfFundedYes and llSelfFundedNo rows bound after the three-option group. Only the
    // fragment's own code decides what happens to this container.
    target.llSelfFunded = Utils.findRequiredViewAsType(source, R.id.ll_self_funded, "field 'llSelfFunded'", LinearLayout.class);
    // The llJia, llYi and llBing rows each follow the clickable row plus image pattern. Unlike the
    // paired rows, the group has three members.
    view = Utils.findRequiredView(source, R.id.ll_jia, "field 'llJia' and method 'onClickView'");
    target.llJia = Utils.castView(view, R.id.ll_jia, "field 'llJia'", LinearLayout.class);
    llJiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgJia = Utils.findRequiredViewAsType(source, R.id.img_jia, "field 'imgJia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yi, "field 'llYi' and method 'onClickView'");
    target.llYi = Utils.castView(view, R.id.ll_yi, "field 'llYi'", LinearLayout.class);
    llYiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgYi = Utils.findRequiredViewAsType(source, R.id.img_yi, "field 'imgYi'", ImageView.class);
    // llBing is the last row of the three-option group, and imgBing is its image.
    view = Utils.findRequiredView(source, R.id.ll_bing, "field 'llBing' and method 'onClickView'");
    target.llBing = Utils.castView(view, R.id.ll_bing, "field 'llBing'", LinearLayout.class);
    llBingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgBing = Utils.findRequiredViewAsType(source, R.id.img_bing, "field 'imgBing'", ImageView.class);
    // The self-funded yes/no rows come right after the three-option group and use the clickable
    // row plus image pattern.
    view = Utils.findRequiredView(source, R.id.ll_self_funded_yes, "field 'llSelfFundedYes' and method 'onClickView'");
    target.llSelfFundedYes = Utils.castView(view, R.id.ll_self_funded_yes, "field 'llSelfFundedYes'", LinearLayout.class);
    llSelfFundedYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgSelfFundedYes = Utils.findRequiredViewAsType(source, R.id.img_self_funded_yes, "field 'imgSelfFundedYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_self_funded_no, "field 'llSelfFundedNo' and method 'onClickView'");
    target.llSelfFundedNo = Utils.castView(view, R.id.ll_self_funded_no, "field 'llSelfFundedNo'", LinearLayout.class);
    llSelfFundedNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgSelfFundedNo = Utils.findRequiredViewAsType(source, R.id.img_self_funded_no, "field 'imgSelfFundedNo'", ImageView.class);
    // The low-priced, scarce, first-aid, psychotropic, narcotic, base and national-talks pairs
    // that follow are each bound with the same four steps. Adding a new pair means adding two
    // click fields here and two matching removals in unbind.
    view = Utils.findRequiredView(source, R.id.ll_low_priced_yes, "field 'llLowPricedYes' and method 'onClickView'");
    target.llLowPricedYes = Utils.castView(view, R.id.ll_low_priced_yes, "field 'llLowPricedYes'", LinearLayout.class);
    llLowPricedYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgLowPricedYes = Utils.findRequiredViewAsType(source, R.id.img_low_priced_yes, "field 'imgLowPricedYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_low_priced_no, "field 'llLowPricedNo' and method 'onClickView'");
    target.llLowPricedNo = Utils.castView(view, R.id.ll_low_priced_no, "field 'llLowPricedNo'", LinearLayout.class);
    llLowPricedNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgLowPricedNo = Utils.findRequiredViewAsType(source, R.id.img_low_priced_no, "field 'imgLowPricedNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_scarce_yes, "field 'llScarceYes' and method 'onClickView'");
    target.llScarceYes = Utils.castView(view, R.id.ll_scarce_yes, "field 'llScarceYes'", LinearLayout.class);
    llScarceYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgScarceYes = Utils.findRequiredViewAsType(source, R.id.img_scarce_yes, "field 'imgScarceYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_scarce_no, "field 'llScarceNo' and method 'onClickView'");
    target.llScarceNo = Utils.castView(view, R.id.ll_scarce_no, "field 'llScarceNo'", LinearLayout.class);
    llScarceNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgScarceNo = Utils.findRequiredViewAsType(source, R.id.img_scarce_no, "field 'imgScarceNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_aid_yes, "field 'llFirstAidYes' and method 'onClickView'");
    target.llFirstAidYes = Utils.castView(view, R.id.ll_first_aid_yes, "field 'llFirstAidYes'", LinearLayout.class);
    llFirstAidYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgFirstAidYes = Utils.findRequiredViewAsType(source, R.id.img_first_aid_yes, "field 'imgFirstAidYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_aid_no, "field 'llFirstAidNo' and method 'onClickView'");
    target.llFirstAidNo = Utils.castView(view, R.id.ll_first_aid_no, "field 'llFirstAidNo'", LinearLayout.class);
    llFirstAidNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgFirstAidNo = Utils.findRequiredViewAsType(source, R.id.img_first_aid_no, "field 'imgFirstAidNo'", ImageView.class);
    // The psychotropic pair's ids and field names match one to one, so the description strings
    // name the same fields that are assigned.
    view = Utils.findRequiredView(source, R.id.ll_psychotropic_yes, "field 'llPsychotropicYes' and method 'onClickView'");
    target.llPsychotropicYes = Utils.castView(view, R.id.ll_psychotropic_yes, "field 'llPsychotropicYes'", LinearLayout.class);
    llPsychotropicYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgPsychotropicYes = Utils.findRequiredViewAsType(source, R.id.img_psychotropic_yes, "field 'imgPsychotropicYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_psychotropic_no, "field 'llPsychotropicNo' and method 'onClickView'");
    target.llPsychotropicNo = Utils.castView(view, R.id.ll_psychotropic_no, "field 'llPsychotropicNo'", LinearLayout.class);
    llPsychotropicNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgPsychotropicNo = Utils.findRequiredViewAsType(source, R.id.img_psychotropic_no, "field 'imgPsychotropicNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_narcotic_yes, "field 'llNarcoticYes' and method 'onClickView'");
    target.llNarcoticYes = Utils.castView(view, R.id.ll_narcotic_yes, "field 'llNarcoticYes'", LinearLayout.class);
    llNarcoticYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgNarcoticYes = Utils.findRequiredViewAsType(source, R.id.img_narcotic_yes, "field 'imgNarcoticYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_narcotic_no, "field 'llNarcoticNo' and method 'onClickView'");
    target.llNarcoticNo = Utils.castView(view, R.id.ll_narcotic_no, "field 'llNarcoticNo'", LinearLayout.class);
    llNarcoticNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgNarcoticNo = Utils.findRequiredViewAsType(source, R.id.img_narcotic_no, "field 'imgNarcoticNo'", ImageView.class);
    // The base pair uses the ids ll_base_yes and ll_base_no.
    view = Utils.findRequiredView(source, R.id.ll_base_yes, "field 'llBaseYes' and method 'onClickView'");
    target.llBaseYes = Utils.castView(view, R.id.ll_base_yes, "field 'llBaseYes'", LinearLayout.class);
    llBaseYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgBaseYes = Utils.findRequiredViewAsType(source, R.id.img_base_yes, "field 'imgBaseYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_base_no, "field 'llBaseNo' and method 'onClickView'");
    target.llBaseNo = Utils.castView(view, R.id.ll_base_no, "field 'llBaseNo'", LinearLayout.class);
    llBaseNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgBaseNo = Utils.findRequiredViewAsType(source, R.id.img_base_no, "field 'imgBaseNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_national_talks_yes, "field 'llNationalTalksYes' and method 'onClickView'");
    target.llNationalTalksYes = Utils.castView(view, R.id.ll_national_talks_yes, "field 'llNationalTalksYes'", LinearLayout.class);
    llNationalTalksYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgNationalTalksYes = Utils.findRequiredViewAsType(source, R.id.img_national_talks_yes, "field 'imgNationalTalksYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_national_talks_no, "field 'llNationalTalksNo' and method 'onClickView'");
    target.llNationalTalksNo = Utils.castView(view, R.id.ll_national_talks_no, "field 'llNationalTalksNo'", LinearLayout.class);
    llNationalTalksNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgNationalTalksNo = Utils.findRequiredViewAsType(source, R.id.img_national_talks_no, "field 'imgNationalTalksNo'", ImageView.class);
    // The fragment field is spelled llOTCYes while the click field here is llOtcYesClick. The
    // description string uses the fragment's spelling because it names the fragment field being
    // assigned.
    view = Utils.findRequiredView(source, R.id.ll_otc_yes, "field 'llOTCYes' and method 'onClickView'");
    target.llOTCYes = Utils.castView(view, R.id.ll_otc_yes, "field 'llOTCYes'", LinearLayout.class);
    llOtcYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgOTCYes = Utils.findRequiredViewAsType(source, R.id.img_otc_yes, "field 'imgOTCYes'", ImageView.class);
    // The same spelling split applies to the "no" side: the fragment has llOTCNo and imgOTCNo,
    // while this class stores llOtcNoClick.
    view = Utils.findRequiredView(source, R.id.ll_otc_no, "field 'llOTCNo' and method 'onClickView'");
    target.llOTCNo = Utils.castView(view, R.id.ll_otc_no, "field 'llOTCNo'", LinearLayout.class);
    llOtcNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgOTCNo = Utils.findRequiredViewAsType(source, R.id.img_otc_no, "field 'imgOTCNo'", ImageView.class);
    // The resource id ll_ethnomedicine_yes and the click field llEthnomedicineYesClick use a
    // lowercase "m", while the fragment field llEthnoMedicineYes does not. Renaming any one of the
    // three means keeping the others consistent by hand.
    view = Utils.findRequiredView(source, R.id.ll_ethnomedicine_yes, "field 'llEthnoMedicineYes' and method 'onClickView'");
    target.llEthnoMedicineYes = Utils.castView(view, R.id.ll_ethnomedicine_yes, "field 'llEthnoMedicineYes'", LinearLayout.class);
    llEthnomedicineYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgEthnoMedicineYes = Utils.findRequiredViewAsType(source, R.id.img_ethnomedicine_yes, "field 'imgEthnoMedicineYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ethnomedicine_no, "field 'llEthnoMedicineNo' and method 'onClickView'");
    target.llEthnoMedicineNo = Utils.castView(view, R.id.ll_ethnomedicine_no, "field 'llEthnoMedicineNo'", LinearLayout.class);
    llEthnomedicineNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgEthnoMedicineNo = Utils.findRequiredViewAsType(source, R.id.img_ethnomedicine_no, "field 'imgEthnoMedicineNo'", ImageView.class);
    // llEthnoMedicineChoice is a container bound without a listener. It comes before the Zang,
    // Miao and Wei rows, so the fragment can work with it as a whole without receiving clicks from
    // it.
    target.llEthnoMedicineChoice = Utils.findRequiredViewAsType(source, R.id.ll_ethnomedicine_choice, "field 'llEthnoMedicineChoice'", LinearLayout.class);
    // llZang, llMiao and llWei form the second three-option group. Each row is clickable and
    // routes to onClickView, while its image is bound only as a field.
    view = Utils.findRequiredView(source, R.id.ll_zang, "field 'llZang' and method 'onClickView'");
    target.llZang = Utils.castView(view, R.id.ll_zang, "field 'llZang'", LinearLayout.class);
    llZangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgZang = Utils.findRequiredViewAsType(source, R.id.img_zang, "field 'imgZang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_miao, "field 'llMiao' and method 'onClickView'");
    target.llMiao = Utils.castView(view, R.id.ll_miao, "field 'llMiao'", LinearLayout.class);
    llMiaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgMiao = Utils.findRequiredViewAsType(source, R.id.img_miao, "field 'imgMiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wei, "field 'llWei' and method 'onClickView'");
    target.llWei = Utils.castView(view, R.id.ll_wei, "field 'llWei'", LinearLayout.class);
    llWeiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgWei = Utils.findRequiredViewAsType(source, R.id.img_wei, "field 'imgWei'", ImageView.class);
    // The volume procurement, save-Chinese and consistency evaluation pairs follow the standard
    // yes/no binding pattern.
    view = Utils.findRequiredView(source, R.id.ll_volume_procurement_yes, "field 'llVolumeProcurementYes' and method 'onClickView'");
    target.llVolumeProcurementYes = Utils.castView(view, R.id.ll_volume_procurement_yes, "field 'llVolumeProcurementYes'", LinearLayout.class);
    llVolumeProcurementYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgVolumeProcurementYes = Utils.findRequiredViewAsType(source, R.id.img_volume_procurement_yes, "field 'imgVolumeProcurementYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_volume_procurement_no, "field 'llVolumeProcurementNo' and method 'onClickView'");
    target.llVolumeProcurementNo = Utils.castView(view, R.id.ll_volume_procurement_no, "field 'llVolumeProcurementNo'", LinearLayout.class);
    llVolumeProcurementNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgVolumeProcurementNo = Utils.findRequiredViewAsType(source, R.id.img_volume_procurement_no, "field 'imgVolumeProcurementNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_save_chinese_yes, "field 'llSaveChineseYes' and method 'onClickView'");
    target.llSaveChineseYes = Utils.castView(view, R.id.ll_save_chinese_yes, "field 'llSaveChineseYes'", LinearLayout.class);
    llSaveChineseYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgSaveChineseYes = Utils.findRequiredViewAsType(source, R.id.img_save_chinese_yes, "field 'imgSaveChineseYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_save_chinese_no, "field 'llSaveChineseNo' and method 'onClickView'");
    target.llSaveChineseNo = Utils.castView(view, R.id.ll_save_chinese_no, "field 'llSaveChineseNo'", LinearLayout.class);
    llSaveChineseNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgSaveChineseNo = Utils.findRequiredViewAsType(source, R.id.img_save_chinese_no, "field 'imgSaveChineseNo'", ImageView.class);
    // The consistency evaluation pair is the last full yes/no pair. After it comes llOtherYes,
    // which has a single row.
    view = Utils.findRequiredView(source, R.id.ll_consistency_evaluation_yes, "field 'llConsistencyEvaluationYes' and method 'onClickView'");
    target.llConsistencyEvaluationYes = Utils.castView(view, R.id.ll_consistency_evaluation_yes, "field 'llConsistencyEvaluationYes'", LinearLayout.class);
    llConsistencyEvaluationYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgConsistencyEvaluationYes = Utils.findRequiredViewAsType(source, R.id.img_consistency_evaluation_yes, "field 'imgConsistencyEvaluationYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_consistency_evaluation_no, "field 'llConsistencyEvaluationNo' and method 'onClickView'");
    target.llConsistencyEvaluationNo = Utils.castView(view, R.id.ll_consistency_evaluation_no, "field 'llConsistencyEvaluationNo'", LinearLayout.class);
    llConsistencyEvaluationNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.imgConsistencyEvaluationNo = Utils.findRequiredViewAsType(source, R.id.img_consistency_evaluation_no, "field 'imgConsistencyEvaluationNo'", ImageView.class);
    // llOtherYes is a single clickable row with no "No" counterpart bound anywhere in this class.
    view = Utils.findRequiredView(source, R.id.ll_other_yes, "field 'llOtherYes' and method 'onClickView'");
    target.llOtherYes = Utils.castView(view, R.id.ll_other_yes, "field 'llOtherYes'", LinearLayout.class);
    llOtherYesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The image for the single "other" row is named imgOther rather than imgOtherYes. It is bound
    // as a plain field with no listener.
    target.imgOther = Utils.findRequiredViewAsType(source, R.id.img_other, "field 'imgOther'", ImageView.class);
    // etProductAdvantage is a free-text field placed between the option rows and the upload
    // controls. Like the other EditTexts, it is only bound.
    target.etProductAdvantage = Utils.findRequiredViewAsType(source, R.id.et_product_advantage, "field 'etProductAdvantage'", EditText.class);
    // tvUpload and imgDelete are both clickable and share onClickView, so the fragment must
    // compare the clicked view's id to tell an upload tap from a delete tap.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClickView'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // imgDelete is a clickable ImageView, unlike the option images, which are not clickable. That
    // is why it has a click field and appears in the listener-removal section of unbind.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClickView'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // imgProduct must be a RoundedImageView from the makeramen library, and castView rejects a
    // plain ImageView at this id. It is bound without a listener.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", RoundedImageView.class);
    // llInvestmentScope is a clickable row, and the tvInvestmentScope bound right after it is a
    // plain TextView with no listener.
    view = Utils.findRequiredView(source, R.id.ll_investment_scope, "field 'llInvestmentScope' and method 'onClickView'");
    target.llInvestmentScope = Utils.castView(view, R.id.ll_investment_scope, "field 'llInvestmentScope'", LinearLayout.class);
    llInvestmentScopeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvInvestmentScope = Utils.findRequiredViewAsType(source, R.id.tv_investment_scope, "field 'tvInvestmentScope'", TextView.class);
    // tvSure is the last binding. A lookup failure here leaves every earlier field and listener
    // already in place on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  /**
   * Releases everything the constructor set up, in three stages: clear this binder's target, null
   * every view field on the fragment, then detach and forget each listener. A second call throws
   * before any field is touched.
   */
  @Override
  public void unbind() {
    // A local copy lets the code keep using the fragment after this.target has been cleared on the
    // next lines.
    PublishFragment target = this.target;
    // A null target means a previous unbind has already run. Throwing here stops the click fields,
    // which are null by then, from being dereferenced below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so even if a later step throws, the binder is
    // already marked as unbound.
    this.target = null;

    // Nulling each fragment field removes the fragment's references to these views. The fields
    // must not be read again until a new binding is made, or they will be null.
    target.statusBar = null;
    target.tvPublish = null;
    target.etAgentName = null;
    target.etContact = null;
    target.etContactPhone = null;
    target.rvIndustryCategory = null;
    target.rvProductDepartment = null;
    target.etProductName = null;
    target.etProductSize = null;
    target.etProductDosage = null;
    target.etApprovalNumber = null;
    target.etProductPrice = null;
    target.llSingleYes = null;
    target.imgSingleYes = null;
    target.llSingleNo = null;
    target.imgSingleNo = null;
    target.llWesternMedicineYes = null;
    target.imgWesternMedicineYes = null;
    target.llWesternMedicineNo = null;
    target.imgWesternMedicineNo = null;
    target.llChineseMedicineYes = null;
    target.imgChineseMedicineYes = null;
    target.llChineseMedicineNo = null;
    target.imgChineseMedicineNo = null;
    target.llPharmaceuticalsYes = null;
    target.imgPharmaceuticalsYes = null;
    target.llPharmaceuticalsNo = null;
    target.imgPharmaceuticalsNo = null;
    target.llMedicalInsuranceYes = null;
    target.imgMedicalInsuranceYes = null;
    target.llMedicalInsuranceNo = null;
    target.imgMedicalInsuranceNo = null;
    // llSelfFunded and llEthnoMedicineChoice had no listeners, so they appear only in this
    // field-nulling section and not among the listener removals below.
    target.llSelfFunded = null;
    target.llJia = null;
    target.imgJia = null;
    target.llYi = null;
    target.imgYi = null;
    target.llBing = null;
    target.imgBing = null;
    target.llSelfFundedYes = null;
    target.imgSelfFundedYes = null;
    target.llSelfFundedNo = null;
    target.imgSelfFundedNo = null;
    target.llLowPricedYes = null;
    target.imgLowPricedYes = null;
    target.llLowPricedNo = null;
    target.imgLowPricedNo = null;
    target.llScarceYes = null;
    target.imgScarceYes = null;
    target.llScarceNo = null;
    target.imgScarceNo = null;
    target.llFirstAidYes = null;
    target.imgFirstAidYes = null;
    target.llFirstAidNo = null;
    target.imgFirstAidNo = null;
    target.llPsychotropicYes = null;
    target.imgPsychotropicYes = null;
    target.llPsychotropicNo = null;
    target.imgPsychotropicNo = null;
    target.llNarcoticYes = null;
    target.imgNarcoticYes = null;
    target.llNarcoticNo = null;
    target.imgNarcoticNo = null;
    target.llBaseYes = null;
    target.imgBaseYes = null;
    target.llBaseNo = null;
    target.imgBaseNo = null;
    target.llNationalTalksYes = null;
    target.imgNationalTalksYes = null;
    target.llNationalTalksNo = null;
    target.imgNationalTalksNo = null;
    target.llOTCYes = null;
    target.imgOTCYes = null;
    target.llOTCNo = null;
    target.imgOTCNo = null;
    target.llEthnoMedicineYes = null;
    target.imgEthnoMedicineYes = null;
    target.llEthnoMedicineNo = null;
    target.imgEthnoMedicineNo = null;
    target.llEthnoMedicineChoice = null;
    target.llZang = null;
    target.imgZang = null;
    target.llMiao = null;
    target.imgMiao = null;
    target.llWei = null;
    target.imgWei = null;
    target.llVolumeProcurementYes = null;
    target.imgVolumeProcurementYes = null;
    target.llVolumeProcurementNo = null;
    target.imgVolumeProcurementNo = null;
    target.llSaveChineseYes = null;
    target.imgSaveChineseYes = null;
    target.llSaveChineseNo = null;
    target.imgSaveChineseNo = null;
    target.llConsistencyEvaluationYes = null;
    target.imgConsistencyEvaluationYes = null;
    target.llConsistencyEvaluationNo = null;
    target.imgConsistencyEvaluationNo = null;
    target.llOtherYes = null;
    target.imgOther = null;
    target.etProductAdvantage = null;
    target.tvUpload = null;
    target.imgDelete = null;
    target.imgProduct = null;
    target.llInvestmentScope = null;
    target.tvInvestmentScope = null;
    target.tvSure = null;

    // Each anonymous listener captured the fragment, so clearing the listener removes the view's
    // path back to the fragment. This section relies on the constructor having assigned every
    // click field, because none of them is null-checked.
    tvPublishClick.setOnClickListener(null);
    // Nulling the saved view afterwards drops this binder's own reference to the view.
    tvPublishClick = null;
    llSingleYesClick.setOnClickListener(null);
    llSingleYesClick = null;
    llSingleNoClick.setOnClickListener(null);
    llSingleNoClick = null;
    llWesternMedicineYesClick.setOnClickListener(null);
    llWesternMedicineYesClick = null;
    llWesternMedicineNoClick.setOnClickListener(null);
    llWesternMedicineNoClick = null;
    llChineseMedicineYesClick.setOnClickListener(null);
    llChineseMedicineYesClick = null;
    llChineseMedicineNoClick.setOnClickListener(null);
    llChineseMedicineNoClick = null;
    llPharmaceuticalsYesClick.setOnClickListener(null);
    llPharmaceuticalsYesClick = null;
    llPharmaceuticalsNoClick.setOnClickListener(null);
    llPharmaceuticalsNoClick = null;
    llMedicalInsuranceYesClick.setOnClickListener(null);
    llMedicalInsuranceYesClick = null;
    llMedicalInsuranceNoClick.setOnClickListener(null);
    llMedicalInsuranceNoClick = null;
    llJiaClick.setOnClickListener(null);
    llJiaClick = null;
    llYiClick.setOnClickListener(null);
    llYiClick = null;
    llBingClick.setOnClickListener(null);
    llBingClick = null;
    llSelfFundedYesClick.setOnClickListener(null);
    llSelfFundedYesClick = null;
    llSelfFundedNoClick.setOnClickListener(null);
    llSelfFundedNoClick = null;
    llLowPricedYesClick.setOnClickListener(null);
    llLowPricedYesClick = null;
    llLowPricedNoClick.setOnClickListener(null);
    llLowPricedNoClick = null;
    llScarceYesClick.setOnClickListener(null);
    llScarceYesClick = null;
    llScarceNoClick.setOnClickListener(null);
    llScarceNoClick = null;
    llFirstAidYesClick.setOnClickListener(null);
    llFirstAidYesClick = null;
    llFirstAidNoClick.setOnClickListener(null);
    llFirstAidNoClick = null;
    llPsychotropicYesClick.setOnClickListener(null);
    llPsychotropicYesClick = null;
    llPsychotropicNoClick.setOnClickListener(null);
    llPsychotropicNoClick = null;
    llNarcoticYesClick.setOnClickListener(null);
    llNarcoticYesClick = null;
    llNarcoticNoClick.setOnClickListener(null);
    llNarcoticNoClick = null;
    llBaseYesClick.setOnClickListener(null);
    llBaseYesClick = null;
    llBaseNoClick.setOnClickListener(null);
    llBaseNoClick = null;
    llNationalTalksYesClick.setOnClickListener(null);
    llNationalTalksYesClick = null;
    llNationalTalksNoClick.setOnClickListener(null);
    llNationalTalksNoClick = null;
    // These two removals use the llOtc spelling of the click fields. It differs from the llOTC
    // spelling of the fragment fields nulled above.
    llOtcYesClick.setOnClickListener(null);
    llOtcYesClick = null;
    llOtcNoClick.setOnClickListener(null);
    llOtcNoClick = null;
    llEthnomedicineYesClick.setOnClickListener(null);
    llEthnomedicineYesClick = null;
    llEthnomedicineNoClick.setOnClickListener(null);
    llEthnomedicineNoClick = null;
    llZangClick.setOnClickListener(null);
    llZangClick = null;
    llMiaoClick.setOnClickListener(null);
    llMiaoClick = null;
    llWeiClick.setOnClickListener(null);
    llWeiClick = null;
    llVolumeProcurementYesClick.setOnClickListener(null);
    llVolumeProcurementYesClick = null;
    llVolumeProcurementNoClick.setOnClickListener(null);
    llVolumeProcurementNoClick = null;
    llSaveChineseYesClick.setOnClickListener(null);
    llSaveChineseYesClick = null;
    llSaveChineseNoClick.setOnClickListener(null);
    llSaveChineseNoClick = null;
    llConsistencyEvaluationYesClick.setOnClickListener(null);
    llConsistencyEvaluationYesClick = null;
    llConsistencyEvaluationNoClick.setOnClickListener(null);
    llConsistencyEvaluationNoClick = null;
    // The "other" option has a single listener, so there is only one removal here and no matching
    // "No" entry.
    llOtherYesClick.setOnClickListener(null);
    llOtherYesClick = null;
    tvUploadClick.setOnClickListener(null);
    tvUploadClick = null;
    imgDeleteClick.setOnClickListener(null);
    imgDeleteClick = null;
    llInvestmentScopeClick.setOnClickListener(null);
    llInvestmentScopeClick = null;
    // tvSure's listener is removed last, mirroring its position as the last binding the
    // constructor made.
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
  }
}
