/*
 * Finds the views of the cooperative hospital detail screen and stores them in the activity's
 * fields. Clicks on the back button and on the phone row go to its onClickView. Eleven of the
 * fourteen fields are text views, and only rl_back and ll_phone get listeners. unbind resets every
 * field to null and detaches both listeners, and may run only once.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

/**
 * Connects the activity_cooperative_hospital_detail views and click handlers to
 * CooperativeHospitalDetailActivity fields. unbind clears them again.
 */
public class CooperativeHospitalDetailActivity_ViewBinding implements Unbinder {
  private CooperativeHospitalDetailActivity target;

  /**
   * Only the clickable views are kept here, so unbind can reach them after target's fields are
   * cleared.
   */
  private View viewRlBack;

  private View viewLlPhone;

  public CooperativeHospitalDetailActivity_ViewBinding(CooperativeHospitalDetailActivity target) {
    // Binds against the window's decor view, which holds the content once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public CooperativeHospitalDetailActivity_ViewBinding(final CooperativeHospitalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looked up without a cast, since the field is a plain View.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The whole phone row is clickable, not only tvPhone, and it shares onClickView with the back
    // button.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClickView'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    viewLlPhone = view;
    // DebouncingOnClickListener passes the click through doClick to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These display-only text views are bound without listeners, and each one must exist in the
    // layout.
    target.tvMarketClassification = Utils.findRequiredViewAsType(source, R.id.tv_market_classification, "field 'tvMarketClassification'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvIndustryClassification = Utils.findRequiredViewAsType(source, R.id.tv_industry_classification, "field 'tvIndustryClassification'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  public void unbind() {
    CooperativeHospitalDetailActivity target = this.target;
    // Reading target into a local first lets the field be nulled while the views are still
    // released through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvDetailTitle = null;
    target.tvProduct = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvMarketClassification = null;
    target.tvField = null;
    target.tvDepartment = null;
    target.tvArea = null;
    target.tvIndustryClassification = null;
    target.tvContact = null;
    target.tvRemark = null;
    target.tvGrade = null;

    // Detaching the listeners last drops their references to the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewLlPhone.setOnClickListener(null);
    viewLlPhone = null;
  }
}
