/*
 * Connects FindAgentDetailActivity's eleven view fields to views in its layout by id and sends
 * clicks on the back and phone views to onClickView through debouncing listeners. Every lookup is
 * required, so a missing id or wrong view type throws while binding. unbind clears the fields and
 * listeners once and throws if called again.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class FindAgentDetailActivity_ViewBinding implements Unbinder {
  private FindAgentDetailActivity target;

  private View rlBackView;

  /**
   * Kept so unbind can detach the phone listener after target.tvPhone is nulled.
   */
  private View tvPhoneView;

  public FindAgentDetailActivity_ViewBinding(FindAgentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the one-argument constructor passes the window's
   * decor view.
   */
  public FindAgentDetailActivity_ViewBinding(final FindAgentDetailActivity target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The phone view is both a field and the click source for the call flow, so it is looked up
    // once and cast.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClickView'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvMarketClassification = Utils.findRequiredViewAsType(source, R.id.tv_market_classification, "field 'tvMarketClassification'", TextView.class);
    target.tvIndustryClassification = Utils.findRequiredViewAsType(source, R.id.tv_industry_classification, "field 'tvIndustryClassification'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvWantDepartment = Utils.findRequiredViewAsType(source, R.id.tv_want_department, "field 'tvWantDepartment'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  public void unbind() {
    FindAgentDetailActivity target = this.target;
    // A repeated unbind fails here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvUserName = null;
    target.tvArea = null;
    target.tvMarketClassification = null;
    target.tvIndustryClassification = null;
    target.tvField = null;
    target.tvWantDepartment = null;
    target.tvOther = null;

    // Listeners are detached through the saved views because the target's fields are already null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
