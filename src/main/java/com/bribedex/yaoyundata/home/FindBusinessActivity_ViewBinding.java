/*
 * Wires FindBusinessActivity's annotated view fields and its onClickView handler to views found by
 * id under a root view, and undoes that in unbind. Four clickable views each get a debouncing
 * listener that forwards the tapped view to onClickView and are kept in fields so unbind can
 * detach them. Required lookups fail with a message naming the field when an id is missing from
 * the layout. unbind nulls every field and may be called only once.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class FindBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as already
   * cleared.
   */
  private FindBusinessActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view7f080230;

  private View view7f08035b;

  private View view7f080252;

  private View view7f0803a5;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole window content.
   */
  public FindBusinessActivity_ViewBinding(FindBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindBusinessActivity_ViewBinding(final FindBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast to its field type and stored, then gets a listener that
    // passes the tapped view to onClickView, which switches on its id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f080230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The status bar field is a plain View, so no cast is needed.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.tv_my_publish, "field 'tvPublish' and method 'onClickView'");
    target.tvPublish = Utils.castView(view, R.id.tv_my_publish, "field 'tvPublish'", TextView.class);
    view7f08035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Views without click handlers are found and typed in one call.
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'etAgentName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etPhone'", EditText.class);
    target.rvBusinessArea = Utils.findRequiredViewAsType(source, R.id.rv_business_area, "field 'rvBusinessArea'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'rlProvince' and method 'onClickView'");
    target.rlProvince = Utils.castView(view, R.id.rl_province, "field 'rlProvince'", RelativeLayout.class);
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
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
    view7f0803a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindBusinessActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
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

    // Listeners are detached before the references are dropped, so these views stop calling into
    // the activity.
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
    view7f08035b.setOnClickListener(null);
    view7f08035b = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f0803a5.setOnClickListener(null);
    view7f0803a5 = null;
  }
}
