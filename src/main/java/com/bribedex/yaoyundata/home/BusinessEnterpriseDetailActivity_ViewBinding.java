/*
 * Binds BusinessEnterpriseDetailActivity's view fields to its layout, routes taps on the back row
 * to onClickView, and clears those references on unbind. The constructor looks up every view by id
 * under the given root. Only the back row gets a listener, and it is a debouncing one. unbind
 * works once; a second call throws.
 */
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

public class BusinessEnterpriseDetailActivity_ViewBinding implements Unbinder {
  private BusinessEnterpriseDetailActivity target;

  /**
   * Held apart from target.rlBack so unbind can detach the listener after the activity's fields
   * are nulled.
   */
  private View rlBackView;

  @UiThread
  public BusinessEnterpriseDetailActivity_ViewBinding(BusinessEnterpriseDetailActivity target) {
    // With the decor view as root, ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessEnterpriseDetailActivity_ViewBinding(final BusinessEnterpriseDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the view tree, and names the field in
    // the message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing wrapper drops rapid repeat taps before onClickView, which filters double
    // clicks again through ClickDelayedUtil.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rlMore is bound only so the activity can hide it; it gets no click handler here.
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.tvBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'tvBusinessScope'", TextView.class);
    target.tvLocationProvince = Utils.findRequiredViewAsType(source, R.id.tv_location_province, "field 'tvLocationProvince'", TextView.class);
    target.tvRegisterAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_address, "field 'tvRegisterAddress'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessEnterpriseDetailActivity target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlMore = null;
    target.tvDetailTitle = null;
    target.tvProvince = null;
    target.tvEnterpriseName = null;
    target.tvBusinessScope = null;
    target.tvLocationProvince = null;
    target.tvRegisterAddress = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvOther = null;

    // Detaching the listener stops the back row view from holding a reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
