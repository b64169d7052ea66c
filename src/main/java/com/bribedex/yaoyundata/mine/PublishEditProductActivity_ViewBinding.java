/*
 * Looks up every view the form needs under one root view and stores each in a field of
 * PublishEditProductActivity after a type check. Each tappable row or button also gets a
 * debouncing click listener, and every such listener forwards the tap to the activity's single
 * onClickView handler. The constructor does all lookups in one pass and throws as soon as a
 * required ID is missing or has the wrong class, so the layout must contain all of them. unbind
 * reverses the work: it clears the activity's fields, then detaches the listeners through views
 * cached in this object. It may run only once per binding.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * One instance ties one activity to one view tree. It keeps the activity and the tappable views
 * only so that unbind can later undo exactly what the constructor set up.
 */
public class PublishEditProductActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is how unbind detects that it
   * has already run.
   */
  private PublishEditProductActivity target;

  /**
   * Kept apart from target.rlBack because unbind nulls the activity's fields before it detaches
   * listeners, so it needs its own reference to reach the view. The same holds for every other
   * ...View field below.
   */
  private View rlBackView;

  /**
   * The Yes and No rows of each pair are cached separately, since each carries its own listener
   * instance that unbind must remove.
   */
  private View llSingleYesView;

  private View llSingleNoView;

  private View llWesternMedicineYesView;

  private View llWesternMedicineNoView;

  private View llChineseMedicineYesView;

  private View llChineseMedicineNoView;

  private View llPharmaceuticalsYesView;

  private View llPharmaceuticalsNoView;

  private View llMedicalInsuranceYesView;

  private View llMedicalInsuranceNoView;

  /**
   * Cached for the three-row group llJia, llYi and llBing. These rows have no Yes/No partner; each
   * is a separate clickable view.
   */
  private View llJiaView;

  private View llYiView;

  private View llBingView;

  private View llSelfFundedYesView;

  private View llSelfFundedNoView;

  private View llLowPricedYesView;

  private View llLowPricedNoView;

  private View llScarceYesView;

  private View llScarceNoView;

  private View llFirstAidYesView;

  private View llFirstAidNoView;

  private View llPsychotropicYesView;

  private View llPsychotropicNoView;

  private View llNarcoticYesView;

  private View llNarcoticNoView;

  private View llBaseYesView;

  private View llBaseNoView;

  private View llNationalTalksYesView;

  private View llNationalTalksNoView;

  private View llOTCYesView;

  private View llOTCNoView;

  private View llEthnoMedicineYesView;

  private View llEthnoMedicineNoView;

  /**
   * Cached rows of the group that follows llEthnoMedicineChoice in the constructor. Like every
   * cached view here, they are used only to detach listeners.
   */
  private View llZangView;

  private View llMiaoView;

  private View llWeiView;

  private View llVolumeProcurementYesView;

  private View llVolumeProcurementNoView;

  private View llSaveChineseYesView;

  private View llSaveChineseNoView;

  private View llConsistencyEvaluationYesView;

  private View llConsistencyEvaluationNoView;

  /**
   * Only a Yes row is cached for this item; there is no matching No field.
   */
  private View llOtherYesView;

  /**
   * The last five cached views belong to the upload, product image, delete, investment scope and
   * confirm controls rather than to option rows.
   */
  private View tvUploadView;

  private View imgProductView;

  private View imgDeleteView;

  private View llInvestmentScopeView;

  private View tvSureView;

  /**
   * Uses the activity's window decor view as the search root, so the content layout must already
   * be set. Otherwise the first required lookup, status_bar, throws.
   */
  public PublishEditProductActivity_ViewBinding(PublishEditProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, so the same wiring can run on a tree other than the window. Every
   * lookup below is required: one missing or mistyped ID aborts construction with an exception
   * naming the field. Fields assigned before the failure stay set on the activity.
   */
  public PublishEditProductActivity_ViewBinding(final PublishEditProductActivity target, View source) {
    // Stored before any lookup so that unbind can find the activity later. The click listeners
    // capture the final parameter, not this field.
    this.target = target;

    // Bound as a plain View with no cast and no listener, so any view class under that ID is
    // accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // One local is reused for each tappable view. It holds the raw lookup result just long enough
    // to cast it, cache it and attach a listener.
    View view;
    // The description names both the field and onClickView, so the exception raised for a missing
    // ID says which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    // castView checks the view against RelativeLayout and throws if the layout uses another class
    // under rl_back. The activity field is then typed without an unchecked cast.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Cached here because unbind clears target.rlBack first and still has to detach this listener.
    rlBackView = view;
    // The debouncing listener ignores taps that arrive before the re-enable it posts to the main
    // thread has run. A rapid double tap on this or another debounced view therefore reaches the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the tapped view. The
        // handler can only tell controls apart by the view passed in, for example by its ID.
        target.onClickView(v);
      }
    });
    // Plain fields are looked up with findRequiredViewAsType, which combines the lookup and the
    // type check. These views get no listener and are not cached, so unbind only nulls them on the
    // activity.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // The contact inputs are typed as EditText, so changing the widget class in the layout fails
    // at binding time rather than at first use.
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'etAgentName'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    // The two RecyclerViews are only located here; no adapter or layout manager is set in this
    // class.
    target.rvIndustryCategory = Utils.findRequiredViewAsType(source, R.id.rv_industry_category, "field 'rvIndustryCategory'", RecyclerView.class);
    target.rvProductDepartment = Utils.findRequiredViewAsType(source, R.id.rv_product_department, "field 'rvProductDepartment'", RecyclerView.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    // etProductSize is read from R.id.et_product_gg, so searching the layout for the field name
    // will not find it. Renaming either side must keep this pairing.
    target.etProductSize = Utils.findRequiredViewAsType(source, R.id.et_product_gg, "field 'etProductSize'", EditText.class);
    target.etProductDosage = Utils.findRequiredViewAsType(source, R.id.et_product_dosage, "field 'etProductDosage'", EditText.class);
    // Likewise, etApprovalNumber maps to R.id.et_approval_no rather than an ID spelled like the
    // field.
    target.etApprovalNumber = Utils.findRequiredViewAsType(source, R.id.et_approval_no, "field 'etApprovalNumber'", EditText.class);
    // No input type, listener or parsing is set up for the price field here; it is only stored.
    target.etProductPrice = Utils.findRequiredViewAsType(source, R.id.et_product_price, "field 'etProductPrice'", EditText.class);
    // Start of the Yes/No rows. Each item has a clickable LinearLayout for Yes and one for No, and
    // each is followed by an ImageView bound without a listener. Only the row is wired to
    // onClickView.
    view = Utils.findRequiredView(source, R.id.ll_single_yes, "field 'llSingleYes' and method 'onClickView'");
    target.llSingleYes = Utils.castView(view, R.id.ll_single_yes, "field 'llSingleYes'", LinearLayout.class);
    llSingleYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Stored only as a field; nothing in this class sets or changes its image.
    target.imgSingleYes = Utils.findRequiredViewAsType(source, R.id.img_single_yes, "field 'imgSingleYes'", ImageView.class);
    // The No row is bound separately with its own listener. Both rows report through onClickView,
    // which receives a different view for Yes and for No.
    view = Utils.findRequiredView(source, R.id.ll_single_no, "field 'llSingleNo' and method 'onClickView'");
    target.llSingleNo = Utils.castView(view, R.id.ll_single_no, "field 'llSingleNo'", LinearLayout.class);
    llSingleNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgSingleNo = Utils.findRequiredViewAsType(source, R.id.img_single_no, "field 'imgSingleNo'", ImageView.class);
    // The western medicine pair follows the same order as the single pair: row lookup, cast,
    // cache, listener, then image. Each step is independent, so the order only decides which
    // lookup fails first.
    view = Utils.findRequiredView(source, R.id.ll_western_medicine_yes, "field 'llWesternMedicineYes' and method 'onClickView'");
    target.llWesternMedicineYes = Utils.castView(view, R.id.ll_western_medicine_yes, "field 'llWesternMedicineYes'", LinearLayout.class);
    llWesternMedicineYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgWesternMedicineYes = Utils.findRequiredViewAsType(source, R.id.img_western_medicine_yes, "field 'imgWesternMedicineYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_western_medicine_no, "field 'llWesternMedicineNo' and method 'onClickView'");
    target.llWesternMedicineNo = Utils.castView(view, R.id.ll_western_medicine_no, "field 'llWesternMedicineNo'", LinearLayout.class);
    llWesternMedicineNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgWesternMedicineNo = Utils.findRequiredViewAsType(source, R.id.img_western_medicine_no, "field 'imgWesternMedicineNo'", ImageView.class);
    // IDs such as ll_chinese_medicine_yes are snake case while fields are camel case. The
    // description strings carry the field names, so error messages point at the Java side.
    view = Utils.findRequiredView(source, R.id.ll_chinese_medicine_yes, "field 'llChineseMedicineYes' and method 'onClickView'");
    target.llChineseMedicineYes = Utils.castView(view, R.id.ll_chinese_medicine_yes, "field 'llChineseMedicineYes'", LinearLayout.class);
    llChineseMedicineYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgChineseMedicineYes = Utils.findRequiredViewAsType(source, R.id.img_chinese_medicine_yes, "field 'imgChineseMedicineYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_chinese_medicine_no, "field 'llChineseMedicineNo' and method 'onClickView'");
    target.llChineseMedicineNo = Utils.castView(view, R.id.ll_chinese_medicine_no, "field 'llChineseMedicineNo'", LinearLayout.class);
    llChineseMedicineNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgChineseMedicineNo = Utils.findRequiredViewAsType(source, R.id.img_chinese_medicine_no, "field 'imgChineseMedicineNo'", ImageView.class);
    // Like every pair, these two rows are independent views. Nothing in this class makes Yes and
    // No mutually exclusive or keeps them in sync.
    view = Utils.findRequiredView(source, R.id.ll_pharmaceuticals_yes, "field 'llPharmaceuticalsYes' and method 'onClickView'");
    target.llPharmaceuticalsYes = Utils.castView(view, R.id.ll_pharmaceuticals_yes, "field 'llPharmaceuticalsYes'", LinearLayout.class);
    llPharmaceuticalsYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgPharmaceuticalsYes = Utils.findRequiredViewAsType(source, R.id.img_pharmaceuticals_yes, "field 'imgPharmaceuticalsYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pharmaceuticals_no, "field 'llPharmaceuticalsNo' and method 'onClickView'");
    target.llPharmaceuticalsNo = Utils.castView(view, R.id.ll_pharmaceuticals_no, "field 'llPharmaceuticalsNo'", LinearLayout.class);
    llPharmaceuticalsNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgPharmaceuticalsNo = Utils.findRequiredViewAsType(source, R.id.img_pharmaceuticals_no, "field 'imgPharmaceuticalsNo'", ImageView.class);
    // Medical insurance rows. The container llSelfFunded, bound right after this pair, gets no
    // listener and is not wired to onClickView.
    view = Utils.findRequiredView(source, R.id.ll_medical_insurance_yes, "field 'llMedicalInsuranceYes' and method 'onClickView'");
    target.llMedicalInsuranceYes = Utils.castView(view, R.id.ll_medical_insurance_yes, "field 'llMedicalInsuranceYes'", LinearLayout.class);
    llMedicalInsuranceYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgMedicalInsuranceYes = Utils.findRequiredViewAsType(source, R.id.img_medical_insurance_yes, "field 'imgMedicalInsuranceYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_medical_insurance_no, "field 'llMedicalInsuranceNo' and method 'onClickView'");
    target.llMedicalInsuranceNo = Utils.castView(view, R.id.ll_medical_insurance_no, "field 'llMedicalInsuranceNo'", LinearLayout.class);
    llMedicalInsuranceNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgMedicalInsuranceNo = Utils.findRequiredViewAsType(source, R.id.img_medical_insurance_no, "field 'imgMedicalInsuranceNo'", ImageView.class);
    // llSelfFunded is bound only as a container. Its Yes/No rows come further down, at
    // ll_self_funded_yes and ll_self_funded_no, after the three-row group.
    target.llSelfFunded = Utils.findRequiredViewAsType(source, R.id.ll_self_funded, "field 'llSelfFunded'", LinearLayout.class);
    // llJia, llYi and llBing form a group of three rows, each with its own image, rather than a
    // Yes/No pair. The handler receives each row as a separate view.
    view = Utils.findRequiredView(source, R.id.ll_jia, "field 'llJia' and method 'onClickView'");
    target.llJia = Utils.castView(view, R.id.ll_jia, "field 'llJia'", LinearLayout.class);
    llJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgJia = Utils.findRequiredViewAsType(source, R.id.img_jia, "field 'imgJia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yi, "field 'llYi' and method 'onClickView'");
    target.llYi = Utils.castView(view, R.id.ll_yi, "field 'llYi'", LinearLayout.class);
    llYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgYi = Utils.findRequiredViewAsType(source, R.id.img_yi, "field 'imgYi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bing, "field 'llBing' and method 'onClickView'");
    target.llBing = Utils.castView(view, R.id.ll_bing, "field 'llBing'", LinearLayout.class);
    llBingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgBing = Utils.findRequiredViewAsType(source, R.id.img_bing, "field 'imgBing'", ImageView.class);
    // These rows are bound after the three-row group even though their container was bound before
    // it. That is harmless, because each lookup searches the whole source tree rather than the
    // container.
    view = Utils.findRequiredView(source, R.id.ll_self_funded_yes, "field 'llSelfFundedYes' and method 'onClickView'");
    target.llSelfFundedYes = Utils.castView(view, R.id.ll_self_funded_yes, "field 'llSelfFundedYes'", LinearLayout.class);
    llSelfFundedYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgSelfFundedYes = Utils.findRequiredViewAsType(source, R.id.img_self_funded_yes, "field 'imgSelfFundedYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_self_funded_no, "field 'llSelfFundedNo' and method 'onClickView'");
    target.llSelfFundedNo = Utils.castView(view, R.id.ll_self_funded_no, "field 'llSelfFundedNo'", LinearLayout.class);
    llSelfFundedNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgSelfFundedNo = Utils.findRequiredViewAsType(source, R.id.img_self_funded_no, "field 'imgSelfFundedNo'", ImageView.class);
    // Low-priced pair, using the same four steps per row: required lookup, cast to LinearLayout,
    // cache, listener.
    view = Utils.findRequiredView(source, R.id.ll_low_priced_yes, "field 'llLowPricedYes' and method 'onClickView'");
    target.llLowPricedYes = Utils.castView(view, R.id.ll_low_priced_yes, "field 'llLowPricedYes'", LinearLayout.class);
    llLowPricedYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgLowPricedYes = Utils.findRequiredViewAsType(source, R.id.img_low_priced_yes, "field 'imgLowPricedYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_low_priced_no, "field 'llLowPricedNo' and method 'onClickView'");
    target.llLowPricedNo = Utils.castView(view, R.id.ll_low_priced_no, "field 'llLowPricedNo'", LinearLayout.class);
    llLowPricedNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgLowPricedNo = Utils.findRequiredViewAsType(source, R.id.img_low_priced_no, "field 'imgLowPricedNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_scarce_yes, "field 'llScarceYes' and method 'onClickView'");
    target.llScarceYes = Utils.castView(view, R.id.ll_scarce_yes, "field 'llScarceYes'", LinearLayout.class);
    llScarceYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgScarceYes = Utils.findRequiredViewAsType(source, R.id.img_scarce_yes, "field 'imgScarceYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_scarce_no, "field 'llScarceNo' and method 'onClickView'");
    target.llScarceNo = Utils.castView(view, R.id.ll_scarce_no, "field 'llScarceNo'", LinearLayout.class);
    llScarceNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgScarceNo = Utils.findRequiredViewAsType(source, R.id.img_scarce_no, "field 'imgScarceNo'", ImageView.class);
    // If ll_first_aid_yes is absent, the exception is raised here. Every view bound after it, down
    // to tvSure, then stays unset on the activity.
    view = Utils.findRequiredView(source, R.id.ll_first_aid_yes, "field 'llFirstAidYes' and method 'onClickView'");
    target.llFirstAidYes = Utils.castView(view, R.id.ll_first_aid_yes, "field 'llFirstAidYes'", LinearLayout.class);
    llFirstAidYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgFirstAidYes = Utils.findRequiredViewAsType(source, R.id.img_first_aid_yes, "field 'imgFirstAidYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_aid_no, "field 'llFirstAidNo' and method 'onClickView'");
    target.llFirstAidNo = Utils.castView(view, R.id.ll_first_aid_no, "field 'llFirstAidNo'", LinearLayout.class);
    llFirstAidNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgFirstAidNo = Utils.findRequiredViewAsType(source, R.id.img_first_aid_no, "field 'imgFirstAidNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_psychotropic_yes, "field 'llPsychotropicYes' and method 'onClickView'");
    target.llPsychotropicYes = Utils.castView(view, R.id.ll_psychotropic_yes, "field 'llPsychotropicYes'", LinearLayout.class);
    llPsychotropicYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgPsychotropicYes = Utils.findRequiredViewAsType(source, R.id.img_psychotropic_yes, "field 'imgPsychotropicYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_psychotropic_no, "field 'llPsychotropicNo' and method 'onClickView'");
    target.llPsychotropicNo = Utils.castView(view, R.id.ll_psychotropic_no, "field 'llPsychotropicNo'", LinearLayout.class);
    llPsychotropicNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgPsychotropicNo = Utils.findRequiredViewAsType(source, R.id.img_psychotropic_no, "field 'imgPsychotropicNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_narcotic_yes, "field 'llNarcoticYes' and method 'onClickView'");
    target.llNarcoticYes = Utils.castView(view, R.id.ll_narcotic_yes, "field 'llNarcoticYes'", LinearLayout.class);
    llNarcoticYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgNarcoticYes = Utils.findRequiredViewAsType(source, R.id.img_narcotic_yes, "field 'imgNarcoticYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_narcotic_no, "field 'llNarcoticNo' and method 'onClickView'");
    target.llNarcoticNo = Utils.castView(view, R.id.ll_narcotic_no, "field 'llNarcoticNo'", LinearLayout.class);
    llNarcoticNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgNarcoticNo = Utils.findRequiredViewAsType(source, R.id.img_narcotic_no, "field 'imgNarcoticNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_base_yes, "field 'llBaseYes' and method 'onClickView'");
    target.llBaseYes = Utils.castView(view, R.id.ll_base_yes, "field 'llBaseYes'", LinearLayout.class);
    llBaseYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgBaseYes = Utils.findRequiredViewAsType(source, R.id.img_base_yes, "field 'imgBaseYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_base_no, "field 'llBaseNo' and method 'onClickView'");
    target.llBaseNo = Utils.castView(view, R.id.ll_base_no, "field 'llBaseNo'", LinearLayout.class);
    llBaseNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgBaseNo = Utils.findRequiredViewAsType(source, R.id.img_base_no, "field 'imgBaseNo'", ImageView.class);
    // National talks pair. The ID ll_national_talks_yes maps to the field llNationalTalksYes.
    view = Utils.findRequiredView(source, R.id.ll_national_talks_yes, "field 'llNationalTalksYes' and method 'onClickView'");
    target.llNationalTalksYes = Utils.castView(view, R.id.ll_national_talks_yes, "field 'llNationalTalksYes'", LinearLayout.class);
    llNationalTalksYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgNationalTalksYes = Utils.findRequiredViewAsType(source, R.id.img_national_talks_yes, "field 'imgNationalTalksYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_national_talks_no, "field 'llNationalTalksNo' and method 'onClickView'");
    target.llNationalTalksNo = Utils.castView(view, R.id.ll_national_talks_no, "field 'llNationalTalksNo'", LinearLayout.class);
    llNationalTalksNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgNationalTalksNo = Utils.findRequiredViewAsType(source, R.id.img_national_talks_no, "field 'imgNationalTalksNo'", ImageView.class);
    // The OTC fields keep capitals, as in llOTCYes, while the IDs are lower case, as in
    // ll_otc_yes.
    view = Utils.findRequiredView(source, R.id.ll_otc_yes, "field 'llOTCYes' and method 'onClickView'");
    target.llOTCYes = Utils.castView(view, R.id.ll_otc_yes, "field 'llOTCYes'", LinearLayout.class);
    llOTCYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgOTCYes = Utils.findRequiredViewAsType(source, R.id.img_otc_yes, "field 'imgOTCYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_otc_no, "field 'llOTCNo' and method 'onClickView'");
    target.llOTCNo = Utils.castView(view, R.id.ll_otc_no, "field 'llOTCNo'", LinearLayout.class);
    llOTCNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgOTCNo = Utils.findRequiredViewAsType(source, R.id.img_otc_no, "field 'imgOTCNo'", ImageView.class);
    // The ethno medicine pair uses IDs spelled ll_ethnomedicine_yes and _no, without the capital
    // break found in the field names.
    view = Utils.findRequiredView(source, R.id.ll_ethnomedicine_yes, "field 'llEthnoMedicineYes' and method 'onClickView'");
    target.llEthnoMedicineYes = Utils.castView(view, R.id.ll_ethnomedicine_yes, "field 'llEthnoMedicineYes'", LinearLayout.class);
    llEthnoMedicineYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgEthnoMedicineYes = Utils.findRequiredViewAsType(source, R.id.img_ethnomedicine_yes, "field 'imgEthnoMedicineYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ethnomedicine_no, "field 'llEthnoMedicineNo' and method 'onClickView'");
    target.llEthnoMedicineNo = Utils.castView(view, R.id.ll_ethnomedicine_no, "field 'llEthnoMedicineNo'", LinearLayout.class);
    llEthnoMedicineNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgEthnoMedicineNo = Utils.findRequiredViewAsType(source, R.id.img_ethnomedicine_no, "field 'imgEthnoMedicineNo'", ImageView.class);
    // llEthnoMedicineChoice is a container bound without a listener. The three rows that follow
    // are looked up from source, not from inside this container.
    target.llEthnoMedicineChoice = Utils.findRequiredViewAsType(source, R.id.ll_ethnomedicine_choice, "field 'llEthnoMedicineChoice'", LinearLayout.class);
    // llZang, llMiao and llWei each get their own listener and image, like the llJia group.
    view = Utils.findRequiredView(source, R.id.ll_zang, "field 'llZang' and method 'onClickView'");
    target.llZang = Utils.castView(view, R.id.ll_zang, "field 'llZang'", LinearLayout.class);
    llZangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgZang = Utils.findRequiredViewAsType(source, R.id.img_zang, "field 'imgZang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_miao, "field 'llMiao' and method 'onClickView'");
    target.llMiao = Utils.castView(view, R.id.ll_miao, "field 'llMiao'", LinearLayout.class);
    llMiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgMiao = Utils.findRequiredViewAsType(source, R.id.img_miao, "field 'imgMiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wei, "field 'llWei' and method 'onClickView'");
    target.llWei = Utils.castView(view, R.id.ll_wei, "field 'llWei'", LinearLayout.class);
    llWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgWei = Utils.findRequiredViewAsType(source, R.id.img_wei, "field 'imgWei'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_volume_procurement_yes, "field 'llVolumeProcurementYes' and method 'onClickView'");
    target.llVolumeProcurementYes = Utils.castView(view, R.id.ll_volume_procurement_yes, "field 'llVolumeProcurementYes'", LinearLayout.class);
    llVolumeProcurementYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgVolumeProcurementYes = Utils.findRequiredViewAsType(source, R.id.img_volume_procurement_yes, "field 'imgVolumeProcurementYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_volume_procurement_no, "field 'llVolumeProcurementNo' and method 'onClickView'");
    target.llVolumeProcurementNo = Utils.castView(view, R.id.ll_volume_procurement_no, "field 'llVolumeProcurementNo'", LinearLayout.class);
    llVolumeProcurementNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgVolumeProcurementNo = Utils.findRequiredViewAsType(source, R.id.img_volume_procurement_no, "field 'imgVolumeProcurementNo'", ImageView.class);
    // Save-Chinese pair, bound and cached exactly like the other Yes/No pairs.
    view = Utils.findRequiredView(source, R.id.ll_save_chinese_yes, "field 'llSaveChineseYes' and method 'onClickView'");
    target.llSaveChineseYes = Utils.castView(view, R.id.ll_save_chinese_yes, "field 'llSaveChineseYes'", LinearLayout.class);
    llSaveChineseYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgSaveChineseYes = Utils.findRequiredViewAsType(source, R.id.img_save_chinese_yes, "field 'imgSaveChineseYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_save_chinese_no, "field 'llSaveChineseNo' and method 'onClickView'");
    target.llSaveChineseNo = Utils.castView(view, R.id.ll_save_chinese_no, "field 'llSaveChineseNo'", LinearLayout.class);
    llSaveChineseNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgSaveChineseNo = Utils.findRequiredViewAsType(source, R.id.img_save_chinese_no, "field 'imgSaveChineseNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_consistency_evaluation_yes, "field 'llConsistencyEvaluationYes' and method 'onClickView'");
    target.llConsistencyEvaluationYes = Utils.castView(view, R.id.ll_consistency_evaluation_yes, "field 'llConsistencyEvaluationYes'", LinearLayout.class);
    llConsistencyEvaluationYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgConsistencyEvaluationYes = Utils.findRequiredViewAsType(source, R.id.img_consistency_evaluation_yes, "field 'imgConsistencyEvaluationYes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_consistency_evaluation_no, "field 'llConsistencyEvaluationNo' and method 'onClickView'");
    target.llConsistencyEvaluationNo = Utils.castView(view, R.id.ll_consistency_evaluation_no, "field 'llConsistencyEvaluationNo'", LinearLayout.class);
    llConsistencyEvaluationNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgConsistencyEvaluationNo = Utils.findRequiredViewAsType(source, R.id.img_consistency_evaluation_no, "field 'imgConsistencyEvaluationNo'", ImageView.class);
    // Only a Yes row exists for this item; there is no llOtherNo lookup. Its image comes from
    // R.id.img_other rather than an ID ending in _yes, so imgOther breaks the Yes/No naming used
    // by the other images.
    view = Utils.findRequiredView(source, R.id.ll_other_yes, "field 'llOtherYes' and method 'onClickView'");
    target.llOtherYes = Utils.castView(view, R.id.ll_other_yes, "field 'llOtherYes'", LinearLayout.class);
    llOtherYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgOther = Utils.findRequiredViewAsType(source, R.id.img_other, "field 'imgOther'", ImageView.class);
    // The advantage text field is plain, with no listener, and sits between the option rows and
    // the upload control.
    target.etProductAdvantage = Utils.findRequiredViewAsType(source, R.id.et_product_advantage, "field 'etProductAdvantage'", EditText.class);
    // tvUpload is read from R.id.tv_upload_file. It is a clickable TextView, so its taps also go
    // to onClickView.
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUpload' and method 'onClickView'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload_file, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The product image is cast to RoundedImageView. The layout must therefore declare that class,
    // or a subclass, under img_product, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.img_product, "field 'imgProduct' and method 'onClickView'");
    target.imgProduct = Utils.castView(view, R.id.img_product, "field 'imgProduct'", RoundedImageView.class);
    imgProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // imgDelete is an ImageView with its own listener, unlike the indicator images above, which
    // have none.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClickView'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The investment scope row is clickable, while tvInvestmentScope, bound right after it, is
    // only a field with no listener.
    view = Utils.findRequiredView(source, R.id.ll_investment_scope, "field 'llInvestmentScope' and method 'onClickView'");
    target.llInvestmentScope = Utils.castView(view, R.id.ll_investment_scope, "field 'llInvestmentScope'", LinearLayout.class);
    llInvestmentScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvInvestmentScope = Utils.findRequiredViewAsType(source, R.id.tv_investment_scope, "field 'tvInvestmentScope'", TextView.class);
    // tvSure is the last view bound. If any earlier lookup throws, neither this field nor its
    // listener is ever set up.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the rest of the method can still reach
    // the activity.
    PublishEditProductActivity target = this.target;
    // A second call finds target null and throws IllegalStateException, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call fails fast even if a later step throws.
    this.target = null;

    // After these assignments the activity no longer holds the view tree. Code that reads these
    // fields after unbind gets null; for example, calling etProductName.getText() would throw
    // NullPointerException.
    target.statusBar = null;
    target.rlBack = null;
    target.tvReason = null;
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
    // Container fields such as llSelfFunded and llEthnoMedicineChoice are cleared here too,
    // although they never had listeners.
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
    // imgOther is cleared alongside llOtherYes; there is no No counterpart to clear for this item.
    target.imgOther = null;
    target.etProductAdvantage = null;
    target.tvUpload = null;
    target.imgProduct = null;
    target.imgDelete = null;
    target.llInvestmentScope = null;
    target.tvInvestmentScope = null;
    target.tvSure = null;

    // Listeners are detached after the fields are cleared. Each anonymous listener captured the
    // activity, so leaving it on the view would keep the activity reachable from the view tree.
    // Setting null also leaves the view with no click handling.
    rlBackView.setOnClickListener(null);
    // The cached reference is dropped too, so this binding holds no views once unbind finishes.
    rlBackView = null;
    llSingleYesView.setOnClickListener(null);
    llSingleYesView = null;
    llSingleNoView.setOnClickListener(null);
    llSingleNoView = null;
    llWesternMedicineYesView.setOnClickListener(null);
    llWesternMedicineYesView = null;
    llWesternMedicineNoView.setOnClickListener(null);
    llWesternMedicineNoView = null;
    llChineseMedicineYesView.setOnClickListener(null);
    llChineseMedicineYesView = null;
    llChineseMedicineNoView.setOnClickListener(null);
    llChineseMedicineNoView = null;
    llPharmaceuticalsYesView.setOnClickListener(null);
    llPharmaceuticalsYesView = null;
    llPharmaceuticalsNoView.setOnClickListener(null);
    llPharmaceuticalsNoView = null;
    llMedicalInsuranceYesView.setOnClickListener(null);
    llMedicalInsuranceYesView = null;
    llMedicalInsuranceNoView.setOnClickListener(null);
    llMedicalInsuranceNoView = null;
    // The three-row group is detached one row at a time, since each row had its own listener
    // instance.
    llJiaView.setOnClickListener(null);
    llJiaView = null;
    llYiView.setOnClickListener(null);
    llYiView = null;
    llBingView.setOnClickListener(null);
    llBingView = null;
    llSelfFundedYesView.setOnClickListener(null);
    llSelfFundedYesView = null;
    llSelfFundedNoView.setOnClickListener(null);
    llSelfFundedNoView = null;
    llLowPricedYesView.setOnClickListener(null);
    llLowPricedYesView = null;
    llLowPricedNoView.setOnClickListener(null);
    llLowPricedNoView = null;
    llScarceYesView.setOnClickListener(null);
    llScarceYesView = null;
    llScarceNoView.setOnClickListener(null);
    llScarceNoView = null;
    llFirstAidYesView.setOnClickListener(null);
    llFirstAidYesView = null;
    llFirstAidNoView.setOnClickListener(null);
    llFirstAidNoView = null;
    llPsychotropicYesView.setOnClickListener(null);
    llPsychotropicYesView = null;
    llPsychotropicNoView.setOnClickListener(null);
    llPsychotropicNoView = null;
    llNarcoticYesView.setOnClickListener(null);
    llNarcoticYesView = null;
    llNarcoticNoView.setOnClickListener(null);
    llNarcoticNoView = null;
    llBaseYesView.setOnClickListener(null);
    llBaseYesView = null;
    llBaseNoView.setOnClickListener(null);
    llBaseNoView = null;
    llNationalTalksYesView.setOnClickListener(null);
    llNationalTalksYesView = null;
    llNationalTalksNoView.setOnClickListener(null);
    llNationalTalksNoView = null;
    llOTCYesView.setOnClickListener(null);
    llOTCYesView = null;
    llOTCNoView.setOnClickListener(null);
    llOTCNoView = null;
    llEthnoMedicineYesView.setOnClickListener(null);
    llEthnoMedicineYesView = null;
    llEthnoMedicineNoView.setOnClickListener(null);
    llEthnoMedicineNoView = null;
    llZangView.setOnClickListener(null);
    llZangView = null;
    llMiaoView.setOnClickListener(null);
    llMiaoView = null;
    llWeiView.setOnClickListener(null);
    llWeiView = null;
    llVolumeProcurementYesView.setOnClickListener(null);
    llVolumeProcurementYesView = null;
    llVolumeProcurementNoView.setOnClickListener(null);
    llVolumeProcurementNoView = null;
    llSaveChineseYesView.setOnClickListener(null);
    llSaveChineseYesView = null;
    llSaveChineseNoView.setOnClickListener(null);
    llSaveChineseNoView = null;
    llConsistencyEvaluationYesView.setOnClickListener(null);
    llConsistencyEvaluationYesView = null;
    llConsistencyEvaluationNoView.setOnClickListener(null);
    llConsistencyEvaluationNoView = null;
    llOtherYesView.setOnClickListener(null);
    llOtherYesView = null;
    // The five non-row controls are detached last, in the same order in which they were bound.
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    imgProductView.setOnClickListener(null);
    imgProductView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    llInvestmentScopeView.setOnClickListener(null);
    llInvestmentScopeView = null;
    tvSureView.setOnClickListener(null);
    // After this step the binding holds neither the activity nor any view, and calling unbind
    // again throws from the null check above.
    tvSureView = null;
  }
}
