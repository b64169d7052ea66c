/*
 * Binds the cooperative-hospital publishing screen. It looks up each required view by id, assigns
 * it to the activity's field, and wires the grade row, the province row, the confirm text and the
 * back row to the activity's onClickView. The four private View fields keep the clickable views
 * reachable for unbind, which nulls every bound activity field and then detaches the four
 * listeners. The back row differs from the others: it is bound for its click only and has no
 * activity field, so unbind clears its listener but nulls no field for it. A second unbind throws.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class PublishEditCooperativeHospitalActivity_ViewBinding implements Unbinder {
  private PublishEditCooperativeHospitalActivity target;

  private View llGradeView;

  private View rlHospitalProvinceView;

  private View tvSureView;

  /**
   * The only handle on the back row, since the activity has no field for it.
   */
  private View rlBackView;

  public PublishEditCooperativeHospitalActivity_ViewBinding(
      PublishEditCooperativeHospitalActivity target) {
    // Looks views up from the window's decor view, so this must run after the activity's content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public PublishEditCooperativeHospitalActivity_ViewBinding(
      final PublishEditCooperativeHospitalActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etHospitalName = Utils.findRequiredViewAsType(source, R.id.et_hospital_name, "field 'etHospitalName'", EditText.class);
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", EditText.class);
    // castView checks the found view against LinearLayout. If the layout puts a different view
    // type at ll_grade, binding fails here rather than at the first use of llGrade.
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onClickView'");
    target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    llGradeView = view;
    // Like the other three listeners, this forwards to onClickView, which must branch on the
    // clicked view's id to tell grade, province, confirm and back apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital_province, "field 'rlHospitalProvince' and method 'onClickView'");
    target.rlHospitalProvince = Utils.castView(view, R.id.rl_hospital_province, "field 'rlHospitalProvince'", RelativeLayout.class);
    rlHospitalProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    // Five RecyclerViews are bound here but none gets a listener; any item handling has to be set
    // up by the activity itself.
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.rvMarketClassification = Utils.findRequiredViewAsType(source, R.id.rv_market_classification, "field 'rvMarketClassification'", RecyclerView.class);
    target.rvIndustryCategory = Utils.findRequiredViewAsType(source, R.id.rv_industry_category, "field 'rvIndustryCategory'", RecyclerView.class);
    target.rvField = Utils.findRequiredViewAsType(source, R.id.rv_field, "field 'rvField'", RecyclerView.class);
    target.rvProductDepartment = Utils.findRequiredViewAsType(source, R.id.rv_product_department, "field 'rvProductDepartment'", RecyclerView.class);
    target.etInvestmentScope = Utils.findRequiredViewAsType(source, R.id.et_investment_scope, "field 'etInvestmentScope'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The description names only the method, because rl_back is bound for its click alone and
    // target has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickView'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishEditCooperativeHospitalActivity target = this.target;
    // Because this.target is cleared on the next line, a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.tvReason = null;
    target.etHospitalName = null;
    target.etProduct = null;
    target.llGrade = null;
    target.tvGrade = null;
    target.rlHospitalProvince = null;
    target.tvProvince = null;
    target.etContact = null;
    target.etContactPhone = null;
    target.rvArea = null;
    target.rvMarketClassification = null;
    target.rvIndustryCategory = null;
    target.rvField = null;
    target.rvProductDepartment = null;
    target.etInvestmentScope = null;
    target.tvSure = null;

    // The listeners are detached through the saved references. The activity's fields are already
    // null, and rl_back never had one.
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    rlHospitalProvinceView.setOnClickListener(null);
    rlHospitalProvinceView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
