package com.bribedex.yaoyundata.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribedex.yaoyundata.R;

/**
 * Connects the activity_require_job views and click handlers to RequireJobActivity fields. unbind
 * clears them again.
 */
public class RequireJobActivity_ViewBinding implements Unbinder {
  private RequireJobActivity target;

  private View viewRlBack;

  private View viewLlSex;

  private View viewLlEducation;

  private View viewLlRequireArea;

  private View viewTvSure;

  public RequireJobActivity_ViewBinding(RequireJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequireJobActivity_ViewBinding(final RequireJobActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClickView'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onClickView'");
    target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    viewLlEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etWorkYears = Utils.findRequiredViewAsType(source, R.id.et_work_years, "field 'etWorkYears'", EditText.class);
    target.tvRequireArea = Utils.findRequiredViewAsType(source, R.id.tv_require_area, "field 'tvRequireArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_require_area, "field 'llRequireArea' and method 'onClickView'");
    target.llRequireArea = Utils.castView(view, R.id.ll_require_area, "field 'llRequireArea'", LinearLayout.class);
    viewLlRequireArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etRequireWork = Utils.findRequiredViewAsType(source, R.id.et_require_work, "field 'etRequireWork'", EditText.class);
    target.etExpectedStart = Utils.findRequiredViewAsType(source, R.id.et_expected_start, "field 'etExpectedStart'", EditText.class);
    target.etExpectedEnd = Utils.findRequiredViewAsType(source, R.id.et_expected_end, "field 'etExpectedEnd'", EditText.class);
    target.etJobInfo = Utils.findRequiredViewAsType(source, R.id.et_job_info, "field 'etJobInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
  }

  @Override
  public void unbind() {
    RequireJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.etName = null;
    target.etAge = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvEducation = null;
    target.llEducation = null;
    target.etWorkYears = null;
    target.tvRequireArea = null;
    target.llRequireArea = null;
    target.etRequireWork = null;
    target.etExpectedStart = null;
    target.etExpectedEnd = null;
    target.etJobInfo = null;
    target.tvSure = null;
    target.tvReason = null;
    target.statusBar = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlEducation.setOnClickListener(null);
    viewLlEducation = null;
    viewLlRequireArea.setOnClickListener(null);
    viewLlRequireArea = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
