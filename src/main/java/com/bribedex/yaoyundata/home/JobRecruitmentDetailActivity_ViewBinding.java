package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

/**
 * Binds the recruitment detail views and wires rl_back, rl_more and tv_phone to onClickView; unbind clears them.
 */
public class JobRecruitmentDetailActivity_ViewBinding implements Unbinder {
  private JobRecruitmentDetailActivity target;

  private View rlBackView;

  private View rlMoreView;

  private View tvPhoneView;

  @UiThread
  public JobRecruitmentDetailActivity_ViewBinding(JobRecruitmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobRecruitmentDetailActivity_ViewBinding(final JobRecruitmentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClickView'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTreatmentMoney = Utils.findRequiredViewAsType(source, R.id.tv_treatment_money, "field 'tvTreatmentMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClickView'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvApplyArea = Utils.findRequiredViewAsType(source, R.id.tv_apply_area, "field 'tvApplyArea'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvWorkInfo = Utils.findRequiredViewAsType(source, R.id.tv_work_info, "field 'tvWorkInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobRecruitmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.rlMore = null;
    target.tvWork = null;
    target.tvCompany = null;
    target.tvTreatmentMoney = null;
    target.tvPhone = null;
    target.tvApplyArea = null;
    target.tvExperience = null;
    target.tvEducation = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvWorkInfo = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
