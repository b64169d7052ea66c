/*
 * Finds the business-publishing screen's views by resource id, stores them in the activity's
 * fields, and sends clicks on the back row, the province row and the confirm text to the
 * activity's one onClickView handler. The constructor does all the binding in one pass. unbind
 * reverses it: it nulls the activity's fields, detaches the three click listeners and drops its
 * own references. The three private View fields exist so unbind can still reach the clickable
 * views after the activity's fields are cleared. unbind works once, and a second call throws.
 */
package com.bribedex.yaoyundata.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class PublishEditBusinessActivity_ViewBinding implements Unbinder {
  private PublishEditBusinessActivity target;

  /**
   * Kept only so unbind can detach the back row's listener after target.rlBack has been nulled.
   */
  private View rlBackView;

  private View rlProvinceView;

  private View tvSureView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view,
   * or every required lookup fails.
   */
  public PublishEditBusinessActivity_ViewBinding(PublishEditBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishEditBusinessActivity_ViewBinding(final PublishEditBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description names both the
    // field and the handler so the error says what was expected.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // All three listeners pass the clicked view to the same onClickView, so that method has to
    // tell the back, province and confirm clicks apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // findRequiredViewAsType does the lookup and the type check in one call. These plain fields
    // get no listener, so there is nothing for unbind to detach.
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'etAgentName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etPhone'", EditText.class);
    target.rvBusinessArea = Utils.findRequiredViewAsType(source, R.id.rv_business_area, "field 'rvBusinessArea'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onClickView'");
    target.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    rlProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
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
  }

  @Override
  public void unbind() {
    PublishEditBusinessActivity target = this.target;
    // target is nulled just below, so a repeat call to unbind reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.statusBar = null;
    target.tvReason = null;
    target.etAgentName = null;
    target.etPhone = null;
    target.rvBusinessArea = null;
    target.rlProvince = null;
    target.tvProvince = null;
    target.rvMarketClassification = null;
    target.rvIndustryCategory = null;
    target.rvField = null;
    target.rvProductDepartment = null;
    target.etInvestmentScope = null;
    target.tvSure = null;

    // The listeners are removed through the saved View references, because the matching activity
    // fields were already set to null above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlProvinceView.setOnClickListener(null);
    rlProvinceView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
