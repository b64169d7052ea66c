/*
 * Binds the product-detail screen's views into the activity's fields from a root view and wires
 * four clickable views to one shared onClickView handler. Most of the layout is a long run of
 * attribute rows. Each row is looked up as three separate views: a LinearLayout, a TextView and a
 * plain View. The constructor performs every lookup in a fixed order, so the first missing or
 * wrongly typed view throws at that point. unbind() later nulls the activity's fields and detaches
 * the four listeners. It may run only once.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class FindProductDetailActivity_ViewBinding implements Unbinder {
  private FindProductDetailActivity target;

  /**
   * These hold the four views that get click listeners, so unbind() can remove those listeners. No
   * other view is kept in this binding.
   */
  private View rlBackView;
  private View imgBackView;
  private View rlShareView;
  private View tvContactPhoneView;

  public FindProductDetailActivity_ViewBinding(FindProductDetailActivity target) {
    // Delegates with the window's decor view as the search root, so every id below must exist in
    // the activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  public FindProductDetailActivity_ViewBinding(final FindProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // The status bar is looked up without a cast, so whatever view type the layout uses for it is
    // accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks on the back row, the img_back view, the share row and the contact phone all
        // arrive here with the clicked view as the only argument.
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProductionCompany = Utils.findRequiredViewAsType(source, R.id.tv_production_company, "field 'tvProductionCompany'", TextView.class);
    // The img_back id fills the field imageIcon, and its description string names that field, so a
    // failure message mentions imageIcon rather than the id. It is also clickable and stored as
    // imgBackView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imageIcon' and method 'onClickView'");
    target.imageIcon = Utils.castView(view, R.id.img_back, "field 'imageIcon'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The share row is cast to RelativeLayout and kept in rlShareView so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClickView'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These product attribute views are fetched with their type checked in one step and carry no
    // listener. A missing id or a non-TextView stops binding at the first failing line.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvIndustryClassification = Utils.findRequiredViewAsType(source, R.id.tv_industry_classification, "field 'tvIndustryClassification'", TextView.class);
    target.tvDepartmentClassification = Utils.findRequiredViewAsType(source, R.id.tv_department_classification, "field 'tvDepartmentClassification'", TextView.class);
    target.tvDrags = Utils.findRequiredViewAsType(source, R.id.tv_drags, "field 'tvDrags'", TextView.class);
    target.tvDosage = Utils.findRequiredViewAsType(source, R.id.tv_dosage, "field 'tvDosage'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPackagingConversion = Utils.findRequiredViewAsType(source, R.id.tv_packaging_conversion, "field 'tvPackagingConversion'", TextView.class);
    target.tvApprovalNumber = Utils.findRequiredViewAsType(source, R.id.tv_approval_number, "field 'tvApprovalNumber'", TextView.class);
    target.tvProductionEnterprises = Utils.findRequiredViewAsType(source, R.id.tv_production_enterprises, "field 'tvProductionEnterprises'", TextView.class);
    // Each attribute row from here on is bound as a container, a label and a separate plain View.
    // Each of the three is looked up on its own, so a layout that drops any one of them fails at
    // that lookup.
    target.llExclusive = Utils.findRequiredViewAsType(source, R.id.ll_exclusive, "field 'llExclusive'", LinearLayout.class);
    target.tvExclusive = Utils.findRequiredViewAsType(source, R.id.tv_exclusive, "field 'tvExclusive'", TextView.class);
    // The third member of every row uses findRequiredView with no cast, so it can be any View
    // subclass in the layout.
    target.viewExclusive = Utils.findRequiredView(source, R.id.view_exclusive, "field 'viewExclusive'");
    target.llWesternMedicine = Utils.findRequiredViewAsType(source, R.id.ll_western_medicine, "field 'llWesternMedicine'", LinearLayout.class);
    target.tvWesternMedicine = Utils.findRequiredViewAsType(source, R.id.tv_western_medicine, "field 'tvWesternMedicine'", TextView.class);
    target.viewWesternMedicine = Utils.findRequiredView(source, R.id.view_western_medicine, "field 'viewWesternMedicine'");
    target.llChineseMedicine = Utils.findRequiredViewAsType(source, R.id.ll_chinese_medicine, "field 'llChineseMedicine'", LinearLayout.class);
    target.tvChineseMedicine = Utils.findRequiredViewAsType(source, R.id.tv_chinese_medicine, "field 'tvChineseMedicine'", TextView.class);
    target.viewChineseMedicine = Utils.findRequiredView(source, R.id.view_chinese_medicine, "field 'viewChineseMedicine'");
    target.llBiologics = Utils.findRequiredViewAsType(source, R.id.ll_biologics, "field 'llBiologics'", LinearLayout.class);
    target.tvBiologics = Utils.findRequiredViewAsType(source, R.id.tv_biologics, "field 'tvBiologics'", TextView.class);
    target.viewBiologics = Utils.findRequiredView(source, R.id.view_biologics, "field 'viewBiologics'");
    target.llMedicalInsurance = Utils.findRequiredViewAsType(source, R.id.ll_medical_insurance, "field 'llMedicalInsurance'", LinearLayout.class);
    target.tvMedicalInsurance = Utils.findRequiredViewAsType(source, R.id.tv_medical_insurance, "field 'tvMedicalInsurance'", TextView.class);
    target.viewMedicalInsurance = Utils.findRequiredView(source, R.id.view_medical_insurance, "field 'viewMedicalInsurance'");
    // The ids spelled self_funded fill fields spelled SelfFounded. The description strings follow
    // the field names, so error text shows llSelfFounded, tvSelfFounded or viewSelfFounded.
    target.llSelfFounded = Utils.findRequiredViewAsType(source, R.id.ll_self_funded, "field 'llSelfFounded'", LinearLayout.class);
    target.tvSelfFounded = Utils.findRequiredViewAsType(source, R.id.tv_self_funded, "field 'tvSelfFounded'", TextView.class);
    target.viewSelfFounded = Utils.findRequiredView(source, R.id.view_self_funded, "field 'viewSelfFounded'");
    target.llLowPrice = Utils.findRequiredViewAsType(source, R.id.ll_low_price, "field 'llLowPrice'", LinearLayout.class);
    target.tvLowPrice = Utils.findRequiredViewAsType(source, R.id.tv_low_price, "field 'tvLowPrice'", TextView.class);
    target.viewLowPrice = Utils.findRequiredView(source, R.id.view_low_price, "field 'viewLowPrice'");
    target.llLack = Utils.findRequiredViewAsType(source, R.id.ll_lack, "field 'llLack'", LinearLayout.class);
    target.tvLack = Utils.findRequiredViewAsType(source, R.id.tv_lack, "field 'tvLack'", TextView.class);
    target.viewLack = Utils.findRequiredView(source, R.id.view_lack, "field 'viewLack'");
    target.llFirstAid = Utils.findRequiredViewAsType(source, R.id.ll_first_aid, "field 'llFirstAid'", LinearLayout.class);
    target.tvFirstAid = Utils.findRequiredViewAsType(source, R.id.tv_first_aid, "field 'tvFirstAid'", TextView.class);
    target.viewFirstAid = Utils.findRequiredView(source, R.id.view_first_aid, "field 'viewFirstAid'");
    target.llSpirit = Utils.findRequiredViewAsType(source, R.id.ll_spirit, "field 'llSpirit'", LinearLayout.class);
    target.tvSpirit = Utils.findRequiredViewAsType(source, R.id.tv_spirit, "field 'tvSpirit'", TextView.class);
    target.viewSpirit = Utils.findRequiredView(source, R.id.view_spirit, "field 'viewSpirit'");
    target.llNarcotism = Utils.findRequiredViewAsType(source, R.id.ll_narcotism, "field 'llNarcotism'", LinearLayout.class);
    target.tvNarcotism = Utils.findRequiredViewAsType(source, R.id.tv_narcotism, "field 'tvNarcotism'", TextView.class);
    target.viewNarcotism = Utils.findRequiredView(source, R.id.view_narcotism, "field 'viewNarcotism'");
    target.llBaseDrag = Utils.findRequiredViewAsType(source, R.id.ll_base_drag, "field 'llBaseDrag'", LinearLayout.class);
    target.tvBaseDrag = Utils.findRequiredViewAsType(source, R.id.tv_base_drag, "field 'tvBaseDrag'", TextView.class);
    target.viewBaseDrag = Utils.findRequiredView(source, R.id.view_base_drag, "field 'viewBaseDrag'");
    target.llNationalTalks = Utils.findRequiredViewAsType(source, R.id.ll_national_talks, "field 'llNationalTalks'", LinearLayout.class);
    target.tvNationalTalks = Utils.findRequiredViewAsType(source, R.id.tv_national_talks, "field 'tvNationalTalks'", TextView.class);
    target.viewNationalTalks = Utils.findRequiredView(source, R.id.view_national_talks, "field 'viewNationalTalks'");
    target.llOtc = Utils.findRequiredViewAsType(source, R.id.ll_otc, "field 'llOtc'", LinearLayout.class);
    target.tvOtc = Utils.findRequiredViewAsType(source, R.id.tv_otc, "field 'tvOtc'", TextView.class);
    target.viewOtc = Utils.findRequiredView(source, R.id.view_otc, "field 'viewOtc'");
    target.llEthnoMedicine = Utils.findRequiredViewAsType(source, R.id.ll_ethno_medicine, "field 'llEthnoMedicine'", LinearLayout.class);
    target.tvEthnoMedicine = Utils.findRequiredViewAsType(source, R.id.tv_ethno_medicine, "field 'tvEthnoMedicine'", TextView.class);
    target.viewEthnoMedicine = Utils.findRequiredView(source, R.id.view_ethno_medicine, "field 'viewEthnoMedicine'");
    target.llVolumeProcurement = Utils.findRequiredViewAsType(source, R.id.ll_volume_procurement, "field 'llVolumeProcurement'", LinearLayout.class);
    target.tvVolumeProcurement = Utils.findRequiredViewAsType(source, R.id.tv_volume_procurement, "field 'tvVolumeProcurement'", TextView.class);
    target.viewVolumeProcurement = Utils.findRequiredView(source, R.id.view_volume_procurement, "field 'viewVolumeProcurement'");
    // The ids for this row use a camel-cased suffix (cmProtection), unlike the underscore style of
    // the other rows, and must match the layout exactly.
    target.llCmProtection = Utils.findRequiredViewAsType(source, R.id.ll_cmProtection, "field 'llCmProtection'", LinearLayout.class);
    target.tvCmProtection = Utils.findRequiredViewAsType(source, R.id.tv_cmProtection, "field 'tvCmProtection'", TextView.class);
    target.viewCmProtection = Utils.findRequiredView(source, R.id.view_cmProtection, "field 'viewCmProtection'");
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.viewEvaluate = Utils.findRequiredView(source, R.id.view_evaluate, "field 'viewEvaluate'");
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.viewOther = Utils.findRequiredView(source, R.id.view_other, "field 'viewOther'");
    // The contact section starts here. Only the phone view among these receives a click listener.
    target.tvInvestmentScope = Utils.findRequiredViewAsType(source, R.id.tv_investment_scope, "field 'tvInvestmentScope'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    // The phone text view is both a typed field and a click source. It is kept in
    // tvContactPhoneView for unbind().
    view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone' and method 'onClickView'");
    target.tvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    tvContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // If any lookup throws, the constructor ends early. Fields and listeners assigned before that
    // point stay on the activity, and no binding object is returned to undo them.
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
  }

  @Override
  public void unbind() {
    FindProductDetailActivity target = this.target;
    // The stored target is read once, and this.target is cleared before any field is nulled. A
    // repeated unbind() therefore throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, including the plain-View
    // row members, so the activity no longer refers to the view tree.
    target.statusBar = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvProductionCompany = null;
    target.imageIcon = null;
    target.rlShare = null;
    target.tvProductName = null;
    target.tvIndustryClassification = null;
    target.tvDepartmentClassification = null;
    target.tvDrags = null;
    target.tvDosage = null;
    target.tvPrice = null;
    target.tvPackagingConversion = null;
    target.tvApprovalNumber = null;
    target.tvProductionEnterprises = null;
    target.llExclusive = null;
    target.tvExclusive = null;
    target.viewExclusive = null;
    target.llWesternMedicine = null;
    target.tvWesternMedicine = null;
    target.viewWesternMedicine = null;
    target.llChineseMedicine = null;
    target.tvChineseMedicine = null;
    target.viewChineseMedicine = null;
    target.llBiologics = null;
    target.tvBiologics = null;
    target.viewBiologics = null;
    target.llMedicalInsurance = null;
    target.tvMedicalInsurance = null;
    target.viewMedicalInsurance = null;
    target.llSelfFounded = null;
    target.tvSelfFounded = null;
    target.viewSelfFounded = null;
    target.llLowPrice = null;
    target.tvLowPrice = null;
    target.viewLowPrice = null;
    target.llLack = null;
    target.tvLack = null;
    target.viewLack = null;
    target.llFirstAid = null;
    target.tvFirstAid = null;
    target.viewFirstAid = null;
    target.llSpirit = null;
    target.tvSpirit = null;
    target.viewSpirit = null;
    target.llNarcotism = null;
    target.tvNarcotism = null;
    target.viewNarcotism = null;
    target.llBaseDrag = null;
    target.tvBaseDrag = null;
    target.viewBaseDrag = null;
    target.llNationalTalks = null;
    target.tvNationalTalks = null;
    target.viewNationalTalks = null;
    target.llOtc = null;
    target.tvOtc = null;
    target.viewOtc = null;
    target.llEthnoMedicine = null;
    target.tvEthnoMedicine = null;
    target.viewEthnoMedicine = null;
    target.llVolumeProcurement = null;
    target.tvVolumeProcurement = null;
    target.viewVolumeProcurement = null;
    target.llCmProtection = null;
    target.tvCmProtection = null;
    target.viewCmProtection = null;
    target.llEvaluate = null;
    target.tvEvaluate = null;
    target.viewEvaluate = null;
    target.llOther = null;
    target.tvOther = null;
    target.viewOther = null;
    target.tvInvestmentScope = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvInstructions = null;

    // Detaching each listener removes the captured activity reference from the view. Nulling the
    // private field then releases the view from this binding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    tvContactPhoneView.setOnClickListener(null);
    tvContactPhoneView = null;
  }
}
