/*
 * Links the views in JobWantedDetailActivity's layout to its fields and routes clicks on the back,
 * more and phone views to onClickView. The constructor looks up each required view under source
 * and casts it where a narrower type is needed. It keeps the three clickable views so that unbind
 * can detach their listeners. unbind nulls every field it set.
 */
package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

public class JobWantedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private JobWantedDetailActivity target;

  private View rlBackView;

  private View rlMoreView;

  private View tvPhoneView;

  /**
   * Searches from the window's decor view, so setContentView must have run first, as onCreate does
   * before ButterKnife.bind.
   */
  public JobWantedDetailActivity_ViewBinding(JobWantedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobWantedDetailActivity_ViewBinding(final JobWantedDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing. The description string names the field in
    // that error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener filters rapid clicks. onClickView also applies its own
    // ClickDelayedUtil check.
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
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
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvApplyArea = Utils.findRequiredViewAsType(source, R.id.tv_apply_area, "field 'tvApplyArea'", TextView.class);
    target.tvApplyJob = Utils.findRequiredViewAsType(source, R.id.tv_apply_job, "field 'tvApplyJob'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    // tvInfoTips is bound here, but the activity never sets its text.
    target.tvInfoTips = Utils.findRequiredViewAsType(source, R.id.tv_info_tips, "field 'tvInfoTips'", TextView.class);
    target.tvTreatmentMoney = Utils.findRequiredViewAsType(source, R.id.tv_treatment_money, "field 'tvTreatmentMoney'", TextView.class);
    target.tvWorkInfo = Utils.findRequiredViewAsType(source, R.id.tv_work_info, "field 'tvWorkInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    JobWantedDetailActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of writing to a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.rlMore = null;
    target.tvWork = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvUserName = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvEducation = null;
    target.tvApplyArea = null;
    target.tvApplyJob = null;
    target.tvExperience = null;
    target.tvInfoTips = null;
    target.tvTreatmentMoney = null;
    target.tvWorkInfo = null;

    // Removing the listeners stops these views from holding the activity through their anonymous
    // listeners.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
