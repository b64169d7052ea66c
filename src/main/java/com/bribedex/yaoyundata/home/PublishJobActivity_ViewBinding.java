/*
 * Connects the views of a PublishJobActivity layout to that activity's fields by resource id, and
 * sends clicks on five of them to its onClickView. The constructor does all lookups and attaches
 * the listeners. unbind reverses this by nulling the activity's fields and detaching the
 * listeners, and it may run only once per instance. The clickable views are also held here so that
 * unbind can still reach them after the activity's fields are cleared.
 */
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

public class PublishJobActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. This serves as the flag that makes a second unbind fail.
   */
  private PublishJobActivity target;

  /**
   * This and the next four fields keep the clickable views apart from the activity's fields, so
   * unbind can still remove their listeners.
   */
  private View rlBackView;

  private View llRequireAreaView;

  private View llEducationView;

  private View llSexView;

  private View tvSureView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content is found.
   * The layout must already be set, or the required lookups below fail.
   */
  public PublishJobActivity_ViewBinding(PublishJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishJobActivity_ViewBinding(final PublishJobActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent. The quoted text names the field in that error
    // message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores further clicks until the main thread resets it, so a fast
    // double tap runs onClickView once. All five clickable views call the same onClickView, which
    // has to tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Finds the view and casts it in one step, and throws if the view has a different type.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'etAgentName'", EditText.class);
    target.etRequireWork = Utils.findRequiredViewAsType(source, R.id.et_require_work, "field 'etRequireWork'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_require_area, "field 'llRequireArea' and method 'onClickView'");
    target.llRequireArea = Utils.castView(view, R.id.ll_require_area, "field 'llRequireArea'", LinearLayout.class);
    llRequireAreaView = view;
    // The require-area row uses the same debounced forwarding to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvRequireArea = Utils.findRequiredViewAsType(source, R.id.tv_require_area, "field 'tvRequireArea'", TextView.class);
    target.etWorkExperienceStart = Utils.findRequiredViewAsType(source, R.id.et_work_experience_start, "field 'etWorkExperienceStart'", EditText.class);
    target.etWorkExperienceEnd = Utils.findRequiredViewAsType(source, R.id.et_work_experience_end, "field 'etWorkExperienceEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onClickView'");
    target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    llEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.etAgeStart = Utils.findRequiredViewAsType(source, R.id.et_age_start, "field 'etAgeStart'", EditText.class);
    target.etAgeEnd = Utils.findRequiredViewAsType(source, R.id.et_age_end, "field 'etAgeEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClickView'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.etExpectedStart = Utils.findRequiredViewAsType(source, R.id.et_expected_start, "field 'etExpectedStart'", EditText.class);
    target.etExpectedEnd = Utils.findRequiredViewAsType(source, R.id.et_expected_end, "field 'etExpectedEnd'", EditText.class);
    target.etJobDemand = Utils.findRequiredViewAsType(source, R.id.et_job_demand, "field 'etJobDemand'", EditText.class);
    // The confirm view is wired last. Its click reaches onClickView like the back, area, education
    // and sex rows.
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
    // Copied to a local so the field can be nulled before the clearing below. From then on any
    // repeat call is caught by the check.
    PublishJobActivity target = this.target;
    // A second unbind, or an unbind after a failed constructor that left no target, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvReason = null;
    target.etAgentName = null;
    target.etRequireWork = null;
    target.llRequireArea = null;
    target.tvRequireArea = null;
    target.etWorkExperienceStart = null;
    target.etWorkExperienceEnd = null;
    target.llEducation = null;
    target.tvEducation = null;
    target.etAgeStart = null;
    target.etAgeEnd = null;
    target.llSex = null;
    target.tvSex = null;
    target.etExpectedStart = null;
    target.etExpectedEnd = null;
    target.etJobDemand = null;
    target.tvSure = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llRequireAreaView.setOnClickListener(null);
    llRequireAreaView = null;
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
