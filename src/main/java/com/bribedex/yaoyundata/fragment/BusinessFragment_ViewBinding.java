/*
 * Binds a BusinessFragment's layout views into its fields and wires three of them (the publish
 * text, the province row and the confirm text) to the fragment's onClickView. The constructor
 * looks up each id in the source view, then unbind clears everything it set. The two must be
 * called in that order, and unbind only once, because a second call throws. Between the two calls
 * the fragment's fields hold live views, and afterwards they are null.
 */
package com.bribedex.yaoyundata.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class BusinessFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value here marks the bindings as already cleared.
   */
  private BusinessFragment target;

  /**
   * The clickable views are kept in their own fields so unbind can still remove their listeners
   * after the fragment's fields have been nulled.
   */
  private View tvPublishView;

  private View rlProvinceView;

  private View tvSureView;

  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // findRequiredView fails if the id is absent from the layout. The description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClickView'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    // The debouncing listener collapses rapid repeated clicks so onClickView is not run several
    // times for one burst of taps. All three clickable views share the same handler, which tells
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class, so a layout change that swaps the
    // widget type fails here rather than later in the fragment.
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
    BusinessFragment target = this.target;
    // A second unbind lands here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields until it is bound again.
    target.statusBar = null;
    target.tvPublish = null;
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

    // The listeners are detached through the saved views because the fragment's matching fields
    // are already null at this point.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    rlProvinceView.setOnClickListener(null);
    rlProvinceView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
